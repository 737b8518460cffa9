// Stand-in for the team platform's report of an advisor or participant: a summary, a description, the problem type id and XML data.
package com.ibm.team.process.common.advice;

public interface IReportInfo {
	String getSummary();

	String getDescription();

	/** The id of the problem type, which the client maps to its detail providers and resolutions. */
	String getType();

	/** Data that travels with the report from the server to the client; "" when none was set. */
	String getData();

	void setData(String data);
}
