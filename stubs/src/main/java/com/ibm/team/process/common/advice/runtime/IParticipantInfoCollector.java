// Stand-in for the team platform's collector of what participants report.
package com.ibm.team.process.common.advice.runtime;

public interface IParticipantInfoCollector {
}
