/*
 * Shows the outgoing design file problem. When the problem object is a
 * PDPDesignFileOutgoingProblem, its unresolved and outgoing paths are merged, counted and each
 * listed. A path appears as a file link when the workspace holds a resource there, or as a plain
 * OS path when not. Otherwise the advisor description is written and, if data is present,
 * PDPDesignFileOutgoingParser extracts names from it to list.
 */
package com.ibm.teampdp.advisor.client.ui;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisorDetailProvider;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.teampdp.advisor.client.Messages;
import com.ibm.teampdp.advisor.client.parser.PDPDesignFileOutgoingParser;
import com.ibm.teampdp.advisor.client.problem.PDPDesignFileOutgoingProblem;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public class PDPDesignFileOutgoingDetailProvider extends AbstractFileAdvisorDetailProvider {

	public static final String copyright =
			"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2015, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

	public PDPDesignFileOutgoingDetailProvider(IAdvisorInfo element) {
		super(element);
	}

	@Override	
	protected void appendProblem(IAdvisorInfo advisorInfo, StringBuffer buffer, IProgressMonitor monitor) {
		if (advisorInfo.getProblemObject() instanceof PDPDesignFileOutgoingProblem) {
			PDPDesignFileOutgoingProblem problemObject = (PDPDesignFileOutgoingProblem)advisorInfo.getProblemObject();

			// Unresolved paths are added before outgoing ones, which fixes the display order; the
			// capacity is the sum of both sizes.
			List<IPath> designPaths = new ArrayList<IPath>(problemObject.getUnresolvedPaths().size() + problemObject.getOutgoingPaths().size());
			designPaths.addAll(problemObject.getUnresolvedPaths());
			designPaths.addAll(problemObject.getOutgoingPaths());
				
			int nbDesignPaths = designPaths.size();
			final String[] detailArray = {Integer.toString(nbDesignPaths)};
			buffer.append(Messages.getString(Messages.DesignFileOutgoingDetail, detailArray));

			// Display names
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// Unlike the fallback branch, this loop has no limit: every merged path gets its own
			// line.
			for (IPath designPath : designPaths) {
				buffer.append("<br>&nbsp;&nbsp;"); //$NON-NLS-1$
				
				// A folder or project at the path makes this cast throw ClassCastException.
				IFile file = (IFile)root.findMember(designPath);
				if (file != null) {
					appendFileLink(buffer, file);
				} else {
					// File not found in the workspace, show its path only
					buffer.append(designPath.toOSString());
				}				
			}
			
		} else {
			// Fall back on description and data when problem object is not defined.
			buffer.append(advisorInfo.getDescription());
			if (advisorInfo.getData().length() > 0) {
				// Parse filenames from the data of the problem
				PDPDesignFileOutgoingParser parser = new PDPDesignFileOutgoingParser();
				// getBytes encodes the data with the platform default charset before the parser
				// reads it.
				List<String> designPaths = parser.parse(new ByteArrayInputStream(advisorInfo.getData().getBytes()));
				
				// Add filenames to output buffer, stop after the first 101 files
				buffer.append("<br>"); //$NON-NLS-1$
				for (int i=0; i<designPaths.size(); ++i) {
					buffer.append("&nbsp;&nbsp;"); //$NON-NLS-1$
					buffer.append(designPaths.get(i));
					buffer.append("<br>"); //$NON-NLS-1$
					// The check runs after the entry is appended, so indices 0 to 100 are printed
					// before the ellipsis; with 150 names, 101 appear followed by "...".
					if (i >= 100) {
						buffer.append("..."); //$NON-NLS-1$
						break;
					}
				}
			}
		}
	}
}
