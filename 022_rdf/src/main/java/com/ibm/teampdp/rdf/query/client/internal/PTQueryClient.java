/*
 * A client library that forwards both query calls to the server's IQueryService. Each call is
 * wrapped in callCancelableService, so the caller's progress monitor can cancel it. The service
 * interface is looked up from the context on every call, and each result is cast to the String of
 * result XML.
 */
package com.ibm.teampdp.rdf.query.client.internal;

import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.client.util.IClientLibraryContext.IServiceRunnable;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client library calling the server's query service.
 */
public class PTQueryClient extends EventSource implements IQueryClient {

	/**
	 * Set once from the context that PTQueryClientFactory passes to createClientLibrary.
	 */
	private IClientLibraryContext _context;

	public PTQueryClient(IClientLibraryContext context) {
		_context = context;
	}

	private IQueryService getQueryService() {
		// Looked up on every call rather than kept in a field.
		return (IQueryService) _context.getServiceInterface(IQueryService.class);
	}

	@Override
	public String runQuery(final String[] streamURLs, final String sparql, IProgressMonitor monitor) throws TeamRepositoryException {
		// The monitor passed to runQuery goes to callCancelableService. The run method's own
		// monitor parameter shadows it and is not used.
		return (String) _context.callCancelableService(new IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				// The service's return value is cast to String by the caller, so any other type
				// would throw ClassCastException.
				return getQueryService().runQuery(streamURLs, sparql);
			}
		}, monitor);
	}

	@Override
	public String runDynamicQuery(final String[] streamURLs, final String sparql, final String xmlResource, final String xmlContent,
			IProgressMonitor monitor) throws TeamRepositoryException {
		return (String) _context.callCancelableService(new IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				return getQueryService().runDynamicQuery(streamURLs, sparql, xmlResource, xmlContent);
			}
		}, monitor);
	}
}
