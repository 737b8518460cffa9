/*
 * Registers the advisorqueries job, which indexes a stream folder's metadata, puts the server's
 * SPARQL and query services in the service registry, logs a client in and then runs the deliver
 * advisors' four server queries over the given design ids. The scan supplies the stream id that
 * every query takes, and login must come before the queries, since they reach the server through
 * the query client library it registers. Every result is copied into a TreeMap or TreeSet before
 * printing, so the output is sorted.
 */
package example;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.core.adapter.PTServerAdvisorQueryAdapter;
import com.ibm.pdp.server.query.PTServerProjectNode;
import com.ibm.team.jfs.sdk.query.ISparqlQueryService;
import com.ibm.team.jfs.sdk.query.SparqlQueryService;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.client.internal.PTQueryClientFactory;
import com.ibm.teampdp.rdf.query.common.IQueryService;
import com.ibm.teampdp.rdf.query.service.PTQueryService;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The client's server queries of the deliver advisors (PTServerAdvisorQueryAdapter), answered by the server's query
 * service over the stream's metadata index through the client query library.
 */
class AdvisorQueryJobs {
	static void register() {
		Main.job("advisorqueries", "<stream folder> [--paths designpaths.rdf] designId...", AdvisorQueryJobs::advisorQueries);
	}

	private static int advisorQueries(String[] args, PrintStream out, PrintStream err) throws Exception {
		// The paths option is recognised only as the second argument and only when a third
		// follows: stream --paths p.rdf /a/b/c.t gives first = 3, while stream /a/b/c.t gives
		// first = 1.
		int first = args.length > 2 && args[1].equals("--paths") ? 3 : 1;
		// At least one design id must follow the options, otherwise the usage is printed and the
		// job fails with 1.
		if (args.length <= first) {
			err.println("Usage: advisorqueries <stream folder> [--paths designpaths.rdf] designId... (designId = /project/package/name.type)");
			return 1;
		}
		ServerHost host = ServerHost.load(new File(args[0]));
		// The stream's metadata, stored where the scan of the stream puts it
		String streamID = QueryJobs.scanStream(host, first == 3 ? new File(args[2]) : null);
		ServiceRegistry.register(ISparqlQueryService.class, new SparqlQueryService(host.storage));
		ServiceRegistry.register(IQueryService.class, new PTQueryService());
		login();

		NullProgressMonitor monitor = new NullProgressMonitor();
		// The TreeSet drops duplicate ids and sorts them before they reach the queries.
		Set<String> ids = new TreeSet<String>(Arrays.asList(args).subList(first, args.length));
		Set<String> types = new TreeSet<String>();
		for (String id : ids) {
			// The fifth token of each id goes into the set of types that the overrides query takes
			// alongside the ids.
			types.add(MetadataService.getTokens(id)[4]);
		}
		out.println("Projects:");
		// Project nodes are printed in the order of the returned map's keys, each with sorted sets
		// of required and requiring projects.
		for (PTServerProjectNode node : new TreeMap<String, PTServerProjectNode>(PTServerAdvisorQueryAdapter.queryProjectNodes(streamID, monitor)).values()) {
			out.println("  " + node.getName() + " requires " + new TreeSet<String>(node.getRequires()) + ", required by "
					+ new TreeSet<String>(node.getDependencies()));
		}
		out.println("Designs of the same name and type:");
		// The overrides result is keyed by type and then by name; each entry's documents are
		// reduced to a sorted set of ids.
		for (Map.Entry<String, Map<String, List<Document>>> byType : new TreeMap<String, Map<String, List<Document>>>(
				PTServerAdvisorQueryAdapter.queryOverrides(streamID, ids, types, monitor)).entrySet()) {
			for (Map.Entry<String, List<Document>> byName : new TreeMap<String, List<Document>>(byType.getValue()).entrySet()) {
				Set<String> found = new TreeSet<String>();
				for (Document document : byName.getValue()) {
					found.add(document.getId());
				}
				out.println("  " + byType.getKey() + " " + byName.getKey() + ": " + found);
			}
		}
		out.println("Missing: " + new TreeSet<String>(PTServerAdvisorQueryAdapter.queryMissingIds(streamID, ids, monitor)));
		out.println("Referenced by:");
		for (Map.Entry<String, Set<String>> references : new TreeMap<String, Set<String>>(
				PTServerAdvisorQueryAdapter.querySuperReferences(streamID, ids, monitor)).entrySet()) {
			out.println("  " + references.getKey() + " <- " + new TreeSet<String>(references.getValue()));
		}
		return 0;
	}

	/** Logs the client in to the server's repository only, as the advisors' client is. */
	private static void login() {
		// Every repository already on the platform is removed, so the queries go to this one
		// repository only.
		for (ITeamRepository repository : TeamPlatform.getTeamRepositoryService().getTeamRepositories()) {
			TeamPlatform.removeTeamRepository(repository);
		}
		TeamRepository repository = new TeamRepository(ServerHost.REPOSITORY_URL, ServerHost.ADMIN);
		// The query client factory is registered before the repository is added to the platform.
		repository.registerClientLibrary(IQueryClient.class, new PTQueryClientFactory());
		TeamPlatform.addTeamRepository(repository);
	}
}
