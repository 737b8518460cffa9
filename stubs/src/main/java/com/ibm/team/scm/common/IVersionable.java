// Stand-in for the team platform's versionable state: a name in a parent folder.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItem;

public interface IVersionable extends IItem, IVersionableHandle {
	String getName();

	/** The parent folder (item id only); null for a component's root folder. */
	IFolderHandle getParent();
}
