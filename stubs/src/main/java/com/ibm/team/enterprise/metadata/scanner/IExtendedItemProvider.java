// Stand-in for the platform's metadata scanner API: a scan result carrying its own repository item.
package com.ibm.team.enterprise.metadata.scanner;

import com.ibm.team.repository.common.IItem;

public interface IExtendedItemProvider {
	IItem getExtendedItem();
}
