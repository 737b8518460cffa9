/*
 * Runs the deliver and index commands of Main on the teampdp stream fixture and checks their
 * printed reports, and in one test drives ServerHost and DeliverParticipant directly to inspect
 * what lands in the pdp storage namespace.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.scm.common.IChange;
import com.ibm.teampdp.deliver.DeliverParticipant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IndexingJobsTest {
	static final String STREAM = "data/teampdp/stream";
	static final String DESIGN = "Bank/BankDesign/design/cust/";

	/**
	 * Standard output is captured as UTF-8 while the exit status is ignored, so tests judge only
	 * the printed text; ScanJobsTest reuses this helper.
	 */
	static String run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Main.run(args, new PrintStream(out, true, "UTF-8"), System.err);
		return out.toString("UTF-8");
	}

	@Test
	void deliverStoresDesignsAsRdfAndDeletionRemovesThem() throws Exception {
		// The +path=file entry adds the design with the content of the given file and -path
		// deletes it; the -- between them yields two deliveries, which split into parts 1 and 2
		// after the text before the first Delivered to.
		String out = run("deliver", STREAM, "+" + DESIGN + "CUSTNO.dataelement=data/teampdp/changes/CUSTNO.dataelement", "--",
				"-" + DESIGN + "CUSTNO.dataelement");
		String[] deliveries = out.split("Delivered to");
		assertTrue(deliveries[1].contains("JFS namespace pdp: 1 resource(s)"), out);
		assertTrue(deliveries[1].contains("<pdp:name>CUSTNO</pdp:name>") && deliveries[1].contains("<pdp_de:type>Integer</pdp_de:type>"), out);
		assertTrue(deliveries[2].contains("JFS namespace pdp: 0 resource(s)"), out);
	}

	@Test
	void indexScansAScannableStreamAndFreesTheLock() throws Exception {
		String out = run("index", STREAM, "--scannable");
		assertTrue(out.contains("isScannable: true\nrunUpdateIndex: scanned [Bank/BankDesign/.project, " + DESIGN + "CUSTNAME.dataelement"), out);
		assertTrue(out.contains("scan key after: null"), out);
		assertTrue(run("index", STREAM).contains("isScannable: false\nrunUpdateIndex failed: The stream is not flagged for scanning."));
	}

	@Test
	void lockOfAnotherScanIsLeftInPlace() throws Exception {
		// --locked leaves the scan key held by another scan; this failure, and the
		// non-administrator failure for user bob, both keep that key in place.
		assertTrue(run("index", STREAM, "--scannable", "--locked").contains(
				"runUpdateIndex failed: The stream is being scanned by another scan.\nscan key after: another scan"));
		assertTrue(run("index", STREAM, "--scannable", "--locked", "--user", "bob").contains(
				"runUpdateIndex failed: You must be a repository administrator to start a metadata scan.\nscan key after: another scan"));
	}

	@Test
	void onlyPdpProjectDesignsAreStoredUnderTheirStateSlug() throws Exception {
		ServerHost host = ServerHost.load(new File(STREAM));
		byte[] design = Files.readAllBytes(new File("data/teampdp/changes/CUSTNO.dataelement").toPath());
		Map<String, byte[]> changes = new LinkedHashMap<String, byte[]>();
		changes.put(DESIGN + "CUSTNO.dataelement", design);
		changes.put("Bank/Tools/CUSTNO.dataelement", design);
		DeliverParticipant participant = new DeliverParticipant();
		host.deliver(changes, participant);
		// The first delivery adds both copies; delivering only the design again makes its first
		// change a MODIFY, and the store still holds one resource whose slug joins the stream id,
		// item id and after-state id.
		changes.remove("Bank/Tools/CUSTNO.dataelement");
		IChange modified = host.deliver(changes, participant).get(0).changes().get(0);
		assertEquals(IChange.MODIFY, modified.kind());
		List<IResource> stored = host.storage.getResources("pdp");
		assertEquals(1, stored.size());
		assertEquals("_streamID=" + host.getStream().getItemId() + "_itemId=" + modified.item().getItemId() + "_stateID="
				+ modified.afterState().getStateId(), stored.get(0).getSlug());
	}
}
