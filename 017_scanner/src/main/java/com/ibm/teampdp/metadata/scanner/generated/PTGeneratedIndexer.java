package com.ibm.teampdp.metadata.scanner.generated;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.scanner.tool.PTDependencyProperty;
import com.ibm.teampdp.metadata.scanner.tool.PTScannerData;
import com.ibm.teampdp.metadata.scanner.tool.PTScannerTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>PTGeneratedIndexer</code> transforms the metadata of a <b>PDP Generation File</b>
 * into the <code>IArtifactItem</code> of the scanner data and into
 * <code>IDependencyProperty</code> objects so they can be consumed by <i>Team Build</i>.
 * <p>
 * <code>IDependencyItem</code> is an extended item of <code>IDependencyProperty</code>.
 */
public class PTGeneratedIndexer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with Example Vendor Inc.";

	public static final Log _logger = LogFactory.getLog(PTGeneratedIndexer.class);

	private static final String _SLASH = "/";

	private static final String _DOT = ".";

	/**
	 *  Instance creation.
	 */
	public PTGeneratedIndexer() {
		super();
	}

	/**
	 * Method to be invoked by a PDP/CI scan class to make it handle given scan metadatas
	 *
	 * @param scannerData the class to be filled with the scan results (artifact and dependency data)
	 * @param metadatas   map containing one metadata Document object as key and Reference objects as values
	 */
	public void handleMetadatas(PTScannerData scannerData, Map<Document, List<Reference>> metadatas) {

		// get metadata objects from parameter
		Document metaDocument = metadatas.keySet().iterator().next();
		// The map is expected to hold exactly one entry; only the first key and the first value
		// are read, and an empty map throws NoSuchElementException.
		List<Reference> metaReferences = metadatas.values().iterator().next();

		// create artifact
		IArtifactItem artifactItem = ((IArtifactItem) scannerData.getExtendedItem());
		handleDefinition(artifactItem, metaDocument);

		// organize metadata references to extract all dependencies information
		Map<Document, List<String>> metaDependencies = new HashMap<Document, List<String>>();
		for (Reference metaReference : metaReferences) {
			Document metaDependency = MetaFactory.eINSTANCE.getDocument(metaReference.getTargetId(), false);
			// warning: dependency document could have not been scanned yet
			if (metaDependency == null) {
				// A target not yet known is created on demand, so every reference yields a
				// document and none is dropped here.
				metaDependency = MetaFactory.eINSTANCE.getDocument(metaReference.getTargetId(), true);
			}
			// References are grouped by target document, so several references to the same target
			// end up as one list of relation names.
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
			// The document type is passed as the extension argument, which handleDependency does
			// not read.
			handleDependency(metaDocument.getType(), dependencyData.getDependencies(), metaDependency, relations);
		}
	}

	/**
	 * Manage any PDP/CI definition, call only once
	 *
	 * @param artifactItem the extended CI item to be filled as the PDP/CI definition
	 * @param metaDocument the PDP/CI metadata instance to be used to fill the CI object
	 */
	private void handleDefinition(IArtifactItem artifactItem, Document metaDocument) {

		// get the context name in metaDocument properties if available
		for (Property metaProperty : metaDocument.getProperties()) {
			// Only the first property named "context" is used; an empty or null value leaves the
			// artifact context unchanged.
			if (metaProperty.getName().equals("context")) {
				String context = metaProperty.getValue();
				if ((context != null) && (context.length() > 0)) {
					artifactItem.setContext(context);
				}
				break;
			}
		}

		// set the project name
		artifactItem.setProject(metaDocument.getProject());

		// set the package name
		artifactItem.setPkg(metaDocument.getPackage());

		// set the logical name of the artifact
		artifactItem.setName(metaDocument.getName());

		// set the type of the artifact
		artifactItem.setType(metaDocument.getType());

		return;
	}

	/**
	 * Manage the outgoing dependency links
	 *
	 * @param extension           the given extension
	 * @param dependencyProperties the list to be filled with dependency properties
	 * @param metaDependency      the target metadata document
	 * @param relations           the relations names
	 */
	private void handleDependency(String extension, List<IDependencyProperty> dependencyProperties, Document metaDependency, List<String> relations) {

		// get relation cardinalities
		Map<String, Integer> cardinalities = new HashMap<String, Integer>();
		// Relation names are counted per target: for example ["a", "a", "b"] gives a=2 and b=1,
		// and a null relation is skipped without being counted.
		for (String relation : relations) {
			if (relation != null) {
				// reset relation names
				if (relation.endsWith("entrypoint")) {
					// Every relation ending in "entrypoint" is folded into a single "entrypoint"
					// key, so their counts add up into one dependency.
					relation = "entrypoint";
				}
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
		// The path is computed once per target and shared by every relation toward it.
		String dependencyPath = getDependencyPath(packageName, name, metaType, type);

		// create the target dependency
		for (String relation : cardinalities.keySet()) {

			// Each relation is built in its own try block, so one failing relation is logged and
			// skipped while the others are still added.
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
				// The cardinality is the number of references with this relation to this target.
				dependencyItem.setCardinality(cardinalities.get(relation).intValue());

				// package all dependency properties
				dependencyProperties.add(dependencyProperty);

			} catch (Exception e) {
				String nodeId = relation + "-->" + metaDependency.getId();
				_logger.error("Dependency node failed <" + nodeId + ">");
			}
		}

		return;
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
			// With package "p/q", name "N", meta type "m" and type "t" the path is "p/q/N.m.t";
			// with no package and no meta type it is "N.t".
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
