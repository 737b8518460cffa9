// Stand-in for the design tool model plug-ins' registrations (packages by nsURI, XMI resource factory); builds the packages' classes.
package com.ibm.pdp.mdl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.meta.MetaPackage;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class MdlPackages {
	public static void register() {
		EPackage.Registry.INSTANCE.put(KernelPackage.eNS_URI, KernelPackage.eINSTANCE);
		EPackage.Registry.INSTANCE.put(PacbasePackage.eNS_URI, PacbasePackage.eINSTANCE);
		EPackage.Registry.INSTANCE.put(MetaPackage.eNS_URI, MetaPackage.eINSTANCE);
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
	}

	private final EPackage ePackage;

	public MdlPackages(EPackage ePackage) {
		this.ePackage = ePackage;
	}

	public EClass eClass(String name, Class<?> instanceClass, boolean isAbstract, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(isAbstract);
		for (EClass superType : superTypes) {
			eClass.getESuperTypes().add(superType);
		}
		ePackage.getEClassifiers().add(eClass);
		return eClass;
	}

	public void strings(EClass eClass, String... names) {
		attributes(eClass, EcorePackage.Literals.ESTRING, names);
	}

	public void ints(EClass eClass, String... names) {
		attributes(eClass, EcorePackage.Literals.EINT, names);
	}

	public void reference(EClass eClass, String name, EClass type, boolean containment, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(containment);
		reference.setUpperBound(many ? -1 : 1);
		eClass.getEStructuralFeatures().add(reference);
	}

	private void attributes(EClass eClass, EClassifier type, String... names) {
		for (String name : names) {
			EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
			attribute.setName(name);
			attribute.setEType(type);
			eClass.getEStructuralFeatures().add(attribute);
		}
	}
}
