// Stand-in for the design tool's meta model package: indexed documents, their references and properties.
package com.ibm.pdp.mdl.meta;

import com.ibm.pdp.mdl.MdlPackages;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class MetaPackage extends EPackageImpl {
	public static final String eNS_URI = "http:///com/ibm/pdp/mdl/meta.ecore";
	public static final MetaPackage eINSTANCE = new MetaPackage();

	private MetaPackage() {
		super(eNS_URI, MetaFactory.eINSTANCE);
		setName("meta");
		setNsURI(eNS_URI);
		setNsPrefix("meta");
		MdlPackages builder = new MdlPackages(this);
		EClass document = builder.eClass("Document", Document.class, false);
		EClass reference = builder.eClass("Reference", Reference.class, false);
		EClass property = builder.eClass("Property", Property.class, false);
		builder.strings(document, "project", "package", "name", "metaType", "type", "label");
		builder.reference(document, "properties", property, true, true);
		builder.reference(document, "references", reference, true, true);
		builder.strings(reference, "sourceId", "targetId", "relation");
		builder.ints(reference, "type");
		builder.reference(reference, "subReferences", reference, true, true);
		builder.strings(property, "name", "value");
	}
}
