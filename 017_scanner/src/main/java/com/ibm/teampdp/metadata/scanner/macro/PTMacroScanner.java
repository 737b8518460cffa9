package com.ibm.teampdp.metadata.scanner.macro;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.design.MacrosMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.team.enterprise.metadata.scanner.IMetadataValueType;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.team.enterprise.metadata.scanner.common.AbstractFileMetadataScanner;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.scanner.design.PTDesignIndexer;
import com.ibm.teampdp.metadata.scanner.tool.PTScannerData;
import com.ibm.teampdp.metadata.scanner.tool.PTScannerTool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * <code>PTMacroScanner</code> is the PDP/CI file metadata scanner for <b>PDP Macros</b>.
 * <p>
 * It scans artifacts and brings their metadata as dependency properties.
 */
public class PTMacroScanner extends AbstractFileMetadataScanner {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with Example Vendor Inc.";

	public static final Log _logger = LogFactory.getLog(PTMacroScanner.class);

	/**
	 * Return who is responsible to create potential dependency properties
	 * to be added during the scan operation.
	 *
	 * @return <code>null</code>
	 */
	public Map<String, IMetadataValueType> getGeneralMetadataTypes() {
		return null;
	}

	/**
	 * Return the status for the scan operation.
	 * In PDP/CI implementation, only Pacbase <i>PacMacro</i> resources needs the
	 * scan operation.
	 *
	 * @param fileName the path to the file to scan
	 * @return <code>true</code> if <code>fileName</code> needs to be scanned
	 */
	public boolean accept(String fileName) {

		_logger.debug("accept <" + fileName + ">");

		boolean accept = false;

		if (fileName != null) {
			// The match is on the name suffix only, so any name ending in "pacmacro" is accepted.
			accept = fileName.endsWith("pacmacro");
		}

		return accept;
	}

	/**
	 * Provide the scanner data for the scan operation.
	 *
	 * @param fileContent   the file content stream
	 * @param properties    defined properties, including this one:
	 *                      <ul>
	 *                      <li><b>scanned.file.path</b> - string containing the path to the file to scan.</li>
	 *                      </ul>
	 */
	public IScannerData scan(InputStream fileContent, Map<String, String> properties) throws Exception {

		// get file path for information only
		final String filePath = properties.get("scanned.file.path");
		_logger.debug("scan <" + filePath + ">");

		// get the <code>IBuildItem</code> where metadata information is to be stored
		IArtifactItem artifactItem = ((IArtifactItem) IArtifactItem.ITEM_TYPE.createItem());

		// create the dependency scanner data object
		PTScannerData scannerData = new PTScannerData(artifactItem);

		try {

			// load the macro definition as a PacMacro
			RadicalEntity radicalObject = loadResource(fileContent);

			// and handle it as a PacMacro object
			if (radicalObject instanceof PacMacro) {
				// set the project name in current object
				// otherwise design id is wrong
				String projectName = PTScannerTool.getProject(properties);
				_logger.debug("project: <" + projectName + ">");
				if (projectName != null) {
					radicalObject.setProject(projectName);
				}
				// handle design metadata
				PTDesignIndexer designIndexer = new PTDesignIndexer();
				designIndexer.handleMetadatas(scannerData, radicalObject);
				// handle source metadata
				PacMacro macroObject = (PacMacro) radicalObject;
				String designId = macroObject.getDesignId(projectName);
				// The source is encoded with the platform default charset before being parsed.
				InputStream inputStream = new ByteArrayInputStream(macroObject.getSource().getBytes());
				Map<Document, List<Reference>> metadatas = loadMetadatasFromSource(designId, inputStream);
				// Source metadata is indexed only when exactly one document was parsed.
				if ((metadatas != null) && (metadatas.size() == 1)) {
					PTMacroSourceIndexer sourceIndexer = new PTMacroSourceIndexer();
					sourceIndexer.handleMetadatas(scannerData, metadatas);
				}
			}
		} catch (Exception e) {
			_logger.error("scan <" + properties.get("scanned.file.path") + ">");
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled()) {
				e.printStackTrace();
			}
		}

		return scannerData;
	}

	/**
	 * Load PacMacro object from XMI file.
	 * <code>ResourceSet</code> is used to load objects.
	 *
	 * @param inputStream Input stream
	 * @return A PacMacro object
	 */
	private RadicalEntity loadResource(InputStream inputStream) {
		RadicalEntity radicalObject = null;
		// The URI is a placeholder; the content is read from the stream, not from this location.
		URI uri = URI.createURI("foo");
		ResourceSet resourceSet = new ResourceSetImpl();
		Resource resource = resourceSet.createResource(uri);
		try {
			resource.load(inputStream, Collections.EMPTY_MAP);
			// Only the first root object is used; an empty resource throws
			// IndexOutOfBoundsException and a non-RadicalEntity throws ClassCastException, and
			// neither is caught here.
			radicalObject = (RadicalEntity) resource.getContents().get(0);
		} catch (IOException e) {
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled()) {
				e.printStackTrace();
			}
		}
		return radicalObject;
	}

	/**
	 * Load Metadata model objects from PacMacro Source using <code>MacrosMicroPatternsAndDEUsagesParser</code>.
	 *
	 * @param designId    the design id of the macro
	 * @param inputStream Input stream
	 * @return A map containing Metadata Document and the list of related Metadata References
	 */
	private Map<Document, List<Reference>> loadMetadatasFromSource(String designId, InputStream inputStream) {

		Map<Document, List<Reference>> metadatas = new HashMap<Document, List<Reference>>();

		// get metadata usages using MacrosMicroPatternsAndDEUsagesParser
		MacrosMicroPatternsAndDEUsagesParser parser = new MacrosMicroPatternsAndDEUsagesParser();
		// The design id identifies the macro as the source of the parsed references.
		MicroPatternsAndDEUsagesResults parserResult = parser.parse(designId, inputStream);

		// get metadata document
		Document metaDocument = parserResult.getDocument();
		List<Reference> metaReferences = new ArrayList<Reference>();
		// The map holds exactly one document, which is the shape handleMetadatas expects.
		metadatas.put(metaDocument, metaReferences);

		// create MicroPattern references
		for (Reference microPatternReference : parserResult.getMicroPatternRefs()) {
			Reference metaReference = MetaFactory.eINSTANCE.createReference();
			metaReference.setSourceId(microPatternReference.getSourceId());
			metaReference.setTargetId(microPatternReference.getTargetId());
			metaReference.setRelation(microPatternReference.getRelation());
			metaReferences.add(metaReference);
		}

		// create detailed usages references
		for (Reference detailedReference : parserResult.getDetailedUsages()) {
			Reference metaReference = MetaFactory.eINSTANCE.createReference();
			metaReference.setSourceId(detailedReference.getSourceId());
			metaReference.setTargetId(detailedReference.getTargetId());
			metaReference.setRelation(detailedReference.getRelation());
			metaReferences.add(metaReference);
		}

		return metadatas;
	}
}
