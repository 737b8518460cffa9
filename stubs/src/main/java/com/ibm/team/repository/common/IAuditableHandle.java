// Stand-in for the team platform's auditable item handle.
package com.ibm.team.repository.common;

public interface IAuditableHandle extends IManagedItemHandle {
}
