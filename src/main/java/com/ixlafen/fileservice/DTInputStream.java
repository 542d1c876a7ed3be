/*
 * A FileInputStream subclass that also implements Serializable. The constructors that take a
 * parameter pass it unchanged to the matching FileInputStream constructor.
 */
package com.ixlafen.fileservice;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class DTInputStream extends FileInputStream implements java.io.Serializable {
	
	static final long     serialVersionUID = 1000015L;
	
	public DTInputStream() throws FileNotFoundException { super(""); }
	public DTInputStream(File file) throws FileNotFoundException { super(file); }
	public DTInputStream(FileDescriptor fdObj) { super(fdObj); }
	public DTInputStream(String name) throws FileNotFoundException { super(name); }
}
