// Stand-in for the design tool's kernel model: MetaEntity implementation.
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.MetaEntity;
import org.eclipse.emf.ecore.EClass;

public class MetaEntityImpl extends RadicalEntityImpl implements MetaEntity {
	public MetaEntityImpl(EClass eClass) {
		super(eClass);
	}
}
