/*
 * Maps one row of TSP_DocLib_Fileversion to a JPA entity whose mapping is read from the getters.
 * Each row is a version record holding its creator, its number, a current-version flag, its
 * physical name and an optional size. Every column except ver_size is non-null. Each version must
 * point to a DocLibFile through ver_file_id, since the many-to-one is not optional.
 */
package com.ixlafen.fileservice.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "TSP_DocLib_Fileversion")
public class FileVersion implements Serializable {
	/**
	 * Generated on persist, so it is left null when a new version is built.
	 */
	@Id
	@GeneratedValue
	@Column(name="ver_id",nullable=false)
	public Long getVerId() {
		return verId;
	}
	public void setVerId(Long verId) {
		this.verId = verId;
	}
	
	@Column(name="ver_createTime",nullable=false)
	public Date getVercreateTime() {
		return vercreateTime;
	}
	public void setVercreateTime(Date vercreateTime) {
		this.vercreateTime = vercreateTime;
	}
	
	@Column(name="ver_createUser",nullable=false)
	public String getVercreateUser() {
		return vercreateUser;
	}
	public void setVercreateUser(String vercreateUser) {
		this.vercreateUser = vercreateUser;
	}
	
	@Column(name="ver_createUserName",nullable=false)
	public String getVercreateUserName() {
		return vercreateUserName;
	}
	public void setVercreateUserName(String vercreateUserName) {
		this.vercreateUserName = vercreateUserName;
	}
	
	@Column(name="ver_isCurrentVersion",nullable=false)
	public Integer getVerisCurrentVersion() {
		return verisCurrentVersion;
	}
	public void setVerisCurrentVersion(Integer verisCurrentVersion) {
		this.verisCurrentVersion = verisCurrentVersion;
	}
	
	/**
	 * Non-null column, so a version number must be set before persisting.
	 */
	@Column(name="ver_number",nullable=false)
	public Integer getVernumber() {
		return vernumber;
	}
	public void setVernumber(Integer vernumber) {
		this.vernumber = vernumber;
	}
	
	@Column(name="ver_physicalName",nullable=false)
	public String getVerphysicalName() {
		return verphysicalName;
	}
	public void setVerphysicalName(String verphysicalName) {
		this.verphysicalName = verphysicalName;
	}
	
	@Column(name="ver_size",nullable=true)
	public Long getVersize() {
		return versize;
	}
	public void setVersize(Long versize) {
		this.versize = versize;
	}
	
	/**
	 * Persist, merge, refresh and detach cascade to the parent file, but remove does not, so
	 * deleting a version leaves its DocLibFile in place; docFile must be set before persisting
	 * because the relation is not optional.
	 */
	@ManyToOne(cascade={CascadeType.PERSIST,CascadeType.MERGE,CascadeType.REFRESH,CascadeType.DETACH},optional=false)
	@JoinColumn(name="ver_file_id")
	public DocLibFile getDocFile() {
		return docFile;
	}
	public void setDocFile(DocLibFile docFile) {
		this.docFile = docFile;
	}
	
	private Long verId;
	private Date vercreateTime;            
	private String vercreateUser;          
	private String vercreateUserName;      
	private Integer verisCurrentVersion;   
	private Integer vernumber;             
	private String verphysicalName;        
	private Long versize;
	private DocLibFile docFile;
}
