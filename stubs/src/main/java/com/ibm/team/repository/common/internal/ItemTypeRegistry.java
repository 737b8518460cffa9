// Stand-in for the team platform's item type registry: item types by name and namespace.
package com.ibm.team.repository.common.internal;

import com.ibm.team.repository.common.IItemType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ItemTypeRegistry implements IItemType.IRegistry {
	private final Map<String, IItemType> types = new ConcurrentHashMap<>();

	public void register(IItemType type) {
		types.put(type.getNamespaceURI() + '#' + type.getName(), type);
	}

	@Override
	public IItemType getItemType(String name, String namespaceURI) {
		return types.get(namespaceURI + '#' + name);
	}
}
