/*
 * Builds the detail text shown for a creation advisor problem, writing HTML-style markup into the
 * buffer it is given. If the problem object is an exception, only its message is written. If it is
 * a PacCreationProblem, the text gives the number of rejected files and a label for what was being
 * created, then links up to ten of those files on indented lines. When more files remain, a
 * hyperlink reporting how many more is added; clicking it runs showAllFiles on the complete list.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.pac.client.Messages;
import com.ibm.teampdp.advisor.pac.client.PacCreationProblem;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Advisor detail provider Detail is the summarized creation of r2 artifact.
 */
public class PacCreationDetailProvider extends AbstractFileAdvisorDetailProvider {

	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n5725-H03\n(C) Copyright Northwind Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	public static final int _NB_DISPLAY = 5;

	/**
	 * Constructor.
	 * 
	 * @param element
	 *            The element to apply the detail provider to.
	 */
	public PacCreationDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	/**
	 * Problem objects that are neither an exception nor a PacCreationProblem leave the buffer
	 * unchanged.
	 */
	@Override
	protected void appendProblem(IAdvisorInfo advisorInfo, StringBuffer buffer, IProgressMonitor monitor) {
		if (advisorInfo.getProblemObject() instanceof Exception) {
			Exception exception = (Exception) advisorInfo.getProblemObject();
			// StringBuffer.append writes the text "null" when the exception has no message.
			buffer.append(exception.getMessage());
		} else if (advisorInfo.getProblemObject() instanceof PacCreationProblem) {
			PacCreationProblem problemObject = (PacCreationProblem) advisorInfo.getProblemObject();

			// The generic design-artifacts label is the fallback; it is replaced by the class
			// label of the problem's EObject whenever one is set.
			String eObjectLabel = Messages.getString(Messages.CreationDesignArtifacts);
			if (problemObject.getEObject() != null) {
				eObjectLabel = PTLabelFactory.getClassLabel(problemObject.getEObject());
			}
			// Kept final so the Runnable below can capture it; the hyperlink opens this whole
			// list, not only the files linked inline.
			final List<IFile> rejectedFiles = problemObject.getRejectedFiles();
			final int nbRejectedFiles = problemObject.getRejectedFiles().size();

			String[] detailArray = {Integer.toString(nbRejectedFiles),eObjectLabel};
			buffer.append(Messages.getString(Messages.CreationDetail,detailArray));

			// Example: 13 rejected files give ten links and a hyperlink for the 3 others; exactly
			// 10 give ten links and no hyperlink.
			int nbMaxRejectedFiles = 10;
			for (int i=0;i<nbMaxRejectedFiles && i<rejectedFiles.size();i++){

				IFile addedFile = rejectedFiles.get(i);
				buffer.append("<br>&nbsp;&nbsp;");
				appendFileLink(buffer, addedFile);
			}

			if (nbRejectedFiles > nbMaxRejectedFiles) {
					
				String[] moreArray = {Integer.toString(nbRejectedFiles - nbMaxRejectedFiles)};
				final String text = Messages.getString(Messages.MoreDetail,moreArray);
				
				String[] tooltipArray = {eObjectLabel};
				final String tooltip = Messages.getString(Messages.CreationFilesView,tooltipArray);

				buffer.append("<br>&nbsp;&nbsp;");

				final Runnable runnable = new Runnable() {
					public void run() {
						showAllFiles(rejectedFiles);
					}
				};
				appendHyperlink(text, tooltip, buffer, runnable);
			}// if too many rejected files
		} // if problem with rejected files
	} // end appendProblem
}
