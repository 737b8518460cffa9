// Stand-in for the team platform's item handle: an item's id, state id and type.
package com.ibm.team.repository.common;

public interface IItemHandle {
	UUID getItemId();

	UUID getStateId();

	boolean hasStateId();

	IItemType getItemType();

	boolean hasFullState();

	IItem getFullState();

	Object getOrigin();
}
