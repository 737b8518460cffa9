// Stand-in for the design tool's pacbase model: PacFolderView, a view on a folder listing the node codes it shows.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

public interface PacFolderView extends Entity {
	PacFolder getFolder();

	EList<String> getComposition();
}
