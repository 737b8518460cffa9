// Stand-in for the design tool's generation links parser.
package com.ibm.pdp.mdl.link;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * A generated file's link file (the file's name followed by "pdp", e.g. PGM1.cblpdp) is read as XML:
 * {@code <generatedFile name="PGM1.cbl" project="" package="">} holds {@code <subRef>} (designs the generation read;
 * the last one whose relation ends in "_entrypoint" is the main one), {@code <microPatternRef>} and {@code <usageRef>}
 * elements, each naming a design by relation, project, package, name, metaType and type. The root may give the
 * generator's logicalFileName, a subRef the stateId of the design when generated; the generated text and its node tree
 * ({@code <text>}, {@code <node>}) are read by the engine.
 */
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
		if (!root.getTagName().equals("generatedFile")) {
			throw new IllegalArgumentException("Not a generation links file: " + root.getTagName());
		}
		String name = root.getAttribute("name");
		Document document = MetaFactory.eINSTANCE.createDocument();
		document.setProject(root.getAttribute("project"));
		document.setPackage(root.getAttribute("package"));
		document.setName(name.lastIndexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf('.')));
		document.setType(name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1));
		result.document = document;
		result.logicalFileName = root.hasAttribute("logicalFileName") ? root.getAttribute("logicalFileName") : null;
		for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				Element element = (Element) node;
				String kind = element.getTagName();
				Reference reference = MetaFactory.eINSTANCE.createReference();
				reference.setSourceId(document.getId());
				reference.setTargetId(MetadataService.getId(element.getAttribute("project"), element.getAttribute("package"),
						element.getAttribute("name"), element.getAttribute("metaType"), element.getAttribute("type")));
				reference.setRelation(element.getAttribute("relation"));
				if (kind.equals("subRef")) {
					result.generationRefs.add(reference);
					if (element.hasAttribute("stateId")) {
						result.stateIds.put(reference.getTargetId(), element.getAttribute("stateId"));
					}
					if (reference.getRelation().endsWith("_entrypoint")) {
						result.mainRef = reference;
					}
				} else if (kind.equals("microPatternRef")) {
					result.microPatternRefs.add(reference);
				} else if (kind.equals("usageRef") && detailedUsages) {
					result.detailedUsages.add(reference);
				}
			}
		}
		return result;
	}
}
