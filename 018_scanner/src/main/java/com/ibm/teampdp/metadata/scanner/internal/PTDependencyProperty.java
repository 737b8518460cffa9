/*
 * Describes one dependency found by a scan: the target's path, logical name, file type and
 * reference type, set through setters, plus a list of extra name/value properties.
 * PTMacroSourceIndexer builds one of these for each distinct relation to a target, then appends to
 * the list from getExtendedProperties.
 */
package com.ibm.teampdp.metadata.scanner.internal;

import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;

import java.util.ArrayList;
import java.util.List;

public class PTDependencyProperty implements IDependencyProperty {

	public static final String copyright = "Licensed Materials - Property of Acme Holdings\n5724-T07\n(C) Copyright Acme Holdings 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings."; //$NON-NLS-1$

	/**
	 * All four string fields stay null until their setter is called.
	 */
	private String						_dependencyFileType;
	private String						_dependencyLogicalName;
	private String						_dependencyPath;
	private String						_dependencyReferenceType;
	/**
	 * This list is null until getExtendedProperties is first called. There is no setter, so extra
	 * properties can only be added to the list that getter returns.
	 */
	private List<IGeneralProperty>		_extendedProperties;

	public String getDependencyFileType() {
		return _dependencyFileType;
	}

	public String getDependencyLogicalName() {
		return _dependencyLogicalName;
	}

	public String getDependencyPath() {
		return _dependencyPath;
	}

	public String getDependencyReferenceType() {
		return _dependencyReferenceType;
	}

	public List<IGeneralProperty> getExtendedProperties() {
		if( _extendedProperties == null )
			_extendedProperties = new ArrayList<IGeneralProperty>();
		return _extendedProperties;
	}

	public void setDependencyFileType(String dependencyFileType) {
		_dependencyFileType = dependencyFileType;
	}

	public void setDependencyLogicalName(String dependencyLogicalName) {
		_dependencyLogicalName = dependencyLogicalName;
	}

	public void setDependencyPath(String dependencyPath) {
		_dependencyPath = dependencyPath;
	}

	public void setDependencyReferenceType(String dependencyReferenceType) {
		_dependencyReferenceType = dependencyReferenceType;
	}

}
