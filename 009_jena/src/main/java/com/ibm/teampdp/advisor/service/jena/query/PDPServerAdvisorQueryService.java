/*
 * Answers advisor queries about one stream's metadata. Each query is built as SPARQL text with
 * SPARQLQuery, run through the repository IQueryService against a single stream URL, and its XML
 * answer parsed into paths, existing identifiers or reference maps. The document and
 * super-reference queries split their identifiers into pages of at most _NB_MAX_UNION. Each page's
 * identifiers are joined into one UNION query, and the page results are merged. A result that
 * cannot be parsed yields an empty page result rather than an exception.
 */
package com.ibm.teampdp.advisor.service.jena.query;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.parser.PTReferenceResponse;
import com.ibm.pdp.server.parser.PTReferenceResponseParser;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IServerDescriptionService;
import com.ibm.teampdp.advisor.common.IPDPServerAdvisorQueryService;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;
import com.ibm.teampdp.advisor.service.jena.parser.PDPDocumentResponseParser;
import com.ibm.teampdp.advisor.service.jena.parser.PDPPathResponseParser;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.xml.sax.SAXException;

/**
 * Server Advisor Query Service running SPARQL queries on stream metadata.
 *
 */
public class PDPServerAdvisorQueryService extends AbstractService implements IPDPServerAdvisorQueryService, IPTServerConstants {

	/**
	 * Ensures that queries are using 1024 max identifiers in union
	 */
	private static final int _NB_MAX_UNION = 1024;

	/**
	 * Encoding used to read the query results.
	 */
	public static final String UTF8_CHARSET = "UTF-8";

	/**
	 * Build and returns the stream url with the specified storage area.
	 *
	 * @param storageArea the storage area path
	 * @param streamID the stream ID
	 * @return the stream URL
	 */
	private String getStreamUrl(String storageArea, String streamID) {
		IServerDescriptionService serverDescriptionService = (IServerDescriptionService) getService(IServerDescriptionService.class);
		// The parts are joined with no separator, so storageArea must carry its own slashes, as
		// the "/storage/..._itemId=" argument in the callers does.
		StringBuilder streamURL = new StringBuilder(serverDescriptionService.getPublicUriRoot());
		streamURL.append(storageArea).append(streamID);
		return streamURL.toString();
	}
	
	/**
	 * Generates the entry point describing the set of identifiers input of a query
	 * about super references of these identifiers.
	 * @param designIds set of identifiers from which we want to know that can be referenced
	 * @return the xml entry point content
	 */
	private String getSuperRefXML(Set<String> designIds) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory= XMLOutputFactory.newInstance();
		try {
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos);
			xmlWriter.writeStartDocument("UTF-8", "1.0");
			// The namespace URIs passed here are empty; the rdf, dcterms and union prefixes are
			// bound by the writeNamespace calls that follow on this root element.
			xmlWriter.writeStartElement("rdf", "RDF", "");
			xmlWriter.writeNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
			xmlWriter.writeNamespace("dcterms", "http://purl.org/dc/terms/");
			xmlWriter.writeNamespace("union", "http://www.ibm.com/teampdp/query/union/");
			xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "");
			xmlWriter.writeStartElement("dcterms", "references", "");
			xmlWriter.writeAttribute("rdf", "", "resource", "");
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource");
			// Each entry matches the token at the same index from MetadataService.getTokens. Index
			// 0 has no element name, so the first token (the one the document query treats as
			// project) is never written.
			String[] elementNames = {"", "dependencyPackage", "dependencyLogicalName", "dependencyMetaType", "dependencyFileType"};
			for (String designId : designIds) {
				xmlWriter.writeStartElement("union", "artifact", "");
				xmlWriter.writeAttribute("rdf", "", "parseType", "Resource");
				String[] tokens = MetadataService.getTokens(designId);
				for (int i=0; i<tokens.length; i++) {
					// An element is written only when both its name and its token are non-empty.
					// For example, tokens {"P","pkg","NAME","","cbl"} give dependencyPackage,
					// dependencyLogicalName and dependencyFileType, but no dependencyMetaType.
					if (elementNames[i].length() > 0  && tokens[i].length() > 0) {
						xmlWriter.writeStartElement("union", elementNames[i], "");
						xmlWriter.writeCharacters(tokens[i]);
						xmlWriter.writeEndElement();
					}
				}
				xmlWriter.writeEndElement();
			}
			// writeEndDocument closes the still-open rdf:Description and rdf:RDF elements, which
			// have no explicit writeEndElement.
			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();
		} catch (XMLStreamException e) {
		}
		// If an XMLStreamException was swallowed above, whatever was already written to the buffer
		// is returned.
		return baos.toString();
	}

	@Override
	public Map<String, PTPath> queryPaths(String streamID, IProgressMonitor monitor) throws TeamRepositoryException {
		// Build the stream URL components list
		String streamURL = getStreamUrl("/storage/team_enterprise_scd/_itemId=", streamID);
		// The path query runs once against the whole stream, so it needs no paging.
		String[] streamURLs = {streamURL};
		// Build SPARQL header
		StringBuilder prefixHeader = SPARQLQuery.getPrefixHeader();
		// Build select fields
		StringBuilder selectClause = SPARQLQuery.getPathSelectClause();
		// Build criteria
		StringBuilder whereClause = SPARQLQuery.getPathWhereClause();
		// Build the query
		String sparql = SPARQLQuery.getSPARQLQuery(prefixHeader, selectClause, whereClause);
		// Launch query
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		String result = queryService.runQuery(streamURLs, sparql);
		// Process result
		Map<String, PTPath> paths = Collections.emptyMap();
		PDPPathResponseParser parser = new PDPPathResponseParser();
		try {
			// The result string is re-encoded as UTF-8 bytes for the parser. On a parse failure
			// the immutable empty map set above is returned.
			paths = parser.XMLParse(new ByteArrayInputStream(result.getBytes(UTF8_CHARSET)));
		} catch (IOException | XMLStreamException e) {
			// Unreadable result: no paths are returned
		}
		return paths;
	}

	@Override
	public Set<String> queryDocuments(String streamID, Set<String> virtualIds, IProgressMonitor monitor) throws TeamRepositoryException {
		Set<String> existingIds = new HashSet<String>();
		Iterator<String> iterator = virtualIds.iterator();
		// The do/while makes at least one page call even for an empty input; queryPageDocuments
		// then returns an empty set at once.
		do {
			// Execute query by pages of _NB_MAX_UNION identifiers
			Set<String> pageVirtualIds = new HashSet<String>();
			while (iterator.hasNext()) {
				String virtualId = iterator.next();
				pageVirtualIds.add(virtualId);
				// The break comes after the 1024th add, so a page never exceeds _NB_MAX_UNION. For
				// example, 2500 ids give pages of 1024, 1024 and 452, while exactly 1024 ids give
				// a single query.
				if (pageVirtualIds.size() == _NB_MAX_UNION) {
					break;
				}
			}
			// Results are unioned, so an identifier found by several pages appears once.
			existingIds.addAll(queryPageDocuments(streamID, pageVirtualIds, monitor));
		} while (iterator.hasNext());
		return existingIds;
	}

	private Set<String> queryPageDocuments(String streamID, Set<String> pageVirtualIds, IProgressMonitor monitor) throws TeamRepositoryException {
		if (pageVirtualIds.size() == 0) {
			// Empty list
			return Collections.emptySet();
		}
		// Build select fields
		StringBuilder selectClause = SPARQLQuery.getDocumentSelectClause();
		// Build criteria
		StringBuilder whereClause = new StringBuilder();
		String[] streamURLs = {getStreamUrl("/storage/team_enterprise_scd/_itemId=", streamID)};
		// Build SPARQL header
		StringBuilder prefixHeader = SPARQLQuery.getPrefixHeader();
		// Build document-specific criteria
		int index = 0;
		for (String virtualId : pageVirtualIds) {
			// With several ids, each id's pattern is wrapped in braces and separated by UNION; a
			// single id is written bare.
			if (pageVirtualIds.size() > 1) {
				if (index > 0) {
					whereClause.append(" UNION\n");
				}
				whereClause.append("{");
			}
			// Tokens are read by position: 0 project, 1 package, 2 logical name, 3 metadata type,
			// 4 file type.
			String[] tokens = MetadataService.getTokens(virtualId);
			// Logical Name
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", tokens[2], true, false);
			// Metadata Type (optional)
			if (tokens[3].length() > 0) {
				SPARQLQuery.appendCriteria(whereClause, "rpp", "metaType", tokens[3]);
			}
			// File Type
			SPARQLQuery.appendCriteria(whereClause, "rpp", "type", tokens[4]);
			// Rpp Project
			if (tokens[0].length() > 0) {
				SPARQLQuery.appendCriteria(whereClause, "rpp", "project", tokens[0]);
			}
			// Rpp Package
			if (tokens[1].length() > 0) {
				SPARQLQuery.appendCriteria(whereClause, "rpp", "package", tokens[1]);
			}
			if (pageVirtualIds.size() > 1) {
				whereClause.append("}");
			}
			index++;

		}
		// The " ." closes the last bare pattern or the UNION group before the shared variable
		// bindings are appended.
		whereClause.append(" .\n\n");
		// Build document-independent criteria
		whereClause.append(SPARQLQuery.getDocumentDefaultVariables());
		// Build the query
		String sparql = SPARQLQuery.getSPARQLQuery(prefixHeader, selectClause, whereClause);
		// Launch query
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		// The query runs against the single stream URL built above.
		String result = queryService.runQuery(streamURLs, sparql);
		// Process result
		Set<String> pageExistingIds = Collections.emptySet();
		PDPDocumentResponseParser parser = new PDPDocumentResponseParser();
		try {
			pageExistingIds = parser.XMLParse(new ByteArrayInputStream(result.getBytes(UTF8_CHARSET)));
		} catch (IOException | XMLStreamException e) {
			// Unreadable result: no identifiers are returned
		}
		return pageExistingIds;
	}

	@Override
	public Map<String, Set<String>> querySuperReferences(String streamID, Set<String> designIds, IProgressMonitor monitor) throws TeamRepositoryException {
		Map<String, Set<String>> allSuperReferences = new HashMap<String, Set<String>>();
		// The same paging as queryDocuments applies here.
		Iterator<String> iterator = designIds.iterator();
		do {
			// Execute query by pages of _NB_MAX_UNION identifiers
			Set<String> pageDesignIds = new HashSet<String>();
			while (iterator.hasNext()) {
				String designId = iterator.next();
				pageDesignIds.add(designId);
				if (pageDesignIds.size() == _NB_MAX_UNION) {
					break;
				}
			}
			// putAll replaces rather than merges: if two pages return the same target id, the
			// later page's set wins.
			allSuperReferences.putAll(queryPageSuperReferences(streamID, pageDesignIds, monitor));
		} while (iterator.hasNext());
		return allSuperReferences;
	}


	private Map<String, Set<String>> queryPageSuperReferences(String streamID, Set<String> pageDesignIds, IProgressMonitor monitor) throws TeamRepositoryException {
		if (pageDesignIds.size() == 0) {
			// Empty list
			return Collections.emptyMap();
		}
		// Build select fields
		StringBuilder selectClause = SPARQLQuery.getDependencySelectClause().append(SPARQLQuery.getDocumentSelectClause());
		// Build criteria
		StringBuilder whereClause = new StringBuilder();
		String[] streamURLs = {getStreamUrl("/storage/team_enterprise_scd/_itemId=", streamID)};
		// Build SPARQL header
		StringBuilder prefixHeader = SPARQLQuery.getPrefixHeader();
		// Build document-specific criteria
		int index = 0;
		for (String designId : pageDesignIds) {
			if (pageDesignIds.size() > 1) {
				if (index > 0) {
					whereClause.append(" UNION\n");
				}
				whereClause.append("{");
			}
			String[] tokens = MetadataService.getTokens(designId);
			// Logical Name
			SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", tokens[2], true, false);
			// Metadata Type (optional)
			if (tokens[3].length() > 0) {
				SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyMetaType", tokens[3]);
			}
			// File Type
			SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyFileType", tokens[4]);
			// Rpp Package
			if (tokens[1].length() > 0) {
				SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyPackage", tokens[1]);
			}
			if (pageDesignIds.size() > 1) {
				whereClause.append("}");
			}
			index++;
		}
		whereClause.append(" .\n\n");
		// Build document-independent criteria
		whereClause.append(SPARQLQuery.getDependencyDefaultVariables());
		// The separator keeps the two default-variable blocks from running together.
		whereClause.append(" \n");
		whereClause.append(SPARQLQuery.getDocumentDefaultVariables());
		// Build the query
		String sparql = SPARQLQuery.getSPARQLQuery(prefixHeader, selectClause, whereClause);
		// Launch query
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		String result = queryService.runQuery(streamURLs, sparql);
		// Process result
		List<PTReferenceResponse> refResponses = Collections.emptyList();
		try {
			PTReferenceResponseParser parser = new PTReferenceResponseParser();
			// The reference parser reports SAXException instead of XMLStreamException; either way
			// a failure leaves the empty list, so the map below stays empty.
			refResponses = parser.parse(new ByteArrayInputStream(result.getBytes(UTF8_CHARSET)));
		} catch (IOException | SAXException e) {
			// Unreadable result: no references are returned
		}
		Map<String, Set<String>> allPageSuperReferences = new HashMap<String, Set<String>>();
		for (PTReferenceResponse refResponse : refResponses) {
			// Only references whose source is a design file count; responses from other source
			// types are dropped.
			if (PDPCommonAdvisorTool.isDesignFile(refResponse.getSourceType())) {
				String targetId = refResponse.getTargetId();
				// Sources are grouped by target. For example, responses A→X and B→X give X mapped
				// to {A, B}.
				Set<String> superReferences = allPageSuperReferences.get(targetId);
				if (superReferences == null) {
					superReferences = new HashSet<String>();
					allPageSuperReferences.put(targetId, superReferences);
				}
				superReferences.add(refResponse.getSourceId());
			}
		}
		return allPageSuperReferences;
	}

}
