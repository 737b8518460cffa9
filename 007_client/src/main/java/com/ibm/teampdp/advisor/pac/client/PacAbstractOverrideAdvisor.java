package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.adapter.PTServerAdvisorQueryAdapter;
import com.ibm.pdp.server.query.PTServerProjectNode;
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
import java.util.Collections;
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
 * Deliver advisor that reports added design files whose design id is already defined in a required
 * (superior) or dependent (inferior) project of the target stream.
 */
public abstract class PacAbstractOverrideAdvisor extends AbstractFileAdvisor implements IOperationAdvisor, IPTServerConstants {

    public static final String copyright = "Licensed Materials - Property of Exampleco\n" + "5725-H03\n" + "(C) Copyright Exampleco 2014, 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exampleco."; //$NON-NLS-1$

    // initialize complex lists
    private Map<IPath, String> _addedArtifacts = null;

    /**
     * Types of the added artifacts, used to narrow the server override query.
     */
    private Set<String> _addedTypes = null;

    /**
     * Ids deleted in the same deliver. A match in one of them is ignored because that definition
     * is being removed.
     */
    private Set<String> _deletedIds = null;

    /**
     * The size of data to test
     */
    private int _testSize = 0;

    /**
     * Final so subclasses cannot bypass the deliver check; they only supply the checked type.
     */
    @Override
    public final void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {

        super.run(operation, advisorConfiguration, collector, monitor);
        // check deliver
        try {
            checkDeliver(operation, advisorConfiguration, collector, monitor);
        }
        catch (Exception e) {
            // Any failure is wrapped so run only ever fails with TeamRepositoryException.
            throw new TeamRepositoryException(e);
        }

    }

    /**
     * @return the checked type
     */
    protected abstract String getCheckedType();

    /**
     * Final and returns null: the inherited per-file checks report nothing here.
     */
    protected final IReportInfo getProblem(IFile file, IAdvisorInfoCollector collector, IProgressMonitor monitor) {
        return null;
    }

    /**
     * Intentionally empty and final: no custom data goes into per-file problems.
     */
    protected final void appendToProblemData(Element dataElement, Object custom, Document doc) {
    }

    /**
     * Reports the design files added by a deliver operation that are also defined
     * in a required or dependent project of the target stream.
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

        // initialize advisor start
        Map<String, Map<String, List<com.ibm.pdp.mdl.meta.Document>>> fetchedDocuments = Collections.emptyMap();
        // component exclusions
        Set<String> componentNames = new HashSet<>();
        // analyze operation configuration
        if (advisorConfiguration != null) {
            IProcessConfigurationElement[] rootConfigurationElements;
            // for each operation block
            int rootCount = (rootConfigurationElements = advisorConfiguration.getChildren()).length;
            for (int rootIndex = 0; rootIndex < rootCount; rootIndex++) {
                IProcessConfigurationElement rootConfigurationElement = rootConfigurationElements[rootIndex];
                // if elements
                if ("components".equals(rootConfigurationElement.getName())) //$NON-NLS-1$
                {
                    IProcessConfigurationElement[] configurationElements;
                    // add file filters
                    int elementCount = (configurationElements = rootConfigurationElement.getChildren()).length;
                    for (int elementIndex = 0; elementIndex < elementCount; elementIndex++) {
                        IProcessConfigurationElement configurationElement = configurationElements[elementIndex];
                        // if filter
                        if ("component".equals(configurationElement.getName())) //$NON-NLS-1$
                        {
                            // add to the set
                            String name = configurationElement.getAttribute("name");
                            // A "component" child with no name attribute adds null, which matches
                            // no component.
                            componentNames.add(name);
                        }
                    }
                }
            }
        }
        // initialize advisor end

        // retrieve data
        DeliverOperationData deliverData = (DeliverOperationData) operation.getOperationData();
        IWorkspace sourceWorkspace = deliverData.getSourceWorkspace();
        // set source
        List<IChangeSetHandle> sourceCSHs = deliverData.getChangeSetHandles();

        // retrieve current ITeamRepository 
        repository = PTRepositoryManager.getTeamRepository();
        // retrieve IWorkspaceManager
        IWorkspaceManager manager = (IWorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class);
        // retrieve source workspace connection
        IWorkspaceConnection sourceConnection = manager.getWorkspaceConnection(sourceWorkspace, null);

        // initialize complex lists
        _addedArtifacts = new HashMap<>();
        // Both sets are rebuilt on every call so results never carry over between deliveries.
        _addedTypes = new HashSet<>();
        _deletedIds = new HashSet<>();

        // retrieve change sets
        List<IChangeSet> changeSets = repository.itemManager().fetchCompleteItems(sourceCSHs, IItemManager.DEFAULT, null);
        // for each component
        for (IChangeSet changeSet : changeSets) {
            // retrieve component name
            IComponentHandle componentHandle = changeSet.getComponent();
            IItem component = repository.itemManager().fetchCompleteItem(componentHandle, IItemManager.DEFAULT, null);
            if (component instanceof IComponent) {
                // if component is in exclusions
                if (componentNames.contains(((IComponent) component).getName())) {
                    // just go to the next one
                    continue;
                }

                IConfiguration sourceConfiguration = sourceConnection.configuration(componentHandle);

                List<?> versionableHandleList = changeSet.changes();
                // for each change set
                for (Object o : versionableHandleList) {
                    IChange changeSetElement = (IChange) o;
                    // if item is added
                    if (changeSetElement.kind() == IChange.ADD) {
                        // create versionable list to determine ancestors
                        List<IVersionableHandle> versionableList = new ArrayList<IVersionableHandle>();
                        versionableList.add(changeSetElement.afterState());
                        // determine ancestors
                        List<?> versionableAncestors = sourceConfiguration.determineAncestorsInHistory(versionableList, monitor);
                        // retrieve full path
                        IPath additionPath = PacAdvisorTool.getFullPath(versionableAncestors);
                        // if add is a file
                        if ((additionPath.getFileExtension() != null)
                            // and not a data
                            && (!additionPath.getFileExtension().equalsIgnoreCase(DataUnit.class.getSimpleName().toLowerCase()))
                            // and that we are checking this file type
                            && (((getCheckedType() == null) && PTModelManager.accept(additionPath.getFileExtension())) || ((getCheckedType() != null) && getCheckedType().equalsIgnoreCase(additionPath.getFileExtension())))) {
                            // retrieve design folder and design ID
                            String designFolder = PacAdvisorTool.getDesignFolder(additionPath.segment(0));
                            // retrieve design ID
                            String designId = PacAdvisorTool.getDesignId(additionPath, designFolder);
                            // if specific type is null
                            if (getCheckedType() == null) {
                                // retrieve type
                                String[] tokens = MetadataService.getTokens(designId);
                                // With no checked type, the type is read from the design id at
                                // token index 4, the same index later used as the type key of the
                                // query result.
                                _addedTypes.add(tokens[4]);
                            }
                            // if specific type isn't null
                            else {
                                // add the specific type
                                _addedTypes.add(getCheckedType());
                            }
                            // add generated artifact to the list
                            _addedArtifacts.put(additionPath, designId);
                        }
                        // change set element is removed
                    }
                    else
                        if (changeSetElement.kind() == IChange.DELETE) {
                            // create versionable list to determine ancestors
                            List<IVersionableHandle> versionableList = new ArrayList<IVersionableHandle>();
                            // beforeState is used because a deleted item has no after state.
                            versionableList.add(changeSetElement.beforeState());
                            // determine ancestors
                            List<?> versionableAncestors = sourceConfiguration.determineAncestorsInHistory(versionableList, monitor);
                            // retrieve full path
                            IPath deletionPath = PacAdvisorTool.getFullPath(versionableAncestors);
                            // if deleted item is a file
                            if ((deletionPath.getFileExtension() != null)
                                // and not a data
                                && (!deletionPath.getFileExtension().equalsIgnoreCase(DataUnit.class.getSimpleName().toLowerCase()))
                                // and that we are checking this file type
                                && (((getCheckedType() == null) && PTModelManager.accept(deletionPath.getFileExtension())) || ((getCheckedType() != null) && getCheckedType().equalsIgnoreCase(deletionPath.getFileExtension())))) {
                                // retrieve design folder and design ID
                                String designFolder = PacAdvisorTool.getDesignFolder(deletionPath.segment(0));
                                // retrieve design ID
                                String designId = PacAdvisorTool.getDesignId(deletionPath, designFolder);
                                // add element to deleted list
                                _deletedIds.add(designId);
                            }
                        }
                }
            }
        }

        // if there's no client added artifacts to consider
        if (_addedArtifacts.size() == 0) {
            // just skip,no control have to be done
            return;
        }

        // retrieve target repository workspace
        IWorkspace targetWorkspace = deliverData.getDestWorkspace();
        // The target stream's UUID scopes both server queries to the stream being delivered into.
        String streamID = targetWorkspace.getItemId().getUuidValue();
        // query projects hierarchy
        Map<String, PTServerProjectNode> projectNodes = PTServerAdvisorQueryAdapter.queryProjectNodes(streamID, monitor);
        // query document elements datas
        fetchedDocuments = PTServerAdvisorQueryAdapter.queryOverrides(streamID, _addedArtifacts.values(), _addedTypes, monitor);
        // if nothing is fetched
        if (fetchedDocuments.size() == 0) {
            // just skip, no control have to be done
            return;
        }

        // fetch elements of the test project
        if (_testSize > 0) {
            List<String> bnpElementIds = new ArrayList<>();
            Set<String> bnpElementTypes = new HashSet<>();
            PTLocation project = PTModelManager.getLocation("BNP_BNP1");
            if (project != null) {
                for (Map.Entry<String, PTElement> entry : project.getElements().entrySet()) {
                    // temporary test
                    bnpElementIds.add(entry.getKey());
                    bnpElementTypes.add(entry.getValue().getDocument().getType());
                    if (bnpElementIds.size() > _testSize) {
                        break;
                    }
                }
            }
            // make server call
            if ((bnpElementIds.size() > 0) && (bnpElementTypes.size() > 0)) {
                PTServerAdvisorQueryAdapter.testQueryOverrides(streamID, bnpElementIds, bnpElementTypes, monitor);
            }
        }

        // retrieve Workspace Resource Root to get iResources
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        // initialize complex lists
        Map<IFile, String> superiorProjects = new HashMap<>();
        Map<IFile, List<String>> inferiorProjects = new HashMap<>();

        // for each added artifact
        for (Map.Entry<IPath, String> entry : _addedArtifacts.entrySet()) {
            // retrieve iPath and designId
            IPath iPath = entry.getKey();
            // Token 0 selects the project node, token 4 the type map and token 2 the document
            // list, matching the keys of the query results.
            String designId = entry.getValue();
            String[] tokens = MetadataService.getTokens(designId);
            // retrieve project
            PTServerProjectNode project = projectNodes.get(tokens[0]);
            List<com.ibm.pdp.mdl.meta.Document> datas = null;
            // retrieve documents of the type
            Map<String, List<com.ibm.pdp.mdl.meta.Document>> typeDatas = fetchedDocuments.get(tokens[4]);
            // A type or name the server returned nothing for leaves datas null, and the artifact
            // is then skipped.
            if (typeDatas != null) {
                // retrieve document
                datas = typeDatas.get(tokens[2]);
            }
            // if elements are fetched
            if ((project != null) && (datas != null)) {
                // for each element
                for (com.ibm.pdp.mdl.meta.Document data : datas) {
                    // get element ID
                    String elementId = data.getId();
                    // if the element has been deleted in the source stream
                    if (_deletedIds.contains(elementId)) {
                        // skip this element
                        continue;
                    }
                    // retrieve project name
                    String projectName = data.getProject();
                    // if not current project
                    if (!projectName.equals(project.getName())) {
                        // if project is superior at least once
                        if (project.getRequires().contains(projectName)) {
                            // add to superior projects
                            IFile iFile = root.getFile(iPath);
                            // One superior definition is enough to report the file, so the loop
                            // stops. Inferior projects found earlier for the same file stay
                            // recorded too.
                            superiorProjects.put(iFile, projectName);
                            // break loop, one is enough
                            break;
                        }
                        // if project is inferior
                        else
                            if (project.getDependencies().contains(projectName)) {
                                // initialize list if necessary
                                IFile iFile = root.getFile(iPath);
                                // A file can clash with several dependent projects; all of them
                                // are collected.
                                List<String> projectList = inferiorProjects.get(iFile);
                                if (projectList == null) {
                                    projectList = new ArrayList<String>();
                                    // add to inferior projects
                                    inferiorProjects.put(iFile, projectList);
                                }
                                // add project to list
                                projectList.add(projectName);
                            }
                    }
                }
            }
        }

        // if there's some project inferieur or superieur to the actual project
        int redefinitionNumber = superiorProjects.size() + inferiorProjects.size();
        if (redefinitionNumber > 0) {
            // temporarily put pac policy for PTLabelFactory
            PTLabelFactory.setPolicy("pacbase");
            // retrieve design type if possible
            // method using preferred facet only
            RadicalEntity radicalObject = null;
            // A type label is used only when exactly one type came back; with several types the
            // generic text is kept.
            if (fetchedDocuments.size() == 1) {
                // retrieve the first type key to get the radical object (could be null)
                String radicalType = fetchedDocuments.keySet().iterator().next();
                List<PTPredefinedFolder> pFolders = PTModelManager.getPredefinedFolders().get(radicalType);
                if (pFolders != null) {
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
            String[] summaryPatterns = { Messages.getString(Messages.OverrideDesignArtifacts) };
            if (radicalObject != null) {
                summaryPatterns = new String[] { PTLabelFactory.getClassLabel(radicalObject) };
            }
            String summary = Messages.getString(Messages.OverrideSummary, summaryPatterns);
            // build description string
            String[] descriptionPatterns = { Integer.toString(redefinitionNumber), Messages.getString(Messages.OverrideDesignArtifacts) };
            if (radicalObject != null) {
                descriptionPatterns = new String[] { Integer.toString(redefinitionNumber), PTLabelFactory.getClassLabel(radicalObject) };
            }
            String description = Messages.getString(Messages.OverrideDescription, descriptionPatterns);
            // The problem id must match the id that the handlers expect for deliver advisor
            // problems.
            IAdvisorInfo problem = collector.createProblemInfo(summary, description, "com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem");
            // The radical object may be null; both project maps go to the problem so it can show
            // superior and inferior matches separately.
            problem.setProblemObject(new PacOverrideProblem(radicalObject, superiorProjects, inferiorProjects));
            collector.addInfo(problem);
        }

    }

}
