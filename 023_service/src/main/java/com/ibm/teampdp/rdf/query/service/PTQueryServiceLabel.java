/*
 * Holds the query service's localized error message patterns, which NLS loads into the static
 * fields and getString formats.
 */
package com.ibm.teampdp.rdf.query.service;

import org.eclipse.osgi.util.NLS;

public class PTQueryServiceLabel
{
	public static final String copyright =
			"Licensed Materials - Property of Example Corp\n" + "5724-T07\n"
					+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n"
					+ "US Government Users Restricted Rights - "
					+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * At class load, each field is filled with the bundle entry of the same name. PTQueryService
	 * passes a field's value as getString's key.
	 */
	public static String _QUERY_FAILED;
	public static String _CREATE_NAMESPACE_FAILED;
	public static String _CREATE_RESOURCE_FAILED;
	public static String _READ_RESOURCE_FAILED;
	public static String _DELETE_RESOURCE_FAILED;
	public static String _OBTAIN_ACCESS_TOKEN_FAILED;
	public static String _PARSING_FAILED;

	private static final String _BUNDLE_NAME = "com.ibm.teampdp.rdf.query.service.PTQueryService";

	static
	{
		NLS.initializeMessages(_BUNDLE_NAME, PTQueryServiceLabel.class);
	}

	static public String getString(String key)
	{
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * The key is the message pattern itself, and the arguments fill its {0}, {1} placeholders in
	 * order. For example, _CREATE_RESOURCE_FAILED gets the resource name and then the exception
	 * text.
	 */
	static public String getString(String key, Object[] arguments)
	{
		return NLS.bind(key, arguments);
	}
}
