package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.client.Messages;
import com.ibm.teampdp.advisor.client.problem.PDPProjectDiagramProblem;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;

import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * PDPProjectDiagramDetailProvider
 *
 * Shows the added, updated and deleted project diagram files of an advisor problem.
 */
public class PDPProjectDiagramDetailProvider extends AbstractFileAdvisorDetailProvider {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Upper bound on file links listed inline per section; any files past it are reached only
	 * through the "more" link, e.g. 14 files shows 10 links plus a link for the remaining 4.
	 */
	public static final int _NB_DISPLAY = 10;
	/**
	 * A {@link ListSelectionDialog} used to display the list of design files and allow the
	 * user to choose which ones to open.
	 */
	private static class PDPFileSelectionDialog extends ListSelectionDialog {
		/** Creates a new {@link PDPFileSelectionDialog} listing the given files. */
		public PDPFileSelectionDialog(Shell parent, List<IFile> files) {
			super(parent, files, new IStructuredContentProvider() {
				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				}

				public void dispose() {
				}

				public Object[] getElements(Object inputElement) {
					// The dialog's input is the file list handed to the constructor; any other
					// input yields an empty list rather than failing.
					if (inputElement instanceof List<?>) {
						return ((List<?>)inputElement).toArray();
					} else {
						return new Object[0];
					}
				}
			}, new PDPDesignPathLabelProvider(), Messages.PDPFileAdvisorDetailProvider_0);
        	// Adds resizing to the inherited shell style so long workspace paths can be read in
        	// full.
        	setShellStyle(getShellStyle() | SWT.RESIZE);
		}
	}

	/**
	 * A {@link LabelProvider} which provides the path to the design files that are being displayed in
	 * {@link PDPFileSelectionDialog}.
	 */
	private static class PDPDesignPathLabelProvider extends LabelProvider {
		/** The native label provider that we wrap. */
		private WorkbenchLabelProvider _nativeProvider = new WorkbenchLabelProvider();

		@Override
		public Image getImage(Object element) {
			return _nativeProvider.getImage(element);
		}

		/**
		 * If the element is not a file, then it returns the text provided by the native provider;
		 * otherwise, returns the full workspace path of the file.
		 */
		@Override
		public String getText(Object element) {
			// The wrapped provider's text is kept only for non-file elements; for a file it is
			// replaced below.
			String label = _nativeProvider.getText(element);
			if (element instanceof IFile) {
				// A full workspace path separates files of the same name that sit in different
				// projects or folders.
				label = ((IFile)element).getFullPath().toOSString();
			}
			return label;
		}
	}

	

	public PDPProjectDiagramDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	@Override
	protected void appendProblem(IAdvisorInfo element, StringBuffer content, IProgressMonitor monitor) {

		// Any other problem object adds nothing to the content.
		if (element.getProblemObject() instanceof PDPProjectDiagramProblem) {

			PDPProjectDiagramProblem problem = (PDPProjectDiagramProblem) element.getProblemObject();

			showProblems(content, problem.getAddedPaths(), problem.getUpdatedPaths(), problem.getDeletedPaths());

		}


	}

	/**
	 * Sections always appear in the order added, updated, deleted; an empty set gets neither its
	 * header nor any links.
	 */
	private void showProblems(StringBuffer content, Set<IPath> added, Set<IPath> updated, Set<IPath> deleted) {
		if (added.size() > 0){

			String displays[] = { Integer.toString(added.size()) };
			content.append(Messages.getString(Messages.ProjectDiagramAddedFilesDetail, displays));
			showProblems(content, added, Messages.ProjectDiagramAddedFilesView);
		}
		
		if (updated.size() > 0){

			String displays[] = { Integer.toString(updated.size()) };
			content.append(Messages.getString(Messages.ProjectDiagramUpdatedFilesDetail, displays));
			showProblems(content, updated, Messages.ProjectDiagramUpdatedFilesView);
		}
		
		if (deleted.size() > 0){

			String displays[] = { Integer.toString(deleted.size()) };
			content.append(Messages.getString(Messages.ProjectDiagramDeletedFilesDetail, displays));
			showProblems(content, deleted, Messages.ProjectDiagramDeletedFilesView);
		}
		
	}
	
	/**
	 * The overflow link captures the whole resolved list, so the dialog offers every file,
	 * including the ones already linked inline.
	 */
	private void showProblems(StringBuffer content, Set<IPath> diagramPaths, String viewTitle) {


		// find the files corresponding to the paths.
		final List<IFile> designPathFiles = PDPClientAdvisorTool.getFiles(diagramPaths);

		// Number of files to list
		int nbDesignPathFiles = designPathFiles.size();
		
		// Display the first files
		for (int i=0; i < _NB_DISPLAY && i < designPathFiles.size(); i++) {

			IFile designPathFile = designPathFiles.get(i);
			content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
			appendFileLink(content, designPathFile);
		}

		// Only counts above the limit produce a "more" link; exactly 10 files shows all 10 and no
		// link.
		if (nbDesignPathFiles > _NB_DISPLAY) {
			// The message counts only the files not listed inline, e.g. 12 files gives 2.
			String[] displays = { String.valueOf(nbDesignPathFiles - _NB_DISPLAY) };
			String moreMessage = Messages.getString(Messages.MoreDetail, displays);
			String title = Messages.getString(viewTitle);
			content.append("<br>&nbsp;&nbsp;");//$NON-NLS-1$
			Runnable showAll = new Runnable() {
				@Override
				public void run() {
					showAllFiles(designPathFiles);
				}
			};
			appendHyperlink(moreMessage, title, content, showAll);
		}
	}
	

	/**
	 * Appends a link showing the file's full path that opens the file.
	 */
	protected void appendFileLink(StringBuffer content, final IFile file) {
		// The path serves as both the link text and its title.
		appendHyperlink(file.getFullPath().toString(), file.getFullPath().toString(), content, new Runnable() {
			public void run() {
				openFile(file);
			}
		});
		
	}
	/**
	 * Shows a dialog to select among a list of files to open.
	 *
	 * @param files List of files to show as selectable entries
	 */
	@Override
	protected void showAllFiles(final List<IFile> files) {
		// Without an active window or page no dialog opens and nothing happens.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			if (page != null) {
				ListSelectionDialog dialog = new PDPFileSelectionDialog(window.getShell(), files);
				dialog.setTitle(Messages.PDPFileAdvisorDetailProvider_3);
				// Open dialog
				if (dialog.open() == Window.OK) {
					// Selected a valid value -> open files
					Object[] result = dialog.getResult(); 

					// Only entries the user checked are opened, and only after the dialog closes
					// with OK.
					for (int i = 0; i < result.length; i++) {
						// The cast holds because the dialog lists only the files passed to it.
						openFile((IFile)result[i]);
					}
				}
			}
		}
	}
}
