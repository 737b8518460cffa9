// Stand-in for the work item component's server service: work items are items of the repository item service.
package com.ibm.team.workitem.service.internal;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkItemServer implements IWorkItemServer {
	private final IRepositoryItemService items;

	public WorkItemServer(IRepositoryItemService items) {
		this.items = items;
	}

	public IAuditableCommon getAuditableCommon() {
		// The profile is ignored in this stub, unlike the work item library, which loads only the
		// profile's properties.
		return (handles, profile, monitor) -> {
			List<IItemHandle> current = new ArrayList<IItemHandle>();
			for (IAuditableHandle handle : handles) {
				current.add(handle.getItemType().createItemHandle(handle.getItemId(), null));
			}
			return new ArrayList<Object>(Arrays.asList(items.fetchItems(current.toArray(new IItemHandle[current.size()]), null)));
		};
	}
}
