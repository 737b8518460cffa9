/*
 * Supplies the multiple-generated detail provider to the advisor UI. An IAdvisorInfo gets a new
 * PacMultipleGeneratedDetailProvider; any other element, null included, gets null.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;

/**
 * PacMultipleGeneratedDetailProviderFactory
 * 
 */
public class PacMultipleGeneratedDetailProviderFactory implements IDetailProviderFactory {

	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n5725-H03\n(C) Copyright Northwind Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	public AdviceElementDetailProvider getDetailProvider(Object element) {
		if (element instanceof IAdvisorInfo) {
			// A new provider is built on each call and none is cached.
			return new PacMultipleGeneratedDetailProvider((IAdvisorInfo) element);
		}
		return null;
	}// end getDetailProvider()

}// end PacMultipleGeneratedDetailProviderFactory
