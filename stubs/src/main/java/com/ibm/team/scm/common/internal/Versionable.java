// Stand-in for the team platform's versionable item base: a name in a parent folder.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;

public abstract class Versionable extends MemoryItem implements IVersionable {
	private String name;
	private IFolderHandle parent;

	protected Versionable(IItemType itemType, UUID itemId, UUID stateId, boolean full) {
		super(itemType, itemId, stateId, full);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IFolderHandle getParent() {
		return parent;
	}

	public void setParent(IFolderHandle parent) {
		this.parent = parent;
	}
}
