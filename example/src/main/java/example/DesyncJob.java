/*
 * Runs the deactivate command from start to finish. load builds a stream and a repository
 * workspace from the data folder and reads repository.txt into work items and their linked change
 * sets. It also records which data file each state id came from. Then the Eclipse workspace root
 * is set and analyze prints the manager's analysis of each work item. run then drives the wizard,
 * commits the new item, refreshes the generation cache through the view's action and opens the
 * deactivation dialog, and at the end deletes and commits all items; the static helpers at the
 * bottom press buttons and answer pickers on live SWT widgets, pumping the display until
 * background jobs go idle.
 */
package example;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.generation.manager.EquivalentStateIdCacheSerializer;
import com.ibm.pdp.generation.manager.view.GenerationManagerView;
import com.ibm.team.filesystem.client.internal.EclipseWorkspace;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.service.internal.RepositoryItemService;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.client.internal.WorkspaceManager;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.workitem.client.IWorkItemClient;
import com.ibm.team.workitem.client.internal.WorkItemClient;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.teampdp.synchronization.client.SynchronizationClientFactory;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationDesignStateIDs;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationManager;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizatonError;
import com.ibm.teampdp.synchronization.ui.view.DeactivateDesynchronizationWizard;
import com.ibm.teampdp.synchronization.ui.view.GenerationCacheRefreshAction;
import com.ibm.teampdp.synchronization.ui.view.OpenDeactivationDialogAction;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;

/**
 * The design tool's part: the repository it is connected to is built from the folder (stream, repository
 * workspace, work items, linked change sets) and its Eclipse workspace is the folder's workspace/; then the deactivate
 * desynchronization classes run as the view calls them. The user's clicks in the wizard and its pickers are made by
 * this class on the real widgets.
 */
class DesyncJob {
	/** State id -> the data file whose content is in that state. */
	private final Map<String, String> states = new HashMap<String, String>();
	/**
	 * Work items by number. The tree map makes analyze visit them in ascending number order, and
	 * each changeset line looks up its work item here by the number in its second word.
	 */
	private final Map<Integer, IWorkItem> workItems = new TreeMap<Integer, IWorkItem>();
	/**
	 * Connection to the stream named Main. repository() and analyze both read it, so load must run
	 * before either.
	 */
	private WorkspaceConnection stream;
	private PrintStream out;

	/**
	 * Expects the data folder and, optionally, a PNG path for a screenshot of wizard page 2; any
	 * other argument count prints usage to err and returns 1. The steps run in a fixed order: load
	 * and the workspace install come before analyze, and the manager is loaded before the wizard
	 * fills it. The first commit comes before the cache refresh and the dialog, and the final
	 * delete-and-commit empties the sync items again.
	 */
	static int run(String[] args, PrintStream out, PrintStream err) throws Exception {
		if (args.length < 1 || args.length > 2) {
			err.println("Usage: deactivate " + Main.USAGE.get("deactivate"));
			return 1;
		}
		DesyncJob job = new DesyncJob();
		job.out = out;
		File folder = new File(args[0]);
		job.load(folder);
		EclipseWorkspace.setRoot(new File(folder, "workspace"));
		EclipseWorkspace.install();
		job.analyze();
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			DeactivateDesynchronizationManager manager = DeactivateDesynchronizationManager.getManager();
			manager.load(new NullProgressMonitor());
			// The second argument, if given, names the screenshot file; null skips the screenshot.
			job.wizard(shell, manager, args.length > 1 ? args[1] : null);
			manager.commit(new NullProgressMonitor());
			out.println("Committed:");
			SyncJobs.printSyncItems(SynchronizationClientFactory.getSynchronizationClient(job.repository()), out);
			job.refreshGenerationCache(shell);
			job.openDialog(shell);
			// A copy of the manager's current item list is passed, so every item present at this
			// point is removed, then committed, and the following printout reports the emptied
			// state.
			manager.removeAllSyncItem(new ArrayList<DeactivateDesynchronizationItem>(manager.getItems()));
			manager.commit(new NullProgressMonitor());
			out.println("Deleted and committed:");
			SyncJobs.printSyncItems(SynchronizationClientFactory.getSynchronizationClient(job.repository()), out);
		} finally {
			for (Shell open : display.getShells()) {
				open.dispose();
			}
		}
		return 0;
	}

	/**
	 * Valid only after load has set stream.
	 */
	private TeamRepository repository() {
		return (TeamRepository) stream.teamRepository();
	}

	/** The repository: stream, workspace flowing to it, work items and their change sets. */
	private void load(File folder) throws Exception {
		// Everything below creates its items through the client libraries of this one connected
		// repository.
		TeamRepository repository = SyncJobs.connect(new RepositoryItemService());
		WorkspaceManager manager = (WorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class);
		WorkItemClient workItemClient = (WorkItemClient) repository.getClientLibrary(IWorkItemClient.class);
		// The stream itself is created through createWorkspace under the name Main, with true as
		// the last argument; each subfolder of stream/ becomes one of its components.
		stream = manager.createWorkspace(repository.loggedInContributor(), "Main", true);
		// The data folder must contain a stream/ subfolder. Its direct subdirectories are the
		// components, sorted by name so they are always added in the same order.
		File[] components = new File(folder, "stream").listFiles(File::isDirectory);
		Arrays.sort(components);
		for (File component : components) {
			IComponent added = repository.getScmService().addComponent(stream.getWorkspace(), component.getName());
			repository.track(added);
			Map<String, byte[]> files = new TreeMap<String, byte[]>();
			// Every regular file below the component folder is checked in, keyed by its path
			// relative to the component with forward slashes. For example,
			// stream/Bank/BankDesign/design/cust/CUSTNO.dataelement under component Bank becomes
			// BankDesign/design/cust/CUSTNO.dataelement, and the tree map orders the files by that
			// key.
			try (Stream<Path> paths = Files.walk(component.toPath())) {
				for (Path path : paths.filter(Files::isRegularFile).collect(Collectors.toList())) {
					// Reading through content records the state id of each stream file under its
					// folder-relative path, so these names win over later files with the same
					// content.
					files.put(component.toPath().relativize(path).toString().replace(File.separatorChar, '/'), content(folder, folder.toPath().relativize(path).toString()));
				}
			}
			// Each component gets one change set named Initial, which is added to the component's
			// history and marked complete before the next component is loaded.
			IChangeSet initial = repository.getScmService().checkin(stream.getWorkspace(), added, files, "Initial");
			manager.history(stream.getWorkspace(), added).add(initial);
			manager.complete(initial);
		}
		// The repository workspace flows to the stream. Change sets from repository.txt are
		// committed here, and only those marked deliver reach the stream.
		WorkspaceConnection workspace = (WorkspaceConnection) manager.createWorkspace(repository.loggedInContributor(), "Main Workspace", null, stream, null, null);
		// Each line starts with a keyword; lines starting with any other word, blank lines
		// included, are skipped.
		for (String line : Files.readAllLines(new File(folder, "repository.txt").toPath())) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("workitem")) {
				int number = Integer.parseInt(words[1]);
				// For workitem lines the summary is everything after the number with its spaces
				// kept: workitem 42 Widen the customer number gives the summary Widen the customer
				// number.
				workItems.put(number, workItemClient.createWorkItem(number, line.trim().split("\\s+", 3)[2]));
			} else if (words[0].equals("changeset")) {
				IComponent component = null;
				List<WorkspaceConnection.PathChange> changes = new ArrayList<WorkspaceConnection.PathChange>();
				StringBuilder printed = new StringBuilder();
				for (int i = 3; i < words.length; i++) {
					String[] change = words[i].split("=", 2);
					String[] path = change[0].split("/", 2);
					// component keeps whatever the last change found, and the commit goes there,
					// so all changes on one line belong in one component.
					component = workspace.findComponent(path[0]);
					changes.add(new WorkspaceConnection.PathChange(path[1], false, content(folder, change[1]), new HashMap<String, String>()));
					printed.append(' ').append(path[1].substring(path[1].lastIndexOf('/') + 1)).append("=").append(change[1]);
				}
				// The change set is completed and linked to the work item with the line's number,
				// which an earlier workitem line must have created.
				IChangeSet changeSet = workspace.commit(component, null, "Work item " + words[1], changes);
				manager.complete(changeSet);
				workItemClient.createLink(workspace.getWorkspace(), changeSet, new IWorkItemHandle[] { workItems.get(Integer.parseInt(words[1])) }, null);
				// Only the mode word deliver sends this single change set to the stream, based on
				// a fresh comparison of workspace and stream; any other word leaves it in the
				// workspace.
				if (words[2].equals("deliver")) {
					workspace.deliver(stream, workspace.compareTo(stream, 0, null, null), null, Collections.singletonList(changeSet), null);
				}
				out.println("Change set of work item " + words[1] + (words[2].equals("deliver") ? ", delivered:" : ", kept in the workspace:") + printed);
			}
		}
	}

	/** The file's content; its state id is remembered under the file's name. */
	private byte[] content(File folder, String name) throws IOException {
		byte[] content = Files.readAllBytes(new File(folder, name).toPath());
		// putIfAbsent keeps the first file read with a given state id, so a stream file keeps
		// naming a state that a later version file repeats.
		states.putIfAbsent(PTModelService.getStateId(new ByteArrayInputStream(content)), name);
		return content;
	}

	private String state(String stateId) {
		// A state id that was never recorded is printed as the raw id.
		return states.getOrDefault(stateId, stateId);
	}

	private void analyze() throws Exception {
		// Each work item, in number order, is analyzed against the stream's workspace, not against
		// the repository workspace.
		IWorkspace streamState = stream.getWorkspace();
		for (IWorkItem workItem : workItems.values()) {
			TreeSet<String> modifiedDesigns = new TreeSet<String>(), genSuperRefs = new TreeSet<String>();
			List<String> changeSets = new ArrayList<String>();
			List<DeactivateDesynchronizatonError> errors = new ArrayList<DeactivateDesynchronizatonError>();
			// Besides returning the design states, the static analyze fills modifiedDesigns,
			// genSuperRefs, changeSets and errors as out parameters; the two tree sets print
			// sorted.
			List<DeactivateDesynchronizationDesignStateIDs> results = DeactivateDesynchronizationManager.analyze(workItem, streamState, modifiedDesigns,
					genSuperRefs, new NullProgressMonitor(), true, changeSets, null, errors);
			out.println("Analyze work item " + workItem.getId() + " in " + streamState.getName() + ": " + changeSets.size() + " change sets, "
					+ results.size() + " designs after compress");
			printStates(results);
			out.println("  modified designs " + modifiedDesigns + ", generated files " + genSuperRefs);
			for (DeactivateDesynchronizatonError error : errors) {
				// Warnings and errors come back in one list and are told apart only by isWarning.
				out.println("  " + (error.isWarning() ? "warning: " : "error: ") + error.getMessage());
			}
		}
	}

	private void printStates(List<DeactivateDesynchronizationDesignStateIDs> designStates) {
		// Sorts a copy by design ID, leaving the caller's list as it is, so the printed order does
		// not depend on the order the manager returns.
		List<DeactivateDesynchronizationDesignStateIDs> sorted = new ArrayList<DeactivateDesynchronizationDesignStateIDs>(designStates);
		sorted.sort((a, b) -> a.getDesignID().compareTo(b.getDesignID()));
		for (DeactivateDesynchronizationDesignStateIDs design : sorted) {
			// Each design prints as its ID, then the file names of its states before and after the
			// modification, as resolved by state.
			out.println("  " + design.getDesignID() + ": " + state(design.getStateIdBeforeModification()) + " -> " + state(design.getStateIdAfterModification()));
		}
	}

	/** The three-page wizard in a wizard dialog, filled in as a user does. */
	private void wizard(Shell shell, DeactivateDesynchronizationManager manager, String screenshot) throws Exception {
		Display display = shell.getDisplay();
		DeactivateDesynchronizationWizard wizard = new DeactivateDesynchronizationWizard(manager);
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// Because open does not block, this method keeps running and can drive the dialog from
		// here.
		dialog.setBlockOnOpen(false);
		dialog.open();
		IWizardPage[] pages = wizard.getPages();
		// The two ... buttons are the pickers, in widget tree order: the first for the work item,
		// the second for the stream.
		List<Button> choose = buttons(dialog.getShell(), "...");
		// The answer is queued before the click so that it runs from the event loop once the
		// picker shell is up. The prefix 42 with a trailing space keeps a row such as 420 from
		// matching.
		answer(display, "Select a Work Item", "42 ");
		click(choose.get(0));
		// Waits until background jobs are idle and the first text field shows the chosen work
		// item, and only then picks the stream.
		pump(display, () -> Job.getJobManager().isIdle() && texts(pages[0].getControl()).get(0).getText().length() > 0);
		answer(display, "Select a Stream", "Main");
		click(choose.get(1));
		out.println("Wizard page 1, " + pages[0].getTitle() + ": " + texts(pages[0].getControl()).stream().map(Text::getText).collect(Collectors.toList())
				+ (pages[0].isPageComplete() ? "" : ", " + dialog.getCurrentPage().getErrorMessage()));
		click(buttons(dialog.getShell(), IDialogConstants.NEXT_LABEL).get(0));
		// on to page 3 at once, while page 2's analysis still runs
		click(buttons(dialog.getShell(), IDialogConstants.NEXT_LABEL).get(0));
		// Both lists are read only after the job manager is idle, so page 2's analysis has
		// finished by then.
		pump(display, () -> Job.getJobManager().isIdle());
		out.println("Wizard page 2, " + pages[1].getTitle() + ": " + Arrays.asList(list(pages[1].getControl()).getItems()));
		out.println("Wizard page 3, " + pages[2].getTitle() + ": " + Arrays.asList(list(pages[2].getControl()).getItems()));
		// With a screenshot file, the wizard goes back to page 2 for the picture and then forward
		// again, so Finish is pressed from page 3 in both cases.
		if (screenshot != null) {
			click(buttons(dialog.getShell(), IDialogConstants.BACK_LABEL).get(0));
			screenshot(dialog.getShell(), screenshot);
			click(buttons(dialog.getShell(), IDialogConstants.NEXT_LABEL).get(0));
		}
		click(buttons(dialog.getShell(), IDialogConstants.FINISH_LABEL).get(0));
		// getNewItem returns what Finish built. Its design state IDs are cast one by one for
		// printStates.
		DeactivateDesynchronizationItem item = wizard.getNewItem();
		out.println("New item: work item " + item.getWorkItemNumber() + " " + item.getWorkItemSummary() + ", stream " + item.getStreamTitle() + ", "
				+ item.getChangeSetUUIDs().size() + " change sets" + (item.getError() == null ? "" : ", " + item.getError().getMessage()));
		printStates(item.getDesignStateIDs().stream().map(s -> (DeactivateDesynchronizationDesignStateIDs) s).collect(Collectors.toList()));
	}

	/** The generation manager view's refresh action, as the view runs it. */
	private void refreshGenerationCache(Shell shell) throws Exception {
		GenerationManagerView view = new GenerationManagerView();
		// The view's controls are created in a fresh composite on the shell, and the table read
		// below is taken to be that composite's first child.
		Composite parent = new Composite(shell, SWT.NONE);
		view.createPartControl(parent);
		GenerationCacheRefreshAction action = new GenerationCacheRefreshAction();
		action.init(view);
		// The action is run with itself as the argument; the pump below waits for any jobs it
		// starts.
		action.run(action);
		pump(shell.getDisplay(), () -> Job.getJobManager().isIdle());
		out.println("Generation manager view after refresh:");
		// Columns 0 to 2 are printed as the generated file, its source, and the work items that
		// made it equivalent.
		for (TableItem row : ((Table) parent.getChildren()[0]).getItems()) {
			out.println("  " + row.getText(0) + " from " + row.getText(1) + ", equivalent by work items " + row.getText(2));
		}
	}

	/** The view's action that opens the dialog; the dialog needs a running workbench for its help. */
	private void openDialog(final Shell shell) throws Exception {
		// Dynamic proxies give the action a view whose getSite returns a site whose getShell
		// returns this shell; every other method on either proxy returns null.
		final IViewSite site = (IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IViewSite.class },
				(proxy, method, args) -> method.getName().equals("getShell") ? shell : null);
		IViewPart view = (IViewPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IViewPart.class },
				(proxy, method, args) -> method.getName().equals("getSite") ? site : null);
		OpenDeactivationDialogAction action = new OpenDeactivationDialogAction();
		action.init(view);
		try {
			action.run(action);
			out.println("Dialog closed");
		} catch (IllegalStateException e) {
			// For an IllegalStateException, the first stack frame from the com.ibm.teampdp
			// packages is printed as simple class name, method and line, for example
			// DeactivateDesynchronizationDialog.createDialogArea.
			StackTraceElement where = Arrays.stream(e.getStackTrace()).filter(frame -> frame.getClassName().startsWith("com.ibm.teampdp")).findFirst().get();
			out.println("Dialog stopped: " + e.getMessage() + " (" + where.getClassName().substring(where.getClassName().lastIndexOf('.') + 1) + "."
					+ where.getMethodName() + ", line " + where.getLineNumber() + ")");
		}
		// The manager's item count is printed after the dialog attempt, followed by the cache file
		// at its default name.
		out.println("Items loaded: " + DeactivateDesynchronizationManager.getManager().getItems().size() + "; equivalent state id cache:");
		// Each cache line must hold at least five tab-separated fields: the first printed as it
		// stands, two state ids printed as file names through state, the work item number and a
		// fifth field.
		for (String line : Files.readAllLines(new File(EquivalentStateIdCacheSerializer.getDefaultEquivalentStateIdCacheFileName()).toPath())) {
			String[] entry = line.split("\t");
			out.println("  " + entry[0] + ": " + state(entry[1]) + " = " + state(entry[2]) + " by work item " + entry[3] + " " + entry[4]);
		}
	}

	// ---- the user's part

	/** Runs the event loop until done, then until no event is left. */
	private static void pump(Display display, BooleanSupplier done) throws InterruptedException {
		// Gives up after 30 seconds with IllegalStateException, so a condition that never comes
		// true fails the run instead of hanging it.
		long deadline = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new IllegalStateException("Not done in time");
			}
			// When no event was waiting, sleeps 5 ms rather than re-checking the condition in a
			// tight loop.
			if (!display.readAndDispatch()) {
				Thread.sleep(5);
			}
		}
		// Draining afterwards runs the events queued before the condition held, so callers see a
		// display with nothing pending.
		while (display.readAndDispatch()) {
			// the events posted before it was done
		}
	}

	/** Picks the row starting with the prefix and presses OK in the dialog of that title, once it is open. */
	private static void answer(final Display display, final String title, final String prefix) {
		// Runs inside the event loop. If no shell has the title yet, it queues itself again, so it
		// checks on each pass until the dialog opens.
		display.asyncExec(() -> {
			for (Shell open : display.getShells()) {
				if (title.equals(open.getText())) {
					// Takes the first table among the dialog's controls. Each row that starts with
					// the prefix is selected in turn, so with several matches the last one wins,
					// and with none OK is pressed on whatever was selected before.
					Table table = (Table) controls(open).stream().filter(c -> c instanceof Table).findFirst().get();
					for (int i = 0; i < table.getItemCount(); i++) {
						if (table.getItem(i).getText().startsWith(prefix)) {
							table.setSelection(i);
						}
					}
					click(buttons(open, IDialogConstants.OK_LABEL).get(0));
					return;
				}
			}
			answer(display, title, prefix);
		});
	}

	private static void click(Button button) {
		// Sends a Selection event straight to the button's listeners, the same notification a
		// user's press triggers, without going through the operating system.
		button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Collects all descendants depth first, each parent before its own children, so findFirst
	 * picks the first match in tree order.
	 */
	private static List<Control> controls(Composite parent) {
		List<Control> all = new ArrayList<Control>();
		for (Control child : parent.getChildren()) {
			all.add(child);
			if (child instanceof Composite) {
				all.addAll(controls((Composite) child));
			}
		}
		return all;
	}

	private static List<Button> buttons(Composite parent, String text) {
		// Matches the label text exactly, so a label must be passed in the same form the button
		// carries, as the IDialogConstants labels are.
		return controls(parent).stream().filter(c -> c instanceof Button && text.equals(((Button) c).getText())).map(c -> (Button) c).collect(Collectors.toList());
	}

	private static List<Text> texts(Control page) {
		// The page's control is taken to be a composite. Its text fields come in tree order, so
		// index 0 is the first field on the page.
		return controls((Composite) page).stream().filter(c -> c instanceof Text).map(c -> (Text) c).collect(Collectors.toList());
	}

	private static org.eclipse.swt.widgets.List list(Control page) {
		// Returns the first SWT list on the page. The fully qualified name keeps it apart from the
		// java.util.List imported above.
		return (org.eclipse.swt.widgets.List) controls((Composite) page).stream().filter(c -> c instanceof org.eclipse.swt.widgets.List).findFirst().get();
	}

	private static void screenshot(Shell shell, String file) throws InterruptedException {
		// Pumps events for half a second first so the dialog is painted before its pixels are
		// copied.
		long shown = System.currentTimeMillis() + 500;
		pump(shell.getDisplay(), () -> System.currentTimeMillis() > shown);
		// The client area is mapped to display coordinates because the GC is made on the display,
		// not on the shell.
		Rectangle bounds = shell.getDisplay().map(shell, null, shell.getClientArea());
		GC gc = new GC(shell.getDisplay());
		Image image = new Image(shell.getDisplay(), bounds.width, bounds.height);
		gc.copyArea(image, bounds.x, bounds.y);
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { image.getImageData() };
		// Saves the image as PNG at the given path; the GC and the image are disposed because SWT
		// does not free them on its own.
		loader.save(file, SWT.IMAGE_PNG);
		image.dispose();
	}
}
