// Stand-in for the team platform's EMF model interface of a managed item.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IManagedItem;

public interface ManagedItem extends Item, ManagedItemHandle, IManagedItem {
}
