// Stand-in for the team server's transaction service: the runnable's changes are kept together or not at all.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface ITransactionService {
	<T> T runInTransaction(boolean readOnly, ITransactionRunnable<T> runnable) throws TeamRepositoryException;
}
