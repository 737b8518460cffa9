/*
 * Declares the full project item type: a SimpleItem that is also its own ProjectItemHandle and an
 * IProjectItem. Each of its eight attributes comes with get, set, unset and isSet. The @Override
 * marks show that get and set are declared in a supertype. The unset and isSet methods add an
 * explicit "not set" state for each attribute.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.team.repository.common.model.SimpleItem;
import com.ibm.teampdp.metadata.common.IProjectItem;

public interface ProjectItem extends SimpleItem, ProjectItemHandle, IProjectItem {
	String copyright =  "Licensed Materials - Property of Example Vendor\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Vendor 2017. " 
	    + "  All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	@Override
	String getLocation();

	@Override
	void setLocation(String location);

	/**
	 * Under EMF's unsettable-feature contract, unset returns the attribute to its default, and
	 * isSetLocation then reports false until the next set.
	 */
	void unsetLocation();

	boolean isSetLocation();

	@Override
	String getName();

	@Override
	void setName(String name);

	void unsetName();

	boolean isSetName();

	/**
	 * Organization, level and path mode are int attributes, so an unset value is read back as a
	 * default number rather than null.
	 */
	@Override
	int getOrganization();

	@Override
	void setOrganization(int organization);

	void unsetOrganization();

	boolean isSetOrganization();

	@Override
	String getRequires();

	@Override
	void setRequires(String requires);

	void unsetRequires();

	boolean isSetRequires();

	@Override
	String getLayer();

	@Override
	void setLayer(String layer);

	void unsetLayer();

	boolean isSetLayer();

	@Override
	int getLevel();

	@Override
	void setLevel(int level);

	void unsetLevel();

	boolean isSetLevel();

	@Override
	String getDomains();

	@Override
	void setDomains(String domains);

	void unsetDomains();

	boolean isSetDomains();

	@Override
	int getPathMode();

	@Override
	void setPathMode(int pathMode);

	void unsetPathMode();

	boolean isSetPathMode();

}
