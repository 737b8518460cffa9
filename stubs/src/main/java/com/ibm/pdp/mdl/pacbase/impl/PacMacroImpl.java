// Stand-in for the design tool's pacbase model: PacMacro implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import org.eclipse.emf.ecore.EClass;

public class PacMacroImpl extends RadicalEntityImpl implements PacMacro {
	public PacMacroImpl(EClass eClass) {
		super(eClass);
	}

	public String getSource() {
		return (String) get("source");
	}
}
