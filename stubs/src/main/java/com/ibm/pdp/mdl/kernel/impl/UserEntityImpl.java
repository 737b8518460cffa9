// Stand-in for the design tool's kernel model: UserEntity implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import org.eclipse.emf.ecore.EClass;

public class UserEntityImpl extends RadicalEntityImpl implements UserEntity {
	public UserEntityImpl(EClass eClass) {
		super(eClass);
	}

	/** The meta entity, left a proxy when it is in another file. */
	public MetaEntity getMetaEntity() {
		return (MetaEntity) eGet(eClass().getEStructuralFeature("metaEntity"), false);
	}
}
