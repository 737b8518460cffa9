// Stand-in for the design tool explorer's viewer sorter: the older form of its viewer comparator, same kinds.
package com.ibm.pdp.explorer.view.tool;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

@SuppressWarnings("deprecation")
public class PTViewerSorter extends ViewerSorter {
	private final PTViewerComparator comparator;

	public PTViewerSorter(int kind) {
		comparator = new PTViewerComparator(kind);
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return comparator.compare(viewer, e1, e2);
	}
}
