// Stand-in for the team server's unit of work run in a transaction.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface ITransactionRunnable<T> {
	T run() throws TeamRepositoryException;
}
