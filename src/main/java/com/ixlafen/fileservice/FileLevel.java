package com.ixlafen.fileservice;

/**
 * String codes for the two document scopes, global and project.
 */
public interface FileLevel {
	public static final String GLOBAL = "1";//全局文档 
	public static final String PROJECT = "2";//项目文档  
}
