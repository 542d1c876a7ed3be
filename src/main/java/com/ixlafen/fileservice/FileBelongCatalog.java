package com.ixlafen.fileservice;

/**
 * Catalog type codes "1" to "7". FilePath has the folder with the same constant name.
 */
public interface FileBelongCatalog {
	public static final String GLOBAL_MANAGE = "1";//全局文档--管理文档
	public static final String GLOBAL_TECH = "2";//全局文档--技术文档
	public static final String PROJECT_MANAGE = "3";//项目文档   --项目文档
	public static final String PROJECT_TECH_SPEC = "4";//项目文档--互动技术文档  --技术规范文档
	public static final String PROJECT_TECH_PROCESS = "5";//项目文档--互动技术文档  --过程文档
	public static final String PROJECT_TECH_FINAL ="6";//项目文档--互动技术文档   ---最终交付文档
	public static final String PROJECT_TECH_COMMUNITY = "7";//项目文档--互动技术文档   ----公共文档
}
