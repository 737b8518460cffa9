// Stand-in for the team server's query service: runs item queries over the stored items.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;

public interface IServerQueryService {
	IItemQueryResult queryItems(IItemQuery query, Object[] parameters) throws TeamRepositoryException;
}
