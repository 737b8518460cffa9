// Stand-in for the design tool explorer's viewer comparator: designs by name (kind 0), or by name, type, package, project (kind 1).
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.IPTSortedItem;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class PTViewerComparator extends ViewerComparator {
	private final int kind;

	public PTViewerComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof IPTSortedItem && e2 instanceof IPTSortedItem) {
			Comparator<IPTSortedItem> order = Comparator.comparing(IPTSortedItem::getName);
			if (kind == 1) {
				order = order.thenComparing(IPTSortedItem::getFolderName).thenComparing(IPTSortedItem::getPackageName).thenComparing(IPTSortedItem::getProjectName);
			}
			return order.compare((IPTSortedItem) e1, (IPTSortedItem) e2);
		}
		return super.compare(viewer, e1, e2);
	}
}
