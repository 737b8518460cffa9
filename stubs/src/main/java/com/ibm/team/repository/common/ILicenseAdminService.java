// Stand-in for the team platform's licence administration service: the licences assigned to a contributor.
package com.ibm.team.repository.common;

public interface ILicenseAdminService {
	String[] getAssignedLicenses(IContributorHandle contributor) throws TeamRepositoryException;
}
