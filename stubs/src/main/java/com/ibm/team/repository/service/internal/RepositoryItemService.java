// Stand-in for the team server's repository item service: every state of every item, in memory.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.HashMap;
import java.util.Map;

public class RepositoryItemService implements IRepositoryItemService {
	private final Map<UUID, Map<UUID, MemoryItem>> states = new HashMap<UUID, Map<UUID, MemoryItem>>();
	private final Map<UUID, UUID> current = new HashMap<UUID, UUID>();

	public synchronized IItem fetchItem(IItemHandle handle, String[] properties) throws TeamRepositoryException {
		Map<UUID, MemoryItem> itemStates = states.get(handle.getItemId());
		UUID stateId = handle.hasStateId() ? handle.getStateId() : current.get(handle.getItemId());
		MemoryItem item = itemStates == null ? null : itemStates.get(stateId);
		if (item == null) {
			throw new ItemNotFoundException("No item " + handle.getItemId() + (handle.hasStateId() ? " in state " + stateId : ""));
		}
		return item;
	}

	public IItem[] fetchItems(IItemHandle[] handles, String[] properties) throws TeamRepositoryException {
		IItem[] items = new IItem[handles.length];
		for (int i = 0; i < handles.length; i++) {
			items[i] = fetchItem(handles[i], properties);
		}
		return items;
	}

	public synchronized IItem saveItem(IItem item) throws TeamRepositoryException {
		MemoryItem state = ((MemoryItem) item).copy();
		state.setStateId(UUID.generate());
		Map<UUID, MemoryItem> itemStates = states.get(state.getItemId());
		if (itemStates == null) {
			itemStates = new HashMap<UUID, MemoryItem>();
			states.put(state.getItemId(), itemStates);
		}
		itemStates.put(state.getStateId(), state);
		current.put(state.getItemId(), state.getStateId());
		return state;
	}

	public synchronized void deleteItem(IItemHandle handle) throws TeamRepositoryException {
		if (states.remove(handle.getItemId()) == null) {
			throw new ItemNotFoundException("No item " + handle.getItemId());
		}
		current.remove(handle.getItemId());
	}
}
