/*
 * Implements a CLI subcommand that validates its options and then prints the configuration an
 * upload to a sandbox would use: the SCM config directory, stored preferences, repository
 * connection timeout, project area, stream and repository workspace. runCommand drives every step
 * in a fixed order and fills instance fields (repository, project area, workspace, sandbox, stream
 * connection) that later steps read. It returns -1 at the first lookup that fails. Streams and
 * repository workspaces are found by name through workspace-manager search criteria, using kind 1
 * for streams and kind 2 for repository workspaces. Once every check passes, doRun is called, and
 * here it only returns 0.
 */
package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox;

import com.ibm.team.filesystem.cli.core.internal.ScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.internal.ScmCommandLineArgument;
import com.ibm.team.filesystem.cli.core.subcommands.CommonOptions;
import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.subcommands.IScmCommandLineArgument;
import com.ibm.team.filesystem.cli.core.subcommands.ITypedPreferenceRegistry;
import com.ibm.team.filesystem.cli.core.util.RepoUtil;
import com.ibm.team.filesystem.cli.core.util.StatusHelper;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.rest.IFilesystemRestClient;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IClientConfiguration;
import com.ibm.team.rtc.cli.infrastructure.internal.core.ISubcommand;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;
import com.ibm.team.rtc.cli.infrastructure.internal.util.IndentingPrintStream;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.team.scm.common.internal.dto.WorkspaceSearchCriteria;
import com.ibm.teampdp.cli.internal.nls.Messages;
import com.ibm.teampdp.cli.internal.subcommand.DefaultRPPzDSLangDefWriter;
import com.ibm.teampdp.cli.internal.subcommand.IRPPzDSLangDefWriter;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver.AffinityChangeSetResolver;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver.IChangeSetResolver;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Holds all per-run state in mutable fields, so an instance serves one invocation of runCommand,
 * and the fields are only meaningful after the step that sets them has run.
 */
public class RPPDisplayConfigCommand implements ISubcommand {

	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+  "(C) Copyright Acme Vendor 2020.   All rights reserved.\n" //$NON-NLS-1$
			+  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$

	private IScmClientConfiguration fConfig;
	private IRPPzDSLangDefWriter fStdErr;
	private ISandbox fSandbox;
	private IRPPzDSLangDefWriter fSdtOut;
	private IFilesystemRestClient fClient;
	private ITeamRepository fRepo;
	private IWorkspace fWorkspace;
	private IWorkspaceConnection fWorkspaceConnection;
	private String fSandBoxPath;
	private String fLocationName;
	private IProjectArea fProjectArea;
	private IWorkspaceConnection fStreamConnection;
	/**
	 * Starts as true but is always overwritten from the client configuration in runCommand before
	 * anything reads it.
	 */
	boolean fIsDryRun = true;
	/**
	 * Becomes true when no local sandbox contains the given sandbox path.
	 */
	private boolean fReShareAll = false;
	private String fCsComment;
	private String fStatusFile;
	private boolean fVerbose;
	private String fWorkspaceName;
	private boolean fIsRefreshSandbox;
	private IndentingPrintStream fIndentStdErr;
	private String fConfigDir;
	/**
	 * Defaults to the global strategy; only an explicit "affinity" value for the strategy option
	 * turns it off.
	 */
	private boolean fIsGlobalStrategy = true;
	/**
	 * Stays null for the global strategy; runCommand creates an affinity resolver only when
	 * fIsGlobalStrategy is false.
	 */
	IChangeSetResolver fChangeSetResolver = null;
	private boolean fIsSepareCobolComp = false;

	// -------------------------------------------------------------------------
	private void validateCommandLine(ICommandLine cmdLine) throws FileSystemException {

		// The six required options are checked in this order, so a command line missing several of
		// them reports only the first one, for example the workspace before the stream.
		if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_WORKSPACE)) {

			throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_WORKSPACE.getName()));
		}

		if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_SANDBOX)) {

			throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_SANDBOX.getName()));
		}

		if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_LOCATION)) {

			throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_LOCATION.getName()));
		}

		if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_PROJECT_AREA)) {

			throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_PROJECT_AREA.getName()));
		}

		if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_STREAM)) {

			throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_STREAM.getName()));
		}

		if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_COMMENT)) {

			throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_COMMENT.getName()));
		}

		// The next option is not required
		if (cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_STRATEGY)) {

			String strategy = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_STRATEGY, null);
			// Only the exact lowercase values "global" and "affinity" are accepted; any other
			// value, such as "Global", fails with the same message used for a missing argument.
			if (!("global".equals(strategy) || "affinity".equals(strategy))) {

				throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_STRATEGY.getName()));
			}
			// Because this is set during validation, the strategy must be parsed before runCommand
			// decides whether to create the affinity resolver.
			fIsGlobalStrategy = "global".equals(strategy);
		}

		// The next option is not required
		if (cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_SEPARATE_COB_COMP)) {

			// Only the option's presence matters; any value it carries is ignored.
			fIsSepareCobolComp = true;
		}

		// The next option is not required
		if (cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_WORKITEM)) {

			String workItem = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_WORKITEM, null);
			try {

				// The work item is only checked to be a decimal int; the parsed value is
				// discarded, and values such as "12a" or ones beyond int range are rejected.
				Integer.parseInt(workItem);
			} catch (Exception e) {

				throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT, RPPUploadSandoxCommandOpts.OPT_WORKITEM.getName()));
			}
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public int run(IClientConfiguration config) throws CLIClientException {
		// Collapses any non-zero result from runCommand to -1, so callers only ever see 0 or -1.
		int result = runCommand(config);
		if(result != 0) {
			return -1;
		}

		return 0;
	}

	// -------------------------------------------------------------------------
	public int runCommand(IClientConfiguration config) throws CLIClientException {
		try {

			ResourcesPlugin.getWorkspace();

			// Set available configuration
			fConfig = (IScmClientConfiguration) config;
			// The command line must be read after the configuration cast, and it is validated
			// before any option is read, so the required options below are known to be present.
			ICommandLine cmdLine = fConfig.getSubcommandCommandLine();

			validateCommandLine(cmdLine);

			// Project area name (required)
			String projectAreaName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_PROJECT_AREA);
			// Stream name (required)
			String streamName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_STREAM, null);
			// Repository Workspace name
			cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_WORKSPACE);
			fWorkspaceName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_WORKSPACE, null);

			fLocationName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_LOCATION, null);
			fCsComment = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_COMMENT, null);
			fStatusFile = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_STATUS_FILE, null);

			// The error writer is always verbose and never quiet, so error messages are printed
			// whatever -v or -q flags are given; only the stdout writer follows those flags.
			fStdErr = getWriter(fConfig.getContext().stderr(), true, false, true);
			fSdtOut = getWriter(
				fConfig.getContext().stdout(),
				cmdLine.hasOption(CommonOptions.OPT_VERBOSE),
				cmdLine.hasOption(CommonOptions.OPT_QUIET),
				false);

			fConfig = (IScmClientConfiguration) config;
			fSandBoxPath = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_SANDBOX);
			fClient = SubcommandUtil.setupDaemon(fConfig);
			fIsDryRun = fConfig.isDryRun();
			fVerbose = cmdLine.hasOption(CommonOptions.OPT_VERBOSE);

			// By default do a refresh of the sandbox before actual processing
			// Attribute will be set to false if the option is present
			fIsRefreshSandbox = !cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_NO_REFRESH);

			// Wraps the same print stream as fStdErr so that exceptions wrapped by StatusHelper
			// can print indented detail to standard error.
			fIndentStdErr = new IndentingPrintStream(fStdErr.getPrintStream());

			if (!fIsGlobalStrategy) {
				// Affinity change-set resolver.
				fChangeSetResolver = new AffinityChangeSetResolver(fCsComment, null);
			}

			try {

				// The workspace argument serves two purposes: its selector picks the repository to
				// log in to, and later names the repository workspace to look up.
				IScmCommandLineArgument wsSelector = ScmCommandLineArgument.create(cmdLine.getOptionValue(RPPUploadSandoxCommandOpts.OPT_WORKSPACE), fConfig);

				// Get the repo for the current ws selector argument
				fRepo = RepoUtil.loginUrlArgAncestor(fConfig, fClient, wsSelector);

				// The config directory must exist and contain magic.properties before anything
				// else is printed about the repository setup.
				if (fConfig.getConfigDirectory() == null) {

					fStdErr.println(Messages.RPPUploadSandoxCommand_NO_CONFIG_FOLDER);
					return(-1);
				}

				fConfigDir = fConfig.getConfigDirectory().getAbsolutePath();
				fSdtOut.write("SCM config. directory: " + fConfigDir);
				if (!new File(fConfigDir + File.separatorChar + "magic.properties").exists()) {
					fStdErr.println(Messages.RPPUploadSandoxCommand_NO_MAGIC_PROPERTIES + " " + fConfigDir + File.separatorChar + "magic.properties");
					return(-1);

				}
				// Display preferences
				ITypedPreferenceRegistry preferenceRegistry = (( ScmClientConfiguration ) fConfig).getPersistentPreferences();
				fSdtOut.write("SCM configured properties :");
				fSdtOut.write(preferenceRegistry.getRegistryContents().toString());

				fSdtOut.write(Messages.RPPUploadSandoxCommand_REPO_TIMEOUT + " " + fRepo.getConnectionTimeout());
				// Recommend a larger timeout when the configured one is low
				if (fRepo.getConnectionTimeout() < 72000) {

					fSdtOut.write(Messages.RPPUploadSandoxCommand_REPO_TIMEOUT_RECO + " " + fConfigDir + File.separatorChar + "preferences.properties");
				}

				// Check if the requested project exists in the repo
				fProjectArea = RepoUtil.getProjectArea(fRepo, projectAreaName, fConfig);
				if (fProjectArea == null) {

					fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_PA_NOT_FOUND + projectAreaName);
					return(-1);
				}
				fSdtOut.write("Project Area: " + projectAreaName);


				IWorkspaceConnection streamConnection = null;
				try {

					// kind 1: streams
					streamConnection = findConnectionByName(fRepo, streamName, 1, new NullProgressMonitor());

					if (streamConnection == null) {

						// Restrict the lookup to streams owned by the project area
						IWorkspaceSearchCriteria streamCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(1);
						streamCriteria.setPartialOwnerNameIgnoreCase(fProjectArea.getName());
						streamCriteria.setExactName(streamName);
						IWorkspaceManager streamManager = SCMPlatform.getWorkspaceManager(fRepo);
						List<IWorkspaceHandle> streamHandles = streamManager.findWorkspaces(streamCriteria, Integer.MAX_VALUE, new NullProgressMonitor());
						if ((streamHandles != null) && !streamHandles.isEmpty()) {

							streamConnection = streamManager.getWorkspaceConnection(streamHandles.get(0), new NullProgressMonitor());
						}
					}

					if (streamConnection == null) {

						fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_STREAM_NOT_FOUND + streamName);
						return(-1);
					}
				} catch (TeamRepositoryException tre) {

					// A repository error during the stream lookup is wrapped and thrown instead of
					// returning -1, which ends runCommand with a CLIClientException.
					throw StatusHelper.wrap(Messages.RPPUploadSandoxCommand_ERROR_STREAM_NOT_FOUND, tre, fIndentStdErr);
				}
				fSdtOut.write("Stream: " + streamName);

				// Check if target repository Workspace really exists
				try {
					// A missing workspace may show up either as a FileSystemException or as a null
					// result; both paths print the same message and return -1.
					fWorkspace = RepoUtil.getWorkspace(wsSelector.getItemSelector(), true, true, fRepo, fConfig);
				} catch (FileSystemException e) {
					fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_PWS_NOT_FOUND + wsSelector.getItemSelector());
					return(-1);
				}
				if (fWorkspace == null) {
					fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_PWS_NOT_FOUND + wsSelector.getItemSelector());
					return(-1);
				}
				fSdtOut.write("Repository Workspace: " + fWorkspaceName);

				// Find the sandbox containing the given sandbox path
				updateSandbox();
				if (fSandbox == null) {
					fReShareAll = true;
				}
			} catch (FileSystemException fse) {
				throw StatusHelper.wrap(Messages.RPPCliCommand_WORKSPACE_NOT_FOUND, fse, fIndentStdErr);
			}

			// This block repeats the stream search already restricted to the project area and
			// stores its first match in fStreamConnection. The local streamConnection found above
			// is not kept in any field.
			if (fWorkspaceName != null) {

				try {

					// Fails with an unmatched or ambiguous selector exception unless exactly one
					// repository workspace has this exact name. Both cases are shown to the user
					// and rethrown as an ambiguous-selector error.
					fWorkspaceConnection = RPPDisplayConfigCommand.findNamedWorkspaceConnection(fWorkspaceName, fRepo, fConfig);

					IWorkspaceSearchCriteria wsSearchCriteria = WorkspaceSearchCriteria.FACTORY.newInstance();
					// kind 1: streams
					wsSearchCriteria.setKind(1);
					wsSearchCriteria.setPartialOwnerNameIgnoreCase(fProjectArea.getName());
					wsSearchCriteria.setExactName(streamName);
					IProgressMonitor progressMonitor = new NullProgressMonitor();
					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(fRepo);
					List<IWorkspaceHandle> workspaceHandles = workspaceManager.findWorkspaces(wsSearchCriteria, Integer.MAX_VALUE, progressMonitor);
					// Unlike the earlier fallback, this call's result is not checked for null
					// before size is called.
					if (workspaceHandles.size() == 0) {

						fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_STREAM_NOT_FOUND + streamName);
						return(-1);
					}
					fStreamConnection = workspaceManager.getWorkspaceConnection(workspaceHandles.get(0), progressMonitor);

				} catch (RepoUtil.UnmatchedSelectorException ex) {

					SubcommandUtil.displaySelectorException(ex, fConfig);
					throw StatusHelper.ambiguousSelector(NLS.bind(Messages.RPPCliCommand_WORKSPACE_NOT_FOUND, fWorkspaceName));
				} catch (RepoUtil.AmbiguousSelectorException ex) {

					SubcommandUtil.displaySelectorException(ex, fConfig);
					throw StatusHelper.ambiguousSelector(Messages.RPPCliCommand_MULTIPLE_WORKSPACES_FOUND);
				} catch (TeamRepositoryException ex) {

					throw new CLIClientException(ex);
				}
			}

			// Reached only when every lookup succeeded, so an overriding doRun can rely on fRepo,
			// fProjectArea, fWorkspace, fWorkspaceConnection and fStreamConnection being set.
			return(doRun());

		} catch(FileSystemException e) {

			throw new CLIClientException(e);
		}
	}

	// For a repository workspace
	private static IWorkspaceConnection findNamedWorkspaceConnection(String nameOrUUID,
																	 ITeamRepository repo,
																	 IScmClientConfiguration config)
											throws FileSystemException, RepoUtil.UnmatchedSelectorException, RepoUtil.AmbiguousSelectorException {
		// The returned workspace item is used directly as the handle for the connection request,
		// which is made with no progress monitor.
		IWorkspaceHandle wsHandle = RPPDisplayConfigCommand.findNamedWorkspace(nameOrUUID, repo, config);

		// now fetch a connection to the workspace and return that
		IWorkspaceManager manager = SCMPlatform.getWorkspaceManager(repo);
		try {

			return(manager.getWorkspaceConnection(wsHandle, null));
		} catch (TeamRepositoryException e) {

			// Wraps a failure to open the connection with a message bound to the selector and the
			// repository URI, printed to standard error.
			throw StatusHelper.wrap(NLS.bind(Messages.RepoUtil_11, nameOrUUID), e, new IndentingPrintStream(config.getContext().stderr()),
									repo.getRepositoryURI());
		}
	}

	/**
	 * Get the repository workspace with the given name
	 *
	 * @param selector name of a workspace
	 * @param repo
	 * @param config
	 * @return the only workspace found
	 * @throws FileSystemException
	 * @throws RepoUtil.UnmatchedSelectorException
	 * @throws RepoUtil.AmbiguousSelectorException
	 */
	private static IWorkspace findNamedWorkspace(String selector, ITeamRepository repo, IScmClientConfiguration config)
			throws FileSystemException, RepoUtil.UnmatchedSelectorException, RepoUtil.AmbiguousSelectorException {

		List<IWorkspaceHandle> workspaceHandles = new ArrayList<IWorkspaceHandle>();

		// find repository workspaces by exact name (kind 2)
		IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName(selector);
		// Kind 2 restricts the exact-name search to repository workspaces, leaving out streams
		// with the same name.
		criteria.setKind(2);
		try {

			List<IWorkspaceHandle> foundWorkspaceHandles = SCMPlatform.getWorkspaceManager(repo).findWorkspaces(criteria, Integer.MAX_VALUE, null);
			workspaceHandles.addAll(foundWorkspaceHandles);
		} catch (TeamRepositoryException e) {

			throw StatusHelper.wrap(Messages.RepoUtil_9, e, new IndentingPrintStream(config.getContext().stderr()), repo.getRepositoryURI());
		}

		// fetch the items and keep the workspaces
		List<IWorkspace> workspaces = new ArrayList<IWorkspace>();
		if (workspaceHandles.size() > 0) {

			try {

				@SuppressWarnings("deprecation")
				List<IItem> fetchedWorkspaces = repo.itemManager().fetchCompleteItems(workspaceHandles, IItemManager.DEFAULT, null);
				for (IItem item: fetchedWorkspaces) {

					// Null entries and items that are not workspaces are skipped, so they count
					// toward neither the unmatched case nor the ambiguous case.
					if (item == null) {
						continue;
					}
					if (!(item instanceof IWorkspace)) {
						continue;
					}
					IWorkspace workspace = (IWorkspace) item;
					workspaces.add(workspace);
				}
			} catch (TeamRepositoryException e) {

				throw StatusHelper.wrap(Messages.RepoUtil_10, e, new IndentingPrintStream(config.getContext().stderr()), repo.getRepositoryURI());
			}
		}

		// check for and return the only workspace found
		if (workspaces.size() == 0) {

			throw new RepoUtil.UnmatchedSelectorException(RepoUtil.ItemType.WORKSPACE, selector, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
		} else if (workspaces.size() > 1) {

			throw new RepoUtil.AmbiguousSelectorException(RepoUtil.ItemType.WORKSPACE, selector, workspaces, workspaces, repo);
		}
		return(workspaces.get(0));
	}

	/**
	 * Hook that runs after all lookups. Returning 0 here makes a fully successful run end with 0,
	 * and subclasses can override it to work with the fields runCommand has set.
	 */
	protected int doRun() throws CLIClientException {

		return(0);
	}

	// -------------------------------------------------------------------------
	/**
	 * Get CLI writer
	 */
	protected IRPPzDSLangDefWriter getWriter(PrintStream out, boolean verbose, boolean quiet, boolean isError) {

		// Each call builds a new writer around the given stream, so stdout and stderr each get
		// their own writer with their own flags.
		DefaultRPPzDSLangDefWriter writer = new DefaultRPPzDSLangDefWriter(out);

		writer.setVerbose(verbose);
		writer.setQuiet(quiet);
		writer.setErrorWrite(isError);

		return(writer);
	}

	// -------------------------------------------------------------------------
	/**
	 * If we have not determined the sandbox, do so now
	 * @throws FileSystemException
	 */
	private void updateSandbox() throws FileSystemException {

		// The null check makes repeat calls do nothing once a sandbox has been found. While none
		// is found, each call searches again from the path resolved against the configuration.
		if (fSandbox == null) {

			ILocation source = SubcommandUtil.makeAbsolutePath(fConfig, fSandBoxPath);
			fSandbox = SubcommandUtil.findSandboxContaining(source);

		}
	}

	/**
     * Find a connection given its name.
     *
     * @param teamRepository the team repository
     * @param name The connection name. May be <code>null</code>.
     * @param kind The kind of connection
     * @param monitor A monitor to show progress
     * @return the connection, or <code>null</code> when none or several match
     */
	private IWorkspaceConnection findConnectionByName(ITeamRepository teamRepository, String name, int kind, IProgressMonitor monitor)
				throws TeamRepositoryException {

		IWorkspaceManager wm = SCMPlatform.getWorkspaceManager(teamRepository);
		IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(kind);
		// A null name adds no name filter, so every connection of the given kind is a candidate,
		// and the lookup then succeeds only if exactly one exists.
		if (name != null) {

			criteria.setExactName(name);
		}
		List<IWorkspaceHandle> workspaces = wm.findWorkspaces(criteria, Integer.MAX_VALUE, monitor);

		// Returns null both when nothing matches and when several connections match, so callers
		// cannot tell those two cases apart.
		if ((workspaces == null) || (workspaces.isEmpty()) || (workspaces.size() > 1)) {
			return(null);
		}
		return(wm.getWorkspaceConnection(workspaces.get(0), monitor));
	}
}
