/*
 * Renders the advice detail for reconciliation warnings. It turns the problem's warning paths into
 * workspace files, lists the first ten as links that open each file, and adds a "more" link that
 * shows every file in the inherited selection dialog. If the problem object is an exception
 * instead, only the exception's message is shown.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.client.Messages;
import com.ibm.teampdp.advisor.client.problem.PDPReconciliationWarningProblem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * PDPReconciliationWarningDetailProvider
 *
 * Shows the files with reconciliation warnings of an advisor problem.
 */
public class PDPReconciliationWarningDetailProvider extends AbstractFileAdvisorDetailProvider {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private static final int _NB_DISPLAY = 10;

	/**
	 * Resolves each path against the workspace root, keeping the set's iteration order. Each path
	 * is expected to name a file, since every member found is cast to IFile.
	 */
	private static List<IFile> getFiles(Set<IPath> filePaths) {
		List<IFile> files = new ArrayList<IFile>(filePaths.size());
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		Iterator<IPath> filePathsIterator = filePaths.iterator();
		while (filePathsIterator.hasNext()) {
			IPath filePath = filePathsIterator.next();
			files.add((IFile) root.findMember(filePath));
		}
		
		return files;
	}


	public PDPReconciliationWarningDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	@Override
	protected void appendProblem(IAdvisorInfo element, StringBuffer content, IProgressMonitor monitor) {

		// An exception in place of a problem is reported by its message alone, with no file list.
		if (element.getProblemObject() instanceof Exception) {
			Exception e = (Exception) element.getProblemObject();
			content.append(e.getMessage());
		}
		else if (element.getProblemObject() instanceof PDPReconciliationWarningProblem) {
			
			PDPReconciliationWarningProblem problem = (PDPReconciliationWarningProblem)element.getProblemObject();
			final List<IFile> reconciliationWarningFiles = getFiles(problem.getReconciliationWarningPaths()) ;
				
			int nbRecWar = reconciliationWarningFiles.size();
			
				// The header always carries the full count, even when the set of paths is empty,
				// because nothing guards this branch on size.
				String displays[] = { Integer.toString(nbRecWar) };
				content.append(Messages.getString(Messages.ReconciliationWarningDetail,
						displays));
				// The loop stops at ten links or at the end of the list, whichever comes first.
				for (int i = 0; i < _NB_DISPLAY
						&& i < reconciliationWarningFiles.size(); i++) {

					IFile recWarFile = reconciliationWarningFiles.get(i);
					content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
					appendFileLink(content, recWarFile);
				}

				// With 13 files, ten are listed and the "more" link reads with 13 - 10 = 3.
				// Clicking it passes the whole list of 13, shown files included, to the selection
				// dialog.
				if (nbRecWar > _NB_DISPLAY) {
					String[] moreDisplays = { String.valueOf(nbRecWar
							- _NB_DISPLAY) };
					String moreMessage = Messages.getString(
							Messages.MoreDetail, moreDisplays);
					String title = Messages
							.getString(Messages.ReconciliationWarningFilesView);
					content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
					Runnable showAll = new Runnable() {
						@Override
						public void run() {
							showAllFiles(reconciliationWarningFiles);
						}
					};
					appendHyperlink(moreMessage, title, content, showAll);
				}
			

		}
	}
	

	
}
