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
import com.ibm.teampdp.metadata.scanner.design.PTDesignIndexer;
import com.ibm.teampdp.metadata.scanner.internal.PTScannerData;
import com.ibm.teampdp.metadata.scanner.internal.PTScannerTool;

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
 * A PAcbase file scanner implementation
 * 
 */
public class PTMacroScanner extends AbstractFileMetadataScanner {

	public static final String copyright = "Licensed Materials - Property of Acme Holdings\n5725-H03\n(C) Copyright Acme Holdings 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings."; //$NON-NLS-1$

	public final static Log _logger = LogFactory.getLog(PTMacroScanner.class);
	private Map<String, IMetadataValueType> _types;

	/**
	 * This method returns the general meta-data past by the PAcbase file
	 * scanner.
	 * 
	 * @return A map. keys are name of the property
	 * <br> values are type of the property
	 */
	public Map<String, IMetadataValueType> getGeneralMetadataTypes() {
		// Built once and cached; the same map instance is returned on every call.
		if( _types == null ) {
			_types = new HashMap<String, IMetadataValueType>();
			_types.put("location", IMetadataValueType.STRING); //$NON-NLS-1$
			_types.put("fileName", IMetadataValueType.STRING); //$NON-NLS-1$
			_types.put("project", IMetadataValueType.STRING); //$NON-NLS-1$
			_types.put("package", IMetadataValueType.STRING); //$NON-NLS-1$
			_types.put("name", IMetadataValueType.STRING); //$NON-NLS-1$
			_types.put("type", IMetadataValueType.STRING); //$NON-NLS-1$
			_types.put("label", IMetadataValueType.STRING); //$NON-NLS-1$
		}
		return _types;
	}

	/**
	 * This method determines if a PAcbase file is managed by this scanner
	 * implementation.
	 * 
	 * @param fileName
	 * A file full path
	 * @return True if the file with the given full path is managed by this
	 * scanner implementation.
	 */
	public boolean accept(String fileName) {

		_logger.debug("accept <" + fileName + ">");

		boolean accept = false;
		if( fileName != null ) {
			// Plain suffix test, case-sensitive and without requiring a dot, so any name ending in
			// "pacmacro" is accepted.
			accept = fileName.endsWith("pacmacro");
		}

		return accept;
	}

	/**
	 * This method scans a PAcbase file.
	 * 
	 * @param aFileContent
	 * The file represented by its content
	 * @param somePropertyValues
	 * Other data which can be useful for the file scanning
	 * @return A IScannerData object containing scanned meta-data
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	public IScannerData scan(InputStream aFileContent, Map<String, String> somePropertyValues) throws Exception {

		String filePath = somePropertyValues.get("scanned.file.path"); //$NON-NLS-1$
		_logger.debug("scan <" + filePath + ">");

		IScannerData scannerData = new PTScannerData();

		// Any failure is logged and swallowed; the caller then receives whatever scannerData
		// already holds, possibly only the design metadata from an earlier step.
		try {

			RadicalEntity radicalObject = loadResource(aFileContent);
			// Files whose first root object is not a macro produce an empty result rather than an
			// error.
			if( radicalObject instanceof PacMacro ) {

				String projectName = PTScannerTool.getProject(somePropertyValues);
				_logger.debug("project: <" + projectName + ">");
				// The project must be set before indexing and before getDesignId, since both
				// derive identifiers from it.
				if( projectName != null ) {
					radicalObject.setProject(projectName);
				}

				// document design info
				PTDesignIndexer designIndexer = new PTDesignIndexer();
				designIndexer.handleMetadatas(scannerData, radicalObject);

				// reference design info
				PacMacro macroObject = (PacMacro) radicalObject;
				String designId = macroObject.getDesignId(projectName);
				// The source is re-read with the platform default charset before parsing.
				InputStream inputStream = new ByteArrayInputStream(macroObject.getSource().getBytes());
				Map<Document, List<Reference>> sourceMetadatas = loadMetadatasFromSource(designId, inputStream);
				// The source indexer reads only the first map entry, so it runs only when exactly
				// one document was produced.
				if( sourceMetadatas != null && sourceMetadatas.size() == 1 ) {
					PTMacroSourceIndexer sourceIndexer = new PTMacroSourceIndexer();
					sourceIndexer.handleMetadatas(scannerData, sourceMetadatas);
				}
			}

		}
		catch (Exception exception) {
			_logger.error("scan <" + somePropertyValues.get("scanned.file.path") + ">"); //$NON-NLS-1$
			_logger.error(exception.getMessage());
			if( _logger.isDebugEnabled() )
				exception.printStackTrace();
		}

		return scannerData;
	}

	/*
	 * This method loads an input stream into EMF resource
	 */
	private RadicalEntity loadResource(InputStream inputStream) {
		RadicalEntity radicalObject = null;
		// The URI is only a placeholder needed to create the resource; the content comes from the
		// stream, not from this location.
		URI uri = URI.createURI("foo");
		ResourceSet resourceSet = new ResourceSetImpl();
		Resource resource = resourceSet.createResource(uri);
		try {
			resource.load(inputStream, Collections.EMPTY_MAP);
			// Only the first root object is used; an empty resource throws here, which is not an
			// IOException and so propagates to scan's handler.
			radicalObject = (RadicalEntity) resource.getContents().get(0);
		}
		catch (IOException e) {
			_logger.error(e.getMessage());
			if( _logger.isDebugEnabled() )
				e.printStackTrace();
		}
		// Null when loading failed with an IOException.
		return radicalObject;
	}

	/*
	 * This method loads macro references from source stream
	 */
	private Map<Document, List<Reference>> loadMetadatasFromSource(String designId, InputStream inputStream) {
		// Always holds exactly one entry: the parsed document mapped to its copied references.
		Map<Document, List<Reference>> metadatas = new HashMap<Document, List<Reference>>();

		// parse source
		MacrosMicroPatternsAndDEUsagesParser parser = new MacrosMicroPatternsAndDEUsagesParser();
		MicroPatternsAndDEUsagesResults parserResult = parser.parse(designId, inputStream);

		// create meta data
		Document metaDocument = parserResult.getDocument();
		List<Reference> metaReferences = new ArrayList<Reference>();
		metadatas.put(metaDocument, metaReferences);
		//
		for (Reference microPatternReference : parserResult.getMicroPatternRefs()) {
			// References are copied into fresh instances holding only source, target and relation.
			Reference metaReference = MetaFactory.eINSTANCE.createReference();
			metaReference.setSourceId(microPatternReference.getSourceId());
			metaReference.setTargetId(microPatternReference.getTargetId());
			metaReference.setRelation(microPatternReference.getRelation());
			metaReferences.add(metaReference);
		}
		//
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
