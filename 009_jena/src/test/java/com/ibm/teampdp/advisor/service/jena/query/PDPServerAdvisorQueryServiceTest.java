/*
 * Tests that PDPServerAdvisorQueryService splits the document ids of one request into SPARQL
 * queries of at most 1024 ids each, and that the path response parser splits the requires literal
 * at semicolons and trims it.
 */
package com.ibm.teampdp.advisor.service.jena.query;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.team.repository.service.IServerDescriptionService;
import com.ibm.team.repository.service.internal.ServerDescriptionService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.teampdp.advisor.service.jena.parser.PDPPathResponseParser;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PDPServerAdvisorQueryServiceTest {
	/** The UNION branches of each query sent for that many document ids. */
	static List<Integer> pages(int ids) throws Exception {
		final List<Integer> pages = new ArrayList<Integer>();
		// The registry is static, so each call clears and refills it; the stub query service
		// counts the UNION branches of each SPARQL text and answers an empty feed.
		ServiceRegistry.clear();
		ServiceRegistry.setRepositoryURL("https://localhost:9443/jazz/", "https://localhost:9443/jazz/");
		ServiceRegistry.register(IServerDescriptionService.class, new ServerDescriptionService());
		ServiceRegistry.register(IQueryService.class, new IQueryService() {
			public String runQuery(String[] streamURLs, String sparql) {
				// Splitting at " UNION\n" with limit -1 gives one more part than separators, so a
				// query for one id counts 1.
				pages.add(sparql.split(" UNION\n", -1).length);
				return "<feed/>";
			}

			public String runDynamicQuery(String[] p, String q, String l, String v) {
				throw new UnsupportedOperationException();
			}

			public String getServerVersion() {
				return null;
			}
		});
		Set<String> virtualIds = new HashSet<String>();
		for (int i = 0; i < ids; i++) {
			// Ids differ only by the names N0, N1..., so the set holds exactly that many.
			virtualIds.add(MetadataService.getId("P", "pkg", "N" + i, "", "dataelement"));
		}
		new PDPServerAdvisorQueryService().queryDocuments("_stream", virtualIds, null);
		return pages;
	}

	@Test
	void queryDocumentsSendsAtMost1024IdsPerQuery() throws Exception {
		assertEquals(Arrays.asList(1024), pages(1024));
		// 1025 ids need a second query for the last id; zero ids send no query at all.
		assertEquals(Arrays.asList(1024, 1), pages(1025));
		assertEquals(Arrays.asList(), pages(0));
	}

	@Test
	void pathRequiresAreSplitAtSemicolons() throws Exception {
		String feed = "<feed><entry><result><binding name=\"project\"><literal>App</literal></binding>"
				+ "<binding name=\"requires\"><literal> Base;Lib </literal></binding></result></entry></feed>";
		assertEquals(Arrays.asList("Base", "Lib"),
				new PDPPathResponseParser().XMLParse(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8))).get("App").getRequires());
	}
}
