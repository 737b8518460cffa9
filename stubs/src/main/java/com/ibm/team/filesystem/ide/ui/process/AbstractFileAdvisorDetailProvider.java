// Stand-in for the team client's detail of a file advisor's problem: file links that open the files.
package com.ibm.team.filesystem.ide.ui.process;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;

public abstract class AbstractFileAdvisorDetailProvider extends AdviceElementDetailProvider {
	private final IAdvisorInfo info;

	public AbstractFileAdvisorDetailProvider(IAdvisorInfo info) {
		this.info = info;
	}

	@Override
	protected void createContent(StringBuffer buffer, IProgressMonitor monitor) {
		appendProblem(info, buffer, monitor);
	}

	protected abstract void appendProblem(IAdvisorInfo info, StringBuffer buffer, IProgressMonitor monitor);

	/** A link named after the file that opens it. */
	protected void appendFileLink(StringBuffer buffer, final IFile file) {
		appendHyperlink(file.getName(), file.getFullPath().toString(), buffer, new Runnable() {
			public void run() {
				openFile(file);
			}
		});
	}

	/** Opens the file in its editor, in the workbench window. */
	protected void openFile(IFile file) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.openEditor(file.getAdapter(IEditorInput.class), PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(file.getName()).getId());
		} catch (PartInitException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lists the files in a dialog of the workbench window and opens those chosen. */
	protected void showAllFiles(List<IFile> files) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ListDialog dialog = new ListDialog(window.getShell());
		dialog.setContentProvider(ArrayContentProvider.getInstance());
		dialog.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IFile) element).getFullPath().toString();
			}
		});
		dialog.setInput(files);
		if (dialog.open() == Window.OK) {
			for (Object file : dialog.getResult()) {
				openFile((IFile) file);
			}
		}
	}
}
