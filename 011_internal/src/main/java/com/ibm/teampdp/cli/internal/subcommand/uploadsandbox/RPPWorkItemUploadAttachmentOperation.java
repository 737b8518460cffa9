/*
 * Attaches one file to a work item through the work item client of the item's repository: the
 * constructor fixes file, content type, encoding and attachment name, run uploads, and getResult
 * tells afterwards whether the upload went through.
 */
package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.client.IWorkItemClient;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.teampdp.cli.internal.subcommand.IRPPzDSLangDefWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Attaches a file to a work item; a failure is reported on the writer and leaves the result false.
 */
public class RPPWorkItemUploadAttachmentOperation {
	private final String fPath;
	private final String fContentType;
	private final String fEncoding;
	private final String fName;
	private final IRPPzDSLangDefWriter fStdErr;
	/**
	 * Stays false until run finishes an upload; a failed run, or none, leaves it false.
	 */
	private boolean fResult = false;

	public RPPWorkItemUploadAttachmentOperation(String path, String contentType, String encoding, String name, IRPPzDSLangDefWriter stdErr) {
		fPath = path;
		fContentType = contentType;
		fEncoding = encoding;
		fName = name;
		fStdErr = stdErr;
	}

	public void run(IWorkItem workItem, IProgressMonitor monitor) {
		// The client library comes from the repository the work item was fetched from, so the
		// item's origin must be a team repository.
		IWorkItemClient workItemClient = (IWorkItemClient) ((ITeamRepository) workItem.getOrigin()).getClientLibrary(IWorkItemClient.class);
		try (InputStream in = new FileInputStream(fPath)) {
			workItemClient.addAttachment(workItem, fName, fContentType, fEncoding, in, monitor);
			fResult = true;
		} catch (IOException | TeamRepositoryException e) {
			fStdErr.println("Cannot attach " + fPath + " to work item " + workItem.getId(), e);
		}
	}

	public boolean getResult() {
		return fResult;
	}
}
