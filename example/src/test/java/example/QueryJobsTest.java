/*
 * Checks four commands through the ShowStatusTest runner. rdfquery runs on an indexed stream with
 * and without a dynamic RDF resource, advisorquery answers project paths, documents and design
 * super-references, thesaurus is stored and looked up, and typed preferences are read. Each run
 * returns an array whose second element is the printed output, which the tests match by substring
 * or exactly. One test also calls the SPARQL query API directly through the service registry.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.team.jfs.sdk.query.ISparqlQueryService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.teampdp.rdf.query.service.PTJfsQueryAPI;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class QueryJobsTest {
	/**
	 * Each entry has the form +component path=data file and is passed to rdfquery as an extra
	 * argument.
	 */
	static final String[] DESIGNS = { "+Bank/BankDesign/design/cust/CUSTNO.dataelement=data/query/designs/CUSTNO.dataelement",
			"+Bank/BankDesign/design/cust/CUSTREC.dataaggregate=data/query/designs/CUSTREC.dataaggregate" };

	@Test
	void rdfQueryAnswersTheIndexedDesignsOfTheStream() throws Exception {
		String[] r = ShowStatusTest.run("rdfquery", "data/query/stream", "data/query/designs.sparql", DESIGNS[0], DESIGNS[1]);
		assertEquals("0", r[0]);
		assertTrue(r[1].contains("<entry><result><binding name=\"pdp\"><uri>https://localhost:9443/jazz/storage/pdp/_streamID="));
		assertTrue(r[1].contains("CUSTNO type=dataelement project=BankDesign package=cust label=customer number"));
		assertTrue(r[1].contains("CUSTREC type=dataaggregate project=BankDesign package=cust label=customer record"));
		String sparql = new String(Files.readAllBytes(Paths.get("data/query/designs.sparql")), StandardCharsets.UTF_8);
		// The same SPARQL text, sent to the query API with 1 as the last argument, must give back
		// exactly one entry. Splitting on <entry> yields one piece more than there are entries.
		String feed = new PTJfsQueryAPI((ISparqlQueryService) ServiceRegistry.get(ISparqlQueryService.class)).performSELECTQuery(sparql, null, null, 1);
		assertEquals(1, feed.split("<entry>").length - 1, feed);
		// The dynamic binding names an RDF file for rpp_query_resource1; with it, only CUSTREC is
		// expected in the result.
		r = ShowStatusTest.run("rdfquery", "data/query/stream", "data/query/entrypoint.sparql", DESIGNS[0], DESIGNS[1], "--dynamic",
				"rpp_query_resource1=data/query/entrypoint.rdf");
		assertTrue(r[1].contains("CUSTREC type=dataaggregate") && !r[1].contains("CUSTNO type"));
	}

	@Test
	void advisorQueriesAnswerPathsDocumentsAndDesignSuperReferencesOfTheScannedStream() throws Exception {
		String[] r = ShowStatusTest.run("advisorquery", "data/scan/stream", "--paths", "data/scan/designpaths.rdf", "paths");
		assertEquals("BankCobol requires [BankDesign]\nBankDesign requires []\n", r[1]);
		// The answers do not come in argument order: CLIENT.TABLE comes before CUSTNAME, and
		// NONE.dataelement, which matches nothing, is left out.
		r = ShowStatusTest.run("advisorquery", "data/scan/stream", "documents", "/BankDesign/cust/CUSTNAME.dataelement", "/BankDesign/cust/CLIENT.TABLE.userentity",
				"/BankDesign/cust/NONE.dataelement");
		assertEquals("/BankDesign/cust/CLIENT.TABLE.userentity\n/BankDesign/cust/CUSTNAME.dataelement\n", r[1]);
		// the macro names CUSTNAME without package; PGM1.cblpdp refers to it too, but is no design file
		r = ShowStatusTest.run("advisorquery", "data/scan/stream", "superrefs", "//CUSTNAME.dataelement", "//cust/CUSTNAME.dataelement");
		assertEquals("//CUSTNAME.dataelement <- [/BankDesign/cust/CHECKS.pacmacro]\n//cust/CUSTNAME.dataelement <- [/BankDesign/cust/CUSTREC.dataaggregate]\n", r[1]);
	}

	@Test
	void thesaurusIsSetAndReadThroughTheClientLibrary() throws Exception {
		String[] r = ShowStatusTest.run("thesaurus", "_pa1", "data/query/thesaurus.xml");
		assertTrue(r[1].contains("Server version: 9.7") && r[1].contains("<term name=\"CUST\" label=\"Customer\"/>"));
		// An unknown id prints an empty thesaurus: the heading, a blank line and no terms.
		r = ShowStatusTest.run("thesaurus", "_unknown");
		assertTrue(r[1].endsWith("Thesaurus of _unknown:\n\n"));
		assertFalse(r[1].contains("term"));
	}

	@Test
	void preferencesReadTypedValuesFromTheServerConfiguration() throws Exception {
		// The arguments after the qualifier come in type and key pairs; the key named missing
		// reads back as 0 for long.
		String[] r = ShowStatusTest.run("preferences", "data/query/preferences.properties", "com.ibm.teampdp.advisor", "boolean", "checkOutgoingDesigns",
				"string", "deviationTag", "int", "maxQueryIds", "long", "missing");
		assertEquals("0", r[0]);
		assertTrue(r[1].contains("checkOutgoingDesigns (boolean) = true") && r[1].contains("deviationTag (string) = pdp_deviation"));
		assertTrue(r[1].contains("maxQueryIds (int) = 1024") && r[1].contains("missing (long) = 0"));
	}
}
