// Stand-in for the team client's editor of an operation's advisor or participant configuration, in the process editor.
package com.ibm.team.process.ide.ui;

import com.ibm.team.foundation.common.util.IMemento;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class OperationDetailsAspectEditor {
	private IProcessAspectEditorSite site;
	private ProcessAspect aspect;

	public void init(IProcessAspectEditorSite site, ProcessAspect aspect) {
		this.site = site;
		this.aspect = aspect;
	}

	public ProcessAspect getAspect() {
		return aspect;
	}

	/** Tells the process editor that the configuration changed. */
	protected void setDirty() {
		site.setDirty();
	}

	public abstract void createControl(Composite parent, FormToolkit toolkit);

	public abstract void restoreState(IMemento memento);

	/** True when saved. */
	public abstract boolean saveState(IMemento memento);

	public abstract void dispose();
}
