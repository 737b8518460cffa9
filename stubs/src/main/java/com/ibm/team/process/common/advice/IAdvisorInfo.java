// Stand-in for the team platform's problem reported by an operation advisor; the problem object stays on the side that made it.
package com.ibm.team.process.common.advice;

public interface IAdvisorInfo extends IReportInfo {
	Object getProblemObject();

	void setProblemObject(Object problemObject);
}
