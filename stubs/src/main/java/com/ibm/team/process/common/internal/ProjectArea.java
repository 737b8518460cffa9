// Stand-in for the team platform's project area item.
package com.ibm.team.process.common.internal;

import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.repository.service.internal.MemoryItemType;

public class ProjectArea extends MemoryItem implements IProjectArea {
	public static final IItemType ITEM_TYPE = new MemoryItemType("ProjectArea", "com.ibm.team.process", ProjectArea::new);

	private String name;

	ProjectArea(UUID itemId, UUID stateId, boolean full) {
		super(ITEM_TYPE, itemId, stateId, full);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** A project area is its own project area. */
	public IProjectAreaHandle getProjectArea() {
		return this;
	}
}
