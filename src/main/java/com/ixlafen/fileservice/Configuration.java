/*
 * Looks up settings in the "fileservice" resource bundle for the default locale, loading the
 * bundle on the first lookup and reusing it after that.
 */
package com.ixlafen.fileservice;

import java.util.Locale;
import java.util.ResourceBundle;

public class Configuration { 
	private static ResourceBundle resourceBundle = null;
	
	public static String getPropertyValue(String key) {
		if (resourceBundle == null)
			loadProperties();
		// If the key is not in the bundle, getString throws MissingResourceException.
		return resourceBundle.getString(key);
	}
	
	private static void loadProperties() {
		String fileName = "fileservice";
		resourceBundle = ResourceBundle.getBundle(fileName, Locale.getDefault());
	}
}
