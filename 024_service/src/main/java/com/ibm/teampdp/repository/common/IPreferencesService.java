package com.ibm.teampdp.repository.common;

/**
 * Server service reading the preferences of a facet from the server configuration.
 */
public interface IPreferencesService {

	/**
	 * Each getter takes the facet and preference name and returns a boxed value of the
	 * preference's type.
	 */
	public Boolean getBooleanPreference(String facetName, String prefName);

	public String getStringPreference(String facetName, String prefName);

	public Integer getIntPreference(String facetName, String prefName);

	public Long getLongPreference(String facetName, String prefName);
}
