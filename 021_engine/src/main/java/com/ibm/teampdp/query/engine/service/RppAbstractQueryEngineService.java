/*
 * Shared helpers for query engine services. One builds a "project area - stream" display label
 * after checking which project area owns the stream. The other picks the set of project names a
 * diagram should cover around an anchor project.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.teampdp.query.engine.common.IRppQueryEngineService;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class RppAbstractQueryEngineService extends RppAbstractService implements IRppQueryEngineService,
		IRppWebConstants {

	static final public String	copyright	= "Licensed Materials - Property of IBM"
												+ "\n5725-H03"
												+ "\n(C) Copyright IBM Corp. 2017.  "
												+ " All rights reserved."
												+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Default loggers */
	protected final static Log	_logger		= LogFactory.getLog(RppAbstractQueryEngineService.class);

	/**
	 * Retrieve the stream name.
	 * 
	 * @param streamID
	 * @param projectAreaId
	 * @return
	 */
	protected String retrieveStreamDisplayName(String streamID, String projectAreaId) {

		IRepositoryItemService repositoryItemService = (IRepositoryItemService)getService(IRepositoryItemService.class);

		StringBuilder buffer = new StringBuilder();

		try {
			IWorkspace wks = (IWorkspace)repositoryItemService.fetchItem(IWorkspace.ITEM_TYPE
					.createItemHandle(UUID.valueOf(streamID), null), null);
			// The stream owner's id is fetched as a project area. Any other kind of owner makes
			// the method return null, as does a project area whose UUID differs from
			// projectAreaId.
			IItem item = repositoryItemService.fetchItem(IProjectArea.ITEM_TYPE.createItemHandle(wks.getOwner()
					.getItemId(), null), null);

			if (!(item instanceof IProjectArea))
				return null;
			IProjectArea projectArea = (IProjectArea)item;
			if (!projectArea.getItemId().getUuidValue().equals(projectAreaId))
				return null;
			// Appends happen only after every fetch has succeeded, so a TeamRepositoryException
			// leaves the buffer empty and "" is returned rather than null.
			buffer.append(projectArea.getName());
			buffer.append(" - ");
			buffer.append(wks.getName());

		} catch (TeamRepositoryException e) {
			_logger.error(e.getMessage());
		}
		return buffer.toString();

	}

	/**
	 * Compute the PLA to be used for the Graph.
	 * 
	 * 
	 * @return
	 */
	protected Set<String> computeDiagramContext(String anchorProject, List<PTPath> paths) {

		// A null or empty anchor yields null, not an empty set.
		if (anchorProject != null && anchorProject.length() != 0) {

			Set<String> retainedProjects = new HashSet<String>();
			// Keeps the anchor and each project that directly requires it, together with their
			// required projects. Example: anchor A with paths A requires [X], B requires [A, C], D
			// requires [E] gives {A, X, B, C}. A project already in the set is not expanded again,
			// so if a dependent comes first and adds the anchor, the anchor's own requirements are
			// left out.
			for (PTPath path : paths) {
				if (!path.getProjectName().equals(anchorProject)) {
					if (path.getRequires().contains(anchorProject) && !retainedProjects.contains(path.getProjectName())) {
						retainedProjects.add(path.getProjectName());
						retainedProjects.addAll(path.getRequires());
					}
				} else {
					if (!retainedProjects.contains(anchorProject)) {
						retainedProjects.add(anchorProject);
						retainedProjects.addAll(path.getRequires());
					}
				}
			}
			return retainedProjects;
		}
		return null;
	}

}
