/*
 * Runs the advisor, dialog and deviation jobs through ShowStatusTest.run on the data folders and
 * checks text in the second element it returns. Problem cases are checked for file paths and
 * counts in the messages, clean cases by counting ": no problem" markers, and the deviations test
 * feeds the file the editor saved back into a promotion run.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class AdvisorJobsTest {
	/**
	 * PROMOTION also holds the deviations.xml read by the last test.
	 */
	private static final String CLIENT = "data/advisors/client", PROMOTION = "data/advisors/promotion";

	@Test
	void clientAdvisorsReportTheProblemsOfADeliverWithTheirDetail() throws Exception {
		String out = ShowStatusTest.run("clientdeliver", CLIENT, "deliver-problems")[1];
		// The changed CUSTUPD.cblpdp must be reported while CUSTPGM.cblpdp must not appear at all.
		assertTrue(out.contains("title=\"/BankCobol/src/CUSTUPD.cblpdp\"") && !out.contains("CUSTPGM.cblpdp"), out);
		assertTrue(out.contains("2 generated files are out of sync with their designs:") && out.contains("were changed outside their user zones:<br>&nbsp;&nbsp;<a href=\"link:0\" title=\"/BankCobol/src/CUSTLIB.cpy\">"));
		assertTrue(out.contains("1 designs have incoming changes:<br>&nbsp;&nbsp;<a href=\"link:0\" title=\"/BankDesign/design/CUSTNAME.dataelement\">"));
		assertTrue(out.contains("2 designs are not delivered:") && out.contains("title=\"/BankDesign/design/CUSTREC.dataaggregate\"") && out.contains("title=\"/BankDesign/design/CUSTNO.dataelement\""));
		assertTrue(out.contains("reconciliation warnings:<br>&nbsp;&nbsp;<a href=\"link:0\" title=\"/BankCobol/src/CUSTPGM.cbl\">"));
		assertTrue(out.contains("1 design path files change their organization:"));
		assertTrue(out.contains("1 delivered designs refer to designs missing in the stream:") && out.contains("1 deleted designs are still used"));
		assertTrue(out.contains("2 delivered files are not synchronized") && out.contains("resolution PDPSourceCodeSynchronizedClientDeliverAdvisorResolutionDelegate: not offered"));
		out = ShowStatusTest.run("clientdeliver", CLIENT, "deliver-clean")[1];
		// Splitting with limit -1 keeps a trailing empty part, so the number of parts minus one
		// counts markers even at the end of the text: seven markers give eight parts.
		assertEquals(7, out.split(": no problem", -1).length - 1, out);
	}

	@Test
	void unresolvedReferenceDialogShowsMissingReferencesAndUsages() throws Exception {
		String out = ShowStatusTest.run("unresolvedrefs", CLIENT, "deliver-problems")[1];
		assertTrue(out.contains("Following link:0 opens the dialog in the active workbench window: Workbench has not been created yet."), out);
		assertTrue(out.contains("    CUSTACCT  [BankDesign] - 2 missing references\n      CUSTMAIL (unresolved)\n      CUSTTEL  [BankDesign]\n"), out);
		assertTrue(out.contains("    OLDCODE  [BankDesign] - 1 usages\n      CUSTFILE  [BankDesign]\n"), out);
		// The clean case is compared exactly, so any extra output fails it.
		assertEquals("No unresolved link\n", ShowStatusTest.run("unresolvedrefs", CLIENT, "deliver-clean")[1]);
	}

	@Test
	void serverAdvisorsCheckPromotionsOnly() throws Exception {
		String out = ShowStatusTest.run("promote", PROMOTION, "program")[1];
		assertTrue(out.contains("<paths><path name=\"/BankDesign/design/CUSTNO.dataelement\"/></paths>")
				&& out.contains("outgoing in the source stream.<br>&nbsp;&nbsp;/BankDesign/design/CUSTNO.dataelement"), out);
		assertTrue(out.contains("<target id=\"//CUSTMAIL.dataelement\"/>") && out.contains("designs missing in the stream:<br>&nbsp;&nbsp;<a href=\"link:0\" title=\"/BankDesign/design/CUSTREC.dataaggregate\">"));
		assertTrue(ShowStatusTest.run("promote", PROMOTION, "cleanup")[1].contains("still used in the stream:<br>&nbsp;&nbsp;<a href=\"link:0\" title=\"/BankDesign/OLDCODE.dataelement\">"));
		// Adding "design" to the promotion, or passing "--no-promotion", brings two advisors to no
		// problem.
		assertEquals(2, ShowStatusTest.run("promote", PROMOTION, "program", "design")[1].split(": no problem", -1).length - 1);
		assertEquals(2, ShowStatusTest.run("promote", PROMOTION, "program", "--no-promotion")[1].split(": no problem", -1).length - 1);
	}

	@Test
	void deviationsSavedByTheEditorExemptTaggedChangeSets() throws Exception {
		// The deviations job writes its edited configuration to this temporary file.
		File saved = Files.createTempFile("deviations", ".xml").toFile();
		String out = ShowStatusTest.run("deviations", PROMOTION + "/deviations.xml", saved.getPath(), "--remove", "1")[1];
		assertTrue(out.contains("  Development | Integration | urgent\n  Integration | Development | hotfix\n   | Integration | legacy\n"), out);
		assertTrue(out.contains("Add... opens the deviation dialog, whose help line needs the workbench"));
		String config = new String(Files.readAllBytes(saved.toPath()));
		// After removing entry 1 the saved file keeps the urgent deviation and drops the hotfix
		// and legacy ones.
		assertTrue(config.contains("<sourceUuid uuid=\"_Development00000000000\"/>") && config.contains("tag=\"urgent\"") && !config.contains("hotfix") && !config.contains("legacy"), config);
		// With the saved deviations as configuration, the outgoing-design advisor finds no problem
		// while the unresolved-links advisor still reports one.
		out = ShowStatusTest.run("promote", PROMOTION, "program", "--config", saved.getPath())[1];
		assertTrue(out.contains("PDPDesignFileOutgoingAdvisor (server): no problem") && out.contains("PDPUnresolvedLinksAdvisor (server): 1 problem(s)"), out);
	}
}
