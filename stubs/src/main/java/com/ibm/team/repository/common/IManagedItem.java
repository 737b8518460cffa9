// Stand-in for the team platform's managed item.
package com.ibm.team.repository.common;

public interface IManagedItem extends IItem, IManagedItemHandle {
}
