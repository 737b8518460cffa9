/*
 * Registers two jobs and runs the synchronization service in process. syncitems connects a client
 * to a fresh in-memory item service, reads a steps file, commits each run of consecutive lines
 * sharing a verb as one batch and prints the sorted sync items after each batch. connect clears
 * the same static ServiceRegistry that ServerHost fills and replaces every repository known to
 * TeamPlatform, so it cannot run alongside a ServerHost.
 */
package example;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.IServerQueryService;
import com.ibm.team.repository.service.ITransactionService;
import com.ibm.team.repository.service.internal.RepositoryItemService;
import com.ibm.team.repository.service.internal.ServerQueryService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.team.repository.service.internal.TransactionService;
import com.ibm.teampdp.synchronization.bean.SyncItemBean;
import com.ibm.teampdp.synchronization.bean.SyncStateBean;
import com.ibm.teampdp.synchronization.client.ISynchronizationClient;
import com.ibm.teampdp.synchronization.client.SynchronizationClientFactory;
import com.ibm.teampdp.synchronization.client.internal.SynchronizationClient;
import com.ibm.teampdp.synchronization.common.ISynchronizationService;
import com.ibm.teampdp.synchronization.service.SynchronizationService;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The synchronization items: registers the synchronization service on the server side and reaches it through its
 * client library, as the server and the team client do from the plug-ins' registrations.
 */
class SyncJobs {
	static void register() {
		Main.job("syncitems", "<steps file: add / modify / delete lines>", SyncJobs::syncItems);
		Main.job("deactivate", "<folder: repository.txt, stream/, workspace/> [wizard screenshot.png]", DesyncJob::run);
	}

	/**
	 * Registers the server's services and a repository whose synchronization client library calls them; the client is
	 * logged in to that repository only.
	 */
	static TeamRepository connect(RepositoryItemService items) {
		// Clearing removes any services a ServerHost registered before only the synchronization
		// services are added.
		ServiceRegistry.clear();
		ServiceRegistry.register(IRepositoryItemService.class, items);
		ServiceRegistry.register(ITransactionService.class, new TransactionService(items));
		ServiceRegistry.register(IServerQueryService.class, new ServerQueryService(items));
		ServiceRegistry.register(ISynchronizationService.class, new SynchronizationService());
		TeamRepository repository = new TeamRepository(ServerHost.REPOSITORY_URL, ServerHost.ADMIN);
		// With this factory, asking the repository for the ISynchronizationClient library
		// constructs a SynchronizationClient on the repository's context.
		repository.registerClientLibrary(ISynchronizationClient.class, new ClientLibraryFactory() {
			public Object createClientLibrary(IClientLibraryContext context) {
				return new SynchronizationClient(context);
			}
		});
		for (ITeamRepository connected : TeamPlatform.getTeamRepositoryService().getTeamRepositories()) {
			TeamPlatform.removeTeamRepository(connected);
		}
		TeamPlatform.addTeamRepository(repository);
		return repository;
	}

	/**
	 * Each line splits on whitespace: "add" takes two identifiers for the SyncItemBean constructor
	 * and then states; "modify" takes a work item id and the new states; "delete" takes a work
	 * item id. Blank lines and lines starting with "#" are skipped.
	 */
	static int syncItems(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length != 1) {
			err.println("Usage: syncitems " + Main.USAGE.get("syncitems"));
			return 1;
		}
		ISynchronizationClient client = SynchronizationClientFactory.getSynchronizationClient(connect(new RepositoryItemService()));
		List<String[]> lines = new ArrayList<String[]>();
		for (String line : Files.readAllLines(new File(args[0]).toPath())) {
			if (!line.isBlank() && !line.startsWith("#")) {
				lines.add(line.trim().split("\\s+"));
			}
		}
		// The inner loop advances i, so each pass handles one run of equal verbs; add, add,
		// modify, add gives three commits.
		for (int i = 0; i < lines.size();) {
			String verb = lines.get(i)[0];
			List<SyncItemBean> added = new ArrayList<SyncItemBean>(), modified = new ArrayList<SyncItemBean>();
			List<String> deleted = new ArrayList<String>();
			// Listed once per batch, before its lines run, so modify and delete only find items
			// committed by earlier batches, not by adds in the same run.
			List<SyncItemBean> listed = new ArrayList<SyncItemBean>(client.getSyncItems(new NullProgressMonitor()));
			for (; i < lines.size() && lines.get(i)[0].equals(verb); i++) {
				String[] words = lines.get(i);
				if (verb.equals("add")) {
					added.add(states(new SyncItemBean(words[1], words[2]), words, 3));
				} else if (verb.equals("modify") || verb.equals("delete")) {
					// The first listed item with that work item id is used.
					SyncItemBean found = listed.stream().filter(bean -> bean.getWorkItemUUID().equals(words[1])).findFirst().orElse(null);
					if (found == null) {
						err.println("No sync item for work item " + words[1]);
						// Stopping here or on an unknown verb leaves batches already committed in
						// place.
						return 1;
					}
					if (verb.equals("delete")) {
						deleted.add(found.getSyncItemUUID());
					} else {
						// Clearing the states first makes a modify replace the item's states
						// instead of adding to them.
						found.getSyncStates().clear();
						modified.add(states(found, words, 2));
					}
				} else {
					err.println("Not a step: " + String.join(" ", words));
					return 1;
				}
			}
			String[] ids = client.commitSyncItems(added.toArray(new SyncItemBean[0]), modified.toArray(new SyncItemBean[0]),
					deleted.toArray(new String[0]), new NullProgressMonitor());
			out.println(verb + ": " + added.size() + " added " + Arrays.toString(ids) + ", " + modified.size() + " modified, " + deleted.size()
					+ " deleted");
			printSyncItems(client, out);
		}
		return 0;
	}

	/**
	 * Each word from index from, such as "D1:s1:s2", splits on ":" into three parts, passed with a
	 * null second argument; a word with fewer than three parts fails on the array access.
	 */
	private static SyncItemBean states(SyncItemBean bean, String[] words, int from) {
		for (int i = from; i < words.length; i++) {
			String[] state = words[i].split(":");
			bean.getSyncStates().add(new SyncStateBean(state[0], null, state[1], state[2]));
		}
		return bean;
	}

	static void printSyncItems(ISynchronizationClient client, PrintStream out) throws Exception {
		List<SyncItemBean> beans = new ArrayList<SyncItemBean>(client.getSyncItems(new NullProgressMonitor()));
		// Sorting items by work item id and their states by design id keeps the printout
		// independent of the order the service returns them in.
		beans.sort(Comparator.comparing(SyncItemBean::getWorkItemUUID));
		out.println("sync items: " + beans.size());
		for (SyncItemBean bean : beans) {
			out.println("  work item " + bean.getWorkItemUUID() + " in stream " + bean.getStreamUUID() + " (item " + bean.getSyncItemUUID() + ")");
			List<SyncStateBean> states = new ArrayList<SyncStateBean>(bean.getSyncStates());
			states.sort(Comparator.comparing(SyncStateBean::getDesignID));
			for (SyncStateBean state : states) {
				out.println("    " + state.getDesignID() + " " + state.getStateIdBefore() + " -> " + state.getStateIdAfter());
			}
		}
	}
}
