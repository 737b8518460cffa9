/*
 * Shows a multiple-generated problem as a message carrying the number of change sets, followed by
 * each change set's comment on its own indented line. Only a PacMultipleGeneratedProblem is
 * rendered. An exception or any other problem object leaves the buffer unchanged. Every change set
 * is listed, with no cap and no show-all hyperlink.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.teampdp.advisor.pac.client.Messages;
import com.ibm.teampdp.advisor.pac.client.PacMultipleGeneratedProblem;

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
 * Multiple generated modification Advisor detail provider.
 *
 */
public class PacMultipleGeneratedDetailProvider extends AbstractFileAdvisorDetailProvider {
	
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n5725-H03\n(C) Copyright Northwind Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	private static final int _NB_DISPLAY = 10;

	/**
	 * @param filePaths
	 *            Set<IPath>
	 * @return List<IFile>
	 */
	private static List<IFile> getFiles(Set<IPath> filePaths) {

		List<IFile> files = new ArrayList<IFile>(filePaths.size());
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

		for (IPath filePath : filePaths) {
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
	public PacMultipleGeneratedDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	/**
	 * append problem.
	 */
	@Override
	protected void appendProblem(IAdvisorInfo advisorInfo, StringBuffer buffer, IProgressMonitor monitor) {
		
		if (advisorInfo.getProblemObject() instanceof PacMultipleGeneratedProblem) {
			PacMultipleGeneratedProblem problemObject = (PacMultipleGeneratedProblem) advisorInfo.getProblemObject();
			
			List<IChangeSet> changeSets = problemObject.getChangeSets();
			
			// The count in the message always matches the number of comment lines written below,
			// because the loop prints every change set.
			int nbChangeSet = changeSets.size();
			
			String[] changeSetArray = {Integer.toString(nbChangeSet)};
			buffer.append(Messages.getString(Messages.MultipleGeneratedDetail,changeSetArray));
			
			// Lines follow the order of the list returned by getChangeSets.
			for (IChangeSet changeSet : changeSets) {
				buffer.append("<br>&nbsp;&nbsp;");
				// The comment is appended as returned, so a change set whose comment is empty
				// gives an empty indented line.
				buffer.append(changeSet.getComment());
			}
		}
		
	} // end appendProblem

}// end PacMultipleGeneratedDetailProvider
