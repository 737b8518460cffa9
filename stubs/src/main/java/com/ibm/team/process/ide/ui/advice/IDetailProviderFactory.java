// Stand-in for the team client's factory of the detail shown for an advice element, registered per problem type.
package com.ibm.team.process.ide.ui.advice;

public interface IDetailProviderFactory {
	AdviceElementDetailProvider getDetailProvider(Object element);
}
