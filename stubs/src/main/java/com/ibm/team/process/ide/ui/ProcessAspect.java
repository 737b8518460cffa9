// Stand-in for the team client's process aspect: the part of a process area's configuration an aspect editor edits.
package com.ibm.team.process.ide.ui;

public class ProcessAspect {
	private final Object processContainerWorkingCopy;

	public ProcessAspect(Object processContainerWorkingCopy) {
		this.processContainerWorkingCopy = processContainerWorkingCopy;
	}

	/** The working copy of the process area whose configuration holds the aspect. */
	public Object getProcessContainerWorkingCopy() {
		return processContainerWorkingCopy;
	}
}
