// Stand-in for the design tool's macro source parser.
package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * In a macro's source, a line {@code *!<micro-pattern> <data element>} calls a micro-pattern on a data element and a
 * line {@code *@<relation> <data element>} uses a data element; both refer to data elements of the macro's project.
 */
public class MacrosMicroPatternsAndDEUsagesParser {
	/** The macro's document (named by its design id) and the references its source makes. */
	public MicroPatternsAndDEUsagesResults parse(String designId, InputStream inputStream) {
		String[] tokens = MetadataService.getTokens(designId);
		Document document = MetaFactory.eINSTANCE.createDocument();
		document.setProject(tokens[0]);
		document.setPackage(tokens[1]);
		document.setName(tokens[2]);
		document.setMetaType(tokens[3]);
		document.setType(tokens[4]);
		MicroPatternsAndDEUsagesResults results = new MicroPatternsAndDEUsagesResults(document);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				String text = line.trim();
				if (text.startsWith("*!")) {
					add(results.getMicroPatternRefs(), designId, tokens[0], text.substring(2).trim().split("\\s+"));
				} else if (text.startsWith("*@")) {
					add(results.getDetailedUsages(), designId, tokens[0], text.substring(2).trim().split("\\s+"));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return results;
	}

	private static void add(List<Reference> references, String sourceId, String project, String[] words) {
		if (words.length < 2) {
			return;
		}
		Reference reference = MetaFactory.eINSTANCE.createReference();
		reference.setSourceId(sourceId);
		reference.setTargetId(MetadataService.getId(project, "", words[1], "", "dataelement"));
		reference.setRelation(words[0]);
		references.add(reference);
	}
}
