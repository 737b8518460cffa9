// Stand-in for the team platform's error for an item id the repository does not hold.
package com.ibm.team.repository.common;

public class ItemNotFoundException extends TeamRepositoryException {
	private static final long serialVersionUID = 1L;

	public ItemNotFoundException(String message) {
		super(message);
	}
}
