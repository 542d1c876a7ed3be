package com.ixlafen.fileservice;

import java.util.List;

import javax.ejb.EJBException;

public interface IFileService {
    public static final int READSIZE=5120*1000;

    /**
	 * 下载文件
	 * @param physicalPath 文件物理路径
	 * @param physicalName 文件名
	 * @return 文件流
	 * @throws EJBException 
	 */
	public byte[] getFileStream(String physicalPath, String physicalName) throws EJBException ;
	
	/**
	 * 按偏移量读取文件内容(用于导出大文件)
	 * @param physicalPath 文件物理路径
	 * @param physicalName 文件名
	 * @param seek 偏移量(如大于0说明要读取的是文件的后半部分，需要seek到上次读取的位置)
	 * @return 文件流(读取文件内容的字节数组，如seek值等于文件长度说明读取结束了，返回null)
	 * @throws EJBException 
	 */
	public byte[] getFileStream(String physicalPath, String physicalName, long seek) throws EJBException;
	
	/**
	 * 保存文件
	 * @param fileContent 文件内容
	 * @param destFilePath 文件存储路径
	 * @param destFileName 文件名称
	 * @throws EJBException
	 */
	public void saveFile(byte[] fileContent, String destFilePath, String destFileName) throws EJBException;
	
	/**
	 * 判断指定类型目录及其子目录下是否含有指定状态文件
	 * @param projId 项目ID
	 * @param taskSpecId 专业ID
	 * @param specuserCode 公共目录：指定的是审核(B)，任务目录：指定的是未分配(N)还是已分配(B)
	 * @throws EJBException
	 */
	public boolean isPass(Long projId,Long taskSpecId,String specuserCode) throws EJBException;
	
	/**
	 * 判断指定文件且file_version为version的文档是否有其它file_version值比它大的文档
	 * @param fileId
	 * @param userCode
	 * @return
	 * @throws EJBException
	 */
	public boolean isVersionPass(Long fileId,String userCode)  throws EJBException;
	
	/**
	 * 根据条件得到文件列表信息
	 * @param projId 项目ID
	 * @param taskSpecId 专业ID
	 * @param taskId 任务ID
	 * @return
	 * @throws EJBException
	 */
	public List getFileList(Long projId, Long taskSpecId,Short clogSpecType,Long taskId) throws EJBException;
	
	/**
	 * 根据条件得到文件列表信息
	 * @param fileId 文件ID
	 * @return
	 * @throws EJBException
	 */
	public List getFileList(Long fileId) throws EJBException;
	
	/**
	 * 保存目录及文件信息
	 * @param fileCatalog 目录信息
	 * @throws EJBException
	 */
	public void saveFileToDB(DTFileCatalogEntity fileCatalog) throws EJBException;
	
	/**
	 * 添加新版本文件
	 * @param fileVersion 文件信息
	 * @throws EJBException
	 */
	public void saveFileNewVersionToDB(DTFileEntity fileVersion) throws EJBException;
	
	/**
	 * 更新文件表中的ID为参数fileId的file_currentVersion字段至符合条件的最大version
	 * @param fileId
	 * @param verId
	 * @throws EJBException
	 */
	public void updateFileVersion(Long fileId,Long verId) throws EJBException;
	
	/**
	 * 用于测试
	 * @return
	 * @throws EJBException
	 */
	public String sayhello() throws EJBException;
	

}
