/*
 * Runs the syncitems command on a scripted input file and checks its listing after the commit,
 * after a modification and after a deletion.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SyncJobsTest {
	@Test
	void syncItemsAreCommittedListedModifiedAndDeleted() throws Exception {
		String[] r = ShowStatusTest.run("syncitems", "data/sync/syncitems.txt");
		assertEquals("0", r[0], r[2]);
		// The lookahead cuts just before each line that starts with modify or delete, so each
		// keyword stays with its own step. steps[0] holds the first listing, and steps[1] and
		// steps[2] hold the output of each later step.
		String[] steps = r[1].split("(?m)^(?=modify|delete)");
		assertTrue(steps[0].contains("sync items: 2") && steps[0].contains("ORDERS.pacprogram b1 -> b2") && steps[0].contains("INVOICE.dataunit c1 -> c2"));
		assertTrue(steps[1].contains("1 modified") && steps[1].contains("INVOICE.dataunit c1 -> c3") && !steps[1].contains("c1 -> c2"));
		assertTrue(steps[2].contains("sync items: 1") && !steps[2].contains("_WorkItem00000000000042 in"));
	}
}
