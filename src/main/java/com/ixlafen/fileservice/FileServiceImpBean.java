/*
 * A stateless remote EJB that stores file contents under the configured "storeFileRoot" directory
 * and records catalogs, files and versions through JPA. The byte methods join root, relative path
 * and file name with File.separatorChar, confirm the result resolves inside the root, and then
 * read or write it. The query methods turn projection rows into DTFileEntity lists, in column
 * order. The save methods build FileCatalog, DocLibFile and FileVersion graphs. Version changes
 * rely on a file having one row with verisCurrentVersion=1. For that reason every change first
 * clears the flag on all of the file's versions with a bulk update, then sets exactly one.
 */
package com.ixlafen.fileservice;

import com.ixlafen.fileservice.entity.DocLibFile;
import com.ixlafen.fileservice.entity.FileCatalog;
import com.ixlafen.fileservice.entity.FileVersion;
import com.ixlafen.fileservice.util.FileUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * 文件服务接口实现类
 * 主要提供文件的存取，获取，以及文件业务功能函数的实现
 *
 */
@Stateless
@Remote(IFileService.class)
public class FileServiceImpBean implements IFileService {
	
	/**
	 * The container injects this persistence context. Every query, find, persist and merge in this
	 * bean goes through it.
	 */
	@PersistenceContext
	protected EntityManager em;
	
	public FileServiceImpBean() {}
	
	//确认文件位于存储根目录之下
	private static void checkUnderRoot(String rootPath, File file) throws EJBException {
		try {
			// getCanonicalPath resolves ".." segments and symbolic links. Both sides are therefore
			// compared as real paths.
			String base = new File(rootPath + File.separatorChar).getCanonicalPath();
			// getCanonicalPath drops a trailing separator except on a filesystem root, so one is
			// added back. For a root /data/store the base becomes "/data/store/". A file at
			// /data/store2/a then fails the startsWith test, though it would pass against
			// "/data/store".
			if (!base.endsWith(File.separator))
				base = base + File.separator;
			// The root itself fails too, because "/data/store" does not start with "/data/store/".
			// A filePath such as "../x" resolves outside the root and is also rejected.
			if (!file.getCanonicalPath().startsWith(base))
				throw new EJBException("文件路径无效！");
		} catch (IOException e) {
			// An I/O error while resolving either path is reported as an invalid path as well.
			throw new EJBException("文件路径无效，错误描述："+e.getMessage());
		}
	}
	
	/**
	 * @param filePath: 相对于存储根目录的路径
	 * @param fileName: 文件名
	 * @return byte[]:文件流
	 * 返回指定路径的文件内容，stream格式
	 */
	public byte[] getFileStream(String filePath, String fileName) throws EJBException{
		String rootPath = Configuration.getPropertyValue("storeFileRoot");
		// With root "/srv", filePath "a/b" and fileName "x.doc", this builds "/srv/a/b/x.doc" on a
		// system whose separator is "/".
		String absFileName = new StringBuilder(rootPath).append(File.separatorChar).append(filePath).append(File.separatorChar).append(fileName).toString();
		
		File file = new File(absFileName);
		// The root check runs before the existence check. A path outside the root is therefore
		// rejected even when that file exists.
		checkUnderRoot(rootPath, file);
		if(!file.exists())
			throw new EJBException("获取文件发生错误：文件"+fileName+"不存在！");
		FileInputStream in=null;
		// The buffer is sized to the whole file, and the long length is cast to int.
		byte[] bytedata=new byte[(int) file.length()];
		try {
			in = new FileInputStream(absFileName); 
			in.read(bytedata);
		} catch (Exception ex){
			ex.printStackTrace();
			throw new EJBException("读取文件发生错误，错误描述："+ex.getMessage());
		}finally{
			try {
				// A failure to close is only printed. It never replaces the returned data or the
				// read error.
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bytedata;
	}
	
	/**
	 * @param filePath: 相对于存储根目录的路径
	 * @param fileName: 文件名
	 * @param startPos: 读取起始位置
	 * @return byte[]:文件流，从startPos起最多5120000字节；startPos超出文件长度时返回null
	 * 返回指定路径的文件内容，stream格式
	 */
	public byte[] getFileStream(String filePath, String fileName, long startPos) throws EJBException{
		String rootPath = Configuration.getPropertyValue("storeFileRoot");
		String absFileName = new StringBuilder(rootPath).append(File.separatorChar).append(filePath).append(File.separatorChar).append(fileName).toString();
		
		File file = new File(absFileName);
		checkUnderRoot(rootPath, file);
		if(!file.exists())
			throw new EJBException("获取文件发生错误：文件"+fileName+"不存在！");
		
		// A start at or past the end returns null. For a 10-byte file, startPos 10 gives null. A
		// caller that reads chunks by advancing startPos by each returned length stops there.
		if(file.length()<=startPos)
			return null;
		
		FileInputStream in=null;
		byte[] bytedata=new byte[READSIZE];
		try {
			in = new FileInputStream(absFileName); 
			in.skip(startPos);
			// These are the bytes left after the skip. For a 100-byte file at startPos 40 this is
			// 60. When that is below READSIZE the buffer shrinks to 60 bytes, so the last chunk
			// ends where the file ends.
			long modValue = file.length()-startPos;
			if(modValue<READSIZE)
				bytedata=new byte[(int)modValue];
			in.read(bytedata);
		} catch (Exception ex){
			ex.printStackTrace();
			throw new EJBException("读取文件发生错误，错误描述："+ex.getMessage());
		}finally{
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bytedata;
	}
	
	/**
	 * @param b: 文件内容
	 * @param filePath: 相对于存储根目录的路径
	 * @param fileName: 文件名
	 * 将文件内容保存到指定路径
	 */
	public void saveFile(byte[] b, String filePath, String fileName) throws EJBException{
		String rootPath = Configuration.getPropertyValue("storeFileRoot");
		// This is the directory path with a trailing separator. The file name is kept apart for
		// FileUtility.writeFileFromByte.
		String absFilePath = new StringBuilder(rootPath).append(File.separatorChar).append(filePath).append(File.separatorChar).toString();
		// The directory and name are checked together before anything is written.
		checkUnderRoot(rootPath, new File(absFilePath, fileName));
		try {
			FileUtility.writeFileFromByte(b, absFilePath, fileName);
		} catch (Exception e) {
			e.printStackTrace();
			throw new EJBException("保存文件发生错误，错误描述："+e.getMessage());
		}
	}
	
	/****
	 * 获取文件列表(根据文件ID)
	 * @param fileId
	 * @return List<DTFileEntity>
	 */
	@SuppressWarnings("unchecked")
	public List getFileList(Long fileID) throws EJBException{
		// The order of the select list fixes the indexes getDTFileList reads, so the two must
		// change together. The inner join returns one row per version, and a file with no versions
		// returns no rows.
		String hsql = "select f.fileId,f.fileName,f.fileType,f.filePathUrl,f.fileIcon, v.verId,v.verphysicalName,v.versize,v.vernumber,v.vercreateTime,v.vercreateUser, f.filereplaceUser,v.verisCurrentVersion,v.vercreateUserName "+
		              " from DocLibFile f  inner join  f.fileVersions  v  where f.fileId=:fileId ";
		Query query = em.createQuery(hsql);
		query.setParameter("fileId", fileID);
		List list = query.getResultList();
		return this.getDTFileList(list);
	}
	
	/****
	 * 获取文件列表(根据工程ID、规定ID、规定类型、任务ID)，只含当前版本
	 * @param projectID , specID, specType, taskID
	 * @return List<DTFileEntity>
	 */
	@SuppressWarnings("unchecked")
	public List getFileList(Long projectID, Long specID, Short specType, Long taskID) throws EJBException{
		// Only rows whose catalog matches all four values and whose version is current are
		// returned. This gives one row per matching file. The select list keeps the same order as
		// the query by file id.
		String hsql = "select f.fileId,f.fileName,f.fileType,f.filePathUrl,f.fileIcon, v.verId,v.verphysicalName,v.versize,v.vernumber,v.vercreateTime,v.vercreateUser, f.filereplaceUser,v.verisCurrentVersion,v.vercreateUserName "+
				  " from DocLibFile f  inner join   f.fileVersions  v  inner join   f.fileCatalog  c  where c.clogProjId=:sgProjid and c.clogTaskSpecId=:sgSpecid  and c.clogSpecType=:clogSpecType and c.clogTaskId=:taskID and v.verisCurrentVersion=:isCurVer";

		Query query = em.createQuery(hsql);
		query.setParameter("sgProjid", projectID);
		query.setParameter("sgSpecid", specID);
		query.setParameter("clogSpecType", specType);
		query.setParameter("taskID", taskID);
		query.setParameter("isCurVer", new Integer(1));
		List list = query.getResultList();
		return this.getDTFileList(list);
	}
	
	//return total version number of file
	private Long getTotalVersionNum(Long fileID) throws EJBException{
		String hsql = "select count(*) from FileVersion v where v.docFile.fileId=:fileId";
		Query query = em.createQuery(hsql);
		query.setParameter("fileId", fileID);
		// count(*) returns a single row, which is read as a Long.
		return (Long)query.getResultList().get(0);
	}
	
	//将查询结果行(Object[])转化到文件业务集合List<DTFileEntity>
	private List getDTFileList(List doclibFileList) throws EJBException{
		// A null list gives null, and an empty list gives an empty list.
		if (doclibFileList == null)
			return null;
		
		List dtfileList = null;
		Iterator docFilelist = null;
			try {
				dtfileList = new ArrayList();
				docFilelist = doclibFileList.iterator();
				while (docFilelist.hasNext())	{
					Object[] fileInfo = (Object[])docFilelist.next();

					DTFileEntity dtFileEntity = new DTFileEntity();
					// The indexes follow the select list: 0 fileId, 1 fileName, 2 fileType, 3
					// filePathUrl, 4 fileIcon, 5 verId, 6 verphysicalName, 7 versize, 8 vernumber,
					// 9 vercreateTime, 10 vercreateUser, 11 filereplaceUser, 12
					// verisCurrentVersion, 13 vercreateUserName.
					dtFileEntity.setFileID((Long)fileInfo[0]);
					dtFileEntity.setFileName(fileInfo[1].toString());
					// Only columns 2, 4, 7 and 11 are checked for null. A null at column 1, 3, 6,
					// 10 or 13 makes toString throw NullPointerException, which the catch below
					// turns into an EJBException.
					dtFileEntity.setFileType(fileInfo[2]==null?null:fileInfo[2].toString());
					dtFileEntity.setFilePathUrl(fileInfo[3].toString());
					dtFileEntity.setFileIcon(fileInfo[4]==null?null:(byte[])fileInfo[4]);
					dtFileEntity.setFileVerID((Long)fileInfo[5]);
					dtFileEntity.setFilePhysicalName(fileInfo[6].toString());
					dtFileEntity.setFileSize(fileInfo[7]==null?null:(Long)fileInfo[7]);
					dtFileEntity.setFileVersionNumber((Integer)fileInfo[8]);
					dtFileEntity.setFileInDate((java.util.Date)fileInfo[9]);
					dtFileEntity.setFileInUser(fileInfo[10].toString());
					dtFileEntity.setReplaceUser(fileInfo[11]==null?null:fileInfo[11].toString());
					dtFileEntity.setFileIsCurVersion((Integer)fileInfo[12]);
					// Each row runs its own count query. A file listed with three version rows is
					// therefore counted three times, and each count gives 3.
					dtFileEntity.setTotalFileVersionNum(getTotalVersionNum((Long)fileInfo[0]));
					dtFileEntity.setUserName(fileInfo[13].toString());
					dtfileList.add(dtFileEntity);
				}
				return dtfileList;
			} catch (Exception ex) {
				ex.printStackTrace();
				// Every failure is wrapped in a new EJBException, including one already thrown by
				// getTotalVersionNum.
				throw new EJBException(ex);
			}
			
	}
	
	/**
	 * @param projectID,specID,userCode
	 * @return boolean:
	 * It tell us whether a user is allow to download a file of some project by special specification
	 */
	 @SuppressWarnings("unchecked")
		public boolean isPass(Long projectID, Long specID, String userCode) throws EJBException{
		 // Returns true when at least one ProjectSpecGroup row links this project, spec and user
		 // code.
		 String hsql = "From ProjectSpecGroup s where s.sgProjid=:sgProjid and s.sgSpecid=:sgSpecid and s.grouUserCode=:grouUserCode ";
		 Query query = em.createQuery(hsql);
		 query.setParameter("sgProjid", projectID);
		 query.setParameter("sgSpecid", specID);
		 query.setParameter("grouUserCode", userCode);
		 if(query.getResultList().size()>0)
			 return true;
		 else
			 return false;
	 }
	 
	 /**
	 * @param fileID,userCode
	 * @return boolean:
	 * It tell us whether a user is allow to delete a version file
	 */
	 @SuppressWarnings("unchecked")
		public boolean isVersionPass(Long fileID, String userCode) throws EJBException{
		 // Returns true only when the file's filereplaceUser equals userCode. saveFileToDB fills
		 // that column from the uploader's fileInUser.
		 String hsql = "From DocLibFile f where f.fileId=:fileID and f.filereplaceUser=:userCode";
		 Query query = em.createQuery(hsql);
		 query.setParameter("fileID", fileID);
		 query.setParameter("userCode", userCode);
		 if(query.getResultList().size()>0)
			 return true;
		 else
			 return false;
	 }
	 
	 /**
	 * @param DTFileCatalogEntity
	 * Persists a new catalog together with its files, each with a first current version.
	 */
	 @SuppressWarnings("unchecked")
		public void saveFileToDB(DTFileCatalogEntity dtFileCatalogEntity) throws EJBException{
		 // Only the seven catalog fields below are copied. The catalog id and the other
		 // DTFileCatalogEntity fields are left unset.
		 FileCatalog fileCatalog = new FileCatalog();
		 Set fileSet = new HashSet();
		 
		 Iterator fileList = null;
		 try{
			 
			 fileCatalog.setClogLever(dtFileCatalogEntity.getClogLever());
			 fileCatalog.setClogType(dtFileCatalogEntity.getClogType());
		     fileCatalog.setClogDeptCode(dtFileCatalogEntity.getClogDeptCode());
			 fileCatalog.setClogTaskSpecId(dtFileCatalogEntity.getClogTaskSpecId());
			 fileCatalog.setClogProjId(dtFileCatalogEntity.getClogProjId());
			 fileCatalog.setClogTaskId(dtFileCatalogEntity.getClogTaskId());
			 fileCatalog.setClogSpecType(dtFileCatalogEntity.getClogSpecType());
			
			 fileList = dtFileCatalogEntity.getDtFileEntity().iterator();
			 while(fileList.hasNext()){
				 DTFileEntity dtFileEntity = (DTFileEntity)fileList.next();
				 DocLibFile docLibFile = new DocLibFile();
				 // Both directions of each link are set before persist: file to catalog, version
				 // to file, and the two sets. This keeps the object graph consistent.
				 docLibFile.setFileCatalog(fileCatalog);
				 docLibFile.setFileIcon(dtFileEntity.getFileIcon());
				 docLibFile.setFileName(dtFileEntity.getFileName());
				 docLibFile.setFilePathUrl(dtFileEntity.getFilePathUrl());
				 docLibFile.setFileType(dtFileEntity.getFileType());
				 docLibFile.setFilereplaceUser(dtFileEntity.getFileInUser());

				 Set fileVersionSet = new HashSet();
				 FileVersion fileVersion = new FileVersion();
				 fileVersion.setDocFile(docLibFile);
				 fileVersion.setVerphysicalName(dtFileEntity.getFilePhysicalName());
				 fileVersion.setVersize(dtFileEntity.getFileSize());
				 // Each new file starts with one version, numbered 1 and marked current.
				 fileVersion.setVernumber(new Integer(1));
				 fileVersion.setVerisCurrentVersion(new Integer(1));
				 // The creation time is the server time at save. The fileInDate from the caller is
				 // not used.
				 fileVersion.setVercreateTime(Calendar.getInstance().getTime());
				 fileVersion.setVercreateUser(dtFileEntity.getFileInUser());
				 fileVersion.setVercreateUserName(dtFileEntity.getUserName());
				 	
				 fileVersionSet.add(fileVersion);
				 docLibFile.setFileVersions(fileVersionSet);
				 fileSet.add(docLibFile);
			
			 }
			 fileCatalog.setTspDocLibFiles(fileSet);
			 // persist is called only on the catalog. The files and versions reach it through the
			 // sets linked above.
			 em.persist(fileCatalog);

			 
		 }catch (Exception e) {
				e.printStackTrace();
				throw new EJBException(e);
		 }
		 
	 }

	 /***
	  * UpdateCurrentVersion:将该文件的所有版本设为非当前版，再将指定版本设为当前版
	  * @param fileID
	  * @param verID
	  * 
	  */
	 @SuppressWarnings("unchecked")
		public void updateFileVersion(Long fileId, Long verID) throws EJBException{

		 	// Clears the flag on every version of the file. This must run before the chosen
		 	// version is set to 1, or that version would be cleared again.
		 	String hsql = "update FileVersion as v set v.verisCurrentVersion=0  where v.docFile.fileId=:fileID ";
			Query query = em.createQuery(hsql);
			query.setParameter("fileID", fileId);
			query.executeUpdate();
			
		    // find returns null for an unknown verID, and the next line then throws
		    // NullPointerException. No try block here wraps it.
		    FileVersion fileVersion = em.find(FileVersion.class, verID);
			fileVersion.setVerisCurrentVersion(new Integer(1));	
			em.merge(fileVersion);
			
	}
	 /**
	** save a new current FileVersion instance of an existing DocLibFile persistently 
	* @param DTFileEntity
	* @return nothing
	*/
	public void saveFileNewVersionToDB(DTFileEntity dtFileEntity) throws EJBException{
		try{
			
			DocLibFile docLibFile=em.find(DocLibFile.class,dtFileEntity.getFileID());
			
			// Clears the old current flags before the new version is added, so afterwards only the
			// new version is current.
			String hsql = "update FileVersion as v set v.verisCurrentVersion=0  where v.docFile.fileId=:fileID ";
			Query query = em.createQuery(hsql);
			query.setParameter("fileID", dtFileEntity.getFileID());
			query.executeUpdate();
			
			Set fileVersionSet = new HashSet();
			FileVersion fileVersion = new FileVersion();
			fileVersion.setDocFile(docLibFile);
			fileVersion.setVerphysicalName(dtFileEntity.getFilePhysicalName());
			fileVersion.setVersize(dtFileEntity.getFileSize());
			// If the file's versions are numbered 1 to 3, the new version gets 4.
			fileVersion.setVernumber(getFileMaxVersionNum(dtFileEntity.getFileID()));
			fileVersion.setVerisCurrentVersion(new Integer(1));
			fileVersion.setVercreateTime(Calendar.getInstance().getTime());
			fileVersion.setVercreateUser(dtFileEntity.getFileInUser());
			fileVersion.setVercreateUserName(dtFileEntity.getUserName());
		    fileVersionSet.add(fileVersion);
		    // The file's in-memory version collection is replaced by a set that holds only the new
		    // version before the merge.
		    docLibFile.setFileVersions(fileVersionSet);
		    em.merge(docLibFile);

		}catch (Exception e) {
			e.printStackTrace();
			throw new EJBException(e);
		}
	 }
	
	/**
	* get next version number (max version number + 1) of a file.
	* @param fileID
	* @return Integer
	*/
	 @SuppressWarnings("unchecked")
		private Integer getFileMaxVersionNum(Long fileID) throws EJBException{
		 // The result list holds one row, the highest vernumber for the file.
		 String hsql = "select max(v.vernumber) From FileVersion v  where v.docFile.fileId=:fileId ";
		 Query query = em.createQuery(hsql);
		 query.setParameter("fileId", fileID);
		 List list = query.getResultList();
		 Integer maxNum;
		 if(list==null)
			 maxNum = new Integer(1);	 
		 else
			 maxNum = new Integer(Integer.parseInt(list.get(0).toString())+1);	 
		 return maxNum;
	 }

	/**
	 * Returns a fixed string and touches no state or storage.
	 */
	public String sayhello() throws EJBException{
		
		return "come on baby!";
	}
}
