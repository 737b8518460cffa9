// Stand-in for the design tool generation manager's cache of design states declared equivalent by work items.
package com.ibm.pdp.generation.manager;

import com.ibm.pdp.framework.PdpTool;

import java.util.ArrayList;
import java.util.List;

public class EquivalentStateIdCache {
	private static EquivalentStateIdCache currentCache;

	/** design file name, stateIdBefore, stateIdAfter, work item number, work item title */
	final List<String[]> equivalentStateIds = new ArrayList<String[]>();

	public static EquivalentStateIdCache getCurrentEquivalentStateIdCache() {
		return currentCache;
	}

	public static void setCurrentEquivalentStateIdCache(EquivalentStateIdCache cache) {
		currentCache = cache;
	}

	public void addEquivalentStateId(String designId, String stateIdBefore, String stateIdAfter, int workItemNumber, String workItemTitle) {
		equivalentStateIds.add(new String[] { designId, stateIdBefore, stateIdAfter, String.valueOf(workItemNumber), workItemTitle });
	}

	/** The numbers of the work items that declared states of this design (by its design id) equivalent. */
	public List<String> getWorkItemNumbers(String designId) {
		List<String> numbers = new ArrayList<String>();
		for (String[] entry : equivalentStateIds) {
			if (PdpTool.removeRPPFolderFromFileName(entry[0]).equals(designId)) {
				numbers.add(entry[3]);
			}
		}
		return numbers;
	}
}
