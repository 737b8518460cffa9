/*
 * Lists the paths that an obsolete-generation problem reports. getFiles turns each path in the
 * problem's set into the workspace member at that path. appendProblem then writes the count, links
 * the first _NB_DISPLAY files, and adds a show-all hyperlink when more remain. An exception
 * problem object shows only its message, and any other object adds nothing.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.pac.client.Messages;
import com.ibm.teampdp.advisor.pac.client.PacObsoleteGenerationProblem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Detail provider listing the obsolete generation paths of an obsolete generation problem.
 * 
 */
public class PacObsoleteGenerationDetailProvider extends AbstractFileAdvisorDetailProvider {

	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n5725-H03\n(C) Copyright Northwind Ltd. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Cap on the number of file links written inline; any files beyond it are reached through the
	 * show-all hyperlink.
	 */
	private static final int _NB_DISPLAY = 10;

	/**
	 * @param filePaths
	 *            Set<IPath>
	 * @return List<IFile>
	 */
	private static List<IFile> getFiles(Set<IPath> filePaths) {

		// Sized to the set. The entries follow the set's iteration order, so that order decides
		// which files appear among the inline links.
		List<IFile> files = new ArrayList<IFile>(filePaths.size());
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

		for (IPath filePath : filePaths) {
			// findMember resolves a workspace-relative full path and returns null when no resource
			// exists there; that value is added to the list as it is.
			IResource resource = root.findMember(filePath);
			files.add((IFile) resource);
		}

		return files;
	}// end getFiles()

	/**
	 * Constructor
	 * 
	 * @param element
	 */
	public PacObsoleteGenerationDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	/**
	 * Append detail provider information to String buffer
	 */
	@Override
	protected void appendProblem(IAdvisorInfo advisorInfo, StringBuffer buffer, IProgressMonitor monitor) {
		if (advisorInfo.getProblemObject() instanceof Exception) {
			Exception exception = (Exception) advisorInfo.getProblemObject();
			// StringBuffer.append writes "null" when the exception has no message.
			buffer.append(exception.getMessage());
		} else if (advisorInfo.getProblemObject() instanceof PacObsoleteGenerationProblem) {
			PacObsoleteGenerationProblem problemObject = (PacObsoleteGenerationProblem) advisorInfo.getProblemObject();

			// Despite its name, this list holds the problem's obsolete generation paths resolved
			// to files.
			List<IFile> missingFiles = getFiles(problemObject.getObsoleteGenerationPaths());

			final int nbMissing = missingFiles.size();

			String[] missingArray = {Integer.toString(nbMissing)};

			buffer.append(Messages.getString(Messages.ObsoleteGenerationDetail,missingArray));

			for (int i=0;i<_NB_DISPLAY && i<missingFiles.size();i++) {

				IFile missingFile = missingFiles.get(i);
				buffer.append("<br>&nbsp;&nbsp;");
				appendFileLink(buffer, missingFile);
			}
			// Example: 15 obsolete paths give ten links and a hyperlink for the 5 others; exactly
			// 10 give no hyperlink.
			if (nbMissing > _NB_DISPLAY) {
				String[] moreArray = {Integer.toString(nbMissing - _NB_DISPLAY)};
				final String text = Messages.getString(Messages.MoreDetail,moreArray);

				String tooltip = Messages.getString(Messages.ObsoleteGenerationFilesView);

				buffer.append("<br>&nbsp;&nbsp;");

				final Runnable runnable = new Runnable() {
					// Runs only when the hyperlink is clicked, and shows the whole list, including
					// the files already linked above.
					public void run() {
						showAllFiles(missingFiles);
					}
				};
				appendHyperlink(text, tooltip, buffer, runnable);
			}// if too many others
		} // if problem
	} // end appendProblem
}// end PacObsoleteGenerationDetailProvider
