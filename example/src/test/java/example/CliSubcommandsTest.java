/*
 * Drives the zdslangdef, uploadsandbox and displayconfig subcommands against the repository at URI
 * and then reads the result back through the SCM and work item client libraries. Most tests copy
 * their fixture folder into a per-test temporary directory, so the runs can change those files,
 * and every run passes the shared repository options right after the subcommand name. The helpers
 * resolve a workspace or stream by exact name, look up a file's versionable state inside a
 * component, and list the change sets linked to work item 42, the one the upload helper names with
 * -k.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.client.internal.WorkspaceManager;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.internal.Versionable;
import com.ibm.team.scm.common.internal.dto.WorkspaceSearchCriteria;
import com.ibm.team.workitem.client.IWorkItemClient;
import com.ibm.team.workitem.client.internal.WorkItemClient;

class CliSubcommandsTest {
	static final String URI = "https://localhost:9443/ccm";
	static final String[] REPO = { "--config", "data/cli/config", "-r", URI };

	@TempDir
	Path tmp;

	/**
	 * Files.walk yields the root first and parents before children; the root relativizes to an
	 * empty path, so it is copied onto the target folder itself, and copying a directory only
	 * creates it, which lets the files inside follow. The copy fails if a target already exists,
	 * which the fresh temporary directory rules out.
	 */
	String copy(String folder) throws Exception {
		Path from = Path.of("data/cli", folder), to = tmp.resolve(folder);
		try (Stream<Path> files = Files.walk(from)) {
			// Turning the stream's iterator into an Iterable allows a plain loop, so the checked
			// IOException from Files.copy propagates out of the method.
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, to.resolve(from.relativize(file).toString()));
			}
		}
		return to.toString();
	}

	static String[] run(String job, String... args) throws Exception {
		List<String> all = new ArrayList<String>(List.of(job));
		all.addAll(List.of(REPO));
		all.addAll(List.of(args));
		return ShowStatusTest.run(all.toArray(new String[0]));
	}

	static String[] upload(String sandbox, String... more) throws Exception {
		// -k 42 is the work item that links() and the attachment check read; the options given in
		// more follow the sandbox argument.
		List<String> args = new ArrayList<String>(List.of("-w", "UPWS", "-l", "", "-p", "PA", "-s", "STREAM", "-c", "Upload", "-k", "42", sandbox));
		args.addAll(List.of(more));
		return run("uploadsandbox", args.toArray(new String[0]));
	}

	static WorkspaceConnection connection(String name) throws Exception {
		TeamRepository repository = TeamRepository.get(URI);
		WorkspaceManager manager = (WorkspaceManager) SCMPlatform.getWorkspaceManager(repository);
		// The search asks for at most one exact-name match and takes element 0, so an unknown name
		// throws IndexOutOfBoundsException.
		return (WorkspaceConnection) manager.getWorkspaceConnection(manager.findWorkspaces(new WorkspaceSearchCriteria().setExactName(name), 1, null).get(0), null);
	}

	static Versionable state(String workspace, String component, String path) throws Exception {
		WorkspaceConnection connection = connection(workspace);
		return (Versionable) TeamRepository.get(URI).getScmService().resolvePath(connection.getWorkspace(), connection.findComponent(component), path);
	}

	static List<IChangeSetHandle> links() throws Exception {
		WorkItemClient client = (WorkItemClient) TeamRepository.get(URI).getClientLibrary(IWorkItemClient.class);
		return client.getLinks(client.findWorkItemById(42, null, null));
	}

	@Test
	void zdslangdefSetsDefinitionsReportsBadLinesAndChecksIn() throws Exception {
		String dir = copy("zdsl");
		String[] r = run("zdslangdef", "-m", dir + "/mapping.txt", "-w", "ZWS", dir + "/sandbox", "-c");
		// One mapping entry has bad syntax, so the exit status is -1, while the valid entries are
		// still applied and, with -c, checked in.
		assertEquals("-1", r[0]);
		assertTrue(r[1].contains("Language definition COBOL set on A.COB/src/PROG1.cbl") && r[1].contains("Data set definition COPYLIB set on B"));
		assertTrue(r[2].contains("Wrong syntax at line 3: zFile#B/cpy/CPY1.cpy"));
		assertNotNull(state("ZWS", "A", "A.COB/src/PROG1.cbl").getProperties().get("team.enterprise.language.definition"));
		assertNotNull(state("ZWS", "B", "B").getProperties().get("team.enterprise.resource.definition"));
	}

	@Test
	void uploadSharesChecksInLinksAttachesAndDelivers() throws Exception {
		String[] r = upload(copy("upload") + "/sandbox");
		assertEquals("0", r[0], r[2]);
		assertTrue(r[1].contains("Sharing folder A.COB into component A") && r[1].contains("Delivering component B"));
		assertNotNull(state("STREAM", "A", "A.COB/src/PROG1.cbl"));
		assertNotNull(state("STREAM", "B", "B/doc/notes.md"));
		assertEquals(2, links().size());
		WorkItemClient client = (WorkItemClient) TeamRepository.get(URI).getClientLibrary(IWorkItemClient.class);
		assertTrue(client.getAttachments(client.findWorkItemById(42, null, null)).keySet().iterator().next().startsWith("RPP_LOGS_"));
	}

	@Test
	void uploadByAffinityGroupsDesignModelAndSource() throws Exception {
		String[] r = upload(copy("upload") + "/sandbox", "-t", "affinity");
		assertEquals("0", r[0], r[2]);
		assertNotNull(state("STREAM", "A", "A.COB/src/PROG1.cblpdp"));
		List<String> grouped = new ArrayList<String>();
		for (IChangeSetHandle handle : links()) {
			IChangeSet changeSet = (IChangeSet) TeamRepository.get(URI).fetchCompleteItem(IChangeSet.ITEM_TYPE.createItemHandle(handle.getItemId(), null), IItemManager.DEFAULT, null);
			// Only the change set for the PROG1 group is inspected; its changes are resolved to
			// their after states to collect the file names.
			if (changeSet.getComment().equals("Upload (A.COB dataelement PROG1)")) {
				for (IChange change : changeSet.changes()) {
					grouped.add(TeamRepository.get(URI).getScmService().fetchState(change.afterState(), null).getName());
				}
			}
		}
		// containsAll lets the group hold more files than these three.
		assertTrue(grouped.containsAll(List.of("PROG1.dataelement", "PROG1.cbl", "PROG1.cblpdp")), grouped.toString());
	}

	@Test
	void componentsLoseCobExtensionUnlessKeptSeparate() throws Exception {
		// With -x the folder A.COB keeps its name as the component, and no component A is created.
		assertEquals("0", upload(copy("upload") + "/sandbox", "-x")[0]);
		assertNotNull(connection("STREAM").findComponent("A.COB"));
		assertEquals(null, connection("STREAM").findComponent("A"));
	}

	@Test
	void displayConfigPrintsTheConfiguration() throws Exception {
		String[] r = run("displayconfig", "-w", "UPWS", "-l", "", "-p", "PA", "-s", "STREAM", "-c", "x", copy("upload"));
		assertEquals("0", r[0], r[2]);
		for (String line : List.of("SCM config. directory: ", "{repository.timeout=480}", "connection timeout: 480", "under 72000; raise it in ", "Project Area: PA",
				"Stream: STREAM", "Repository Workspace: UPWS")) {
			assertTrue(r[1].contains(line), line);
		}
	}

	@Test
	void requiredOptionsAndStrategyAreChecked() throws Exception {
		// Each call leaves out one required option, and only the error output at index 2 is
		// checked.
		assertTrue(run("uploadsandbox", "-l", "", "-p", "PA", "-s", "S", "-c", "x", "sb")[2].contains("Missing required argument: workspace"));
		assertTrue(run("displayconfig", "-w", "W", "-p", "PA", "-s", "S", "-c", "x", "sb")[2].contains("Missing required argument: location"));
		// A strategy value of bulk is rejected with the same missing-argument message as an absent
		// strategy.
		assertTrue(upload("sb", "-t", "bulk")[2].contains("Missing required argument: strategy"));
		assertTrue(run("zdslangdef", "-w", "ZWS", "sb")[2].contains("Missing required argument: mapfile"));
	}

	@Test
	void missingStatusFileIsReported() throws Exception {
		// The system property is set for the status-file check and cleared in finally so later
		// tests in the same JVM run without it.
		System.setProperty("enableRPPUploadSandoxStatus", "true");
		try {
			String[] r = upload(copy("upload") + "/sandbox", "-i", tmp + "/none.json");
			assertTrue(r[2].contains("Cannot read the status file: " + tmp + "/none.json"), r[2]);
		} finally {
			System.clearProperty("enableRPPUploadSandoxStatus");
		}
	}
}
