// Stand-in for the team server's factory of item iterators: fetches the handles' items in batches.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.Arrays;

public class ItemServiceIteratorFactory {
	public static final ItemServiceIteratorFactory INSTANCE = new ItemServiceIteratorFactory();

	private static final int BATCH = 64;

	public IItemServiceIterator createFetchItemsIterator(final IRepositoryItemService service, final IItemHandle[] handles,
			final String[] properties) {
		return new IItemServiceIterator() {
			private int next = 0;
			private IItem[] batch = new IItem[0];
			private int batchStart = 0;

			public boolean hasNext() {
				return next < handles.length;
			}

			public IItem next() throws TeamRepositoryException {
				if (next >= batchStart + batch.length) {
					batchStart = next;
					batch = service.fetchItems(Arrays.copyOfRange(handles, next, Math.min(handles.length, next + BATCH)), properties);
				}
				return batch[next++ - batchStart];
			}
		};
	}
}
