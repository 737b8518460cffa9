/*
 * Builds an Eclipse path from ancestor reports by joining each non-empty name, in list order, with
 * a leading slash, so reports naming "", "proj" and "src" give "/proj/src".
 */
package com.ibm.teampdp.participant.client.tool;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public abstract class PDPParticipantTool
{
	public static IPath getFullPath(List<?> ancestors)
			throws TeamRepositoryException
	{
		StringBuilder buffer = new StringBuilder("");

		for (Object ancestorObj : ancestors) {
			// Elements must be IAncestorReport and name pairs INameItemPair; anything else throws
			// ClassCastException.
			IAncestorReport ancestorReport = (IAncestorReport) ancestorObj;
			for (Object nameItemPairObj : ancestorReport.getNameItemPairs()) {
				INameItemPair nameItemPair = (INameItemPair) nameItemPairObj;
				String pathName = nameItemPair.getName();
				// Skipping null or empty names avoids doubled slashes in the result.
				if (pathName != null && !pathName.equals(""))
					buffer.append('/').append(pathName);
			}
		}

		// An empty list, or one with only empty names, yields an empty path.
		return new Path(buffer.toString());
	}

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
}
