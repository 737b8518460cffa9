// Stand-in for the team platform's folder item.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItemType;
import com.ibm.team.scm.common.IFolder;

public class Folder extends Versionable implements IFolder {
	public static final IItemType ITEM_TYPE = new MemoryItemType("Folder", "com.ibm.team.scm", Folder::new);

	Folder(UUID itemId, UUID stateId, boolean full) {
		super(ITEM_TYPE, itemId, stateId, full);
	}
}
