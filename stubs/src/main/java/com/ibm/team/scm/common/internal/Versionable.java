// Stand-in for the team platform's versionable item base: a name in a parent folder.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public abstract class Versionable extends MemoryItem implements IVersionable {
	private String name;
	private IFolderHandle parent;
	private Map<String, String> properties = Collections.emptyMap();

	protected Versionable(IItemType itemType, UUID itemId, UUID stateId, boolean full) {
		super(itemType, itemId, stateId, full);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IFolderHandle getParent() {
		return parent;
	}

	public void setParent(IFolderHandle parent) {
		this.parent = parent;
	}

	/** The user properties of this state (read only). */
	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = Collections.unmodifiableMap(new TreeMap<String, String>(properties));
	}
}
