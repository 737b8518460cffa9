// Stand-in for the team platform's ancestor report: the path of a versionable, from the component root folder down to it.
package com.ibm.team.scm.common.dto;

import java.util.List;

public interface IAncestorReport {
	List<INameItemPair> getNameItemPairs();
}
