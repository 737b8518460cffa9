// Stand-in for the team server's repository item service: fetch, save and delete item states.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IRepositoryItemService {
	/** Fetch every property of the item. */
	String[] COMPLETE = new String[0];

	/** The state the handle names, or the current state when the handle carries no state id. */
	IItem fetchItem(IItemHandle handle, String[] properties) throws TeamRepositoryException;

	IItem[] fetchItems(IItemHandle[] handles, String[] properties) throws TeamRepositoryException;

	/** Stores the item as a new state and returns that state. */
	IItem saveItem(IItem item) throws TeamRepositoryException;

	void deleteItem(IItemHandle handle) throws TeamRepositoryException;

	/** As saveItem, in a transaction of its own. */
	IItemHandle saveItemInTxn(IItem item) throws TeamRepositoryException;

	/** As deleteItem, in a transaction of its own. */
	void deleteItemInTxn(IItemHandle handle) throws TeamRepositoryException;
}
