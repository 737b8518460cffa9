package com.ibm.teampdp.parse;

import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.scm.common.IWorkspace;

import java.io.InputStream;

/**
 * a parse deliver can process existing parsers to 
 * index delivered files in the PDP Web Storage
 */
public interface IParseDeliver 
{
	/**
	 * tells if a parse processor knows how to process a file
	 * 
	 * @param plainName : plain file name
	 */
	public boolean accept(String plainName);
	
	/**
	 * perform parse
	 * 
	 * @param stream : CCM stream
	 * @param projectName : CCM project name
	 * @param fileItem : CCM file item
	 * @param inputStream : input stream
	 */
	public void createResource(IWorkspace stream, 
			                   String projectName, 
			                   IFileItem fileItem, 
			                   InputStream inputStream);
	
	/**
	 * remove resource from index
	 * 
	 * @param stream : CCM stream
	 * @param fileItem : CCM file item
	 */
	public void deleteResource(IWorkspace stream, 
			                   IFileItem fileItem);
}
