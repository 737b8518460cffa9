// Stand-in for the design tool's meta model: Document implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.kernel.impl.MdlObjectImpl;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class DocumentImpl extends MdlObjectImpl implements Document {
	public DocumentImpl(EClass eClass) {
		super(eClass);
	}

	public String getProject() {
		return (String) get("project");
	}

	public void setProject(String value) {
		set("project", value);
	}

	public String getPackage() {
		return (String) get("package");
	}

	public void setPackage(String value) {
		set("package", value);
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public String getMetaType() {
		return (String) get("metaType");
	}

	public void setMetaType(String value) {
		set("metaType", value);
	}

	public String getType() {
		return (String) get("type");
	}

	public void setType(String value) {
		set("type", value);
	}

	public void setLabel(String value) {
		set("label", value);
	}

	@SuppressWarnings("unchecked")
	public EList<Property> getProperties() {
		return (EList<Property>) get("properties");
	}

	public String getId() {
		return MetadataService.getId(getProject(), getPackage(), getName(), getMetaType(), getType());
	}
}
