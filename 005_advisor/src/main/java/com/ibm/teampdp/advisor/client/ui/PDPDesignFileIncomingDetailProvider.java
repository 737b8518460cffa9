/*
 * Shows the incoming design file problem. getFiles turns each workspace path in the problem object
 * into an IFile through the workspace root. appendProblem writes a count message, links at most
 * _NB_DISPLAY of those files and, past that limit, adds a hyperlink whose Runnable hands the full
 * list to showAllFiles. Problem objects of any other type leave the buffer unchanged.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.client.Messages;
import com.ibm.teampdp.advisor.client.problem.PDPDesignFileIncomingProblem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Display PDP design file incoming problem detail information with links to incoming files.
 * 
 */
public class PDPDesignFileIncomingDetailProvider extends AbstractFileAdvisorDetailProvider {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

	// Limit size of list display.
	private static final int _NB_DISPLAY = 10;
	
	/** Convert paths to files.
	 * @param incomingPaths paths of files

	 * @return List of files
	 */
	private static List<IFile> getFiles(Set<IPath> incomingPaths) {
		// The list follows the set's iteration order, and that order decides which files fall
		// within the first _NB_DISPLAY links.
		List<IFile> files = new ArrayList<IFile>(incomingPaths.size());
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		for (IPath filePath : incomingPaths) {
			// findMember returns null when no resource exists at the path, and that null is added
			// as is; a folder or project at the path makes the IFile cast throw
			// ClassCastException.
			files.add((IFile) root.findMember(filePath));
		}
		return files;
	}	

	public PDPDesignFileIncomingDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	@Override	
	protected void appendProblem(IAdvisorInfo advisorInfo, StringBuffer buffer, IProgressMonitor monitor) {
		if (advisorInfo.getProblemObject() instanceof PDPDesignFileIncomingProblem) {
			PDPDesignFileIncomingProblem problemObject = (PDPDesignFileIncomingProblem)advisorInfo.getProblemObject();
			final List<IFile> designFiles = getFiles(problemObject.getIncomingPaths());
			
			// The count covers every path, not only the linked ones, so the message may announce
			// more files than are listed.
			int nbDesignFiles = designFiles.size();
			final String[] detailArray = {Integer.toString(nbDesignFiles)};
			buffer.append(Messages.getString(Messages.DesignFileIncomingDetail, detailArray));

			// Display file names
			for (int i=0; i < _NB_DISPLAY && i < designFiles.size(); ++i) {
				final IFile designFile = designFiles.get(i);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				appendFileLink(buffer, designFile);
			}
			
			// If more than NB_DISPLAY, link to launch views
			if (nbDesignFiles > _NB_DISPLAY) {
				// With 13 files this passes "3", the number left out of the links.
				final String[] moreArray = {Integer.toString(nbDesignFiles - _NB_DISPLAY)};
				String linkText = Messages.getString(Messages.MoreDetail, moreArray);
				String tooltipText = Messages.getString(Messages.DesignFileIncomingView);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				Runnable runnable = new Runnable() {
					public void run() {
						showAllFiles(designFiles);
					}
				};			
				appendHyperlink(linkText, tooltipText, buffer, runnable);
			}
		}
	}
}
