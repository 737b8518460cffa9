// Stand-in for the team platform's folder entry report: a folder's children by name.
package com.ibm.team.scm.common.internal.dto;

import com.ibm.team.scm.common.IVersionableHandle;

import java.util.Map;
import java.util.TreeMap;

public class FolderEntryReport {
	private final Map<String, IVersionableHandle> entries = new TreeMap<String, IVersionableHandle>();

	public Map<String, IVersionableHandle> getEntries() {
		return entries;
	}
}
