/*
 * A flat, serializable view that joins one DocLibFile with one of its FileVersion rows.
 * FileServiceImpBean.getDTFileList fills it from query columns. saveFileToDB and
 * saveFileNewVersionToDB read it back to create files and versions. The getters and setters store
 * and return the given references directly, including the byte arrays, so no copy is made.
 */
package com.ixlafen.fileservice;

public class DTFileEntity implements java.io.Serializable {
	
	static final long     serialVersionUID = 1000001L;
	/**
	 * This is the DocLibFile id. saveFileNewVersionToDB uses it to load the existing file and to
	 * clear that file's current-version flags.
	 */
	private Long    fileID;
	/**
	 * This is the id of the FileVersion row this view was built from. Several views can share a
	 * fileID but each has a different fileVerID.
	 */
	private Long    fileVerID;
	private String    filePathUrl;
	/**
	 * Holds 1 for the current version and 0 for the others. updateFileVersion and
	 * saveFileNewVersionToDB write these values.
	 */
	private Integer   fileIsCurVersion;
	private String    fileName;
	private byte[]    filebytes;
	private byte[]   fileIcon;
	private Integer   fileIsCheckOut;
	private String    fileType;
	private String    fileComment;
	private Long      fileSize;
	private String    fileTitle;
	/**
	 * Filled from v.verphysicalName. The save methods store it back as the version's physical
	 * name.
	 */
	private String    filePhysicalName;
	/**
	 * saveFileToDB always writes 1 for a new file. saveFileNewVersionToDB uses max + 1 and ignores
	 * this field when saving.
	 */
	private Integer   fileVersionNumber;
	/**
	 * This is the code of the user who created the version. saveFileToDB also stores it as the
	 * file's filereplaceUser, which isVersionPass compares against.
	 */
	private String    fileInUser;
	/**
	 * Filled from v.vercreateUserName and saved back as vercreateUserName. It holds the creator's
	 * display name, beside the code in fileInUser.
	 */
	private String    userName;
	/**
	 * Filled from f.filereplaceUser, which can be null in the query result.
	 */
	private String    replaceUser;
	/**
	 * Filled from v.vercreateTime on reads. The save methods ignore it and use the server's
	 * current time instead.
	 */
	private java.util.Date    fileInDate;
	/**
	 * Holds the count of all versions of the file, from getTotalVersionNum. Every row of the same
	 * file gets the same count.
	 */
	private Long    totalFileVersionNum;

	
    public java.lang.String getFileComment() {
        return this.fileComment;
    }
    
    public void setFileComment(java.lang.String fileComment) {
        this.fileComment = fileComment;
    }

	/**
	 * Returns the stored array itself, so changes the caller makes to the array also show in this
	 * object.
	 */
	public byte[] getFileIcon() {
        return this.fileIcon;
    }
    
    public void setFileIcon(byte[] fileIcon) {
        this.fileIcon = fileIcon;
    }
	
	public java.util.Date getFileInDate() {
        return this.fileInDate;
    }
    
    public void setFileInDate(java.util.Date fileInDate) {
        this.fileInDate = fileInDate;
    }

	public java.lang.String getFileInUser() {
        return this.fileInUser;
    }
    
    public void setFileInUser(java.lang.String fileInUser) {
        this.fileInUser = fileInUser;
    }
	
    public java.lang.Integer getFileIsCheckOut() {
        return this.fileIsCheckOut;
    }
    
    public void setFileIsCheckOut(java.lang.Integer fileIsCheckOut) {
        this.fileIsCheckOut = fileIsCheckOut;
    }

	public java.lang.String getFileName() {
        return this.fileName;
    }
    
    public void setFileName(java.lang.String fileName) {
        this.fileName = fileName;
    }
	
    public java.lang.String getFilePathUrl() {
        return this.filePathUrl;
    }
    
    public void setFilePathUrl(java.lang.String filePathUrl) {
        this.filePathUrl = filePathUrl;
    }

	public java.lang.String getFilePhysicalName() {
        return this.filePhysicalName;
    }
    
    public void setFilePhysicalName(java.lang.String filePhysicalName) {
        this.filePhysicalName = filePhysicalName;
    }
	
    public java.lang.Long getFileSize() {
        return this.fileSize;
    }
    
    public void setFileSize(java.lang.Long fileSize) {
        this.fileSize = fileSize;
    }

	public java.lang.String getFileTitle() {
        return this.fileTitle;
    }
    
    public void setFileTitle(java.lang.String fileTitle) {
        this.fileTitle = fileTitle;
    }
	
    public java.lang.String getFileType() {
        return this.fileType;
    }
    
    public void setFileType(java.lang.String fileType) {
        this.fileType = fileType;
    }

	public java.lang.Integer getFileVersionNumber() {
        return this.fileVersionNumber;
    }
    
    public void setFileVersionNumber(java.lang.Integer fileVersionNumber) {
        this.fileVersionNumber = fileVersionNumber;
    }
	
    public byte[] getFilebytes() {
        return this.filebytes;
    }
    
    public void setFilebytes(byte[] filebytes) {
        this.filebytes = filebytes;
    }
   
	public java.lang.Long getFileID() {
        return this.fileID;
    }
    
    public void setFileID(java.lang.Long fileID) {
        this.fileID = fileID;
    }
	
    public java.lang.Long getFileVerID() {
        return this.fileVerID;
    }
    
    public void setFileVerID(java.lang.Long fileVerID) {
        this.fileVerID = fileVerID;
    }

	public java.lang.String getReplaceUser() {
        return this.replaceUser;
    }
    
    public void setReplaceUser(java.lang.String replaceUser) {
        this.replaceUser = replaceUser;
    }
    
    public java.lang.Long getTotalFileVersionNum() {
        return this.totalFileVersionNum;
    }
    
    public void setTotalFileVersionNum(java.lang.Long totalFileVersionNum) {
        this.totalFileVersionNum = totalFileVersionNum;
    }

	public Integer getFileIsCurVersion() {
		return fileIsCurVersion;
	}

	public void setFileIsCurVersion(Integer fileIsCurVersion) {
		this.fileIsCurVersion = fileIsCurVersion;
	}
	private  String deptmentName;

	public String getDeptmentName() {
		return deptmentName;
	}

	public void setDeptmentName(String deptmentName) {
		this.deptmentName = deptmentName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
