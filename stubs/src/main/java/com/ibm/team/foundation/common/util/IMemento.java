// Stand-in for the team platform's memento: an XML element of a process configuration, with attributes and children.
package com.ibm.team.foundation.common.util;

public interface IMemento {
	IMemento createChild(String type);

	/** The first child of that type, or null. */
	IMemento getChild(String type);

	IMemento[] getChildren(String type);

	/** The attribute, or null. */
	String getString(String key);

	void putString(String key, String value);
}
