/*
 * Defines the client-side contract for an artifact item in the repository. It has string
 * attributes for context, project, package, name, meta type, type, label and "more", each with a
 * getter and setter, plus a keyword list. It combines its handle interface with ISimpleItem, so
 * one object serves as both a reference and a full item.
 */
package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;

import java.util.List;

/*
 * This interface defines an extension of the ArtifactItem model.  To add new
 * attributes or operations, add them here and in the corresponding
 * implementation class.
 */
public interface IArtifactItem extends IArtifactItemHandle, ISimpleItem {
	/**
	 * Resolved once when the interface is initialised. It asks the item type registry for the
	 * ArtifactItem class name from PdpPackage in the "com.ibm.teampdp.metadata" namespace, the
	 * same namespace the project and dependency items use.
	 */
	public static final IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE
			.getItemType(PdpPackage.eINSTANCE.getArtifactItem().getName(),
					"com.ibm.teampdp.metadata");
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public abstract String getContext();

	public abstract void setContext(String value);

	public abstract String getProject();

	public abstract void setProject(String value);

	public abstract String getPkg();

	public abstract void setPkg(String value);

	public abstract String getName();

	public abstract void setName(String value);

	public abstract String getMetaType();

	public abstract void setMetaType(String value);

	public abstract String getType();

	public abstract void setType(String value);

	public abstract String getLabel();

	public abstract void setLabel(String value);

	/**
	 * No setter is declared for keywords. Each entry is an IStringArrayHelper rather than a bare
	 * String.
	 */
	public abstract List<IStringArrayHelper> getKeywords();

	public abstract String getMore();

	public abstract void setMore(String value);
}
