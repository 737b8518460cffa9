/*
 * Implements the thesaurus client by wrapping each call to IThesaurusService in an
 * IServiceRunnable, which runs through the library context's cancelable call with the caller's
 * monitor. The context, given at construction, is the only state. The service interface is looked
 * up from that context inside each runnable, and results come back as Object, which the calling
 * methods cast to String.
 */
package com.ibm.teampdp.thesaurus.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.client.util.IClientLibraryContext.IServiceRunnable;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.thesaurus.client.IThesaurusClient;
import com.ibm.teampdp.thesaurus.common.IThesaurusService;

import org.eclipse.core.runtime.IProgressMonitor;

public class PTThesaurusClient extends EventSource implements IThesaurusClient
{

	private IClientLibraryContext _context;
	
	public PTThesaurusClient(IClientLibraryContext context) 
	{
		_context = context;
	}

	protected IClientLibraryContext getContext() {
		return _context;
	}
	
	protected ITeamRepository getRepository() {
		return _context.teamRepository();
	}
	
	/**
	 * The cast is unchecked: it relies on the context returning an implementation of the requested
	 * interface.
	 */
	protected <T> T getService(Class<T> clazz) {
		return (T) getContext().getServiceInterface(clazz);
	}

	/**
	 * Reorders the arguments to the context's runnable-then-monitor form. The returned value is
	 * whatever the runnable's run method returns.
	 */
	protected Object callCancelableService(IProgressMonitor monitor, IServiceRunnable serviceRunner) throws TeamRepositoryException {
		return getContext().callCancelableService(serviceRunner, monitor);
	}
		
	@Override
	public String getServerVersion(IProgressMonitor monitor) throws TeamRepositoryException 
	{
		return (String)callCancelableService(monitor, new IServiceRunnable() 
		{
			// This monitor parameter shadows the caller's one and is not used by the service call.
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException 
			{
				return getService(IThesaurusService.class).getServerVersion();
			}
		});
	}

	@Override
	public String getThesaurusContent(final String projectAreaItemId, IProgressMonitor monitor) throws TeamRepositoryException {
		// projectAreaItemId must be final so the anonymous runnable can capture it. The cast holds only
		// if the service returns a String or null.
		return (String)callCancelableService(monitor, new IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				return getService(IThesaurusService.class).getThesaurusContent(projectAreaItemId);
			}
		});
	}

	@Override
	public void setThesaurusContent(final String projectAreaItemId, final String xmlContent, IProgressMonitor monitor)
			throws TeamRepositoryException {
		callCancelableService(monitor, new IServiceRunnable() 
		{
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException 
			{
				getService(IThesaurusService.class).setThesaurusContent(projectAreaItemId, xmlContent);
				// The runnable must return an Object, so null is returned and the caller discards
				// it.
				return null;
			}
		});
	}

	public static final String copyright =
		"Licensed Materials - Property of Sample Vendor\n" +  //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Sample Vendor Co. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co."; //$NON-NLS-1$
}
