/*
 * Builds the inputs for a dependency search from a set of source IDs, and derives a design ID from
 * a dependency's file path. dependencySearchQuery joins a SPARQL prefix header, a SELECT DISTINCT
 * clause and a WHERE clause, all taken from SPARQLQuery. getDependencyXML writes the same IDs as
 * an RDF/XML document with one union fieldId element per ID. getDesignId maps the path onto the
 * five tokens that MetadataService.getId expects.
 */
package com.ibm.teampdp.query.engine.lal;

import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;
import com.ibm.teampdp.query.engine.service.sparql.SPARQLQuery;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.Path;

public class RPPRemoteQuery implements IPTServerConstants {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static String dependencySearchQuery(
			Set<String> sourceIDs) {

		// The newline after the prefix header puts SELECT on its own line.
		StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getFileItemPrefixHeader() + '\n');
		queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getFileItemSelectClause()).append(" \n");
		queryBuffer.append("WHERE {\n");
		queryBuffer.append(SPARQLQuery.getDependencyWhereClause(sourceIDs));
		queryBuffer.append("}\n");
		return queryBuffer.toString();
	}
	
	public static String getDependencyXML(Set<String> sourceIDs) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
	    try {
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos);
			xmlWriter.writeStartDocument("UTF-8", "1.0");
			xmlWriter.writeStartElement("rdf", "RDF", "");
			xmlWriter.writeNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
			xmlWriter.writeNamespace("dcterms", "http://purl.org/dc/terms/");
			xmlWriter.writeNamespace("union", "http://www.ibm.com/teampdp/query/union/");

			xmlWriter.writeStartElement("rdf", "Description", "");
			// The first Description holds empty about and resource attributes.
			xmlWriter.writeAttribute("rdf", "", "about", "");
			xmlWriter.writeStartElement("dcterms", "references", "");
			xmlWriter.writeAttribute("rdf", "", "resource", "");
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			
			xmlWriter.writeStartElement("rdf", "Description", "");
			xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource");
			// Elements follow the set's own iteration order. An empty set leaves the second
			// Description with no children.
			for (String sourceID : sourceIDs){
				xmlWriter.writeStartElement("union", "fieldId", "");
				xmlWriter.writeCharacters(sourceID);
				xmlWriter.writeEndElement();
			}
			
			// writeEndDocument closes every element still open, including the second Description
			// and the root element, neither of which gets its own writeEndElement.
			xmlWriter.writeEndDocument();
			
	        xmlWriter.flush();
	        xmlWriter.close();
			
		} catch (XMLStreamException e) {
			// On a stream error the trace is printed and whatever bytes were already written are
			// returned, which can be a partial document or an empty string.
			e.printStackTrace();
		}
	    // Decodes the bytes with the platform default charset.
	    return baos.toString();
	}
	
	  /**
	   * Token 0 is the first path segment, token 1 is the dependency's package, and the last
	   * segment split on dots gives tokens 2, 4 and sometimes 3. Middle segments are ignored. A
	   * one-segment path only sets token 0, because the i == 0 branch wins.
	   */
	  public static String getDesignId(RppDocumentResponse dependency) {
		    String[] tokens = new String[5];
		    Path path = new Path(dependency.getFilePath());
		    tokens[1] = dependency.getPackage();
		    for (int i = 0; i < path.segmentCount(); i++) {
		      if (i == 0) {
		        tokens[0] = path.segment(0);
		      } else if (i == path.segmentCount() - 1) {
		        String[] array = path.segment(i).split("[.]");
		        // For example, "X.sub.ext" sets name "X", token 3 "sub" and type "ext". "X.ext"
		        // leaves token 3 null, four dot parts also leave it null, and a name with no dot
		        // leaves tokens 2 to 4 null.
		        if (array.length >= 2) {
		          tokens[2] = array[0];
		          tokens[4] = array[array.length - 1];
		          if (array.length == 3) {
		            tokens[3] = array[1];
		          }
		        }
		      }
		    }
		    return MetadataService.getId(tokens[0], tokens[1], tokens[2], tokens[3], tokens[4]);
		  }

}
