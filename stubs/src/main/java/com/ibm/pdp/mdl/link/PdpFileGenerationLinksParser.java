// Stand-in for the design tool's generation links parser. A generated file's link file (.pdp) is read as XML:
// <links> holds the generated file's <document project="" package="" name="" type=""/> and its references
// <main>, <generation>, <microPattern> and <usage>, each with a target design id and a relation.
package com.ibm.pdp.mdl.link;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class PdpFileGenerationLinksParser {
	/**
	 * Reads the link file in the given encoding (UTF-8 when null); detailed usages are read only when asked for.
	 * Content that is not a link file throws IllegalArgumentException.
	 */
	public PdpFileGenerationLinksParserResult parse(InputStream inputStream, String encoding, boolean detailedUsages) {
		Element root;
		try {
			InputSource source = new InputSource(inputStream);
			source.setEncoding(encoding == null ? "UTF-8" : encoding);
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalArgumentException("Not a generation links file: " + e.getMessage(), e);
		}
		PdpFileGenerationLinksParserResult result = new PdpFileGenerationLinksParserResult();
		for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && ((Element) node).getTagName().equals("document")) {
				Element element = (Element) node;
				Document document = MetaFactory.eINSTANCE.createDocument();
				document.setProject(element.getAttribute("project"));
				document.setPackage(element.getAttribute("package"));
				document.setName(element.getAttribute("name"));
				document.setType(element.getAttribute("type"));
				result.document = document;
			}
		}
		if (result.document == null) {
			throw new IllegalArgumentException("Not a generation links file: no document");
		}
		for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				Element element = (Element) node;
				String kind = element.getTagName();
				Reference reference = MetaFactory.eINSTANCE.createReference();
				reference.setSourceId(result.document.getId());
				reference.setTargetId(element.getAttribute("target"));
				reference.setRelation(element.getAttribute("relation"));
				if (kind.equals("main")) {
					result.mainRef = reference;
				} else if (kind.equals("generation")) {
					result.generationRefs.add(reference);
				} else if (kind.equals("microPattern")) {
					result.microPatternRefs.add(reference);
				} else if (kind.equals("usage") && detailedUsages) {
					result.detailedUsages.add(reference);
				}
			}
		}
		return result;
	}
}
