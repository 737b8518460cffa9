// Stand-in for the team platform's comparison of two workspaces: the change sets one holds and the other lacks, by component.
package com.ibm.team.scm.common.internal.dto;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeHistorySyncReport implements IChangeHistorySyncReport {
	private final Map<UUID, List<IChangeSetHandle>> outgoing;

	/** The outgoing change sets by component item id. */
	public ChangeHistorySyncReport(Map<UUID, List<IChangeSetHandle>> outgoing) {
		this.outgoing = outgoing;
	}

	public List<IChangeSetHandle> outgoingChangeSets() {
		List<IChangeSetHandle> all = new ArrayList<IChangeSetHandle>();
		for (List<IChangeSetHandle> changeSets : outgoing.values()) {
			all.addAll(changeSets);
		}
		return all;
	}

	public List<IChangeSetHandle> outgoingChangeSets(IComponentHandle component) {
		return outgoing.getOrDefault(component.getItemId(), new ArrayList<IChangeSetHandle>());
	}
}
