// Stand-in for the links component's client library: the links from change sets to work items, as the work item client records them.
package com.ibm.team.links.client.internal;

import com.ibm.team.links.client.ILinkManager;
import com.ibm.team.links.client.ILinkQueryPage;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.ILinkCollection;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.IReferenceFactory;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.workitem.client.internal.WorkItemClient;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;

public class LinkManager implements ILinkManager {
	/** The type of the links from change sets to work items. */
	private static final String CHANGE_SET = "com.ibm.team.filesystem.workitems.change_set"; //$NON-NLS-1$

	private final WorkItemClient workItems;

	public LinkManager(WorkItemClient workItems) {
		this.workItems = workItems;
	}

	public IReferenceFactory referenceFactory() {
		return item -> () -> item;
	}

	public ILinkQueryPage findLinksByTarget(String linkTypeId, IItemReference target, IProgressMonitor monitor) {
		final LinkCollection links = new LinkCollection();
		// This stub only finds change-set links; any other link type gives an empty collection,
		// unlike the real link manager, which finds links of whatever type is asked for.
		if (CHANGE_SET.equals(linkTypeId)) {
			IWorkItemHandle workItem = (IWorkItemHandle) target.resolve();
			for (final IChangeSetHandle changeSet : workItems.getLinks(workItem)) {
				links.add(new ILink() {
					public String getLinkTypeId() {
						return CHANGE_SET;
					}

					public IReference getSourceRef() {
						return () -> changeSet;
					}

					public IReference getTargetRef() {
						return target;
					}
				});
			}
		}
		return () -> links;
	}

	private static class LinkCollection extends ArrayList<ILink> implements ILinkCollection {
		private static final long serialVersionUID = 1L;
	}
}
