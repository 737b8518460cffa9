package example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.teampdp.advisor.service.sql.query.PDPServerAdvisorQueryService;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** 010_query's advisor query service: data queries over the source code data of the scanned stream. */
class DataQueryTest {
	/**
	 * Of the three paths asked for, only the two held by the scanned stream are expected back. The
	 * super-reference key is expected as "//cust/…", without the project segment of the path asked
	 * for.
	 */
	@Test
	void dataQueriesFindScannedDesignsAndTheDesignsReferringToThem() throws Exception {
		ServerHost host = ServerHost.load(new File("data/scan/stream"));
		String streamID = QueryJobs.scanStream(host, null);
		PDPServerAdvisorQueryService service = new PDPServerAdvisorQueryService();
		assertEquals(Set.of("/BankDesign/cust/CUSTNAME.dataelement", "/BankDesign/cust/CLIENT.TABLE.userentity"), service.queryDocuments(streamID,
				Set.of("/BankDesign/cust/CUSTNAME.dataelement", "/BankDesign/cust/CLIENT.TABLE.userentity", "/BankDesign/cust/CUSTNAME.dataaggregate"), null));
		// PGM1.cblpdp refers to CUSTNAME too, but is no design file
		assertEquals(Collections.singletonMap("//cust/CUSTNAME.dataelement", Set.of("/BankDesign/cust/CUSTREC.dataaggregate")),
				service.querySuperReferences(streamID, Set.of("/BankDesign/cust/CUSTNAME.dataelement"), null));
	}
}
