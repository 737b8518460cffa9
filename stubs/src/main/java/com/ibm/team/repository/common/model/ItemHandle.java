// Stand-in for the team platform's EMF model interface of an item handle.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IItemHandle;

import org.eclipse.emf.ecore.EObject;

public interface ItemHandle extends IItemHandle, EObject {
}
