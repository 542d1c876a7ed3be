/*
 * Maps one row of table TSP_DocLib_CataLog to a JPA entity whose column mapping is read from the
 * annotated getters, because the @Id sits on a getter. The database generates ids. Level, type,
 * department code and task-spec id must be non-null, while project id, task id and spec type may
 * be null. The catalog's files hang off it through a lazily loaded, cascading one-to-many set
 * whose link is owned by the fileCatalog property on the DocLibFile side.
 */
package com.ixlafen.fileservice.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "TSP_DocLib_CataLog")
public class FileCatalog implements Serializable {
	@Id
	@GeneratedValue
	@Column(name="clog_id",nullable=false)
	public Long getClogId() {
		return clogId;
	}
	public void setClogId(Long clogId) {
		this.clogId = clogId;
	}
	
	@Column(name="clog_lever",nullable=false)
	public String getClogLever() {
		return clogLever;
	}
	public void setClogLever(String clogLever) {
		this.clogLever = clogLever;
	}
	
	@Column(name="clog_type",nullable=false)
	public String getClogType() {
		return clogType;
	}
	public void setClogType(String clogType) {
		this.clogType = clogType;
	}
	
	@Column(name="clog_Dept_code",nullable=false)
	public String getClogDeptCode() {
		return clogDeptCode;
	}
	public void setClogDeptCode(String clogDeptCode) {
		this.clogDeptCode = clogDeptCode;
	}
	
	@Column(name="clog_TaskSpec_id",nullable=false)
	public Long getClogTaskSpecId() {
		return clogTaskSpecId;
	}
	public void setClogTaskSpecId(Long clogTaskSpecId) {
		this.clogTaskSpecId = clogTaskSpecId;
	}
	
	@Column(name="clog_Proj_id",nullable=true)
	public Long getClogProjId() {
		return clogProjId;
	}
	public void setClogProjId(Long clogProjId) {
		this.clogProjId = clogProjId;
	}
	
	@Column(name="clog_Task_id",nullable=true)
	public Long getClogTaskId() {
		return clogTaskId;
	}
	public void setClogTaskId(Long clogTaskId) {
		this.clogTaskId = clogTaskId;
	}
	
	@Column(name="clog_specType",nullable=true)
	public Short getClogSpecType() {
		return clogSpecType;
	}
	public void setClogSpecType(Short clogSpecType) {
		this.clogSpecType = clogSpecType;
	}
	
	/**
	 * Every operation, remove included, cascades to the files, and the set is ordered by fileName
	 * ascending when loaded; because DocLibFile's fileCatalog owns the join, adding to this set
	 * alone does not write the link.
	 */
	@OneToMany(mappedBy="fileCatalog",cascade={CascadeType.ALL},fetch=FetchType.LAZY)
	@OrderBy("fileName ASC")
	public Set<DocLibFile> getTspDocLibFiles() {
		return tspDocLibFiles;
	}
	public void setTspDocLibFiles(Set<DocLibFile> tspDocLibFiles) {
		this.tspDocLibFiles = tspDocLibFiles;
	}	
	
	
	
	private Long clogId;                
	private String clogLever;          
	private String clogType;           
	private String clogDeptCode;       
	private Long clogTaskSpecId;     
	private Long clogProjId;
	private Long clogTaskId;
	private Short clogSpecType;
	/**
	 * Starts as an empty set rather than null, so a new catalog can take files before it is
	 * persisted.
	 */
	private Set<DocLibFile> tspDocLibFiles=new HashSet<DocLibFile>(0);
}
