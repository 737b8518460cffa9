// Stand-in for the team platform's REST service marker: a service the server reaches over HTTP at a path named after its interface.
package com.ibm.team.repository.common.transport;

public interface ITeamRestService {
}
