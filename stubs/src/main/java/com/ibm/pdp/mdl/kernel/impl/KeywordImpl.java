// Stand-in for the design tool's kernel model: Keyword implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.Keyword;
import org.eclipse.emf.ecore.EClass;

public class KeywordImpl extends MdlObjectImpl implements Keyword {
	public KeywordImpl(EClass eClass) {
		super(eClass);
	}

	public String getName() {
		return (String) get("name");
	}
}
