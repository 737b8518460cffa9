// Stand-in for the design tool's pacbase model package: the classes and features the code reads.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.MdlPackages;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class PacbasePackage extends EPackageImpl {
	public static final String eNS_URI = "http:///com/ibm/pdp/mdl/pacbase.ecore";
	public static final PacbasePackage eINSTANCE = new PacbasePackage();

	private PacbasePackage() {
		super(eNS_URI, PacbaseFactory.eINSTANCE);
		setName("pacbase");
		setNsURI(eNS_URI);
		setNsPrefix("pacbase");
		MdlPackages builder = new MdlPackages(this);
		EClass description = builder.eClass("PacDataElementDescription", PacDataElementDescription.class, false,
				(EClass) KernelPackage.eINSTANCE.getEClassifier("DataDescriptionExtension"));
		builder.strings(description, "internalFormat", "inputFormat", "outputFormat", "type", "internalUsage", "blkWhenZero");
		EClass timestamp = builder.eClass("PacTimestamp", PacTimestamp.class, false);
		timestamp.getEStructuralFeatures().add(enumAttribute("fraction", "PacTimestampFraction", "_0", "_1", "_2", "_3", "_4", "_5", "_6", "_7", "_8", "_9", "_10", "_11", "_12"));
		timestamp.getEStructuralFeatures().add(enumAttribute("timezone", "PacTimestampTimezone", "_FALSE", "_TRUE"));
		builder.reference(description, "inputTimestamp", timestamp, true, false);
		builder.reference(description, "internalTimestamp", timestamp, true, false);
		builder.reference(description, "outputTimestamp", timestamp, true, false);
		EClass radicalEntity = (EClass) KernelPackage.eINSTANCE.getEClassifier("RadicalEntity");
		EClass node = builder.eClass("PacAbstractNode", PacAbstractNode.class, true);
		builder.strings(node, "nodeCode");
		EClass rootNode = builder.eClass("PacRootNode", PacRootNode.class, true, node);
		builder.reference(rootNode, "childNodes", node, true, true);
		EClass folder = builder.eClass("PacFolder", PacFolder.class, true, radicalEntity);
		builder.reference(folder, "pacRootNode", rootNode, true, false);
		builder.strings(builder.eClass("PacMacro", PacMacro.class, false, radicalEntity), "source");
		builder.strings(builder.eClass("PacBlockBase", PacBlockBase.class, false, radicalEntity), "blockType");
	}

	private EAttribute enumAttribute(String name, String enumName, String... literals) {
		EEnum eEnum = EcoreFactory.eINSTANCE.createEEnum();
		eEnum.setName(enumName);
		for (int i = 0; i < literals.length; i++) {
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(literals[i]);
			literal.setLiteral(literals[i]);
			literal.setValue(i);
			eEnum.getELiterals().add(literal);
		}
		getEClassifiers().add(eEnum);
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(eEnum);
		return attribute;
	}

	public EAttribute getPacDataElementDescription_BlkWhenZero() {
		return feature("blkWhenZero");
	}

	public EReference getPacDataElementDescription_InputTimestamp() {
		return (EReference) ((EClass) getEClassifier("PacDataElementDescription")).getEStructuralFeature("inputTimestamp");
	}

	public EReference getPacDataElementDescription_InternalTimestamp() {
		return (EReference) ((EClass) getEClassifier("PacDataElementDescription")).getEStructuralFeature("internalTimestamp");
	}

	public EReference getPacDataElementDescription_OutputTimestamp() {
		return (EReference) ((EClass) getEClassifier("PacDataElementDescription")).getEStructuralFeature("outputTimestamp");
	}

	public EAttribute getPacAbstractNode_NodeCode() {
		return (EAttribute) ((EClass) getEClassifier("PacAbstractNode")).getEStructuralFeature("nodeCode");
	}

	public EReference getPacRootNode_ChildNodes() {
		return (EReference) ((EClass) getEClassifier("PacRootNode")).getEStructuralFeature("childNodes");
	}

	public EReference getPacFolder_PacRootNode() {
		return (EReference) ((EClass) getEClassifier("PacFolder")).getEStructuralFeature("pacRootNode");
	}

	public EAttribute getPacDataElementDescription_InternalFormat() {
		return feature("internalFormat");
	}

	public EAttribute getPacDataElementDescription_InputFormat() {
		return feature("inputFormat");
	}

	public EAttribute getPacDataElementDescription_OutputFormat() {
		return feature("outputFormat");
	}

	public EAttribute getPacDataElementDescription_Type() {
		return feature("type");
	}

	public EAttribute getPacDataElementDescription_InternalUsage() {
		return feature("internalUsage");
	}

	private EAttribute feature(String name) {
		return (EAttribute) ((EClass) getEClassifier("PacDataElementDescription")).getEStructuralFeature(name);
	}
}
