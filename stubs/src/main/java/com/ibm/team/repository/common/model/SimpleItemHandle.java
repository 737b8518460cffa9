// Stand-in for the team platform's EMF model interface of a simple item handle.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.ISimpleItemHandle;

public interface SimpleItemHandle extends ManagedItemHandle, ISimpleItemHandle {
}
