/*
 * Static helpers that write an input stream or a byte array to destFilePath+destFileName, creating
 * the directory first. They also build system file names from a user code, a millisecond
 * timestamp, a three-digit random number and the original file extension.
 */
package com.ixlafen.fileservice.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class FileUtility {

    /**
     * 将文件输入流写成文件
     * @param inputStream
     *			文件输入流
     * @param destFilePath
     *			目标地址
     * @param destFileName
     *			目标文件名称
     * @throws Exception
     */
    public static void writeFile(InputStream inputStream, String destFilePath, String destFileName) throws Exception {
		FileOutputStream outputStream = null;
		int bytesize = 102400;
        File file = new File(destFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Opens in append mode, so an existing file of that name grows rather than being replaced;
        // destFilePath needs a trailing separator because the two parts are simply concatenated.
        outputStream = new FileOutputStream(destFilePath+destFileName, true);
        byte[] databytes = new byte[bytesize];
        int readLength;
        try {
            // Copies in 100 KB chunks, writing only readLength bytes so a short final read adds no
            // stale buffer bytes; the input stream itself is not closed here.
            while ((readLength = inputStream.read(databytes)) != -1) {
            	outputStream.write(databytes, 0, readLength);
            }
        } finally {
        	outputStream.close();
        }
    }
    
    /**
     * 将字节数组写成文件
     * @param b
     *			文件内容
     * @param destFilePath
     *			目标地址
     * @param destFileName
     *			目标文件名称
     * @throws Exception
     */
    public static void writeFileFromByte(byte[] b, String destFilePath, String destFileName) throws Exception {
		FileOutputStream outputStream = null;
        File file = new File(destFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        outputStream = new FileOutputStream(destFilePath+destFileName, true);
        try {
        	outputStream.write(b);
        } finally {
        	outputStream.close();
        }
    }
    
    
    /**
	 * 根据用户编码和原文件名生成系统文件名
	 * @param userCode
	 * @param dispFileName
	 * @return string
	 * @throws Exception
	 */
	public static String getSysFileName(String userCode, String dispFileName) throws Exception {
		Calendar now = Calendar.getInstance(Locale.CHINA);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String sysFileName = userCode + dateFormat.format(now.getTime());
		sysFileName += getRandomNum("999");
		// The suffix keeps the dot: report.v2.doc gives .doc, and a name with no dot gives an
		// empty suffix.
		int dot = dispFileName.lastIndexOf(".");
		String suffix = dot < 0 ? "" : dispFileName.substring(dot);
		sysFileName += suffix;
		return sysFileName;
	}
    
	/**
	 * 获取[0-maxNum)的一个随机数，左补0至maxNum的位数，并以字符串的形式返回
	 * @param maxNum
	 * @return
	 * @throws Exception
	 */
	public static String getRandomNum(String maxNum) throws Exception{
		// Seeded from the current millisecond, so calls made in the same millisecond return the
		// same number.
		Random random = new Random(Calendar.getInstance().getTimeInMillis());
		// For maxNum 999, nextInt gives 0 to 998, and 7 is padded to 007 so the result always
		// matches maxNum's length.
		String rtn = random.nextInt(Integer.parseInt(maxNum)) + "";
		int disBit = maxNum.length() - rtn.length();
		for (int i = 0; i < disBit; i++) {
			rtn = "0" + rtn;
		}
		return rtn;
	}
}
