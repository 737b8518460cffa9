/*
 * Checks a deliver operation for design links that would break in the destination stream. The run
 * method delegates to checkDeliver, which first walks the changes of the delivered change sets.
 * Added or modified designs go into _updatedPaths; deleted designs go into _deletedPaths and into
 * _deletedIds, grouped by virtual id. It then reads the outgoing references of the updated designs
 * and resolves each target against the source project's paths. It asks the server which resolved
 * targets are missing from the stream, and which stream designs point at the deleted virtual ids.
 * The findings fill the two unresolved maps, and a single problem info carrying all four maps is
 * added to the collector when either map is non-empty.
 */
package com.ibm.teampdp.advisor.client;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.service.MetadataService;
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
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.client.problem.PDPUnresolvedLinksProblem;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Advisor that reports the unresolved links of a deliver.<br>
 * <br>After a deliver (that modifies some designs), we compute :<ul>
 * <li>the links of the updated designs whose target cannot be resolved or is missing in the destination stream</li>
 * <li>the links from designs of the destination stream to the deleted designs</li></ul>
 */
public class PDPUnresolvedLinksAdvisor extends AbstractFileAdvisor implements IOperationAdvisor {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    /**
     * Design id of each added or modified design mapped to its OS-specific path; the key set is
     * also the input of the reference read and is removed from the server's missing ids.
     */
    private Map<String, String> _updatedPaths = null;
    /**
     * Design id of each deleted design mapped to its OS-specific path, passed on to the problem
     * object for reporting.
     */
    private Map<String, String> _deletedPaths = null;
    /**
     * Deleted design ids grouped by virtual id, because the server super-reference query is keyed
     * by virtual id and several deleted designs can share one.
     */
    private Map<String, Set<String>> _deletedIds = null;
    /**
     * Source design id mapped to the target ids it cannot reach; a TreeMap, so the problem object
     * sees the sources in sorted order.
     */
    private Map<String, List<String>> _unresolvedSubRefs = null;
    /**
     * Deleted design id mapped to the stream designs that still point to it; sorted like the
     * sub-reference map.
     */
    private Map<String, List<String>> _unresolvedSuperRefs = null;
    private int _testSize = 0;
    
    /* (non-Javadoc)
     * @see com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor#run(
     * com.ibm.team.process.common.advice.AdvisableOperation, com.ibm.team.process.common.IProcessConfigurationElement, 
     * com.ibm.team.process.common.advice.IAdvisorInfoCollector, org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public final void run(AdvisableOperation operation_p,
            IProcessConfigurationElement advisorConfiguration_p,
            IAdvisorInfoCollector collector_p, 
            IProgressMonitor monitor_p)
    throws TeamRepositoryException {
        // The base advisor runs first, then the deliver check; every exception from the check is
        // wrapped in a new TeamRepositoryException, including one that already is a
        // TeamRepositoryException.
        super.run(operation_p, advisorConfiguration_p, collector_p, monitor_p);
        try {
            checkDeliver(operation_p, advisorConfiguration_p, collector_p, monitor_p);
        }
        catch (Exception exc) {
            throw new TeamRepositoryException(exc);
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor#getProblem(
     * org.eclipse.core.resources.IFile, com.ibm.team.process.common.advice.IAdvisorInfoCollector, 
     * org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    protected final IReportInfo getProblem(IFile file_p,
            IAdvisorInfoCollector collector_p, IProgressMonitor monitor_p) {
        // No per-file problem is produced; all reporting goes through the collector inside
        // checkDeliver.
        return null;
    }

    /* (non-Javadoc)
     * @see com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor#appendToProblemData(
     * org.w3c.dom.Element, java.lang.Object, org.w3c.dom.Document)
     */
    @Override
    protected final void appendToProblemData(Element problemDataElement_p,
            Object object_p, Document document_p) {
        // nothing to add
    }
    
    /**
     * Runs in three phases that must stay in order: collect updated and deleted designs, then find
     * unresolved or missing targets of updated designs, then find stream designs still pointing to
     * deleted ones. The second and third phases rely on the reference objects rewritten in the
     * second phase.
     */
    private void checkDeliver(AdvisableOperation operation_p, 
            IProcessConfigurationElement advisorConfiguration_p,
            IAdvisorInfoCollector collector_p, 
            IProgressMonitor monitor_p)
    throws TeamRepositoryException {
        // check if deliver operation
        if (!(operation_p.getOperationData() instanceof DeliverOperationData)) {
            // Any other operation returns before initialize, so the fields are left exactly as the
            // previous run set them.
            return;
        }
        // get delivery data
        DeliverOperationData deliveryData = (DeliverOperationData) operation_p.getOperationData();
        IWorkspace sourceWorkspace = deliveryData.getSourceWorkspace();
        List<IChangeSetHandle> changeSetHandles = deliveryData.getChangeSetHandles();
        // Must precede the collection loop so that every map starts empty for this deliver.
        initialize();
        // collect the updated and deleted designs of the delivered change sets
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
        IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository.getClientLibrary(IWorkspaceManager.class);
        IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(sourceWorkspace, null);
        // Complete change sets are needed because their component and change list are read below;
        // flags 0 and no monitor are passed.
        List<IChangeSet> changeSets = teamRepository.itemManager().fetchCompleteItems(changeSetHandles, 0, null);
        for (IChangeSet changeSet : changeSets) {
            IComponentHandle componentHandle = changeSet.getComponent();
            // One configuration per component of the source workspace, used to rebuild each
            // changed file's full path from its ancestor history.
            IConfiguration configuration = connection.configuration(componentHandle);
            Iterator it = changeSet.changes().iterator();
            IChange change;
            while (it.hasNext()) {
                change = (IChange) it.next();
                // Adds and modifies are both resolved from the after state, so the recorded path
                // is where the design lives once delivered.
                if ((change.kind() == IChange.ADD) ||(change.kind() == IChange.MODIFY)) {
                    List<IVersionableHandle> handles = new ArrayList<IVersionableHandle>();
                    handles.add(change.afterState());
                    List ancestors = configuration.determineAncestorsInHistory(handles, monitor_p);
                    IPath path = PDPCommonAdvisorTool.getFullPath((IAncestorReport[]) ancestors.toArray(new IAncestorReport[ancestors.size()]));
                    // Only files whose lower-cased extension is accepted by the model service
                    // count as designs; a file without an extension is skipped.
                    if (path.getFileExtension() != null && PTModelService.accept(path.getFileExtension().toLowerCase()))  {
                        // The design folder depends on the project, taken from the first path
                        // segment, and the design id is computed relative to that folder.
                        String designFolder = PDPClientAdvisorTool.getDesignFolder(path.segment(0));
                        String designId = PDPCommonAdvisorTool.getDesignId(path, designFolder);
                        _updatedPaths.put(designId, path.toOSString());
                    }
                }
                else if (change.kind() == IChange.DELETE) {
                    // get the path of the deleted design from its state before the change
                    List<IVersionableHandle> handles = new ArrayList<IVersionableHandle>();
                    // A deleted item has no after state, so its path comes from the state before
                    // the change.
                    handles.add(change.beforeState());
                    List ancestors = configuration.determineAncestorsInHistory(handles, monitor_p);
                    IPath path = PDPCommonAdvisorTool.getFullPath((IAncestorReport[]) ancestors.toArray(new IAncestorReport[ancestors.size()]));
                    if (path.getFileExtension() != null && PTModelService.accept(path.getFileExtension().toLowerCase()))  {
                        String designFolder = PDPClientAdvisorTool.getDesignFolder(path.segment(0));
                        String designId = PDPCommonAdvisorTool.getDesignId(path, designFolder);
                        // The virtual id groups deleted designs; two deleted designs yielding the
                        // same virtual id end up in the same set.
                        String virtualId = PDPCommonAdvisorTool.getVirtualId(designId);
                        Set<String> deletedDesignIds = _deletedIds.get(virtualId);
                        if (deletedDesignIds == null) {
                            deletedDesignIds = new HashSet<String>();
                            _deletedIds.put(virtualId, deletedDesignIds);
                        }
                        deletedDesignIds.add(designId);
                        _deletedPaths.put(designId, path.toOSString());
                    }                    
                }
            }            
        }
        
        // compute unresolvedRefs of updated designs
        IWorkspace workspace = deliveryData.getDestWorkspace();
        // The destination workspace's UUID string identifies the stream in every server query
        // below.
        String streamID = workspace.getItemId().getUuidValue();
        MetadataAccess metaAccess = MetadataAccess.getMetadataAccess();
        // Reads the stored references of the updated designs only; the result maps each source
        // design id to its list of references.
        Map<String, List<Reference>> allSubReferences = metaAccess.readReferences(_updatedPaths.keySet(), 0);
        Set<String> targetIds = new HashSet<String>();
        for (Map.Entry<String, List<Reference>> currentEntry : allSubReferences.entrySet()) {
            String sourceId = currentEntry.getKey();
            List<Reference> references = currentEntry.getValue();
            Iterator<Reference> referenceIterator = references.iterator();
            Reference reference = null;
            // Candidate root paths of the source design's project, searched in order by
            // getResolvedId.
            List<String> pathList = PTNature.getPaths(MetadataService.getProject(sourceId));
            while (referenceIterator.hasNext()) {
                reference = referenceIterator.next();
                // Usage links from a .pacmacro source to a .dataelement target, and every
                // reference of type 4, are never reported.
                if ((sourceId.endsWith(".pacmacro") && reference.getTargetId().endsWith(".dataelement") && reference.getRelation().equals("usage")) //$NON-NLS-1$ //$NON-NLS-2$ 
						|| (reference.getType() == 4)) {
                    // avoid reference to dataelements used in macros
					// and references of type 4
                    continue;
                }
                // A target that resolves to no existing workspace file is recorded under its
                // original target id as unresolved.
                String designId = getResolvedId(reference.getTargetId(), pathList);
                if (designId == null) {
                    getUnresolvedSubRefs(sourceId).add(reference.getTargetId());
                }
                else {
                    // The reference is rewritten in place with the concrete id, so the missing-id
                    // pass and the deleted-design comparison below both see concrete ids.
                    reference.setTargetId(designId);
                    targetIds.add(designId);
                }
            }
        }
        // search references to missing designs
        Set<String> missingIds = PTServerAdvisorQueryAdapter.queryMissingIds(streamID, targetIds, monitor_p);
        // Designs delivered by this operation will exist after the deliver, so they are not
        // treated as missing.
        missingIds.removeAll(_updatedPaths.keySet());
        if (missingIds.size() > 0) {
            // Second pass over the same references; only targets rewritten to a concrete id can
            // match a missing id.
            for (Map.Entry<String, List<Reference>> currentEntry : allSubReferences.entrySet()) {
                String sourceId = currentEntry.getKey();
                List<Reference> references = currentEntry.getValue();
                Iterator<Reference> referenceIterator = references.iterator();
                Reference reference = null;
                while (referenceIterator.hasNext()) {
                    reference = referenceIterator.next();
                    if (missingIds.contains(reference.getTargetId())) {
                        getUnresolvedSubRefs(sourceId).add(reference.getTargetId());
                    }
                }
            }
        }

        if (_testSize > 0) {
            Set<String> designIds = new HashSet<String>();
            Set<String> types = new HashSet<String>();
            // check if test on server side will create a problem
            PTLocation location = PTModelManager.getLocation("BNP_BNP1");
            if (location != null) {
                Iterator<Map.Entry<String, PTElement>> itElements = location.getElements().entrySet().iterator();
                while (itElements.hasNext()) {
                    Map.Entry<String, PTElement> entry = itElements.next();
                    designIds.add(entry.getKey());
                    types.add(entry.getValue().getDocument().getType());
                    if (designIds.size() > _testSize) {
                        break;
                    }
                }
            }
            if (designIds.size() > 0 && types.size() > 0) {
                PTServerAdvisorQueryAdapter.testQueryMissingIds(streamID, designIds, monitor_p);
            }
        }
        
        // search references to deleted designs
        Map<String, Set<String>> allSuperReferences = PTServerAdvisorQueryAdapter.querySuperReferences(streamID, _deletedIds.keySet(), monitor_p);
        if (allSuperReferences.size() > 0) {
            // Project nodes of the stream are fetched once, and only when some design references a
            // deleted one.
            Map<String, PTServerProjectNode> projectNodes = PTServerAdvisorQueryAdapter.queryProjectNodes(streamID, monitor_p);
            for (Map.Entry<String, Set<String>> currentEntry : allSuperReferences.entrySet()) {
                String virtualId = currentEntry.getKey();
                Set<String> sourceIds = currentEntry.getValue();
                Set<String> deletedDesignIds = _deletedIds.get(virtualId);
                String deletedId = null;
                String sourceId = null;
                List<Reference> sourceReferences = null;
                Set<String> sourceTargetIds = null;
                Iterator<String> itSourceIds = sourceIds.iterator();
                while (itSourceIds.hasNext()) {
                    sourceId = itSourceIds.next();
                    Set<String> sourceDeletedIds = _deletedIds.get(PDPCommonAdvisorTool.getVirtualId(sourceId));
                    // A source that is itself deleted by this deliver cannot leave a dangling
                    // link.
                    if ((sourceDeletedIds != null) && (sourceDeletedIds.contains(sourceId))) {
                        // the source design is itself deleted
                        continue;
                    }
                    // For a source being delivered, the server's view is stale, so its freshly
                    // read references decide instead.
                    if (_updatedPaths.containsKey(sourceId)) {
                        // this is a modified design: let's check if it is still pointing to the deleted design
                        sourceReferences = allSubReferences.get(sourceId);
                        if ((sourceReferences != null) && (sourceReferences.size() > 0)) {
                            sourceTargetIds = new HashSet<String>();
                            for (Reference reference : sourceReferences) {
                                sourceTargetIds.add(reference.getTargetId());
                            }
                            // removeAll returns true only when at least one target was a deleted
                            // design id, so false means the modified source no longer points to
                            // any of them.
                            if (!sourceTargetIds.removeAll(deletedDesignIds)) {
								// the modified design does not point to the deleted design anymore
                                continue;
                            }
                        }
                        else {
                            // the modified design does not point to the deleted design anymore
                            continue;
                        }
                    }
                    // this source is potentially pointing to one of the deleted designs
                    // it is pointing only if both projects are linked
                    PTServerProjectNode sourceNode = projectNodes.get(MetadataService.getProject(sourceId));
                    if (sourceNode == null) {
                        continue;
                    }
                    Iterator<String> itDeletedIds = deletedDesignIds.iterator();
                    while (itDeletedIds.hasNext()) {
                        deletedId = itDeletedIds.next();
                        // check if the two projects are linked
                        String deletedDesignProject = MetadataService.getProject(deletedId);
                        // A link only counts if the projects are linked: for example, a source in
                        // project A that requires B is reported against a deleted design in A or
                        // B, but not against one in C.
                        if ((sourceNode.getName().equals(deletedDesignProject)) 
                          || (sourceNode.getRequires().contains(deletedDesignProject))) {
                            // the two projects are linked, then it is an unresolved reference
                            getUnresolvedSuperRefs(deletedId).add(sourceId);
                        }
                    }
                }
            }
        }
        
        if (_testSize > 0) {
            Set<String> designIds = new HashSet<String>();
            Set<String> types = new HashSet<String>();
            // check if test on server side will create a problem
            PTLocation location = PTModelManager.getLocation("BNP_BNP1");
            if (location != null) {
                Iterator<Map.Entry<String, PTElement>> itElements = location.getElements().entrySet().iterator();
                while (itElements.hasNext()) {
                    Map.Entry<String, PTElement> entry = itElements.next();
                    designIds.add(entry.getKey());
                    types.add(entry.getValue().getDocument().getType());
                    if (designIds.size() > _testSize) {
                        break;
                    }
                }
            }
            if (designIds.size() > 0 && types.size() > 0) {
                PTServerAdvisorQueryAdapter.testQuerySuperReferences(streamID, designIds, monitor_p);
            }
        }
        
        // raise the problem if unresolvedRefs at (sub or super) level
        int nbFilesWithUnresolved = _unresolvedSubRefs.size() + _unresolvedSuperRefs.size();
        if (nbFilesWithUnresolved > 0) {
            final String[] summaryArray = new String[] { Integer.toString(nbFilesWithUnresolved) };
            String summary = Messages.getString(Messages.UnresolvedLinksSummary, summaryArray);
            final String[] descriptionArray = new String[] { Integer.toString(nbFilesWithUnresolved) };
            String description = Messages.getString(Messages.UnresolvedLinksDescription, descriptionArray);
            // The same count fills both the summary and the description messages.
            IAdvisorInfo info = collector_p.createProblemInfo(summary, description, "com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem");
            // The problem object receives the advisor's own maps, not copies, so all four must be
            // complete before this call.
            info.setProblemObject(new PDPUnresolvedLinksProblem(_updatedPaths, _unresolvedSubRefs, _deletedPaths, _unresolvedSuperRefs));
            collector_p.addInfo(info);
        }
    }

    /**
     * Fresh maps for every deliver check; both unresolved maps are TreeMaps so their keys stay
     * sorted.
     */
    private void initialize() {
        _updatedPaths = new HashMap<String, String>();
        _deletedPaths = new HashMap<String, String>();
        _deletedIds = new HashMap<String, Set<String>>();
        _unresolvedSubRefs = new TreeMap<String, List<String>>();
        _unresolvedSuperRefs = new TreeMap<String, List<String>>();
    }

    /**
     * Returns the design id of the first existing workspace file built from a root path, or null
     * when the id is null or empty or no candidate exists. Each candidate is the root path, then
     * '/' and the design folder when that folder is non-empty, then the virtual id without its
     * first character. For example, root "/P", folder "F" and virtual id "xa/b.c" give
     * "/P/Fa/b.c". The order of pathList decides which file wins when several exist.
     */
    private String getResolvedId(String virtualId, List<String> pathList) {
        if ((virtualId == null) || (virtualId.length() == 0)) {
            return null;
        }
        String designId = null;
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        IFile designFile = null;
        for (String rootPath : pathList) {
            // check if design path is known
            String designFolder = PDPClientAdvisorTool.getDesignFolder(rootPath);
            // 47 is only the builder's initial capacity; longer paths still grow it.
            StringBuilder builder = new StringBuilder(47);
            builder.append(rootPath);
            if ((designFolder != null) && (designFolder.length() > 0)) {
                builder.append('/').append(designFolder);
            }
            builder.append(virtualId.substring(1));
            designFile = root.getFile(new Path(builder.toString()));
            if (designFile.exists()) {
                // The id is derived from the found file's full path with the same design folder,
                // matching how ids of changed designs are built in checkDeliver.
                designId = PDPCommonAdvisorTool.getDesignId(designFile.getFullPath(), designFolder);
                return designId;
            }
        }
        return designId;
    }
    
    /**
     * Returns the live list for a source design, creating and storing an empty one on first use so
     * callers can add to it directly.
     */
    private List<String> getUnresolvedSubRefs(String designId_p) {
        // Covers a call made before initialize has created the map.
        if (_unresolvedSubRefs == null) {
            _unresolvedSubRefs = new TreeMap<String, List<String>>();
        }
        List<String> unresolvedRefs = _unresolvedSubRefs.get(designId_p);
        if (unresolvedRefs == null) {
            unresolvedRefs = new ArrayList<String>();
            _unresolvedSubRefs.put(designId_p, unresolvedRefs);
        }
        return unresolvedRefs;
    }
    
    /**
     * Returns the live list of sources still pointing at a deleted design, creating and storing it
     * on first use.
     */
    private List<String> getUnresolvedSuperRefs(String designId_p) {
        // Covers a call made before initialize has created the map.
        if (_unresolvedSuperRefs == null) {
            _unresolvedSuperRefs = new TreeMap<String, List<String>>();
        }
        List<String> unresolvedRefs = _unresolvedSuperRefs.get(designId_p);
        if (unresolvedRefs == null) {
            unresolvedRefs = new ArrayList<String>();
            _unresolvedSuperRefs.put(designId_p, unresolvedRefs);
        }
        return unresolvedRefs;
    }
    
}
