/*
 * Tests the HTML of the override detail provider when eleven design artifacts exist in an upper
 * project and one of them also in two lower projects: the count heading, the upper and lower
 * projects per file, and the link standing for files past the tenth.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.team.filesystem.client.internal.EclipseWorkspace;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.pac.client.PacOverrideProblem;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

class PacOverrideDetailProviderTest {
	@Test
	void moreThanTenFilesEndInALinkToAllOfThem() throws Exception {
		EclipseWorkspace.setRoot(Files.createTempDirectory("workspace").toFile());
		EclipseWorkspace.install();
		Map<IFile, String> upper = new HashMap<IFile, String>();
		// X10 to X20 make eleven files, each found in upper project P1; only X10 also gets a lower
		// list.
		for (int i = 10; i < 21; i++) {
			upper.put(ResourcesPlugin.getWorkspace().getRoot().getFile(new org.eclipse.core.runtime.Path("/P2/design/X" + i + ".dataelement")), "P1");
		}
		Map<IFile, List<String>> lower = new HashMap<IFile, List<String>>();
		lower.put(ResourcesPlugin.getWorkspace().getRoot().getFile(new org.eclipse.core.runtime.Path("/P2/design/X10.dataelement")), Arrays.asList("P3", "P4"));
		PacOverrideProblem problem = new PacOverrideProblem(null, upper, lower);
		IAdvisorInfo info = (IAdvisorInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IAdvisorInfo.class },
				(proxy, method, args) -> method.getName().equals("getProblemObject") ? problem : null);
		// The provider comes from the factory, which accepts the proxy because it implements
		// IAdvisorInfo.
		String html = new PacOverrideDetailProviderFactory().getDetailProvider(info).getHtml(new NullProgressMonitor());
		assertTrue(html.startsWith("11 design artifacts already exist in related projects:"), html);
		assertTrue(html.contains(">X10.dataelement</a> exists in upper P1 exists in lower P3, P4<br>"), html);
		// After the tenth file, X19, comes the overflow link for the 11 minus 10 = 1 file left, so
		// X20 must not be listed.
		assertTrue(html.contains(">X19.dataelement</a> exists in upper P1<br>&nbsp;&nbsp;<a href=\"link:10\" title=\"Show all the design artifacts in conflict\">and 1 more...</a>"), html);
		assertTrue(!html.contains("X20"), html);
	}
}
