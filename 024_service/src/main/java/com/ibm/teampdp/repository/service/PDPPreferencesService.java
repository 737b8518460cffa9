/*
 * Looks up typed preference values by merging a facet name and a preference name into one
 * configuration key with PreferencesUtil. It then reads that key through the
 * configuration-property getters inherited from AbstractService. Each of the four public getters
 * follows these two steps and differs only in the typed getter it calls.
 */
package com.ibm.teampdp.repository.service;

import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.repository.common.IPreferencesService;
import com.ibm.teampdp.repository.common.PreferencesUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Responsible for reading the preferences from the service configuration properties.
 */
@SuppressWarnings("deprecation")
public class PDPPreferencesService  extends AbstractService implements
		IPreferencesService {

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	public static final Log _logger = LogFactory.getLog(PDPPreferencesService.class);

	/**
	 * @see com.ibm.teampdp.repository.common.IPreferencesService#getBooleanPreference(java.lang.String, java.lang.String)
	 */
	public Boolean getBooleanPreference(String facetName, String prefName) {
		// Both names go into the key, so one preference name under two facets maps to two separate
		// properties; the value comes back as a boxed Boolean.
		return getBooleanConfigProperty(PreferencesUtil.getPreferenceKey(
				facetName, prefName));
	}

	/**
	 * @see com.ibm.teampdp.repository.common.IPreferencesService#getStringPreference(java.lang.String, java.lang.String)
	 */
	public String getStringPreference(String facetName, String prefName) {
		// Builds the same key as the boolean lookup, but reads the property back as text.
		return getStringConfigProperty(PreferencesUtil.getPreferenceKey(
				facetName, prefName));
	}

	/**
	 * @see com.ibm.teampdp.repository.common.IPreferencesService#getIntPreference(java.lang.String, java.lang.String)
	 */
	public Integer getIntPreference(String facetName, String prefName) {
		// Builds the same facet-and-name key, then reads it as a boxed Integer.
		return getIntegerConfigProperty(PreferencesUtil.getPreferenceKey(
				facetName, prefName));
	}

	/**
	 * @see com.ibm.teampdp.repository.common.IPreferencesService#getLongPreference(java.lang.String, java.lang.String)
	 */
	public Long getLongPreference(String facetName, String prefName) {
		// Builds the same key again, read as a boxed Long.
		return getLongConfigProperty(PreferencesUtil.getPreferenceKey(
				facetName, prefName));
	}

}
