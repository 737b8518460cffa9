/*
 * Answers POST searches by building a SPARQL query chosen by the "search" parameter and running it
 * through the query service. The query is limited to one stream's storage URL, except for stream
 * searches, which pass no URL array. Each search type parses the XML result with its own parser
 * into a JSON array. That array is written as UTF-8 JSON, gzip-compressed when the client accepts
 * gzip. Stream results are kept only when retrieveStreamDisplayName can build a name for the
 * requested project area.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.ILicenseAdminService;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.IServerDescriptionService;
import com.ibm.team.repository.service.TeamRawService;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.teampdp.query.engine.common.IRppQueryEngineService;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.json.RppDocumentResponseParser;
import com.ibm.teampdp.query.engine.service.json.RppPathReponseParser;
import com.ibm.teampdp.query.engine.service.json.RppStreamResponseParser;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;
import com.ibm.teampdp.query.engine.service.sparql.CreateSearchQuery;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLStreamException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RppQueryEngineService extends TeamRawService implements IRppQueryEngineService, IPTServerConstants, IRppWebConstants{
	public static final Log _logger = LogFactory.getLog(RppQueryEngineService.class);
		
	@Override
	public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		String sparql = null;
    	String result = null;
    	String direction = null;
    	// Services are looked up per request; nothing is cached on the instance.
    	IQueryService queryService = (IQueryService) getService(IQueryService.class);
		String searchType = request.getParameter("search");
		String streamId = request.getParameter("streamId");
		// The URL is built before the search type is checked; a missing streamId is appended as
		// "null".
		String streamUrl = retrieveStreamUrl(streamId);
		String[] streamURLs = new String[] { streamUrl };
		// Stays 0 when maxNumber is missing or not an integer, because Integer.parseInt(null) also
		// throws NumberFormatException.
		int maxNumber = 0;
		try{
			maxNumber = Integer.parseInt(request.getParameter("maxNumber"));
		}catch(NumberFormatException e){
			//Do nothing
		}
		// A missing or unknown search type returns without writing anything.
		if (searchType != null) {
			if (searchType.equals("searchItems")) {
				sparql = CreateSearchQuery.designSearchQuery(request);
			} else if (searchType.equals("searchProjects")) {
				sparql = CreateSearchQuery.projectsSearchQuery();
			} else if (searchType.equals("searchReferences")) {
				sparql = CreateSearchQuery.referenceSearchQuery(request);
				direction = request.getParameter("direction");
			} else if (searchType.equals("searchStreams")){
				sparql = CreateSearchQuery.streamSearchQuery();
				// Stream searches pass null instead of the one-stream URL array.
				streamURLs = null;
			} else {
				return;
			}
			if (sparql != null) {
				try {
					result = queryService.runQuery(streamURLs, sparql);
					
					// For searchReferences without a direction parameter, this stays empty and
					// "[]" is written.
					JSONArray resultJSON = new JSONArray();

					// A null query result skips the whole response body.
					if (result != null){
						if (searchType.equals("searchStreams")){
							String projectAreaId = request.getParameter("projectAreaId");
							RppStreamResponseParser parser = new RppStreamResponseParser();
							JSONArray resultJSONAll = parser.XMLParse(new ByteArrayInputStream(result.getBytes("UTF-8")));
							
							for(int i = 0; i < resultJSONAll.size(); i++){
								JSONObject streamJSONObject = (JSONObject)resultJSONAll.get(i);
								String streamDisplayName = retrieveStreamDisplayName((String)(streamJSONObject.get("streamId")), projectAreaId);
								// A stream is dropped only on a null name. A repository error
								// yields an empty name, which still passes and is kept.
								if(streamDisplayName != null){
									streamJSONObject.put("streamDisplayName", streamDisplayName);
									resultJSON.add(streamJSONObject);
								}
							}
						}else if (searchType.equals("searchProjects")){
							List<PTPath> paths = new ArrayList<PTPath>();
							RppPathReponseParser parser = new RppPathReponseParser();
							paths = parser.XMLParse(new ByteArrayInputStream(result.getBytes("UTF-8")));
							resultJSON = parser.toJSONArray(paths);
							
						} else if (searchType.equals("searchItems")){
							RppDocumentResponseParser parser = new RppDocumentResponseParser(new ByteArrayInputStream(result.getBytes("UTF-8")));
							List<RppDocumentResponse> responses = parser.XMLParse();
							JSONArray searchItemArray = parser.resultListToJSON(responses, maxNumber);	
							JSONObject searchItemObject = new JSONObject();
							// "number" holds the full parsed count, while the array is built by
							// resultListToJSON with maxNumber.
							searchItemObject.put("number", responses.size());
							searchItemObject.put("result", searchItemArray);
							resultJSON.add(searchItemObject);
							
						} else if (direction != null){
							RppDocumentResponseParser parser = new RppDocumentResponseParser(new ByteArrayInputStream(result.getBytes("UTF-8")));
							List<RppDocumentResponse> responses = parser.XMLParse();
							JSONArray referenceArray = new JSONArray();
							JSONObject referenceObject = new JSONObject();
							// For "sub", free references are filtered out first, and the count
							// reflects the filtered list; any other direction value uses every
							// response.
							if (direction.equals("sub")){								
								List<RppDocumentResponse> filteredResponses = parser.filterFreeReferences(responses);
								referenceArray = parser.referenceResultToJSON(filteredResponses, maxNumber);
								referenceObject.put("number", filteredResponses.size());
							} else {
								referenceArray = parser.referenceResultToJSON(responses, maxNumber);
								referenceObject.put("number", responses.size());
							}
							referenceObject.put("result", referenceArray);
							resultJSON.add(referenceObject);
						}

					    response.setContentType("application/json");
						response.setCharacterEncoding("utf-8");										
						
						PrintWriter out;
						String acceptEncoding = request.getHeader("accept-encoding");
						// Any header containing "gzip" as a substring selects compression.
						if (acceptEncoding != null && acceptEncoding.indexOf("gzip") != -1) {
							OutputStream out1 = response.getOutputStream();
							out = new PrintWriter(new GZIPOutputStream(out1), false);
							// The header must be set before any body bytes are written, or it
							// would not reach the client.
							response.setHeader("Content-Encoding", "gzip");
						} 
						else {
							out = response.getWriter();
						}
						out.print(resultJSON.toString());									
						// Closing the writer also finishes the gzip stream, which writes the gzip
						// trailer; without it, the compressed body would be truncated.
						out.close();
					}
				} catch (TeamRepositoryException e) {
					_logger.error(e.getMessage());
				} catch (XMLStreamException e){
					_logger.error(e.getMessage());
				}				
			}
		} 
	}
	
	/**
	 * True only when the authenticated contributor holds a license with exactly this id.
	 */
	private boolean checkLicence() throws TeamRepositoryException{
        IContributorHandle contributor = getAuthenticatedContributor();
        ILicenseAdminService licenseService = (ILicenseAdminService) getService(ILicenseAdminService.class);
        String[] _assignedLicenseIds = licenseService.getAssignedLicenses(contributor);
        for(String licenseId : _assignedLicenseIds){
        	if("com.ibm.team.rtc.rpp.contributor".equals(licenseId)){
        		return true;
        	}
        }
        return false;
    }
		
	/**
	 * Builds "projectArea - stream", for example "Sales - Main". Returns null when the stream's
	 * owner is not a project area or its UUID differs from projectAreaId, including a null
	 * projectAreaId. A repository error is logged and returns "", because the appends come after
	 * every fetch.
	 */
	private String retrieveStreamDisplayName(String streamID, String projectAreaId){
		IRepositoryItemService repositoryItemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
		StringBuilder buffer = new StringBuilder();
		try{
		IWorkspace wks = (IWorkspace) repositoryItemService.fetchItem(IWorkspace.ITEM_TYPE.createItemHandle(UUID.valueOf(streamID), null), null);
		// The owner's item id is fetched as a project-area handle, and the check below rejects any
		// other item kind.
		IItem item = repositoryItemService.fetchItem(IProjectArea.ITEM_TYPE.createItemHandle(wks.getOwner().getItemId(), null), null);
		if (!(item instanceof IProjectArea)) {
			return null;
		}
		IProjectArea projectArea = (IProjectArea) item;
		if(!(projectArea.getItemId().getUuidValue().equals(projectAreaId))){
			return null;
		}
		buffer.append(projectArea.getName());
		buffer.append(" - ");
		buffer.append(wks.getName());
		}catch(TeamRepositoryException e){
			_logger.error(e.getMessage());
		}
		return buffer.toString();		
	}
	private String retrieveStreamUrl(String streamID){
		IServerDescriptionService serverDescriptionService = (IServerDescriptionService) getService(IServerDescriptionService.class);
		StringBuilder streamURL =  new StringBuilder(serverDescriptionService.getPublicUriRoot());
		streamURL.append("/storage/team_enterprise_scd/_itemId=").append(streamID);
		return streamURL.toString();
	}
}
