// Stand-in for the team platform's contributor handle.
package com.ibm.team.repository.common;

public interface IContributorHandle extends IAuditableHandle {
}
