package com.brivoza.system.er.base;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helpers of the event rule engine.
 */
public class Util {

	private Util() {
	}

	/**
	 * Returns count copies of the character, to indent the printed form of nested statements.
	 */
	public static String createPad(char c, int count) {
		// Math.max keeps a negative count from making the constructor throw; it yields an empty
		// string. createPad('\t', 2) gives two tabs.
		StringBuffer sb = new StringBuffer(Math.max(count, 0));
		for (int i = 0; i < count; i++) {
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Returns the bundle's text for the key, or the default when there is no bundle or no such
	 * key.
	 */
	public static String getBundleString(ResourceBundle bundle, String key, String defaultText) {
		if (bundle == null) {
			return defaultText;
		}
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return defaultText;
		}
	}
}
