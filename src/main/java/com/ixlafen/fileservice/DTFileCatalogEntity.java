/*
 * A serializable carrier for one file catalog record and the set of DTFileEntity objects that
 * belong to it. saveFileToDB in FileServiceImpBean reads it and copies it into a new FileCatalog,
 * with its DocLibFile and FileVersion rows. That copy reads seven fields: lever, type, dept code,
 * task spec id, project id, task id and spec type. It then walks the file set. All other members
 * are carried but not read by that method.
 */
package com.ixlafen.fileservice;

import java.util.HashSet;
import java.util.Set;

public class DTFileCatalogEntity implements java.io.Serializable {
	
	/**
	 * This fixed value is the serialization version. Both sides of a serialized exchange must use
	 * the same value, so changing it stops the old form from deserializing.
	 */
	static final long     serialVersionUID = 1000011L;
	
	/**
	 * saveFileToDB does not copy this id into the new catalog.
	 */
	private Long      clogID;
	private java.lang.String    clogChildType;
	private java.lang.String    clogDemo;
	private java.lang.String    clogDeptCode;
	private java.lang.String    clogIsState;
	private java.lang.String    clogLever;
	private java.lang.Long      clogProjId;
	/**
	 * This is a Short so it matches the Short specType parameter that getFileList compares with
	 * c.clogSpecType.
	 */
	private java.lang.Short     clogSpecType;
	private java.lang.Long      clogTableId;
	private java.lang.String    clogTableType;
	private java.lang.Long      clogTaskId;
	private java.lang.Long      clogTaskSpecId;
	private java.lang.String    clogType;
	
	/**
	 * The set starts empty, so a catalog saved without files gets an empty file set. saveFileToDB
	 * casts each element to DTFileEntity, so an element of any other type ends the save with a
	 * ClassCastException, which is wrapped in an EJBException.
	 */
	private Set dtFileEntity = new HashSet(0);
	
    public java.lang.String getClogChildType() {
        return this.clogChildType;
    }
    
    public void setClogChildType(java.lang.String clogChildType) {
        this.clogChildType = clogChildType;
    }

	public java.lang.String getClogDemo() {
        return this.clogDemo;
    }
    
    public void setClogDemo(java.lang.String clogDemo) {
        this.clogDemo = clogDemo;
    }
	
    public java.lang.String getClogDeptCode() {
        return this.clogDeptCode;
    }
    
    public void setClogDeptCode(java.lang.String clogDeptCode) {
        this.clogDeptCode = clogDeptCode;
    }

	public java.lang.String getClogIsState() {
        return this.clogIsState;
    }
    
    public void setClogIsState(java.lang.String clogIsState) {
        this.clogIsState = clogIsState;
    }
	
    public java.lang.String getClogLever() {
        return this.clogLever;
    }
    
    public void setClogLever(java.lang.String clogLever) {
        this.clogLever = clogLever;
    }

	public java.lang.Long getClogProjId() {
        return this.clogProjId;
    }
    
    public void setClogProjId(java.lang.Long clogProjId) {
        this.clogProjId = clogProjId;
    }
	
    public java.lang.Short getClogSpecType() {
        return this.clogSpecType;
    }
    
    public void setClogSpecType(java.lang.Short clogSpecType) {
        this.clogSpecType = clogSpecType;
    }

	public java.lang.Long getClogTableId() {
        return this.clogTableId;
    }
    
    public void setClogTableId(java.lang.Long clogTableId) {
        this.clogTableId = clogTableId;
    }
	
    public java.lang.String getClogTableType() {
        return this.clogTableType;
    }
    
    public void setClogTableType(java.lang.String clogTableType) {
        this.clogTableType = clogTableType;
    }

	public java.lang.Long getClogTaskId() {
        return this.clogTaskId;
    }
    
    public void setClogTaskId(java.lang.Long clogTaskId) {
        this.clogTaskId = clogTaskId;
    }
	
    public java.lang.Long getClogTaskSpecId() {
        return this.clogTaskSpecId;
    }
    
    public void setClogTaskSpecId(java.lang.Long clogTaskSpecId) {
        this.clogTaskSpecId = clogTaskSpecId;
    }

	public java.lang.String getClogType() {
        return this.clogType;
    }
    
    public void setClogType(java.lang.String clogType) {
        this.clogType = clogType;
    }
	

	/**
	 * Returns the stored set itself, so elements a caller adds appear in this object.
	 */
	public java.util.Set getDtFileEntity() {
	    return this.dtFileEntity;
	}
	
	/**
	 * Replaces the set reference. A null here makes saveFileToDB fail when it asks for the
	 * iterator, and that failure is wrapped in an EJBException.
	 */
	public void setDtFileEntity(java.util.Set dtFileEntity) {
	    this.dtFileEntity = dtFileEntity;
	}

	 
    public Long getClogID() {
		return clogID;
	}

	public void setClogID(Long clogID) {
		this.clogID = clogID;
	}


	

}
