package example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScanJobsTest {
	@Test
	void scanSavesTheItemsOfEachFileAndDeletingAFileDeletesThem() throws Exception {
		String out = IndexingJobsTest.run("scan", "data/scan/stream", "-Bank/BankDesign/design/cust/CHECKS.pacmacro");
		assertTrue(out.contains("BankCobol/src/PGM1.cblpdp\n  ArtifactItem project=BankCobol package= name=PGM1 metaType= type=cbl label= context=BankDesign"), out);
		assertTrue(out.contains("dependency cust/PGM1.pacprogram (entrypoint): DependencyItem project=BankDesign package=cust metaType= relationType=2 cardinality=1"), out);
		assertTrue(out.contains("dependency cust/CUSTNAME.dataelement (read): DependencyItem project=BankDesign package=cust metaType= relationType=2 cardinality=2"), out);
		assertTrue(out.contains("name=CUSTNAME metaType= type=dataelement label=Customer name context= keywords=[customer]"), out);
		assertTrue(out.contains("dependency meta/TABLE.metaentity (metaEntity): DependencyItem project= package=meta metaType= relationType=4"), out);
		assertTrue(out.contains("type=pacmacro label=Customer checks context= keywords=[]\n  dependency CUSTNAME.dataelement (CHECK): DependencyItem project=BankDesign package= metaType= relationType=0 cardinality=2"), out);
		assertTrue(out.contains("Deleted BankDesign/design/cust/CHECKS.pacmacro: 3 of its 3 item(s) deleted, 3 file(s) left with metadata"), out);
	}
}
