// Stand-in for the team platform's EMF model interface of an item.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IItem;

public interface Item extends ItemHandle, IItem {
}
