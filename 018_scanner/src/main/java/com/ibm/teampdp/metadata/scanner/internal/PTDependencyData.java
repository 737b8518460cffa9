/*
 * Holds the dependency side of one scan result: a fixed file type and language, a logical name
 * with no setter here, and two lists that callers fill by adding to what the getters return.
 */
package com.ibm.teampdp.metadata.scanner.internal;

import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;

import java.util.ArrayList;
import java.util.List;

public class PTDependencyData implements IDependencyData {

	public static final String copyright = "Licensed Materials - Property of Acme Holdings\n5724-T07\n(C) Copyright Acme Holdings 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings."; //$NON-NLS-1$

	public static final String	_FILE_TYPE	= "RPP";
	public static final String	_LANGUAGE	= "PACBASE";

	/**
	 * This field is private and has no setter in this class, so getLogicalName returns the empty
	 * string rather than null.
	 */
	private String				_logicalName = "";

	private List<IDependencyProperty>	_dependencies;
	private List<IGeneralProperty>	_properties;

	public String getFileType() {
		return _FILE_TYPE;
	}

	public String getLanguage() {
		return _LANGUAGE;
	}

	public String getLogicalName() {
		return _logicalName;
	}

	public List<IDependencyProperty> getDependencies() {
		// The list is created once and the same instance is returned afterwards, so entries added
		// through an earlier call are kept.
		if( _dependencies == null )
			_dependencies = new ArrayList<IDependencyProperty>();
		return _dependencies;
	}

	public List<IGeneralProperty> getProperties() {
		if( _properties == null )
			_properties = new ArrayList<IGeneralProperty>();
		return _properties;
	}

}
