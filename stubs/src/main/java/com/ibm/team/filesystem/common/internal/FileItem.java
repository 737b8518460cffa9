// Stand-in for the team platform's file item.
package com.ibm.team.filesystem.common.internal;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItemType;
import com.ibm.team.scm.common.internal.Versionable;

public class FileItem extends Versionable implements IFileItem {
	public static final IItemType ITEM_TYPE = new MemoryItemType("FileItem", "com.ibm.team.filesystem", FileItem::new);

	private IFileContent content;

	FileItem(UUID itemId, UUID stateId, boolean full) {
		super(ITEM_TYPE, itemId, stateId, full);
	}

	public IFileContent getContent() {
		return content;
	}

	public void setContent(IFileContent content) {
		this.content = content;
	}
}
