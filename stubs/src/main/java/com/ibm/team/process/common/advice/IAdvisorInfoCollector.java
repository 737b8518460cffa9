// Stand-in for the team platform's collector of the problems an operation advisor reports.
package com.ibm.team.process.common.advice;

public interface IAdvisorInfoCollector {
	IAdvisorInfo createProblemInfo(String summary, String description, String type);

	void addInfo(IReportInfo info);
}
