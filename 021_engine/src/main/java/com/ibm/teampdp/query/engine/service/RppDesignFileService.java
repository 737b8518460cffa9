/*
 * Answers a POST about one design file in a stream in one of two ways: with length-and-position
 * statistics and a table preview for a data aggregate, or, when no dependencies flag is sent, with
 * JSON built from the file's content and its sub references. Both paths first run SPARQL queries
 * against the stream to get the projects the given project requires, and then read file contents
 * from source control through retrieveDesignFileContents. The dependency path walks references
 * outward with computeDependencies and loads every file it reaches as an artifact in the shared
 * resolver. It then resolves the design and runs the length visitor. Request state lives in
 * instance fields, which is why perform_POST is synchronized.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.IServerDescriptionService;
import com.ibm.team.repository.service.TeamRawService;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.dto.ConfigurationProvider;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.teampdp.query.engine.common.IRppDesignFileService;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.lal.RPPRemoteQuery;
import com.ibm.teampdp.query.engine.lal.RppRemoteArtifact;
import com.ibm.teampdp.query.engine.lal.RppRemoteResolver;
import com.ibm.teampdp.query.engine.lal.RppStreamResourceSet;
import com.ibm.teampdp.query.engine.service.json.RppContentReponseParser;
import com.ibm.teampdp.query.engine.service.json.RppDocumentResponseParser;
import com.ibm.teampdp.query.engine.service.json.RppRequiredProjectParser;
import com.ibm.teampdp.query.engine.service.lal.json.RppLALParser;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;
import com.ibm.teampdp.query.engine.service.sparql.CreateSearchQuery;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLStreamException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RPP design file service reporting project
 *
 */
public class RppDesignFileService extends TeamRawService implements IRppDesignFileService , IPTServerConstants , IRppWebConstants{
	
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** Id of the stream currently being used. */
	private String streamId;
	
	/** URL of the stream currently being used. */
	private String streamUrl;
	
	/** Set of project required by all the design elements. */
	private Set<String> requiredProjectsSet;
	
	/** The map of file ids to file contents used for each request */
	private Map<String, String> fileContentMap;
	
	/**
	 * File items reached by computeDependencies, keyed by file item id; recreated for each
	 * dependency request and read by perform_POST to build the artifacts.
	 */
	private Map<String, RppDocumentResponse> fileItems;
	
	//Logger
	public final static Log _logger = LogFactory.getLog(RppQueryEngineService.class);
	
	/**
	 * The fields set here are read later by helper methods and by designFileContnet, so
	 * synchronized keeps one request from overwriting another's state partway through. Repository
	 * and XML parsing errors are only logged, and whatever resultJSON holds at that point, often
	 * an empty object, is still written.
	 */
	@Override
	public synchronized void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		
		JSONObject resultJSON = new JSONObject();
		
		// Kept in a field because designFileContnet reads it later in the same request when it
		// fetches file contents.
		streamId = request.getParameter("streamId"); //$NON-NLS-1$
		String fileItemId = request.getParameter("fileItemId"); //$NON-NLS-1$
		String compentId = request.getParameter("compentId"); //$NON-NLS-1$
		String name = request.getParameter("name"); //$NON-NLS-1$
		String type = request.getParameter("type"); //$NON-NLS-1$
		String project = request.getParameter("project"); //$NON-NLS-1$
		// Only presence matters: any non-empty value selects the length-and-position path,
		// whatever its text.
		String dependencies = request.getParameter("dependencies"); //$NON-NLS-1$
		
		// This URL scopes every SPARQL query in the request, including those made by
		// computeDependencies through the streamUrl field.
		streamUrl = retrieveStreamUrl(streamId);
		String[] streamURLs = new String[] { streamUrl };
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		
		String sparqlRequiredProject;
		try {
			sparqlRequiredProject = CreateSearchQuery.requiredProjectSearchQuery(project);
			String requiredProjectResult = queryService.runQuery(streamURLs, sparqlRequiredProject);
			// The query result is XML; the parser reads it from UTF-8 bytes and, in both branches,
			// yields the required project names.
			RppRequiredProjectParser rppRequiredProjectParser = new RppRequiredProjectParser(new ByteArrayInputStream(requiredProjectResult.getBytes("UTF-8")));//$NON-NLS-1$
			
			//Get dependencies
			if(dependencies != null && !dependencies.isEmpty()) {
				List<String> requiredProjectsList = rppRequiredProjectParser.XMLParse();
				// The requesting project goes first, ahead of the projects it requires; the set
				// built from this list drops duplicates and is what computeDependencies checks
				// each found file against.
				requiredProjectsList.add(0,project);
				requiredProjectsSet = new HashSet<String>(requiredProjectsList);
				
				fileItems = new HashMap<String, RppDocumentResponse>();
				Set<String> fileItemIds = new HashSet<String>();
				fileItemIds.add(fileItemId);
				// Starts the walk from the requested file alone; afterwards fileItems holds every
				// file reached through references within the required projects, and the start file
				// is in it only if a query returned it.
				computeDependencies(fileItemIds);
				
				// The resolver holds its artifacts weakly: they are kept here until the design is loaded.
				List<RppRemoteArtifact> remoteArtifacts = new ArrayList<RppRemoteArtifact>();
				for(String key :fileItems.keySet()) {
					
					//get file item 
					RppDocumentResponse fileItem = fileItems.get(key);
					// Each artifact is registered in the singleton resolver under its design id,
					// with its full contents, before the main design is loaded below.
					String designId = RPPRemoteQuery.getDesignId(fileItem);
					
					//get contents of the file item
					byte[] contents = retrieveDesignFileContents(streamId,fileItem.getComponentId(),fileItem.getFileItemId());
					
					//Create the remote artifact
					RppRemoteArtifact remoteArtifact 
						= new RppRemoteArtifact(streamId,fileItem.getComponentId(),fileItem.getFileItemId(),designId,contents);
					RppRemoteResolver.getInstance().putArtifact(designId,remoteArtifact);
					remoteArtifacts.add(remoteArtifact);
				}
				
				RadicalEntity radicalObject = null;
				
				//get contents of the file item
				String contentSegment = new String(retrieveDesignFileContents(streamId,compentId,fileItemId), "UTF-8");//$NON-NLS-1$
				InputStream inputStream = new ByteArrayInputStream(contentSegment.getBytes("UTF-8"));//$NON-NLS-1$
				RppStreamResourceSet resourceSet = new RppStreamResourceSet(inputStream,requiredProjectsList);
				URI designUri = URI.createURI("foo"); //$NON-NLS-1$
				// Loads the resource on demand; its first root object is cast to RadicalEntity and
				// then to DataAggregate, so this path needs the requested file to be a data
				// aggregate and otherwise throws a ClassCastException, which is not caught here.
				Resource res = resourceSet.getResource(designUri, true);
				radicalObject = (RadicalEntity)res.getContents().get(0);
				DataAggregate dag = (DataAggregate)radicalObject;
				
				LengthAndPositionVisitor visitor = new LengthAndPositionVisitor(requiredProjectsList, new GenerationContext(dag));
				visitor.doSwitch(dag);
				// calculateNumbers must run on the top parent only after doSwitch has walked the
				// whole aggregate, so that the parser below reads the computed values.
				visitor.getTopParentLal().calculateNumbers();
				
				//Call the RppLALParser 
				RppLALParser rppLALPaeser = new RppLALParser(visitor);
				JSONObject statistics = rppLALPaeser.updateStatistics();
				JSONArray tablePreview = rppLALPaeser.updateTablePreview();
				resultJSON.put("statistics", statistics); //$NON-NLS-1$
				resultJSON.put("lengthAndPosition", tablePreview); //$NON-NLS-1$
				
				//Clear the Rpp Remote Resolver
				RppRemoteResolver.getInstance().clear();
				remoteArtifacts.clear();
			} else {
				
				List<String> requiredProjectsList = rppRequiredProjectParser.XMLParse();
				requiredProjectsList.add(0,project);
				
				String sparqlSubReference = CreateSearchQuery.referenceSearchQuery(name,type,project,"sub",false); //$NON-NLS-1$
				String subReferenceResult = queryService.runQuery(streamURLs, sparqlSubReference);
				
				RppDocumentResponseParser rppDocumentResponseParser = new RppDocumentResponseParser(new ByteArrayInputStream(subReferenceResult.getBytes("UTF-8")));//$NON-NLS-1$
				List<RppDocumentResponse> rppDocumentResponses = rppDocumentResponseParser.XMLParse();
				
				// Groups references by design id, then by project: for example, responses named X
				// of type T from projects P1 and P2 give one outer key with two inner entries, and
				// a second response for X, T and P1 replaces the first.
				Map<String, Map<String, RppDocumentResponse>> subReferenceMap = new HashMap<String, Map<String, RppDocumentResponse>>();
				for (RppDocumentResponse rppDocumentResponse : rppDocumentResponses) {
					
					// The id is built from name and type only, with empty strings for the other
					// three parts, so the project plays no part in the outer key.
					String designId = MetadataService.getId("", "", rppDocumentResponse.getName(), "", rppDocumentResponse.getType());  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
					Map<String, RppDocumentResponse> innerMap = subReferenceMap.get(designId);
					if(innerMap == null) {
						innerMap = new HashMap<String, RppDocumentResponse>();
						subReferenceMap.put(designId, innerMap);
					}
					innerMap.put(rppDocumentResponse.getProject(), rppDocumentResponse);
				}
				// A new cache for each request, so designFileContnet never returns text cached for
				// an earlier request.
				this.fileContentMap = new HashMap<String, String>();
				
				String xmlOut = new String(retrieveDesignFileContents(streamId,compentId,fileItemId), "UTF-8");//$NON-NLS-1$
				// The parser receives this service along with the grouped references and the
				// project list, and its XMLParse result replaces resultJSON entirely.
				RppContentReponseParser rppContentReponseParser = new RppContentReponseParser(this, subReferenceMap,requiredProjectsList);
				resultJSON = rppContentReponseParser.XMLParse(new ByteArrayInputStream(xmlOut.getBytes("UTF-8")));
			}
			
		} catch (TeamRepositoryException e) {
			_logger.error(e.getMessage());
		} catch (XMLStreamException e) {
			_logger.error(e.getMessage());
		}
		
		// resultJSON is null only if the content parser returned null; in that case nothing is
		// written to the response.
		if(resultJSON  != null) {
			response.setContentType("application/json"); //$NON-NLS-1$
			response.setCharacterEncoding("utf-8"); //$NON-NLS-1$
			
			PrintWriter out;
			
			String acceptEncoding = request.getHeader("accept-encoding"); //$NON-NLS-1$

			// A plain substring check, so any header value containing gzip selects compression;
			// closing the writer below also finishes the gzip stream, and without it the
			// compressed body would be incomplete.
			if(acceptEncoding != null && acceptEncoding.indexOf("gzip") != -1 ) {	//$NON-NLS-1$
				//Get the outputStream
				OutputStream out1 = response.getOutputStream();
				out = new PrintWriter(new GZIPOutputStream(out1),false);
				response.setHeader("Content-Encoding","gzip"); //$NON-NLS-1$ //$NON-NLS-2$
			}else {
				out = response.getWriter();
			}
			
			out.print(resultJSON.toString());
			out.close();
		}
	}
	
	/**
	 * Runs a query to retrieve the file contents
	 * @param streamID The stream id
	 * @param componentID The component id
	 * @param fileID The file id
	 * @return The file as a byte array
	 * @throws TeamRepositoryException  A repository exception occurred
	 */
	private byte[] retrieveDesignFileContents(String streamID, String componentID, String fileID) throws TeamRepositoryException {

		// Reads the file as it stands in the stream. The stream and component items are fetched by
		// UUID and combined into a configuration provider, and the file handle is resolved in that
		// configuration with COMPLETE so the returned item carries its content descriptor.
		IRepositoryItemService repositoryItemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
		IScmService scmService = (IScmService) getService(IScmService.class);
		
		
		IWorkspaceHandle wks = (IWorkspaceHandle) repositoryItemService.fetchItem(
				IWorkspace.ITEM_TYPE.createItemHandle(UUID.valueOf(streamID), null), null);
		IComponentHandle component = (IComponentHandle) repositoryItemService.fetchItem(
				IComponent.ITEM_TYPE.createItemHandle(UUID.valueOf(componentID), null), null);
		ServiceConfigurationProvider configurationProvider = ConfigurationProvider.FACTORY.create(wks, component);

		
		IFileItemHandle fileItemHandle = (IFileItemHandle) IFileItem.ITEM_TYPE
				.createItemHandle(UUID.valueOf(fileID), null);
	
		
		IVersionableHandle[] versionableHandles = scmService.configurationFetch(configurationProvider,
				new IVersionableHandle[] { fileItemHandle }, IScmService.COMPLETE, null, null);

		IServerSideVersionedContentService versionedContentService = (IServerSideVersionedContentService) getService(
				IServerSideVersionedContentService.class);
		// Only one handle was requested, so index 0 is that file; its content hash selects the
		// stored bytes that fetchContent copies into the buffer.
		IFileItem fileItem = (IFileItem) versionableHandles[0];

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		versionedContentService.fetchContent(versionableHandles[0], fileItem.getContent().getHash(), out);

		return out.toByteArray();
	}
	
	/**
	 * Builds the stream URL based on the stream ID
	 * @param streamID The stream ID
	 * @return The stream URL
	 */
	private String retrieveStreamUrl(String streamID) {
		IServerDescriptionService serverDescriptionService = (IServerDescriptionService) getService(IServerDescriptionService.class);
		// For a public root R and stream id S the result is
		// R/storage/team_enterprise_scd/_itemId=S.
		StringBuilder streamURL = new StringBuilder(serverDescriptionService.getPublicUriRoot());
		streamURL.append("/storage/team_enterprise_scd/_itemId=").append(streamID);
		return streamURL.toString();
	}
	/**
	 * Returns a file's text decoded as UTF-8 and caches it in fileContentMap by file item id
	 * alone, so the same id asked for under another component returns the cached text.
	 * perform_POST must have created fileContentMap first. On a repository error the method logs,
	 * returns null and caches nothing, so a later call tries again.
	 */
	public String designFileContnet(String componentID , String fileItemId) {
		String content = null;
		//get contents of the file item
		if(!fileContentMap.containsKey(fileItemId)) {
			try {
				content = new String(retrieveDesignFileContents(streamId,componentID,fileItemId), StandardCharsets.UTF_8);
				fileContentMap.put(fileItemId, content);
			} catch (TeamRepositoryException e) {
				_logger.error(e.getMessage());
			}
		} else {
			content = fileContentMap.get(fileItemId);
		}
		return content;
	}
	
	/**
	 * Expands the reference graph one level per call. It finds the files referenced by sourceIDs,
	 * keeps those in a required project that are not yet in the fileItems field, then recurses on
	 * only the newly added ids. For example, a start set of {A} returns B in a required project
	 * and C outside one; B is added and the next call runs on {B}; if that call returns only A or
	 * B, nothing new is added and the recursion ends.
	 */
	private void computeDependencies(Set<String> sourceIDs) throws TeamRepositoryException {
		String sparqlDependencies = RPPRemoteQuery.dependencySearchQuery(sourceIDs);
		
		// This local list shadows the fileItems field: query results are read from it and merged
		// into this.fileItems.
		List<RppDocumentResponse> fileItems = null;
		// Below 30 ids the plain query is used; from 30 up, the ids are also written as XML
		// content under a per-user resource name and passed to runDynamicQuery along with the same
		// SPARQL text.
		if (sourceIDs.size() < 30) {
			fileItems = queryFileItems(streamUrl, sparqlDependencies);
		} else {
			String xmlResource = getXMLResource();
			String xmlContent = RPPRemoteQuery.getDependencyXML(sourceIDs);
			fileItems = queryFileItems(streamUrl, sparqlDependencies, xmlResource, xmlContent);
		}
		
		
		Set<String> addedTargetIDs = new HashSet<String>();
		for (RppDocumentResponse fileItem : fileItems) {
			
			if(requiredProjectsSet.contains(fileItem.getProject())) {
				if(!this.fileItems.containsKey(fileItem.getFileItemId())) {
					this.fileItems.put(fileItem.getFileItemId(),fileItem);
					addedTargetIDs.add(fileItem.getFileItemId());
				}
			}
		}
		
		if (addedTargetIDs.size() > 0) {
			computeDependencies(addedTargetIDs);
		}
	}
	
	
	private List<RppDocumentResponse> queryFileItems(String streamURL, String sparql) throws TeamRepositoryException {
		
		String[] streamURLs = null;
		// A null or empty URL leaves streamURLs null rather than an array holding an empty entry.
		if (streamURL != null && streamURL.length() > 0)
			streamURLs = new String[] { streamURL };
		
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		String response = queryService.runQuery(streamURLs, sparql);
		
		List<RppDocumentResponse> fileItems = new ArrayList<RppDocumentResponse>();
		
		// A parse failure is logged and an empty list is returned, so computeDependencies finds
		// nothing new and stops instead of failing.
		try {
			RppDocumentResponseParser parser = new RppDocumentResponseParser(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
			fileItems = parser.XMLParse();
		} catch (XMLStreamException e) {
			_logger.error(e.getMessage());
			
		} catch (IOException e) {
			_logger.error(e.getMessage());
		}
		
		return fileItems;
	}
	
	/**
	 * Works like the two-argument query but adds a second scope, the rpp_query_scd storage
	 * location named by xmlResource, and passes the XML content to runDynamicQuery; an empty
	 * streamURL leaves only the URL array null, while the resource name and content are still
	 * passed.
	 */
	public List<RppDocumentResponse> queryFileItems(String streamURL, String sparql, String xmlResource, String xmlContent) throws TeamRepositoryException {
		
		String[] streamURLs = null;
		if (streamURL != null && streamURL.length() > 0) {
			IServerDescriptionService serverDescriptionService = (IServerDescriptionService) getService(IServerDescriptionService.class);
			StringBuilder buffer = new StringBuilder(serverDescriptionService.getPublicUriRoot());
			buffer.append("/storage/rpp_query_scd/").append(xmlResource);
			streamURLs = new String[] { streamURL, buffer.toString() };
		}
		
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		String response = queryService.runDynamicQuery(streamURLs, sparql, xmlResource, xmlContent);
		
		List<RppDocumentResponse> fileItems = new ArrayList<RppDocumentResponse>();
		
		try {
			RppDocumentResponseParser parser = new RppDocumentResponseParser(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
			fileItems = parser.XMLParse();
		} catch (XMLStreamException e) {
			_logger.error(e.getMessage());
			
		} catch (IOException e) {
			_logger.error(e.getMessage());
		}
		
		return fileItems;
	}
	
	/**
	 * Builds a resource identification from the authenticated user
	 * @return the resource identification
	 */
	private String getXMLResource() throws TeamRepositoryException {
		
		// Names the dynamic query resource per user: the fixed prefix followed by the user id's
		// hash code, which can be negative and so add a minus sign; if the contributor fetch
		// returns null, the bare prefix is used.
		final StringBuilder buffer = new StringBuilder("rpp_query_resource"); //$NON-NLS-1$
		
		IRepositoryItemService repositoryService = (IRepositoryItemService) getService(IRepositoryItemService.class);
		
		final IContributor loggedContributor = (IContributor) repositoryService.fetchItem(getAuthenticatedContributor(),
				null);
		
		if (loggedContributor != null) {
			buffer.append(loggedContributor.getUserId().hashCode());
		}
		
		return buffer.toString();
	}
	
}
