/*
 * Shows details for generated file problems by testing the problem object's type in order. An
 * Exception contributes its message alone. A PDPGeneratedPairProblem, PDPGeneratedFileSyncProblem
 * or PDPGeneratedFileReadOnlyPatternProblem each supplies a set of paths that getFiles turns into
 * IFiles. Each of those three branches writes its own count message, links at most _NB_DISPLAY
 * files and, past that limit, adds a hyperlink whose Runnable gives the full list to showAllFiles.
 * Any other problem object leaves the buffer unchanged.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.client.Messages;
import com.ibm.teampdp.advisor.client.problem.PDPGeneratedFileReadOnlyPatternProblem;
import com.ibm.teampdp.advisor.client.problem.PDPGeneratedFileSyncProblem;
import com.ibm.teampdp.advisor.client.problem.PDPGeneratedPairProblem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Show details for PDP validate problems.
 * 
 */
public class PDPGeneratedFileConsistencyDetailProvider extends AbstractFileAdvisorDetailProvider {
	
	public static final String copyright =
			"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

	// Limit size of list display.
	private static final int _NB_DISPLAY = 10;
	
	/** Convert paths to files.
	 * @param filePaths paths of files

	 * @return List of files
	 */
	private static List<IFile> getFiles(Set<IPath> filePaths) {
		// Files keep the set's iteration order, which decides which ones fall within the first
		// _NB_DISPLAY links.
		List<IFile> files = new ArrayList<IFile>(filePaths.size());
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		for (IPath filePath : filePaths) {
			// A path with no resource yields a null entry from findMember, and a folder or project
			// there makes the cast throw ClassCastException.
			files.add((IFile) root.findMember(filePath));
		}
		return files;
	}	

	public PDPGeneratedFileConsistencyDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	@Override
	protected void appendProblem(IAdvisorInfo advisorInfo, StringBuffer buffer, IProgressMonitor monitor) {
		// Exceptions are tested before the problem types; getMessage may return null, which
		// StringBuffer.append writes as the text "null".
		if (advisorInfo.getProblemObject() instanceof Exception) {
			Exception exception = (Exception)advisorInfo.getProblemObject();
			buffer.append(exception.getMessage());
		} else if (advisorInfo.getProblemObject() instanceof PDPGeneratedPairProblem) {
			PDPGeneratedPairProblem problemObject = (PDPGeneratedPairProblem)advisorInfo.getProblemObject();
			final List<IFile> missingFiles = getFiles(problemObject.getMissingPaths());
			
			// The count covers all missing paths, while at most _NB_DISPLAY of them are linked
			// below.
			int nbMissing = missingFiles.size();
			final String[] detailArray = {Integer.toString(nbMissing)};
			buffer.append(Messages.getString(Messages.GeneratedPairDetail, detailArray));

			// Display missing file names
			for (int i=0; i < _NB_DISPLAY && i < missingFiles.size(); ++i) {
				final IFile missingFile = missingFiles.get(i);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				appendFileLink(buffer, missingFile);
			}
			
			// If more missing files than NB_DISPLAY, link to launch views
			if (nbMissing > _NB_DISPLAY) {
				// With 25 missing files, ten are linked and the link text receives "15".
				final String[] moreArray = {Integer.toString(nbMissing - _NB_DISPLAY)};
				String linkText = Messages.getString(Messages.MoreDetail, moreArray);
				String tooltipText = Messages.getString(Messages.GeneratedPairFilesView);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				// The Runnable captures the complete list rather than the linked subset, so
				// showAllFiles receives every missing file.
				Runnable runnable = new Runnable() {
					public void run() {
						showAllFiles(missingFiles);
					}
				};			
				appendHyperlink(linkText, tooltipText, buffer, runnable);
			}
			
		} else if (advisorInfo.getProblemObject() instanceof PDPGeneratedFileSyncProblem) {
			PDPGeneratedFileSyncProblem problemObject = (PDPGeneratedFileSyncProblem)advisorInfo.getProblemObject();
			// Same layout as the pair branch, but over the out-of-sync paths with their own detail
			// and tooltip messages.
			final List<IFile> outOfSyncFiles = getFiles(problemObject.getOutOfSyncPaths());
			
			int nbOutOfSync = outOfSyncFiles.size();
			final String[] detailArray = {Integer.toString(nbOutOfSync)};
			buffer.append(Messages.getString(Messages.GeneratedFileSyncDetail, detailArray));

			// Display out of sync file names
			for (int i=0; i < _NB_DISPLAY && i < outOfSyncFiles.size(); ++i) {
				final IFile outOfSyncFile = outOfSyncFiles.get(i);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				appendFileLink(buffer, outOfSyncFile);
			}
			
			// If more out of sync files than NB_DISPLAY, link to launch views
			if (nbOutOfSync > _NB_DISPLAY) {
				final String[] moreArray = {Integer.toString(nbOutOfSync - _NB_DISPLAY)};
				String linkText = Messages.getString(Messages.MoreDetail, moreArray);
				String tooltipText = Messages.getString(Messages.GeneratedFileSyncFilesView);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				Runnable runnable = new Runnable() {
					public void run() {
						showAllFiles(outOfSyncFiles);
					}
				};			
				appendHyperlink(linkText, tooltipText, buffer, runnable);
			}
			
		} else if (advisorInfo.getProblemObject() instanceof PDPGeneratedFileReadOnlyPatternProblem) {
			PDPGeneratedFileReadOnlyPatternProblem problemObject = (PDPGeneratedFileReadOnlyPatternProblem)advisorInfo.getProblemObject();
			// Same layout again, using the read-only pattern paths.
			final List<IFile> readOnlyPatternFiles = getFiles(problemObject.getReadOnlyPatternPaths());
			
			int nbReadOnlyPattern = readOnlyPatternFiles.size();
			final String[] detailArray = {Integer.toString(nbReadOnlyPattern)};
			// Each branch has its own detail message key but shares MoreDetail for the link text.
			buffer.append(Messages.getString(Messages.GeneratedFileReadOnlyPatternDetail, detailArray));

			// Display read-only pattern file names
			for (int i=0; i < _NB_DISPLAY && i < readOnlyPatternFiles.size(); ++i) {
				final IFile readOnlyPatternFile = readOnlyPatternFiles.get(i);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				appendFileLink(buffer, readOnlyPatternFile);
			}
			
			// If more read-only pattern files than NB_DISPLAY, link to launch views
			if (nbReadOnlyPattern > _NB_DISPLAY) {
				final String[] moreArray = {Integer.toString(nbReadOnlyPattern - _NB_DISPLAY)};
				String linkText = Messages.getString(Messages.MoreDetail, moreArray);
				String tooltipText = Messages.getString(Messages.GeneratedFileReadOnlyPatternFilesView);
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				Runnable runnable = new Runnable() {
					public void run() {
						showAllFiles(readOnlyPatternFiles);
					}
				};			
				appendHyperlink(linkText, tooltipText, buffer, runnable);
			}
			
		}
	}
}
