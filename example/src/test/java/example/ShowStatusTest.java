/*
 * Runs the command-line entry point in process and checks the showstatus command. With a status
 * file it exits 0 and lists the changed paths under each component and flow state. Without one it
 * exits 1 and names the missing argument on the error stream.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ShowStatusTest {
	/**
	 * Shared helper, also used by SyncJobsTest: returns the exit code as text, then standard
	 * output, then standard error.
	 */
	static String[] run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		int code = Main.run(args, new PrintStream(out, true), new PrintStream(err, true));
		return new String[] { String.valueOf(code), out.toString(), err.toString() };
	}

	@Test
	void printsEachComponentsPathsAndStates() throws Exception {
		String[] r = run("showstatus", "-i", "data/cli/status.json", "-v");
		assertEquals("0", r[0]);
		assertTrue(r[1].contains("Current Sandbox Status"));
		// Each path line is the path, then three tabs, then its change kind.
		assertTrue(r[1].contains("COMP1 -> unresolved") && r[1].contains("/A.COB/src/prog1.cbl\t\t\tadd"));
		assertTrue(r[1].contains("COMP1 -> outgoing-changes") && r[1].contains("/B/design/X.dataelement\t\t\tcontent_change"));
		assertTrue(r[1].contains("COMP2 -> incoming-changes") && r[1].contains("/C/old.cpy\t\t\tdelete"));
	}

	@Test
	void missingStatusFileOptionFails() throws Exception {
		String[] r = run("showstatus");
		assertEquals("1", r[0]);
		assertTrue(r[2].contains("Missing required argument: statusfile"));
	}
}
