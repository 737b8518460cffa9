package com.ibm.pdp.server.query;

import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The XML resource of the queries whose identifiers are listed in an entry point instead of the
 * query text.
 */
public class PTSparseQuery {

	/**
	 * Returns the name of the XML resource dedicated to the current user.
	 * This name depends on the current user.
	 * 
	 * @return the name of the XML resource dedicated to the current user 
	 */
	public static String getXMLResource() {
		StringBuilder buffer = new StringBuilder("rpp_query_resource");
		// Only the hash of the user id is appended, so two users whose ids share a hash get the
		// same resource name; the value may be negative, which adds a minus sign.
		buffer.append(PTRepositoryManager.getTeamRepository().getUserId().hashCode());
		return buffer.toString();
	}

	/**
	 * Generates the entry point describing the set of identifiers input of a query
	 * about dependencies of these identifiers.
	 * @param designIds set of identifiers from which we want to know that can be referenced
	 * @return the xml entry point content
	 */
	public static String getEntryPointXML(Set<String> designIds) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory= XMLOutputFactory.newInstance();
		try {
			// The bytes are written in UTF-8 as the declaration says, and read back in UTF-8.
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, "UTF-8");
			xmlWriter.writeStartDocument("UTF-8", "1.0");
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
			// This Description is about a resource in the same namespace that
			// getDynamicPrefixHeader declares as union, so queries can match its artifacts.
			xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource");
			// Token positions map to element names by index: token 0 is the project, 1 the
			// package, 2 the name, 3 the metadata type and 4 the file type. More than five tokens
			// would overrun this array.
			String[] elementNames = {"project", "package", "name", "metaType", "type"};
			// Each identifier becomes one union:artifact with rdf:parseType Resource, so its
			// children read as properties of one blank node; an empty set gives a document with no
			// artifacts, and artifact order follows the set's iteration.
			for (String designId : designIds) {
				xmlWriter.writeStartElement("union", "artifact", "");
				xmlWriter.writeAttribute("rdf", "", "parseType", "Resource");
				String[] tokens = MetadataService.getTokens(designId);
				for (int i=0; i<tokens.length; i++) {
					// Empty tokens produce no element, so an identifier without project or package
					// still gives a valid artifact with fewer children.
					if (tokens[i].length() > 0) {
						xmlWriter.writeStartElement("union", elementNames[i], "");
						xmlWriter.writeCharacters(tokens[i]);
						xmlWriter.writeEndElement();
					}
				}
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		// For an identifier whose tokens are P, empty, N, M and T, the artifact holds project,
		// name, metaType and type elements but no package.
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}
}
