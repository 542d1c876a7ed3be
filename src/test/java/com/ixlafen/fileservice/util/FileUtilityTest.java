/*
 * Unit tests for FileUtility: writeFile copying a stream into a folder it must create first, and
 * the format of names produced by getSysFileName.
 */
package com.ixlafen.fileservice.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileUtilityTest {

	@Test
	public void writeFileMakesTheFolder() throws Exception {
		// nanoTime gives a fresh folder on each run, so writeFile has to create it.
		File dir = new File("target/util/" + System.nanoTime() + "/");
		FileUtility.writeFile(new ByteArrayInputStream("内容".getBytes("UTF-8")), dir.getPath() + File.separator, "a.txt");
		assertEquals("内容", new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), "UTF-8"));
	}

	@Test
	public void sysFileNameIsUserTimeRandomAndSuffix() throws Exception {
		// The suffix is taken from the last dot only, so "报告.v2.doc" ends in ".doc" after the user
		// code and 17 plus 3 digits.
		assertTrue(FileUtility.getSysFileName("u01", "报告.v2.doc").matches("u01\\d{17}\\d{3}\\.doc"));
		//没有扩展名时不加后缀
		assertTrue(FileUtility.getSysFileName("u01", "README").matches("u01\\d{20}"));
	}
}
