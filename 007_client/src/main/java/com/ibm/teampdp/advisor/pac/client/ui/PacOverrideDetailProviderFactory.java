/*
 * Lets the advice UI get a detail provider for an element: an IAdvisorInfo gets a new
 * PacOverrideDetailProvider and anything else gets null.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;

public class PacOverrideDetailProviderFactory implements IDetailProviderFactory {

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	@Override
	public AdviceElementDetailProvider getDetailProvider(Object element) {
		// A fresh provider is created on each call, wrapping the given advisor info.
		if (element instanceof IAdvisorInfo) {
			return new PacOverrideDetailProvider((IAdvisorInfo) element);
		}
		return null;
	}

}
