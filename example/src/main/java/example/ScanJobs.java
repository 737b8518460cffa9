package example;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.internal.metadata.collection.service.MetadataCollectionService.FileMetadata;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.scd.client.IScdClientAPI;
import com.ibm.team.enterprise.scd.internal.client.IScdClient;
import com.ibm.team.enterprise.scd.internal.client.ScdClient;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.teampdp.indexing.service.PTIndexingService;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.IStringArrayHelper;
import com.ibm.teampdp.metadata.common.pdp.mdl.StringArrayHelper;
import com.ibm.teampdp.metadata.scanner.common.IMetadataScannerService;
import com.ibm.teampdp.metadata.scanner.design.PTDesignScanner;
import com.ibm.teampdp.metadata.scanner.generated.PTGeneratedScanner;
import com.ibm.teampdp.metadata.scanner.macro.PTMacroScanner;
import com.ibm.teampdp.metadata.scanner.service.PTDefaultPropertyProvider;
import com.ibm.teampdp.metadata.scanner.service.PTMetadataScannerService;
import com.ibm.teampdp.metadata.scanner.service.adapter.PTServiceLifecycleAdapterFactory;
import com.ibm.teampdp.metadata.scanner.service.migrator.PTServiceMigrator;
import com.ibm.teampdp.participant.client.PDPDesignFileScanParticipant;
import com.ibm.team.repository.service.internal.ServiceRegistry;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The metadata scanners' jobs. The scanner extension's registrations (design, macro and generated-link scanners,
 * property provider, lifecycle manager factory over the scanner service, migrator) go to the metadata collection
 * stand-in; the indexing service scans the stream, then the items saved for each file are printed. Each file named
 * after the stream is then deleted from it and the stream scanned again: the file's items are deleted. The client
 * deliver participant sends the design files a deliver adds, or whose solid relations it changes, to the scan, and has
 * the data of those it deletes deleted.
 */
class ScanJobs {
	static void register() {
		Main.job("scan", "<stream folder> [-Component/path/of/file...]", ScanJobs::scan);
		Main.job("scanparticipant", "<stream folder> [--not-scannable] (+Component/path=file | -Component/path)...", ScanJobs::scanParticipant);
	}

	/** Registers the scanner extension with the host's metadata collection, as the server reads its registrations. */
	static void registerScanners(ServerHost host) {
		// The same service instance is registered and also handed to the extended item support.
		PTMetadataScannerService service = new PTMetadataScannerService();
		ServiceRegistry.register(IMetadataScannerService.class, service);
		host.metadata.addPropertyProvider(new PTDefaultPropertyProvider());
		// All three scanners go under the same namespace.
		host.metadata.addScanner(IPTServerConstants._RPP_NAMESPACE, new PTDesignScanner());
		host.metadata.addScanner(IPTServerConstants._RPP_NAMESPACE, new PTMacroScanner());
		host.metadata.addScanner(IPTServerConstants._RPP_NAMESPACE, new PTGeneratedScanner());
		host.metadata.setExtendedItemSupport(new PTServiceLifecycleAdapterFactory(), service, new PTServiceMigrator());
	}

	static int scan(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 1) {
			err.println("Usage: scan " + Main.USAGE.get("scan"));
			return 1;
		}
		ServerHost host = ServerHost.load(new File(args[0]));
		QueryJobs.scanStream(host, null);
		Map<String, FileMetadata> scanned = host.metadata.getMetadata(host.getStreamHandle());
		for (FileMetadata file : scanned.values()) {
			printItems(host, file, out);
		}
		// Each argument is "-Component/path". Dropping the "-" and then the component gives the
		// scanned key, e.g. "-Comp/src/x" looks up "src/x". A path with no '/' is looked up whole.
		for (int i = 1; i < args.length; i++) {
			String path = args[i].substring(1);
			FileMetadata file = scanned.get(path.substring(path.indexOf('/') + 1));
			if (!args[i].startsWith("-") || file == null) {
				err.println("Not a scanned file: " + args[i]);
				return 1;
			}
			Map<String, byte[]> changes = new LinkedHashMap<String, byte[]>();
			// A null content delivers a deletion of the path.
			changes.put(path, null);
			host.deliver(changes);
			// The stream is rescanned after each deletion, so the counts printed for later files
			// include the earlier deletions.
			new PTIndexingService().runUpdateIndex(host.getStreamHandle());
			out.println("Deleted " + file.getPath() + ": " + gone(host, file) + " of its " + file.getItems().size() + " item(s) deleted, "
					+ host.metadata.getMetadata(host.getStreamHandle()).size() + " file(s) left with metadata, "
					+ host.storage.getResources("team_enterprise_scd").size() + " in the index");
		}
		return 0;
	}

	/**
	 * The stream is scanned (then, with --not-scannable, no longer flagged for scanning); a client logged in to the host's
	 * repository, with the source code data client libraries, delivers the changes and the client deliver participant
	 * runs; the files it had scanned and those whose items it had deleted are printed.
	 */
	static int scanParticipant(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 2) {
			err.println("Usage: scanparticipant " + Main.USAGE.get("scanparticipant"));
			return 1;
		}
		ServerHost host = ServerHost.load(new File(args[0]));
		Map<String, byte[]> changes = new LinkedHashMap<String, byte[]>();
		// --not-scannable may appear anywhere among the changes.
		boolean scannable = true;
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--not-scannable")) {
				scannable = false;
			} else if (!ServerHost.change(args[i], changes)) {
				err.println("Not a change: " + args[i]);
				return 1;
			}
		}
		// The scan runs before the flag is cleared, so "before" holds a full scan either way.
		QueryJobs.scanStream(host, null);
		if (!scannable) {
			host.scm.setWorkspaceProperty(host.getStreamHandle(), "team.enterprise.scan.stream", null, null, null);
		}
		Map<String, FileMetadata> before = host.metadata.getMetadata(host.getStreamHandle());
		out.println("Scanned before the deliver: " + before.keySet());
		out.println("Scan configuration at the deliver: " + (scannable ? "the stream itself" : "none"));
		// The client platform is left holding only the repository over this host's items and scm.
		for (ITeamRepository repository : TeamPlatform.getTeamRepositoryService().getTeamRepositories()) {
			TeamPlatform.removeTeamRepository(repository);
		}
		TeamRepository repository = new TeamRepository(ServerHost.REPOSITORY_URL, ServerHost.ADMIN, host.items, host.scm);
		// One factory serves both client library interfaces.
		repository.registerClientLibrary(IScdClientAPI.class, ScdClient.FACTORY);
		repository.registerClientLibrary(IScdClient.class, ScdClient.FACTORY);
		TeamPlatform.addTeamRepository(repository);
		host.deliver(changes, new PDPDesignFileScanParticipant());
		Map<String, FileMetadata> after = host.metadata.getMetadata(host.getStreamHandle());
		out.println("Scanned by the participant:");
		for (FileMetadata file : after.values()) {
			// Compared by identity. A file counts as scanned by the participant when its metadata
			// object is new or replaced, including files absent before (null).
			if (before.get(file.getPath()) != file) {
				printItems(host, file, out);
			}
		}
		out.println("Deleted by the participant:");
		for (FileMetadata file : before.values()) {
			if (!after.containsKey(file.getPath())) {
				out.println(file.getPath() + ": " + gone(host, file) + " of its " + file.getItems().size() + " item(s) deleted");
			}
		}
		// Files kept from before are those left after the deliver, minus the ones the participant
		// rescanned.
		out.println("Left as scanned before: " + (after.size() - after.values().stream().filter(file -> before.get(file.getPath()) != file).count()) + " file(s)");
		return 0;
	}

	/** How many of the items saved for the file the repository no longer holds. */
	static int gone(ServerHost host, FileMetadata file) throws Exception {
		// Only ItemNotFoundException counts as gone. Any other failure propagates.
		int gone = 0;
		for (IItemHandle item : file.getItems()) {
			try {
				host.items.fetchItem(item, null);
			} catch (ItemNotFoundException e) {
				gone++;
			}
		}
		return gone;
	}

	/** The items saved for the file: its own, then its dependencies (sorted), each with the item saved for it. */
	static void printItems(ServerHost host, FileMetadata file, PrintStream out) throws Exception {
		out.println(file.getPath());
		for (IItemHandle handle : file.getItems()) {
			IItem item = host.items.fetchItem(handle, null);
			// Only project and artifact items are listed here. Other items saved for the file show
			// up only through the dependencies.
			if (item instanceof IArtifactItem || item instanceof IProjectItem) {
				out.println("  " + describe(item));
			}
		}
		List<String> dependencies = new ArrayList<String>();
		for (Map.Entry<IDependencyProperty, IItemHandle> dependency : file.getDependencies().entrySet()) {
			IDependencyProperty property = dependency.getKey();
			// A dependency with no item (null) prints without the item part.
			dependencies.add("  dependency " + property.getDependencyPath() + " (" + property.getDependencyReferenceType() + ")"
					+ (dependency.getValue() == null ? "" : ": " + describe(host.items.fetchItem(dependency.getValue(), null))));
		}
		// The whole lines are sorted, so the order is by dependency path first, then reference
		// type.
		Collections.sort(dependencies);
		for (String dependency : dependencies) {
			out.println(dependency);
		}
	}

	static String describe(IItem item) {
		if (item instanceof IProjectItem) {
			IProjectItem project = (IProjectItem) item;
			return "ProjectItem name=" + project.getName() + " location=" + project.getLocation() + " layer=" + project.getLayer()
					+ " level=" + project.getLevel() + " requires=" + project.getRequires();
		}
		if (item instanceof IArtifactItem) {
			IArtifactItem artifact = (IArtifactItem) item;
			List<String> keywords = new ArrayList<String>();
			for (IStringArrayHelper keyword : artifact.getKeywords()) {
				keywords.add(((StringArrayHelper) keyword).getStringArrayItem());
			}
			return "ArtifactItem project=" + artifact.getProject() + " package=" + artifact.getPkg() + " name=" + artifact.getName()
					+ " metaType=" + artifact.getMetaType() + " type=" + artifact.getType() + " label=" + artifact.getLabel()
					+ " context=" + artifact.getContext() + " keywords=" + keywords;
		}
		// Anything that is neither a project nor an artifact item is taken as a dependency item.
		// Any other type throws ClassCastException.
		IDependencyItem dependency = (IDependencyItem) item;
		return "DependencyItem project=" + dependency.getProject() + " package=" + dependency.getPkg() + " metaType="
				+ dependency.getMetaType() + " relationType=" + dependency.getRelationType() + " cardinality=" + dependency.getCardinality();
	}
}
