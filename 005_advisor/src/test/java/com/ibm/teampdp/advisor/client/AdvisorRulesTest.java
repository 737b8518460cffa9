/*
 * Tests the client advisors: the pair check of the generated file consistency advisor, reached by
 * reflection, the HTML detail that lists ten missing files before a link to the rest, and the two
 * parsers of the server advisors' XML answers.
 */
package com.ibm.teampdp.advisor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.team.filesystem.client.internal.EclipseWorkspace;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.client.parser.PDPDesignFileOutgoingParser;
import com.ibm.teampdp.advisor.client.parser.PDPUnresolvedLinksParser;
import com.ibm.teampdp.advisor.client.problem.PDPGeneratedPairProblem;
import com.ibm.teampdp.advisor.client.ui.PDPGeneratedFileConsistencyDetailProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;

class AdvisorRulesTest {
	/**
	 * Sets of Path objects, so membership and equality go by path, not by string.
	 */
	private static Set<IPath> paths(String... paths) {
		Set<IPath> set = new HashSet<IPath>();
		for (String path : paths) {
			set.add(new Path(path));
		}
		return set;
	}

	@Test
	@SuppressWarnings("unchecked")
	void pairsReportTheCounterpartLeftOutgoingOrUnresolved() throws Exception {
		// C.cbl and C.cblpdp sit in the first two sets and D.cbl's counterpart appears nowhere, so
		// only A.cblpdp, found in the third set, and B.cbl, found in the fourth, come back.
		Method check = PDPGeneratedFileConsistencyAdvisor.class.getDeclaredMethod("checkGeneratedPairConsistency", Set.class, Set.class, Set.class, Set.class);
		check.setAccessible(true);
		Set<IPath> missing = (Set<IPath>) check.invoke(new PDPGeneratedFileConsistencyAdvisor(), paths("/P/A.cbl", "/P/C.cbl", "/P/D.cbl"),
				paths("/P/B.cblpdp", "/P/C.cblpdp"), paths("/P/A.cblpdp"), paths("/P/B.cbl"));
		assertEquals(paths("/P/A.cblpdp", "/P/B.cbl"), missing);
	}

	@Test
	void detailListsTenFilesThenALinkToTheOthers() throws Exception {
		// Twelve empty files F10 to F21 are created and recorded as missing, two more than the
		// detail lists.
		File root = Files.createTempDirectory("workspace").toFile();
		PDPGeneratedPairProblem problem = new PDPGeneratedPairProblem();
		for (int i = 10; i < 22; i++) {
			new File(root, "P").mkdirs();
			Files.write(new File(root, "P/F" + i + ".cblpdp").toPath(), new byte[0]);
			problem.getMissingPaths().add(new Path("/P/F" + i + ".cblpdp"));
		}
		EclipseWorkspace.setRoot(root);
		EclipseWorkspace.install();
		// The proxy answers only getProblemObject, with the problem; every other method returns
		// null.
		IAdvisorInfo info = (IAdvisorInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IAdvisorInfo.class },
				(proxy, method, args) -> method.getName().equals("getProblemObject") ? problem : null);
		String html = new PDPGeneratedFileConsistencyDetailProvider(info).getHtml(new NullProgressMonitor());
		// Ten file links and one overflow link make 11 anchors; 12 minus 10 leaves the 2 of "2
		// more...", and F20 must not be listed.
		assertEquals(11, html.split("<a ", -1).length - 1);
		assertTrue(html.startsWith("12 files") && html.contains(">F19.cblpdp</a>") && !html.contains("F20.cblpdp") && html.endsWith(">2 more...</a>"), html);
	}

	@Test
	void parsersReadTheServerAdvisorsData() {
		// The path named "..." must come through unchanged and in document order.
		List<String> paths = new PDPDesignFileOutgoingParser().parse(new ByteArrayInputStream(
				"<?xml version=\"1.0\"?><paths><path name=\"/P/d/A.dataelement\"/><path name=\"...\"/></paths>".getBytes(StandardCharsets.UTF_8)));
		assertEquals(Arrays.asList("/P/d/A.dataelement", "..."), paths);
		PDPUnresolvedLinksParser links = new PDPUnresolvedLinksParser();
		// A subRefs source maps its id to its path and its unresolved target ids; a superRefs
		// target maps its id to its path and the ids of the sources still referring to it.
		links.parse(new ByteArrayInputStream(("<links><subRefs><source id=\"/P/A.dataaggregate\" path=\"/P/d/A.dataaggregate\"><target id=\"//B.dataelement\"/>"
				+ "<target id=\"//C.dataelement\"/></source></subRefs><superRefs><target id=\"/P/D.dataelement\" path=\"/P/d/D.dataelement\">"
				+ "<source id=\"/P/E.dataaggregate\"/></target></superRefs></links>").getBytes(StandardCharsets.UTF_8)));
		assertEquals("/P/d/A.dataaggregate", links._updatedPaths.get("/P/A.dataaggregate"));
		assertEquals(Arrays.asList("//B.dataelement", "//C.dataelement"), links._unresolvedSubRefs.get("/P/A.dataaggregate"));
		assertEquals("/P/d/D.dataelement", links._deletedPaths.get("/P/D.dataelement"));
		assertEquals(Arrays.asList("/P/E.dataaggregate"), links._unresolvedSuperRefs.get("/P/D.dataelement"));
	}
}
