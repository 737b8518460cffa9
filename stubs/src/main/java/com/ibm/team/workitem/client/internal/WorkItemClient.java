// Stand-in for the work item component's client library: work items, the change sets linked to them and their attachments, in memory.
package com.ibm.team.workitem.client.internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.workitems.IFileSystemWorkItemManager;
import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.repository.service.internal.MemoryItemType;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.workitem.client.IWorkItemClient;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

public class WorkItemClient implements IWorkItemClient, IFileSystemWorkItemManager {
	public static class WorkItem extends MemoryItem implements IWorkItem {
		public static final IItemType ITEM_TYPE = new MemoryItemType("WorkItem", "com.ibm.team.workitem", WorkItem::new);

		private TeamRepository repository;
		private int id;
		private List<String> tags = new ArrayList<String>();
		private XMLString summary = XMLString.createFromXMLText(null);

		WorkItem(UUID itemId, UUID stateId, boolean full) {
			super(ITEM_TYPE, itemId, stateId, full);
		}

		public int getId() {
			return id;
		}

		public List<String> getTags2() {
			return tags;
		}

		@Override
		protected void copyFields() {
			tags = new ArrayList<String>(tags);
	}

		public XMLString getHTMLSummary() {
			return summary;
		}

		@Override
		public Object getOrigin() {
			return repository;
		}
	}

	private final TeamRepository repository;
	private final Map<UUID, List<IChangeSetHandle>> links = new HashMap<UUID, List<IChangeSetHandle>>();
	private final Map<UUID, Map<String, byte[]>> attachments = new HashMap<UUID, Map<String, byte[]>>();

	public WorkItemClient(TeamRepository repository) {
		this.repository = repository;
	}

	public IWorkItem createWorkItem(int id, String htmlSummary) throws TeamRepositoryException {
		WorkItem workItem = (WorkItem) WorkItem.ITEM_TYPE.createItem();
		workItem.repository = repository;
		workItem.id = id;
		workItem.summary = XMLString.createFromXMLText(htmlSummary);
		return (IWorkItem) repository.add(workItem);
	}

	public IWorkItem createWorkItem(int id) throws TeamRepositoryException {
		return createWorkItem(id, null);
	}

	/**
	 * The profile and monitor are ignored in this stub, so a match comes back with every property
	 * it holds, whereas the work item library loads only the properties that the profile names.
	 */
	public IWorkItem findWorkItemById(int id, String profile, IProgressMonitor monitor) {
		for (IWorkItem workItem : repository.getItems(IWorkItem.class)) {
			if (workItem.getId() == id) {
				return workItem;
			}
		}
		return null;
	}

	public void addAttachment(IWorkItemHandle workItem, String name, String contentType, String encoding, InputStream content, IProgressMonitor monitor) throws TeamRepositoryException {
		repository.fetchCompleteItem(workItem, IItemManager.DEFAULT, monitor);
		try {
			getAttachments(workItem).put(name, content.readAllBytes());
		} catch (IOException e) {
			throw new TeamRepositoryException(e);
		}
	}

	public void createLink(IWorkspaceHandle workspace, IChangeSetHandle changeSet, IWorkItemHandle[] workItems, IProgressMonitor monitor) throws TeamRepositoryException {
		repository.fetchCompleteItem(changeSet, IItemManager.DEFAULT, monitor);
		for (IWorkItemHandle workItem : workItems) {
			repository.fetchCompleteItem(workItem, IItemManager.DEFAULT, monitor);
			getLinks(workItem).add(changeSet);
		}
	}

	/** The change sets linked to the work item. */
	public List<IChangeSetHandle> getLinks(IWorkItemHandle workItem) {
		return links.computeIfAbsent(workItem.getItemId(), id -> new ArrayList<IChangeSetHandle>());
	}

	/** The work item's attachments: names and contents. */
	public Map<String, byte[]> getAttachments(IWorkItemHandle workItem) {
		return attachments.computeIfAbsent(workItem.getItemId(), id -> new LinkedHashMap<String, byte[]>());
	}
}
