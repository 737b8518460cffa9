// Stand-in for the team platform's item implementation: an in-memory item that is also its own handle.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;

public abstract class MemoryItem implements IItem, Cloneable {
	private final IItemType itemType;
	private final UUID itemId;
	private UUID stateId;
	private boolean full;
	private UUID contextId;
	private Object origin;

	protected MemoryItem(IItemType itemType, UUID itemId, UUID stateId, boolean full) {
		this.itemType = itemType;
		this.itemId = itemId;
		this.stateId = stateId;
		this.full = full;
	}

	public UUID getItemId() {
		return itemId;
	}

	public UUID getStateId() {
		return stateId;
	}

	public boolean hasStateId() {
		return stateId != null;
	}

	public IItemType getItemType() {
		return itemType;
	}

	public boolean hasFullState() {
		return full;
	}

	public IItem getFullState() {
		return full ? this : null;
	}

	/** The repository the item was fetched from on a client; null on the server. */
	public Object getOrigin() {
		return origin;
	}

	public void setOrigin(Object origin) {
		this.origin = origin;
	}

	public UUID getContextId() {
		return contextId;
	}

	public void setContextId(UUID contextId) {
		this.contextId = contextId;
	}

	public IItem getWorkingCopy() {
		return copy();
	}

	/** A copy of this item with the same ids; the repository gives it a new state id when saved. */
	public MemoryItem copy() {
		try {
			MemoryItem copy = (MemoryItem) clone();
			copy.copyFields();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Deep-copies the mutable fields of a fresh clone. */
	protected void copyFields() {
	}

	void setStateId(UUID stateId) {
		this.stateId = stateId;
		this.full = true;
	}

	@Override
	public String toString() {
		return itemType.getName() + "[" + itemId + (stateId == null ? "" : "/" + stateId) + "]";
	}
}
