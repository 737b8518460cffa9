package com.ibm.teampdp.query.engine.service;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.team.repository.service.TeamRawService;

/**
 * Base of the REST services of the query engine: a POST request is handed to the subclass.
 */
public abstract class RppAbstractService extends TeamRawService {

	@Override
	public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Only POST is overridden here: it is passed to the subclass unchanged, with the same uri,
		// request and response.
		_perform_POST(uri, request, response);
	}

	/**
	 * Process a POST request.
	 */
	protected abstract void _perform_POST(String uri, HttpServletRequest request, HttpServletResponse response)
			throws IOException;
}
