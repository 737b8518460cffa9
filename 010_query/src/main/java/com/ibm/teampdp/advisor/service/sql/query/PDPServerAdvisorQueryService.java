/*
 * Answers stream-scoped questions about scanned artifacts: project paths keyed by project name,
 * which requested IDs exist as artifacts, and which design files reference given design IDs. Each
 * public method creates an IDataQuery rooted at the stream directory model, builds an optional ID
 * filter from tokenized IDs, passes both to EMFQuery, and reshapes the returned objects into a map
 * or set. Filters for fewer than 40 IDs are ORed exact-match predicates, and larger sets collapse
 * into one IN clause. queryDocuments and querySuperReferences return empty collections for empty
 * ID sets without running a query.
 */
package com.ibm.teampdp.advisor.service.sql.query;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.advisor.common.IPDPServerAdvisorQueryService;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;
import com.ibm.pdp.server.parser.PTReferenceResponse;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.tool.PTTeamCommonTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

public class PDPServerAdvisorQueryService extends AbstractService implements IPDPServerAdvisorQueryService, IPTServerConstants {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	//Constants
	private static final int _NB_MAX_UNION	= 40;
	/** UTF8 charset */
	public final static String UTF8_CHARSET = "UTF-8";

	/**
	 * Returns the ID matching IPredicate
	 * 
	 * @param virtualIds target IDs
	 * @return the match IPredicate
	 */
	private static IPredicate getExistingIdPredicate(Collection<String> virtualIds){
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
		// A null or empty collection gives a null predicate, which queryDocuments treats as
		// nothing to query and returns an empty set.
		if (virtualIds == null || virtualIds.size() == 0) {
			return null;
		} else {
			IPredicate existingIdPredicate = null;
			// Below the limit each ID becomes its own exact predicate and all are ORed, so three
			// IDs give (a) OR (b) OR (c). From 40 IDs up, the filter is an IN clause on file name,
			// which ignores package and project and can match more artifacts than were asked for.
			if (virtualIds.size() < _NB_MAX_UNION) {
				for (String designId : virtualIds) {
					// The tokens are used as project (0), package (1), name (2), meta type (3) and
					// type (4), the same fields EMFQuery selects for artifacts.
					String[] tokens = MetadataService.getTokens(designId);
					IPredicate predicate = ((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).name()._eq(tokens[2])
							._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).type()._eq(tokens[4]));
					// An empty package or meta type token adds no condition, so that field can
					// take any value.
					if (tokens[1].length() > 0) {
						predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).pkg()._eq(tokens[1]));
					}
					if (tokens[3].length() > 0) {
						predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).metaType()._eq(tokens[3]));
					}
					if (existingIdPredicate != null) {
						existingIdPredicate = existingIdPredicate._or(predicate);
					} else {
						existingIdPredicate = predicate;
					}
				}
			} else {
				Set<String> projects = new HashSet<String>();
				Set<String> fileNames = new HashSet<String>();
				for (String virtualId : virtualIds) {
					String[] tokens = MetadataService.getTokens(virtualId);
					if (tokens[0].length() > 0) {
						projects.add(tokens[0]);
					}
					// getFileName joins name, meta type and type with dots and appends "pdp" for
					// non-design types, so name "ORDER" with empty meta type and type "t" gives
					// "ORDER.t" or "ORDER.tpdp".
					fileNames.add(EMFQuery.getFileName(tokens[2],tokens[3],tokens[4]));
				}
				// The set removes duplicates, so IDs that differ only in project or package give
				// one file name entry.
				existingIdPredicate = fscdModel.fileName()._in(fileNames.toArray(new String[fileNames.size()]));
			}
			return existingIdPredicate;
		}
	}

	/**
	 * Returns the dependency matching IPredicate
	 * 
	 * @param designIds the super artifacts IDs
	 * @return the match IPredicate
	 */
	private static IPredicate getDependencyPredicate(Collection<String> designIds){
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();

		if (designIds == null || designIds.size() == 0) {
			return null;
		} else {
			IPredicate dependencyPredicate = null;
			// Same limit as the ID filter: fewer than 40 IDs are ORed equality tests on the
			// dependency path, more become one IN clause.
			if (designIds.size() < _NB_MAX_UNION) {
				for (String designId : designIds) {
					String[] tokens = MetadataService.getTokens(designId);
					// The path is built from package, name, meta type and type only; the project
					// token is not part of it.
					String dependencyPath = PTTeamCommonTool.getDependencyPath(tokens[1],tokens[2],tokens[3],tokens[4]);
					IPredicate predicate = fscdModel.dependencies().path()._eq(dependencyPath);
					if (dependencyPredicate != null) {
						dependencyPredicate = dependencyPredicate._or(predicate);
					} else {
						dependencyPredicate = predicate;
					}
				}
			} else {
				Set<String> dependencyPaths = new HashSet<String>();
				for (String designId : designIds) {
					String[] tokens = MetadataService.getTokens(designId);
					dependencyPaths.add(PTTeamCommonTool.getDependencyPath(tokens[1],tokens[2],tokens[3],tokens[4]));
				}
				dependencyPredicate = fscdModel.dependencies().path()._in(dependencyPaths.toArray(new String[dependencyPaths.size()]));
			}
			return dependencyPredicate;
		}
	}
	
	@Override
	public Map<String, PTPath> queryPaths(String streamID, IProgressMonitor monitor)throws TeamRepositoryException {
		// The query root must be the stream directory model because EMFQuery navigates every
		// filter and selection from that root.
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
		EMFQuery emfQuery = new EMFQuery();
		IQueryService queryService = (IQueryService) getService(IQueryService.class);
		// With no project predicate and no parameters, every project item scanned in the stream is
		// returned.
		List<PTPath> paths = emfQuery.queryPahRequires(queryService, streamID, query, null, new Object[0], monitor);
		Map<String, PTPath> keyedPaths = new HashMap<String, PTPath>();
		for (PTPath path : paths) {
			// Keyed by project name, so if two rows share a name but differ in location,
			// organization or requires, the later row replaces the earlier one.
			keyedPaths.put(path.getProjectName(), path);
		}
		return keyedPaths;
	}
	
	@Override
	public Set<String> queryDocuments(String streamID, Set<String> virtualIds, IProgressMonitor monitor)throws TeamRepositoryException {
		if(virtualIds.size() == 0) {
			return Collections.emptySet();
		}
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
		List<Object> parameters = new ArrayList<Object>();
		IPredicate predicate = getExistingIdPredicate(virtualIds);
		EMFQuery emfQuery = new EMFQuery();
		// Stays an empty list when no predicate could be built, which skips the loop below.
		List<Document> metaDocuments = Collections.emptyList();
		if(predicate != null) {
			IQueryService queryService = (IQueryService) getService(IQueryService.class);
			metaDocuments = emfQuery.queryArtifacts(queryService, streamID, query, predicate, parameters.toArray(), monitor);
		}
		Set<String> existingIds = new HashSet<String>();
		for (Document metaDocument : metaDocuments) {
			// The set holds the IDs of the artifacts that were found, so callers can compare it
			// with the IDs they asked for.
			existingIds.add(metaDocument.getId());
		}
		return existingIds;
	}

	@Override
	public Map<String, Set<String>> querySuperReferences(String streamID, Set<String> designIds, IProgressMonitor monitor) throws TeamRepositoryException {
		if (designIds.size() == 0) {
			return Collections.emptyMap();
		}
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
		List<Object> parameters = new ArrayList<Object>();
		IPredicate predicate = getDependencyPredicate(designIds);
		EMFQuery emfQuery = new EMFQuery();
		// Stays empty when no dependency predicate was built, giving an empty map.
		List<PTReferenceResponse> refResponses = Collections.emptyList();
		if (predicate != null) {
			IQueryService queryService = (IQueryService) getService(IQueryService.class);
			refResponses = emfQuery.querySuperRefResponses(queryService, streamID, query, predicate, parameters.toArray(), monitor);
		}
		Map<String, Set<String>> allSuperReferences = new HashMap<String, Set<String>>();
		for (PTReferenceResponse refResponse : refResponses) {
			// Only references whose source is a design file are kept; rows from other source types
			// are dropped.
			if (PDPCommonAdvisorTool.isDesignFile(refResponse.getSourceType())) {
				// Results are grouped by referenced target: if design files A and B both depend on
				// T, the map holds T mapped to {A, B}.
				String targetId = refResponse.getTargetId();
				Set<String> superReferences = allSuperReferences.get(targetId);
				if (superReferences == null) {
					superReferences = new HashSet<String>();
					allSuperReferences.put(targetId, superReferences);
				}
				superReferences.add(refResponse.getSourceId());
			}
		}
		return allSuperReferences;
	}

}
