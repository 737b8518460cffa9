// Stand-in for the team platform's EMF model interface of a simple item.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.ISimpleItem;

public interface SimpleItem extends ManagedItem, SimpleItemHandle, ISimpleItem {
}
