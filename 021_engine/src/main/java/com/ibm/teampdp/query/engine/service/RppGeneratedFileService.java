/*
 * Downloads the stored content of a file found next to a given file in a stream's component, as an
 * HTTP attachment. perform_POST reads the stream, component and file ids, and
 * retrieveGeneratedFileContents resolves the file item in that stream/component configuration. It
 * cuts the last three characters off that item's name and hands the result to findGeneratedFile.
 * findGeneratedFile walks the component's folder tree depth-first, fetching each level in batches
 * through fetchCompleteItems, and returns the first file whose name matches. Services are looked
 * up on each call, and no state is kept between requests.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamRawService;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RppGeneratedFileService extends TeamRawService implements IRppGeneratedFileService, IRppWebConstants{
	
	public static final Log _logger = LogFactory.getLog(RppQueryEngineService.class);
	
	@Override
	public void perform_POST(String uri, HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Request parameter names must match these strings exactly, including "compentId", or the
		// value read is null.
		String streamId = request.getParameter("streamId");
		String compentId = request.getParameter("compentId");
		String fileItemId = request.getParameter("fileItemId");
		String fileName = request.getParameter("fileName");
		String type = request.getParameter("type");
		try {
			// A TeamRepositoryException thrown here skips every header and body write, so the
			// client gets an empty response and the error is only logged.
			byte[] contents = retrieveGeneratedFileContents(streamId, compentId, fileItemId);
			// Choosing the content type: "cbl" gives text/x-cobol, "txt" gives text/txt, and "a/b"
			// fails the token check and gives application/octet-stream. A missing type becomes the
			// string "null", which passes the check.
			if ("cbl".equals(type)) {
				response.setContentType("text/x-cobol");
			} else if (isMimeToken(String.valueOf(type))) {
				response.setContentType(new StringBuilder("text/").append(type).toString());
			} else {
				response.setContentType("application/octet-stream");
			}
			// The download name is fileName + "." + type, quoted; for example fileName "PGM" and
			// type "cbl" give attachment; filename="PGM.cbl".
			response.addHeader("Content-Disposition", new StringBuilder("attachment; filename=").append(quoteHeaderValue(new StringBuilder().append(fileName).append(".").append(type).toString())).toString());
			response.setCharacterEncoding("utf-8");
			OutputStream outputStream = response.getOutputStream();
			// If no matching file was found, contents is an empty array, so the content length is
			// 0 and the body is empty.
			if(contents != null){
				response.setContentLength(contents.length);
				outputStream.write(contents);
				outputStream.flush();
				outputStream.close();
			}	  
		} catch (TeamRepositoryException e) {
			_logger.error(e.getMessage());
		}			
	}
	
	/**
	 * Accepts only non-empty strings of printable ASCII with no space and none of the listed
	 * separator characters. For example "txt" passes, while "x y" and "" fail.
	 */
	private static boolean isMimeToken(String value) {
		if (value.length() == 0) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c <= 0x20 || c >= 0x7f || "()<>@,;:\\\"/[]?=".indexOf(c) != -1) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Drops control characters and DEL, backslash-escapes quotes and backslashes, and wraps the
	 * result in double quotes. For example a"b becomes "a\"b"; non-ASCII characters are passed
	 * through unchanged.
	 */
	private static String quoteHeaderValue(String value) {
		StringBuilder quoted = new StringBuilder("\"");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c < 0x20 || c == 0x7f) {
				continue;
			}
			if (c == '"' || c == '\\') {
				quoted.append('\\');
			}
			quoted.append(c);
		}
		return quoted.append('"').toString();
	}
	
	/**
	 * Throws when an id is not a valid UUID or a fetch fails; returns an empty array, never null,
	 * when no file matches.
	 */
	private byte[] retrieveGeneratedFileContents(String streamID, String componentID, String fileID) throws TeamRepositoryException{
		IRepositoryItemService repositoryItemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
	    IServerSideVersionedContentService versionedContentService = (IServerSideVersionedContentService)getService(IServerSideVersionedContentService.class);
	    IScmService scmService = (IScmService)getService(IScmService.class);
    	IWorkspaceHandle wks = (IWorkspaceHandle) repositoryItemService.fetchItem(IWorkspace.ITEM_TYPE.createItemHandle(UUID.valueOf(streamID), null), null);//On récupère le stream
		IComponentHandle component = (IComponentHandle) repositoryItemService.fetchItem(IComponent.ITEM_TYPE.createItemHandle(UUID.valueOf(componentID), null), null);// on recupere la configuration depuis le stream et le component
		ServiceConfigurationProvider configurationProvider = ConfigurationProvider.FACTORY.create(wks, component);
		IFileItemHandle hPdpFile = (IFileItemHandle)IFileItem.ITEM_TYPE.createItemHandle(UUID.valueOf(fileID), null);//on transforme l'identifiant du fichier en filehandle
		// COMPLETE makes the returned item carry its name; index 0 is the only handle requested.
		IVersionableHandle[] versionableHandles = scmService.configurationFetch(configurationProvider, new IVersionableHandle[] {hPdpFile}, IScmService.COMPLETE, null, null);
		IFileItem pdpFileItem = (IFileItem)versionableHandles[0];
		// Drops the last three characters, so "ABCDEF" becomes "ABC"; a name shorter than three
		// characters makes substring throw StringIndexOutOfBoundsException.
		String generatedFileName = pdpFileItem.getName().substring(0, pdpFileItem.getName().length()-3);
		// The search starts from the root entries of the configuration, so every folder of the
		// component is reachable.
		FolderEntryReport interimResult = scmService.configurationChildEntriesForRoot(configurationProvider, null, null);
		Map<String, IVersionableHandle> entries = Collections.unmodifiableMap(interimResult.getEntries());
		IFileItem generatedFileItem = findGeneratedFile(scmService, configurationProvider, generatedFileName, entries);
		if(generatedFileItem == null){
			return new byte[0];
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The full content is read into memory by its hash before it is returned.
		versionedContentService.fetchContent(generatedFileItem, generatedFileItem.getContent().getHash(), baos);
		return baos.toByteArray();
		
	}
	
	/**
	 * Depth-first search. A folder's subtree is searched completely before the later siblings at
	 * the same level, so when names repeat, the first hit in map iteration order wins.
	 */
	private IFileItem findGeneratedFile(IScmService scmService, ServiceConfigurationProvider configurationProvider, String generatedFileName, Map<String, IVersionableHandle> entries) throws TeamRepositoryException{
		List<IVersionable> fetchedEntries = fetchCompleteItems(scmService, configurationProvider, new ArrayList<IVersionableHandle>(entries.values()));
		IFileItem fileItem = null;
		for (IVersionable versionable: fetchedEntries) {
            // The fetched folder items are also folder handles, which lets them be passed straight
            // to configurationChildEntriesMultiple.
            if(versionable instanceof IFolderHandle){
            	IFolderHandle hFolder = (IFolderHandle)versionable;
            	// Only one folder is requested, so element 0 holds its child entries.
            	FolderEntryReport interimResult = scmService.configurationChildEntriesMultiple(configurationProvider, new IFolderHandle[] {hFolder}, null, null)[0];
        		Map<String, IVersionableHandle> children = Collections.unmodifiableMap(interimResult.getEntries());
            	fileItem = findGeneratedFile(scmService, configurationProvider, generatedFileName, children);
            	if(fileItem != null){
            		return fileItem;
            	}
            }else if(versionable instanceof IFileItem){
            	fileItem = (IFileItem)versionable;
            	if(fileItem.getName().equals(generatedFileName)){
            		return fileItem;
            	}
            }else{
            	// Versionables that are neither folders nor files are skipped.
            	continue;
            }
		}
		return null;
		
	}
	
	/**
	 * Fetches the items in slices of at most 2048 handles. For example, 5000 handles are fetched
	 * as 2048, 2048 and 904 from offsets 0, 2048 and 4096. An empty input never enters the loop
	 * and yields an empty list, and the returned list has a fixed size.
	 */
	private List fetchCompleteItems(IScmService scmService, ServiceConfigurationProvider configurationProvider, List versionableItems) throws TeamRepositoryException {
        List<IVersionable> states = new ArrayList<IVersionable>(versionableItems.size());

        IVersionable[] result;
        for(int left = versionableItems.size(), i = 0; left > 0; ++i) {
           int from = i * 2048;
           int size = Math.min(2048, left);
           List<IVersionable> fetchedBatch = Arrays.asList(scmService.configurationFetch(configurationProvider, (IVersionableHandle[])versionableItems.subList(from, from + size).toArray(new IVersionableHandle[size]), null, null, null));
           states.addAll(fetchedBatch);
           left -= size;
        }

        result = states.toArray(new IVersionable[states.size()]);
        return Arrays.asList(result);
    }

    /**
     * Fetches one handle with default options and casts the single result to a file item.
     */
    private IFileItem fetchCompleteItem(IScmService scmService, ServiceConfigurationProvider configurationProvider, IFileItemHandle hFile) throws TeamRepositoryException {
        List<IVersionable> result = Arrays.asList(scmService.configurationFetch(configurationProvider, new IVersionableHandle[] {hFile}, null, null, null));
        return (IFileItem)result.get(0);
    }
}
