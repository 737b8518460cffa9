package com.ibm.teampdp.advisor.client;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.client.problem.PDPGeneratedFileReadOnlyPatternProblem;
import com.ibm.teampdp.advisor.client.problem.PDPGeneratedFileSyncProblem;
import com.ibm.teampdp.advisor.client.problem.PDPGeneratedPairProblem;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Advisor that is executed for file system operations.
 */
public class PDPGeneratedFileConsistencyAdvisor extends AbstractFileAdvisor {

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
     * Checks the consistency of the delivered generated files.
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

        // Read configuration
        Set<String> permittedComponents = new HashSet<String>();
        // Without configuration, or with no "component" entries, the permitted set stays empty,
        // and an empty set means every component is checked.
        if (advisorConfiguration != null) {
            for (IProcessConfigurationElement configurationChild : advisorConfiguration.getChildren()) {
                if ("components".equals(configurationChild.getName())) {
                    for (IProcessConfigurationElement componentElement : configurationChild.getChildren()) {
                        if ("component".equals(componentElement.getName())) {
                            // Component names are matched against the "name" attribute of each
                            // "component" child under "components".
                            permittedComponents.add(componentElement.getAttribute("name"));
                        }
                    }
                }
            }
        }

        // Read data from command
        DeliverOperationData data = (DeliverOperationData) operation.getOperationData();
        IWorkspace sourceWorkspace = data.getSourceWorkspace();
        List<IChangeSetHandle> changeSetHandles = data.getChangeSetHandles();
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
        IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository
                .getClientLibrary(IWorkspaceManager.class);

        // Get the configuration of the source workspace
        IWorkspaceConnection workspaceConnection = workspaceManager.getWorkspaceConnection(sourceWorkspace, null);

        // Map that contains all changes in changesets (changeset -> path)
        Map<IChangeSet, Set<IPath>> changeSetPaths = new HashMap<IChangeSet, Set<IPath>>();

        // Iterate over all changesets
        List<IChangeSet> changeSets = teamRepository.itemManager().fetchCompleteItems(changeSetHandles,
                0, null);
        for (IChangeSet changeSet : changeSets) {

            // Get the component to which this changeset belongs
            IComponentHandle componentHandle = changeSet.getComponent();

            // Get component
            IItem iItem = teamRepository.itemManager().fetchCompleteItem(componentHandle, 0, null);
            // The name filter applies only when the fetched item is an IComponent; otherwise the
            // change set is checked without filtering.
            if (iItem instanceof IComponent) {
                IComponent component = (IComponent) iItem;

                // Check if delivery of this component is permitted
                if (permittedComponents.size() > 0 && !permittedComponents.contains(component.getName())) {
                    // Change sets of components not listed are skipped entirely, but only when at
                    // least one component is configured.
                    continue;
                }
            }

            // Get the configuration of the workspace related to this component
            IConfiguration componentConfiguration = workspaceConnection.configuration(componentHandle);

            // Iterate over all changes in the changeset
            List<IChange> changes = changeSet.changes();
            for (IChange change : changes) {

                // Kinds 1 and 2 are both recorded by their after-state path. Kind 4 and all other
                // kinds are ignored, so they take part in no check below.
                if (change.kind() == IChange.ADD) {

                    // Determine path of added file
                    List<IVersionableHandle> handles = new ArrayList<IVersionableHandle>();
                    handles.add(change.afterState());

                    // Determine ancestors
                    List<IAncestorReport> ancestorReports = componentConfiguration.determineAncestorsInHistory(handles,
                            monitor);

                    // Get full path out of ancestor reports
                    IPath fullPath = PDPCommonAdvisorTool.getFullPath(ancestorReports.toArray(new IAncestorReport[ancestorReports
                            .size()]));

                    // Store the path
                    Set<IPath> paths = changeSetPaths.get(changeSet);
                    // The set is created on first use. A change set with no recorded change has no
                    // entry and is never checked.
                    if (paths == null) {
                        paths = new HashSet<IPath>();
                        changeSetPaths.put(changeSet, paths);
                    }
                    paths.add(fullPath);
                }

                else if (change.kind() == IChange.MODIFY) {

                    // Determine path of changed file from its 'after state'
                    List<IVersionableHandle> handles = new ArrayList<IVersionableHandle>();
                    handles.add(change.afterState());

                    // Determine ancestors
                    List<IAncestorReport> ancestorReports = componentConfiguration.determineAncestorsInHistory(handles,
                            monitor);

                    // Get full path out of ancestor reports
                    IPath fullPath = PDPCommonAdvisorTool.getFullPath(ancestorReports.toArray(new IAncestorReport[ancestorReports
                            .size()]));

                    // Store the path
                    Set<IPath> paths = changeSetPaths.get(changeSet);
                    if (paths == null) {
                        paths = new HashSet<IPath>();
                        changeSetPaths.put(changeSet, paths);
                    }
                    paths.add(fullPath);
                }

                else if (change.kind() == 4) {

                    // Changes of kind 4 are not collected
                }

                // Other change kinds are not collected either
            }
        }

        // Initialization of problems
        PDPGeneratedPairProblem generatedPairProblem = new PDPGeneratedPairProblem();
        PDPGeneratedFileSyncProblem generatedFileSyncProblem = new PDPGeneratedFileSyncProblem();
        PDPGeneratedFileReadOnlyPatternProblem generatedFileReadOnlyPatternProblem = new PDPGeneratedFileReadOnlyPatternProblem();

        // Make a list of all outgoing paths in the working copy
        Set<IPath> outgoingPaths = PDPClientAdvisorTool.collectOutgoingPaths(workspaceConnection);

        // Get paths for which there is no resolution
        Set<IPath> unresolvedPaths = PDPClientAdvisorTool.collectUnresolvedPaths(teamRepository, sourceWorkspace,
                workspaceConnection);

        // Gather all delivered generated files
        Set<IPath> deliveredGenFilePaths = new HashSet<IPath>();

        // Iterate over all changesets
        for (Map.Entry<IChangeSet, Set<IPath>> entry : changeSetPaths.entrySet()) {

            // Get changeset and path
            IChangeSet changeSet = entry.getKey();
            // Pairs are checked per change set. A generated file and its design file delivered in
            // different change sets of the same delivery are each judged without the other.
            Set<IPath> paths = entry.getValue();

            // Collect all files that belong to a generated file
            Set<IPath> generatedFilePaths = new HashSet<IPath>();
            Set<IPath> designFilePaths = new HashSet<IPath>();
            for (IPath path : paths) {
                // The generated-file test comes first, so a path matching both tests counts only
                // as generated.
                if (PDPClientAdvisorTool.isGenFilePath(path)) {
                    deliveredGenFilePaths.add(path);
                    generatedFilePaths.add(path);
                } else if (PDPClientAdvisorTool.isPdpFilePath(path)) {
                    designFilePaths.add(path);
                }
            }

            // Check consistency of pairs of generated files and design files
            if (generatedFilePaths.size() > 0 || designFilePaths.size() > 0) {
                // A change set holding neither generated nor design files is skipped.
                Set<IPath> missingPaths = checkGeneratedPairConsistency(generatedFilePaths, designFilePaths,
                        outgoingPaths, unresolvedPaths);
                // Missing paths from all change sets are merged; the same path reported by two
                // change sets is counted once.
                generatedPairProblem.getMissingPaths().addAll(missingPaths);
            }
        }

        // Check sync
        for (IPath genFilePath : deliveredGenFilePaths) {

            // Check if the generated file needs regeneration
            Set<IPath> outOfSyncPaths = checkGeneratedFileSync(genFilePath);
            generatedFileSyncProblem.getOutOfSyncPaths().addAll(outOfSyncPaths);
        }

        // Check Read-only pattern (mention modifications outside read-only pattern)
        for (IPath genFilePath : deliveredGenFilePaths) {

            // Check all NoReconcile generated files for modifications outside read-only pattern
            Set<IPath> readOnlyPatternPaths = checkGeneratedFileReadOnlyPattern(genFilePath);
            generatedFileReadOnlyPatternProblem.getReadOnlyPatternPaths().addAll(readOnlyPatternPaths);
        }

        // Reporting pairs of generated files and design files
        if (generatedPairProblem.getMissingPaths().size() > 0) {

            // Make a user message
            String[] count = { Integer.toString(generatedPairProblem.getMissingPaths().size()) };
            String summary = Messages.getString(Messages.GeneratedPairSummary, count);
            String description = Messages.getString(Messages.GeneratedPairDescription, count);

            // Add advice to the collector
            IAdvisorInfo advice = collector.createProblemInfo(summary, description,
                    "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem");
            advice.setProblemObject(generatedPairProblem);
            collector.addInfo(advice);
        }

        // Reporting sync problems
        if (generatedFileSyncProblem.getOutOfSyncPaths().size() > 0) {

            // Make a user message
            String[] count = { Integer.toString(generatedFileSyncProblem.getOutOfSyncPaths().size()) };
            String summary = Messages.getString(Messages.GeneratedFileSyncSummary, count);
            String description = Messages.getString(Messages.GeneratedFileSyncDescription, count);

            // Add advice to the collector
            IAdvisorInfo advice = collector.createProblemInfo(summary, description,
                    "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem");
            advice.setProblemObject(generatedFileSyncProblem);
            collector.addInfo(advice);
        }

        // Reporting read-only pattern problems
        if (generatedFileReadOnlyPatternProblem.getReadOnlyPatternPaths().size() > 0) {

            // Make a user message
            String[] count = { Integer.toString(generatedFileReadOnlyPatternProblem.getReadOnlyPatternPaths().size()) };
            String summary = Messages.getString(Messages.GeneratedFileReadOnlyPatternSummary, count);
            String description = Messages.getString(Messages.GeneratedFileReadOnlyPatternDescription, count);

            // Add advice to the collector
            IAdvisorInfo advice = collector.createProblemInfo(summary, description,
                    "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem");
            advice.setProblemObject(generatedFileReadOnlyPatternProblem);
            collector.addInfo(advice);
        }
    }

    /**
     * Returns the counterparts of the given generated and design files that are not in the same
     * delivered set but are outgoing or unresolved. A counterpart that is neither is not reported.
     */
    private Set<IPath> checkGeneratedPairConsistency(Set<IPath> generatedFilePaths,
                                                     Set<IPath> designFilePaths,
                                                     Set<IPath> outgoingPaths,
                                                     Set<IPath> unresolvedPaths) {

        // Set that will contain missing paths
        Set<IPath> missingPaths = new HashSet<IPath>();

        // Set of design files that have been checked
        Set<IPath> checkedPaths = new HashSet<IPath>();

        // Iterate through the generated files
        for (IPath genFilePath : generatedFilePaths) {

            // Get the related design file
            IPath designFilePath = PDPClientAdvisorTool.getPdpFilePath(genFilePath);

            // Check if that related design file is delivered too
            // If it is not, check whether this file is outgoing or unresolved
            if (!designFilePaths.contains(designFilePath)) {
                // A design file that is neither delivered nor pending is marked as checked, so the
                // second loop does not examine it again.
                if (outgoingPaths.contains(designFilePath) || unresolvedPaths.contains(designFilePath)) {

                    // If the related design file is not part of the delivery, flag it as a problem
                    missingPaths.add(designFilePath);
                } else {

                    // Neither delivered nor outgoing or unresolved: no warning for this file
                    checkedPaths.add(designFilePath);
                }
            } else {

                // Match between generated file and design file
                checkedPaths.add(designFilePath);
            }
        }

        // Iterate through all design files
        for (IPath designFilePath : designFilePaths) {

            // Only examine the design paths that we haven't checked before
            if (!checkedPaths.contains(designFilePath)) {

                // Get the related generated file
                IPath genFilePath = PDPClientAdvisorTool.getGenFilePath(designFilePath);

                // Check if that related generated file is delivered
                // If it is not, check whether the generated file is outgoing or unresolved
                if (!generatedFilePaths.contains(genFilePath)) {
                    // Design files marked as checked in the first loop never reach this point.
                    // Only the remaining design files can report their generated counterpart.
                    if (outgoingPaths.contains(genFilePath) || unresolvedPaths.contains(genFilePath)) {
                        missingPaths.add(genFilePath);
                    }
                }
            }
        }

        // Return missing paths
        return missingPaths;
    }

    /**
     * Returns a set holding either nothing or the given path. Paths without a controller are never
     * reported.
     */
    private Set<IPath> checkGeneratedFileSync(IPath genFilePath) {

        // Set that will contain out-of-sync paths
        Set<IPath> outOfSyncPaths = new HashSet<IPath>();

        // Determine source file name
        String sourceFileName = PDPClientAdvisorTool.normalizeFileName(genFilePath.toPortableString());

        // Get controller (return if not generated)
        IController controller = PDPClientAdvisorTool.getController(sourceFileName);
        // Files without a controller are not treated as generated, so no sync check is done.
        if (controller == null) {
            return outOfSyncPaths;
        }

        // Determine logical file name
        String logicalFileName = controller.getGenerationLink().getGenerationOutput().getLogicalFileName();

        // Check whether the generated resource needs regeneration
        boolean outOfSync = SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName,
                sourceFileName);

        // Dispose the controller
        ControllerFactory.getInstance().dispose(controller);
        // The generated path itself is reported, not its logical file name.
        if (outOfSync) {
            outOfSyncPaths.add(genFilePath);
        }

        // Return out-of-sync paths
        return outOfSyncPaths;
    }

    /**
     * Returns either nothing or the given path. Only files whose generated info marks them
     * "NoReconcile" can be reported.
     */
    private Set<IPath> checkGeneratedFileReadOnlyPattern(IPath genFilePath) {

        // Set that will contain read-only pattern paths (0 or 1)
        Set<IPath> readOnlyPatternPaths = new HashSet<IPath>();

        // Determine source file name
        String sourceFileName = PDPClientAdvisorTool.normalizeFileName(genFilePath.toPortableString());

        // Get controller (return if not generated)
        IController controller = PDPClientAdvisorTool.getController(sourceFileName);
        // A missing controller, text processor or generated info yields an empty result.
        if (controller == null || controller.getTextProcessor() == null
                || controller.getTextProcessor().getGeneratedInfo() == null) {
            return readOnlyPatternPaths;
        }

        // Get generated info
        IGeneratedInfo info = controller.getTextProcessor().getGeneratedInfo();

        // Check reconcile mode property to see whether we can modify the file
        String reconcileModeProperty = info.getProperty("ReconcileMode"); //$NON-NLS-1$
        // Files in any other reconcile mode, or with no mode, are never reported.
        if ("NoReconcile".equals(reconcileModeProperty)) { //$NON-NLS-1$

            // Get the generated file
            IFile file = PdpTool.getFile(sourceFileName);

            // Get text of file in workspace
            String text = PdpTool.getTextOfExistingGeneratedFile(file);

            // Set text in generated file structure
            if (!controller.getTextProcessor().getText().equals(text)) {
                // Loading the workspace text into the processor makes the edit tree reflect local
                // edits; the text is replaced only when it differs.
                controller.getTextProcessor().setText(text);
            }

            // Check whether text has been modified outside the last change zone
            boolean includeChange = controller.getTextProcessor().getEditTree().includeChangedText();
            // A change found by the edit tree means text was edited outside the permitted zone, so
            // the file is reported.
            if (includeChange) {
                readOnlyPatternPaths.add(genFilePath);
            }
        }

        // Dispose the controller
        ControllerFactory.getInstance().dispose(controller);

        // Return read-only pattern paths (0 or 1)
        return readOnlyPatternPaths;
    }
}
