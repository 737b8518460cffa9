/*
 * Builds a repository in memory from repository.json in the given folder and puts it on the
 * platform, or returns null when the file is absent. Project areas are created first, since
 * streams look theirs up by name. Each workspace component is then checked in from a folder as one
 * completed change set. Last, any repository with the same URI is removed before the new one is
 * added.
 */
package example;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.team.enterprise.systemdefinition.client.ISystemDefinitionClient;
import com.ibm.team.enterprise.systemdefinition.client.internal.SystemDefinitionClient;
import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.internal.ProjectArea;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.client.internal.WorkspaceManager;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.workitem.client.IWorkItemClient;
import com.ibm.team.workitem.client.internal.WorkItemClient;

/**
 * The repository the scm command line logs in to, as the host holds it: read from repository.json in
 * the scm configuration folder, in memory, and replacing any repository of the same URI. The file
 * gives the URI, the user, project areas with their language and resource (data set) definitions,
 * streams (owned by a project area) and repository workspaces (owned by the user), whose components
 * hold the folders named (paths relative to the file), and work item numbers.
 */
class CliRepository {
	static TeamRepository load(File configDirectory) throws Exception {
		File file = new File(configDirectory, "repository.json");
		// A folder without repository.json is not an error: the caller gets null.
		if (!file.isFile()) {
			return null;
		}
		JsonObject json;
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			json = JsonParser.parseReader(reader).getAsJsonObject();
		}
		// The uri and user entries are required; the other sections may be left out.
		TeamRepository repository = new TeamRepository(json.get("uri").getAsString(), json.get("user").getAsString());
		// The logged-in contributor owns every workspace and component created below.
		IContributor contributor = repository.loggedInContributor();
		WorkspaceManager manager = (WorkspaceManager) SCMPlatform.getWorkspaceManager(repository);
		SystemDefinitionClient definitions = (SystemDefinitionClient) repository.getClientLibrary(ISystemDefinitionClient.class);
		Map<String, IProjectArea> projectAreas = new LinkedHashMap<String, IProjectArea>();
		for (JsonElement each : array(json, "projectAreas")) {
			JsonObject area = each.getAsJsonObject();
			ProjectArea projectArea = (ProjectArea) ProjectArea.ITEM_TYPE.createItem();
			projectArea.setName(area.get("name").getAsString());
			// The area returned by add is kept, and its item id is what the definitions are
			// attached to.
			IProjectArea saved = (IProjectArea) repository.add(projectArea);
			// Areas are keyed by name; a repeated name replaces the earlier entry for later stream
			// lookups.
			projectAreas.put(saved.getName(), saved);
			for (JsonElement name : array(area, "languageDefinitions")) {
				// Language and resource definitions are all created for the z/OS platform.
				definitions.addLanguageDefinition(saved.getItemId(), name.getAsString(), ISystemDefinition.Platform.zos);
			}
			for (JsonElement name : array(area, "resourceDefinitions")) {
				definitions.addResourceDefinition(saved.getItemId(), name.getAsString(), ISystemDefinition.Platform.zos);
			}
		}
		for (JsonElement each : array(json, "streams")) {
			JsonObject stream = each.getAsJsonObject();
			// A stream's projectArea names an area declared above; an unknown name yields null
			// from the map, which is passed on unchanged.
			manager.createStream(projectAreas.get(stream.get("projectArea").getAsString()), stream.get("name").getAsString(), null, null);
		}
		for (JsonElement each : array(json, "workspaces")) {
			JsonObject workspace = each.getAsJsonObject();
			WorkspaceConnection connection = manager.createWorkspace(contributor, workspace.get("name").getAsString(), false);
			// components maps each component name to a folder path.
			JsonObject components = workspace.has("components") ? workspace.getAsJsonObject("components") : new JsonObject();
			for (Map.Entry<String, JsonElement> component : components.entrySet()) {
				IComponent added = repository.getScmService().addComponent(connection.getWorkspace(), component.getKey());
				repository.track(added);
				manager.setOwner(added, contributor);
				// The path is resolved against the folder holding repository.json, not the working
				// directory.
				File folder = new File(file.getParentFile(), component.getValue().getAsString());
				// The folder's own name plus a slash is passed to ServerHost.files as the path
				// prefix, so a folder data/PROJ gives PROJ/.
				IChangeSet changeSet = repository.getScmService().checkin(connection.getWorkspace(), added,
						ServerHost.files(folder, folder.getName() + "/", new TreeMap<String, byte[]>()), "Initial");
				// The change set is appended to the component's history in this workspace and then
				// completed.
				manager.history(connection.getWorkspace(), added).add(changeSet);
				manager.complete(changeSet);
			}
		}
		for (JsonElement each : array(json, "workItems")) {
			((WorkItemClient) repository.getClientLibrary(IWorkItemClient.class)).createWorkItem(each.getAsInt());
		}
		// Whatever repository is registered under the same URI is removed first, so the platform
		// keeps only the one just built.
		TeamRepository previous = TeamRepository.get(repository.getRepositoryURI());
		if (previous != null) {
			TeamPlatform.removeTeamRepository(previous);
		}
		TeamPlatform.addTeamRepository(repository);
		return repository;
	}

	private static JsonArray array(JsonObject json, String name) {
		// A missing section reads as an empty array, so its loop simply does nothing.
		return json.has(name) ? json.getAsJsonArray(name) : new JsonArray();
	}
}
