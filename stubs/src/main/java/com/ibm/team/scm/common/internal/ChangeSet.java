// Stand-in for the team platform's change set item.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.repository.service.internal.MemoryItemType;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IComponentHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no open or complete state, unlike the team platform's change sets, which stay open until
 * completed.
 */
public class ChangeSet extends MemoryItem implements IChangeSet {
	public static final IItemType ITEM_TYPE = new MemoryItemType("ChangeSet", "com.ibm.team.scm", ChangeSet::new);

	private IComponentHandle component;
	private String comment = "";
	private List<IChange> changes = new ArrayList<IChange>();

	ChangeSet(UUID itemId, UUID stateId, boolean full) {
		super(ITEM_TYPE, itemId, stateId, full);
	}

	public IComponentHandle getComponent() {
		return component;
	}

	public void setComponent(IComponentHandle component) {
		this.component = component;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<IChange> changes() {
		return changes;
	}

	@Override
	protected void copyFields() {
		changes = new ArrayList<IChange>(changes);
	}
}
