/*
 * Checks deliver operations for newly added design files and reports them as one problem. run
 * hands off to checkDeliver, which reads a list of excluded component names from the advisor
 * configuration. It then fetches each delivered change set and resolves the full path of each
 * added item through its ancestors in the source workspace. Files whose extension matches the
 * subclass's checked type, or any extension the model accepts when that type is null, are
 * collected by path. If any are found, a localized summary and description with the count and a
 * type label are built, and a PacCreationProblem carrying the collected files is added to the
 * collector.
 */
package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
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
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.pac.client.tool.PacAdvisorTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Subclasses only choose the file type through getCheckedType; run, getProblem and
 * appendToProblemData are final here.
 */
public abstract class PacAbstractCreationAdvisor extends AbstractFileAdvisor implements IOperationAdvisor {

    public static final String copyright = "Licensed Materials - Property of Exampleco\n" + "5725-H03\n" + "(C) Copyright Exampleco 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exampleco."; //$NON-NLS-1$

    /**
     * Null until the first deliver check; checkDeliver assigns a fresh map on each deliver rather
     * than clearing it, so a problem object built earlier keeps its own map. Keying by path makes
     * a file added twice count once.
     */
    private Map<IPath, IFile> _rejectedFiles = null;

    /**
     * Runs the base advisor first, then the deliver check.
     */
    @Override
    public final void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {

        super.run(operation, advisorConfiguration, collector, monitor);
        // check deliver
        try {
            // Returns early without reporting for any operation that is not a deliver.
            checkDeliver(operation, advisorConfiguration, collector, monitor);
        }
        catch (Exception e) {
            // Every exception from checkDeliver is wrapped, including a TeamRepositoryException it
            // throws, which ends up nested inside a new one.
            throw new TeamRepositoryException(e);
        }

    }

    /**
     * @return the checked type
     */
    protected abstract String getCheckedType();

    /**
     * Returns null for every file, so this advisor produces nothing per file here; all reporting
     * comes from checkDeliver.
     */
    protected final IReportInfo getProblem(IFile file, IAdvisorInfoCollector collector, IProgressMonitor monitor) {
        return null;
    }

    /**
     * Adds no custom data to problem elements.
     */
    protected final void appendToProblemData(Element dataElement, Object custom, Document doc) {
    }

    /**
     * Reports the design files added by a deliver operation, outside the excluded components.
     * 
     * @param operation
     * @param advisorConfiguration
     * @param collector
     * @param monitor
     */
    private void checkDeliver(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {

        // share ITeamRepository 
        ITeamRepository repository = null;

        // if not a deliver operation
        if (!(operation.getOperationData() instanceof DeliverOperationData)) {
            // return immediately
            return;
        }

        // component exclusions
        Set<String> componentNames = new HashSet<>();
        // analyze operation configuration
        if (advisorConfiguration != null) {
            // for each operation block
            for (IProcessConfigurationElement rootConfigurationElement : advisorConfiguration.getChildren()) {
                // if elements
                if ("components".equals(rootConfigurationElement.getName())) //$NON-NLS-1$
                {
                    // add file filters
                    for (IProcessConfigurationElement configurationElement : rootConfigurationElement.getChildren()) {
                        // if filter
                        if ("component".equals(configurationElement.getName())) //$NON-NLS-1$
                        {
                            // add to the set
                            String name = configurationElement.getAttribute("name");
                            // Only <component> children of a <components> element count; the set
                            // collapses duplicates, and names are later compared exactly
                            // (case-sensitive) against IComponent.getName.
                            componentNames.add(name);
                        }
                    }
                }
            }
        }

        // retrieve data
        DeliverOperationData deliverData = (DeliverOperationData) operation.getOperationData();
        // Added items are looked up in the source workspace because that is where the delivered
        // change sets exist.
        IWorkspace sourceWorkspace = deliverData.getSourceWorkspace();
        // set source
        List<IChangeSetHandle> sourceCSHs = deliverData.getChangeSetHandles();

        // retrieve Workspace Resource Root to get iResources
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        // retrieve current ITeamRepository 
        repository = PTRepositoryManager.getTeamRepository();
        // retrieve IWorkspaceManager
        IWorkspaceManager manager = (IWorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class);
        // retrieve source workspace connection
        IWorkspaceConnection sourceConnection = manager.getWorkspaceConnection(sourceWorkspace, null);

        // list of rejected created files
        _rejectedFiles = new HashMap<>();

        // retrieve change sets
        List<IChangeSet> changeSets = repository.itemManager().fetchCompleteItems(sourceCSHs, IItemManager.DEFAULT, null);
        // for each component
        for (IChangeSet changeSet : changeSets) {
            // retrieve component name
            IComponentHandle componentHandle = changeSet.getComponent();
            // Fetches the component once per change set; a change set whose item is not an
            // IComponent is skipped entirely.
            IItem component = repository.itemManager().fetchCompleteItem(componentHandle, IItemManager.DEFAULT, null);
            if (component instanceof IComponent) {
                // if component is in exclusions
                if (componentNames.contains(((IComponent) component).getName())) {
                    // just go to the next one
                    continue;
                }

                // Configuration of this component in the source workspace, used to walk an added
                // item's ancestors.
                IConfiguration sourceConfiguration = sourceConnection.configuration(componentHandle);

                // The change list is untyped, so each element is cast to IChange below; changes
                // other than ADD are ignored.
                List<?> versionableHandleList = changeSet.changes();
                // for each change set
                for (Object o : versionableHandleList) {
                    IChange changeSetElement = (IChange) o;
                    // if item is added
                    if (changeSetElement.kind() == IChange.ADD) {
                        // create versionable list to determine ancestors
                        List<IVersionableHandle> versionableList = new ArrayList<IVersionableHandle>();
                        // The after state is the added version; its ancestors are turned into a
                        // full path by PacAdvisorTool.getFullPath. A path with no extension is
                        // skipped. For example, if getCheckedType returns "abc", a path ending in
                        // x.ABC is kept because the comparison ignores case.
                        versionableList.add(changeSetElement.afterState());
                        // determine ancestors
                        List<?> versionableAncestors = sourceConfiguration.determineAncestorsInHistory(versionableList, monitor);
                        // retrieve full path
                        IPath additionPath = PacAdvisorTool.getFullPath(versionableAncestors);
                        // if add is a file
                        if ((additionPath.getFileExtension() != null)) {
                            // if we are checking this file type
                            if (((getCheckedType() == null) && PTModelManager.accept(additionPath.getFileExtension()))
                                || ((getCheckedType() != null) && getCheckedType().equalsIgnoreCase(additionPath.getFileExtension()))) {
                                // build source iResource Path
                                _rejectedFiles.put(additionPath, root.getFile(additionPath));
                            }
                        }
                    }
                }

            }
        }

        // if there's some created files
        if (_rejectedFiles.size() > 0) {
            // temporarily put pac policy for PTLabelFactory
            PTLabelFactory.setPolicy("pacbase");
            // retrieve design type if possible
            // method using preferred facet only
            RadicalEntity radicalObject = null;
            // A type label is looked for only when a specific type is checked. With a null type,
            // several types may match, so the generic CreationDesignArtifacts text is used.
            if (getCheckedType() != null) {
                // retrieve the radical object to show (could be null)
                List<PTPredefinedFolder> pFolders = PTModelManager.getPredefinedFolders().get(getCheckedType());
                // No predefined folders for the type leaves radicalObject null.
                if (pFolders != null) {
                    // The first folder whose facet name equals the preferred facet supplies the
                    // radical object; if none match it stays null.
                    String preferredFacetName = PTModelManager.getPreferredFacet();
                    for (PTPredefinedFolder folder : pFolders) {
                        // if the current facet is the preferred one
                        if (folder.getFacetContributor().getFacetName().equals(preferredFacetName)) {
                            // set the new object
                            radicalObject = folder.getRadicalObject();
                            // and break the for loop
                            break;
                        }
                    }
                }
            }
            // build summary string
            String[] summaryPatterns = { Messages.getString(Messages.CreationDesignArtifacts) };
            // Summary argument {0} is the class label of the radical object when one was found,
            // otherwise the generic design-artifacts text.
            if (radicalObject != null) {
                summaryPatterns = new String[] { PTLabelFactory.getClassLabel(radicalObject) };
            }
            // Binds the summary text with that single argument.
            String summary = Messages.getString(Messages.CreationSummary, summaryPatterns);
            // build description string
            String[] descriptionPatterns = { Integer.toString(_rejectedFiles.size()), Messages.getString(Messages.CreationDesignArtifacts) };
            // Description arguments are {0} = number of collected files, for example "3" for three
            // distinct paths, and {1} = the same label choice as the summary.
            if (radicalObject != null) {
                descriptionPatterns = new String[] { Integer.toString(_rejectedFiles.size()), PTLabelFactory.getClassLabel(radicalObject) };
            }
            // Binds the description text with the count and the label.
            String description = Messages.getString(Messages.CreationDescription, descriptionPatterns);
            // One problem info per deliver, however many files matched; the string is the problem
            // type id.
            IAdvisorInfo problem = collector.createProblemInfo(summary, description, "com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem");
            // The problem object carries the possibly null radical object and the current
            // path-to-file map as stored in the field.
            problem.setProblemObject(new PacCreationProblem(radicalObject, _rejectedFiles));
            // Adds the finished problem to the collector so it is reported for this deliver.
            collector.addInfo(problem);
        }

    }

}
