/*
 * Answers a POST by running either a design search or a reference search against one stream and
 * returning the matches as a downloadable CSV file. The search parameter picks the query builder,
 * and the query service runs the query in the stream's scope. The XML result is parsed into
 * responses, which RppExportCSV turns into bytes using a separator chosen from the Accept-Language
 * header. The class keeps no instance state, so each request works only with local values.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.IServerDescriptionService;
import com.ibm.team.repository.service.TeamRawService;
import com.ibm.teampdp.query.engine.common.IRppExportService;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.export.RppExportCSV;
import com.ibm.teampdp.query.engine.service.json.RppDocumentResponseParser;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;
import com.ibm.teampdp.query.engine.service.sparql.CreateSearchQuery;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLStreamException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * RPP Export Service reporting project
 *
 */
public class RppExportService extends TeamRawService implements IRppExportService, IPTServerConstants, IRppWebConstants {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	//Logger
	public final static Log _logger = LogFactory.getLog(RppQueryEngineService.class);
	
	/**
	 * Returns with an empty response when the search parameter is missing or unknown; query and
	 * parsing errors are only logged.
	 */
	@Override
	public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		
		String separator = ","; //$NON-NLS-1$
		String language = request.getHeader("Accept-Language"); //$NON-NLS-1$
		// Any Accept-Language value containing fr-FR switches to a semicolon, for example
		// fr-FR,fr;q=0.9; values such as fr or fr-CA keep the comma.
		if (language != null && language.contains("fr-FR")) { //$NON-NLS-1$
			separator = ";"; //$NON-NLS-1$
		}
		
		String searchType = request.getParameter("search"); //$NON-NLS-1$
		// StringBuilder.append turns a missing fileName parameter into the text null, giving names
		// such as null.csv or nullSubReference.csv.
		StringBuilder fileName = new StringBuilder().append(request.getParameter("fileName")); //$NON-NLS-1$
		String sparql = null;
		String direction = null;
		String result = null;
		
		String streamId = request.getParameter("streamId"); //$NON-NLS-1$
		String streamUrl = retrieveStreamUrl(streamId);
		String[] streamURLs = new String[] { streamUrl };
		
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		
		if (searchType != null) {
			if (searchType.equals("searchItems")) { //$NON-NLS-1$
				
				sparql = CreateSearchQuery.designSearchQuery(request);
				
			} else if (searchType.equals("searchReferences")) { //$NON-NLS-1$
				
				sparql = CreateSearchQuery.referenceSearchQuery(request);
				direction = request.getParameter("direction"); //$NON-NLS-1$
				
			} else {
				return;
			}
			
			if (sparql != null) {
				try {
					result = queryService.runQuery(streamURLs, sparql);
					
					if (result != null) {
						
						RppDocumentResponseParser parser = new RppDocumentResponseParser(
								new ByteArrayInputStream(result.getBytes("UTF-8"))); //$NON-NLS-1$
						List<RppDocumentResponse> responses = parser.XMLParse();
						
						// Only sub-direction reference results drop free elements; super
						// references and item searches keep every response.
						if (direction != null && direction.equals("sub")) { //$NON-NLS-1$
							responses = parser.filterFreeReferences(responses); // filter out free elements
						}
						
						// A reference search without a direction leaves this null, so the headers
						// below are still set but no length or body is written.
						byte[] resultCSV = null;
						if (searchType.equals("searchItems")) { //$NON-NLS-1$
							resultCSV = RppExportCSV.searchExportCSV(responses, separator);
							
						} else if (direction != null) {
							
							resultCSV = RppExportCSV.referenceExportCSV(responses, separator);
							if (direction.equals("sub")) { //$NON-NLS-1$
								fileName.append("SubReference"); //$NON-NLS-1$
							} else if (direction.equals("super")) { //$NON-NLS-1$
								fileName.append("SuperReference"); //$NON-NLS-1$
							}
						}
						
						response.setContentType("text/csv"); //$NON-NLS-1$
						// Quotes and line breaks from the request must not leak into the header
						String safeFileName = fileName.toString().replaceAll("[\"\\r\\n]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
						response.addHeader("Content-Disposition", "attachment; filename=\"" + safeFileName + ".csv\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						response.setCharacterEncoding("utf-8"); //$NON-NLS-1$
						
						OutputStream outputStream = response.getOutputStream();
						
						if (resultCSV != null) {
							// The content length is the exact CSV byte count and is set before the
							// body is written.
							response.setContentLength(resultCSV.length);
							outputStream.write(resultCSV);
							outputStream.flush();
							outputStream.close();
						}
					}
				} catch (TeamRepositoryException e) {
					_logger.error(e.getMessage());
				} catch (XMLStreamException e) {
					_logger.error(e.getMessage());
				}
			}
		}
	}
	
	/**
	 * Builds the stream URL based on the stream ID
	 * @param streamID The stream ID
	 * @return The stream URL
	 */
	private String retrieveStreamUrl(String streamID) {
		IServerDescriptionService serverDescriptionService = (IServerDescriptionService) getService(IServerDescriptionService.class);
		// Builds the same stream URL form as the design file service: the public root, then
		// /storage/team_enterprise_scd/_itemId= and the stream id.
		StringBuilder streamURL = new StringBuilder(serverDescriptionService.getPublicUriRoot());
		streamURL.append("/storage/team_enterprise_scd/_itemId=").append(streamID); //$NON-NLS-1$
		return streamURL.toString();
	}
}
