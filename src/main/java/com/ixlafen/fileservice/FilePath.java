package com.ixlafen.fileservice;

/**
 * Relative folder names, one for each document category, under the same constant names as
 * FileBelongCatalog. Each string uses backslash as the separator inside it.
 */
public interface FilePath {
	public static final String GLOBAL_MANAGE = "Global\\Manage";//全局文档--管理文档
	public static final String GLOBAL_TECH = "Global\\Tech";//全局文档--技术文档
	public static final String PROJECT_MANAGE = "Project\\Manage";//项目文档      --项目文档
	public static final String PROJECT_TECH_SPEC = "Project\\Tech\\Spec";//项目文档--互动技术文档   --技术规范文档
	public static final String PROJECT_TECH_PROCESS = "Project\\Tech\\Process";//项目文档--互动技术文档   --过程文档
	public static final String PROJECT_TECH_FINAL ="Project\\Tech\\Final";//项目文档--互动技术文档  ---最终交付文档
	public static final String PROJECT_TECH_COMMUNITY = "Project\\Tech\\Community";//项目文档   --互动技术文档----公共文档
}
