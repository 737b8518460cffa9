package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AdvisorQueryJobsTest {
	@Test
	void advisorQueriesAnswerThroughTheQueryClientAndService() throws Exception {
		String[] r = ShowStatusTest.run("advisorqueries", "data/twins/stream", "--paths", "data/twins/designpaths.rdf", "/Billing/cust/CUSTNO.dataelement", "/Common/cust/ORDERNO.dataelement");
		assertEquals("0", r[0], r[2]);
		assertTrue(r[1].contains("Billing requires [Common], required by []") && r[1].contains("Common requires [], required by [Billing]"));
		assertTrue(r[1].contains("dataelement CUSTNO: [/Common/cust/CUSTNO.dataelement]"));
		assertTrue(r[1].contains("Missing: [/Billing/cust/CUSTNO.dataelement, /Common/cust/ORDERNO.dataelement]"));
		assertTrue(r[1].contains("//cust/CUSTNO.dataelement <- [/Billing/bill/INVOICE.dataaggregate]"));
	}
}
