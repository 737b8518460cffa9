/*
 * Builds the detail text shown for an advisor problem, as markup with line breaks, file links and
 * a hyperlink. When the problem object is an exception, only its message is appended. When it is a
 * PacOverrideProblem, a summary with the number of conflicting files and a label comes first. Up
 * to ten file links follow, each tagged with the upper project and lower projects recorded for
 * that file. When there are more than ten, a final link hands the full list to showAllFiles.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.pac.client.Messages;
import com.ibm.teampdp.advisor.pac.client.PacOverrideProblem;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;

public class PacOverrideDetailProvider extends AbstractFileAdvisorDetailProvider {

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
    public static final int _NB_DISPLAY = 5;

	public PacOverrideDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	/**
	 * Populate here the detail text. 
	 */
	protected void appendProblem(IAdvisorInfo advisorInfo, StringBuffer buffer, IProgressMonitor monitor) {
		final List<IFile> conflictingFiles;
		
		// Any other problem object type leaves the buffer untouched.
		if (advisorInfo.getProblemObject() instanceof Exception) {
		  Exception ex = (Exception) advisorInfo.getProblemObject();
	      buffer.append(ex.getMessage());
		}
		else if (advisorInfo.getProblemObject() instanceof PacOverrideProblem) {
			PacOverrideProblem problemObject = (PacOverrideProblem) advisorInfo.getProblemObject();
			// Generic label, replaced by the class label of the problem's EObject when one is
			// present.
			String label = Messages.getString(Messages.OverrideDesignArtifacts);
			if (problemObject.getEObject() != null) {
				label = PTLabelFactory.getClassLabel(problemObject.getEObject());
			}
			conflictingFiles = problemObject.getConflictingFiles();
			final int nbRedefinitions = problemObject.getConflictingFiles().size();
			// Display the details 
			String[] detailArguments = { Integer.toString(nbRedefinitions), label };
			buffer.append(Messages.getString(Messages.OverrideDetail, detailArguments));
								
			// Caps the inline list; for 13 conflicting files, 10 are listed and the link below
			// reports 3 more.
			int nbMaxRedefinitions = 10;
			for (int i = 0; i < nbMaxRedefinitions && i < conflictingFiles.size(); i++) {
				IFile file = conflictingFiles.get(i);
				buffer.append("<br>&nbsp;&nbsp;");
				appendFileLink(buffer, file);
				// Both project maps are keyed by file, and a missing entry means nothing is
				// appended for that side.
				String upperProject = problemObject.getUpperProjects().get(file);
				if (upperProject != null) {
					buffer.append(" ").append(Messages.getString(Messages.ExistInUpper, new String[] {upperProject}));
				}
				List<String> lowerProjects = problemObject.getLowerProjects().get(file);
				if (lowerProjects != null && lowerProjects.size() > 0) {
					// A null builder marks the first name, so separators fall only between names:
					// ["A","B"] gives "A, B".
					StringBuilder sb = null;
					for (String lowerProject : lowerProjects) {
						if (sb == null) {
							sb = new StringBuilder();
						} else
							sb.append(", ");
						sb.append(lowerProject);
					}
					buffer.append(" ").append(Messages.getString(Messages.ExistInLower, new String[] {sb.toString()}));	
				}
			}
			
			if (nbRedefinitions > nbMaxRedefinitions) {
				String linkText = Messages.getString(Messages.MoreDetail, new String[] { Integer.toString(nbRedefinitions - nbMaxRedefinitions) });
				String tooltip = Messages.getString(Messages.OverrideFilesView, new String[]{label});

				buffer.append("<br>&nbsp;&nbsp;");
				
				// The link runs showAllFiles with the whole captured list, not just the ten shown.
				Runnable runnable = new Runnable() {
				    @Override
					public void run() {
					   showAllFiles(conflictingFiles);
				    }
				};
				appendHyperlink(linkText, tooltip, buffer, runnable);
			}
		}
	}

	
}
