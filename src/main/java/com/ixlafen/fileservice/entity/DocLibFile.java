/*
 * A JPA entity for one row of TSP_DocLib_File: a stored document's name, type, storage path,
 * optional icon bytes and replacing user. Each document belongs to exactly one FileCatalog through
 * the file_clog_id join column. It owns a lazily loaded set of FileVersion rows, and those rows
 * hold the foreign key back to it. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these accessors rather than the private fields declared
 * below them.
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
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "TSP_DocLib_File")
public class DocLibFile implements Serializable {
	/**
	 * The provider assigns the id when the entity is persisted, so it stays null on a new instance
	 * until then.
	 */
	@Id
	@GeneratedValue
	@Column(name="file_id",nullable=false)
	public Long getFileId() {
		return fileId;
	}
	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}
	
	@Column(name="file_name",nullable=false)
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	@Column(name="file_type",nullable=true)
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	
	@Column(name="file_pathUrl",nullable=false)
	public String getFilePathUrl() {
		return filePathUrl;
	}
	public void setFilePathUrl(String filePathUrl) {
		this.filePathUrl = filePathUrl;
	}
	
	@Lob
	@Column(name="file_icon",nullable=true)
	public byte[] getFileIcon() {
		return fileIcon;
	}
	public void setFileIcon(byte[] fileIcon) {
		this.fileIcon = fileIcon;
	}
	
	@Column(name="file_replaceUser",nullable=true)
	public String getFilereplaceUser() {
		return filereplaceUser;
	}
	public void setFilereplaceUser(String filereplaceUser) {
		this.filereplaceUser = filereplaceUser;
	}
	
	/**
	 * optional=false requires a catalog to be set before the entity is persisted.
	 */
	@ManyToOne(optional=false)
	@JoinColumn(name="file_clog_id")
	public FileCatalog getFileCatalog() {
		return fileCatalog;
	}
	public void setFileCatalog(FileCatalog fileCatalog) {
		this.fileCatalog = fileCatalog;
	}
	
	/**
	 * mappedBy means FileVersion.docFile owns the link: adding a version to this set without
	 * setting its docFile writes no foreign key. CascadeType.ALL carries persist, merge and remove
	 * on to the versions, and LAZY loads them only on first access.
	 */
	@OneToMany(mappedBy="docFile",cascade={CascadeType.ALL},fetch=FetchType.LAZY)
	public Set<FileVersion> getFileVersions() {
		return fileVersions;
	}
	public void setFileVersions(Set<FileVersion> fileVersions) {
		this.fileVersions = fileVersions;
	}
	
	private Long fileId;
	private String fileName;
	private String fileType;
	private String filePathUrl;
	private byte[] fileIcon;
	private String filereplaceUser;
	private FileCatalog fileCatalog;
	/**
	 * Starting with an empty set lets callers add versions to a new entity without a null check;
	 * the setter replaces the whole set.
	 */
	private Set<FileVersion> fileVersions=new HashSet<FileVersion>(0);
}
