/*
 * Checks a delivery within a promotion for design-file links that would break in the target
 * stream, and reports them as one advisor problem. For each change set it resolves the full paths
 * of added, modified and deleted design files in the source workspace and parses the new content
 * of updated files to get the ids they reference. It then asks the advisor query service which
 * referenced ids already exist in the target stream and which stream files reference the deleted
 * ids. Instance fields hold the collected state: initialize clears them, checkDeliver fills them,
 * and serialize turns the two unresolved maps into an XML payload.
 */
package com.ibm.teampdp.advisor.service;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.internal.dto.ConfigurationProvider;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.team.scm.service.internal.process.LegacyDeliverOperationData;
import com.ibm.teampdp.advisor.common.IPDPServerAdvisorQueryService;
import com.ibm.teampdp.advisor.common.IPDPServerAdvisorTag;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * Server-side delivery advisor; its instance fields are rebuilt at the start of each check that
 * passes the early filters, so they only ever hold data from the latest delivery checked.
 */
public class PDPUnresolvedLinksAdvisor extends AbstractService implements IOperationAdvisor, IPDPServerAdvisorTag {

    static public final String copyright = 
        "Licensed Materials - Property of Example Corp.\n" +
        "5725-H03\n" +
        "(C) Copyright Example Corp. 2017, 2019.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$


    /**
     * Shared class logger, used for debug output of unresolved paths and for errors while loading
     * design content.
     */
    public static final Log _logger = LogFactory.getLog(PDPUnresolvedLinksAdvisor.class);


    /**
     * State collected during one delivery check
     */
    private Map<String, String> _updatedPaths = null;
    /**
     * Concrete design id of each deleted design file mapped to its OS path before deletion; gives
     * the path attribute of superRefs targets in the XML.
     */
    private Map<String, String> _deletedPaths = null;
    /**
     * Virtual id mapped to the concrete ids of deleted design files that share it; its keys form
     * the super-reference query, and its sets tell which concrete files a reference to that
     * virtual id now misses.
     */
    private Map<String, Set<String>> _deletedIds = null;
    /**
     * Updated source id mapped to the target ids it references that cannot be resolved; a TreeMap
     * after initialize, so the XML lists sources in id order.
     */
    private Map<String, List<String>> _unresolvedSubRefs = null;
    /**
     * Deleted concrete id mapped to the ids of files that still reference it, also a TreeMap once
     * initialized.
     */
    private Map<String, List<String>> _unresolvedSuperRefs = null;


    /**
     * Run the advisor to report the design files whose links would be
     * unresolved in the target stream after the delivery.
     * Any failure during the check is reported as a problem.
     * 
     * @param operation The Operation being executed
     * @param advisorConfiguration The advisor configuration element
     * @param collector The advice collector to use to record information
     * @param monitor The progress monitor
     */
    public final void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {
        // Any exception from the check, runtime ones included, becomes a single problem whose
        // description is the exception's class name, so a failing check adds a problem rather than
        // aborting the run.
        try {
            checkDeliver(operation, advisorConfiguration, collector, monitor);
        }
        catch (Exception e) {
            IAdvisorInfo problem = collector.createProblemInfo(
                    Messages.OperationFailure, e.getClass().getCanonicalName(),
                    "com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem");
            collector.addInfo(problem);
        }
    }

    /**
     * Runs the check in four passes: collect change-set data, resolve sub-references, find
     * super-references to deleted files, then report. The passes must run in this order because
     * each one reads maps filled by the one before.
     */
    private void checkDeliver (AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {

        // Outside a promotion the method returns before touching any state, so no advice is added
        // at all.
        if (!PDPDesignFileOutgoingAdvisor.isInPromotionContext()) {
            getLog().debug ("The delivery is not part of promotion, so ignore the prevent delivery precondition check");
            return;
        }

        // Only delivery data of the legacy type is checked; any other operation data ends the
        // check with no advice.
        if (!(operation.getOperationData() instanceof LegacyDeliverOperationData)) {
            getLog().debug ("It's not part of legacy delivery operation");
            return;
        }

        if (!(operation.getOperationData() instanceof DeliverOperationData)) {
            return;
        }

        // Reset here, after the filters and before any collection, so maps from an earlier
        // delivery never leak into this report.
        initialize();

        DeliverOperationData operationData = (DeliverOperationData) operation.getOperationData();
        IWorkspace sourceWorkspace = operationData.getSourceWorkspace();
        IWorkspace destWorkspace = operationData.getDestWorkspace();
        List<IChangeSetHandle> changeSetHandles = operationData.getChangeSetHandles();

        // Services are looked up through AbstractService for this one check and are not cached in
        // fields.
        IRepositoryItemService repoService = (IRepositoryItemService) getService(IRepositoryItemService.class);
        IScmService scmService = (IScmService) getService(IScmService.class);
        IServerSideVersionedContentService versionedContentService = (IServerSideVersionedContentService) getService(IServerSideVersionedContentService.class);

        // Updated source design id mapped to the design ids its new content references; when a
        // later change set updates the same id, putAll replaces the earlier entry.
        Map<String, Set<String>> allSubReferences = new HashMap<String, Set<String>>();
        
        // Process ChangeSets in their order
        for (IItem itemChangeSet : repoService.fetchItems(changeSetHandles.toArray(new IItemHandle[changeSetHandles.size()]), null)) {
            // Fetched items that are not change sets are skipped. Likewise a component that does
            // not fetch as an IComponent skips its whole change set.
            if (itemChangeSet instanceof IChangeSet) {

                IChangeSet changeSet = (IChangeSet) itemChangeSet;

                // from changeSet, get the Component
                IComponentHandle componentHandle = changeSet.getComponent();
                // The component decides which configuration of the source workspace is used to
                // resolve paths and to fetch file content for this change set.
                IItem itemComponent = repoService.fetchItem(componentHandle, null);
                if (itemComponent instanceof IComponent) {

                    IComponent component = (IComponent) itemComponent;

                    // build configuration from source Workspace for the Component
                    ServiceConfigurationProvider configProvider = ConfigurationProvider.FACTORY.create(sourceWorkspace, component);

                    // Changes
                    List<IVersionableHandle> updatedVersionables = new ArrayList<IVersionableHandle>();
                    // Only ADD, MODIFY and DELETE changes are gathered. Any other change kind
                    // leaves no trace in these lists.
                    List<IVersionableHandle> deletedVersionables = new ArrayList<IVersionableHandle>();

                    for (Object o : changeSet.changes()) { 

                        IChange change = (IChange)o;

                        // Collect the after states of additions and modifications, the before states of deletions
                        if (change.kind() == IChange.ADD || change.kind() == IChange.MODIFY) {
                            updatedVersionables.add(change.afterState());
                        } else if (change.kind() == IChange.DELETE) {
                            deletedVersionables.add(change.beforeState());
                        }
                    }

                    // We only need to retrieve handles of design files and their content
                    Map<String, IVersionable>  versionables = new HashMap<String, IVersionable>();

                    // Ancestor reports give each updated handle a full path in the source
                    // configuration. Entries whose path cannot be built are only named in errors
                    // and logged, so those files drop out of the check.
                    List<IAncestorReport> afterAncestors = PDPCommonAdvisorTool.collectAncestors(scmService, configProvider, updatedVersionables);
                	SortedSet<String> errors = new TreeSet<String>();
                    Map<IPath, IVersionableHandle> afterPaths = PDPCommonAdvisorTool.getFullPaths (afterAncestors, errors);
                    
                    for (String error: errors) {
                    	_logger.debug("Unresolved path: <" + error + ">");
                    }

                    for (Map.Entry<IPath, IVersionableHandle> entry :afterPaths.entrySet()) {

                        IPath afterPath = entry.getKey();
                        IVersionableHandle afterHandle = entry.getValue();

                        // Only paths that PDPCommonAdvisorTool treats as design files are
                        // recorded; other files in the change set are ignored.
                        if (PDPCommonAdvisorTool.isDesignFile(afterPath)) {

                            // Records the file as updated, which later counts its id as resolved
                            // for any reference to it and supplies its path for the XML.
                            _updatedPaths.put(PDPCommonAdvisorTool.getDesignId(afterPath), afterPath.toOSString());

                            // The versionable is fetched for one handle at a time. It is kept only
                            // when exactly one item comes back, so a file with no fetched item is
                            // recorded as updated but its references are not read.
                            IVersionable[] versionableArray = scmService.configurationFetch(configProvider, new IVersionableHandle[] {afterHandle}, null, null, null);
                            if (versionableArray.length == 1) {
                                versionables.put(PDPCommonAdvisorTool.getDesignId(afterPath), versionableArray[0]);
                            }
                        }
                    }
                    
                    // Deleted handles take the same path-building route using their before states,
                    // with their own fresh error set.
                    List<IAncestorReport> beforeAncestors = PDPCommonAdvisorTool.collectAncestors(scmService, configProvider, deletedVersionables);
                	errors = new TreeSet<String>();
                    Map<IPath, IVersionableHandle> beforePaths = PDPCommonAdvisorTool.getFullPaths (beforeAncestors, errors);
                    
                    for (String error: errors) {
                    	_logger.debug("Unresolved path: <" + error + ">");
                    }
                    
                    for (IPath beforePath : beforePaths.keySet()) {
                    	
                        if (PDPCommonAdvisorTool.isDesignFile(beforePath)) {
                        	
                        	String concreteId = PDPCommonAdvisorTool.getDesignId(beforePath);
                            // Both deletion maps are keyed for a reason: grouping concrete ids
                            // under their virtual id lets the later super-reference query use
                            // virtual ids. The concrete id keeps the exact deleted file and its
                            // path.
                            String virtualId = PDPCommonAdvisorTool.getVirtualId(concreteId);

                            Set<String> concreteIds = _deletedIds.get(virtualId);
                            if (concreteIds == null) {
                            	concreteIds = new HashSet<String>();
                            	_deletedIds.put(virtualId, concreteIds);
                            }
                            concreteIds.add(concreteId);
                            
                            _deletedPaths.put(concreteId, beforePath.toOSString());
                        }
                    }
                    
                    // Sub-references are read only from versionables fetched for this change set,
                    // so deleted files contribute none.
                    allSubReferences.putAll(collectSubReferences(versionedContentService, versionables));
                }
            }
        }

        // The destination workspace's UUID identifies the target stream in every query below.
        String streamID = destWorkspace.getItemId().getUuidValue();
        IPDPServerAdvisorQueryService queryService = (IPDPServerAdvisorQueryService) getService(IPDPServerAdvisorQueryService.class);
        
        // Project name mapped to its path metadata, which getRequires uses for the project's
        // required projects.
        Map<String, PTPath> paths = queryService.queryPaths(streamID, monitor);
        
        // The target ids of updated files, except the data elements referenced by macros
        Set<String> virtualIds = new HashSet<String>();
        // Builds the set of referenced ids to look up in the target stream, skipping data elements
        // referenced from macros. For example, a .pacmacro source pointing at a .dataelement
        // target is not queried, while the same target from any other source is.
        for (Map.Entry<String, Set<String>> entry : allSubReferences.entrySet()) {
            String sourceId = entry.getKey();
        	Set<String> targetIds = entry.getValue();
        	for (String targetId : targetIds) {
        		if (sourceId.endsWith(".pacmacro") && targetId.endsWith(".dataelement"))
        			;
        		else
        			virtualIds.add(targetId);
        	}
        }
        // Get the set of the previous (above) virtual ids which already exist in the target stream
        Set<String> existingIds = queryService.queryDocuments(streamID, virtualIds, monitor);

        // Now, analyze the unresolved subReferences of updated files
        for (Map.Entry<String, Set<String>> entry : allSubReferences.entrySet()) {

            // Each target id is resolved by searching the source's own project and its required
            // projects, in the order getRequires returns them.
            String sourceId = entry.getKey();
            Set<String> targetIds = entry.getValue();
            String projectName = MetadataService.getProject(sourceId);
            List<String> requires = getRequires(projectName, paths);
            for (String targetId : targetIds) {
                String[] tokens = MetadataService.getTokens(targetId);

                // Is the target id resolved?
                // The target is looked up in the source project and in its required projects
                // It is resolved if the target file is also modified (update or addition)
                // It is resolved if it already exists in target stream
                // Otherwise, it is unresolved
                boolean resolved = false;
                iterateOnRequires:
                for (String require : requires) {
                    // Rebuilds the target id from each candidate project plus tokens 1 to 4 of the
                    // target id. For example, with requires [A, B], the target is resolved once
                    // the id built from B is updated in this delivery or exists in the stream.
                    String designId = MetadataService.getId(require, tokens[1], tokens[2], tokens[3], tokens[4]);
                    if (_updatedPaths.containsKey(designId) || existingIds.contains(designId)) {
                        resolved = true;
                        break iterateOnRequires;
                    }
                }
                if (!resolved) {
                    // Only unresolved targets create an entry, so a source whose references all
                    // resolve never appears in the report.
                    getUnresolvedSubRefs(sourceId).add(targetId);
                }
            }
        }

        // Finally, collect the unresolved superReferences from the deleted ids
        Map<String, Set<String>> allSuperReferences = queryService.querySuperReferences(streamID, _deletedIds.keySet(), monitor);

        // Each entry maps a deleted virtual id to the ids of stream files that reference it.
        for (Map.Entry<String, Set<String>> entry : allSuperReferences.entrySet()) {

            String targetId = entry.getKey();
            Set<String> sourceIds = entry.getValue();
            Set<String> concreteIds = _deletedIds.get(targetId); // Ids of previous concrete files, before of the deletion
            
            for (String sourceId : sourceIds) {
            	
            	// A referencing file that is itself deleted in this delivery is skipped, since it
            	// will no longer hold the link.
            	Set<String> deletedIds = _deletedIds.get(PDPCommonAdvisorTool.getVirtualId(sourceId));
            	if (deletedIds != null && deletedIds.contains(sourceId))
            		continue; // ignore the deleted files
            	
            	// removeAll returns true only if the source's new references contain at least one
            	// of the deleted concrete ids, and it also strips those ids from that source's
            	// set. For example, a source whose new content referenced none of them is skipped.
            	if (_updatedPaths.containsKey(sourceId)) {
                	Set<String> targetIds = allSubReferences.get(sourceId);
                	// An updated source is reported only if it still references the deleted files
                	if (targetIds == null || targetIds.size() <= 0 || !targetIds.removeAll(concreteIds))
                		continue;
            	}
            	
            	// A deleted file is reported for this source only when its project is the source's
            	// project or one of the source's required projects.
            	String projectName = MetadataService.getProject(sourceId);
                // Control only the requires
                List<String> requires = getRequires(projectName, paths);
                for (String concreteId : concreteIds) {
                	String targetProject = MetadataService.getProject(concreteId);
                	if (requires.contains(targetProject)) {
                        getUnresolvedSuperRefs(concreteId).add(sourceId);
                    }
                }
            }
        }
        
        // Counts entries, not links. For example, two updated sources with missing targets plus
        // one deleted file still referenced gives 3, even if the sources hold many links.
        int nbFilesWithUnresolved = _unresolvedSubRefs.size() + _unresolvedSuperRefs.size();
        
        if (nbFilesWithUnresolved > 0) {
        	
            // The same count is passed to both the summary and the description messages.
            String[] summaryArray = {Integer.toString(nbFilesWithUnresolved)};
        	String summary = Messages.getString(Messages.UnresolvedLinksSummary, summaryArray);
            String[] descriptionArray = {Integer.toString(nbFilesWithUnresolved)};
        	String description = Messages.getString(Messages.UnresolvedLinksDescription, descriptionArray);
        	
			IAdvisorInfo problem = collector.createProblemInfo(
            		summary, description, "com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem");
			// The problem carries the XML listing of both unresolved maps, built from the fields
			// filled above.
			problem.setData(serialize(_unresolvedSubRefs, _unresolvedSuperRefs));
        	collector.addInfo(problem);
        }
    }

    /**
     * Sorted maps for the unresolved results keep the XML order stable by id; the other maps are
     * only looked up, so hash maps are enough.
     */
    private void initialize() {
    	_updatedPaths = new HashMap<String, String>();
    	_deletedPaths = new HashMap<String, String>();
    	_deletedIds = new HashMap<String, Set<String>>();
    	_unresolvedSubRefs = new TreeMap<String, List<String>>();
    	_unresolvedSuperRefs = new TreeMap<String, List<String>>();
    }
        
    /**
     * Parses the current content of each fetched design file and maps its design id to the design
     * ids of the entities it holds solid relations to. The result is a new map; none of the
     * instance fields are touched.
     */
    private Map<String, Set<String>> collectSubReferences(IServerSideVersionedContentService versionedContentService, Map<String, IVersionable>  versionables) {

        // Map of sub-references
        Map<String, Set<String>> subReferences = new HashMap<String, Set<String>>();
        
        for (Map.Entry<String, IVersionable> entry :versionables.entrySet()) {

            String sourceId = entry.getKey();
            IFileItem fileItem = (IFileItem) entry.getValue();

            Set<String> targetIds = new HashSet<String>();
            
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The whole content, selected by its content hash, is read into memory before
                // parsing.
                versionedContentService.fetchContent(fileItem, fileItem.getContent().getHash(), baos);

                ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

                RadicalEntity sourceObject = loadResource(bais);
                
                Map<RadicalEntity, List< String>> solidRelations = sourceObject.getSolidRelations();
                for (RadicalEntity  targetObject : solidRelations.keySet()) {
                	// Only the related entities are used; the string lists attached to each
                	// relation are ignored.
                	targetIds.add(targetObject.getDesignId(""));
                }
                
                // The entry is added only after a successful fetch. When fetching throws
                // TeamRepositoryException, that source gets no entry and none of its references
                // are checked.
                subReferences.put(sourceId, targetIds);
                
            } catch (TeamRepositoryException tre) {
            	// ignore
            	;
            }
        }

        return subReferences;
    }

    /**
     * Loads EMF content from the stream into a new resource set and returns the first root object
     * as a RadicalEntity, or null when loading throws an IOException.
     */
    private RadicalEntity loadResource (InputStream inputStream) {

        RadicalEntity radicalObject = null;

        // The URI only names the resource inside the resource set; the data comes from the stream
        // given to load.
        URI uri = URI.createURI("foo"); //$NON-NLS-1$

        // Create a resource set
        ResourceSet resourceSet = new ResourceSetImpl();

        // Get the resources
        Resource resource = resourceSet.createResource(uri);
        // The package-specific options go into the default load options, so they apply even though
        // load gets an empty options map.
        Util.addRppSpecificEmfOptions (((XMIResource)resource).getDefaultLoadOptions());

        try {
            resource.load(inputStream, Collections.EMPTY_MAP);

            // TODO: A resource may contain several elements 
            radicalObject = (RadicalEntity) resource.getContents().get(0);

        } catch (IOException ioe) {
            _logger.error(ioe.getMessage());
            if (_logger.isDebugEnabled()) {
                ioe.printStackTrace();
            }
        } 
        return radicalObject;
    }

    /**
     * Builds the list of projects to search: the project itself first, then the requires from its
     * path metadata. For example, project A with requires [B, C] gives [A, B, C]; a project
     * missing from paths gives just [A].
     */
    private List<String> getRequires(String projectName, Map<String, PTPath> paths) {
    	List<String> requires = new ArrayList<String>();
    	requires.add(projectName);
    	PTPath path = paths.get(projectName);
    	if (path != null) {
    		requires.addAll(path.getRequires());
    	}
    	return requires;
	}

	/**
	 * Returns the list of unresolved targets for a source, creating and storing an empty one on
	 * first use so callers can add to it directly.
	 */
	private List<String> getUnresolvedSubRefs (String designId) {
    	List<String> unresolvedSubRefs = _unresolvedSubRefs.get(designId);
    	if (unresolvedSubRefs == null) {
    		unresolvedSubRefs = new ArrayList<String>();
    		_unresolvedSubRefs.put(designId, unresolvedSubRefs);
    	}
    	return unresolvedSubRefs;
    }
    
	/**
	 * Same get-or-create lookup for the sources that still reference a deleted concrete id.
	 */
	private List<String> getUnresolvedSuperRefs (String designId) {
    	List<String> unresolvedSuperRefs = _unresolvedSuperRefs.get(designId);
    	if (unresolvedSuperRefs == null) {
    		unresolvedSuperRefs = new ArrayList<String>();
    		_unresolvedSuperRefs.put(designId, unresolvedSuperRefs);
    	}
    	return unresolvedSuperRefs;
    }
	
	/**
	 * Writes the XML as links, then subRefs with one source element (id and path) per updated file
	 * and its target ids, then superRefs with one target element (id and path) per deleted file
	 * and the sources referencing it. Paths come from _updatedPaths and _deletedPaths, so this
	 * must run after collection.
	 */
	private String serialize (Map<String, List<String>> unresolvedSubRefs, Map<String, List<String>> unresolvedSuperRefs) {
    	
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	
    	XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
    	try {
    		// The writer encodes in UTF-8, matching the charset used to decode the bytes at the
    		// end.
    		XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, "UTF-8");
    		xmlWriter.writeStartDocument("UTF-8", "1.0");
    		xmlWriter.writeStartElement("links");
    		
    		// Output unresolved subReferences
    		xmlWriter.writeStartElement("subRefs");
    		for (Map.Entry<String, List<String>> entry : unresolvedSubRefs.entrySet()) {
    			String sourceId = entry.getKey();
    			List<String> targetIds = entry.getValue();
    			// Sources in this map come from allSubReferences, whose keys were all recorded in
    			// _updatedPaths when they were collected.
    			String sourcePath = _updatedPaths.get(sourceId);
    			
    			xmlWriter.writeStartElement("source");
    			xmlWriter.writeAttribute("id", sourceId);
    			xmlWriter.writeAttribute("path", sourcePath);
    			
    			for (String targetId : targetIds) {
        			xmlWriter.writeStartElement("target");
    				xmlWriter.writeAttribute("id", targetId);
        			xmlWriter.writeEndElement();
    			}
    			
    			xmlWriter.writeEndElement(); // source
    		}
    		xmlWriter.writeEndElement(); // subRefs
    		
    		// Output unresolved superReferences
    		xmlWriter.writeStartElement("superRefs");
    		for (Map.Entry<String, List<String>> entry : unresolvedSuperRefs.entrySet()) {
    			String targetId = entry.getKey();
    			List<String> sourceIds = entry.getValue();
    			// Targets here are concrete ids gathered from _deletedIds, whose paths were stored
    			// in _deletedPaths at the same time.
    			String targetPath = _deletedPaths.get(targetId);
    			
    			xmlWriter.writeStartElement("target");
    			xmlWriter.writeAttribute("id", targetId);
    			xmlWriter.writeAttribute("path", targetPath);
    			
    			for (String sourceId : sourceIds) {
        			xmlWriter.writeStartElement("source");
    				xmlWriter.writeAttribute("id", sourceId);
        			xmlWriter.writeEndElement();
    			}
    			
    			xmlWriter.writeEndElement(); // target
    		}
    		xmlWriter.writeEndElement(); // superRefs
    		
    		xmlWriter.writeEndElement(); // links
    		xmlWriter.writeEndDocument();
    		xmlWriter.flush();
    		xmlWriter.close();
    	} catch (XMLStreamException xse) {
    	}
    	
    	// The bytes are decoded with the same UTF-8 charset the writer used to encode them.
    	return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}
}
