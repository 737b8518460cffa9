package com.ibm.teampdp.metadata.scanner.macro;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.scanner.tool.PTDependencyProperty;
import com.ibm.teampdp.metadata.scanner.tool.PTScannerTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <code>PTMacroSourceIndexer</code> transforms the metadata of a PacMacro source into
 * <code>IDependencyProperty</code> objects so they can be consumed by <i>Team Build</i>.
 * <p>
 * <code>IDependencyItem</code> is an extended item of <code>IDependencyProperty</code>.
 */
public class PTMacroSourceIndexer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with Example Vendor Inc.";

	private static final String _SLASH = "/";

	private static final String _DOT = ".";

	/**
	 * Instance creation.
	 */
	public PTMacroSourceIndexer() {
		super();
	}

	/**
	 * Method to be invoked by a PDP/CI scan class to make it handle given scan metadatas
	 *
	 * @param scannerData the class to be filled with scan results and dependency data
	 * @param metadatas   map containing one metadata Document object as key and Reference objects as values
	 */
	public void handleMetadatas(IScannerData scannerData, Map<Document, List<Reference>> metadatas) {

		// get metadata objects from parameter
		Document metaDocument = metadatas.keySet().iterator().next();
		// The map is expected to hold exactly one entry; an empty map throws
		// NoSuchElementException.
		List<Reference> metaReferences = metadatas.values().iterator().next();

		// organize metadata references to extract all dependencies information
		Map<Document, List<String>> metaDependencies = new HashMap<Document, List<String>>();
		for (Reference metaReference : metaReferences) {
			// References with the same target are grouped under a single document; an unknown
			// target is created on demand.
			Document metaDependency = MetaFactory.eINSTANCE.getDocument(metaReference.getTargetId(), false);
			// warning: dependency document could have not been scanned yet
			if (metaDependency == null) {
				metaDependency = MetaFactory.eINSTANCE.getDocument(metaReference.getTargetId(), true);
			}
			List<String> relations = metaDependencies.get(metaDependency);
			if (relations == null) {
				relations = new ArrayList<String>();
				metaDependencies.put(metaDependency, relations);
			}
			relations.add(metaReference.getRelation());
		}

		// create dependencies
		IDependencyData dependencyData = scannerData.getDependencyData();
		for (Document metaDependency : metaDependencies.keySet()) {
			List<String> relations = metaDependencies.get(metaDependency);
			// metaDocument is used only for its type, which handleDependency does not read.
			handleDependency(metaDocument.getType(), dependencyData.getDependencies(), metaDependency, relations);
		}
	}

	/**
	 * Manage the outgoing dependency links
	 *
	 * @param extension            the given extension
	 * @param dependencyProperties the list to be filled with dependency properties
	 * @param metaDependency       the target metadata document
	 * @param relations            the relations names
	 */
	private void handleDependency(String extension, List<IDependencyProperty> dependencyProperties, Document metaDependency, List<String> relations) {

		// get relation cardinalities
		Map<String, Integer> cardinalities = new HashMap<String, Integer>();
		// Counts each relation name for this target: ["a", "a", "b"] gives a=2 and b=1; nulls are
		// skipped. Unlike the generated indexer, names ending in "entrypoint" are kept as they
		// are.
		for (String relation : relations) {
			if (relation != null) {
				// increment cardinality
				Integer cardinality = cardinalities.get(relation);
				if (cardinality == null) {
					cardinality = new Integer(1);
				} else {
					cardinality = new Integer(cardinality.intValue() + 1);
				}
				cardinalities.put(relation, cardinality);
			}
		}

		// get the target dependency identification
		String projectName = metaDependency.getProject();
		String packageName = metaDependency.getPackage();
		String name = metaDependency.getName();
		String metaType = metaDependency.getMetaType();
		String type = metaDependency.getType();
		String dependencyPath = getDependencyPath(packageName, name, metaType, type);

		// create the target dependency
		for (String relation : cardinalities.keySet()) {

			// Each relation is added on its own, so one failure skips only that dependency.
			try {
				// create a dependency property object
				PTDependencyProperty dependencyProperty = new PTDependencyProperty();

				// set dependency properties
				dependencyProperty.setDependencyPath(dependencyPath);
				dependencyProperty.setDependencyLogicalName(name);
				dependencyProperty.setDependencyFileType(type);
				dependencyProperty.setDependencyReferenceType(PTScannerTool.compactField(relation));

				// get dependency property object extended data item
				IDependencyItem dependencyItem = (IDependencyItem) dependencyProperty.getExtendedItem();

				// set user defined properties
				dependencyItem.setProject(projectName);
				dependencyItem.setPkg(packageName);
				dependencyItem.setMetaType(metaType);
				// Every dependency built here gets relation type 2.
				dependencyItem.setRelationType(2);
				dependencyItem.setCardinality(cardinalities.get(relation).intValue());

				// package all dependency properties
				dependencyProperties.add(dependencyProperty);

			} catch (Exception e) {
				String nodeId = relation + "-->" + metaDependency.getId();
				// warning: no logger defined here
				System.out.println("Dependency node failed <" + nodeId + ">");
			}
		}
	}

	/**
	 * Return the dependency path to be used with <i>Team Build</i>
	 *
	 * @param packageName the package name ("/" separators)
	 * @param name        the name of the file
	 * @param metaType    the meta type of the file
	 * @param type        the type of the file
	 * @return the path required by <i>Team Build</i>
	 */
	private String getDependencyPath(String packageName, String name, String metaType, String type) {

		// buffer creation
		StringBuilder buffer = new StringBuilder();

		// path-rooted name
		if ((packageName != null) && (packageName.length() > 0)) {
			// "p/q", "N", "m" and "t" give "p/q/N.m.t"; an empty package or meta type drops its
			// part and its separator.
			buffer.append(packageName).append(_SLASH);
		}

		// logical name
		buffer.append(name).append(_DOT);

		// meta type
		if ((metaType != null) && (metaType.length() > 0)) {
			buffer.append(metaType).append(_DOT);
		}

		// artifact type
		buffer.append(type);

		return buffer.toString();
	}

}
