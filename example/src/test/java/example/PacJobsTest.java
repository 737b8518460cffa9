/*
 * Runs the pacdeliver command on the data/pac case for one change-set folder and cuts out the
 * report of a single advisor, checking messages for data element creation, overrides, multiple
 * designs or generated files, generate associations, obsolete generation and unresolved links. A
 * run's output holds the reports of several advisors, so it is cached by argument list and shared
 * across tests and advisors. The pacunresolvedrefs command and a directly driven ClientHost cover
 * the unresolved-links dialog and the reuse of one advisor across deliveries.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.pac.client.PacUnresolvedLinksAdvisor;
import com.ibm.teampdp.advisor.pac.client.PacUnresolvedLinksProblem;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PacJobsTest {
	private static final String CASE = "data/pac";
	/**
	 * Standard output of each pacdeliver run, keyed by its arguments joined with spaces; the key
	 * leaves the advisor out so several advisors read one run.
	 */
	private static final Map<String, String> RUNS = new HashMap<String, String>();

	/** What the advisor reported on the delivery of the change set folder (cached: the case loads once per delivery). */
	private static String report(String advisor, String... args) throws Exception {
		String key = String.join(" ", args);
		if (!RUNS.containsKey(key)) {
			String[] command = new String[args.length + 2];
			command[0] = "pacdeliver";
			command[1] = CASE;
			System.arraycopy(args, 0, command, 2, args.length);
			// Only element 1, the standard output, is cached.
			RUNS.put(key, ShowStatusTest.run(command)[1]);
		}
		String out = RUNS.get(key);
		// An advisor missing from the output makes start -1, and substring then throws
		// StringIndexOutOfBoundsException.
		int start = out.indexOf(advisor + ": ");
		// The report runs up to the next line starting with Pac; when none follows, end is -1 and
		// the rest of the output is taken.
		int end = out.indexOf("\nPac", start);
		return out.substring(start, end < 0 ? out.length() : end).trim();
	}

	@Test
	void creationReportsAddedDataElementsOutsideExcludedComponents() throws Exception {
		String out = report("PacCreationDataElementAdvisor", "designs");
		assertTrue(out.contains("Creation of data elements is not allowed") && out.contains("2 data elements are created:")
				&& out.contains("title=\"/P2/design/CUSTNO.dataelement\""), out);
		// The exclude-pac.xml configuration removes the creation problem for the same folder.
		assertTrue(report("PacCreationDataElementAdvisor", "designs", "--config", CASE + "/exclude-pac.xml").endsWith("no problem"));
		assertTrue(report("PacCreationDataElementAdvisor", "gen-screen").endsWith("no problem"));
	}

	@Test
	void overridesNameTheUpperAndLowerProjects() throws Exception {
		String out = report("PacOverrideDesignAdvisor", "designs");
		assertTrue(out.contains("3 design artifacts already exist in related projects:"), out);
		assertTrue(out.contains("CUSTNO.dataelement</a> exists in upper P1") && out.contains("ORDERNO.dataelement</a> exists in lower P2"), out);
		assertTrue(report("PacOverrideMetaEntityAdvisor", "designs").contains("1 meta entities already exist in related projects:<br>&nbsp;&nbsp;"
				+ "<a href=\"link:0\" title=\"/P2/design/CUSTINFO.metaentity\">CUSTINFO.metaentity</a> exists in upper P1"));
		assertTrue(report("PacOverrideDataElementAdvisor", "designs").contains("2 data elements already exist"));
		assertTrue(report("PacOverrideAdvisor", "designs").contains("2 data elements already exist"));
		assertTrue(report("PacOverrideDesignAdvisor", "gen-screen").endsWith("no problem"));
	}

	@Test
	void multipleDesignFlagsChangeSetsWithSeveralDesigns() throws Exception {
		assertTrue(report("PacMultipleDesignAdvisor", "designs").contains("1 change sets modify more than one design file:<br>&nbsp;&nbsp;designs"));
		assertTrue(report("PacMultipleDesignAdvisor", "orders").endsWith("no problem"));
	}

	@Test
	void multipleGeneratedAcceptsOnlyAScreenWithItsCobol() throws Exception {
		assertTrue(report("PacMultipleGeneratedAdvisor", "gen-two-cobol").contains("hold several generated files of one instance:<br>&nbsp;&nbsp;gen-two-cobol"));
		assertTrue(report("PacMultipleGeneratedAdvisor", "gen-screen").endsWith("no problem"));
	}

	@Test
	void generateAssociationNamesTheOutgoingDesignNotDelivered() throws Exception {
		String out = report("PacGenerateAssociationAdvisor", "gen-two-cobol");
		assertTrue(out.contains("1 design files to deliver with their generated files:<br>&nbsp;&nbsp;<a href=\"link:0\" title=\"/P2/design/ORDERS.dataaggregate\">"), out);
		assertTrue(report("PacGenerateAssociationAdvisor", "gen-screen").endsWith("no problem"));
	}

	@Test
	void obsoleteGenerationFlagsCobolGeneratedWithoutVirtualMacros() throws Exception {
		String out = report("PacObsoleteGenerationAdvisor", "gen-two-cobol");
		assertTrue(out.contains("2 generated files to generate again:") && out.contains("title=\"/P2/cobol/ORDA.cbl\"") && out.contains("title=\"/P2/cobol/ORDB.cbl\""), out);
		assertTrue(report("PacObsoleteGenerationAdvisor", "gen-screen").endsWith("no problem"));
	}

	@Test
	void unresolvedLinksShowTheReferencesTheStreamLacks() throws Exception {
		assertTrue(report("PacUnresolvedLinksAdvisor", "orders").contains("1 added or changed design files have unresolved references:"));
		assertTrue(report("PacUnresolvedLinksAdvisor", "gen-screen").endsWith("no problem"));
		String out = ShowStatusTest.run("pacunresolvedrefs", CASE, "orders")[1];
		// Following the problem link fails without a workbench, and the command prints that
		// message before the problem tree.
		assertTrue(out.contains("Following link:0 opens the dialog in the active workbench window: Workbench has not been created yet."), out);
		assertTrue(out.contains("  P2 - 1 problems\n    ORDERS  [P2] - 1 missing references\n      NEWITEM  [P2]\n"), out);
		assertEquals("No unresolved link\n", ShowStatusTest.run("pacunresolvedrefs", CASE, "gen-screen")[1]);
	}

	@Test
	void aReusedUnresolvedLinksAdvisorShowsOnlyItsLastDelivery() throws Exception {
		// A fresh temporary directory serves as the Eclipse workspace of the client host.
		ClientHost host = ClientHost.load(new File(CASE), Files.createTempDirectory("eclipse-workspace").toFile());
		PacUnresolvedLinksAdvisor advisor = new PacUnresolvedLinksAdvisor();
		// The same advisor instance sees the orders delivery twice; its second problem must list
		// only the one unresolved reference, not the first run's as well.
		ClientHost.advise(advisor, host.deliver(Arrays.asList("orders")), ClientHost.configuration(null));
		List<IAdvisorInfo> infos = ClientHost.advise(advisor, host.deliver(Arrays.asList("orders")), ClientHost.configuration(null));
		assertEquals("{/P2/ORDERS.dataaggregate=[/P2/NEWITEM.dataelement]}", ((PacUnresolvedLinksProblem) infos.get(0).getProblemObject()).getUnresolvedSubRefs().toString());
	}
}
