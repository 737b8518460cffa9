// Stand-in for the team platform's workspace and stream item.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.repository.service.internal.MemoryItemType;
import com.ibm.team.scm.common.IWorkspace;

import java.util.HashMap;
import java.util.Map;

public class Workspace extends MemoryItem implements IWorkspace {
	public static final IItemType ITEM_TYPE = new MemoryItemType("Workspace", "com.ibm.team.scm", Workspace::new);

	private String name;
	private boolean stream;
	private IItemHandle owner;
	private Map<String, String> properties = new HashMap<String, String>();
	private CurrentFlows currentFlows;

	Workspace(UUID itemId, UUID stateId, boolean full) {
		super(ITEM_TYPE, itemId, stateId, full);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isStream() {
		return stream;
	}

	public void setStream(boolean stream) {
		this.stream = stream;
	}

	public IItemHandle getOwner() {
		return owner;
	}

	public void setOwner(IItemHandle owner) {
		this.owner = owner;
	}

	/** Where the workspace delivers to; null when it has no flow target. */
	public CurrentFlows getCurrentFlows() {
		return currentFlows;
	}

	public void setCurrentFlows(CurrentFlows currentFlows) {
		this.currentFlows = currentFlows;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	@Override
	protected void copyFields() {
		properties = new HashMap<String, String>(properties);
	}
}
