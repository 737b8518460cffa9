package com.ibm.teampdp.advisor.client;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.internal.CurrentFlows;
import com.ibm.team.scm.common.internal.Workspace;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.client.problem.PDPDesignFileOutgoingProblem;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Advisor that is executed for file system operations.
 */
public class PDPDesignFileOutgoingAdvisor extends AbstractFileAdvisor {

    /*
     * Constants
     */
    public static final String _DOT = "."; //$NON-NLS-1$
    /**
     * Separator for contributor paths of the form
     * "/project/root/package-folders/name.metatype.type". For example, project P, root folder src,
     * package a.b, name X, meta type m and type t give "/P/src/a/b/X.m.t".
     */
    private static final String _SLASH = "/"; //$NON-NLS-1$

    /**
     * Invoked by the Process Framework to let the advisor advise the operation.
     */
    public final void run(AdvisableOperation operation,
                          IProcessConfigurationElement advisorConfiguration,
                          IAdvisorInfoCollector collector,
                          IProgressMonitor monitor) throws TeamRepositoryException {

        // First ask parent
        super.run(operation, advisorConfiguration, collector, monitor);

        // This call will handle the correct operation and throw an Exception if anything bad happens
        try {
            // Every failure raised while checking, runtime exceptions included, reaches the
            // framework only as a TeamRepositoryException.
            checkDeliver(operation, advisorConfiguration, collector, monitor);
        }
        catch (Exception e) {
            // The original exception is kept as the cause.
            throw new TeamRepositoryException(e);
        }
    }

    /**
     * Called by the abstract super class to retrieve a local problem. The local problem is returned as
     * <code>IReportInfo</code> object or <code>null</code> if there is no problem. The information provided via the
     * <code>return</code> argument is used as problem object for the local problem.
     * <p>
     */
    protected final IReportInfo getProblem(IFile file, IAdvisorInfoCollector collector, IProgressMonitor monitor) {

        // Not used here
        return null;
    }

    /**
     * Called by super class to append custom attributes to the problem data element<br/>
     * This will be called after the appending of the default attributes.
     */
    protected final void appendToProblemData(Element dataElement, Object info, Document doc) {

        // Not used here
    }

    /**
     * Checks for outgoing or unresolved design files contributing to delivered generated files.
     * 
     * @param operation
     *            the operation
     * @param advisorConfiguration
     *            Advisor configuration
     * @param collector
     *            the collector (used for storing advises)
     * @param monitor
     *            the monitor (used for feedback)
     */
    @SuppressWarnings("unchecked")
    private void checkDeliver(AdvisableOperation operation,
                              IProcessConfigurationElement advisorConfiguration,
                              IAdvisorInfoCollector collector,
                              IProgressMonitor monitor) throws TeamRepositoryException {

        // Check if the current command is a deliver command
        if (!(operation.getOperationData() instanceof DeliverOperationData)) {
            // Only deliver operations are examined; every other operation gets no advice from this
            // advisor.
            return;
        }

        // Read data from command
        DeliverOperationData data = (DeliverOperationData) operation.getOperationData();
        IWorkspace sourceWorkspace = data.getSourceWorkspace();
        IWorkspace targetStream = data.getDestWorkspace();
        List<IChangeSetHandle> changeSetHandles = data.getChangeSetHandles();
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
        IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository
                .getClientLibrary(IWorkspaceManager.class);

        // Get the configuration of the source workspace
        IWorkspaceConnection workspaceConnection = workspaceManager.getWorkspaceConnection(sourceWorkspace, null);

        // Check if this is a stream-to-stream promotion
        boolean isPromotion = false;
        // A delivery counts as a promotion only when the source has known flows and its current
        // deliver flow is not the target. Without flows it is handled as a normal deliver.
        CurrentFlows currentFlows = ((Workspace) sourceWorkspace).getCurrentFlows();
        if (currentFlows != null) {
            if (!currentFlows.getCurrentDeliverFlow().equals(targetStream.getItemId())) {

                // It's not the current stream, so this is a promotion
                isPromotion = true;
            }
        }

        // Get paths that can't be resolved
        Set<IPath> unresolvedPaths = Collections.EMPTY_SET;

        // Initialize paths that are outgoing
        Set<IPath> outgoingPaths = Collections.EMPTY_SET;
        // For a promotion, outgoing paths are computed between source and target connections and
        // unresolved paths stay the empty set. Otherwise both sets come from the source workspace
        // alone.
        if (isPromotion) {
            // Get the configuration of the target workspace
            IWorkspaceConnection targetWorkspaceConnection = workspaceManager.getWorkspaceConnection(targetStream,
                    null);

            // Make a list of all outgoing paths of the promotion
            outgoingPaths = PDPClientAdvisorTool.collectOutgoingPaths(teamRepository, workspaceConnection,
                    targetWorkspaceConnection);
        } else {
            // Get paths that can't be resolved
            unresolvedPaths = PDPClientAdvisorTool.collectUnresolvedPaths(teamRepository, sourceWorkspace,
                    workspaceConnection);

            // Make a list of all outgoing paths in the working copy
            outgoingPaths = PDPClientAdvisorTool.collectOutgoingPaths(workspaceConnection);
        }

        // Paths of the design files contributing to the delivered generated files
        Set<IPath> generatedFileContributors = new HashSet<IPath>();

        // Collect all delivered design files
        Set<IPath> deliveredDesignFiles = new HashSet<IPath>();

        // Iterate over all changesets
        List<IChangeSet> changeSets = teamRepository.itemManager().fetchCompleteItems(changeSetHandles,
                0, null);
        // Each fetched change set is resolved against the source workspace configuration of its
        // own component, so paths stay relative to the right component history.
        for (IChangeSet changeSet : changeSets) {

            // Get the component to which this changeset belongs
            IComponentHandle component = changeSet.getComponent();

            // Get the configuration of the workspace related to this component
            IConfiguration componentConfiguration = workspaceConnection.configuration(component);

            // Iterate over all changes in the changeset
            List<IChange> changes = changeSet.changes();
            for (IChange change : changes) {

                // Only change kinds 1, 2 and 4 are examined
                if (change.kind() == IChange.ADD || change.kind() == IChange.MODIFY || change.kind() == 4) {

                    // Work with the pathname of the 'after state'
                    List<IVersionableHandle> handles = new ArrayList<IVersionableHandle>();
                    // The ancestors of the after state give the path the file has once the change
                    // is applied.
                    handles.add(change.afterState());

                    // Determine ancestors
                    List<IAncestorReport> ancestorReports = componentConfiguration.determineAncestorsInHistory(handles,
                            monitor);

                    // Get full path out of ancestor reports
                    IPath fullPath = PDPCommonAdvisorTool.getFullPath(ancestorReports.toArray(new IAncestorReport[ancestorReports
                            .size()]));

                    // The generated-file test comes first, so a path treated as generated is never
                    // also recorded as a delivered design file.
                    if (PDPClientAdvisorTool.isGenFilePath(fullPath)) {

                        // In case of a generated file we collect the paths of all contributing design files
                        generatedFileContributors.addAll(collectGeneratedFileContributors(fullPath));
                    } else if (PDPClientAdvisorTool.isDesignFile(fullPath)) {

                        // Design file is delivered, so keep track
                        deliveredDesignFiles.add(fullPath);
                    }
                }
            }
        }

        // Check if there are any delivered design files that belong to the contributors of a delivered generated file
        // In that case remove them from the contributors
        generatedFileContributors.removeAll(deliveredDesignFiles);

        // Create problem for all outgoing paths in the contributors that are not delivered
        PDPDesignFileOutgoingProblem problem = new PDPDesignFileOutgoingProblem();
        // Only contributors still left after removing delivered design files are checked. A
        // contributor that is both unresolved and outgoing lands in both lists.
        for (IPath contributor : generatedFileContributors) {
            if (unresolvedPaths.contains(contributor)) {
                problem.getUnresolvedPaths().add(contributor);
            }
            if (outgoingPaths.contains(contributor)) {
                problem.getOutgoingPaths().add(contributor);
            }
        }

        // If there are any problems detected, make a message
        if (problem.getUnresolvedPaths().size() > 0 || problem.getOutgoingPaths().size() > 0) {
            // Make a user message
            String[] count = { Integer.toString(problem.getUnresolvedPaths().size() + problem.getOutgoingPaths().size()) };
            // The count is the sum of both lists, so a path in both is counted twice; for example,
            // 1 unresolved plus 1 outgoing for the same file gives "2".
            String summary = Messages.getString(Messages.DesignFileOutgoingSummary, count);
            String description = Messages.getString(Messages.DesignFileOutgoingDescription, count);

            // Add advice to the collector
            IAdvisorInfo advice = collector.createProblemInfo(summary, description,
                    "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem");
            advice.setProblemObject(problem);
            collector.addInfo(advice);
        }
    }

    /**
     * Determines and returns the paths of all files that contributed to the generation of the given generated file.
     * 
     * @param fullPath
     *            Generated file
     * 
     * @return List of contributing files
     */
    private Set<IPath> collectGeneratedFileContributors(IPath fullPath) {

        // Collect all paths of contributors
        Set<IPath> contributorPaths = new HashSet<IPath>();

        // Determine source file name
        String sourceFileName = PDPClientAdvisorTool.normalizeFileName(fullPath.toPortableString());

        // Get controller (return if not generated)
        IController controller = PDPClientAdvisorTool.getController(sourceFileName);
        // A file without a controller has no generation link and contributes nothing.
        if (controller == null) {
            return contributorPaths;
        }

        // Collect design files
        Iterator<IReference> contributors = controller.getGenerationLink().getSubReferences();
        while (contributors.hasNext()) {
            IReference contributor = contributors.next();

            // Build the path of the contributor
            StringBuilder sb = new StringBuilder(_SLASH);

            // Add rpp
            sb.append(contributor.getProject()).append(_SLASH);

            // Add the root folder if any
            String rootFolder = PdpPathService.getRppRootFolder(contributor.getProject());
            // The root folder is added only when it is non-empty, so an absent root folder leaves
            // no empty path segment.
            if (rootFolder != null && rootFolder.length() > 0) {

                // Append root folder
                sb.append(rootFolder).append(_SLASH);
            }

            // Add the package if any
            if (contributor.getPackage() != null && contributor.getPackage().length() > 0) {

                // Append package as folders
                String pck = contributor.getPackage();
                // Package segments become folders; for example, package a.b becomes "a/b/".
                sb.append(pck.replace('.', '/')).append(_SLASH);
            }

            // Add the file name
            sb.append(contributor.getName());

            // Add meta type
            if (contributor.getMetaType() != null && contributor.getMetaType().length() > 0) {
                // The meta type is optional, but the type is appended after it in every case.
                sb.append(_DOT).append(contributor.getMetaType());
            }

            // Append file type
            sb.append(_DOT).append(contributor.getType());

            // Create path from string
            Path contributorPath = new Path(sb.toString());

            // Add path to list of contributors
            contributorPaths.add(contributorPath);
        }

        // Dispose the controller
        ControllerFactory.getInstance().dispose(controller);

        // Return all found files
        return contributorPaths;
    }

}
