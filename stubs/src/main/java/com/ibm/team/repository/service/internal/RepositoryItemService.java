// Stand-in for the team server's repository item service: every state of every item, in memory.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class RepositoryItemService implements IRepositoryItemService {
	private final Map<UUID, Map<UUID, IItem>> states = new HashMap<UUID, Map<UUID, IItem>>();
	private final Map<UUID, UUID> current = new HashMap<UUID, UUID>();

	/**
	 * The properties argument is ignored, so every fetch returns the whole stored item; the team
	 * server gives a partial item holding only the named properties unless all are asked for.
	 */
	public synchronized IItem fetchItem(IItemHandle handle, String[] properties) throws TeamRepositoryException {
		Map<UUID, IItem> itemStates = states.get(handle.getItemId());
		UUID stateId = handle.hasStateId() ? handle.getStateId() : current.get(handle.getItemId());
		IItem item = itemStates == null ? null : itemStates.get(stateId);
		// As the server: an item is found under its own item type only.
		if (item != null && !sameType(item.getItemType(), handle.getItemType())) {
			item = null;
		}
		if (item == null) {
			throw new ItemNotFoundException("No item " + handle.getItemId() + (handle.hasStateId() ? " in state " + stateId : ""));
		}
		return item;
	}

	private static boolean sameType(IItemType a, IItemType b) {
		return a == b || a != null && b != null && a.getName().equals(b.getName()) && a.getNamespaceURI().equals(b.getNamespaceURI());
	}

	public IItem[] fetchItems(IItemHandle[] handles, String[] properties) throws TeamRepositoryException {
		IItem[] items = new IItem[handles.length];
		for (int i = 0; i < handles.length; i++) {
			items[i] = fetchItem(handles[i], properties);
		}
		return items;
	}

	public synchronized IItem saveItem(IItem item) throws TeamRepositoryException {
		IItem state = newState(item);
		Map<UUID, IItem> itemStates = states.get(state.getItemId());
		if (itemStates == null) {
			itemStates = new HashMap<UUID, IItem>();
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

	public IItemHandle saveItemInTxn(IItem item) throws TeamRepositoryException {
		return saveItem(item);
	}

	public void deleteItemInTxn(IItemHandle handle) throws TeamRepositoryException {
		deleteItem(handle);
	}

	/** The current states of the items of this type. */
	public synchronized List<IItemHandle> currentItems(IItemType type) {
		List<IItemHandle> items = new ArrayList<IItemHandle>();
		for (Map.Entry<UUID, UUID> entry : current.entrySet()) {
			IItem item = states.get(entry.getKey()).get(entry.getValue());
			if (item.getItemType().equals(type)) {
				items.add(item);
			}
		}
		return items;
	}

	/** The stored states as they are now, for a transaction to go back to. */
	synchronized Object snapshot() {
		Map<UUID, Map<UUID, IItem>> statesCopy = new HashMap<UUID, Map<UUID, IItem>>();
		for (Map.Entry<UUID, Map<UUID, IItem>> entry : states.entrySet()) {
			statesCopy.put(entry.getKey(), new HashMap<UUID, IItem>(entry.getValue()));
		}
		return new Object[] { statesCopy, new HashMap<UUID, UUID>(current) };
	}

	@SuppressWarnings("unchecked")
	synchronized void restore(Object snapshot) {
		states.clear();
		states.putAll((Map<UUID, Map<UUID, IItem>>) ((Object[]) snapshot)[0]);
		current.clear();
		current.putAll((Map<UUID, UUID>) ((Object[]) snapshot)[1]);
	}

	/** A copy of the item with a new state id: in-memory items, or EMF items (their "stateId" feature). */
	private static IItem newState(IItem item) {
		UUID stateId = UUID.generate();
		if (item instanceof MemoryItem) {
			MemoryItem state = ((MemoryItem) item).copy();
			state.setStateId(stateId);
			return state;
		}
		EObject state = EcoreUtil.copy((EObject) item);
		state.eSet(state.eClass().getEStructuralFeature("stateId"), stateId);
		return (IItem) state;
	}
}
