/*
 * Supplies the advice view with an unresolved links detail provider whenever the element it is
 * asked about is an advisor info.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;

/**
 * PDPUnresolvedLinksProviderFactory
 * 
 * Creates {@link PDPUnresolvedLinksDetailProvider}s for advisor infos.
 */
public class PDPUnresolvedLinksProviderFactory implements IDetailProviderFactory {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public AdviceElementDetailProvider getDetailProvider(Object element) {
		if(element instanceof IAdvisorInfo) {
			return new PDPUnresolvedLinksDetailProvider((IAdvisorInfo)element);
		}
		// Elements that are not advisor infos get null, meaning no detail provider.
		return null;
	}

}
