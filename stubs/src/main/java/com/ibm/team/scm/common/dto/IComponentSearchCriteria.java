// Stand-in for the team platform's component search criteria.
package com.ibm.team.scm.common.dto;

public interface IComponentSearchCriteria {
	interface IFactory {
		IComponentSearchCriteria newInstance();
	}

	IFactory FACTORY = () -> new IComponentSearchCriteria() {
		private String exactName;

		public IComponentSearchCriteria setExactName(String name) {
			exactName = name;
			return this;
		}

		public String getExactName() {
			return exactName;
		}
	};

	IComponentSearchCriteria setExactName(String name);

	String getExactName();
}
