// Stand-in for the team server's base of raw (HTTP) services: the server hands each request to the service's perform_ method.
package com.ibm.team.repository.service;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class TeamRawService extends AbstractService {
	/** A service that does not answer POST refuses it. */
	public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
	}
}
