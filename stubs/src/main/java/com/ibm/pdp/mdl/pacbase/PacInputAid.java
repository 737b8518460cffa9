// Stand-in for the design tool's pacbase model: PacInputAid, an input aid and its G lines.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacInputAid extends RadicalEntity {
	EList<PacInputAidGLine> getGLines();
}
