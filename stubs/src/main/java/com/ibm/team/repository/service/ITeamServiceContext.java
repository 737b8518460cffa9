// Stand-in for the team server's context of the running service call: the calling user.
package com.ibm.team.repository.service;

public interface ITeamServiceContext {
	String getUserid();
}
