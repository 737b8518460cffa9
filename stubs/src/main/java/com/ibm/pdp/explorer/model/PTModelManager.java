// Stand-in for the design tool explorer's model manager: the design types it accepts, facets and locations.
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PTModelManager {
	private static final String DESIGN_FACET = "design"; //$NON-NLS-1$

	public static boolean accept(String type) {
		EClass radicalEntity = (EClass) KernelPackage.eINSTANCE.getEClassifier("RadicalEntity");
		for (EPackage ePackage : new EPackage[] { KernelPackage.eINSTANCE, PacbasePackage.eINSTANCE }) {
			for (EClassifier classifier : ePackage.getEClassifiers()) {
				if (classifier instanceof EClass && !((EClass) classifier).isAbstract()
						&& radicalEntity.isSuperTypeOf((EClass) classifier) && classifier.getName().toLowerCase().equals(type)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The location (a set of projects the explorer opened) of that name; this stand-in explorer opens none. */
	public static PTLocation getLocation(String name) {
		return null;
	}

	/** The facet the user chose to see the designs through; here the one facet of all design types. */
	public static String getPreferredFacet() {
		return DESIGN_FACET;
	}

	public static PTFacet getFacet(String name) {
		return new PTFacet(name);
	}

	/** The folders the explorer shows each design type in, by type: here one, in the one facet. */
	public static Map<String, List<PTPredefinedFolder>> getPredefinedFolders() {
		EClass radicalEntity = (EClass) KernelPackage.eINSTANCE.getEClassifier("RadicalEntity");
		Map<String, List<PTPredefinedFolder>> folders = new TreeMap<String, List<PTPredefinedFolder>>();
		for (EPackage ePackage : new EPackage[] { KernelPackage.eINSTANCE, PacbasePackage.eINSTANCE }) {
			for (EClassifier classifier : ePackage.getEClassifiers()) {
				if (classifier instanceof EClass && !((EClass) classifier).isAbstract() && radicalEntity.isSuperTypeOf((EClass) classifier)) {
					folders.put(classifier.getName().toLowerCase(), Collections.singletonList(new PTPredefinedFolder(getFacet(DESIGN_FACET), (EClass) classifier)));
				}
			}
		}
		return folders;
	}
}
