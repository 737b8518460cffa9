// Stand-in for the design tool's pacbase model package: the classes and features the code reads, built in code and
// registered under its nsURI.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.MdlPackages;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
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
		builder.strings(description, "internalFormat", "inputFormat", "outputFormat", "type", "internalUsage");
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
