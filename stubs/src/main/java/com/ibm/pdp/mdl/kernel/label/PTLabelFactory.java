// Stand-in for the design tool's label factory: display labels of references, from the labels of the facet set as policy.
package com.ibm.pdp.mdl.kernel.label;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.emf.ecore.EObject;

public class PTLabelFactory {
	private static final String BUNDLE = "com.ibm.pdp.mdl.kernel.label.PTLabel";
	private static String policy = "kernel";

	public static void setPolicy(String facet) {
		policy = facet;
	}

	/**
	 * The label of a reference named by the last segment of relation (before any '#'), going from an element of
	 * sourceType to one of targetType; with labelled false, or when the facet has no label for it, the name itself.
	 */
	public static String getReferenceLabel(String relation, String sourceType, String targetType, boolean labelled, Locale locale) {
		String name = relation.substring(relation.lastIndexOf('/') + 1).split("#")[0];
		if (!labelled || name.isEmpty()) {
			return name;
		}
		try {
			ResourceBundle labels = ResourceBundle.getBundle(BUNDLE, locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
			for (String key : new String[] { policy + "." + sourceType + "." + name + "." + targetType, policy + "." + sourceType + "." + name, policy + "." + name }) {
				if (labels.containsKey(key)) {
					return labels.getString(key);
				}
			}
		} catch (MissingResourceException e) {
			// no labels for this locale
		}
		return name;
	}

	/** The label of the object's design type in the facet set as policy; the class name when the facet has none. */
	public static String getClassLabel(EObject object) {
		String name = object.eClass().getName();
		try {
			ResourceBundle labels = ResourceBundle.getBundle(BUNDLE, Locale.getDefault(), ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
			String key = policy + "." + name.toLowerCase();
			if (labels.containsKey(key)) {
				return labels.getString(key);
			}
		} catch (MissingResourceException e) {
			// no labels for this locale
		}
		return name;
	}
}
