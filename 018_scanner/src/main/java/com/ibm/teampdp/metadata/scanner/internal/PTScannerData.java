/*
 * Top-level scan result that owns one PTDependencyData and a list of general properties. Both are
 * created on first access, so indexers fill them through the getters.
 */
package com.ibm.teampdp.metadata.scanner.internal;

import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;

import java.util.ArrayList;
import java.util.List;

public class PTScannerData implements IScannerData {

	public static final String copyright = "Licensed Materials - Property of Acme Holdings\n5724-T07\n(C) Copyright Acme Holdings 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings."; //$NON-NLS-1$

	IDependencyData _dependencyData;
	List<IGeneralProperty> _generalData;

	public IDependencyData getDependencyData() {
		// Created only once, so successive indexers calling getDependencyData add to the same
		// dependency lists.
		if( _dependencyData == null )
			_dependencyData = new PTDependencyData();
		return _dependencyData;
	}

	public List<IGeneralProperty> getGeneralData() {
		if( _generalData == null )
			_generalData = new ArrayList<IGeneralProperty>();
		return _generalData;
	}

}
