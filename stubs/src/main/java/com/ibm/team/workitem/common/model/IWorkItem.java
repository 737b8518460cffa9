// Stand-in for the work item component's work item.
package com.ibm.team.workitem.common.model;

import java.util.List;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.client.internal.WorkItemClient;

public interface IWorkItem extends IItem, IWorkItemHandle {
	/** The profile that fetches every property of a work item. */
	String FULL_PROFILE = "full";

	IItemType ITEM_TYPE = WorkItemClient.WorkItem.ITEM_TYPE;

	int getId();

	/** The tags of the work item (a live list). */
	List<String> getTags2();
	XMLString getHTMLSummary();
}
