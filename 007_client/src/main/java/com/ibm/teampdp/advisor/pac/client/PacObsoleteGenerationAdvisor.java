package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.repository.client.IItemManager;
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
 * Deliver advisor that flags delivered generated COBOL files whose generation info does not record
 * the "MV" property as "true".
 */
public class PacObsoleteGenerationAdvisor extends AbstractFileAdvisor {

    /**
     * The copyright string
     */
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Generates problem details for the obsolete generation advisor.
     *
     * @param operation The operation with all the files
     * @param advisorConfiguration The advisor configuration
     * @param collector Where we put our problem infos
     * @param monitor A progress monitor
     * @see com.ibm.team.process.common.advice.IAdvisorFactory
     * @see com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor#run(com.ibm.team.process.common.advice.AdvisableOperation,
     * com.ibm.team.process.common.IProcessConfigurationElement,
     * com.ibm.team.process.common.advice.IAdvisorInfoCollector,
     * org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public final void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector, IProgressMonitor monitor)
            throws TeamRepositoryException {
        // The base run is called first, and the deliver check is added on top of it.
        super.run(operation, advisorConfiguration, collector, monitor);
        try {

            // investigate generated files in DELIVER operations:
            checkDeliver(operation, advisorConfiguration, collector, monitor);

        } catch (Exception e) {
            // Any failure in the check is wrapped so that callers only ever see
            // TeamRepositoryException.
            throw new TeamRepositoryException(e);
        }
    }

    /**
     * Method declared on AbstractFileAdvisor ; unused
     *
     * @param changedFile Changed file
     * @param collector IAdvisorInfoCollector
     * @param monitor IProgressMonitor
     * @return {@link IReportInfo}
     */
    @Override
    protected final IReportInfo getProblem(IFile changedFile, IAdvisorInfoCollector collector, IProgressMonitor monitor) {
        // This advisor works per change set, not per file, so the per-file hook never reports a
        // problem.
        return null;
    }

    /**
     * Method declared on AbstractFileAdvisor ; unused
     *
     * @param problemElement DOM element for problem
     * @param problemData Problem object
     * @param document DOM document
     */
    @Override
    protected final void appendToProblemData(Element problemElement, Object problemData, Document document) {
    }

    /**
     * Test if there are generated COBOL files in the delivered changes whose
     * generation is obsolete.
     *
     * @param operation The operation with all the files
     * @param advisorConfiguration The advisor configuration
     * @param collector Where we put our problem infos
     * @param monitor A progress monitor
     */
    private void checkDeliver(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector, IProgressMonitor monitor)
            throws TeamRepositoryException {
        if (!(operation.getOperationData() instanceof DeliverOperationData)) {
            return;
        }

        // use the advisorConfiguration to get the list of excluded configurations
        Set<String> excludedComponentNames = new HashSet<String>();
        // Component names listed under components/component children of the advisor configuration
        // are skipped. With no configuration, nothing is excluded.
        if (advisorConfiguration != null) {
            for (IProcessConfigurationElement configuration : advisorConfiguration.getChildren()) {
                if ("components".equals(configuration.getName())) {
                    for (IProcessConfigurationElement excludedComponentsConfiguration : configuration
                            .getChildren()) {
                        if ("component".equals(
                                excludedComponentsConfiguration.getName())) {
                            excludedComponentNames
                                    .add(excludedComponentsConfiguration
                                            .getAttribute(
                                                    "name"));
                        }
                    }
                }
            }
        }

        // Retrieve all the changes in the workspace
        // the changeSet(s) to be delivered
        DeliverOperationData operationData = (DeliverOperationData) operation.getOperationData();
        // the source Workspace
        IWorkspace sourceWorkspace = operationData.getSourceWorkspace();
        List<IChangeSetHandle> changeSetHandles = operationData.getChangeSetHandles();

        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
        IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository.getClientLibrary(IWorkspaceManager.class);
        // the source Workspace connection
        IWorkspaceConnection sourceWorkspaceConnection = workspaceManager.getWorkspaceConnection(sourceWorkspace, null);

        Map<IChangeSet, Set<IPath>> changeSet2FullPaths = new HashMap<IChangeSet, Set<IPath>>();

        List<IChangeSet> changeSets = teamRepository.itemManager().fetchCompleteItems(changeSetHandles, IItemManager.DEFAULT, null);
        for (IChangeSet changeSet : changeSets) {
            // get the component
            IComponentHandle componentHandle = changeSet.getComponent();
            IItem componentItem = teamRepository.itemManager().fetchCompleteItem(componentHandle, IItemManager.DEFAULT, null);
            if (componentItem instanceof IComponent) {
                IComponent component = (IComponent) componentItem;
                // Exclusion matches the component name exactly, and an excluded component's
                // changes are never inspected.
                if (excludedComponentNames.contains(component.getName())) {
                    continue;
                }
                IConfiguration sourceConfiguration = sourceWorkspaceConnection.configuration(componentHandle);

                // Retrieve all the changes in the component
                // keep track of all changes in this changeSet
                for (Object changeObject : changeSet.changes()) {
                    IChange change = (IChange) changeObject;
                    // analyze only added and modified files
                    if (change.kind() == IChange.ADD || change.kind() == IChange.MODIFY) {

                        List<IVersionableHandle> list = new ArrayList<IVersionableHandle>();
                        list.add(change.afterState());
                        // The after state's ancestor chain is resolved to build the full path of
                        // the file.
                        List<?> afterAncestors = sourceConfiguration.determineAncestorsInHistory(list, monitor);
                        IPath afterPath = PDPCommonAdvisorTool.getFullPath(afterAncestors.toArray(new IAncestorReport[afterAncestors.size()]));
                        Set<IPath> fullPaths = changeSet2FullPaths.get(changeSet);
                        if (fullPaths == null) {
                            fullPaths = new HashSet<IPath>();
                            changeSet2FullPaths.put(changeSet, fullPaths);
                        }
                        // A set is used, so several changes to the same path count once per change
                        // set.
                        fullPaths.add(afterPath);
                    }
                }
            }
        }
        PacObsoleteGenerationProblem problem = new PacObsoleteGenerationProblem();
        // This set accumulates across change sets. Each later iteration rechecks every generated
        // path seen so far, not only those in the current change set.
        Set<IPath> allGenFilePaths = new HashSet<IPath>();

        for (Map.Entry<IChangeSet, Set<IPath>> entry : changeSet2FullPaths.entrySet()) {
            IChangeSet changeSet = entry.getKey();
            Set<IPath> filePaths = entry.getValue();

            for (IPath filePath : filePaths) {
                if (PDPClientAdvisorTool.isGenFilePath(filePath)) {
                    allGenFilePaths.add(filePath);
                }
            }
            for (IPath filePath : allGenFilePaths) {
                String genFileName = filePath.lastSegment().toLowerCase();
                // Only names ending in "cbl", compared in lower case, are tested for obsolete
                // generation.
                if (genFileName.endsWith("cbl")) {
                    Set<IPath> obsoletePaths = checkGenerateVirtMacro(filePath);

                    // Obsolete paths go into the problem's path collection, whose size is used as
                    // the count in the message.
                    problem.getObsoleteGenerationPaths().addAll(obsoletePaths);
                }
            }
        }

        // One problem info is reported for all obsolete paths, with the count, for example "2", as
        // the message argument.
        if (problem.getObsoleteGenerationPaths().size() > 0) {
            String[] countArguments = { Integer.toString(problem.getObsoleteGenerationPaths().size()) };
            String summary = Messages.getString(Messages.ObsoleteGenerationSummary, countArguments);
            String description = Messages.getString(Messages.ObsoleteGenerationDescription, countArguments);
            IAdvisorInfo advice = collector.createProblemInfo(summary, description, "com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem");
            advice.setProblemObject(problem);
            collector.addInfo(advice);
        }
    }

    /**
     * Test if the generated file was generated without virtual macro.
     *
     * @param genFilePath path of the generated file
     * @return the path of the file if its generation is obsolete, otherwise an empty set
     */
    private Set<IPath> checkGenerateVirtMacro(IPath genFilePath) {

        // The result is empty when no controller or generated info is available, so such files are
        // never reported.
        Set<IPath> obsoleteGenerationPaths = new HashSet<IPath>();
        String sourceFileName = PDPClientAdvisorTool.normalizeFileName(genFilePath.toPortableString());
        IController controller = PDPClientAdvisorTool.getController(sourceFileName);
        if (controller != null && controller.getTextProcessor() != null && controller.getTextProcessor().getGeneratedInfo() != null) {
            if (!isGenerationWithVirtualMacroAlreadyDone(controller)) {
                obsoleteGenerationPaths.add(genFilePath);
            }
            // The controller is disposed only when the generated info was present. The other
            // branch does not dispose it.
            ControllerFactory.getInstance().dispose(controller);
        }
        return obsoleteGenerationPaths;
    }

    /**
     * Test if the generation was done with virtual macro.
     *
     * @param controller
     */
    public static boolean isGenerationWithVirtualMacroAlreadyDone(IController controller) {

        // The caller must ensure the text processor and its generated info are non-null. Only the
        // exact string "true" counts as done.
        ITextProcessor tp = controller.getTextProcessor();
        String virtual = tp.getGeneratedInfo().getProperty("MV");
        if ("true".equals(virtual)) {
            return true;
        }
        return false;
    }
}
