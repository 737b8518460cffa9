// Stand-in for the team platform's item type, found by name and namespace in its registry.
package com.ibm.team.repository.common;

import com.ibm.team.repository.common.internal.ItemTypeRegistry;

public interface IItemType {
	String getName();

	String getNamespaceURI();

	IItemHandle createItemHandle(UUID itemId, UUID stateId);

	IItem createItem();

	interface IRegistry {
		IRegistry INSTANCE = new ItemTypeRegistry();

		IItemType getItemType(String name, String namespaceURI);
	}
}
