// Stand-in for the design tool's meta model factory.
package com.ibm.pdp.mdl.meta;

import com.ibm.pdp.mdl.meta.impl.DocumentImpl;
import com.ibm.pdp.mdl.meta.impl.PropertyImpl;
import com.ibm.pdp.mdl.meta.impl.ReferenceImpl;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class MetaFactory extends EFactoryImpl {
	public static final MetaFactory eINSTANCE = new MetaFactory();

	private final Map<String, Document> documents = new HashMap<String, Document>();

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
		case "Document": return new DocumentImpl(eClass);
		case "Reference": return new ReferenceImpl(eClass);
		case "Property": return new PropertyImpl(eClass);
		default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Document createDocument() {
		return (Document) create((EClass) MetaPackage.eINSTANCE.getEClassifier("Document"));
	}

	public Reference createReference() {
		return (Reference) create((EClass) MetaPackage.eINSTANCE.getEClassifier("Reference"));
	}

	public Property createProperty() {
		return (Property) create((EClass) MetaPackage.eINSTANCE.getEClassifier("Property"));
	}

	/** The document known under the design id; with create, a new one named by the id's tokens when none is known yet. */
	public synchronized Document getDocument(String id, boolean create) {
		Document document = documents.get(id);
		if (document == null && create) {
			String[] tokens = MetadataService.getTokens(id);
			document = createDocument();
			document.setProject(tokens[0]);
			document.setPackage(tokens[1]);
			document.setName(tokens[2]);
			document.setMetaType(tokens[3]);
			document.setType(tokens[4]);
			documents.put(id, document);
		}
		return document;
	}
}
