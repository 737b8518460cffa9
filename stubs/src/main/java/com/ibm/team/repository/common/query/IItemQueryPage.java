// Stand-in for the team platform's page of item query results: the handles of the items found.
package com.ibm.team.repository.common.query;

import java.util.List;

public interface IItemQueryPage {
	@SuppressWarnings("rawtypes")
	List getItemHandles();
}
