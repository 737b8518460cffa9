// Stand-in for the enterprise extensions' system definitions: language and resource definitions of each project area, in memory.
package com.ibm.team.enterprise.systemdefinition.client.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.enterprise.systemdefinition.client.ISystemDefinitionClient;
import com.ibm.team.enterprise.systemdefinition.common.ILanguageDefinition;
import com.ibm.team.enterprise.systemdefinition.common.IResourceDefinition;
import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.UUID;

public class SystemDefinitionClient implements ISystemDefinitionClient {
	private static class Definition implements ILanguageDefinition, IResourceDefinition {
		final UUID projectArea;
		final String name;
		final String uuid = UUID.generate().getUuidValue();
		final Platform platform;
		final boolean language;

		Definition(UUID projectArea, String name, Platform platform, boolean language) {
			this.projectArea = projectArea;
			this.name = name;
			this.platform = platform;
			this.language = language;
		}

		public String getName() {
			return name;
		}

		public String getUuid() {
			return uuid;
		}
	}

	private final Map<String, Definition> definitions = new LinkedHashMap<String, Definition>();

	public void addLanguageDefinition(UUID projectArea, String name, ISystemDefinition.Platform platform) {
		Definition definition = new Definition(projectArea, name, platform, true);
		definitions.put(definition.uuid, definition);
	}

	public void addResourceDefinition(UUID projectArea, String name, ISystemDefinition.Platform platform) {
		Definition definition = new Definition(projectArea, name, platform, false);
		definitions.put(definition.uuid, definition);
	}

	private String[] uuids(UUID projectArea, ISystemDefinition.Platform platform, boolean language) {
		List<String> result = new ArrayList<String>();
		for (Definition definition : definitions.values()) {
			if (definition.language == language && definition.platform == platform && definition.projectArea.equals(projectArea)) {
				result.add(definition.uuid);
			}
		}
		return result.toArray(new String[result.size()]);
	}

	private Definition get(UUID uuid, boolean language) throws ItemNotFoundException {
		Definition definition = definitions.get(uuid.getUuidValue());
		if (definition == null || definition.language != language) {
			throw new ItemNotFoundException("No " + (language ? "language" : "resource") + " definition " + uuid);
		}
		return definition;
	}

	public String[] getLanguageDefinitionUuids(UUID projectAreaId, ISystemDefinition.Platform platform, IProgressMonitor monitor) {
		return uuids(projectAreaId, platform, true);
	}

	public ILanguageDefinition getLanguageDefinition(UUID uuid, IProgressMonitor monitor) throws ItemNotFoundException {
		return get(uuid, true);
	}

	public String[] getResourceDefinitionUuids(UUID projectAreaId, ISystemDefinition.Platform platform, IProgressMonitor monitor) {
		return uuids(projectAreaId, platform, false);
	}

	public IResourceDefinition getResourceDefinition(UUID uuid, IProgressMonitor monitor) throws ItemNotFoundException {
		return get(uuid, false);
	}
}
