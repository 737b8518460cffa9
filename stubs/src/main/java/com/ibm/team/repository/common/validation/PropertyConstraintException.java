// Stand-in for the team platform's error for an item property breaking a constraint (such as a name in use).
package com.ibm.team.repository.common.validation;

import com.ibm.team.repository.common.TeamRepositoryException;

public class PropertyConstraintException extends TeamRepositoryException {
	private static final long serialVersionUID = 1L;

	public PropertyConstraintException(String message) {
		super(message);
	}
}
