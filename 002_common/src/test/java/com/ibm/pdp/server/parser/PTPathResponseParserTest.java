/*
 * Checks that PTPathResponseParser turns a feed of result entries into PTPath objects, reading
 * layer name, level and required projects from named bindings, and how it treats a non-numeric
 * level and a blank requires list.
 */
package com.ibm.pdp.server.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.meta.path.PTPath;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class PTPathResponseParserTest {
	/**
	 * Builds one entry in binding order project, layer, level, requires; a null layer leaves the
	 * layer binding out, as for project A.
	 */
	private static String entry(String project, String layer, String level, String requires) {
		return "<entry><result><binding name=\"project\"><literal>" + project + "</literal></binding>"
				+ (layer == null ? "" : "<binding name=\"layer\"><literal>" + layer + "</literal></binding>")
				+ "<binding name=\"level\"><literal>" + level + "</literal></binding>"
				+ "<binding name=\"requires\"><literal>" + requires + "</literal></binding></result></entry>";
	}

	@Test
	void layerLevelAndRequiresListAreReadFromTheirBindings() throws Exception {
		// The requires list " A;C " is padded with spaces, so the parser must split at the
		// semicolon and trim.
		String feed = "<feed>" + entry("B", "service", "2", " A;C ") + entry("A", null, "2a", " ") + "</feed>";
		List<PTPath> paths = new PTPathResponseParser().parse(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)));
		assertEquals("service", paths.get(0).getLayerName());
		assertEquals(2, paths.get(0).getLayerLevel());
		assertEquals(Arrays.asList("A", "C"), paths.get(0).getRequires());
		// a level that is no number counts as 0; a blank requires list adds no project
		assertEquals(0, paths.get(1).getLayerLevel());
		assertEquals(Collections.emptyList(), paths.get(1).getRequires());
	}
}
