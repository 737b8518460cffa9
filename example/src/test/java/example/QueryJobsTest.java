package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QueryJobsTest {
	@Test
	void preferencesReadTypedValuesFromTheServerConfiguration() throws Exception {
		String[] r = ShowStatusTest.run("preferences", "data/query/preferences.properties", "com.ibm.teampdp.advisor", "boolean", "checkOutgoingDesigns",
				"string", "deviationTag", "int", "maxQueryIds", "long", "missing");
		assertEquals("0", r[0]);
		assertTrue(r[1].contains("checkOutgoingDesigns (boolean) = true") && r[1].contains("deviationTag (string) = pdp_deviation"));
		assertTrue(r[1].contains("maxQueryIds (int) = 1024") && r[1].contains("missing (long) = 0"));
	}
}
