/*
 * Wraps one named value of any type and reports its kind. toBoolean and toNumber return the value
 * only when it has that type, else null, and valueType picks the kind by instanceof checks.
 */
package com.ibm.teampdp.metadata.scanner.internal;

import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.enterprise.metadata.scanner.IMetadataValueType;

import java.util.List;

public class PTGeneralProperty implements IGeneralProperty {

	public static final String copyright = "Licensed Materials - Property of Acme Holdings\n5724-T07\n(C) Copyright Acme Holdings 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings."; //$NON-NLS-1$

	private String	_name;
	private Object	_value;

	public PTGeneralProperty(String name, Object value) {
		_name = name;
		_value = value;
	}

	public String getName() {
		return _name;
	}

	public Object getValue() {
		return _value;
	}

	public Boolean toBoolean() {
		if( _value instanceof Boolean )
			return (Boolean) _value;
		return null;
	}

	public Number toNumber() {
		if( _value instanceof Number )
			return (Number) _value;
		return null;
	}

	@Override
	public String toString() {
		// Guards against null, so a property built with a null value yields null instead of
		// throwing.
		return _value == null ? null : _value.toString();
	}

	public List<IGeneralProperty> toList() {
		return null;
	}

	public IMetadataValueType valueType() {
		// The checks run in the order Boolean, Number, String. The Integer cardinality set by
		// PTMacroSourceIndexer, for example 2, matches Number and gives NUMBER.
		if( _value instanceof Boolean )
			return IMetadataValueType.BOOLEAN;
		if( _value instanceof Number )
			return IMetadataValueType.NUMBER;
		if( _value instanceof String )
			return IMetadataValueType.STRING;
		// Reached for any other type and also for a null value.
		return IMetadataValueType.LIST;
	}

}
