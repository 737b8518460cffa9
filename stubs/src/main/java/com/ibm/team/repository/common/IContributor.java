// Stand-in for the team platform's contributor (a user of the repository).
package com.ibm.team.repository.common;

public interface IContributor extends IAuditable, IContributorHandle {
	String getUserId();
}
