// Stand-in for the design tool's meta model: Document.
package com.ibm.pdp.mdl.meta;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Document extends EObject {
	String getProject();

	void setProject(String value);

	String getPackage();

	void setPackage(String value);

	String getName();

	void setName(String value);

	String getMetaType();

	void setMetaType(String value);

	String getType();

	void setType(String value);

	void setLabel(String value);

	EList<Property> getProperties();

	/** MetadataService.getId of this document's project, package, name, meta type and type. */
	String getId();
}
