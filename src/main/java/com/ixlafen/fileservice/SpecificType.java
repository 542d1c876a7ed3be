/*
 * Holds three int constants, valued 1 to 3, for implementing classes.
 */
package com.ixlafen.fileservice;

public interface SpecificType {
      public static final int OUTTER_SPECIFIC = 1;
	public static final int INTER_SPECIFIC = 2;
	public static final int NONE_SPECIFIC = 3;
}
