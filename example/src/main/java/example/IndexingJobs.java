/*
 * Two jobs over a stream loaded from a folder, both added to Main's job table by register. deliver
 * splits its change arguments into batches at each "--" and delivers each batch in turn with one
 * shared deliver participant. After each batch it prints every resulting change set's changes and
 * then the contents of JFS namespace "pdp". index may set stream properties or log in a new user,
 * then asks the indexing service whether the stream is scannable, runs an index update and reports
 * the scanned paths and the scan key left afterwards.
 */
package example;

import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IScmService;
import com.ibm.teampdp.deliver.DeliverParticipant;
import com.ibm.teampdp.indexing.service.PTIndexingService;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's indexing jobs: one delivers change sets into a stream loaded from a folder and runs the deliver
 * participant, which stores the delivered designs as RDF/XML in JFS namespace "pdp"; the other asks the indexing service
 * whether the stream is scannable and runs a scan of it.
 */
class IndexingJobs {
	static void register() {
		Main.job("deliver", "<stream folder> (+Component/path=file | -Component/path)... [-- more changes]", IndexingJobs::deliver);
		Main.job("index", "<stream folder> [--scannable] [--locked] [--user ID]", IndexingJobs::index);
	}

	/**
	 * args[0] is the stream folder and every later argument is a change or a "--" separator, so at
	 * least one change argument is required.
	 */
	static int deliver(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 2) {
			err.println("Usage: deliver " + Main.USAGE.get("deliver"));
			return 1;
		}
		ServerHost host = ServerHost.load(new File(args[0]));
		DeliverParticipant participant = new DeliverParticipant();
		// A batch is opened up front so changes before any "--" have a place. For example, "+A/x=f
		// -- -A/y" gives two batches of one change each, and a trailing "--" adds an empty batch.
		List<Map<String, byte[]>> deliveries = new ArrayList<Map<String, byte[]>>();
		deliveries.add(new LinkedHashMap<String, byte[]>());
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--")) {
				deliveries.add(new LinkedHashMap<String, byte[]>());
			} else if (!ServerHost.change(args[i], deliveries.get(deliveries.size() - 1))) {
				err.println("Not a change: " + args[i]);
				return 1;
			}
		}
		// Batches are delivered in order, so a later batch sees the stream as the earlier one left
		// it, and the namespace is printed after each batch.
		for (Map<String, byte[]> changes : deliveries) {
			for (IChangeSet changeSet : host.deliver(changes, participant)) {
				out.println("Delivered to " + host.getStream().getName() + ":");
				for (IChange change : changeSet.changes()) {
					// A deleted item has no after state, so its before state is fetched to get the
					// name.
					out.println("  " + kind(change.kind()) + " " + host.scm.fetchState(change.afterState() != null ? change.afterState() : change.beforeState(), null, null).getName());
				}
			}
			printNamespace(host, "pdp", out);
		}
		return 0;
	}

	static void printNamespace(ServerHost host, String namespace, PrintStream out) throws Exception {
		// No deliver may have created the namespace yet, so its absence is reported rather than
		// read.
		if (!host.storage.existsStorageArea(namespace)) {
			out.println("JFS namespace " + namespace + ": none");
			return;
		}
		List<IResource> resources = host.storage.getResources(namespace);
		out.println("JFS namespace " + namespace + ": " + resources.size() + " resource(s)");
		for (IResource resource : resources) {
			out.println(resource.getUri());
			out.println(resource.getContent());
		}
	}

	private static String kind(int kind) {
		// ADD is tested before MODIFY, and any kind with neither bit set is printed as deleted.
		return (kind & IChange.ADD) != 0 ? "added" : (kind & IChange.MODIFY) != 0 ? "modified" : "deleted";
	}

	static int index(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 1) {
			err.println("Usage: index " + Main.USAGE.get("index"));
			return 1;
		}
		ServerHost host = ServerHost.load(new File(args[0]));
		IScmService scm = host.scm;
		// Options apply in order. "--user" consumes the next argument, and a final "--user" with
		// nothing after it is treated as an unknown option.
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--scannable")) {
				scm.setWorkspaceProperty(host.getStreamHandle(), "team.enterprise.scan.stream", "true", null, null);
			} else if (args[i].equals("--locked")) {
				scm.setWorkspaceProperty(host.getStreamHandle(), "team.enterprise.scan.key", "another scan", null, null);
			} else if (args[i].equals("--user") && i + 1 < args.length) {
				host.login(host.addContributor(args[++i]));
			} else {
				err.println("Unknown option: " + args[i]);
				return 1;
			}
		}
		PTIndexingService service = new PTIndexingService();
		// The properties and login above are already in place when the service is asked and when
		// the update runs.
		out.println("isScannable: " + service.isScannable(host.getStreamHandle()));
		int code = 0;
		try {
			// A TeamRepositoryException from the update is reported and turned into exit code 1
			// instead of propagating.
			service.runUpdateIndex(host.getStreamHandle());
			out.println("runUpdateIndex: scanned " + host.metadata.getScannedPaths(host.getStream()));
		} catch (TeamRepositoryException e) {
			out.println("runUpdateIndex failed: " + e.getMessage());
			code = 1;
		}
		// The scan key is printed whether or not the update succeeded, so its state after a failed
		// or locked run is visible.
		out.println("scan key after: " + host.getStream().getProperties().get("team.enterprise.scan.key"));
		return code;
	}
}
