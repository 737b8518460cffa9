/*
 * Creates the detail provider for generated file consistency problems, wrapping each IAdvisorInfo
 * element in a PDPGeneratedFileConsistencyDetailProvider.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;

public class PDPGeneratedFileConsistencyProviderFactory implements IDetailProviderFactory {
	
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n" + 
		"5725-H03\n" + 
		"(C) Copyright Example Vendor 2015.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - " + 
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
		"Contract with Example Vendor."; //$NON-NLS-1$
	
	public AdviceElementDetailProvider getDetailProvider(Object element) {
		// Any element that is not an IAdvisorInfo, including null, yields null instead of a
		// provider.
		if (element instanceof IAdvisorInfo) {
			return new PDPGeneratedFileConsistencyDetailProvider((IAdvisorInfo) element);
		} else {
			return null;
		}
	}
}
