/*
 * Integration tests that start an embedded EJB container, look up the remote file service bean and
 * exercise its disk storage, chunked reads, catalog and version records and permission checks. The
 * container, JNDI context and service proxy are static, so every test shares one bean and one
 * database. Each database test uses its own project id (1, 4, 5, 6, 7) so its rows do not mix with
 * the others. start must clear the store root before the container comes up.
 */
package com.ixlafen.fileservice;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FileServiceTest {
	private static EJBContainer container;
	private static Context context;
	private static IFileService service;

	@BeforeClass
	public static void start() throws Exception {
		//saveFile追加写入，先清空上次运行留下的文件
		File root = new File(Configuration.getPropertyValue("storeFileRoot"));
		// Reverse order deletes children before their parent directories, because a directory can
		// only be deleted once it is empty, and the root itself goes last.
		if (root.exists())
			Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		container = EJBContainer.createEJBContainer();
		// The OpenEJB local context factory resolves names inside the embedded container created
		// just above.
		context = new InitialContext(new Hashtable<>(Collections.singletonMap(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory")));
		service = (IFileService) context.lookup("FileServiceImpBeanRemote");
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	/**
	 * Passes only when the call throws EJBException; a normal return fails, and any other
	 * exception propagates and errors the test.
	 */
	private static void assertRefused(Runnable call) {
		try {
			call.run();
			// fail throws AssertionError, not EJBException, so the catch below does not swallow
			// it.
			fail("EJBException expected");
		} catch (EJBException e) {
		}
	}

	//一个目录两个文件，返回该目录的当前文件列表
	private static List saveCatalog(long projId) {
		// The project id, task spec id 2, task id 3 and INTER_SPECIFIC set here must match the
		// getFileList arguments at the end, or the list would come back empty.
		DTFileCatalogEntity catalog = new DTFileCatalogEntity();
		catalog.setClogLever(FileLevel.PROJECT);
		catalog.setClogType(FileBelongCatalog.PROJECT_TECH_PROCESS);
		catalog.setClogDeptCode("D01");
		catalog.setClogProjId(projId);
		catalog.setClogTaskSpecId(2L);
		catalog.setClogTaskId(3L);
		catalog.setClogSpecType((short) SpecificType.INTER_SPECIFIC);
		for (String name : new String[] {"a.doc", "b.doc"}) {
			DTFileEntity file = new DTFileEntity();
			file.setFileName(name);
			file.setFilePathUrl(FilePath.PROJECT_TECH_PROCESS);
			// The physical name is the uploader code plus the display name, for example
			// "u01a.doc".
			file.setFilePhysicalName("u01" + name);
			file.setFileInUser("u01");
			file.setUserName("张三");
			catalog.getDtFileEntity().add(file);
		}
		service.saveFileToDB(catalog);
		return service.getFileList(projId, 2L, (short) SpecificType.INTER_SPECIFIC, 3L);
	}

	private static DTFileEntity saveNewVersion(long projId) {
		// The new version carries only the file id and uploader details; the version-1 row is
		// returned so callers can use its version id.
		DTFileEntity first = (DTFileEntity) saveCatalog(projId).get(0);
		DTFileEntity next = new DTFileEntity();
		next.setFileID(first.getFileID());
		next.setFilePhysicalName("u02new.doc");
		next.setFileInUser("u02");
		next.setUserName("李四");
		service.saveFileNewVersionToDB(next);
		return first;
	}

	/**
	 * Linear search by version number, returning null when no row has it.
	 */
	private static DTFileEntity version(List rows, int number) {
		for (Object row : rows)
			if (((DTFileEntity) row).getFileVersionNumber() == number)
				return (DTFileEntity) row;
		return null;
	}

	@Test
	public void saveFileAppendsAndDownloads() {
		assertEquals("come on baby!", service.sayhello());
		// The store root was cleared in start, so after two saves to x.txt the file holds exactly
		// "ab" followed by "cd".
		service.saveFile("ab".getBytes(), "Global\\Manage", "x.txt");
		service.saveFile("cd".getBytes(), "Global\\Manage", "x.txt");
		assertEquals("abcd", new String(service.getFileStream("Global\\Manage", "x.txt")));
		assertRefused(() -> service.getFileStream("Global\\Manage", "none.txt"));
		// Paths that climb out of the store root with ".." are refused for both reading and
		// writing.
		assertRefused(() -> service.getFileStream("..", "pom.xml"));
		assertRefused(() -> service.saveFile("x".getBytes(), "../..", "x.txt"));
	}

	@Test
	public void largeFileComesInChunks() {
		// With READSIZE+3 bytes and a 7 placed just past the first chunk, offset 0 yields a full
		// chunk, offset READSIZE yields the last 3 bytes {7,0,0}, and an offset equal to the
		// length yields null.
		byte[] content = new byte[IFileService.READSIZE + 3];
		content[IFileService.READSIZE] = 7;
		service.saveFile(content, "big", "big.doc");
		assertEquals(IFileService.READSIZE, service.getFileStream("big", "big.doc", 0).length);
		assertArrayEquals(new byte[] {7, 0, 0}, service.getFileStream("big", "big.doc", IFileService.READSIZE));
		assertNull(service.getFileStream("big", "big.doc", content.length));
	}

	@Test
	public void catalogListsItsCurrentFiles() {
		List files = saveCatalog(1L);
		assertEquals(2, files.size());
		for (Object row : files) {
			DTFileEntity file = (DTFileEntity) row;
			// A file saved once has version number 1, is flagged current with 1, and counts one
			// version in total.
			assertEquals(Integer.valueOf(1), file.getFileVersionNumber());
			assertEquals(Integer.valueOf(1), file.getFileIsCurVersion());
			assertEquals(Long.valueOf(1), file.getTotalFileVersionNum());
		}
		// Changing only the spec type to OUTTER_SPECIFIC matches no catalog.
		assertTrue(service.getFileList(1L, 2L, (short) SpecificType.OUTTER_SPECIFIC, 3L).isEmpty());
	}

	@Test
	public void newVersionBecomesTheCurrentOne() {
		DTFileEntity first = saveNewVersion(4L);
		// This one-argument overload lists every version of a single file, not the catalog's
		// current files.
		List versions = service.getFileList(first.getFileID());
		assertEquals(2, versions.size());
		assertEquals(Integer.valueOf(1), version(versions, 2).getFileIsCurVersion());
		assertEquals(Integer.valueOf(0), version(versions, 1).getFileIsCurVersion());
	}

	@Test
	public void chosenVersionAloneIsCurrent() {
		DTFileEntity first = saveNewVersion(5L);
		// Switching back to version 1 must also clear the current flag on version 2.
		service.updateFileVersion(first.getFileID(), first.getFileVerID());
		List versions = service.getFileList(first.getFileID());
		assertEquals(Integer.valueOf(1), version(versions, 1).getFileIsCurVersion());
		assertEquals(Integer.valueOf(0), version(versions, 2).getFileIsCurVersion());
	}

	@Test
	public void isPassNeedsTheUsersGroupRow() throws Exception {
		DataSource ds = (DataSource) context.lookup("openejb:Resource/Default JDBC Database");
		try (Connection con = ds.getConnection();
				PreparedStatement st = con.prepareStatement("insert into TSP_Proj_specGroup (sg_id, sg_proj_id, sg_spec_id, grou_User_code) values (?, ?, ?, ?)")) {
			st.setLong(1, 1L);
			st.setLong(2, 6L);
			st.setLong(3, 2L);
			st.setString(4, "u01");
			st.executeUpdate();
		}
		assertTrue(service.isPass(6L, 2L, "u01"));
		assertFalse(service.isPass(6L, 2L, "u02"));
	}

	@Test
	public void onlyTheUploaderMayRemoveAVersion() {
		Long fileId = ((DTFileEntity) saveCatalog(7L).get(0)).getFileID();
		// u01 uploaded this file through setFileInUser in saveCatalog.
		assertTrue(service.isVersionPass(fileId, "u01"));
		assertFalse(service.isVersionPass(fileId, "u02"));
	}

	@Test
	public void testProgramWritesTheWholeFile() throws Exception {
		byte[] content = new byte[IFileService.READSIZE + 5];
		// The last 5 bytes are set to 9 so the file runs past one chunk; the comparison then fails
		// unless the program reads beyond the first chunk.
		Arrays.fill(content, IFileService.READSIZE, content.length, (byte) 9);
		service.saveFile(content, FilePath.PROJECT_TECH_PROCESS, "six.doc");
		File out = new File("C:\\six.doc");
		try {
			test.main(new String[0]);
			assertArrayEquals(content, Files.readAllBytes(out.toPath()));
		} finally {
			// The output file is deleted in finally, so it is removed even when the assertion
			// fails.
			out.delete();
		}
	}
}
