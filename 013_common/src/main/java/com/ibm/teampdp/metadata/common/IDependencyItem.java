package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;

/*
 * This interface defines an extension of the DependencyItem model.  To add new
 * attributes or operations, add them here and in the corresponding
 * implementation class.
 */
public interface IDependencyItem extends IDependencyItemHandle, ISimpleItem {
	/**
	 * Registered under the same namespace as the other item types; the name comes from the model's
	 * DependencyItem class, so both must stay in step.
	 */
	public static final IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE
			.getItemType(PdpPackage.eINSTANCE.getDependencyItem().getName(),
					"com.ibm.teampdp.metadata");
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public abstract String getProject();

	public abstract void setProject(String value);

	public abstract String getPkg();

	public abstract void setPkg(String value);

	public abstract String getMetaType();

	public abstract void setMetaType(String value);

	/**
	 * Relation type and cardinality are plain ints with no range checks at this level.
	 */
	public abstract int getRelationType();

	public abstract void setRelationType(int value);

	public abstract int getCardinality();

	public abstract void setCardinality(int value);
}
