/*
 * Runs the advisorqueries job over the twins stream with a design paths file and a list of design
 * ids, then checks the printed answers: project requirements, which ids were found or missing, and
 * which designs refer to an id. ShowStatusTest.run returns the exit status at index 0, standard
 * output at index 1 and error output at index 2.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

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

	@Test
	void fortyIdsOrMoreAreSentAsTheUnionResource() throws Exception {
		List<String> args = new ArrayList<String>(Arrays.asList("advisorqueries", "data/twins/stream", "--paths", "data/twins/designpaths.rdf",
				"/Common/cust/CUSTNO.dataelement", "/Billing/bill/INVOICE.dataaggregate"));
		// A TreeSet keeps the ids sorted as strings (ABSENT0, ABSENT1, ABSENT10, ...), so its
		// toString matches the order of the printed Missing list checked below.
		Set<String> absent = new TreeSet<String>();
		// Two existing ids plus these 39 absent ones make 41 ids, enough to reach the forty-id
		// case.
		for (int i = 0; i < 39; i++) {
			absent.add("/Common/cust/ABSENT" + i + ".dataelement");
		}
		args.addAll(absent);
		String[] r = ShowStatusTest.run(args.toArray(new String[args.size()]));
		assertEquals("0", r[0], r[2]);
		assertTrue(r[1].contains("dataelement CUSTNO: [/Common/cust/CUSTNO.dataelement]") && r[1].contains("dataaggregate INVOICE: [/Billing/bill/INVOICE.dataaggregate]"), r[1]);
		assertTrue(r[1].contains("Missing: " + absent + "\n"), r[1]);
		assertTrue(r[1].contains("//cust/CUSTNO.dataelement <- [/Billing/bill/INVOICE.dataaggregate]"), r[1]);
	}
}
