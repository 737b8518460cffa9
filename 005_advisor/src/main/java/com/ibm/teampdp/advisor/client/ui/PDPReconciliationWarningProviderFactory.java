/*
 * Hands out a reconciliation warning detail provider that wraps the element when it is an advisor
 * info.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;

/**
 * PDPReconciliationWarningProviderFactory
 * 
 * Creates {@link PDPReconciliationWarningDetailProvider}s for advisor infos.
 */
public class PDPReconciliationWarningProviderFactory implements IDetailProviderFactory {

	public AdviceElementDetailProvider getDetailProvider(Object element) {
		if(element instanceof IAdvisorInfo) {
			return new PDPReconciliationWarningDetailProvider((IAdvisorInfo)element);
		}
		// Null means this factory has no provider for the element.
		return null;
	}

}
