// Stand-in for the team platform's file item state: a versionable with content.
package com.ibm.team.filesystem.common;

import com.ibm.team.filesystem.common.internal.FileItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.IVersionable;

public interface IFileItem extends IVersionable, IFileItemHandle {
	IItemType ITEM_TYPE = FileItem.ITEM_TYPE;

	IFileContent getContent();
}
