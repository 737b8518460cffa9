// Stand-in for the work item component's client library.
package com.ibm.team.workitem.client;

import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

public interface IWorkItemClient {
	/** The work item with that number, or null. */
	IWorkItem findWorkItemById(int id, String profile, IProgressMonitor monitor) throws TeamRepositoryException;

	/** Stores the content read from the stream as an attachment of the work item. */
	void addAttachment(IWorkItemHandle workItem, String name, String contentType, String encoding, InputStream content, IProgressMonitor monitor) throws TeamRepositoryException;
}
