// Stand-in for the scm command line's repository helpers: login and lookups of workspaces and project areas by name.
package com.ibm.team.filesystem.cli.core.util;

import java.util.ArrayList;
import java.util.List;

import com.ibm.team.filesystem.cli.core.internal.ScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.subcommands.IScmCommandLineArgument;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.rest.IFilesystemRestClient;
import com.ibm.team.filesystem.client.rest.parameters.ParmsWorkspace;
import com.ibm.team.filesystem.common.internal.rest.client.core.WorkspaceDetailsDTO;
import com.ibm.team.process.client.IProcessItemService;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

public class RepoUtil {
	/** The preference (in the configuration folder's preferences.properties) giving the connection timeout in seconds. */
	private static final String TIMEOUT_PREFERENCE = "repository.timeout";

	public enum ItemType {
		WORKSPACE
	}

	/** A selector that does not name exactly one item. */
	public static class SelectorException extends Exception {
		private static final long serialVersionUID = 1L;
		private final List<?> matches;

		SelectorException(String message, List<?> matches) {
			super(message);
			this.matches = matches;
		}

		public List<?> getMatches() {
			return matches;
		}
	}

	public static class UnmatchedSelectorException extends SelectorException {
		private static final long serialVersionUID = 1L;

		public UnmatchedSelectorException(ItemType type, String selector, List<?> candidates, List<?> matches) {
			super("No " + type.name().toLowerCase() + " matches " + selector, matches);
		}
	}

	public static class AmbiguousSelectorException extends SelectorException {
		private static final long serialVersionUID = 1L;

		public AmbiguousSelectorException(ItemType type, String selector, List<?> candidates, List<?> matches, ITeamRepository repository) {
			super("Several " + type.name().toLowerCase() + "s match " + selector + " in " + repository.getRepositoryURI(), matches);
		}
	}

	/** The connected repository of the connection's URI, with the timeout the preferences give. */
	public static ITeamRepository login(IScmClientConfiguration config, ConnectionInfo connection) throws FileSystemException {
		if (connection.getRepositoryUri() == null) {
			throw StatusHelper.argSyntax("Missing repository: give -r");
		}
		TeamRepository repository = TeamRepository.get(connection.getRepositoryUri());
		if (repository == null) {
			throw new FileSystemException("Not logged in to " + connection.getRepositoryUri());
		}
		if (config instanceof ScmClientConfiguration) {
			String timeout = ((ScmClientConfiguration) config).getPersistentPreferences().getRegistryContents().get(TIMEOUT_PREFERENCE);
			try {
				if (timeout != null) {
					repository.setConnectionTimeout(Integer.parseInt(timeout.trim()));
				}
			} catch (NumberFormatException e) {
				throw new FileSystemException("Not a number of seconds: " + TIMEOUT_PREFERENCE + "=" + timeout);
			}
		}
		return repository;
	}

	/** Logs in to the repository the argument names, or else to the one of the command line. */
	public static ITeamRepository loginUrlArgAncestor(IScmClientConfiguration config, IFilesystemRestClient client, IScmCommandLineArgument argument) throws FileSystemException {
		String uri = argument.getRepositorySelector();
		return login(config, uri != null ? new ConnectionInfo(uri) : config.getConnectionInfo());
	}

	private static List<IWorkspaceHandle> find(String name, boolean workspaces, boolean streams, ITeamRepository repository) throws TeamRepositoryException {
		IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName(name).setKind((streams ? 1 : 0) | (workspaces ? 2 : 0));
		return SCMPlatform.getWorkspaceManager(repository).findWorkspaces(criteria, Integer.MAX_VALUE, null);
	}

	public static IWorkspaceConnection findNamedWorkspaceConnection(String name, boolean workspaces, boolean streams, ITeamRepository repository, IScmClientConfiguration config)
			throws TeamRepositoryException, UnmatchedSelectorException, AmbiguousSelectorException {
		List<IWorkspaceHandle> found = find(name, workspaces, streams, repository);
		if (found.isEmpty()) {
			throw new UnmatchedSelectorException(ItemType.WORKSPACE, name, found, found);
		}
		if (found.size() > 1) {
			throw new AmbiguousSelectorException(ItemType.WORKSPACE, name, found, found, repository);
		}
		return SCMPlatform.getWorkspaceManager(repository).getWorkspaceConnection(found.get(0), null);
	}

	/** The only workspace (or stream, as asked) of that name. */
	public static IWorkspace getWorkspace(String name, boolean workspaces, boolean streams, ITeamRepository repository, IScmClientConfiguration config) throws FileSystemException {
		List<IWorkspaceHandle> found;
		try {
			found = find(name, workspaces, streams, repository);
		} catch (TeamRepositoryException e) {
			throw new FileSystemException(e.getMessage(), e);
		}
		if (found.size() != 1) {
			throw new FileSystemException((found.isEmpty() ? "No workspace named " : "Several workspaces named ") + name);
		}
		return (IWorkspace) found.get(0);
	}

	/** The project area of that name, or null. */
	public static IProjectArea getProjectArea(ITeamRepository repository, String name, IScmClientConfiguration config) throws FileSystemException {
		try {
			for (Object projectArea : ((IProcessItemService) repository.getClientLibrary(IProcessItemService.class)).findAllProjectAreas(null, null)) {
				if (((IProjectArea) projectArea).getName().equals(name)) {
					return (IProjectArea) projectArea;
				}
			}
		} catch (TeamRepositoryException e) {
			throw new FileSystemException(e.getMessage(), e);
		}
		return null;
	}

	public static List<WorkspaceDetailsDTO> getWorkspaceDetails(List<ParmsWorkspace> workspaces, IFilesystemRestClient client, IScmClientConfiguration config) throws FileSystemException {
		List<WorkspaceDetailsDTO> details = new ArrayList<WorkspaceDetailsDTO>();
		try {
			for (ParmsWorkspace workspace : workspaces) {
				details.add(client.getWorkspaceDetails(workspace, null));
			}
		} catch (TeamRepositoryException e) {
			throw new FileSystemException(e.getMessage(), e);
		}
		return details;
	}
}
