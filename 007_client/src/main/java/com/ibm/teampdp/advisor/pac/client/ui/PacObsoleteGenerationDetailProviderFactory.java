package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;

/**
 * Factory to get an obsolete generation detail provider for an advisor info.
 */
public class PacObsoleteGenerationDetailProviderFactory implements IDetailProviderFactory {

	/**
	 * Any other element, null included, gets no provider; the provider built reads the advisor
	 * info it is given.
	 */
	public AdviceElementDetailProvider getDetailProvider(Object element) {
		if (element instanceof IAdvisorInfo) {
			return new PacObsoleteGenerationDetailProvider((IAdvisorInfo) element);
		}
		return null;
	}

}
