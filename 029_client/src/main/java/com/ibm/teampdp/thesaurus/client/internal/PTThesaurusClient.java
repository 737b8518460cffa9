/*
 * Implements the thesaurus client by forwarding each call to the server-side thesaurus service
 * through the client library context. Both public methods wrap the service call in a runnable
 * passed to callCancelableService, so the context runs it with the caller's progress monitor. The
 * read returns the service's string, while the write returns null, which is ignored.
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
	/**
	 * Context supplied at construction; every helper below dereferences it, so a null context
	 * fails on first use.
	 */
	private IClientLibraryContext _context;
	
	public PTThesaurusClient(IClientLibraryContext context)
	{
		_context = context;
	}
	
	protected IClientLibraryContext getContext() {
		return _context;
	}
	
    protected ITeamRepository getRepository() 
    {
        return _context.teamRepository();
    }

    protected <T>T getService(Class<T> clazz) 
    {
        return (T) getContext().getServiceInterface(clazz);
    }

    protected Object callCancelableService(IProgressMonitor monitor, IServiceRunnable runnable) throws TeamRepositoryException 
    {
        return getContext().callCancelableService(runnable, monitor);
    }	
    
    @Override
	public String getThesaurusContent(final String projectAreaItemId, IProgressMonitor monitor) throws TeamRepositoryException
	{
    	return (String) callCancelableService(monitor, new IServiceRunnable() {
            public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
            	// The service is looked up on each run rather than cached, and the project id
            	// comes from the captured final parameter.
            	return getService(IThesaurusService.class).getThesaurusContent(projectAreaItemId);
            }
        });
	}

	@Override
	public void setThesaurusContent(final String projectAreaItemId, final String xmlContent, IProgressMonitor monitor) throws TeamRepositoryException
	{
        callCancelableService(monitor, new IServiceRunnable() {
            public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
            	getService(IThesaurusService.class).setThesaurusContent(projectAreaItemId, xmlContent);
                // The runnable must return an Object, so the void write returns null.
                return null;
            }
        });
		
	}

}
