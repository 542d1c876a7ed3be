/*
 * Pulls one file through FileServiceImpBean.getFileStream in chunks, advancing the offset by each
 * chunk's length and writing the chunks in order to a local file until the call returns null.
 */
package com.ixlafen.fileservice;

import java.io.FileOutputStream;

public class test {
	public static void main(String[] args) {
		try {
			long i=0;
			FileServiceImpBean fileService = new FileServiceImpBean();
			FileOutputStream out = new FileOutputStream ("C:\\six.doc");
			while(i!=-1){
			//物理路径:Project\Tech\Process
			byte[] b = fileService.getFileStream("Project\\Tech\\Process", "six.doc",i);
			//文件存储路径:C:/
			if(b!=null){
				out.write (b);
				i=i+b.length;
			}else{				
				i=-1;
			}
			
			}
			
			out.close ();
			System.out.println("success");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
