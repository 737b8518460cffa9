// Stand-in for the team platform's item type: creates handles and new items of one item class, registered by name and namespace.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.ItemTypeRegistry;

public class MemoryItemType implements IItemType {
	/** Makes an item of this type: a handle when full is false. */
	public interface Maker {
		MemoryItem make(UUID itemId, UUID stateId, boolean full);
	}

	private final String name;
	private final String namespaceURI;
	private final Maker maker;

	public MemoryItemType(String name, String namespaceURI, Maker maker) {
		this.name = name;
		this.namespaceURI = namespaceURI;
		this.maker = maker;
		((ItemTypeRegistry) IItemType.IRegistry.INSTANCE).register(this);
	}

	public String getName() {
		return name;
	}

	public String getNamespaceURI() {
		return namespaceURI;
	}

	public IItemHandle createItemHandle(UUID itemId, UUID stateId) {
		return maker.make(itemId, stateId, false);
	}

	public IItem createItem() {
		return createItem(UUID.generate());
	}

	/** A new item with the given item id. */
	public IItem createItem(UUID itemId) {
		return maker.make(itemId, null, true);
	}
}
