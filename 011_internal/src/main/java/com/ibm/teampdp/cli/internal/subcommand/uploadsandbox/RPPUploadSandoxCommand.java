/*
 * Uploads a local sandbox directory into a repository workspace and then delivers it to a stream,
 * as a command-line subcommand. runCommand checks the options, logs in, and resolves the project
 * area, the stream and the workspace, creating the stream and workspace only when a system
 * property allows it. It then locates the sandbox and hands off to doRun. doRun shares each
 * top-level folder whose name starts with the location prefix and that is not yet a root folder of
 * a workspace component, creating missing components first; it then checks in pending changes,
 * optionally links the resulting change sets to a work item, and delivers outgoing change sets to
 * the stream. The fields filled by runCommand are the state every later step reads, so runCommand
 * must run before doRun.
 */
package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox;

import com.ibm.team.filesystem.cli.core.internal.ScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.internal.ScmCommandLineArgument;
import com.ibm.team.filesystem.cli.core.subcommands.CommonOptions;
import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.subcommands.IScmCommandLineArgument;
import com.ibm.team.filesystem.cli.core.subcommands.ITypedPreferenceRegistry;
import com.ibm.team.filesystem.cli.core.util.CLIFileSystemClientException;
import com.ibm.team.filesystem.cli.core.util.RepoUtil;
import com.ibm.team.filesystem.cli.core.util.StatusHelper;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ILocalChangeManager;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IOperationFactory;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.IRepositoryResolver;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.operations.CommitDilemmaHandler;
import com.ibm.team.filesystem.client.operations.ICheckinOperation;
import com.ibm.team.filesystem.client.rest.IFilesystemRestClient;
import com.ibm.team.filesystem.client.rest.parameters.ParmsBackupDilemmaHandler;
import com.ibm.team.filesystem.client.rest.parameters.ParmsComponentChange;
import com.ibm.team.filesystem.client.rest.parameters.ParmsConfigurationChanges;
import com.ibm.team.filesystem.client.rest.parameters.ParmsCreateChangeSet;
import com.ibm.team.filesystem.client.rest.parameters.ParmsDeletedContentDilemmaHandler;
import com.ibm.team.filesystem.client.rest.parameters.ParmsPutComponent;
import com.ibm.team.filesystem.client.rest.parameters.ParmsPutWorkspace;
import com.ibm.team.filesystem.client.rest.parameters.ParmsSandboxUpdateDilemmaHandler;
import com.ibm.team.filesystem.client.rest.parameters.ParmsSandboxes;
import com.ibm.team.filesystem.client.rest.parameters.ParmsShare;
import com.ibm.team.filesystem.client.rest.parameters.ParmsShareRequest;
import com.ibm.team.filesystem.client.rest.parameters.ParmsWorkspace;
import com.ibm.team.filesystem.client.workitems.IFileSystemWorkItemManager;
import com.ibm.team.filesystem.common.internal.rest.client.changeset.CreateResultDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.ConfigurationDescriptorDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.ShareDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.WorkspaceComponentDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.WorkspaceDetailsDTO;
import com.ibm.team.filesystem.common.internal.rest.client.share.ShareOverlapDTO;
import com.ibm.team.filesystem.common.internal.rest.client.share.ShareResultDTO;
import com.ibm.team.filesystem.common.internal.rest.client.workspace.PutWorkspaceResultDTO;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.validation.PropertyConstraintException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IClientConfiguration;
import com.ibm.team.rtc.cli.infrastructure.internal.core.ISubcommand;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;
import com.ibm.team.rtc.cli.infrastructure.internal.util.IndentingPrintStream;
import com.ibm.team.rtc.cli.infrastructure.internal.util.StringUtil;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IContextHandle;
import com.ibm.team.scm.common.IFolder;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;
import com.ibm.team.scm.common.dto.IComponentSearchCriteria;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.team.scm.common.internal.dto.WorkspaceSearchCriteria;
import com.ibm.team.workitem.client.IWorkItemClient;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.teampdp.cli.internal.nls.Messages;
import com.ibm.teampdp.cli.internal.subcommand.DefaultRPPzDSLangDefWriter;
import com.ibm.teampdp.cli.internal.subcommand.IRPPzDSLangDefWriter;
import com.ibm.teampdp.cli.internal.subcommand.showstatus.RPPShowStatusCommand;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver.AffinityChangeSetResolver;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver.ChangeSetLog;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver.IChangeSetLog;
import com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver.IChangeSetResolver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * One instance serves one invocation: runCommand fills the connection and option fields, and the
 * private steps read them and add to fCsUUIDs and fChangeSet2LocalChanges, which collect the
 * change sets later linked to a work item.
 */
public class RPPUploadSandoxCommand implements ISubcommand {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2015, 2020.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Removed from folder names to derive component names unless separate COBOL components are
     * requested, so folders LOC1 and LOC1.COB both map to component LOC1; String.replace removes
     * every occurrence, not only a trailing one, and is case-sensitive.
     */
    private static final String COB_EXTENSION = ".COB";
    private IScmClientConfiguration fConfig;
    /**
     * Error writer built in runCommand with verbose forced on and the error flag set, so its
     * messages are not silenced by the quiet option.
     */
    private IRPPzDSLangDefWriter fStdErr;
    /**
     * Stays null until updateSandbox finds a sandbox containing fSandBoxPath; while null,
     * fReShareAll is set and checkin() returns without checking anything in.
     */
    private ISandbox fSandbox;
    /**
     * Standard-output writer that honours the verbose and quiet options; progress messages for
     * every step go through it.
     */
    private IRPPzDSLangDefWriter fSdtOut;
    /**
     * Client of the daemon started by SubcommandUtil.setupDaemon; it carries the put-workspace,
     * put-component, share, deregister and create-change-set requests.
     */
    private IFilesystemRestClient fClient;
    private ITeamRepository fRepo;
    /**
     * Workspace item resolved from the workspace selector; its item id is put into every request
     * built for fClient.
     */
    private IWorkspace fWorkspace;
    /**
     * Connection to the repository workspace found by exact name; components, pending changes,
     * active change sets and delivery all go through it.
     */
    private IWorkspaceConnection fWorkspaceConnection;
    /**
     * Components of the workspace fetched with only their name property, which is all doRun reads
     * from them.
     */
    private List<IComponent> fExistingComponentsInWorkspace;
    /**
     * Directory scanned for top-level folders, resolved to find the sandbox, deregistered after
     * each successful share, and the base of the .metadata log paths.
     */
    private String fSandBoxPath;
    /**
     * Name prefix a sandbox folder must have to be uploaded; it also forms the imported_data log
     * file name.
     */
    private String fLocationName;
    private IProjectArea fProjectArea;
    /**
     * Stream that deliver() sends outgoing change sets to; found by exact name among streams whose
     * owner name matches the project area.
     */
    private IWorkspaceConnection fStreamConnection;

    /**
     * Local changes grouped under one change set by the affinity strategy; toBeRunAlone makes
     * createCheckinRequests run the pending checkin operation right after this group is requested.
     */
    private class LocalChangesHolder {
        boolean toBeRunAlone = false;
        List<ILocalChange> localChanges = null;
    }

    /**
     * Replaced by the configuration's dry-run flag in runCommand.
     */
    boolean fIsDryRun = true;

    /**
     * If true, no sandbox was found, so every local folder is shared again
     */
    private boolean fReShareAll = false;
    /**
     * Comment given to every change set this command creates, and to the affinity resolver.
     */
    private String fCsComment;
    /**
     * When set, only the folders read from this status file are checked in; when null, every
     * workspace component is checked in.
     */
    private String fStatusFile;
    /**
     * Zero, the default, means no work item; only a positive number triggers linking.
     */
    private int fWorkItemNumber = 0;

    private boolean fVerbose;
    private String fWorkspaceName;
    private boolean fIsRefreshSandbox;
    private IndentingPrintStream fIndentStdErr;
    private String fConfigDir;
    /**
     * True means one new change set per component; false means the affinity resolver chooses a
     * change set for each local change.
     */
    private boolean fIsGlobalStrategy = true;

    /**
     * Created only when the affinity strategy is chosen, so it is null under the global strategy
     * and is read only inside the non-global branch of checkin().
     */
    IChangeSetResolver fChangeSetResolver = null;
    private IChangeSetLog log = new ChangeSetLog();
    /**
     * Set by the separate-COBOL option; when true, folder names are used as component names
     * unchanged.
     */
    private boolean fIsSepareCobolComp = false;
    /**
     * Insertion-ordered so checkins run in the order change sets were first returned by the
     * resolver; keys stay after their lists are cleared and are later all linked to the work item.
     */
    private LinkedHashMap<IChangeSetHandle, LocalChangesHolder> fChangeSet2LocalChanges = new LinkedHashMap<IChangeSetHandle, LocalChangesHolder>();

    /**
     * Item ids of change sets created by createChangeSet or committed by a share; fresh for each
     * runCommand call and read by linkChangeSetsToWorkItem.
     */
    private Set<String> fCsUUIDs;

    /**
     * Fails with an argument-syntax error when any of the six required options is absent, when the
     * strategy is neither global nor affinity, or when the work item is not an integer; it also
     * sets the strategy, COBOL and work item fields as it goes.
     */
    private void validateCommandLine(ICommandLine cmdLine) throws FileSystemException {
        if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_WORKSPACE)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                RPPUploadSandoxCommandOpts.OPT_WORKSPACE.getName()));
        }
        if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_SANDBOX)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                RPPUploadSandoxCommandOpts.OPT_SANDBOX.getName()));
        }
        if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_LOCATION)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                RPPUploadSandoxCommandOpts.OPT_LOCATION.getName()));
        }
        if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_PROJECT_AREA)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                RPPUploadSandoxCommandOpts.OPT_PROJECT_AREA.getName()));
        }
        if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_STREAM)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                RPPUploadSandoxCommandOpts.OPT_STREAM.getName()));
        }
        if (!cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_COMMENT)) {
            throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                RPPUploadSandoxCommandOpts.OPT_COMMENT.getName()));
        }
        // Without the strategy option the global default stays; with it, only the exact values
        // global and affinity are accepted.
        if (cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_STRATEGY)) {
            String strategy = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_STRATEGY, null);
            if (!"global".equals(strategy) && !"affinity".equals(strategy)) {
                throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                    RPPUploadSandoxCommandOpts.OPT_STRATEGY.getName()));
            }
            fIsGlobalStrategy = "global".equals(strategy);
        }

        if (cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_SEPARATE_COB_COMP)) {
            fIsSepareCobolComp = true;
        }

        // Integer.parseInt rejects text such as 12a; a parsed value of 0 or below is kept but
        // disables linking, since doRun links only for values above 0.
        if (cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_WORKITEM)) {
            String workItem = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_WORKITEM, null);
            try {
                fWorkItemNumber = Integer.parseInt(workItem);
            } catch (Exception e) {
                throw StatusHelper.argSyntax(NLS.bind(Messages.RPPCliCommand_MISSING_REQUIRED_ARGUMENT,
                    RPPUploadSandoxCommandOpts.OPT_WORKITEM.getName()));
            }
        }
    }

    /**
     * Collapses any non-zero result of runCommand to -1; exceptions pass through unchanged.
     */
    @Override
    public int run(IClientConfiguration config) throws CLIClientException {
        int result = runCommand(config);
        if (result != 0)
            return -1;
        return 0;
    }

    /**
     * Returns -1 early for a missing magic.properties file, project area, workspace or stream;
     * otherwise returns doRun's result. Steps that fail on the repository are wrapped into
     * CLIClientException or FileSystemException.
     */
    public int runCommand(IClientConfiguration config) throws CLIClientException {
        try {
            // Reset per run so change sets recorded by an earlier run of the same instance are not
            // linked again.
            this.fCsUUIDs = new HashSet<>();

            ResourcesPlugin.getWorkspace();
            this.fConfig = (IScmClientConfiguration) config;

            ICommandLine cmdLine = this.fConfig.getSubcommandCommandLine();

            validateCommandLine(cmdLine);

            String projectAreaName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_PROJECT_AREA);
            String streamName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_STREAM, null);

            String workspaceName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_WORKSPACE);
            this.fWorkspaceName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_WORKSPACE, null);

            this.fLocationName = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_LOCATION, null);

            this.fCsComment = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_COMMENT, null);

            this.fStatusFile = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_STATUS_FILE, null);

            // Standard error is always verbose and never quiet; standard output follows the
            // command-line options.
            this.fStdErr = this.getWriter(this.fConfig.getContext().stderr(), true, false, true);
            this.fSdtOut = this.getWriter(this.fConfig.getContext().stdout(), cmdLine.hasOption(CommonOptions.OPT_VERBOSE),
                cmdLine.hasOption(CommonOptions.OPT_QUIET), false);

            this.fConfig = (IScmClientConfiguration) config;
            this.fSandBoxPath = cmdLine.getOption(RPPUploadSandoxCommandOpts.OPT_SANDBOX);

            // The daemon client must exist before the login call below, which takes it as an
            // argument.
            this.fClient = SubcommandUtil.setupDaemon(this.fConfig);

            this.fIsDryRun = this.fConfig.isDryRun();
            this.fVerbose = cmdLine.hasOption(CommonOptions.OPT_VERBOSE);
            // Refresh is on unless the no-refresh option is given; it controls the full sandbox
            // traversal at the start of checkin().
            this.fIsRefreshSandbox = !cmdLine.hasOption(RPPUploadSandoxCommandOpts.OPT_NO_REFRESH);

            this.fIndentStdErr = new IndentingPrintStream(this.fStdErr.getPrintStream());

            // The resolver gets the change set comment so change sets it creates carry the same
            // comment as those of the global strategy.
            if (!this.fIsGlobalStrategy) {
                this.fChangeSetResolver = new AffinityChangeSetResolver(this.fCsComment, null);
            }
            try {
                IScmCommandLineArgument wsSelector = ScmCommandLineArgument.create(cmdLine.getOptionValue(RPPUploadSandoxCommandOpts.OPT_WORKSPACE),
                    this.fConfig);
                // Logs in to the repository named by the workspace selector; fRepo is used by
                // every later repository call.
                this.fRepo = RepoUtil.loginUrlArgAncestor(this.fConfig, this.fClient, wsSelector);

                // When a configuration directory is known, magic.properties must exist in it or
                // the command stops with -1 before any repository item is resolved.
                if (this.fConfig.getConfigDirectory() != null) {
                    this.fConfigDir = this.fConfig.getConfigDirectory().getAbsolutePath();
                    if (!new File(this.fConfigDir + File.separatorChar + "magic.properties").exists()) {
                        this.fStdErr.println(Messages.RPPUploadSandoxCommand_NO_MAGIC_PROPERTIES + " " + this.fConfigDir //$NON-NLS-1$
                            + File.separatorChar + "magic.properties"); //$NON-NLS-1$
                        return -1;
                    }

                    // Dumps the persisted preference registry to standard output so the effective
                    // settings show up in the log.
                    ITypedPreferenceRegistry preferenceRegistry = ((ScmClientConfiguration) this.fConfig).getPersistentPreferences();
                    this.fSdtOut.write("SCM configured properties :"); //$NON-NLS-1$
                    this.fSdtOut.write(preferenceRegistry.getRegistryContents().toString());
                }

                this.fSdtOut.write(Messages.RPPUploadSandoxCommand_REPO_TIMEOUT + " " + this.fRepo.getConnectionTimeout()); //$NON-NLS-1$
                // Below 72000 a message recommending a higher value in preferences.properties is
                // written; the run continues either way.
                if (this.fRepo.getConnectionTimeout() < 72000) {
                    this.fSdtOut.write(Messages.RPPUploadSandoxCommand_REPO_TIMEOUT_RECO + " " + this.fConfigDir + File.separatorChar //$NON-NLS-1$
                        + "preferences.properties"); //$NON-NLS-1$

                }

                // Resolved by name; a missing project area stops the run, since it owns new
                // components and limits the stream search.
                this.fProjectArea = RepoUtil.getProjectArea(this.fRepo, projectAreaName, this.fConfig);
                if (this.fProjectArea == null) {
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_PA_NOT_FOUND + projectAreaName);
                    return -1;
                }

                IWorkspaceConnection streamConnection = null;
                // Stream lookup and creation happen only when the system property equals the
                // string true exactly; otherwise streamConnection stays null here and the stream
                // is only searched for later.
                if ("true".equals(System.getProperty("enableRPPUploadSandoxWksAndStreamCreation"))) {
                    try {
                        // kind 1: stream
                        streamConnection = findConnectionByName(this.fRepo, streamName, 1,
                            new NullProgressMonitor());
                        IWorkspaceManager wm = SCMPlatform.getWorkspaceManager(this.fRepo);
                        if (streamConnection == null) {
                            // Restrict the lookup to streams owned by the project area
                            IWorkspaceSearchCriteria streamCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(1);
                            streamCriteria.setPartialOwnerNameIgnoreCase(this.fProjectArea.getName());
                            streamCriteria.setExactName(streamName);
                            List<IWorkspaceHandle> streamHandles = wm.findWorkspaces(streamCriteria, Integer.MAX_VALUE, new NullProgressMonitor());
                            if ((streamHandles != null) && !streamHandles.isEmpty()) {
                                streamConnection = wm.getWorkspaceConnection(streamHandles.get(0), new NullProgressMonitor());
                            }
                        }
                        if (streamConnection == null) {
                            // create it
                            streamConnection = wm.createStream(this.fProjectArea, streamName, streamName, new NullProgressMonitor());
                        }
                    } catch (TeamRepositoryException tre) {
                        throw StatusHelper.wrap(Messages.RPPUploadSandoxCommand_ERROR_STREAM_NOT_FOUND,
                            tre, this.fIndentStdErr);
                    }
                }

                try {
                    // On failure the workspace is created only when the same system property is
                    // set; otherwise the run ends with -1.
                    this.fWorkspace = RepoUtil.getWorkspace(wsSelector.getItemSelector(), true, true, this.fRepo, this.fConfig);
                } catch (FileSystemException fse) {
                    if (!"true".equals(System.getProperty("enableRPPUploadSandoxWksAndStreamCreation"))) {
                        this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_PWS_NOT_FOUND + wsSelector.getItemSelector());
                        return -1;
                    }
                    // Create the workspace
                    IWorkspaceManager wm = SCMPlatform.getWorkspaceManager(this.fRepo);
                    try {
                        // The new workspace belongs to the logged-in contributor and is based on
                        // the stream found or created above, then looked up again through the same
                        // selector.
                        wm.createWorkspace(this.fRepo.loggedInContributor(), workspaceName, workspaceName, streamConnection, null,
                            new NullProgressMonitor());
                        // Try to get it again.
                        this.fWorkspace = RepoUtil.getWorkspace(wsSelector.getItemSelector(), true, true, this.fRepo, this.fConfig);
                    } catch (TeamRepositoryException e) {
                        throw StatusHelper.wrap(Messages.RPPCliCommand_WORKSPACE_NOT_FOUND,
                            e, this.fIndentStdErr);
                    }
                }
                if (this.fWorkspace == null) {
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_PWS_NOT_FOUND + wsSelector.getItemSelector());
                    return -1;
                }
                // A missing sandbox is not an error: fReShareAll makes doRun skip reading the
                // shared folders and share every matching local folder.
                updateSandbox();
                if (this.fSandbox == null) {
                    this.fReShareAll = true;
                }
            } catch (FileSystemException fse) {
                throw StatusHelper.wrap(Messages.RPPCliCommand_WORKSPACE_NOT_FOUND, fse, this.fIndentStdErr);
            }

            // Workspace is a required option, so this branch is taken on every run that gets here;
            // it fills fWorkspaceConnection, fExistingComponentsInWorkspace and fStreamConnection.
            if (this.fWorkspaceName != null) {
                try {
                    // Matches repository workspaces by exact name only; zero or several matches
                    // are reported through the selector exceptions caught below.
                    this.fWorkspaceConnection = findNamedWorkspaceConnection(this.fWorkspaceName, this.fRepo, this.fConfig);
                    this.fExistingComponentsInWorkspace = this.fRepo.itemManager()
                        .fetchPartialItems(this.fWorkspaceConnection.getComponents(), 1,
                            Collections.singletonList(IComponent.NAME_PROPERTY), new NullProgressMonitor());

                    // Same stream search as the creation path: kind 1, owner name containing the
                    // project area name, exact stream name; the first handle wins.
                    IWorkspaceSearchCriteria wsSearchCriteria = WorkspaceSearchCriteria.FACTORY.newInstance();
                    wsSearchCriteria.setKind(1);
                    wsSearchCriteria.setPartialOwnerNameIgnoreCase(this.fProjectArea.getName());
                    wsSearchCriteria.setExactName(streamName);
                    IProgressMonitor progressMonitor = new NullProgressMonitor();
                    IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(this.fRepo);
                    List<IWorkspaceHandle> workspaceHandles = workspaceManager.findWorkspaces(wsSearchCriteria, Integer.MAX_VALUE, progressMonitor);

                    // No matching stream stops the run with -1, since deliver() needs
                    // fStreamConnection.
                    if (workspaceHandles.size() == 0) {
                        this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_STREAM_NOT_FOUND + streamName);
                        return -1;
                    }
                    this.fStreamConnection = workspaceManager.getWorkspaceConnection(workspaceHandles.get(0), progressMonitor);
                } catch (RepoUtil.UnmatchedSelectorException ex) {
                    SubcommandUtil.displaySelectorException(ex, this.fConfig);
                    throw StatusHelper.ambiguousSelector(NLS.bind(Messages.RPPCliCommand_WORKSPACE_NOT_FOUND, this.fWorkspaceName));
                } catch (RepoUtil.AmbiguousSelectorException ex) {
                    SubcommandUtil.displaySelectorException(ex, this.fConfig);
                    throw StatusHelper.ambiguousSelector(Messages.RPPCliCommand_MULTIPLE_WORKSPACES_FOUND);
                } catch (TeamRepositoryException ex) {
                    throw new CLIClientException(ex);
                }
            }

            // Every earlier early return skips doRun entirely, so nothing is shared, checked in or
            // delivered.
            return doRun();

        } catch (FileSystemException e) {
            throw new CLIClientException(e);
        }
    }

    /**
     * Looks up the workspace by exact name and opens a connection to it; a failing connection is
     * reported against the repository URI.
     */
    private static IWorkspaceConnection findNamedWorkspaceConnection(String nameOrUUID, ITeamRepository repo, IScmClientConfiguration config)
        throws FileSystemException, RepoUtil.UnmatchedSelectorException, RepoUtil.AmbiguousSelectorException {
        IWorkspaceHandle wsHandle = findNamedWorkspace(nameOrUUID, repo, config);
        IWorkspaceManager manager = SCMPlatform.getWorkspaceManager(repo);
        try {
            return manager.getWorkspaceConnection(wsHandle, null);
        } catch (TeamRepositoryException e) {
            throw StatusHelper
                .wrap(NLS.bind(Messages.RepoUtil_11, nameOrUUID), e, new IndentingPrintStream(config.getContext().stderr()),
                    repo.getRepositoryURI());
        }
    }

    /**
     * Searches repository workspaces only, by exact name, fetches them completely and keeps the
     * non-null IWorkspace results; zero results raise UnmatchedSelectorException and two or more
     * raise AmbiguousSelectorException, so a return means exactly one match.
     */
    private static IWorkspace findNamedWorkspace(String selector, ITeamRepository repo, IScmClientConfiguration config)
        throws FileSystemException, RepoUtil.UnmatchedSelectorException, RepoUtil.AmbiguousSelectorException {
        List<IWorkspaceHandle> workspaceHandles = new ArrayList<IWorkspaceHandle>();

        IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName(selector);
        // kind 2: repository workspace
        criteria.setKind(2);
        try {
            List<IWorkspaceHandle> foundWorkspaceHandles = SCMPlatform.getWorkspaceManager(repo)
                .findWorkspaces(criteria, Integer.MAX_VALUE, null);
            workspaceHandles.addAll(foundWorkspaceHandles);
        } catch (TeamRepositoryException e) {
            throw StatusHelper.wrap(Messages.RepoUtil_9, e, new IndentingPrintStream(config.getContext().stderr()),
                repo.getRepositoryURI());
        }

        List<IWorkspace> workspaces = new ArrayList<IWorkspace>();
        // The fetch is skipped when the search found nothing, which leads straight to the
        // unmatched case.
        if (workspaceHandles.size() > 0) {
            try {
                List<IItem> fetchedWorkspaces = repo.itemManager().fetchCompleteItems(workspaceHandles, IItemManager.DEFAULT, null);
                for (IItem item : fetchedWorkspaces) {
                    if ((item != null) && (item instanceof IWorkspace)) {
                        IWorkspace workspace = (IWorkspace) item;
                        workspaces.add(workspace);
                    }
                }
            } catch (TeamRepositoryException e) {
                throw StatusHelper.wrap(Messages.RepoUtil_10, e, new IndentingPrintStream(config.getContext().stderr()),
                    repo.getRepositoryURI());
            }
        }

        if (workspaces.size() == 0)
            throw new RepoUtil.UnmatchedSelectorException(RepoUtil.ItemType.WORKSPACE, selector, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
        else if (workspaces.size() > 1)
            throw new RepoUtil.AmbiguousSelectorException(RepoUtil.ItemType.WORKSPACE, selector, workspaces, workspaces, repo);

        return workspaces.get(0);
    }

    /**
     * Runs every stage even after a failure; any failed stage sets the result to -1, which is
     * returned at the end. The only early exit is a sandbox path that cannot be listed.
     */
    protected int doRun() throws CLIClientException {
        int result = 0;
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_UPLOAD_START);

        // Names of components already in the workspace, used to avoid creating a component again.
        Set<String> existingComponents = new HashSet<String>();
        if (this.fExistingComponentsInWorkspace != null) {
            for (IComponent component : this.fExistingComponentsInWorkspace) {
                existingComponents.add(component.getName());
            }
        }
        Set<String> newComponents = new HashSet<String>();

        Set<String> sharedFolders = new HashSet<String>();
        Set<String> localFolders = new HashSet<String>();
        Set<String> foldersToShare = new HashSet<String>();

        // Collects names of folders directly under the root of each workspace component; a local
        // folder with one of these names counts as already shared. Null entries from the fetch are
        // skipped.
        if (!this.fReShareAll) {
            try {
                List<IComponentHandle> componentHandles = this.fWorkspaceConnection.getComponents();
                for (IComponentHandle compHandle : componentHandles) {
                    IConfiguration compConfig = this.fWorkspaceConnection.configuration(compHandle);
                    Map<String, IVersionableHandle> handles = compConfig.childEntriesForRoot(null);
                    List<IVersionable> items = compConfig.fetchCompleteItems(new ArrayList<IVersionableHandle>(handles.values()), null);
                    for (IVersionable v : items) {
                        if (v != null) {
                            if (v instanceof IFolder) {
                                sharedFolders.add(v.getName());
                            }
                        }
                    }
                }
            } catch (TeamRepositoryException tre) {
                throw new CLIClientException(tre);
            }
        }
        File directory = new File(this.fSandBoxPath);
        // listFiles returns null when the path is not a directory or cannot be read, and then the
        // run ends with -1 before any component is created.
        File[] fList = directory.listFiles();
        // Cas oz le dossier n'existe pas
        if (fList == null) {
            return -1;
        }
        // Keeps directories that are not hidden and start with the location prefix: with prefix
        // LOC1, folders LOC1, LOC1.COB and LOC1X are kept and OTHER is dropped; plain files are
        // ignored.
        for (File file : fList) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) {
                    if (file.getName().startsWith(this.fLocationName)) {
                        localFolders.add(file.getName());
                    }
                }
            }
        }

        // Each unshared folder is queued for sharing, and its component is queued for creation if
        // the workspace lacks it; since newComponents is a set, LOC1 and LOC1.COB without the
        // separate option create component LOC1 only once.
        for (String folder : localFolders) {
            boolean foundMatchingEntry = sharedFolders.contains(folder);
            if (!foundMatchingEntry) {
                foldersToShare.add(folder);
                String componentName = folder;
                if (!this.fIsSepareCobolComp) {
                    // Remove extension COB
                    componentName = folder.replace(COB_EXTENSION, "");
                }
                if (!existingComponents.contains(componentName)) {
                    newComponents.add(componentName);
                }
            }
        }

        // Creation failures are recorded but do not stop the loop, so remaining components are
        // still tried.
        for (String component : newComponents) {
            try {
                boolean created = createComponent(component);
                if (!created) {
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_COMP_CREATION + component);
                    result = -1;
                }
            } catch (PropertyConstraintException e) {
                // Composant existe déjà, on tente de l'ajouter dans le Workspace.
                try {
                    // getComponentMap builds its name-to-handle map once per instance and reuses
                    // it for later names.
                    IComponentHandle componentHandle = getComponentMap(this.fRepo, new NullProgressMonitor()).get(component);
                    if (componentHandle != null) {
                        this.fWorkspaceConnection.addComponent(componentHandle, true, new NullProgressMonitor());
                    }
                } catch (Exception e1) {
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_COMP_CREATION + component, e1);
                    result = -1;

                }
            } catch (Exception e) {
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_COMP_CREATION + component, e);
                result = -1;
            }
        }

        // Each queued folder is shared into its component; a failure marks the result and moves on
        // to the next folder.
        for (String folder : foldersToShare) {
            try {
                boolean shared = share(this.fSandBoxPath, folder,
                    this.fIsSepareCobolComp ? folder : folder.replace(COB_EXTENSION, ""));
                if (shared) {
                } else {
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_SHARE_ERROR + " " + folder);
                    result = -1;
                }
            } catch (Exception e) {
                result = -1;
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_SHARE_ERROR + " " + folder, e);
            }
            try {
                // Looked up again after each share so a sandbox created by sharing becomes
                // available for checkin; once fSandbox is set the call does nothing, and lookup
                // errors are ignored.
                updateSandbox();
            } catch (FileSystemException e) {
            }
        }

        // With a status file, RPPShowStatusCommand.checkStatus is given empty sets and
        // foldersToCheking is read afterwards as the list of folders to check in.
        if (this.fStatusFile != null) {
            Set<String> foldersToCheking = new HashSet<String>();
            Set<String> foldersToDeliver = new HashSet<String>();
            RPPShowStatusCommand.checkStatus(foldersToCheking, foldersToDeliver, this.fStatusFile, false, this.fStdErr);

            // One change set per component name: with folders LOC1 and LOC1.COB mapped to LOC1,
            // the change set is created on the first folder and both folders are then checked in.
            Set<String> createdChangeset = new HashSet<String>();
            for (String folder : foldersToCheking) {
                String componentName = folder;
                if (!this.fIsSepareCobolComp) {
                    // Remove extension COB
                    componentName = folder.replace(COB_EXTENSION, "");
                }
                if (!createdChangeset.contains(componentName)) {
                    createdChangeset.add(componentName);
                    try {
                        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_CS_CREATION + " " + componentName);
                        String csUUID = createChangeSet(componentName);
                        if (csUUID != null) {
                            this.fCsUUIDs.add(csUUID);
                        }
                    } catch (Exception e) {
                        result = -1;
                        this.fStdErr.println(Messages.RPPUploadSandoxCommand_CS_CREATION_ERROR + " " + componentName, e);
                        // A failed change set creation skips the checkin of that folder.
                        continue;
                    }
                }

                try {
                    checkin(folder);
                } catch (Exception e) {
                    result = -1;
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_CHEKIN_FOLDER_ERROR + " " + folder, e);
                }
            }
        }

        // Without a status file, every component of the workspace is checked in.
        if (this.fStatusFile == null) {
            try {
                checkin();
            } catch (Exception e) {
                result = -1;
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_CHECKIN_ALL_ERROR, e);
            }
        }

        // Linking happens only for a positive work item number and only after checkin, so change
        // sets committed during checkin are included.
        if (this.fWorkItemNumber > 0) {
            try {
                if (!linkChangeSetsToWorkItem()) {
                    result = -1;
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR);
                }
            } catch (TeamRepositoryException e) {
                result = -1;
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR, e);
            }
        }

        // Delivery is attempted even when earlier stages failed.
        try {
            if (!deliver()) {
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_DELIVER);
                result = -1;
            }
        } catch (Exception e) {
            this.fStdErr.println(Messages.RPPUploadSandoxCommand_ERROR_DELIVER, e);
            result = -1;
        }

        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_UPLOAD_END);

        return result;
    }

    /**
     * Finds the work item by id, links each recorded change set and, under the affinity strategy,
     * each change set used by the resolver, then compares the number of links tried with the
     * workspace's active change sets. It returns false if the work item is missing or any link or
     * attachment step fails; a count mismatch is only reported.
     */
    private boolean linkChangeSetsToWorkItem() throws TeamRepositoryException {
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_LINK_WI_CHANGESET_START);
        int nbCsFound = 0;
        boolean result = true;
        IProgressMonitor progressMonitor = new NullProgressMonitor();
        IWorkItemClient workItemClient = (IWorkItemClient) this.fRepo.getClientLibrary(IWorkItemClient.class);
        IFileSystemWorkItemManager fileSystemWorkItemManager = (IFileSystemWorkItemManager) this.fRepo
            .getClientLibrary(IFileSystemWorkItemManager.class);

        IWorkItem workItem = workItemClient.findWorkItemById(this.fWorkItemNumber, IWorkItem.FULL_PROFILE, progressMonitor);
        if (workItem == null) {
            this.fStdErr.println(Messages.RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR + " -> Cannot find work item : " + this.fWorkItemNumber);
            return false;
        }
        for (String csUUID : this.fCsUUIDs) {

            try {
                // Counted before the attempt, so a failed link still counts in the comparison
                // below.
                nbCsFound++;
                // Each recorded id is turned into a change set handle and fetched completely; the
                // fetched item's handle is what gets linked.
                IItemHandle handle = IChangeSet.ITEM_TYPE.createItemHandle(UUID.valueOf(csUUID), null);
                IItem item = this.fRepo.itemManager().fetchCompleteItem(handle, IItemManager.DEFAULT, null);
                IChangeSetHandle changeSetHandle = (IChangeSetHandle) item.getItemHandle();
                fileSystemWorkItemManager.createLink(this.fWorkspace, changeSetHandle, new IWorkItemHandle[]{(IWorkItemHandle) workItem.getItemHandle()}, progressMonitor);

            } catch (Exception e) {
                result = false;
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR, e);
            }

        }

        if (!this.fIsGlobalStrategy) {
            for (IChangeSetHandle changeSetHandle : this.fChangeSet2LocalChanges.keySet()) {
                try {
                    nbCsFound++;
                    fileSystemWorkItemManager.createLink(this.fWorkspace, changeSetHandle, new IWorkItemHandle[]{(IWorkItemHandle) workItem.getItemHandle()}, progressMonitor);

                } catch (Exception e) {
                    result = false;
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR, e);
                }
            }
        }
        // Example: 3 links tried against 4 active change sets prints 3/4; the result is not
        // changed by it.
        List<IChangeSetHandle> changeSetHandles = this.fWorkspaceConnection.activeChangeSets();
        if (changeSetHandles.size() != nbCsFound) {
            this.fStdErr.println(
                Messages.RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR + " -> check for changes number differ : " + nbCsFound + "/"
                    + changeSetHandles.size());
        }

        try {
            // The logs are attached only when the .metadata/.zcompmap.out.log file is absent from
            // the sandbox.
            if (!(new File(this.fSandBoxPath + "/.metadata/.zcompmap.out.log")).exists()) {
                // Si le fichier de mappage n'existe pas, on tente de rattacher les logs au Work Item
                if (!linkAttachmentsToWorkItem(workItem)) {
                    result = false;
                }
            }
        } catch (Exception ex) {
            result = false;
            this.fStdErr.println(Messages.RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR, ex);
        }
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_LINK_WI_CHANGESET_END);
        return result;
    }

    /**
     * Zips whichever of the three .metadata log files exist into a timestamped archive in the same
     * folder and uploads it as an attachment; if none exist nothing is uploaded and true is
     * returned.
     */
    private boolean linkAttachmentsToWorkItem(IWorkItem workItem) throws TeamRepositoryException, IOException {

        List<String> filesToZip = new ArrayList<String>();
        String baseDir = this.fSandBoxPath + "/.metadata/";

        filesToZip.add(baseDir + ".pacmigration.log");
        filesToZip.add(baseDir + ".pacdispatchmacro.log");
        filesToZip.add(baseDir + "imported_data_" + this.fLocationName + ".xml");

        // Files are copied through this 8192-byte buffer, one entry per existing file.
        byte[] data = new byte[8192];

        String zipFileName = baseDir + "RPP_LOGS_" + System.currentTimeMillis() + ".zip";
        FileOutputStream fout = new FileOutputStream(zipFileName);
        ZipOutputStream zout = new ZipOutputStream(fout);
        boolean anyLogZipped = false;

        for (String fileName : filesToZip) {

            File file = new File(fileName);
            if (!file.exists()) {
                continue;
            }
            anyLogZipped = true;
            // The entry name is the full path string built above, not just the file name.
            ZipEntry ze = new ZipEntry(fileName);
            zout.putNextEntry(ze);

            FileInputStream fileInputStream = new FileInputStream(fileName);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 8192);

            int size = -1;
            while ((size = bufferedInputStream.read(data, 0, 8192)) != -1) {
                zout.write(data, 0, size);
            }
            bufferedInputStream.close();
            zout.closeEntry();

        }
        zout.close();
        if (anyLogZipped) {
            File file = new File(zipFileName);
            // Uploads the archive with a generic content type; the operation's own result becomes
            // the return value.
            RPPWorkItemUploadAttachmentOperation operation = new RPPWorkItemUploadAttachmentOperation(file.getAbsolutePath(), "application/unknown",
                "us-ascii", file.getName(), this.fStdErr);
            operation.run(workItem, null);
            return operation.getResult();
        }
        return true;
    }

    /**
     * Builds a DefaultRPPzDSLangDefWriter on the given stream with the three flags applied.
     */
    protected IRPPzDSLangDefWriter getWriter(PrintStream out, boolean verbose, boolean quiet, boolean isError) {
        DefaultRPPzDSLangDefWriter writer = new DefaultRPPzDSLangDefWriter(out);
        writer.setVerbose(verbose);
        writer.setQuiet(quiet);
        writer.setErrorWrite(isError);
        return writer;
    }

    /**
     * Adds a new component by name to the workspace through the daemon, then gives its ownership
     * to the project area. It returns false when the response reports no added components or more
     * than one, leaving ownership untouched in that case.
     */
    private boolean createComponent(String name) throws TeamRepositoryException {
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_COMP_CREATION + name);

        ParmsPutWorkspace parms = new ParmsPutWorkspace();
        parms.workspace = new ParmsWorkspace();
        parms.workspace.repositoryUrl = this.fRepo.getRepositoryURI();
        parms.workspace.workspaceItemId = this.fWorkspace.getItemId().getUuidValue();
        parms.configurationChanges = new ParmsConfigurationChanges();
        parms.configurationChanges.components = new ParmsComponentChange[]{new ParmsComponentChange()};
        parms.configurationChanges.components[0].cmd = "addComponent";
        parms.configurationChanges.components[0].name = name;
        PutWorkspaceResultDTO result = this.fClient.postPutWorkspace(parms, null);

        if (!result.isSetComponentsAdded()) {
            return false;
        }
        List<ConfigurationDescriptorDTO> componentsAdded = (List<ConfigurationDescriptorDTO>) result.getComponentsAdded();
        if (componentsAdded.size() != 1) {
            return false;
        }
        ParmsPutComponent parmsComponent = new ParmsPutComponent();

        // The item id of the only added component is the one reassigned to the project area.
        parmsComponent.componentItemId = componentsAdded.get(0).getComponentItemId();
        parmsComponent.newOwnerItemType = this.fProjectArea.getItemType().getName();
        parmsComponent.newOwnerItemId = this.fProjectArea.getItemId().getUuidValue();
        parmsComponent.repositoryUrl = this.fRepo.getRepositoryURI();
        this.fClient.postPutComponent(parmsComponent, null);
        return true;
    }

    /**
     * Shares sandBox/folder into componentName and returns false when no request can be built or
     * the server reports overlapping shares. On success it records the committed change set id
     * when exactly one was committed, and deregisters the sandbox path.
     */
    private boolean share(String sandBox, String folder, String componentName) throws TeamRepositoryException {
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_SHARE_FOLDER + folder + Messages.RPPUploadSandoxCommand_INTO_COMPONENT + " "
            + componentName);
        ParmsShare parmsShare = new ParmsShare();
        ParmsWorkspace ws = new ParmsWorkspace(this.fRepo.getRepositoryURI(), this.fWorkspace.getItemId().getUuidValue());
        try {
            // The folder path is joined with the platform's separator.
            parmsShare.shareRequests = generateShareRequests(sandBox + File.separator + folder, componentName, ws);
            if (parmsShare.shareRequests == null) {
                return false;
            }
        } catch (FileSystemException e) {
            throw e;
        }
        // Existing content is overwritten, backups are kept when the sandbox update hits a
        // conflict, and deleted content is passed over.
        parmsShare.overwrite = true;
        parmsShare.sandboxUpdateDilemmaHandler = new ParmsSandboxUpdateDilemmaHandler();

        parmsShare.sandboxUpdateDilemmaHandler.backupDilemmaHandler = new ParmsBackupDilemmaHandler();
        parmsShare.sandboxUpdateDilemmaHandler.backupDilemmaHandler.backupEnabled = true;
        parmsShare.sandboxUpdateDilemmaHandler.deletedContentDilemmaHandler = new ParmsDeletedContentDilemmaHandler();
        parmsShare.sandboxUpdateDilemmaHandler.deletedContentDilemmaHandler.deletedContentDirection = "continue";
        // Under the affinity strategy the share does not check in new children, so those changes
        // stay pending and are grouped by the resolver in checkin().
        if (!this.fIsGlobalStrategy) {
            parmsShare.checkInNewShareChildren = false;
        }
        ShareResultDTO shareResult = this.fClient.postShare(parmsShare, null);
        if (shareResult != null) {
            // An overlap makes the share fail; for each overlap only the first overlapping share
            // path is printed, and the sandbox is not deregistered.
            if (shareResult.getShareOverlaps().size() > 0) {
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_SHARE_ERROR_OVERLAPING);
                Iterator<?> shareOverlapIterator = shareResult.getShareOverlaps().iterator();
                while (shareOverlapIterator.hasNext()) {
                    ShareOverlapDTO shareOverlap = (ShareOverlapDTO) shareOverlapIterator.next();
                    Iterator<?> overlapIterator = shareOverlap.getOverlappingShares().iterator();
                    ShareDTO shareDTO = (ShareDTO) overlapIterator.next();
                    List<String> pathSegments = shareDTO.getPath().getSegments();
                    String path = StringUtil.createPathString(pathSegments.toArray(new String[pathSegments.size()]));
                    this.fStdErr.println(" " + path);
                    overlapIterator.hasNext();

                }
                return false;
            } else {
                List<?> committedChangeSets = shareResult.getChangeSetsCommitted();
                if (committedChangeSets != null) {
                    // Only a single committed change set is recorded; with none or several,
                    // nothing is added to fCsUUIDs here.
                    if (committedChangeSets.size() == 1) {
                        String csUUID = committedChangeSets.get(0).toString();
                        this.fCsUUIDs.add(csUUID);
                    }
                }
            }
        }
        this.fClient.postDeregisterSandbox(new ParmsSandboxes(new String[]{sandBox}), null);
        return true;
    }

    /**
     * Looks the sandbox up only while fSandbox is null, so the first sandbox found is kept for the
     * rest of the run; a path with no sandbox leaves it null.
     */
    private void updateSandbox() throws FileSystemException {
        if (this.fSandbox == null) {
            ILocation source = SubcommandUtil.makeAbsolutePath(this.fConfig, this.fSandBoxPath);
            this.fSandbox = SubcommandUtil.findSandboxContaining(source);
        }
    }

    /**
     * Builds share requests for one folder: the sandbox root is the nearest ancestor CFA root, or
     * the folder's parent when none is found, and the item shared is the folder path relative to
     * that root. For /s/LOC1 with no ancestor root, the request has sandbox path /s and item LOC1.
     */
    private ParmsShareRequest[] generateShareRequests(String folder, String componentName, ParmsWorkspace ws) throws FileSystemException {
        List<ParmsShareRequest> shareRequests = new ArrayList<ParmsShareRequest>();
        Map<String, List<String>> sandboxToShares = new HashMap<String, List<String>>();
        ILocation root = SubcommandUtil.makeAbsolutePath(this.fConfig, folder);
        ILocation rootParent = root.getParent();
        File sandboxFile = null;
        // A folder with no parent skips the ancestor search and uses the empty parent as root.
        if (!rootParent.isEmpty()) {
            sandboxFile = SubcommandUtil.findAncestorCFARoot(root.toOSString());
        }
        ILocation sandboxRoot;
        if (sandboxFile == null) {
            sandboxRoot = rootParent;
        } else {
            sandboxRoot = new PathLocation(sandboxFile.getAbsolutePath());
        }

        // Only one folder is passed per call, so the map ends with a single entry and a single
        // request.
        List<String> shares = sandboxToShares.get(sandboxRoot.toOSString());
        if (shares == null) {
            shares = new ArrayList<String>();
            sandboxToShares.put(sandboxRoot.toOSString(), shares);
        }
        shares.add(root.getLocationRelativeTo(sandboxRoot).toString());

        // The target component must already be in the workspace; if not, a message is printed and
        // null tells share() to fail.
        WorkspaceComponentDTO component = getWorkspaceComponentDTO(ws, componentName);
        if (component == null) {
            this.fStdErr.println(NLS.bind(Messages.RPPUploadSandoxCommand_SHARE_FOLDER_ACCEPT_COMPONENT, this.fWorkspace.getName(), componentName));
            return null;
        }

        for (Map.Entry<String, List<String>> entry : sandboxToShares.entrySet()) {
            ParmsShareRequest shareRequest = new ParmsShareRequest();
            shareRequest.workspace = ws;
            shareRequest.componentItemId = component.getItemId();
            // Shared folders are placed directly under the component's root folder.
            shareRequest.parentFolderItemId = component.getRootFolder();
            shareRequest.sandboxPath = entry.getKey();
            shareRequest.itemsToShare = entry.getValue().toArray(new String[entry.getValue().size()]);
            shareRequests.add(shareRequest);
        }

        return shareRequests.toArray(new ParmsShareRequest[shareRequests.size()]);
    }

    /**
     * Returns the first workspace component whose name equals componentName exactly, or null;
     * workspace details are fetched again on every call.
     */
    private WorkspaceComponentDTO getWorkspaceComponentDTO(ParmsWorkspace ws, String componentName) throws FileSystemException {
        WorkspaceComponentDTO component = null;
        WorkspaceDetailsDTO wsDetails = RepoUtil.getWorkspaceDetails(Collections.singletonList(ws), fClient, fConfig).get(0);
        for (Object object : wsDetails.getComponents()) {
            WorkspaceComponentDTO comp = (WorkspaceComponentDTO) object;
            if (componentName.equals(comp.getName())) {
                component = comp;
                break;
            }
        }
        return component;
    }

    /**
     * Creates a change set in the named workspace component with the command's comment, marked
     * current, and returns its item id.
     */
    private String createChangeSet(String componentName) throws TeamRepositoryException {
        ParmsWorkspace ws = new ParmsWorkspace(this.fRepo.getRepositoryURI(), this.fWorkspace.getItemId().getUuidValue());
        WorkspaceComponentDTO component = getWorkspaceComponentDTO(ws, componentName);

        ParmsCreateChangeSet parms = new ParmsCreateChangeSet();
        parms.workspace = ws;
        parms.componentItemId = component.getItemId();
        parms.comment = this.fCsComment;
        parms.current = true;

        CreateResultDTO result = this.fClient.postCreateChangeSet(parms, null);
        return result.getChangeSetItemId();
    }

    /**
     * Checks in every pending change of the component that the folder maps to, not only the
     * changes under that folder. A component missing from the workspace is reported and the method
     * returns without an exception; checkin failures are wrapped and thrown after the operation
     * ends.
     */
    private void checkin(String folder) throws TeamRepositoryException {
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_CHECKIN_FOLDER + folder);
        String component = folder;
        if (!this.fIsSepareCobolComp) {
            // Remove extension COB
            component = folder.replace(COB_EXTENSION, "");
        }
        CLIFileSystemClientException checkinEx = null;
        ILocalChangeManager lcm = FileSystemCore.getSharingManager().getLocalChangeManager();
        IContextHandle wsHandle = this.fWorkspaceConnection.getContextHandle();

        ICheckinOperation checkinOperation = IOperationFactory.instance
            .getCheckinOperation(null, new IRepositoryResolver() {
                @Override
                public ITeamRepository getRepoFor(String uri, UUID id) {
                    return RPPUploadSandoxCommand.this.fRepo;
                }
            });

        List<IComponentHandle> componentHandles = this.fWorkspaceConnection.getComponents();
        IProgressMonitor progressMonitor = new NullProgressMonitor();
        IComponentHandle compHandle = null;
        // Each component is fetched completely until one with the wanted name is found, so the
        // cost grows with the number of workspace components.
        for (IComponentHandle componentHandle : componentHandles) {
            IComponent comp = (IComponent) this.fRepo.itemManager().fetchCompleteItem(componentHandle, IItemManager.DEFAULT, progressMonitor);
            if (component.equals(comp.getName())) {
                compHandle = componentHandle;
                break;
            }
        }
        if (compHandle == null) {
            this.fStdErr.println(Messages.RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT_NOT_FOUND + component);
            return;
        }

        // Pending changes are synced before being read so the list reflects the current sandbox
        // state; an empty list ends the method with nothing checked in.
        lcm.syncPendingChanges(wsHandle, compHandle, this.fSandbox, null);
        ILocalChange[] localChanges = lcm.getPendingChanges(wsHandle, compHandle, this.fSandbox);
        if (localChanges.length == 0) {
            return;
        }
        checkinOperation.requestCheckin(localChanges, null, "", null);
        try {
            checkinOperation.run(null);
        } catch (TeamRepositoryException ex) {
            checkinEx = StatusHelper.wrap(Messages.RPPCliCommand_SHARING_ERROR, ex, this.fIndentStdErr);
        } catch (Throwable t) {
            checkinEx = StatusHelper.failure(Messages.RPPCliCommand_SHARING_ERROR, t);
        }

        if (checkinEx != null) {
            throw checkinEx;
        }
    }

    /**
     * Checks in pending changes of every workspace component, doing nothing when no sandbox was
     * found. Checkin failures for a component are printed and the loop continues; only fetch and
     * sync failures leave the method as exceptions.
     */
    private void checkin() throws TeamRepositoryException {

        if (this.fSandbox == null) {
            return;
        }

        Set<String> createdChangeset = new HashSet<String>();
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_CHECKIN_ALL_START);
        CLIFileSystemClientException checkinEx = null;

        ILocalChangeManager lcm = FileSystemCore.getSharingManager().getLocalChangeManager();

        // A full traversal with recompute of known changes runs first unless the no-refresh option
        // was given.
        if (this.fIsRefreshSandbox) {
            this.fSdtOut.write(Messages.RPPUploadSandoxCommand_REFRESH_ALL_START);
            lcm.refreshChanges(new ISandbox[]{this.fSandbox},
                ILocalChangeManager.RefreshType.TRAVERSE_ALL_WITH_RECOMPUTE_OF_KNOWN, null);
            this.fSdtOut.write(Messages.RPPUploadSandoxCommand_REFRESH_ALL_END);
        }

        IContextHandle wsHandle = this.fWorkspaceConnection.getContextHandle();
        List<IComponentHandle> componentHandles = this.fWorkspaceConnection.getComponents();
        IProgressMonitor progressMonitor = new NullProgressMonitor();
        for (IComponentHandle componentHandle : componentHandles) {
            IComponent comp = (IComponent) this.fRepo.itemManager().fetchCompleteItem(componentHandle, IItemManager.DEFAULT, progressMonitor);
            String componentName = comp.getName();

            lcm.syncPendingChanges(wsHandle, componentHandle, this.fSandbox, null);
            ILocalChange[] localChanges = lcm.getPendingChanges(wsHandle, componentHandle, this.fSandbox);
            if (localChanges.length == 0) {
                continue;
            }
            if (this.fVerbose) {
                for (ILocalChange localChange : localChanges) {
                    this.fSdtOut.write(localChange.toString());
                }
            }

            if (!this.fIsGlobalStrategy) {
                // Do not group all local changes in one change set.
                this.fSdtOut.write(Messages.RPPUploadSandoxCommand_CS_BY_AFFINITY_CREATE + " " + componentName);
                // Each change goes to the change set the resolver picks; changes for which it
                // returns no handle are left out of this checkin.
                for (ILocalChange localChange : localChanges) {
                    IChangeSetResolver.ChangeSetHolder changeSetHolder = this.fChangeSetResolver.getChangeSetForCheckinOperation(this.fWorkspaceConnection,
                        localChange, progressMonitor);
                    IChangeSetHandle csh = changeSetHolder.handle;
                    if (csh != null) {
                        LocalChangesHolder lch = this.fChangeSet2LocalChanges.get(csh);
                        if (lch == null) {
                            lch = new LocalChangesHolder();
                            lch.localChanges = new ArrayList<ILocalChange>();
                            this.fChangeSet2LocalChanges.put(csh, lch);
                        }
                        lch.localChanges.add(localChange);
                        // Once any change in a group asks to run alone, the whole group is marked
                        // to run alone.
                        lch.toBeRunAlone = lch.toBeRunAlone || changeSetHolder.toBeRunAlone;
                    }
                }

                IRepositoryResolver repositoryResolver = new IRepositoryResolver() {
                    @Override
                    public ITeamRepository getRepoFor(String uri, UUID id) throws TeamRepositoryException {
                        return RPPUploadSandoxCommand.this.fRepo;
                    }
                };
                try {
                    // The map is shared by all components, but lists are cleared as they are
                    // requested, so groups from earlier components are skipped on later calls.
                    createCheckinRequests(progressMonitor, this.fChangeSet2LocalChanges, repositoryResolver);
                } catch (TeamRepositoryException ex) {
                    checkinEx = StatusHelper.wrap(Messages.RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT, ex, this.fIndentStdErr);
                } catch (Throwable t) {
                    checkinEx = StatusHelper.failure(Messages.RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT, t);
                }

                if (checkinEx != null) {
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT + componentName, checkinEx);
                    checkinEx = null;
                }
                continue;
            }

            // Global strategy: one change set is created per component name, and a creation
            // failure skips that component's checkin.
            if (!createdChangeset.contains(componentName)) {
                createdChangeset.add(componentName);
                try {
                    this.fSdtOut.write(Messages.RPPUploadSandoxCommand_CS_CREATE + componentName);
                    String csUUID = createChangeSet(componentName);
                    if (csUUID != null) {
                        this.fCsUUIDs.add(csUUID);
                    }
                } catch (TeamRepositoryException tre) {
                    this.fStdErr.println(Messages.RPPUploadSandoxCommand_CS_CREATE_FAILED + componentName, tre);
                    continue;
                }
            }
            this.fSdtOut.write(Messages.RPPUploadSandoxCommand_CHECKIN_COMPONENT + componentName);
            ICheckinOperation checkinOperation = IOperationFactory.instance
                .getCheckinOperation(null, new IRepositoryResolver() {
                    @Override
                    public ITeamRepository getRepoFor(String uri, UUID id) {
                        return RPPUploadSandoxCommand.this.fRepo;
                    }
                });

            // All of the component's pending changes go in one request with an empty comment.
            checkinOperation.requestCheckin(localChanges, null, "", null);
            try {
                checkinOperation.run(null);
            } catch (TeamRepositoryException ex) {
                checkinEx = StatusHelper.wrap(Messages.RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT, ex, this.fIndentStdErr);
            } catch (Throwable t) {
                checkinEx = StatusHelper.failure(Messages.RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT, t);
            }

            if (checkinEx != null) {
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT + componentName, checkinEx);
                checkinEx = null;
            }
        }

        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_CHECKIN_ALL_END);
    }

    /**
     * For each workspace component, makes sure the stream has it, then delivers the outgoing
     * change sets when the component has active change sets. A failing component sets the result
     * to false and the loop continues.
     */
    private boolean deliver() throws TeamRepositoryException {
        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_DELIVER_START);
        boolean result = true;

        List<IComponentHandle> componentHandles = this.fWorkspaceConnection.getComponents();

        IProgressMonitor progressMonitor = new NullProgressMonitor();
        for (IComponentHandle componentHandle : componentHandles) {

            try {
                // Failures here are ignored, so a component already in the stream does not stop
                // its delivery.
                this.fStreamConnection.addComponent(componentHandle, true, progressMonitor);
            } catch (Exception e) {
                // Ignore
            }
            List<IChangeSetHandle> activeChangeSets = this.fWorkspaceConnection.activeChangeSets(componentHandle);
            if (activeChangeSets.size() == 0) {
                continue;
            }

            // The list passed to deliver holds only the active change set handles that are also
            // IChangeSet instances.
            List<IChangeSet> changeSetToDelivers = new ArrayList<IChangeSet>();
            for (IChangeSetHandle changeSetHandle : activeChangeSets) {
                if (changeSetHandle instanceof IChangeSet) {
                    changeSetToDelivers.add((IChangeSet) changeSetHandle);
                }
            }

            IComponent comp = (IComponent) this.fRepo.itemManager().fetchCompleteItem(componentHandle, IItemManager.DEFAULT, progressMonitor);
            try {
                // The full comparison with the stream runs again for each component; a component
                // with no outgoing change sets is skipped.
                IChangeHistorySyncReport sync = this.fWorkspaceConnection.compareTo(this.fStreamConnection, 0,
                    Collections.EMPTY_LIST, null);
                List<?> outgoingChangeSets = sync.outgoingChangeSets(componentHandle);
                if (outgoingChangeSets.size() == 0) {
                    continue;
                }
                this.fSdtOut.write(Messages.RPPUploadSandoxCommand_DELIVER_COMPONENT + comp.getName());
                this.fWorkspaceConnection.deliver(this.fStreamConnection, sync, this.fWorkspaceConnection.getBaselineSets(null),
                    changeSetToDelivers, null);
            } catch (TeamRepositoryException tre) {
                this.fStdErr.println(Messages.RPPUploadSandoxCommand_DELIVER_ERROR + comp.getName(), tre);
                result = false;
            }
        }

        this.fSdtOut.write(Messages.RPPUploadSandoxCommand_DELIVER_END);
        return result;
    }

    /**
     * Adds each group's changes to one shared checkin operation and runs it when a group is marked
     * to run alone, then runs whatever remains at the end. For groups A, B marked alone, then C,
     * the first run covers A and B and the final run covers C.
     */
    private void createCheckinRequests(IProgressMonitor monitor, HashMap<IChangeSetHandle, LocalChangesHolder> changeSet2LocalChanges,
        IRepositoryResolver repositoryResolver) throws FileSystemException, TeamRepositoryException {
        if (this.log != null) {
            this.log.info("Checkin start");
        }
        // An anonymous subclass with no overrides, so the base class's dilemma handling applies.
        CommitDilemmaHandler handler = new CommitDilemmaHandler() {
        };
        ICheckinOperation checkInOperation = null;
        for (Map.Entry<IChangeSetHandle, LocalChangesHolder> entry : changeSet2LocalChanges.entrySet()) {
            LocalChangesHolder localChangesHolder = entry.getValue();
            if ((this.log != null) && (this.log.isDebugEnabled())) {
                this.log.debug("changeSet contains ".concat(Integer.toString(localChangesHolder.localChanges.size())).concat(" localChanges for: "));
                for (ILocalChange localChange : localChangesHolder.localChanges) {
                    this.log.debug(localChange.getPath().toString());
                }
            }
            ILocalChange[] lcs = localChangesHolder.localChanges.toArray(new ILocalChange[localChangesHolder.localChanges.size()]);
            if (lcs.length == 0) {
                continue;
            }
            if (checkInOperation == null) {
                checkInOperation = IOperationFactory.instance.getCheckinOperation(handler,
                    repositoryResolver);
            }
            // The list is cleared before the request, using the array copy, so a later call with
            // the same map finds this group empty and skips it.
            localChangesHolder.localChanges.clear();
            checkInOperation.requestCheckin(lcs, entry.getKey(), "should not happen", monitor);
            if (localChangesHolder.toBeRunAlone) {
                if (this.log != null) {
                    this.log.info("Run a Checkin Operation");
                }
                checkInOperation.run(monitor);
                checkInOperation = null;
            }

        }
        if (checkInOperation != null) {
            if (this.log != null) {
                this.log.info("Run last Checkin Operation");
            }
            checkInOperation.run(monitor);
        }
        if (this.log != null) {
            this.log.info("Checkin end");
        }
    }

    /**
     * Searches workspaces of the given kind, by exact name when name is not null, and returns a
     * connection only when exactly one matches; none or several give null.
     */
    private IWorkspaceConnection findConnectionByName(ITeamRepository teamRepository, String name, int kind, IProgressMonitor monitor)
        throws TeamRepositoryException {
        IWorkspaceManager wm = SCMPlatform.getWorkspaceManager(teamRepository);

        IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(kind);
        if (name != null) {
            criteria.setExactName(name);
        }

        List<IWorkspaceHandle> workspaces = wm.findWorkspaces(criteria, Integer.MAX_VALUE, monitor);
        if ((workspaces != null) && !workspaces.isEmpty() && (workspaces.size() <= 1)) {
            return wm.getWorkspaceConnection(workspaces.get(0), monitor);
        }
        return null;
    }

    /**
     * Name-to-handle cache filled by getComponentMap and kept for the life of the instance.
     */
    private HashMap<String, IComponentHandle> componentMap = null;

    /**
     * Runs one component search per component name in the repository; when several components
     * share a name, the last handle returned is the one kept.
     */
    private HashMap<String, IComponentHandle> getComponentMap(ITeamRepository teamRepository, IProgressMonitor monitor)
        throws TeamRepositoryException {
        if (this.componentMap != null) {
            return this.componentMap;
        }
        IWorkspaceManager wm = SCMPlatform.getWorkspaceManager(teamRepository);

        this.componentMap = new HashMap<>();
        Set<String> components = wm.findAllComponentNames(monitor);
        for (String compName : components) {
            IComponentSearchCriteria criteria = IComponentSearchCriteria.FACTORY.newInstance();
            criteria.setExactName(compName);
            List<IComponentHandle> found = wm.findComponents(criteria, Integer.MAX_VALUE, monitor);
            for (IComponentHandle iComponentHandle : found) {
                this.componentMap.put(compName, iComponentHandle);
            }
        }

        return this.componentMap;
    }

}
