// Stand-in for the team server's query service: the current items of the query's item type in the item service.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.service.IItemQueryResult;
import com.ibm.team.repository.service.IServerQueryService;

import java.util.Arrays;
import java.util.List;

public class ServerQueryService implements IServerQueryService {
	private final RepositoryItemService itemService;

	public ServerQueryService(RepositoryItemService itemService) {
		this.itemService = itemService;
	}

	/**
	 * Ignores the query's conditions and parameters and returns every current item of its type,
	 * not just those matching.
	 */
	public IItemQueryResult queryItems(IItemQuery query, Object[] parameters) {
		final List<IItemHandle> handles = itemService.currentItems(query.getItemType());
		return new IItemQueryResult() {
			private int next;

			public boolean hasNext() {
				return next < handles.size();
			}

			public IItemHandle[] nextHandles(int pageSize) {
				int end = Math.min(handles.size(), next + pageSize);
				IItemHandle[] page = handles.subList(next, end).toArray(new IItemHandle[end - next]);
				next = end;
				return page;
			}

			public void close() {
				next = handles.size();
			}
		};
	}
}
