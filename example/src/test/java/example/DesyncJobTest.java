/*
 * Runs the deactivate command on data/sync/desync through the shared ShowStatusTest runner and
 * checks the output stage by stage. It covers the analysis of work item 42, the wizard's pages and
 * new item, the commit and the refreshed generation cache, the dialog stopping without a workbench
 * together with the cache contents, and the final deletion.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DesyncJobTest {
	@Test
	void analyzeWizardCommitCacheDialogAndDelete() throws Exception {
		String[] r = ShowStatusTest.run("deactivate", "data/sync/desync");
		// r[0] must be 0, the value run returns on success; r[2] is shown as the message on
		// failure.
		assertEquals("0", r[0], r[2]);
		// cust is the design ID followed by the file name its stream state resolves to, the form
		// printStates and the cache lines both print.
		String cust = "/BankDesign/design/cust/CUSTNO.dataelement: stream/Bank/BankDesign/design/cust/CUSTNO.dataelement";
		assertTrue(r[1].contains("42 in Main: 2 change sets, 1 designs after compress\n  " + cust + " -> versions/CUSTNO.3.dataelement"));
		assertTrue(r[1].contains("generated files [/BankCobol/PGM1.cbl]") && r[1].contains("warning: No change set of the work item is in the stream"));
		// page 3 was opened while page 2's analysis still ran
		assertTrue(r[1].contains("Wizard page 3, Affected generated files: [/BankCobol/PGM1.cbl]"));
		assertTrue(r[1].contains("New item: work item 42 Widen the customer number, stream Main, 2 change sets\n  " + cust));
		assertTrue(r[1].contains("Committed:\nsync items: 1") && r[1].contains("PGM1.cbl from /BankDesign/cust/CUSTNO.dataelement, equivalent by work items 42"));
		assertTrue(r[1].contains("Dialog stopped: Workbench has not been created yet. (DeactivateDesynchronizationDialog.createDialogArea"));
		assertTrue(r[1].contains("  " + cust + " = versions/CUSTNO.3.dataelement by work item 42"));
		assertTrue(r[1].contains("Deleted and committed:\nsync items: 0"));
	}
}
