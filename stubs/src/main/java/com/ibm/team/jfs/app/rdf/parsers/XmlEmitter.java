// Stand-in for the JFS RDF/XML emitter: the graph is written as RDF/XML by Jena, with the given custom namespace prefixes.
package com.ibm.team.jfs.app.rdf.parsers;

import com.ibm.team.jfs.app.rdf.IGraph;
import com.ibm.team.jfs.app.rdf.LiteralNode;
import com.ibm.team.jfs.app.rdf.Statement;
import com.ibm.team.jfs.app.rdf.URINode;

import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;

public class XmlEmitter {
	public void write(IGraph graph, Properties config, OutputStream out) {
		Model model = ModelFactory.createDefaultModel();
		Object namespaces = config == null ? null : config.get("include.custom-namespaces");
		if (namespaces instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) namespaces).entrySet()) {
				model.setNsPrefix(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		}
		for (Statement statement : graph) {
			RDFNode object;
			if (statement.getObject() instanceof URINode) {
				object = model.createResource(((URINode) statement.getObject()).getURI().toString());
			} else {
				Object value = ((LiteralNode) statement.getObject()).getValue();
				if (value == null) {
					continue;
				}
				object = value instanceof String ? model.createLiteral((String) value) : model.createTypedLiteral(value);
			}
			model.add(model.createResource(statement.getSubject().getURI().toString()),
					model.createProperty(statement.getPredicate().getURI().toString()), object);
		}
		model.write(out, "RDF/XML");
	}
}
