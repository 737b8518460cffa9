/*
 * Registers four command-line jobs that run deliver advisors, their details and dialogs, and an
 * aspect editor outside a running workbench. clientdeliver and unresolvedrefs load a case folder
 * into a ClientHost and advise a deliver of the named change set folders. promote starts a
 * ServerHost, builds the two streams and their linked work items from the case, scans the target
 * and runs two server advisors. deviations drives the aspect editor's SWT controls and writes its
 * configuration. Where a step needs the workbench and throws IllegalStateException, the message is
 * printed and the job goes on.
 */
package example;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.team.enterprise.internal.promotion.common.DeliveryContext;
import com.ibm.team.foundation.common.util.XMLMemento;
import com.ibm.team.links.service.ILinkService;
import com.ibm.team.links.service.internal.LinkService;
import com.ibm.team.process.client.workingcopies.IProcessAreaWorkingCopy;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;
import com.ibm.team.process.common.internal.ProjectArea;
import com.ibm.team.process.ide.ui.ProcessAspect;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.team.repository.service.productregistry.ProductRegistry;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.Workspace;
import com.ibm.team.scm.service.internal.process.LegacyDeliverOperationData;
import com.ibm.team.workitem.client.internal.WorkItemClient;
import com.ibm.team.workitem.service.IWorkItemServer;
import com.ibm.team.workitem.service.internal.WorkItemServer;
import com.ibm.teampdp.advisor.client.PDPDesignFileIncomingAdvisor;
import com.ibm.teampdp.advisor.client.PDPDesignFileOutgoingAdvisor;
import com.ibm.teampdp.advisor.client.PDPGeneratedFileConsistencyAdvisor;
import com.ibm.teampdp.advisor.client.PDPProjectDiagramAdvisor;
import com.ibm.teampdp.advisor.client.PDPReconciliationWarningAdvisor;
import com.ibm.teampdp.advisor.client.PDPSourceCodeSynchronizedClientDeliverAdvisor;
import com.ibm.teampdp.advisor.client.PDPSourceCodeSynchronizedClientDeliverAdvisorResolutionDelegate;
import com.ibm.teampdp.advisor.client.PDPUnresolvedLinksAdvisor;
import com.ibm.teampdp.advisor.client.problem.PDPUnresolvedLinksProblem;
import com.ibm.teampdp.advisor.client.resolution.PDPDesignFileIncomingResolution;
import com.ibm.teampdp.advisor.client.resolution.PDPDesignFileOutgoingResolution;
import com.ibm.teampdp.advisor.client.resolution.PDPGeneratedFileConsistencyResolution;
import com.ibm.teampdp.advisor.client.resolution.PDPProjectDiagramResolution;
import com.ibm.teampdp.advisor.client.resolution.PDPUnresolvedLinksResolution;
import com.ibm.teampdp.advisor.client.ui.PDPClientDeliverAdvisorProviderFactory;
import com.ibm.teampdp.advisor.client.ui.PDPDesignFileIncomingProviderFactory;
import com.ibm.teampdp.advisor.client.ui.PDPDesignFileOutgoingProviderFactory;
import com.ibm.teampdp.advisor.client.ui.PDPGeneratedFileConsistencyProviderFactory;
import com.ibm.teampdp.advisor.client.ui.PDPProjectDiagramProviderFactory;
import com.ibm.teampdp.advisor.client.ui.PDPReconciliationWarningProviderFactory;
import com.ibm.teampdp.advisor.client.ui.PDPUnresolvedLinksProviderFactory;
import com.ibm.teampdp.advisor.client.ui.dialog.PDPUnresolvedReferenceDialog;
import com.ibm.teampdp.advisor.client.ui.provider.PDPUnresolvedContentProvider;
import com.ibm.teampdp.advisor.client.ui.provider.PDPUnresolvedLabelProvider;
import com.ibm.teampdp.advisor.server.ui.PDPDesignFileOutgoingAspectEditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.w3c.dom.Document;

/**
 * The deliver advisors (005 on the client, 008 on the server) and their dialogs, run by the hosts' parts.
 */
class AdvisorJobs {
	/**
	 * The problem type ids used in the advisor registrations. The client map also uses
	 * SERVER_PROBLEM for the project diagram and unresolved links advisors.
	 */
	static final String CLIENT_PROBLEM = "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem";
	static final String SERVER_PROBLEM = "com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem";
	static final String SYNCHRONIZE_PROBLEM = "com.ibm.teampdp.advisor.deliver.client.rppClientSourceCodeSynchronizeProblem";

	/**
	 * Each name given here is also the key the job uses with Main.USAGE.get to print its usage
	 * line, so the two must stay the same.
	 */
	static void register() {
		Main.job("clientdeliver", "<case folder> <change set folder>... [--config advisor.xml]", AdvisorJobs::clientDeliver);
		Main.job("unresolvedrefs", "<case folder> <change set folder>...", AdvisorJobs::unresolvedReferences);
		Main.job("promote", "<case folder> <change set folder>... [--config advisor.xml] [--no-promotion]", AdvisorJobs::promote);
		Main.job("deviations", "<configuration in.xml> <configuration out.xml> [--remove row]", AdvisorJobs::deviations);
	}

	/** The streams of a promotion: from the development stream to the integration stream. */
	static final String SOURCE_STREAM = "Development", TARGET_STREAM = "Integration";

	/** A stream's item id, made from its name so that configurations saved in one run name it in the next. */
	static UUID streamId(String name) {
		// Pads the name with zeros to 22 characters after a leading underscore. "Integration" (11
		// characters) becomes "_Integration00000000000". Spaces inside a name also become zeros,
		// and names longer than 22 characters are not cut.
		return UUID.valueOf("_" + String.format("%-22s", name).replace(' ', '0'));
	}

	/**
	 * The server advisors of 008 on a promotion of change sets of the development stream to the integration stream
	 * (each change set folder linked to a work item with the tags workitems.properties gives it).
	 */
	static int promote(String[] args, PrintStream out, PrintStream err) throws Exception {
		// Needs the case folder and at least one change set folder.
		if (args.length < 2) {
			err.println("Usage: promote " + Main.USAGE.get("promote"));
			return 1;
		}
		File caseFolder = new File(args[0]);
		List<String> promoted = new ArrayList<String>();
		File config = null;
		boolean promotion = true;
		// "--config" takes the next argument only when one follows. A trailing "--config" is kept
		// as a folder name and then fails the lookup below.
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--config") && i + 1 < args.length) {
				config = new File(args[++i]);
			} else if (args[i].equals("--no-promotion")) {
				promotion = false;
			} else {
				promoted.add(args[i]);
			}
		}
		// The query services are registered before the stream scan below. The link and work item
		// services go into the ServiceRegistry so the server advisors can reach them.
		ServerHost host = ServerHost.start();
		QueryJobs.registerQueryServices(host);
		ProductRegistry.setApplicationVersion("7.0.2");
		LinkService links = new LinkService();
		ServiceRegistry.register(ILinkService.class, links);
		ServiceRegistry.register(IWorkItemServer.class, new WorkItemServer(host.items));

		// The target stream gets one component for each folder under stream/, checked in as its
		// initial content. The folder list is sorted because listFiles has no set order. stream/
		// must exist, since listFiles returns null otherwise and the sort throws.
		IWorkspace target = host.scm.createWorkspace(streamId(TARGET_STREAM), TARGET_STREAM, true);
		File[] components = new File(caseFolder, "stream").listFiles(File::isDirectory);
		Arrays.sort(components);
		for (File component : components) {
			host.scm.checkin(target, host.scm.addComponent(target, component.getName()), ServerHost.files(component, "", new TreeMap<String, byte[]>()), "Initial content");
		}
		// The source starts as a copy of the target, so the change sets checked in below exist
		// only on the source.
		IWorkspace source = host.scm.copyWorkspace(target, streamId(SOURCE_STREAM), SOURCE_STREAM, true);
		Properties tags = new Properties();
		// Maps each changes/ folder name to a comma-separated list of tags. A folder with no entry
		// gets an empty list, and blank tags are skipped.
		try (InputStream in = new FileInputStream(new File(caseFolder, "workitems.properties"))) {
			tags.load(in);
		}
		Map<String, List<IChangeSetHandle>> changeSets = new TreeMap<String, List<IChangeSetHandle>>();
		// Each changes/ folder gets its own work item. Each of its subfolders is checked in as one
		// change set into the source component of the same name, with the folder name as its
		// comment.
		for (File changes : new File(caseFolder, "changes").listFiles(File::isDirectory)) {
			WorkItemClient.WorkItem workItem = (WorkItemClient.WorkItem) WorkItemClient.WorkItem.ITEM_TYPE.createItem();
			for (String tag : tags.getProperty(changes.getName(), "").split(",")) {
				if (!tag.trim().isEmpty()) {
					workItem.getTags2().add(tag.trim());
				}
			}
			IItem savedWorkItem = host.items.saveItem(workItem);
			List<IChangeSetHandle> handles = new ArrayList<IChangeSetHandle>();
			for (File component : changes.listFiles(File::isDirectory)) {
				IChangeSet changeSet = host.scm.checkin(source, host.scm.findComponent(source, component.getName()),
						ServerHost.files(component, "", new TreeMap<String, byte[]>()), changes.getName());
				IChangeSetHandle handle = (IChangeSetHandle) changeSet.getItemType().createItemHandle(changeSet.getItemId(), null);
				// This link ties the change set to its tagged work item, where the server advisors
				// can find it.
				links.createLink("com.ibm.team.filesystem.workitems.change_set", handle, savedWorkItem.getItemType().createItemHandle(savedWorkItem.getItemId(), null));
				handles.add(handle);
			}
			// A TreeMap, so the error message below lists the folder names in sorted order.
			changeSets.put(changes.getName(), handles);
		}
		// Only the target is scanned, and it holds nothing but the initial content.
		QueryJobs.scanStream(host, (IWorkspaceHandle) Workspace.ITEM_TYPE.createItemHandle(target.getItemId(), null), new File(caseFolder, "designpaths.rdf"));

		List<IChangeSetHandle> handles = new ArrayList<IChangeSetHandle>();
		for (String folder : promoted) {
			// An unknown folder name ends the job with 1 before any advisor runs.
			if (!changeSets.containsKey(folder)) {
				err.println("No change set folder " + folder + " in changes/: " + changeSets.keySet());
				return 1;
			}
			handles.addAll(changeSets.get(folder));
		}
		// The source and target are fetched again as full workspace items for the deliver data.
		AdvisableOperation operation = new AdvisableOperation(ServerHost.DELIVER, new LegacyDeliverOperationData(
				(IWorkspace) host.items.fetchItem(Workspace.ITEM_TYPE.createItemHandle(source.getItemId(), null), null),
				(IWorkspace) host.items.fetchItem(Workspace.ITEM_TYPE.createItemHandle(target.getItemId(), null), null), handles));
		IProcessConfigurationElement configuration = ClientHost.configuration(config);
		out.println((promotion ? "Promotion" : "Deliver") + " of " + promoted + " from " + SOURCE_STREAM + " to " + TARGET_STREAM);
		// The promotion flag is set through a static call. The finally block resets it, so
		// anything run later in the same process sees a plain deliver.
		DeliveryContext.setInPromotionContext(promotion);
		try {
			// The server advisors are shown with their detail factory only; no resolution is
			// registered.
			ClientHost.show("PDPDesignFileOutgoingAdvisor (server)", ClientHost.advise(new com.ibm.teampdp.advisor.service.PDPDesignFileOutgoingAdvisor(),
					operation, configuration), new ClientHost.Registration(SERVER_PROBLEM, new PDPDesignFileOutgoingProviderFactory(), null), out);
			ClientHost.show("PDPUnresolvedLinksAdvisor (server)", ClientHost.advise(new com.ibm.teampdp.advisor.service.PDPUnresolvedLinksAdvisor(),
					operation, configuration), new ClientHost.Registration(SERVER_PROBLEM, new PDPUnresolvedLinksProviderFactory(), null), out);
		} finally {
			DeliveryContext.setInPromotionContext(false);
		}
		return 0;
	}

	/**
	 * The deviations aspect editor of the outgoing-designs advisor, in the process editor: restores the
	 * configuration, shows its table, and saves it (as the server advisors read it), after the row given is removed.
	 */
	static int deviations(String[] args, PrintStream out, PrintStream err) throws Exception {
		// Accepts exactly two arguments, or four when the third is "--remove" and the fourth is a
		// row index.
		if (args.length != 2 && !(args.length == 4 && args[2].equals("--remove"))) {
			err.println("Usage: deviations " + Main.USAGE.get("deviations"));
			return 1;
		}
		Display display = Display.getDefault();
		TeamRepository repository = new TeamRepository(ServerHost.REPOSITORY_URL, ServerHost.ADMIN);
		for (String name : new String[] { SOURCE_STREAM, TARGET_STREAM }) {
			// The streams are created with the same ids that promote uses, so stream ids stored in
			// a configuration resolve here.
			repository.track(repository.getScmService().createWorkspace(streamId(name), name, true));
		}
		final ProjectArea projectArea = (ProjectArea) ProjectArea.ITEM_TYPE.createItem();
		projectArea.setName("Bank");
		projectArea.setOrigin(repository);
		PDPDesignFileOutgoingAspectEditor editor = new PDPDesignFileOutgoingAspectEditor();
		// The listener only reports that the editor marked its configuration changed.
		editor.init(() -> out.println("Configuration changed"), new ProcessAspect((IProcessAreaWorkingCopy) () -> projectArea));
		editor.restoreState(new XMLMemento(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0])).getDocumentElement()));
		Shell shell = new Shell(display);
		editor.createControl(shell, new FormToolkit(display));
		// readAndDispatch returns false once the event queue is empty, which ends the loop.
		while (display.readAndDispatch()) {
			// the table gets its rows
		}
		Table table = null;
		// Keeps the last Table among the shell's direct children. If there is none, table stays
		// null and printRows throws.
		for (Control control : shell.getChildren()) {
			if (control instanceof Table) {
				table = (Table) control;
			}
		}
		printRows(table, out);
		// The button bar is taken to be the shell's last child, with Add as its first child and
		// Remove as its second.
		Button add = (Button) ((Composite) shell.getChildren()[shell.getChildren().length - 1]).getChildren()[0];
		try {
			// The Add handler fails without a workbench. The exception is caught, so the saving
			// below still runs.
			add.notifyListeners(SWT.Selection, new Event());
		} catch (IllegalStateException e) {
			out.println(add.getText() + " opens the deviation dialog, whose help line needs the workbench: " + e.getMessage());
		}
		if (args.length == 4) {
			// The row index must parse as an int. Remove acts on the row selected here.
			table.setSelection(Integer.parseInt(args[3]));
			Button remove = (Button) ((Composite) shell.getChildren()[shell.getChildren().length - 1]).getChildren()[1];
			remove.notifyListeners(SWT.Selection, new Event());
			printRows(table, out);
		}
		// The editor's saved state goes under a new "configuration" root. It is written indented
		// to the output file, then read back and printed.
		Document saved = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		saved.appendChild(saved.createElement("configuration"));
		editor.saveState(new XMLMemento(saved.getDocumentElement()));
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(saved), new StreamResult(new File(args[1])));
		out.println("Saved to " + args[1] + ":");
		out.println(new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8).trim());
		// The shell is only disposed on this normal path.
		shell.dispose();
		return 0;
	}

	private static void printRows(Table table, PrintStream out) {
		// The table must have at least three columns, as only the first three headers and cells
		// are printed.
		out.println("Deviations (" + table.getColumn(0).getText() + " | " + table.getColumn(1).getText() + " | " + table.getColumn(2).getText() + "):");
		for (TableItem item : table.getItems()) {
			out.println("  " + item.getText(0) + " | " + item.getText(1) + " | " + item.getText(2));
		}
	}

	/** The client advisors of 005 as their plug-in registers them: each with its problem type's detail factory and resolution. */
	static Map<IOperationAdvisor, ClientHost.Registration> clientAdvisors() {
		// A LinkedHashMap keeps this insertion order, which is the order in which deliver runs and
		// prints the advisors. The reconciliation warning advisor has no resolution.
		Map<IOperationAdvisor, ClientHost.Registration> advisors = new LinkedHashMap<IOperationAdvisor, ClientHost.Registration>();
		advisors.put(new PDPGeneratedFileConsistencyAdvisor(), new ClientHost.Registration(CLIENT_PROBLEM,
				new PDPGeneratedFileConsistencyProviderFactory(), new PDPGeneratedFileConsistencyResolution()));
		advisors.put(new PDPDesignFileIncomingAdvisor(), new ClientHost.Registration(CLIENT_PROBLEM,
				new PDPDesignFileIncomingProviderFactory(), new PDPDesignFileIncomingResolution()));
		advisors.put(new PDPDesignFileOutgoingAdvisor(), new ClientHost.Registration(CLIENT_PROBLEM,
				new PDPDesignFileOutgoingProviderFactory(), new PDPDesignFileOutgoingResolution()));
		advisors.put(new PDPReconciliationWarningAdvisor(), new ClientHost.Registration(CLIENT_PROBLEM,
				new PDPReconciliationWarningProviderFactory(), null));
		advisors.put(new PDPProjectDiagramAdvisor(), new ClientHost.Registration(SERVER_PROBLEM,
				new PDPProjectDiagramProviderFactory(), new PDPProjectDiagramResolution()));
		advisors.put(new PDPUnresolvedLinksAdvisor(), new ClientHost.Registration(SERVER_PROBLEM,
				new PDPUnresolvedLinksProviderFactory(), new PDPUnresolvedLinksResolution()));
		advisors.put(new PDPSourceCodeSynchronizedClientDeliverAdvisor(), new ClientHost.Registration(SYNCHRONIZE_PROBLEM,
				new PDPClientDeliverAdvisorProviderFactory(), new PDPSourceCodeSynchronizedClientDeliverAdvisorResolutionDelegate()));
		return advisors;
	}

	/** The case's client host, with the deliver of the change set folders named on the command line. */
	static ClientHost load(String[] args, List<String> folders, File[] config) throws Exception {
		// args[0] is the case folder and the rest are change set folders. config is a one-slot
		// array that returns the --config file alongside the host. Each call creates a new
		// temporary folder for the host's workspace.
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--config") && i + 1 < args.length) {
				config[0] = new File(args[++i]);
			} else {
				folders.add(args[i]);
			}
		}
		return ClientHost.load(new File(args[0]), Files.createTempDirectory("eclipse-workspace").toFile());
	}

	/** The client advisors on a deliver. */
	static int clientDeliver(String[] args, PrintStream out, PrintStream err) throws Exception {
		// All seven client advisors run on the same deliver.
		return deliver("clientdeliver", clientAdvisors(), args, out, err);
	}

	/** The advisors, each with its registration, on the deliver of the change set folders named. */
	static int deliver(String job, Map<IOperationAdvisor, ClientHost.Registration> advisors, String[] args, PrintStream out, PrintStream err) throws Exception {
		// Needs the case folder and at least one change set folder.
		if (args.length < 2) {
			err.println("Usage: " + job + " " + Main.USAGE.get(job));
			return 1;
		}
		List<String> folders = new ArrayList<String>();
		File[] config = new File[1];
		ClientHost host = load(args, folders, config);
		AdvisableOperation deliver = host.deliver(folders);
		IProcessConfigurationElement configuration = ClientHost.configuration(config[0]);
		out.println("Deliver of " + folders + " from Workspace to Stream");
		// Every advisor gets the same deliver operation and configuration, and its output is
		// headed by its simple class name.
		for (Map.Entry<IOperationAdvisor, ClientHost.Registration> advisor : advisors.entrySet()) {
			ClientHost.show(advisor.getKey().getClass().getSimpleName(), ClientHost.advise(advisor.getKey(), deliver, configuration), advisor.getValue(), out);
		}
		return 0;
	}

	/** The unresolved references dialog of the unresolved links found on a deliver. */
	static int unresolvedReferences(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 2) {
			err.println("Usage: unresolvedrefs " + Main.USAGE.get("unresolvedrefs"));
			return 1;
		}
		IAdvisorInfo info = unresolvedLinks(new PDPUnresolvedLinksAdvisor(), new PDPUnresolvedLinksProviderFactory(), args, out);
		// A null result means no unresolved link was found, which still counts as success.
		if (info == null) {
			return 0;
		}
		PDPUnresolvedLinksProblem problem = (PDPUnresolvedLinksProblem) info.getProblemObject();
		Display display = Display.getDefault();
		// One dialog shows the unresolved sub-references (true) and the other the super-references
		// (false), each on its own shell.
		dialog(display, problem.getUnresolvedSubRefs(), true, out);
		dialog(display, problem.getUnresolvedSuperRefs(), false, out);
		return 0;
	}

	/** The unresolved links the advisor finds on the deliver, their detail printed and its first link followed; null when none. */
	static IAdvisorInfo unresolvedLinks(IOperationAdvisor advisor, IDetailProviderFactory factory, String[] args, PrintStream out) throws Exception {
		List<String> folders = new ArrayList<String>();
		// A --config argument is consumed by load, but its file goes into a throwaway array, and
		// null is passed as the configuration.
		ClientHost host = load(args, folders, new File[1]);
		List<IAdvisorInfo> infos = ClientHost.advise(advisor, host.deliver(folders), ClientHost.configuration(null));
		if (infos.isEmpty()) {
			out.println("No unresolved link");
			return null;
		}
		// Only the first advisor info is detailed and returned.
		com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider detail = factory.getDetailProvider(infos.get(0));
		out.println("Detail: " + detail.getHtml(new NullProgressMonitor()));
		try {
			// Following a link needs the active workbench window, so the exception is printed and
			// the info is still returned.
			detail.followLink("link:0");
		} catch (IllegalStateException e) {
			out.println("Following link:0 opens the dialog in the active workbench window: " + e.getMessage());
		}
		return infos.get(0);
	}

	/**
	 * Creates the dialog; its dialog area sets the help of the workbench first, which needs a running workbench: the
	 * tree it then builds (model, content and label providers, comparator) is built here on the dialog's data.
	 */
	private static void dialog(Display display, Map<String, List<String>> references, boolean subReferences, PrintStream out) throws Exception {
		Shell shell = new Shell(display);
		// Each dialog gets a new shell, which tree disposes when it is done.
		tree(new PDPUnresolvedReferenceDialog(shell, null, references, subReferences), shell, new PTViewerComparator(1), subReferences, out);
	}

	/** The dialog (PDP's or Pac's: same tree, same data set-up) created, then its tree built and printed. */
	static void tree(Dialog dialog, Shell shell, ViewerComparator comparator, boolean subReferences, PrintStream out) throws Exception {
		try {
			// If create fails for want of a workbench, the exception is printed and the tree is
			// built anyway.
			dialog.create();
		} catch (IllegalStateException e) {
			out.println("Dialog \"" + dialog.getShell().getText() + "\": its help line needs the workbench: " + e.getMessage());
		}
		// The viewer is created on the shell instead of in the dialog area and given the dialog's
		// providers and the comparator.
		TreeViewer viewer = PTWidgetTool.createTreeViewer(shell, true);
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(new PDPUnresolvedContentProvider());
		viewer.setLabelProvider(new PDPUnresolvedLabelProvider(subReferences));
		viewer.setComparator(comparator);
		// getDeclaredField and getDeclaredMethod only see members declared on the dialog's own
		// class. "_trvViewer" and "setupData" must therefore be declared there, or
		// NoSuchFieldException or NoSuchMethodException is thrown. The field is set first so that
		// setupData fills this viewer.
		Field tree = dialog.getClass().getDeclaredField("_trvViewer");
		tree.setAccessible(true);
		tree.set(dialog, viewer);
		Method setupData = dialog.getClass().getDeclaredMethod("setupData");
		setupData.setAccessible(true);
		try {
			setupData.invoke(dialog);
		} catch (InvocationTargetException e) {
			// Rethrows the exception that setupData itself threw. A cause that is an Error rather
			// than an Exception would fail this cast.
			throw (Exception) e.getCause();
		}
		// Expanding every level creates all the TreeItems that print walks.
		viewer.expandAll();
		for (TreeItem item : viewer.getTree().getItems()) {
			print(item, "  ", out);
		}
		shell.dispose();
	}

	/**
	 * Prints depth first, adding two spaces of indent for each level.
	 */
	private static void print(TreeItem item, String indent, PrintStream out) {
		out.println(indent + item.getText());
		for (TreeItem child : item.getItems()) {
			print(child, indent + "  ", out);
		}
	}
}
