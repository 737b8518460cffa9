/*
 * Builds an in-process team server around the static ServiceRegistry: the constructor clears it,
 * registers in-memory item, SCM, storage, OAuth, permission, metadata and query services,
 * registers the model packages, creates the extension registry once per process and logs in an
 * admin contributor. load then fills a stream from a folder, and deliver checks changes in to a
 * copy of that stream, has the stream accept them and hands the resulting deliver operation to
 * participants. Because the registry is static, each new host replaces the registrations of any
 * earlier host, while the extension registry built by the first host stays in place.
 */
package example;

import com.ibm.pdp.mdl.MdlPackages;
import com.ibm.team.enterprise.internal.metadata.collection.service.MetadataCollectionService;
import com.ibm.team.enterprise.metadata.collection.common.service.IMetadataCollectionService;
import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.sdk.storage.IStorageService;
import com.ibm.team.jfs.sdk.storage.internal.StorageService;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;
import com.ibm.team.process.common.internal.ProcessConfigurationElement;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.oauth.IOAuthProviderService;
import com.ibm.team.repository.common.service.IPermissionService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.internal.Contributor;
import com.ibm.team.repository.service.internal.OAuthService;
import com.ibm.team.repository.service.internal.PermissionService;
import com.ibm.team.repository.service.internal.QueryService;
import com.ibm.team.repository.service.internal.RepositoryItemService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.IScmQueryService;
import com.ibm.team.scm.common.internal.Workspace;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.team.scm.service.IScmItemService;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.team.scm.service.internal.ScmService;
import com.ibm.teampdp.parse.PTParseDeliver;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * The team server's part: fills the service registry with the in-memory services, loads a stream from a folder (top
 * folders = components, the files under them = file items with their content) and delivers change sets into it,
 * running the deliver participants as the server does after a deliver.
 */
public class ServerHost {
	/**
	 * Used as the repository URL in the registry and by the storage service; SyncJobs uses it too
	 * for its client-side repository.
	 */
	public static final String REPOSITORY_URL = "https://localhost:9443/jazz/";
	/**
	 * User id of the contributor saved and logged in by the constructor; SyncJobs also uses it as
	 * the user of its repository.
	 */
	public static final String ADMIN = "ADMIN";
	/**
	 * Operation id of the AdvisableOperation that deliver passes to each participant.
	 */
	public static final String DELIVER = "com.ibm.team.scm.server.deliver";

	/**
	 * The same object is given when the registry is created and with each contribution, because an
	 * Eclipse registry created with a master token only accepts contributions that present that
	 * token.
	 */
	private static final Object REGISTRY_TOKEN = new Object();
	/**
	 * Read and written only inside the synchronized createExtensionRegistry; it is set last, so if
	 * reading a plugin.xml fails it stays false and the next host tries again.
	 */
	private static boolean registryCreated = false;

	/**
	 * The one item service is passed to the SCM, permission and query services, so all of them
	 * read and write the same items.
	 */
	public final RepositoryItemService items = new RepositoryItemService();
	/**
	 * This single object is registered below under four interfaces, so every SCM-related lookup
	 * reaches the same state.
	 */
	public final ScmService scm = new ScmService(items);
	public final StorageService storage = new StorageService(REPOSITORY_URL);
	public final OAuthService oauth = new OAuthService();
	public final MetadataCollectionService metadata = new MetadataCollectionService(scm, storage);
	public final IContributor admin;
	/**
	 * Stays null for a host made by start; getStream, getStreamHandle and deliver all dereference
	 * it, so they need a host made by load.
	 */
	private IWorkspace stream;

	private ServerHost() throws Exception {
		// Clearing first drops services left by an earlier host or by SyncJobs.connect, which use
		// the same static registry.
		ServiceRegistry.clear();
		ServiceRegistry.setRepositoryURL(REPOSITORY_URL, REPOSITORY_URL);
		ServiceRegistry.register(IRepositoryItemService.class, items);
		ServiceRegistry.register(IScmService.class, scm);
		ServiceRegistry.register(IScmItemService.class, scm);
		ServiceRegistry.register(IServerSideVersionedContentService.class, scm);
		ServiceRegistry.register(IScmQueryService.class, scm);
		ServiceRegistry.register(IStorageService.class, storage);
		ServiceRegistry.register(IOAuthProviderService.class, oauth);
		ServiceRegistry.register(IOAuthImplicitKeyService.class, oauth);
		ServiceRegistry.register(IPermissionService.class, new PermissionService(items));
		ServiceRegistry.register(IMetadataCollectionService.class, metadata);
		ServiceRegistry.register(com.ibm.team.repository.common.service.IQueryService.class, new QueryService(metadata, items));
		MdlPackages.register();
		createExtensionRegistry();
		// The admin item is saved through the item service, so it is stored like any other item;
		// logging it in makes the following service calls run as that contributor.
		admin = addContributor(ADMIN, "JazzAdmins");
		login(admin);
	}

	/** A host without stream. */
	public static ServerHost start() throws Exception {
		return new ServerHost();
	}

	/** A host with one stream named after the folder, holding its top folders as components and their files. */
	public static ServerHost load(File folder) throws Exception {
		ServerHost host = new ServerHost();
		host.stream = host.scm.createWorkspace(folder.getName(), true);
		// Only directories become components; plain files directly in the folder are ignored.
		File[] components = folder.listFiles(File::isDirectory);
		// Sorting makes components get added in name order whatever order the file system lists
		// them in.
		Arrays.sort(components);
		for (File component : components) {
			IComponent added = host.scm.addComponent(host.stream, component.getName());
			Map<String, byte[]> files = files(component, "", new TreeMap<String, byte[]>());
			// A component with no files gets no check-in, so no empty change set is created.
			if (!files.isEmpty()) {
				host.scm.checkin(host.stream, added, files, "Initial content");
			}
		}
		return host;
	}

	/** The files under the folder by path; "X.deleted" deletes X (null content). */
	static Map<String, byte[]> files(File folder, String path, Map<String, byte[]> files) throws Exception {
		File[] children = folder.listFiles();
		Arrays.sort(children);
		for (File file : children) {
			if (file.isDirectory()) {
				files(file, path + file.getName() + "/", files);
			} else if (file.getName().endsWith(".deleted")) {
				files.put(path + file.getName().substring(0, file.getName().length() - ".deleted".length()), null);
			} else {
				files.put(path + file.getName(), Files.readAllBytes(file.toPath()));
			}
		}
		return files;
	}

	/** The stream's current state. */
	public IWorkspace getStream() throws Exception {
		// Reads the item again by its id through the item service, so the result reflects the
		// stored state, including change sets accepted since load, rather than the object held in
		// the field.
		return (IWorkspace) items.fetchItem(Workspace.ITEM_TYPE.createItemHandle(stream.getItemId(), null), null);
	}

	/** A handle on the stream without state: services fetch its current state. */
	public IWorkspaceHandle getStreamHandle() {
		return (IWorkspaceHandle) Workspace.ITEM_TYPE.createItemHandle(stream.getItemId(), null);
	}

	/**
	 * Builds a contributor with the given user id and groups and returns the item that saveItem
	 * hands back.
	 */
	public IContributor addContributor(String userId, String... groups) throws Exception {
		Contributor contributor = (Contributor) Contributor.ITEM_TYPE.createItem();
		contributor.setUserId(userId);
		contributor.getGroups().addAll(Arrays.asList(groups));
		return (IContributor) items.saveItem(contributor);
	}

	/** The contributor the following service calls run for. */
	public void login(IContributor contributor) {
		ServiceRegistry.setAuthenticatedContributor(contributor);
	}

	/** Adds "+Component/path=file" (the file's content) or "-Component/path" (a deletion) to the changes; false for another argument. */
	static boolean change(String arg, Map<String, byte[]> changes) throws Exception {
		if (arg.startsWith("+") && arg.contains("=")) {
			String[] change = arg.substring(1).split("=", 2);
			changes.put(change[0], Files.readAllBytes(new File(change[1]).toPath()));
		} else if (arg.startsWith("-")) {
			changes.put(arg.substring(1), null);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Delivers one change set per component: each path "Component/path/in/it" with content adds or modifies that file,
	 * with null content deletes it. The changes are checked in to a repository workspace flowing to the stream, the
	 * stream accepts the change sets, then each participant runs on the deliver operation.
	 */
	public List<IChangeSet> deliver(Map<String, byte[]> changes, IOperationParticipant... participants) throws Exception {
		IWorkspace source = scm.copyWorkspace(stream, stream.getName() + " Workspace", false);
		// A LinkedHashMap keeps the components in the order their first change appears in the map
		// given.
		Map<String, Map<String, byte[]>> byComponent = new LinkedHashMap<String, Map<String, byte[]>>();
		for (Map.Entry<String, byte[]> change : changes.entrySet()) {
			// "BankCobol/src/A.cbl" gives component "BankCobol" and path "src/A.cbl"; a key
			// without "/" yields a single part and the split[1] on the next line fails.
			String[] split = change.getKey().split("/", 2);
			byComponent.computeIfAbsent(split[0], name -> new LinkedHashMap<String, byte[]>()).put(split[1], change.getValue());
		}
		List<IChangeSet> changeSets = new ArrayList<IChangeSet>();
		List<IChangeSetHandle> handles = new ArrayList<IChangeSetHandle>();
		for (Map.Entry<String, Map<String, byte[]>> component : byComponent.entrySet()) {
			IComponent found = scm.findComponent(source, component.getKey());
			// When this throws, change sets of components handled earlier in the loop have already
			// been accepted into the stream.
			if (found == null) {
				throw new IllegalArgumentException("No component " + component.getKey() + " in stream " + stream.getName());
			}
			IChangeSet changeSet = scm.checkin(source, found, component.getValue(), "Delivered changes");
			scm.accept(stream, changeSet);
			changeSets.add(changeSet);
			// Plain handles are collected because the deliver operation data takes handles, not
			// the full change sets.
			handles.add((IChangeSetHandle) changeSet.getItemType().createItemHandle(changeSet.getItemId(), null));
		}
		// getStream is called after all accepts, so the operation carries the stream as it is
		// after the deliver.
		AdvisableOperation operation = new AdvisableOperation(DELIVER, new DeliverOperationData(source, getStream(), handles));
		// Participants get an empty "followup-action" element as their configuration, so no
		// configured child elements reach them.
		ProcessConfigurationElement configuration = new ProcessConfigurationElement(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.newDocument().createElement("followup-action"));
		// Participants run one after another in the order given, each with an empty info collector
		// and a null progress monitor.
		for (IOperationParticipant participant : participants) {
			participant.run(operation, configuration, new IParticipantInfoCollector() {
			}, null);
		}
		return changeSets;
	}

	/**
	 * Creates the Eclipse extension registry with the plug-ins' plugin.xml contributions, as the runtime does at
	 * start; once per process.
	 */
	private static synchronized void createExtensionRegistry() throws Exception {
		if (registryCreated) {
			return;
		}
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, REGISTRY_TOKEN, null);
		Map<String, Class<?>> plugins = Collections.<String, Class<?>>singletonMap("com.ibm.teampdp.indexing.service", PTParseDeliver.class);
		for (Map.Entry<String, Class<?>> plugin : plugins.entrySet()) {
			// The plug-in's code location is found from a class it contains.
			URL location = plugin.getValue().getProtectionDomain().getCodeSource().getLocation();
			// A jar location such as file:/lib/x.jar becomes jar:file:/lib/x.jar!/plugin.xml; a
			// class folder such as file:/build/classes/ is resolved to
			// file:/build/classes/plugin.xml.
			URL pluginXml = location.getPath().endsWith(".jar") ? new URL("jar:" + location + "!/plugin.xml") : new URL(location, "plugin.xml");
			try (InputStream in = pluginXml.openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor(plugin.getKey()), false, plugin.getKey(), null, REGISTRY_TOKEN);
			}
		}
		// Making this the default provider lets code that asks RegistryFactory for the registry
		// find these contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		registryCreated = true;
	}
}
