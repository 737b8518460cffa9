package com.ibm.teampdp.advisor.pac.client.tool;

import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.pdppath.nature.PDPPathParser;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Advisor tools - Tools for the PAC PDP coordinator
 * 
 */
abstract public class PacAdvisorTool extends AbstractFileAdvisor implements IOperationAdvisor, IPTServerConstants {

	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n5725-H03\n(C) Copyright Northwind Ltd. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * The RPP problem id.
	 */
	final static public String _ID_RPP_PROBLEM = "com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem";
	
	final static public String _POLICY= "pacbase";
	
	/**
	 * Get the design identifier from a relative path and the associated designFolder.
	 * <p>
	 * Every segment is kept with a leading '/', except the second segment,
	 * which is skipped when a design folder is set.
	 * 
	 * @param relativePath
	 *            the relative path
	 * @param designFolder
	 *            the design folder, or null
	 * @return the design identifier
	 */
	public static String getDesignId(IPath relativePath, String designFolder) {

		// Example: "P/F/a/b" with a design folder set gives "/P/a/b"; with a null or empty folder
		// it gives "/P/F/a/b". An empty path gives "".
		StringBuilder sbf = new StringBuilder();
		for (int i = 0; i < relativePath.segmentCount(); i++) {

			String segment = relativePath.segment(i);
			if (i == 0) {
				sbf.append('/').append(segment);
			} else if (i == 1) {
				if (designFolder == null || designFolder.length() == 0) {
					sbf.append('/').append(segment);
				}
				// else ignore segment
			} else {
				sbf.append('/').append(segment);
			}
		} // for

		return sbf.toString();
	}// end getDesignId()

	/**
	 * Get the virtual artifact identifier from a design identifier:
	 * '/' followed by the design identifier from its second '/' on.
	 * 
	 * @param designId
	 *            the design identifier
	 * @return the virtual identifier
	 */
	public static String getVirtualId(String designId) {
		// The search starts at index 1 so a leading '/' is passed over. Example: "/P/a/b" gives
		// "/" + "/a/b" = "//a/b". With no second '/', index is -1 and substring throws.
		int index = designId.indexOf('/', 1);
		StringBuilder sbf = new StringBuilder("/");
		sbf.append(designId.substring(index));
		return sbf.toString();
	}// end getVirtualId()
	
	/**
	 * getDesignFolder
	 * 
	 * @param projectName
	 * @return Name of the subFolder containing the design artifacts of the project
	 */
	public static String getDesignFolder(String projectName) {

		String designFolder = null;
		// A null or empty project name yields null without asking the path service.
		if (projectName != null && projectName.length() > 0) {

			designFolder = PdpPathService.getRppRootFolder(projectName);
		}

		return designFolder;
	}// end getDesignFolder()

	/**
	 * Get the full path from an artifact identifier: the project, the design
	 * folder if any, then the rest of the identifier.
	 * 
	 * @param artifactId
	 *            the artifact identifier
	 * @return the full path
	 */
	public static IPath getFullPath(String artifactId) {

		// The project returned must be a prefix of artifactId followed by one separator character,
		// since that many characters are cut off below.
		String project = MetadataService.getProject(artifactId);
		String designFolder = getDesignFolder(project);

		StringBuilder sbf = new StringBuilder(47);
		sbf.append(project);
		if (designFolder != null && designFolder.length() > 0) {
			sbf.append('/').append(designFolder);
		}
		// Example: "P/a/b" with design folder "F" gives "P/F" + "a/b" = "P/Fa/b"; the remainder is
		// appended without a separating '/'.
		sbf.append(artifactId.substring(project.length()+1));
		return new Path(sbf.toString());
	}// end getFullPath()
	
	/**
	 * Get the full absolute path from a list of ancestor report 
	 * 
	 * @param ancestors
	 * @return the path built from the names of the ancestors
	 * @throws TeamRepositoryException
	 */
	public static IPath getFullPath(List<?> ancestors) throws TeamRepositoryException {

		StringBuilder sbf = new StringBuilder("");

		// Each element must be an IAncestorReport and each name pair an INameItemPair, or the cast
		// throws ClassCastException.
		for (Object ancestor : ancestors) {
			IAncestorReport anc = (IAncestorReport) ancestor;
			for (Object nameItemPair : anc.getNameItemPairs()) {
				INameItemPair pair = (INameItemPair) nameItemPair;

				String name = pair.getName();
				// Null or empty names are skipped, so a root entry adds no extra '/'. An empty
				// list yields an empty path.
				if (name != null && !name.equals("")){
					sbf.append('/').append(name);
				}	
			}
		}
		return new Path(sbf.toString());
	}// end getFullPath()

	/**
	 * Get the pdppath of a project from its .pdppath file in the repository configuration
	 * 
	 * @param teamRepository
	 * @param configuration
	 * @param projectName
	 * @return the parsed pdppath, or null if the file is not found
	 */
	public static PDPPath getPDPPath(ITeamRepository teamRepository, IConfiguration configuration, String projectName) {
		PDPPath pdpPath = null;
		StringBuilder sbf = new StringBuilder(47);
		// The .pdppath file is looked up at the root of the project, e.g. "P/.pdppath".
		sbf.append(projectName).append('/').append(".pdppath");
		Path  pdppathFilePath = new Path(sbf.toString());
		
		IFileItemHandle hFile = PTRepositoryManager.getFile(configuration, pdppathFilePath);
		// A missing file leaves pdpPath null; callers must handle a null result.
		if (hFile != null) {
			byte[] bytes = PTRepositoryManager.getFileContent(teamRepository, configuration, hFile);
			InputStream inputStream = new ByteArrayInputStream(bytes);
			// A newly constructed stream is never null, so the parser always runs when the file is
			// found.
			if (inputStream != null) {
				PDPPathParser parser = new PDPPathParser();
				pdpPath = parser.parse(inputStream);
			}
		}
		return pdpPath;
		
	}

} // end PacAdvisorTool
