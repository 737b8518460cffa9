// Stand-in for the team server's transaction service: a runnable that fails leaves the stored items as they were.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.ITransactionRunnable;
import com.ibm.team.repository.service.ITransactionService;

public class TransactionService implements ITransactionService {
	private final RepositoryItemService itemService;

	public TransactionService(RepositoryItemService itemService) {
		this.itemService = itemService;
	}

	public <T> T runInTransaction(boolean readOnly, ITransactionRunnable<T> runnable) throws TeamRepositoryException {
		if (readOnly) {
			return runnable.run();
		}
		synchronized (itemService) {
			Object snapshot = itemService.snapshot();
			try {
				return runnable.run();
			} catch (TeamRepositoryException | RuntimeException e) {
				itemService.restore(snapshot);
				throw e;
			}
		}
	}
}
