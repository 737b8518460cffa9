// Stand-in for the team platform's name and versionable pair of an ancestor report.
package com.ibm.team.scm.common.dto;

import com.ibm.team.scm.common.IVersionableHandle;

public interface INameItemPair {
	String getName();

	IVersionableHandle getItem();
}
