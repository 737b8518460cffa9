// Stand-in for the design tool's meta model: Reference implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.kernel.impl.MdlObjectImpl;
import com.ibm.pdp.mdl.meta.Reference;
import org.eclipse.emf.ecore.EClass;

public class ReferenceImpl extends MdlObjectImpl implements Reference {
	public ReferenceImpl(EClass eClass) {
		super(eClass);
	}

	public String getSourceId() {
		return (String) get("sourceId");
	}

	public void setSourceId(String value) {
		set("sourceId", value);
	}

	public String getTargetId() {
		return (String) get("targetId");
	}

	public void setTargetId(String value) {
		set("targetId", value);
	}

	public String getRelation() {
		return (String) get("relation");
	}

	public void setRelation(String value) {
		set("relation", value);
	}

	public int getType() {
		return (Integer) get("type");
	}
}
