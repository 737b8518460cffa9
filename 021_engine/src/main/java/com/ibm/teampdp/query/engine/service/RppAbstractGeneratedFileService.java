/*
 * Serves a generated COBOL file together with a per-segment status list computed against its
 * design file. _perform_POST reads and sanitizes the request parameters, then calls
 * retrieveGeneratedFileContents. That method resolves the design file in a stream and component,
 * searches the component's folder tree for the generated file named after it, and fetches both
 * contents. A text processor loaded from the design file's XML is given the COBOL text, and
 * computeSegmentStatuses turns its segments into "status:begin:end#" entries placed after an
 * "#EndOfCobol#" separator. If building that list fails, the response carries just the COBOL
 * bytes.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.framework.server.PDPServerUtil;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.dto.ConfigurationProvider;
import com.ibm.team.scm.common.internal.dto.FolderEntryReport;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.teampdp.query.engine.common.IRppGeneratedFileService;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract Implementation for Service to retrieve the contents of the generated
 * COBOL file.
 */
public class RppAbstractGeneratedFileService extends RppAbstractService implements IRppGeneratedFileService,
		IRppWebConstants {

	static final public String	copyright				= "Licensed Materials - Property of IBM" + 
														  "\n5725-H03" + 
														  "\n(C) Copyright IBM Corp. 2016, 2018.  " + 
														  " All rights reserved." +
														  "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/** Default loggers */
	public static final Log		_logger					= LogFactory.getLog(RppAbstractGeneratedFileService.class);

	/**
	 * Response payload: the bytes to send and the charset to declare for them.
	 */
	protected static class Source {
		public byte[]	content;
		/**
		 * Stays UTF-8 only when no generated file is found and the content is empty.
		 */
		public String	charset	= "UTF-8";
	}

	/**
	 * Retrieve the content of the generated COBOL file.
	 * 
	 * @param streamID
	 * @param componentID
	 * @param fileID
	 * @return
	 * @throws TeamRepositoryException
	 */
	protected Source retrieveGeneratedFileContents(String streamID, String componentID, String fileID)
			throws TeamRepositoryException {

		IRepositoryItemService repositoryItemService = (IRepositoryItemService)getService(IRepositoryItemService.class);
		IServerSideVersionedContentService versionedContentService = (IServerSideVersionedContentService)getService(IServerSideVersionedContentService.class);
		IScmService scmService = (IScmService)this.getService(IScmService.class);

		IWorkspaceHandle wks = (IWorkspaceHandle)repositoryItemService.fetchItem(IWorkspace.ITEM_TYPE
				.createItemHandle(UUID.valueOf(streamID), null), null);
		IComponentHandle component = (IComponentHandle)repositoryItemService.fetchItem(IComponent.ITEM_TYPE
				.createItemHandle(UUID.valueOf(componentID), null), null);
		// Binds the stream to the component, so every later fetch and child listing sees that
		// stream's versions.
		ServiceConfigurationProvider configurationProvider = ConfigurationProvider.FACTORY.create(wks, component);
		IFileItemHandle hPdpFile = (IFileItemHandle)IFileItem.ITEM_TYPE.createItemHandle(UUID.valueOf(fileID), null);
		IVersionableHandle[] versionableHandles = scmService.configurationFetch(configurationProvider,
				new IVersionableHandle[] { hPdpFile }, IScmService.COMPLETE, null, null);
		IFileItem pdpFileItem = (IFileItem)versionableHandles[0];
		// The generated file's name is the design file name with its last three characters
		// dropped, e.g. "ABCDEFG" becomes "ABCD". A name shorter than three characters throws
		// StringIndexOutOfBoundsException.
		String generatedFileName = pdpFileItem.getName().substring(0, pdpFileItem.getName().length() - 3);

		// Lists only the component's top-level entries; findGeneratedFile descends into folders
		// itself.
		FolderEntryReport interimResult = scmService.configurationChildEntriesForRoot(configurationProvider, null, // monitor
				null);

		Map<String, IVersionableHandle> entries = Collections.unmodifiableMap(interimResult.getEntries());

		IFileItem generatedFileItem = findGeneratedFile(scmService, configurationProvider, generatedFileName,
				entries);

		Source source = new Source();

		// When no file of that name exists anywhere in the component, an empty body with the
		// default UTF-8 charset is returned and the design file is never read.
		if (generatedFileItem == null) {

			source.content = new byte[0];
			return source;
		}

		ByteArrayOutputStream baosSource = new ByteArrayOutputStream();
		versionedContentService.fetchContent(generatedFileItem, generatedFileItem.getContent().getHash(), baosSource);
		// A Cp1252 source is handled as ISO-8859-15 (Latin-9), which contains the euro sign character
		source.content = baosSource.toByteArray();
		source.charset = generatedFileItem.getContent().getCharacterEncoding();
		// The response declares ISO-8859-15 instead of Cp1252, and the bytes are converted to it.
		if ("Cp1252".equals(source.charset)) {
			source.charset = "ISO-8859-15";
			// Decodes as Cp1252 and re-encodes as ISO-8859-15; characters Latin-9 cannot hold are
			// replaced by the encoder's substitute byte.
			source.content = new String(source.content, Charset.forName("Cp1252")).getBytes(Charset.forName(source.charset));
		}
		
		//**************************************************
		// to get the PDP content
		//***************************************************
		ByteArrayOutputStream baosPdp = new ByteArrayOutputStream();
		// Runs outside the try block, so a repository failure here propagates as
		// TeamRepositoryException to _perform_POST instead of falling back to the COBOL-only body.
		versionedContentService.fetchContent(pdpFileItem, pdpFileItem.getContent().getHash(), baosPdp);
		// The design file is decoded with the platform default charset; the COBOL text is decoded,
		// and the result re-encoded below, with source.charset.
		String pdpContent  = new String(baosPdp.toByteArray());

		IEngineFactory engineFactory = PDPServerUtil.getEngineFactory();
		ITextProcessor textProcessor = engineFactory.newTextProcessor();
		// The COBOL text is decoded once and handed to the processor as a StringBuilder; the
		// segment positions reported later are positions in this text.
		StringBuilder cobol = new StringBuilder(new String(source.content, Charset.forName(source.charset)));		
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// DTD support and external entities are switched off, so the design XML is parsed without
		// resolving document type declarations or external references.
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		try {
			XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(new ByteArrayInputStream(pdpContent.getBytes()));
			// Loads the processor from the design XML first, then gives it the generated text;
			// computeSegmentStatuses reads the segments that result.
			engineFactory.loadTextProcessor(textProcessor, xmlReader);
			textProcessor.setText(cobol);	
			String result = computeSegmentStatuses(textProcessor);									
			StringBuilder sb = new StringBuilder();
			
			// Body layout: COBOL text, then the "#EndOfCobol#" separator, then the segment list
			// built by computeSegmentStatuses(ITextProcessor).
			sb.append(cobol);
			sb.append("#EndOfCobol#");
			sb.append(result);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The whole body, including separator and status list, is encoded in source.charset,
			// the charset the response declares.
			baos.write(sb.toString().getBytes(Charset.forName(source.charset)));
			source.content = baos.toByteArray(); 
			// The segment list is also written to the log at warn level on every call.
			_logger.warn(result);
		} catch (Exception ex) {
			_logger.error(ex.getMessage());
		}
	
		return source;
	}

	/**
	 * Property names handed to the segment iterator. The same two names are looked up on edit tree
	 * nodes: "msp" for macro segments, "mp" for generated ones.
	 */
	private static Set<String> propertyNames = new HashSet<>();
	static {
		propertyNames.add("mp");
		propertyNames.add("msp");		
	}

	/**
	 * Compute the status of each segment of the generated text, as a list of
	 * "status:begin:end#" entries.
	 * 
	 * @param textProcessor
	 * @return
	 * @throws IOException
	 */
	private String computeSegmentStatuses(ITextProcessor textProcessor) throws IOException {

		StringBuilder builder = new StringBuilder();
		// Covers the whole text, from 0 to its length. The casts need the concrete TextProcessor
		// and internal segment types; any other implementation throws ClassCastException, which
		// the caller's catch logs.
		Iterator<ITextSegment> segments = ((TextProcessor)textProcessor).segments(0, textProcessor.getTextLength(), propertyNames);
		
		while (segments.hasNext()) {
			
			com.ibm.pdp.engine.internal.ITextSegment segment = (com.ibm.pdp.engine.internal.ITextSegment)segments.next();
			
			// The edit tree may be absent; textNode is then null, and the whole-segment Macro and
			// detailMP statuses cannot be chosen.
			ITextNode textNode = textProcessor.getEditTree() == null ? null : textProcessor.getEditTree().includingNode(
					segment.beginIndex(), segment.endIndex());
			String status = "";
			
			// Segments holding "*!" markers are reported line by line
			if (segment.toString().trim().indexOf("*!")!= -1 ) {
				
				// Each line of a "*!" segment is reported with its own contiguous range, and end
				// adds one for the newline that split removed. Example: a segment at 100 with
				// lines "ab" and "*! x" gives an entry ending ":100:103#", then "MP:103:108#".
				int begin = segment.beginIndex();
				int end = 0;
				String lines[] = segment.toString().split("\n");
				for (int i = 0; i < lines.length; i++){
					end = begin + lines[i].length() + 1;
					// Lines with neither "*!" nor "*-" take the segment's own status: Macro for
					// any macro segment (no "msp" check here), and Generated for any unmodified
					// one. Lines holding either marker are reported as MP.
					if (lines[i].indexOf("*!") == -1 && lines[i].indexOf("*-") == -1) {
						if (segment.isFromMacro()) {							
							builder.append("Macro" + ":" + begin + ":" + end);
							builder.append("#");
						} else {
							if (segment.isModified()) {
								if (segment.isRemoved()) {
									builder.append("Removed" + ":" + begin + ":" + end);
									builder.append("#");
								} else if (segment.isInserted()) {
									builder.append("Inserted" + ":" + begin + ":" + end);
									builder.append("#");
								} else {
									builder.append("Modified" + ":" + begin + ":" + end);
									builder.append("#");
								}
							} else {
								builder.append("Generated" + ":" + begin + ":" + end);
								builder.append("#");
							}
						}
					}
					else {
						builder.append("MP" + ":" + begin + ":" + end);
						builder.append("#");
					}
					// The next line starts where this one ended.
					begin = end;	
				} 
				
			} else if (segment.isFromMacro() && textNode != null
					&& textNode.getProperties().getProperty("msp") != null) {
				status = "Macro";
			} else if (segment.isModified()) {
				if (segment.isRemoved()) {
					status = "Removed";
				} else if (segment.isInserted()) {
					status = "Inserted";
				} else {
					status = "Modified";
				}
			} else if (segment.isGenerated()) {
				if (textNode != null && textNode.getProperties().getProperty("mp") != null) {
					status = "detailMP";
				} else {
					status = "Generated";
				}
			}
			
			// Segments matching no branch, and "*!" segments already reported line by line, leave
			// status empty and add no entry.
			if (status.length() > 0) {
				builder.append(status + ":" + segment.beginIndex() + ":" + segment.endIndex() );
				builder.append("#");
			}
		}
		return builder.toString();
	}
	
	/**
	 * Depth-first search for the first file whose name equals generatedFileName exactly. Each
	 * folder's subtree is searched before the next entry at the same level, following the
	 * iteration order of entries. Returns null when nothing matches.
	 */
	private IFileItem findGeneratedFile(IScmService scmService, ServiceConfigurationProvider configurationProvider,
			String generatedFileName, Map<String, IVersionableHandle> entries) throws TeamRepositoryException {

		List<IVersionable> fetchedEntries = fetchCompleteItems(scmService, configurationProvider, new ArrayList<>(
				entries.values()));
		IFileItem fileItem = null;
		for (IVersionable versionable : fetchedEntries) {
			if (versionable instanceof IFolderHandle) {
				IFolderHandle hFolder = (IFolderHandle)versionable;

				FolderEntryReport interimResult = scmService.configurationChildEntriesMultiple(configurationProvider,
						new IFolderHandle[] { hFolder }, null, // allowRules
						null)[0]; // monitor
				Map<String, IVersionableHandle> children = Collections.unmodifiableMap(interimResult.getEntries());

				fileItem = findGeneratedFile(scmService, configurationProvider, generatedFileName, children);
				if (fileItem != null) {

					return fileItem;
				}
			} else if (versionable instanceof IFileItem) {
				fileItem = (IFileItem)versionable;
				// The comparison is case-sensitive.
				if (fileItem.getName().equals(generatedFileName)) {
					return fileItem;
				}

			}
		}
		return null;

	}

	/**
	 * Fetches states in batches of at most 2048 handles per configurationFetch call; for example,
	 * 5000 handles take three calls of 2048, 2048 and 904. The returned list is fixed-size.
	 */
	private List fetchCompleteItems(IScmService scmService, ServiceConfigurationProvider configurationProvider,
			List versionableItems) throws TeamRepositoryException {
		List<IVersionable> states = new ArrayList<IVersionable>(versionableItems.size());

		IVersionable[] result;
		int left = versionableItems.size();
		for (int i = 0; left > 0; i++) {
			int from = i * 2048;
			int size = Math.min(2048, left);
			List<IVersionable> fetchedBatch = Arrays.asList(scmService.configurationFetch(configurationProvider,
					(IVersionableHandle[])versionableItems.subList(from, from + size).toArray(
							new IVersionableHandle[size]), null, // flags
					null, null)); // monitor,
			states.addAll(fetchedBatch);
			left -= size;
		}
		result = states.toArray(new IVersionable[states.size()]);
		return Arrays.asList(result);
	}

	private IFileItem fetchCompleteItem(IScmService scmService, ServiceConfigurationProvider configurationProvider,
			IFileItemHandle hFile) throws TeamRepositoryException {
		List<IVersionable> result = Arrays.asList(scmService.configurationFetch(configurationProvider,
				new IVersionableHandle[] { hFile }, null, null, null));
		return (IFileItem)result.get(0);
	}

	/**
	 * Process a POST request for the Generate COBOL File Source
	 */
	protected void _perform_POST(String uri, HttpServletRequest request, HttpServletResponse response)
			throws IOException {

		String streamId = request.getParameter("streamId");
		// The parameter is read under the name "compentId".
		String componentId = request.getParameter("compentId");
		String fileItemId = request.getParameter("fileItemId");
		// fileName and type are stripped of unsafe characters before they reach response headers.
		String fileName = fileNameValue(request.getParameter("fileName"));
		String type = tokenValue(request.getParameter("type"));

		try {

			Source source = retrieveGeneratedFileContents(streamId, componentId, fileItemId);

			// "cbl" maps to text/x-cobol; any other type becomes "text/" followed by the sanitized
			// type.
			if ("cbl".equals(type))
				response.setContentType("text/x-cobol");
			else
				response.setContentType("text/" + type);
			response.addHeader("Content-Disposition", "attachment; filename=\"" + fileName + "." + type + "\"");
			// Declares the charset that retrieveGeneratedFileContents encoded the body with.
			response.setCharacterEncoding(source.charset);
			OutputStream outputStream = response.getOutputStream();
			if (source.content != null) {
				// The length is the byte count of the encoded body, not its character count.
				response.setContentLength(source.content.length);
				outputStream.write(source.content);
				outputStream.flush();
				outputStream.close();
			}

		} catch (TeamRepositoryException e) {
			_logger.error(e.getMessage());

			// Only TeamRepositoryException is answered here. The raw message is written as the
			// body under a JSON content type, gzip-compressed when the accept-encoding header
			// mentions gzip.
			response.setContentType("application/json");
			response.setCharacterEncoding("UTF-8");

			PrintWriter out;
			String acceptEncoding = request.getHeader("accept-encoding");

			if ((acceptEncoding != null) && (acceptEncoding.indexOf("gzip") != -1)) {
				OutputStream out2;
				out2 = response.getOutputStream();
				out = new PrintWriter(new GZIPOutputStream(out2), false);
				response.setHeader("Content-Encoding", "gzip");
			} else {
				out = response.getWriter();
			}
			out.print(e.getMessage());
			// Closing the writer also finishes the GZIP stream and writes its trailer; without it
			// a gzip body would be truncated.
			out.close();
		}
	}

	/**
	 * Keep only the characters allowed in an HTTP token.
	 */
	private static String tokenValue(String value) {
		// Keeps only HTTP token characters: letters, digits and the listed symbols. For example,
		// "cbl;x y" becomes "cblxy". A null value is returned as null.
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| "!#$%&'*+-.^_`|~".indexOf(c) != -1)
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Remove control characters, quotes and backslashes from a file name used
	 * in a quoted header parameter.
	 */
	private static String fileNameValue(String value) {
		// Drops characters below 0x20, DEL, double quotes and backslashes so the name can sit
		// inside the quoted filename parameter; non-ASCII characters are kept. For example, a"b\c
		// becomes abc.
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			if (c >= 0x20 && c != 0x7f && c != '"' && c != '\\')
				sb.append(c);
		}
		return sb.toString();
	}

}
