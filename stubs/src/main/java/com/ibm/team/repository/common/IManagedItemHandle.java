// Stand-in for the team platform's managed item handle.
package com.ibm.team.repository.common;

public interface IManagedItemHandle extends IItemHandle {
}
