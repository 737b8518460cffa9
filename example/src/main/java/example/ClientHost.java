package example;

import com.ibm.team.filesystem.client.ILocalChangeManager;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.EclipseWorkspace;
import com.ibm.team.filesystem.client.internal.Sandbox;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.jfs.sdk.query.ISparqlQueryService;
import com.ibm.team.jfs.sdk.query.SparqlQueryService;
import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.process.common.internal.ProcessConfigurationElement;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.client.internal.WorkspaceManager;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.CurrentFlows;
import com.ibm.team.scm.common.internal.Workspace;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.client.internal.PTQueryClientFactory;
import com.ibm.teampdp.rdf.query.common.IQueryService;
import com.ibm.teampdp.rdf.query.service.PTQueryService;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The Eclipse client's part for the deliver advisors: a repository workspace flowing to a stream (both loaded from a
 * case folder), its sandbox as the Eclipse workspace, the deliver operation of some of its change sets; runs advisors
 * on it as the process runtime does and shows their problems as the client does, with the detail of the factory and
 * the resolution registered for each problem.
 * <p>
 * Case folder: stream/ (components, their files), incoming/ (a change set the stream holds and the workspace lacks),
 * changes/NAME/ (the workspace's outgoing change sets, components then files; "X.deleted" deletes X), local/ (sandbox
 * files changed but not checked in, projects then files), designpaths.rdf (the projects' design paths, which no scanner
 * produces, stored beside the index the server's scan of the stream makes).
 */
public class ClientHost {
	public static final String DELIVER = "com.ibm.team.scm.client.deliver";
	private static final String DELETED = ".deleted";

	public final ServerHost server;
	public final TeamRepository repository;
	public final WorkspaceConnection stream;
	public final WorkspaceConnection workspace;
	/** The workspace's outgoing change sets, by folder name. */
	public final Map<String, List<IChangeSet>> changeSets = new TreeMap<String, List<IChangeSet>>();
	public final File eclipseWorkspace;

	/** A detail provider factory and a resolution, registered for a problem type as a plug-in registers them. */
	public static class Registration {
		final String problemType;
		final IDetailProviderFactory factory;
		final IAdvisorProblemResolutionDelegate resolution;

		public Registration(String problemType, IDetailProviderFactory factory, IAdvisorProblemResolutionDelegate resolution) {
			this.problemType = problemType;
			this.factory = factory;
			this.resolution = resolution;
		}
	}

	/** A problem as the advisor reported it. */
	public static class AdvisorInfo implements IAdvisorInfo {
		private final String summary, description, type;
		/**
		 * Data defaults to "" rather than null, so show can test its length directly.
		 */
		private String data = "";
		private Object problemObject;

		AdvisorInfo(String summary, String description, String type) {
			this.summary = summary;
			this.description = description;
			this.type = type;
		}

		public String getSummary() {
			return summary;
		}

		public String getDescription() {
			return description;
		}

		public String getType() {
			return type;
		}

		public String getData() {
			return data;
		}

		public void setData(String data) {
			this.data = data;
		}

		public Object getProblemObject() {
			return problemObject;
		}

		public void setProblemObject(Object problemObject) {
			this.problemObject = problemObject;
		}
	}

	/** Collects what an advisor reports. */
	public static class Collector implements IAdvisorInfoCollector {
		public final List<IAdvisorInfo> infos = new ArrayList<IAdvisorInfo>();

		public IAdvisorInfo createProblemInfo(String summary, String description, String type) {
			return new AdvisorInfo(summary, description, type);
		}

		public void addInfo(IReportInfo info) {
			// Only AdvisorInfo objects made by createProblemInfo are expected here. Any other
			// IReportInfo fails the cast.
			infos.add((IAdvisorInfo) info);
		}
	}

	private ClientHost(File caseFolder, File eclipseWorkspace) throws Exception {
		this.eclipseWorkspace = eclipseWorkspace;
		server = ServerHost.start();
		// Every previously registered repository is dropped, so this case's repository is the only
		// one.
		for (ITeamRepository connected : TeamPlatform.getTeamRepositoryService().getTeamRepositories()) {
			TeamPlatform.removeTeamRepository(connected);
		}
		repository = new TeamRepository(ServerHost.REPOSITORY_URL, ServerHost.ADMIN, server.items, server.scm);
		repository.registerClientLibrary(IQueryClient.class, new PTQueryClientFactory());
		TeamPlatform.addTeamRepository(repository);
		WorkspaceManager manager = (WorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class);

		// The stream is a workspace created with the stream flag set and no owner.
		stream = manager.createWorkspace(null, "Stream", true);
		// stream/ is required: without it listFiles returns null and the sort fails. Components
		// are added in name order so runs are repeatable.
		File[] components = new File(caseFolder, "stream").listFiles(File::isDirectory);
		Arrays.sort(components);
		for (File component : components) {
			commit(stream, repository.getScmService().addComponent(stream.getWorkspace(), component.getName()), component, "Initial content");
		}
		workspace = (WorkspaceConnection) manager.createWorkspace(repository.loggedInContributor(), "Workspace", "", stream, null, null);
		// The workspace's flow target is set on a copy of the fetched item, and that copy is then
		// saved.
		Workspace flowing = (Workspace) ((MemoryItem) repository.fetchCompleteItem(workspace.getWorkspace(), IItemManager.DEFAULT, null)).copy();
		flowing.setCurrentFlows(new CurrentFlows(stream.getWorkspace().getItemId()));
		repository.save(flowing);
		// Incoming changes are committed to the stream only after the workspace exists. That way
		// the stream holds them and the workspace lacks them.
		for (File component : children(new File(caseFolder, "incoming"))) {
			commit(stream, stream.findComponent(component.getName()), component, "Incoming changes");
		}
		// Each changes/NAME folder yields one change set per component, all with comment NAME,
		// kept under NAME for deliver.
		for (File changes : children(new File(caseFolder, "changes"))) {
			List<IChangeSet> made = new ArrayList<IChangeSet>();
			for (File component : children(changes)) {
				made.add(commit(workspace, workspace.findComponent(component.getName()), component, changes.getName()));
			}
			changeSets.put(changes.getName(), made);
		}

		// The sandbox: the workspace's files with the local changes, shared project by project
		for (IComponent component : repository.getScmService().getComponents(workspace.getWorkspace())) {
			for (Map.Entry<String, IVersionable> state : workspace.states(component).entrySet()) {
				if (state.getValue() instanceof IFileItem) {
					File file = new File(eclipseWorkspace, state.getKey());
					// Parent folders are created for nested paths such as "proj/src/A.txt".
					file.getParentFile().mkdirs();
					Files.write(file.toPath(), workspace.content(state.getValue()));
				}
			}
		}
		// Local changes are applied after the checked-in files, so they overwrite or delete them
		// and show up as uncommitted.
		copyLocal(new File(caseFolder, "local"), eclipseWorkspace);
		// Sandboxes left registered by an earlier case are deregistered, so only this Eclipse
		// workspace is shared.
		for (ISandbox registered : SharingManager.getInstance().getRegisteredSandboxes()) {
			SharingManager.getInstance().deregister(new String[] { ((Sandbox) registered).getRootFile().getPath() });
		}
		Sandbox sandbox = SharingManager.getInstance().getSandbox(eclipseWorkspace);
		for (IComponent component : repository.getScmService().getComponents(workspace.getWorkspace())) {
			for (String project : new TreeMap<String, IVersionable>(workspace.states(component)).keySet()) {
				// Only top-level paths (no "/") are shared, one share per project.
				if (!project.contains("/")) {
					sandbox.addShare(project, ServerHost.REPOSITORY_URL, "Workspace", component.getName());
				}
			}
		}
		// The refresh runs after the files are written and the shares added, so the local changes
		// are detected.
		SharingManager.getInstance().getLocalChangeManager().refreshChanges(new ISandbox[] { sandbox },
				ILocalChangeManager.RefreshType.TRAVERSE_ALL_WITH_RECOMPUTE_OF_KNOWN, null);
		EclipseWorkspace.setRoot(eclipseWorkspace);
		EclipseWorkspace.install();

		// The server's query services over the stream's metadata index: the stream scanned by the metadata collection
		ServiceRegistry.register(ISparqlQueryService.class, new SparqlQueryService(server.storage));
		ServiceRegistry.register(IQueryService.class, new PTQueryService());
		// The stream is scanned last, so its index includes the incoming changes, and
		// designpaths.rdf is stored beside that index.
		QueryJobs.scanStream(server, (IWorkspaceHandle) Workspace.ITEM_TYPE.createItemHandle(stream.getWorkspace().getItemId(), null),
				new File(caseFolder, "designpaths.rdf"));
	}

	/** The case folder's workspace and stream, with the Eclipse workspace in the given (empty) folder. */
	public static ClientHost load(File caseFolder, File eclipseWorkspace) throws Exception {
		return new ClientHost(caseFolder, eclipseWorkspace);
	}

	/**
	 * A missing folder gives an empty list, so incoming/, changes/ and local/ are optional.
	 * Sorting keeps the order of changes repeatable.
	 */
	private static List<File> children(File folder) {
		File[] children = folder.listFiles();
		List<File> sorted = children == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(children));
		Collections.sort(sorted);
		return sorted;
	}

	/** One change set of the files under the folder, completed. */
	private IChangeSet commit(WorkspaceConnection connection, IComponent component, File folder, String comment) throws Exception {
		List<WorkspaceConnection.PathChange> changes = new ArrayList<WorkspaceConnection.PathChange>();
		addChanges(folder, "", changes);
		// Each call makes exactly one change set holding every file under the folder.
		IChangeSet changeSet = connection.commit(component, null, comment, changes);
		((WorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class)).complete(changeSet);
		return changeSet;
	}

	private static void addChanges(File folder, String path, List<WorkspaceConnection.PathChange> changes) throws Exception {
		for (File file : children(folder)) {
			if (file.isDirectory()) {
				// Paths are relative to the component folder. Its subfolder "proj/src" gives
				// "proj/src/" as the prefix.
				addChanges(file, path + file.getName() + "/", changes);
			} else if (file.getName().endsWith(DELETED)) {
				// "A.txt.deleted" under "proj/" becomes a change of "proj/A.txt" with no content,
				// that is, a deletion.
				changes.add(new WorkspaceConnection.PathChange(path + file.getName().substring(0, file.getName().length() - DELETED.length()), false, null, null));
			} else {
				changes.add(new WorkspaceConnection.PathChange(path + file.getName(), false, Files.readAllBytes(file.toPath()),
						Collections.<String, String>emptyMap()));
			}
		}
	}

	private static void copyLocal(File from, File to) throws Exception {
		for (File file : children(from)) {
			if (file.isDirectory()) {
				copyLocal(file, new File(to, file.getName()));
			} else if (file.getName().endsWith(DELETED)) {
				// A ".deleted" marker removes the named file if present. A file that does not
				// exist is not an error.
				Files.deleteIfExists(new File(to, file.getName().substring(0, file.getName().length() - DELETED.length())).toPath());
			} else {
				// A target folder is created only when a file is copied into it.
				to.mkdirs();
				Files.copy(file.toPath(), new File(to, file.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** The deliver of the change sets of those folders to the stream. */
	public AdvisableOperation deliver(List<String> changeSetFolders) throws Exception {
		List<IChangeSetHandle> handles = new ArrayList<IChangeSetHandle>();
		for (String folder : changeSetFolders) {
			// An unknown folder name fails fast and lists the folders that exist.
			if (!changeSets.containsKey(folder)) {
				throw new IllegalArgumentException("No change set folder " + folder + " in changes/: " + changeSets.keySet());
			}
			for (IChangeSet changeSet : changeSets.get(folder)) {
				// Handles are built from the change sets' item ids. The operation carries handles,
				// not the change sets themselves.
				handles.add((IChangeSetHandle) changeSet.getItemType().createItemHandle(changeSet.getItemId(), null));
			}
		}
		// Both workspaces are fetched complete at deliver time, so the workspace includes the flow
		// target saved at load.
		IWorkspace source = (IWorkspace) repository.fetchCompleteItem(workspace.getWorkspace(), IItemManager.DEFAULT, null);
		IWorkspace target = (IWorkspace) repository.fetchCompleteItem(stream.getWorkspace(), IItemManager.DEFAULT, null);
		return new AdvisableOperation(DELIVER, new DeliverOperationData(source, target, handles));
	}

	/** The advisor configuration: the file's root element, or an empty one. */
	public static IProcessConfigurationElement configuration(File file) throws Exception {
		// A null file gives an empty "advisor" element, so advisors can run with no configuration.
		return new ProcessConfigurationElement(file == null ? DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("advisor")
				: DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement());
	}

	/** Runs the advisor on the operation as the process runtime does, and returns what it reported. */
	public static List<IAdvisorInfo> advise(IOperationAdvisor advisor, AdvisableOperation operation, IProcessConfigurationElement configuration)
			throws Exception {
		Collector collector = new Collector();
		// A new collector per run keeps each advisor's problems separate.
		advisor.run(operation, configuration, collector, new NullProgressMonitor());
		return collector.infos;
	}

	/**
	 * Shows the problems as the client does: summary, then the detail from the factory registered for the problem's
	 * type (its HTML) and whether the registered resolution is offered.
	 */
	public static void show(String advisorName, List<IAdvisorInfo> infos, Registration registration, PrintStream out) {
		out.println(advisorName + ": " + (infos.isEmpty() ? "no problem" : infos.size() + " problem(s)"));
		for (IAdvisorInfo info : infos) {
			out.println("  " + info.getSummary());
			// Data is printed only when the advisor set some.
			if (info.getData().length() > 0) {
				out.println("    data: " + info.getData());
			}
			// A detail is looked up only when a registration exists for this exact problem type.
			// With a null registration, every problem is shown as having no detail.
			if (registration != null && registration.problemType.equals(info.getType())) {
				AdviceElementDetailProvider provider = registration.factory.getDetailProvider(info);
				// The factory may return no provider for a problem, and then "none" is printed.
				out.println("    detail: " + (provider == null ? "none" : provider.getHtml(new NullProgressMonitor())));
				if (registration.resolution != null) {
					out.println("    resolution " + registration.resolution.getClass().getSimpleName() + ": "
							+ (registration.resolution.mayBeApplicable(info) ? "offered" : "not offered"));
				}
			} else {
				out.println("    no detail registered for " + info.getType());
			}
		}
	}
}
