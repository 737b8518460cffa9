/*
 * Defines the client-side contract for a project item in the repository. It has string attributes
 * for location, name, requires, layer and domains, and int attributes for organization, level and
 * path mode, each with a getter and setter. It extends its handle interface and ISimpleItem.
 */
package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;

/*
 * This interface defines an extension of the ProjectItem model.  To add new attributes
 * or operations, add them here and in the corresponding implementation class.
 */
public interface IProjectItem extends IProjectItemHandle, ISimpleItem {
	/**
	 * Looked up once from the registry, keyed by the ProjectItem class name in PdpPackage and the
	 * shared "com.ibm.teampdp.metadata" namespace.
	 */
	public static final IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE
			.getItemType(PdpPackage.eINSTANCE.getProjectItem().getName(),
					"com.ibm.teampdp.metadata");
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public abstract String getLocation();

	public abstract void setLocation(String value);

	public abstract String getName();

	public abstract void setName(String value);

	/**
	 * Organization, level and path mode are raw ints, and this interface places no range on them.
	 */
	public abstract int getOrganization();

	public abstract void setOrganization(int value);

	public abstract String getRequires();

	public abstract void setRequires(String value);

	public abstract String getLayer();

	public abstract void setLayer(String value);

	public abstract int getLevel();

	public abstract void setLevel(int value);

	public abstract String getDomains();

	public abstract void setDomains(String value);

	public abstract int getPathMode();

	public abstract void setPathMode(int value);
}
