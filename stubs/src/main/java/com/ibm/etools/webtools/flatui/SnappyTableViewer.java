// Stand-in for the web tools' flat table viewer: a plain JFace table viewer.
package com.ibm.etools.webtools.flatui;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;

public class SnappyTableViewer extends TableViewer {
	public SnappyTableViewer(Table table) {
		super(table);
	}
}
