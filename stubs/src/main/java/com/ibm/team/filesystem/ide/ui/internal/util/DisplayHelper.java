// Stand-in for the team client's display helper: runs code later on the thread of a control's display.
package com.ibm.team.filesystem.ide.ui.internal.util;

import org.eclipse.swt.widgets.Control;

public class DisplayHelper {
	/** Nothing runs once the control is disposed. */
	public static void asyncExec(final Control control, final Runnable runnable) {
		control.getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!control.isDisposed()) {
					runnable.run();
				}
			}
		});
	}
}
