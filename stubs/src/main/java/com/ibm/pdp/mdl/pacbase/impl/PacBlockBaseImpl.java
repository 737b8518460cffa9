// Stand-in for the design tool's pacbase model: PacBlockBase implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;

public class PacBlockBaseImpl extends RadicalEntityImpl implements PacBlockBase {
	public PacBlockBaseImpl(EClass eClass) {
		super(eClass);
	}

	/** The block type as the design file writes it. */
	public Enumerator getBlockType() {
		String literal = (String) get("blockType");
		return literal == null ? null : new AbstractEnumerator(0, literal) {
			private static final long serialVersionUID = 1L;
		};
	}
}
