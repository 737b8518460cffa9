// Stand-in for the work item component's work item.
package com.ibm.team.workitem.common.model;

import java.util.List;

import com.ibm.team.repository.common.IItem;

public interface IWorkItem extends IItem, IWorkItemHandle {
	/** The profile that fetches every property of a work item. */
	String FULL_PROFILE = "full";

	int getId();

	/** The tags of the work item (a live list). */
	List<String> getTags2();
}
