// Stand-in for the design tool's pacbase model: PacBlockBase.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.Enumerator;

public interface PacBlockBase extends RadicalEntity {
	Enumerator getBlockType();
}
