package com.ibm.teampdp.parse.converter;

import com.ibm.team.jfs.app.rdf.IGraph;
import com.ibm.team.jfs.app.rdf.parsers.XmlEmitter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Convert a GRAPH Instance to its XML representation
 * 
 */
public class ToXMLConverter
{
	/**
	 * Convert a GRAPH Instance to its RDF/XML representation
	 * 
	 * @param graph : source
	 * @return RDF/XML representation
	 */
	public String convert(final IGraph graph) throws Exception
	{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final Properties config = new Properties();
	    final Map<String, String> nsMap = new HashMap<String, String>();
	    // The two prefixes are passed to the emitter so the output uses "pdp" and "pdp_de" in
	    // place of generated prefixes.
	    nsMap.put("pdp", "http://www.ibm.com/xmlns/pdp/"); //$NON-NLS-1$
	    nsMap.put("pdp_de", "http://www.ibm.com/xmlns/pdp/de/"); //$NON-NLS-1$
	    config.put("include.custom-namespaces", nsMap); //$NON-NLS-1$
	    //
	    XmlEmitter emitter = new XmlEmitter();
        emitter.write(graph, config, baos);
        // The bytes are decoded with the platform default charset.
        return baos.toString();
	}
}
