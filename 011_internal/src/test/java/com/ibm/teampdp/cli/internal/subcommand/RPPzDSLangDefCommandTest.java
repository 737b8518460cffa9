/*
 * Writes a three-line mapping file into an empty temporary folder used as the sandbox and runs the
 * command on it. The test checks that doRun returns false and that the error writer gets one
 * message for each bad line. The third message shows that processing goes on past the syntax
 * errors.
 */
package com.ibm.teampdp.cli.internal.subcommand;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.team.filesystem.client.internal.PathLocation;

class RPPzDSLangDefCommandTest {
	@TempDir
	Path tmp;

	@Test
	void badMappingLinesAreReportedWithTheirNumberAndTheRestGoesOn() throws Exception {
		// The first two lines fail the syntax check. The third passes it but names A/x.cbl, which
		// the empty temporary sandbox does not hold.
		Path map = Files.writeString(tmp.resolve("map.txt"), "zFile##COBOL\nzDir#A#COBOL\n#zFile#A/x.cbl#COBOL\n");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		RPPzDSLangDefCommand command = new RPPzDSLangDefCommand();
		command.setSandbox(() -> new PathLocation(tmp.toString()));
		// The first writer sends its output to a discarded buffer. The second is the error writer,
		// and its buffer is read back by the assertions below.
		assertFalse(command.doRun(null, null, map.toString(), false, false, false, false, new DefaultRPPzDSLangDefWriter(new PrintStream(new ByteArrayOutputStream())),
				new DefaultRPPzDSLangDefWriter(new PrintStream(err, true))));
		assertTrue(err.toString().contains("Wrong syntax at line 1: zFile##COBOL"));
		assertTrue(err.toString().contains("Wrong syntax at line 2: zDir#A#COBOL"));
		assertTrue(err.toString().contains("Not found or not shared in the sandbox: A/x.cbl"));
	}
}
