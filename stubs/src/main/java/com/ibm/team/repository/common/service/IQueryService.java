// Stand-in for the team platform's repository query service: runs a data query with its parameters and hands its rows back by pages.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;

public interface IQueryService {
	/** The first page (maybe empty) of the query's rows. */
	IDataQueryPage queryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException;

	/** The page after this one; null after the last. */
	IDataQueryPage fetchNextPage(IDataQueryPage page) throws TeamRepositoryException;
}
