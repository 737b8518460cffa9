// Stand-in for the design tool's meta model: Property implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.kernel.impl.MdlObjectImpl;
import com.ibm.pdp.mdl.meta.Property;
import org.eclipse.emf.ecore.EClass;

public class PropertyImpl extends MdlObjectImpl implements Property {
	public PropertyImpl(EClass eClass) {
		super(eClass);
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public String getValue() {
		return (String) get("value");
	}

	public void setValue(String value) {
		set("value", value);
	}
}
