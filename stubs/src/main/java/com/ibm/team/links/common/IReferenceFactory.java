// Stand-in for the links component's reference factory.
package com.ibm.team.links.common;

import com.ibm.team.repository.common.IItemHandle;

public interface IReferenceFactory {
	IItemReference createReferenceToItem(IItemHandle item);
}
