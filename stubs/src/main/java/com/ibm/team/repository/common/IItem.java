// Stand-in for the team platform's item: a handle with its state.
package com.ibm.team.repository.common;

public interface IItem extends IItemHandle {
	IItem getWorkingCopy();

	UUID getContextId();

	void setContextId(UUID contextId);

	/** A handle on this item; an item is a handle on itself. */
	default IItemHandle getItemHandle() {
		return this;
	}
}
