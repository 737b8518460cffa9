// Stand-in for the team platform's auditable item.
package com.ibm.team.repository.common;

public interface IAuditable extends IManagedItem, IAuditableHandle {
}
