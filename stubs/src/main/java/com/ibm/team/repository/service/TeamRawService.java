// Stand-in for the team server's base of raw (HTTP) services.
package com.ibm.team.repository.service;

public abstract class TeamRawService extends AbstractService {
}
