package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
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
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.pac.client.tool.PacAdvisorTool;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class for a PAC operation advisor that detects, on deliver, added/changed resources with unresolved references and
 * removed resources that still have incoming links from other non-deleted resources.
 */
public class PacUnresolvedLinksAdvisor extends AbstractFileAdvisor implements IOperationAdvisor, IPTServerConstants {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
            + "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    // /////////////////////////////////////////////////////////////////////////////
    // INFORMATION ABOUT THE PROBLEM
    // /////////////////////////////////////////////////////////////////////////////
    /**
     * Used to compare 2 artifact paths by their OS string
     */
    private class PacArtifactComparator implements Comparator<IPath> {
        /**
         * to compare 2 artifact paths
         * 
         * @param ip1_ path 1
         * @param ip2_ path 2
         * @return the comparison of the OS strings of both paths, 0 if one of them is null
         */
        @Override
        public int compare(IPath ip1_, IPath ip2_) {
            // A null on either side compares equal to everything, so a TreeSet using this
            // comparator keeps at most one entry alongside a null path; paths with the same OS
            // string are also treated as one entry.
            if ((ip1_ != null) && (ip2_ != null))
                return ip1_.toOSString().compareTo(ip2_.toOSString());
            // Returning 0 makes a null path equal to any other path, so the ordering is not
            // transitive when nulls are present.
            return 0;
        }
    }

    /**
     * These collections are rebuilt by initialize() on every deliver check, so state from a
     * previous run is dropped.
     */
    private Set<IPath> _updatedArtifacts = null; // paths of all added/changed design files
    private Set<IPath> _deletedArtifacts = null; // paths of all removed design files
    private Set<String> _updatedIds = null; // updated design ids
    /**
     * Key is the virtual id from PacAdvisorTool.getVirtualId; value holds every concrete id
     * removed in this deliver that shares it.
     */
    private Map<String, Set<String>> _deletedIds = null; // ids of deleted designs and their different versions
    private Set<IPath> _updatedInError = null; // paths of all added/changed design files that have unresolved
                                               // refs
    private Set<IPath> _deletedInError = null; // paths of all removed design files that have refs from non
                                               // deleted files
    private Map<String, List<String>> _unresolvedSubRefs = null;
    private Map<String, List<String>> _unresolvedSuperRefs = null;
    /**
     * Stays 0 unless changed elsewhere, which keeps both test blocks in checkDeliver from running.
     */
    private int _testSize = 0;

    /**
     * Constructor
     */
    public PacUnresolvedLinksAdvisor() {
    }

    /**
     * Runs an advice for an advisor. (Inherited from IOperationAdvisor.)
     * <p>
     * This method checks the deliver operation and gives the problem information, if any, to the advisor info
     * collector.
     * 
     * @param operation_ The current operation being executed to which the advisor is being applied.
     * @param advisorConfiguration_ The configuration information for the advisor.
     * @param collector_ The collector of the problem information.
     * @param monitor_ The progress monitor to be used for running the advisor
     * @throws TeamRepositoryException when any problem occurs while checking the operation.
     */
    @Override
    public final void run(AdvisableOperation operation_, IProcessConfigurationElement advisorConfiguration_,
            IAdvisorInfoCollector collector_, IProgressMonitor monitor_) throws TeamRepositoryException {
        // Let the base file advisor do its own processing before the deliver-specific check.
        super.run(operation_, advisorConfiguration_, collector_, monitor_);

        // in case of deliver error: find the errors
        try {
            // Any exception, checked or not, is wrapped so callers only see
            // TeamRepositoryException.
            checkDeliver(operation_, advisorConfiguration_, collector_, monitor_);
        } catch (Exception exception) {
            throw new TeamRepositoryException(exception);
        }
    }

    /**
     * Gets information about the problems with a file that has caused a problem for the given advisor during the given
     * operation.
     * 
     * @param file_ A file to check for problems.
     * @param collector_ The collector of the problem information.
     * @param monitor_ The progress monitor for this operation.
     * @return always null: no report on file
     */
    protected final IReportInfo getProblem(IFile file_, IAdvisorInfoCollector collector_, IProgressMonitor monitor_) {
        // no report on file
        return null;
    }

    /**
     * Sets the rest of the problem data element with a custom problem. Does nothing here.
     * 
     * @param dataElement_ The data element to fill with the custom problem.
     * @param problemObject_ The custom problem.
     * @param doc_ The XML document containing the custom problem data element. Used to append simple tags to the
     *            element.
     */
    @Override
    protected final void appendToProblemData(Element dataElement_, Object problemObject_, Document doc_) {
        // no report on file
    }

    // /////////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    // /////////////////////////////////////////////////////////////////////////////

    /**
     * Find the errors linked to the "deliver" operation
     * 
     * @param operation_ operation ("deliver")
     * @param advisorConfiguration_ configuration information for the advisor
     * @param collector_ problem reports for the deliver operation
     * @param monitor_ progress monitor
     * @throws TeamRepositoryException when any problem occurs
     */
    private void checkDeliver(AdvisableOperation operation_, IProcessConfigurationElement advisorConfiguration_,
            IAdvisorInfoCollector collector_, IProgressMonitor monitor_) throws TeamRepositoryException {
        // 1- get the data related to the "deliver" operation
        if (!(operation_.getOperationData() instanceof DeliverOperationData))
            return;

        // Safe cast: the instanceof test above returns early for any other operation data.
        DeliverOperationData operationData = (DeliverOperationData)operation_.getOperationData();
        IWorkspace sourceWorkspace = operationData.getSourceWorkspace();
        List<IChangeSetHandle> changeSetHandles = operationData.getChangeSetHandles();

        // 2- initialize local variables
        initialize();

        // 3- collect resources to check from all components
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
        // The change sets are resolved against the source workspace, where the delivered versions
        // live.
        IWorkspaceManager workspaceManager = (IWorkspaceManager)teamRepository
                .getClientLibrary(IWorkspaceManager.class);
        IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(sourceWorkspace, null);
        // Fetches full change set items in one call so that component and changes can be read.
        List<IChangeSet> changeSets = teamRepository.itemManager().fetchCompleteItems(changeSetHandles,
                IItemManager.DEFAULT, null);
        for (IChangeSet changeSet : changeSets) {
            IComponentHandle componentHandle = changeSet.getComponent();
            // Ancestor paths have to be computed in the component's own configuration.
            IConfiguration configuration = connection.configuration(componentHandle);
            for (Object item : changeSet.changes()) {
                IChange change = (IChange)item;
                // a- resources that are added or changed (kinds 1 and 2)
                if ((change.kind() == IChange.ADD) || (change.kind() == IChange.MODIFY)) {
                    // determineAncestorsInHistory takes a list, so the single after-state is
                    // wrapped in one.
                    List<IVersionableHandle> afterHandles = new ArrayList<IVersionableHandle>();
                    afterHandles.add(change.afterState());
                    List<?> afterAncestors = configuration.determineAncestorsInHistory(afterHandles, monitor_);
                    // Only the full path is needed; files whose extension PTModelService rejects
                    // are skipped below.
                    IPath afterPath = PacAdvisorTool.getFullPath(afterAncestors);
                    // check that the file is a PAC design file
                    if ((afterPath.getFileExtension() != null)
                            && PTModelService.accept(afterPath.getFileExtension().toLowerCase())) {
                        // The first segment is the project name, and it is used to find the design
                        // folder.
                        String path = afterPath.segment(0);
                        String designFolder = PacAdvisorTool.getDesignFolder(path);
                        String designId = PacAdvisorTool.getDesignId(afterPath, designFolder);
                        _updatedIds.add(designId);
                        _updatedArtifacts.add(afterPath);
                    }

                }
                // b- resources that are removed (kind 16)
                else if (change.kind() == IChange.DELETE) {
                    // For removals only the before-state exists, so the path is taken from it.
                    List<IVersionableHandle> beforeHandles = new ArrayList<IVersionableHandle>();
                    beforeHandles.add(change.beforeState());
                    List<?> beforeAncestors = configuration.determineAncestorsInHistory(beforeHandles, monitor_);
                    IPath beforePath = PacAdvisorTool.getFullPath(beforeAncestors);
                    // check that the file is a PAC design file
                    if ((beforePath.getFileExtension() != null)
                            && PTModelService.accept(beforePath.getFileExtension().toLowerCase())) {
                        String path = beforePath.segment(0);
                        String designFolder = PacAdvisorTool.getDesignFolder(path);
                        String concreteId = PacAdvisorTool.getDesignId(beforePath, designFolder);
                        // Several concrete ids may map to the same virtual id, so they are grouped
                        // under it.
                        String virtualId = PacAdvisorTool.getVirtualId(concreteId);
                        // build the id to list of concrete ids
                        Set<String> concreteIds = _deletedIds.get(virtualId);
                        if (concreteIds == null) {
                            concreteIds = new HashSet<String>();
                            _deletedIds.put(virtualId, concreteIds);
                        }
                        concreteIds.add(concreteId);
                        _deletedArtifacts.add(beforePath);
                    }
                }
            }
        }

        // 4- read the sub-references of the updated designs from the metadata
        IWorkspace workspace = operationData.getDestWorkspace();
        // The destination stream's UUID identifies the server-side data for all queries below.
        String streamID = workspace.getItemId().getUuidValue();
        Map<String, List<Reference>> allSubReferences = MetadataAccess.getMetadataAccess()
                .readReferences(_updatedIds, 0);

        // 5- for each added file, check that its sub references can be resolved.
        // Exclude the usage references from a macro to a data element.
        Set<String> targetIds = new HashSet<String>();
        // Every design that is added or changed and has references stored in metadata is checked.
        for (Map.Entry<String, List<Reference>> entry : allSubReferences.entrySet()) {
            String sourceId = entry.getKey();
            List<Reference> listRef = entry.getValue();
            // get the paths where to find referenced ids
            List<String> paths = PTNature.getPaths(MetadataService.getProject(sourceId));
            for (Reference ref : listRef) {
                // A usage link from a macro to a data element is not treated as a reference that
                // must resolve.
                if ((sourceId.endsWith(".pacmacro")) //$NON-NLS-1$
                        && ref.getTargetId().endsWith(".dataelement") //$NON-NLS-1$
                        && ref.getRelation().equals("usage")) //$NON-NLS-1$
                    continue;

                if (ref.getType() == 4)
                    continue; // references of type 4 are not checked

                // Resolution tries the project's paths in order, and the first existing file wins.
                String targetId = getResolvedId(ref.getTargetId(), paths);
                if (targetId == null) {
                    _updatedInError.add(PacAdvisorTool.getFullPath(sourceId));
                    // A target that cannot be resolved locally is recorded straight away; it is
                    // not sent to the server.
                    getUnresolvedSubRefs(sourceId).add(ref.getTargetId());
                } else {
                    // take target from the list of references
                    ref.setTargetId(targetId);
                    // store the target id in order to query the missing elements later
                    targetIds.add(targetId);
                }
            }
        }

        // 6- check the sub-references that are not solved: call queryMissingIds
        Set<String> missingIds = PTServerAdvisorQueryAdapter.queryMissingIds(streamID, targetIds, monitor_);
        // Ids delivered in the same change sets count as present even if the stream lacks them.
        missingIds.removeAll(_updatedIds);
        if (missingIds.size() > 0) {
            // for each missing id, look for its referencing design
            for (Map.Entry<String, List<Reference>> entry : allSubReferences.entrySet()) {
                String sourceId = entry.getKey();
                List<Reference> listRef = entry.getValue();
                for (Reference ref : listRef) {
                    // check if the target is really missing
                    if (missingIds.contains(ref.getTargetId())) {
                        // References were rewritten to resolved ids earlier, so this match uses
                        // the resolved form.
                        _updatedInError.add(PacAdvisorTool.getFullPath(sourceId));
                        getUnresolvedSubRefs(sourceId).add(ref.getTargetId());
                    }
                }
            }
        }

        // ---- FOR SERVER TESTING PURPOSES -----
        if (_testSize > 0) {
            Set<String> allIds = new HashSet<String>();
            Set<String> designTypes = new HashSet<String>();
            // Runs only when _testSize > 0; it samples elements from a location named literally in
            // code.
            PTLocation location = PTModelManager.getLocation("BNP_BNP1"); //$NON-NLS-1$
            if (location != null) {
                for (Map.Entry<String, PTElement> entry : location.getElements().entrySet()) {
                    allIds.add(entry.getKey());
                    designTypes.add(entry.getValue().getDocument().getType());
                    // Stops once the sample has more than _testSize ids, so at most _testSize + 1
                    // ids are sent.
                    if (allIds.size() > _testSize)
                        break;
                }
            }
            if ((allIds.size() > 0) && (designTypes.size() > 0))
                PTServerAdvisorQueryAdapter.testQueryMissingIds(streamID, allIds, monitor_);
        }
        // ---- FOR SERVER TESTING PURPOSES -----

        // 7- for existing files that are removed, get the super references from the server
        Map<String, Set<String>> allSuperReferences = PTServerAdvisorQueryAdapter.querySuperReferences(streamID,
                _deletedIds.keySet(), monitor_);
        // Project nodes are fetched only when there are referencing designs to check.
        if (allSuperReferences.size() > 0) {
            // get project dependency map
            Map<String, PTServerProjectNode> projectNodes = PTServerAdvisorQueryAdapter
                                                                                        .queryProjectNodes(streamID,
                                                                                                monitor_);

            // 8- check whether a referencing file is still present
            for (Map.Entry<String, Set<String>> entry : allSuperReferences.entrySet()) {
                String id = entry.getKey();
                Set<String> parentIds = entry.getValue();
                // The id is a virtual id; its concrete ids come from this deliver's removals.
                Set<String> concreteIds = _deletedIds.get(id);
                for (String parentId : parentIds) {
                    // if the parent file is removed, don't care about it
                    Set<String> removedIds = _deletedIds.get(PacAdvisorTool.getVirtualId(parentId));
                    // A parent that is itself removed in this deliver leaves no dangling link.
                    if ((removedIds != null) && removedIds.contains(parentId))
                        continue;

                    // if the parent file is updated, only keep it when its new sub-references still target one of
                    // the deleted designs
                    if (_updatedIds.contains(parentId)) {
                        List<Reference> references = allSubReferences.get(parentId);
                        if ((references == null) || (references.size() <= 0))
                            continue;
                        Set<String> allIds = new HashSet<String>();
                        for (Reference ref : references)
                            allIds.add(ref.getTargetId());
                        // removeAll returns false when no target matched, meaning the updated
                        // parent no longer points to any deleted design.
                        if (!allIds.removeAll(concreteIds))
                            continue;
                    }
                    PTServerProjectNode parentNode = projectNodes.get(MetadataService.getProject(parentId));
                    // A parent whose project is unknown to the server is not reported.
                    if (parentNode == null)
                        continue;
                    // check that the parent project sees the project of the deleted design
                    for (String concreteId : concreteIds) {
                        String concreteProject = MetadataService.getProject(concreteId);
                        // A dangling link counts only if the parent's project is the deleted
                        // design's project or requires it.
                        if (parentNode.getName().equals(concreteProject)
                                || parentNode.getRequires().contains(concreteProject)) {
                            // add the deleted element cause in error and add the parent id cause in error
                            _deletedInError.add(PacAdvisorTool.getFullPath(concreteId));
                            getUnresolvedSuperRefs(concreteId).add(parentId);
                        }
                    }
                }
            }
        }

        // ---- FOR SERVER TESTING PURPOSES -----
        if (_testSize > 0) {
            Set<String> allIds = new HashSet<String>();
            Set<String> designTypes = new HashSet<String>();
            PTLocation location = PTModelManager.getLocation("BNP_BNP1"); //$NON-NLS-1$
            if (location != null) {
                for (Map.Entry<String, PTElement> entry : location.getElements().entrySet()) {
                    allIds.add(entry.getKey());
                    designTypes.add(entry.getValue().getDocument().getType());
                    if (allIds.size() > _testSize)
                        break;
                }
            }
            if ((allIds.size() > 0) && (designTypes.size() > 0))
                PTServerAdvisorQueryAdapter.testQuerySuperReferences(streamID, allIds, monitor_);
        }
        // ---- FOR SERVER TESTING PURPOSES -----

        // 9- make the link with the message
        int filesInErrorCount = _updatedInError.size() + _deletedInError.size();
        // A single problem covers all files in error; the count is the number of updated files
        // plus removed files in error.
        if (filesInErrorCount > 0) {
            // Labels used in the messages follow the "pacbase" policy.
            PTLabelFactory.setPolicy("pacbase"); //$NON-NLS-1$
            String summary = Messages.getString(Messages.UnresolvedLinksSummary,
                    new String[] { Integer.toString(filesInErrorCount) });
            String description = Messages.getString(Messages.UnresolvedLinksDescription,
                    new String[] { Integer.toString(filesInErrorCount) });
            // The problem id string must match the id declared for this advisor's problem.
            IAdvisorInfo problem = collector_.createProblemInfo(summary, description,
                    "com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem"); //$NON-NLS-1$
            // attach the files in error and their unresolved references to the problem
            problem.setProblemObject(new PacUnresolvedLinksProblem(_updatedInError, _deletedInError,
                    _unresolvedSubRefs, _unresolvedSuperRefs));
            collector_.addInfo(problem);
        }
    }

    /**
     * Initialize local deliver's attributes.
     */
    private void initialize() {
        this._updatedArtifacts = new HashSet<IPath>();
        this._deletedArtifacts = new HashSet<IPath>();
        this._updatedIds = new HashSet<String>();
        this._deletedIds = new HashMap<String, Set<String>>();
        // Sorting by OS string gives an ordered, duplicate-free list of files in error for the
        // report.
        this._updatedInError = new TreeSet<IPath>(new PacArtifactComparator());
        this._deletedInError = new TreeSet<IPath>(new PacArtifactComparator());
        this._unresolvedSubRefs = new TreeMap<String, List<String>>();
        this._unresolvedSuperRefs = new TreeMap<String, List<String>>();
    }

    /**
     * Return the id solved from the target id.
     * 
     * @param targetId_ the unresolved target id
     * @param paths_ the paths list
     * @return the concrete id if it exists, else null
     */
    private String getResolvedId(String targetId_, List<String> paths_) {
        // A null or empty target id can never resolve.
        if ((targetId_ == null) || (targetId_.length() == 0))
            return null;

        // take the first match
        String resolvedId = null;
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        for (String path : paths_) {
            // design folder of the path, if any
            String designPath = PacAdvisorTool.getDesignFolder(path);
            // 47 is only an initial capacity for the builder; longer paths still work.
            StringBuilder candidatePath = new StringBuilder(47);
            candidatePath.append(path);
            if ((designPath != null) && (designPath.length() > 0))
                candidatePath.append('/').append(designPath);
            // The target id's first character is dropped and the rest is appended after the path
            // and the design folder.
            candidatePath.append(targetId_.substring(1));
            // check that the design file exists
            IFile file = root.getFile(new Path(candidatePath.toString()));
            // Only files in the local Eclipse workspace count; nothing on the server is checked
            // here.
            if (file.exists()) {
                resolvedId = PacAdvisorTool.getDesignId(file.getFullPath(), designPath);
                break;
            }
        }
        return resolvedId;
    }

    /**
     * Get (or create) the sub-reference collector to the design id
     * 
     * @param designId_ the designid
     * @return the sub-reference collector
     */
    private List<String> getUnresolvedSubRefs(String designId_) {
        // A TreeMap, so design ids are listed in sorted order.
        if (_unresolvedSubRefs == null) {
            _unresolvedSubRefs = new TreeMap<String, List<String>>();
        }
        List<String> references = _unresolvedSubRefs.get(designId_);
        // A list, not a set: the same target can be added twice, once in step 5 and once in step
        // 6.
        if (references == null) {
            references = new ArrayList<String>();
            _unresolvedSubRefs.put(designId_, references);
        }
        return references;
    }

    /**
     * Get (or create) the super-reference collector to the design id
     * 
     * @param designId_ the designid
     * @return the super-reference collector
     */
    private List<String> getUnresolvedSuperRefs(String designId_) {
        // Empty when no removed design is still referenced.
        if (_unresolvedSuperRefs == null) {
            _unresolvedSuperRefs = new TreeMap<String, List<String>>();
        }
        List<String> references = _unresolvedSuperRefs.get(designId_);
        // A parent can be added again for each matching concrete id.
        if (references == null) {
            references = new ArrayList<String>();
            _unresolvedSuperRefs.put(designId_, references);
        }
        return references;
    }

}
