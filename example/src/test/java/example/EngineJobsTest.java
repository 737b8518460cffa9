/*
 * Starts one REST host for the whole class over the BankStream fixture and its design paths file,
 * then posts form-encoded requests to the URL that host gives for each service interface. Every
 * request carries the host's stream id, and the tests check the JSON of the query engine and
 * design file services, the CSV of the export service, and the COBOL text and segment list of the
 * generated file service. The last two tests instead call Main.run for the webui-init and
 * properties-js commands and read their standard output.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.teampdp.query.engine.common.IRppDesignFileService;
import com.ibm.teampdp.query.engine.common.IRppExportService;
import com.ibm.teampdp.query.engine.common.IRppGeneratedFileService;
import com.ibm.teampdp.query.engine.common.IRppQueryEngineService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EngineJobsTest {
	/**
	 * Shared by every test: started once in serve and closed once in stop.
	 */
	static RestHost rest;

	@BeforeAll
	static void serve() throws Exception {
		rest = RestHost.start(new File("data/engine/BankStream"), new File("data/engine/designpaths.rdf"), 0);
	}

	@AfterAll
	static void stop() throws Exception {
		rest.close();
	}

	/**
	 * headers holds name and value pairs in turn, so an odd count throws
	 * ArrayIndexOutOfBoundsException on the missing value.
	 */
	static HttpResponse<byte[]> post(Class<?> service, String form, String... headers) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(rest.url(service))).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("streamId=" + rest.streamId + "&" + form));
		for (int i = 0; i < headers.length; i += 2) {
			request.header(headers[i], headers[i + 1]);
		}
		// The body is kept as bytes because the client does not decompress it; the gzip test
		// inflates it itself, while text decodes it as UTF-8.
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	static String text(Class<?> service, String form, String... headers) throws Exception {
		return new String(post(service, form, headers).body(), "UTF-8");
	}

	static String ids(String path) {
		// rest.files maps a stream path to two ids, element 0 sent as compentId and element 1 as
		// fileItemId; an unknown path makes ids null and throws.
		String[] ids = rest.files.get(path);
		return "compentId=" + ids[0] + "&fileItemId=" + ids[1];
	}

	@Test
	void searchItemsByWildcardTrimmedToMaxNumber() throws Exception {
		// maxNumber=1 trims the result list to one entry while number still reports the 3 matches.
		String json = text(IRppQueryEngineService.class, "search=searchItems&searchFor=dataelement&searchFor=dataaggregate&expression=cust*&maxNumber=1");
		assertTrue(json.startsWith("[{\"number\":3,\"result\":[{\"label\":\"Customer record\",\"type\":\"dataaggregate\",\"name\":\"CUSTREC\",\"project\":\"BankApp\""), json);
		// Splitting on the label key yields one more part than there are labels, so one label
		// gives 2 parts and a count of 1.
		assertEquals(1, json.split("\"label\"").length - 1, json);
	}

	@Test
	void searchReferencesBothWaysAndProjects() throws Exception {
		String sub = text(IRppQueryEngineService.class, "search=searchReferences&direction=sub&name=CUSTREC&type=dataaggregate&project=BankApp");
		assertTrue(sub.contains("\"number\":3") && sub.contains("\"name\":\"BALANCE\"") && sub.contains("\"relations\":\"dataDefinition\""), sub);
		String sup = text(IRppQueryEngineService.class, "search=searchReferences&direction=super&anchorName=CUSTNO&type=dataelement&project=BankBase");
		assertTrue(sup.startsWith("[{\"number\":1,\"result\":[{\"label\":\"Customer record\""), sup);
		// A search with no sub references answers number 0 and an empty result rather than
		// nothing.
		assertEquals("[{\"number\":0,\"result\":[]}]", text(IRppQueryEngineService.class, "search=searchReferences&direction=sub&name=CLIENTREC&type=dataaggregate&project=BankApp"));
		assertEquals("[{\"id\":\"BankBase\",\"name\":\"BankBase\",\"children\":[{\"id\":\"BankApp\",\"name\":\"BankApp\"}]}]",
				text(IRppQueryEngineService.class, "search=searchProjects"));
	}

	@Test
	void searchStreamsNamesTheStreamsOfTheProjectArea() throws Exception {
		String json = text(IRppQueryEngineService.class, "search=searchStreams&projectAreaId=" + rest.projectArea.getItemId().getUuidValue());
		assertTrue(json.contains("\"streamId\":\"" + rest.streamId + "\",\"streamDisplayName\":\"BankStream Project - BankStream\""), json);
		// A project area id that matches no project area yields an empty JSON array.
		assertEquals("[]", text(IRppQueryEngineService.class, "search=searchStreams&projectAreaId=_AAAAAAAAAAAAAAAAAAAAAA"));
	}

	@Test
	void gzipWhenAcceptedAndNothingForAnUnknownSearch() throws Exception {
		HttpResponse<byte[]> zipped = post(IRppQueryEngineService.class, "search=searchProjects", "Accept-Encoding", "gzip");
		assertEquals("gzip", zipped.headers().firstValue("Content-Encoding").orElse(""));
		String json = new String(new GZIPInputStream(new java.io.ByteArrayInputStream(zipped.body())).readAllBytes(), "UTF-8");
		assertTrue(json.startsWith("[{\"id\":\"BankBase\""), json);
		HttpResponse<byte[]> unknown = post(IRppQueryEngineService.class, "search=searchAll");
		// An unrecognised search value yields a body of zero bytes.
		assertEquals(0, unknown.body().length);
	}

	@Test
	void exportIsACsvAttachmentWithSemicolonsForFrench() throws Exception {
		// A French Accept-Language makes the export use semicolons; the later request without that
		// header uses commas, and one without fileName names the attachment null.csv.
		HttpResponse<byte[]> fr = post(IRppExportService.class, "search=searchItems&searchFor=dataelement&fileName=elements", "Accept-Language", "fr-FR,fr;q=0.9");
		assertEquals("attachment; filename=\"elements.csv\"", fr.headers().firstValue("Content-Disposition").orElse(""));
		String csv = new String(fr.body(), "UTF-8");
		assertTrue(csv.startsWith("Project;Class;Name;Label") && csv.contains("BankBase;dataelement;BALANCE;Monthly balance"), csv);
		assertEquals("attachment; filename=\"null.csv\"", post(IRppExportService.class, "search=searchItems&searchFor=dataelement").headers().firstValue("Content-Disposition").orElse(""));
		String refs = text(IRppExportService.class, "search=searchReferences&direction=super&name=BALANCE&type=dataelement&project=BankBase&fileName=B");
		assertTrue(refs.startsWith("Project,Class,Name,Label,Relation,Cardinality") && refs.contains("BankApp,dataaggregate,CUSTREC,Customer record,dataDefinition,"), refs);
	}

	@Test
	void designContentAndItsLengthsAndPositions() throws Exception {
		// The same form serves both calls; adding dependencies=1 switches the answer from the
		// design content to its statistics and length layout.
		String form = ids("Bank/BankApp/design/cust/CUSTREC.dataaggregate") + "&name=CUSTREC&type=dataaggregate&project=BankApp";
		String json = text(IRppDesignFileService.class, form);
		assertTrue(json.startsWith("{\"facet\":\"kernel\",\"class\":\"DataAggregate\",\"name\":\"CUSTREC\",\"label\":\"Customer record\""), json);
		assertTrue(json.contains("\"dataDefinition\":{\"name\":\"BALANCE\",\"class\":\"dataelement\",\"label\":\"Monthly balance\",\"blkWhenZero\":\"false\""), json);
		String lal = text(IRppDesignFileService.class, form + "&dependencies=1");
		assertTrue(lal.startsWith("{\"statistics\":{\"name\":\"CUSTREC\",\"nbElementaryFields\":\"3\",\"nbDataElements\":\"3\",\"totalInputLength\":\"144\","
				+ "\"totalInternalLength\":\"94\",\"totalOutputLength\":\"168\""), lal);
		assertTrue(lal.contains("\"name\":\"BALANCE\",\"label\":\"Monthly balance\",\"rellable\":\"\",\"occurs\":12"), lal);
	}

	@Test
	void generatedFileWithItsSegments() throws Exception {
		HttpResponse<byte[]> response = post(IRppGeneratedFileService.class, ids("Bank/BankApp/src/PROG.cblpdp") + "&fileName=PROG&type=cbl");
		assertEquals("text/x-cobol;charset=utf-8", response.headers().firstValue("Content-Type").orElse(""));
		String source = new String(response.body(), "UTF-8");
		assertTrue(source.startsWith("       IDENTIFICATION DIVISION.\n"), source);
		// After the #EndOfCobol# marker each segment is written as kind:start:end, and each start
		// equals the previous end, from 0:155 through 365:386; the Removed segment at 278:278 is
		// empty.
		assertTrue(source.endsWith("#EndOfCobol#Generated:0:155#Modified:155:192#Generated:192:219#MP:219:239#Generated:239:278#Removed:278:278#"
				+ "Macro:278:337#Inserted:337:365#Generated:365:386#"), source);
	}

	/**
	 * Unlike IndexingJobsTest.run, this asserts an exit status of 0; error output goes straight to
	 * System.err.
	 */
	static String run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertEquals(0, Main.run(args, new PrintStream(out, true), System.err));
		return out.toString("UTF-8");
	}

	@Test
	void webUiInitializationDataWhileLicencesAreRefused() throws Exception {
		assertEquals("{\"value\":true}", run("webui-init").trim());
	}

	@Test
	void enumerationLabelsToJs() throws Exception {
		// The base file and its _fr variant become the root labels with a fr flag and then a
		// separate block of French labels.
		String out = run("properties-js", "data/engine/labels/PacEnumerationLabel.properties", "data/engine/labels/PacEnumerationLabel_fr.properties");
		assertTrue(out.contains("define({\"root\":{") && out.contains("\"PacBlockBaseType_D\":\"Database block\"") && out.contains("},\"fr\":true});"), out);
		assertTrue(out.contains("define({") && out.contains("\"PacBlockBaseType_S\":\"Fichier s\u00e9quentiel\""), out);
	}
}
