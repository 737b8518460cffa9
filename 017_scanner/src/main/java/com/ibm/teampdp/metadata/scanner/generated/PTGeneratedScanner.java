package com.ibm.teampdp.metadata.scanner.generated;

import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.team.enterprise.metadata.scanner.IMetadataValueType;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.team.enterprise.metadata.scanner.common.AbstractFileMetadataScanner;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.scanner.tool.PTScannerData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>PTGeneratedScanner</code> is the PDP/CI file metadata scanner for <b>PDP Generation Files</b>.
 * <p>
 * It scans artifacts and brings their metadata as dependency properties.
 */
public class PTGeneratedScanner extends AbstractFileMetadataScanner {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with Example Vendor Inc.";

	private static final String _PDP_FILE_EXTENSION = "pdp";

	public static final Log _logger = LogFactory.getLog(PTGeneratedScanner.class);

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
	 * In PDP/CI implementation, only <i>PDP Generation Files</i> resources needs the
	 * scan operation.
	 *
	 * @param fileName the path to the file to scan
	 * @return <code>true</code> if <code>fileName</code> needs to be scanned
	 */
	public boolean accept(String fileName) {

		_logger.debug("accept <" + fileName + ">");

		boolean accept = false;

		if (fileName != null) {
			// The match is on the name suffix only, with no dot required, so any name ending in
			// "pdp" is accepted.
			accept = fileName.endsWith(_PDP_FILE_EXTENSION);
		}

		return accept;
	}

	/**
	 * Provide the scanner data for the scan operation.
	 *
	 * @param fileContent   the file content stream
	 * @param properties    defined properties, including these ones:
	 *                      <ul>
	 *                      <li><b>scanned.file.path</b> - string containing the path to the file to scan.</li>
	 *                      <li><b>scanned.file.name</b> - string containing the file name only.</li>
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
			Map<Document, List<Reference>> metadatas = null;

			// get the file name
			String fileName = properties.get("scanned.file.name");

			// *.pdp
			if (fileName.endsWith(_PDP_FILE_EXTENSION)) {
				metadatas = loadMetadatasFromPDPFile(filePath, fileContent);
			}

			// and handle them if necessary
			if ((metadatas != null) && (metadatas.size() == 1)) {
				PTGeneratedIndexer indexer = new PTGeneratedIndexer();
				indexer.handleMetadatas(scannerData, metadatas);
			}

		} catch (Exception e) {
			_logger.error("scan <" + filePath + ">");
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled()) {
				e.printStackTrace();
			}
		}

		return scannerData;
	}

	/**
	 * Load Metadata model objects from PDP Generation Files using <code>PdpFileGenerationLinksParser</code>.
	 *
	 * @param filePath    the path to the scanned file
	 * @param inputStream Input stream
	 * @return A map containing Metadata Document and the list of related Metadata References
	 */
	private Map<Document, List<Reference>> loadMetadatasFromPDPFile(String filePath, InputStream inputStream) {

		Map<Document, List<Reference>> metadatas = new HashMap<Document, List<Reference>>();

		// get metadata usages using PDPFileGenerationLinksParser
		PdpFileGenerationLinksParser parser = new PdpFileGenerationLinksParser();
		// The whole stream is parsed in a single call.
		PdpFileGenerationLinksParserResult parserResult = parser.parse(inputStream, null, true);

		// get metadata document
		Document metaDocument = parserResult.getDocument();
		List<Reference> metaReferences = new ArrayList<Reference>();
		// The reference list is placed in the map before it is filled, and the same list instance
		// is then filled in place.
		metadatas.put(metaDocument, metaReferences);

		// get main reference to compute context
		Reference mainReference = parserResult.getMainRef();
		// The main reference comes first in the list, ahead of the micro-pattern and
		// detailed-usage references.
		metaReferences.add(parserResult.getMainRef());
		String[] tokens = MetadataService.getTokens(mainReference.getTargetId());
		_logger.debug("mainReference targetId <" + mainReference.getTargetId() + ">");

		// create context in metaDocument properties if available and different from current project
		if ((tokens[0] != null) && (!tokens[0].equals(metaDocument.getProject()))) {
			Property metaProperty = MetaFactory.eINSTANCE.createProperty();
			metaProperty.setName("context");
			metaProperty.setValue(tokens[0]);
			metaDocument.getProperties().add(metaProperty);
			_logger.debug("context <" + tokens[0] + ">");
		} else {
			_logger.debug("context <Unknown>");
		}

		// create MicroPattern references
		for (Reference microPatternReference : parserResult.getMicroPatternRefs()) {
			// Each parsed reference is copied into a new Reference that carries only source,
			// target and relation.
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
