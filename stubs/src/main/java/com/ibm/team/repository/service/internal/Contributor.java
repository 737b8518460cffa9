// Stand-in for the team platform's contributor item, with the repository groups it belongs to.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;

import java.util.HashSet;
import java.util.Set;

public class Contributor extends MemoryItem implements IContributor {
	public static final IItemType ITEM_TYPE = new MemoryItemType("Contributor", "com.ibm.team.repository", Contributor::new);

	private String userId;
	private Set<String> groups = new HashSet<String>();

	Contributor(UUID itemId, UUID stateId, boolean full) {
		super(ITEM_TYPE, itemId, stateId, full);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Set<String> getGroups() {
		return groups;
	}

	@Override
	protected void copyFields() {
		groups = new HashSet<String>(groups);
	}
}
