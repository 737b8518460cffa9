// Stand-in for the team platform's EMF model interface of a helper (value object inside an item).
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IHelper;

import org.eclipse.emf.ecore.EObject;

public interface Helper extends IHelper, EObject {
}
