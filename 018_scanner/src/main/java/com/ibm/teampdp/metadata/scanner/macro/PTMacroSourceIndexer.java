/*
 * Turns the references parsed from one macro source into dependency entries on a scan result.
 * handleMetadatas reads the single document and its reference list from the map, groups the
 * reference relations by target document, and calls handleDependency for each target.
 * handleDependency counts each relation and adds one PTDependencyProperty per distinct relation,
 * using a path built by getPath. Entries are appended to the scanner data's dependency list, so
 * repeated calls add entries rather than replace them.
 */
package com.ibm.teampdp.metadata.scanner.macro;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.teampdp.metadata.scanner.internal.PTDependencyProperty;
import com.ibm.teampdp.metadata.scanner.internal.PTGeneralProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A PTMacroSourceIndexer provides to give the indexed meta-data which it finds
 * in a PAcbase source.
 * 
 */

public class PTMacroSourceIndexer implements IPTServerConstants {
	
	public static final String copyright = "Licensed Materials - Property of Acme Holdings\n5725-H03\n(C) Copyright Acme Holdings 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings."; //$NON-NLS-1$

	private static final String _SLASH = "/";
	private static final String _DOT = ".";

	/**
	 * This method handles the meta-data information of a PAcbase object.
	 * 
	 * @param theScannerData
	 * The IScannerData to which indexed meta-data are added.
	 * @param metaLinks
	 * The PAcbase document with its references, whose dependencies will be indexed.
	 */
	public void handleMetadatas(IScannerData theScannerData, Map<Document, List<Reference>> metaLinks) {

		// Only the first map entry is read; PTMacroScanner calls this only when the map has
		// exactly one entry. An empty map would make next() throw NoSuchElementException.
		Document metaDocument = metaLinks.keySet().iterator().next();
		List<Reference> metaReferences = metaLinks.values().iterator().next();

		// sort references by target nodes
		Map<Document, List<String>> metaDependencies = new HashMap<Document, List<String>>();
		for (Reference metaReference : metaReferences) {
			// find existing target node
			Document metaDependency = MetaFactory.eINSTANCE.getDocument(metaReference.getTargetId(), false);
			if (metaDependency == null) {
				// forward reference
				metaDependency = MetaFactory.eINSTANCE.getDocument(metaReference.getTargetId(), true);
			}
			// store reference relation
			List<String> relations = metaDependencies.get(metaDependency);
			if (relations == null) {
				relations = new ArrayList<String>();
				metaDependencies.put(metaDependency, relations);
			}
			// Null relations are stored here as well; they are dropped later when counting.
			relations.add(metaReference.getRelation());
		}

		IDependencyData dependencyData = theScannerData.getDependencyData();
		for (Document metaDependency : metaDependencies.keySet()) {
			List<String> relations = metaDependencies.get(metaDependency);
			// Targets come out in HashMap order, so the order of the added dependencies is not
			// fixed.
			handleDependency(metaDocument.getType(), dependencyData.getDependencies(), metaDependency, relations);
		}

	}

	/*
	 * handle one target node
	 */
	private void handleDependency(String extension, List<IDependencyProperty> dependencyProperties,
			Document metaDependency, List<String> relations) {

		// compute link cardinality
		Map<String, Integer> cardinalities = new HashMap<String, Integer>();
		// Counts how often each relation occurs, skipping null. For example, [CALL, CALL, USE]
		// gives CALL=2 and USE=1. A target whose relations are all null adds no entry.
		for (String relation : relations) {
			if (relation != null) {
				Integer cardinality = cardinalities.get(relation);
				if (cardinality == null) {
					cardinality = new Integer(1);
				} else {
					cardinality = new Integer(cardinality.intValue() + 1);
				}
				cardinalities.put(relation, cardinality);
			}
		}

		// prepare target node path
		String projectName = metaDependency.getProject();
		String packageName = metaDependency.getPackage();
		String name = metaDependency.getName();
		String metaType = metaDependency.getMetaType();
		String type = metaDependency.getType();
		// The path is built once per target and shared by every relation entry for that target.
		String path = getPath(packageName, name, metaType, type);

		// handle references
		for (String relation : cardinalities.keySet()) {
			try {
				PTDependencyProperty dependencyProperty = new PTDependencyProperty();
				dependencyProperty.setDependencyPath(path);
				dependencyProperty.setDependencyLogicalName(name);
				dependencyProperty.setDependencyFileType(type);
				dependencyProperty.setDependencyReferenceType(relation);

				List<IGeneralProperty> extendedProperties = dependencyProperty.getExtendedProperties();
				// Project, package and meta type are added only when non-empty, so a missing
				// extended property means the value was null or empty.
				if (projectName != null && projectName.length() > 0) {
					extendedProperties.add(new PTGeneralProperty("dependencyProject", projectName)); //$NON-NLS-1$
				}
				if (packageName != null && packageName.length() > 0) {
					extendedProperties.add(new PTGeneralProperty("dependencyPackage", packageName)); //$NON-NLS-1$
				}
				if (metaType != null && metaType.length() > 0) {
					extendedProperties.add(new PTGeneralProperty("dependencyMetaType", metaType)); //$NON-NLS-1$
				}
				// The relation comes from the key set of cardinalities, so get returns a count
				// here, never null.
				int cardinality = cardinalities.get(relation);
				// A count of 1 is left implicit: CALL=2 adds dependencyCardinality=2, while USE=1
				// adds nothing.
				if (cardinality > 1) {
					extendedProperties.add(new PTGeneralProperty("dependencyCardinality", cardinality)); //$NON-NLS-1$
				}

				dependencyProperties.add(dependencyProperty);
			}
			catch (Exception e) {
				// A failure is printed to standard output, that relation's entry is not added, and
				// the loop goes on with the other relations.
				String nodeId = relation + "-->" + metaDependency.getId();
				System.out.println("Dependency node failed <" + nodeId + ">");
			}
		}
	}

	/*
	 * Compute dependency node file path: "PackageName/SourceName.MetaType.FileType"
	 */
	private String getPath(String packageName, String name, String metaType, String type) {
		// Package PKG, name M1, meta type T and type X give "PKG/M1.T.X". An empty package and
		// meta type give "M1.X", and a null name or type is appended as the text "null".
		StringBuilder buffer = new StringBuilder();
		if (packageName != null && packageName.length() > 0) {
			buffer.append(packageName).append(_SLASH);
		}
		buffer.append(name).append(_DOT);
		if (metaType != null && metaType.length() > 0) {
			buffer.append(metaType).append(_DOT);
		}
		buffer.append(type);
		return buffer.toString();
	}

}
