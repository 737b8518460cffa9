// Stand-in for the team client's site of a process aspect editor, in the process editor.
package com.ibm.team.process.ide.ui;

public interface IProcessAspectEditorSite {
	/** Called when the edited configuration changed and needs saving. */
	void setDirty();
}
