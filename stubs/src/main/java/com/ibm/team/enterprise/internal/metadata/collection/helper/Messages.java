// Stand-in for the platform's metadata collection messages, read from its messages bundle.
package com.ibm.team.enterprise.internal.metadata.collection.helper;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final ResourceBundle COMMON = ResourceBundle.getBundle("com.ibm.team.enterprise.internal.metadata.collection.helper.messages");

	public static String getCommonString(String key) {
		try {
			return COMMON.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
