// Stand-in for the team platform's component item.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.repository.service.internal.MemoryItemType;
import com.ibm.team.scm.common.IComponent;

public class Component extends MemoryItem implements IComponent {
	public static final IItemType ITEM_TYPE = new MemoryItemType("Component", "com.ibm.team.scm", Component::new);

	private String name;

	Component(UUID itemId, UUID stateId, boolean full) {
		super(ITEM_TYPE, itemId, stateId, full);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
