/*
 * Checks the scan command, which prints the items and dependencies saved for each file of the
 * data/scan stream and then deletes a file, and the scanparticipant command, which on delivery
 * scans delivered designs, deletes the items of deleted files and reports the files it left alone.
 * Output comes from IndexingJobsTest.run.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScanJobsTest {
	@Test
	void scanSavesTheItemsOfEachFileAndDeletingAFileDeletesThem() throws Exception {
		// The -path argument deletes CHECKS.pacmacro after the scan, and the last assertion checks
		// that deletion's counts.
		String out = IndexingJobsTest.run("scan", "data/scan/stream", "-Bank/BankDesign/design/cust/CHECKS.pacmacro");
		assertTrue(out.contains("BankCobol/src/PGM1.cblpdp\n  ArtifactItem project=BankCobol package= name=PGM1 metaType= type=cbl label= context=BankDesign"), out);
		assertTrue(out.contains("dependency cust/PGM1.pacprogram (entrypoint): DependencyItem project=BankDesign package=cust metaType= relationType=2 cardinality=1"), out);
		assertTrue(out.contains("dependency cust/CUSTNAME.dataelement (read): DependencyItem project=BankDesign package=cust metaType= relationType=2 cardinality=2"), out);
		assertTrue(out.contains("name=CUSTNAME metaType= type=dataelement label=Customer name context= keywords=[customer]"), out);
		String twice = "dependency cust/CUSTNAME.dataelement (dataDefinition): DependencyItem project= package=cust metaType= relationType=0 cardinality=2";
		// Equal first and last positions prove this dependency line is printed exactly once.
		assertTrue(out.contains(twice) && out.indexOf(twice) == out.lastIndexOf(twice), out);
		assertTrue(out.contains("dependency meta/TABLE.metaentity (metaEntity): DependencyItem project= package=meta metaType= relationType=4"), out);
		assertTrue(out.contains("type=pacmacro label=Customer checks context= keywords=[]\n  dependency CUSTNAME.dataelement (CHECK): DependencyItem project=BankDesign package= metaType= relationType=0 cardinality=2"), out);
		assertTrue(out.contains("Deleted BankDesign/design/cust/CHECKS.pacmacro: 3 of its 3 item(s) deleted, 4 file(s) left with metadata, 5 in the index"), out);
	}

	static final String DESIGN = "Bank/BankDesign/design/cust/";

	/**
	 * Each delivery adds or replaces three designs from data/scan/changes and deletes
	 * CHECKS.pacmacro; the options are appended after these entries.
	 */
	static String deliver(String... options) throws Exception {
		List<String> args = new ArrayList<String>(Arrays.asList("scanparticipant", "data/scan/stream"));
		for (String file : new String[] { "CUSTNO.dataelement", "CUSTREC.dataaggregate", "CUSTNAME.dataelement" }) {
			args.add("+" + DESIGN + file + "=data/scan/changes/" + file);
		}
		args.add("-" + DESIGN + "CHECKS.pacmacro");
		args.addAll(Arrays.asList(options));
		return IndexingJobsTest.run(args.toArray(new String[args.size()]));
	}

	@Test
	void participantScansAddedDesignsAndChangedSolidRelationsAndDeletesDeletedOnes() throws Exception {
		String out = deliver();
		// Takes the text between the two headers; if either is missing, substring throws.
		String scanned = out.substring(out.indexOf("Scanned by the participant:"), out.indexOf("Deleted by the participant:"));
		assertTrue(scanned.contains("cust/CUSTNO.dataelement\n  ArtifactItem project=BankDesign package=cust name=CUSTNO"), out);
		assertTrue(scanned.contains("dependency cust/CUSTNO.dataelement (dataDefinition)"), out);
		// CUSTNAME.dataelement is delivered too, yet it must not appear as scanned.
		assertFalse(scanned.contains("CUSTNAME.dataelement\n"), out);
		assertTrue(out.contains("Deleted by the participant:\nBankDesign/design/cust/CHECKS.pacmacro: 3 of its 3 item(s) deleted\nLeft as scanned before: 3 file(s)"), out);
	}

	@Test
	void participantRescansADesignWhoseReferenceMovedToAnotherPackage() throws Exception {
		Path moved = Files.createTempFile("CUSTREC", ".dataaggregate");
		// A temporary copy of CUSTREC whose CUSTNAME reference points to package other instead of
		// cust.
		Files.writeString(moved, Files.readString(Paths.get("data/scan/stream/" + DESIGN + "CUSTREC.dataaggregate")).replace("cust/CUSTNAME", "other/CUSTNAME"));
		String out = IndexingJobsTest.run("scanparticipant", "data/scan/stream", "+" + DESIGN + "CUSTREC.dataaggregate=" + moved);
		assertTrue(out.contains("Scanned by the participant:\nBankDesign/design/cust/CUSTREC.dataaggregate\n"), out);
	}

	@Test
	void participantIndexesAnUnresolvedUserEntityWithoutMetaType() throws Exception {
		Path unresolved = Files.createTempFile("CUSTREC", ".dataaggregate");
		// The copy refers to cust/OLD.userentity instead of the data element, and the dependency
		// is expected with an empty metaType.
		Files.writeString(unresolved, Files.readString(Paths.get("data/scan/stream/" + DESIGN + "CUSTREC.dataaggregate")).replace("cust/CUSTNAME.dataelement", "cust/OLD.userentity"));
		String out = IndexingJobsTest.run("scanparticipant", "data/scan/stream", "+" + DESIGN + "CUSTREC.dataaggregate=" + unresolved);
		assertTrue(out.contains("dependency cust/OLD.userentity (dataDefinition): DependencyItem project= package=cust metaType= relationType=0 cardinality=2"), out);
	}

	@Test
	void destinationWithoutScanConfigurationIsLeftAlone() throws Exception {
		// With --not-scannable nothing is scanned or deleted and all 5 files are left as scanned
		// before.
		assertTrue(deliver("--not-scannable").contains("Scanned by the participant:\nDeleted by the participant:\nLeft as scanned before: 5 file(s)"));
	}
}
