/*
 * Four jobs that register server services in ServiceRegistry within this process and then call
 * them. rdfquery delivers optional design files into a loaded stream and runs a SPARQL query
 * against the stream's "pdp" storage URL. advisorquery scans the stream through scanStream and
 * asks the advisor query service for design paths, documents or super references, sorting what it
 * prints. thesaurus starts the server and sets and reads a project area's thesaurus through a
 * client TeamRepository. preferences loads a properties file into the registry's configuration and
 * reads typed preferences from one facet.
 */
package example;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.team.jfs.sdk.query.ISparqlQueryService;
import com.ibm.team.jfs.sdk.query.SparqlQueryService;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.service.IServerDescriptionService;
import com.ibm.team.repository.service.internal.ServerDescriptionService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.teampdp.advisor.common.IPDPServerAdvisorQueryService;
import com.ibm.teampdp.advisor.service.jena.query.PDPServerAdvisorQueryService;
import com.ibm.teampdp.deliver.DeliverParticipant;
import com.ibm.teampdp.indexing.service.PTIndexingService;
import com.ibm.teampdp.rdf.query.common.IQueryService;
import com.ibm.teampdp.rdf.query.service.PTQueryResultParser;
import com.ibm.teampdp.rdf.query.service.PTQueryService;
import com.ibm.teampdp.rdf.result.common.mdl.Result;
import com.ibm.teampdp.repository.common.IPreferencesService;
import com.ibm.teampdp.repository.service.PDPPreferencesService;
import com.ibm.teampdp.thesaurus.client.IThesaurusClient;
import com.ibm.teampdp.thesaurus.client.ThesaurusClientFactory;
import com.ibm.teampdp.thesaurus.client.internal.PTThesaurusClientFactory;
import com.ibm.teampdp.thesaurus.common.IThesaurusService;
import com.ibm.teampdp.thesaurus.service.PTThesaurusService;

/**
 * The server's part for the query, thesaurus and preferences services: registers them as the
 * server does from their plug-in registrations and calls them as their callers do.
 */
class QueryJobs {
	static void register() {
		Main.job("rdfquery", "<stream folder> query.sparql [+Component/path=design file...] [--dynamic name=file.rdf]", QueryJobs::rdfQuery);
		Main.job("advisorquery", "<stream folder> [--paths designpaths.rdf] (paths | documents ID... | superrefs ID...), ID = /project/package/name[.metaType].type",
				QueryJobs::advisorQuery);
		Main.job("thesaurus", "projectAreaId [thesaurus.xml]", QueryJobs::thesaurus);
		Main.job("preferences", "config.properties facet (boolean|string|int|long) pref [(type) pref...]", QueryJobs::preferences);
	}

	/** The query services as their plug-ins register them. */
	static void registerQueryServices(ServerHost host) {
		// The SPARQL service is built over this host's storage, so queries see resources delivered
		// or scanned into that storage.
		ServiceRegistry.register(ISparqlQueryService.class, new SparqlQueryService(host.storage));
		ServiceRegistry.register(IServerDescriptionService.class, new ServerDescriptionService());
		ServiceRegistry.register(IQueryService.class, new PTQueryService());
		ServiceRegistry.register(IPDPServerAdvisorQueryService.class, new PDPServerAdvisorQueryService());
	}

	/** Designs delivered into the stream are indexed in JFS namespace "pdp", then queried. */
	static int rdfQuery(String[] args, PrintStream out, PrintStream err) throws Exception {
		// A stream folder and a query file are required; every later argument is a design file or
		// a dynamic resource.
		if (args.length < 2) {
			err.println("Usage: rdfquery " + Main.USAGE.get("rdfquery"));
			return 1;
		}
		ServerHost host = ServerHost.load(new File(args[0]));
		registerQueryServices(host);
		String sparql = new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8);
		Map<String, byte[]> changes = new LinkedHashMap<String, byte[]>();
		String[] dynamic = null;
		for (int i = 2; i < args.length; i++) {
			// "--dynamic" takes the next argument only if it contains "=". The split has limit 2,
			// so only the first "=" separates name from file: "q=a=b.rdf" gives name "q" and file
			// "a=b.rdf".
			if (args[i].equals("--dynamic") && i + 1 < args.length && args[i + 1].contains("=")) {
				dynamic = args[++i].split("=", 2);
			} else if (args[i].startsWith("+") && args[i].contains("=")) {
				// The "+" is stripped and the path is split from the file at the first "="; giving
				// the same path twice keeps the later file's bytes.
				String[] change = args[i].substring(1).split("=", 2);
				changes.put(change[0], Files.readAllBytes(new File(change[1]).toPath()));
			} else {
				err.println("Not a design file or dynamic resource: " + args[i]);
				return 1;
			}
		}
		// The deliver runs only when design files were given; otherwise the query sees whatever
		// the stream's namespace already holds.
		if (!changes.isEmpty()) {
			host.deliver(changes, new DeliverParticipant());
		}
		String storage = ServiceRegistry.getPublicRepositoryURL() + "storage/";
		// The stream's graph URL is the public repository URL, then "storage/pdp/_streamID=", then
		// the stream's item UUID.
		String streamURL = storage + "pdp/_streamID=" + host.getStream().getItemId().getUuidValue();
		IQueryService queryService = (IQueryService) ServiceRegistry.get(IQueryService.class);
		// Without --dynamic the query runs over the stream graph alone. With it, a second URL
		// under "rpp_query_scd/" plus the name is added, and the named file's text is passed as
		// the dynamic resource.
		String result = dynamic == null ? queryService.runQuery(new String[] { streamURL }, sparql)
				: queryService.runDynamicQuery(new String[] { streamURL, storage + "rpp_query_scd/" + dynamic[0] }, sparql, dynamic[0],
						new String(Files.readAllBytes(new File(dynamic[1]).toPath()), StandardCharsets.UTF_8));
		out.println(result);
		// The raw result is printed first, then parsed back from its UTF-8 bytes into rows.
		for (Result row : new PTQueryResultParser().parse(new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8)))) {
			out.println(row.getName() + " type=" + row.getType() + " project=" + row.getProject() + " package=" + row.getPackage() + " label="
					+ row.getLabel() + " uri=" + row.getUri());
		}
		return 0;
	}

	/** The stream, scanned by the metadata collection (which stores each file's index), queried by the advisor service. */
	static int advisorQuery(String[] args, PrintStream out, PrintStream err) throws Exception {
		// "--paths file" after the folder moves the mode word from index 1 to index 3. With only
		// "s --paths", length 2 is not above 2, so modeArg stays 1, "--paths" is not a mode and
		// the usage is printed.
		int modeArg = args.length > 2 && args[1].equals("--paths") ? 3 : 1;
		if (args.length <= modeArg || !Arrays.asList("paths", "documents", "superrefs").contains(args[modeArg])) {
			err.println("Usage: advisorquery " + Main.USAGE.get("advisorquery"));
			return 1;
		}
		ServerHost host = ServerHost.load(new File(args[0]));
		registerQueryServices(host);
		String streamID = scanStream(host, modeArg == 3 ? new File(args[2]) : null);
		IPDPServerAdvisorQueryService advisorQuery = (IPDPServerAdvisorQueryService) ServiceRegistry.get(IPDPServerAdvisorQueryService.class);
		// Everything after the mode word becomes the ID set, with duplicates dropped; the paths
		// mode ignores it.
		Set<String> ids = new HashSet<String>(Arrays.asList(args).subList(modeArg + 1, args.length));
		if (args[modeArg].equals("paths")) {
			// Copying into a TreeMap orders the output by key, independent of the service's map
			// order.
			for (PTPath path : new TreeMap<String, PTPath>(advisorQuery.queryPaths(streamID, null)).values()) {
				out.println(path.getProjectName() + " requires " + path.getRequires());
			}
		} else if (args[modeArg].equals("documents")) {
			for (String id : new TreeSet<String>(advisorQuery.queryDocuments(streamID, ids, null))) {
				out.println(id);
			}
		} else {
			// Both the keys and each key's reference set are sorted before printing.
			for (Map.Entry<String, Set<String>> refs : new TreeMap<String, Set<String>>(advisorQuery.querySuperReferences(streamID, ids, null)).entrySet()) {
				out.println(refs.getKey() + " <- " + new TreeSet<String>(refs.getValue()));
			}
		}
		return 0;
	}

	/**
	 * The stream scanned as the indexing service has it scanned: the scanners registered with the metadata collection, which
	 * stores the index of each scanned file in storage area team_enterprise_scd under the stream's item id. The design paths
	 * of the projects, which no scanner here produces, are stored beside from the RDF/XML file when one is given, before the
	 * scan, so that the stream's resource names them among its fragments.
	 */
	static String scanStream(ServerHost host, File designPaths) throws Exception {
		// The host's own stream is scanned.
		return scanStream(host, host.getStreamHandle(), designPaths);
	}

	/** The same for another stream of the host's scm (a client's, a promotion's target). */
	static String scanStream(ServerHost host, IWorkspaceHandle stream, File designPaths) throws Exception {
		// The scanners are registered on every call, before the index update needs them.
		ScanJobs.registerScanners(host);
		String streamID = stream.getItemId().getUuidValue();
		// The design paths file is stored in the scan storage area under "_itemId=" plus the
		// stream UUID, a slash and the file's name alone.
		if (designPaths != null) {
			host.storage.createStorageArea("team_enterprise_scd", "Source code data");
			host.storage.putResource("team_enterprise_scd", "_itemId=" + streamID + "/" + designPaths.getName(),
					new String(Files.readAllBytes(designPaths.toPath()), StandardCharsets.UTF_8), "application/rdf+xml");
		}
		// This is the same stream property that the index job's --scannable option sets.
		host.scm.setWorkspaceProperty(stream, "team.enterprise.scan.stream", "true", null, null);
		new PTIndexingService().runUpdateIndex(stream);
		// The returned UUID is the stream ID the advisor query service is queried with.
		return streamID;
	}

	/** A project area's thesaurus set and read through the client library. */
	static int thesaurus(String[] args, PrintStream out, PrintStream err) throws Exception {
		// Takes a project area ID and, optionally, a thesaurus file.
		if (args.length < 1 || args.length > 2) {
			err.println("Usage: thesaurus " + Main.USAGE.get("thesaurus"));
			return 1;
		}
		// The server is started before the thesaurus service is registered and the client
		// repository created.
		ServerHost.start();
		ServiceRegistry.register(IThesaurusService.class, new PTThesaurusService());
		TeamRepository repository = new TeamRepository(ServerHost.REPOSITORY_URL, ServerHost.ADMIN);
		// The client library must be registered on the repository before ThesaurusClientFactory
		// looks it up for that repository.
		repository.registerClientLibrary(IThesaurusClient.class, new PTThesaurusClientFactory());
		IThesaurusClient client = ThesaurusClientFactory.getThesaurusClient(repository);
		out.println("Server version: " + client.getServerVersion(null));
		// The thesaurus is set only when a file is given, but it is read back either way, so a set
		// is followed by a read of what was stored.
		if (args.length == 2) {
			client.setThesaurusContent(args[0], new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8), null);
		}
		out.println("Thesaurus of " + args[0] + ":");
		out.println(client.getThesaurusContent(args[0], null));
		return 0;
	}

	/** Typed preferences read from the server configuration. */
	static int preferences(String[] args, PrintStream out, PrintStream err) throws Exception {
		// Needs an even count of at least 4: the file, the facet, then type and preference pairs.
		// For example, 6 arguments give pairs at indexes 2–3 and 4–5.
		if (args.length < 4 || args.length % 2 != 0) {
			err.println("Usage: preferences " + Main.USAGE.get("preferences"));
			return 1;
		}
		ServiceRegistry.clear();
		Properties config = new Properties();
		try (InputStream in = new FileInputStream(args[0])) {
			config.load(in);
		}
		// Every property in the file becomes a registry configuration property, which is where the
		// preferences service is then created.
		for (String name : config.stringPropertyNames()) {
			ServiceRegistry.setConfigProperty(name, config.getProperty(name));
		}
		ServiceRegistry.register(IPreferencesService.class, new PDPPreferencesService());
		IPreferencesService preferences = (IPreferencesService) ServiceRegistry.get(IPreferencesService.class);
		for (int i = 2; i < args.length; i += 2) {
			String type = args[i], pref = args[i + 1];
			// Any type other than "boolean", "int" or "long", a misspelling included, is read as a
			// string preference.
			Object value = type.equals("boolean") ? preferences.getBooleanPreference(args[1], pref)
					: type.equals("int") ? preferences.getIntPreference(args[1], pref)
					: type.equals("long") ? preferences.getLongPreference(args[1], pref)
					: preferences.getStringPreference(args[1], pref);
			out.println(args[1] + "." + pref + " (" + type + ") = " + value);
		}
		return 0;
	}
}
