/*
 * Holds one named metadata value of any type and answers typed queries about it by checking the
 * stored object's runtime class. The Boolean and Number accessors return the value only when it
 * already has that type, the string form uses the value's own toString, and the type
 * classification tests Boolean, Number and String in turn.
 */
package com.ibm.teampdp.metadata.scanner.tool;

import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.enterprise.metadata.scanner.IMetadataValueType;

import java.util.List;

/**
 *Implementation of IGeneralProperty
 */
public class PTGeneralProperty implements IGeneralProperty {
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Inc. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$
	
	private String _name;
	private Object _value;
	
	/**
	 * Instantiates a new general property.
	 *
	 * @param name
	 *            the name
	 * @param value
	 *            the value
	 */
	public PTGeneralProperty(String name, Object value) {
		_name = name;
		_value = value;
	}
	
	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Object getValue() {
		return _value;
	}
	
	@Override
	public Boolean toBoolean(){
		
		Boolean returnValue = null;
		// No conversion is attempted, so a String value "true" yields null here.
		if(_value instanceof Boolean){
			returnValue = (Boolean)_value;
		}
		return returnValue;
	}
	
	@Override
	public Number toNumber(){
		
		Number returnValue = null;
		if(_value instanceof Number){
			returnValue = (Number)_value;
		}
		return returnValue;
	}
	
	@Override
	public String toString(){
		
		// A null value stays null rather than becoming the text "null".
		return _value == null ? null : _value.toString();
	}
	
	@Override
	public List<IGeneralProperty> toList(){

		return null;
	}

	@Override
	public IMetadataValueType valueType() {
		
		if(_value instanceof Boolean){
			return IMetadataValueType.BOOLEAN;
		}
		else if(_value instanceof Number){
			return IMetadataValueType.NUMBER;
		}
		else if(_value instanceof String){
			return IMetadataValueType.STRING;
		}
		else {
			// Any other object, and also a null value, falls through to LIST.
			return IMetadataValueType.LIST;
		}
	}
}
