/*
 * Builds and runs paged repository data queries that return design streams, project paths, design
 * artifacts and the references between them. Each result row becomes a PTPath, RppDocumentResponse
 * or RppStreamResponse. Public methods get the query or item services from the passed service, and
 * most of them add stream, item-type and build filters plus a fixed list of selected columns to an
 * IDataQuery made by the caller. The private convert helpers read rows by column position, so each
 * one depends on the select order of the method that feeds it. The reference and dependency
 * lookups run in two steps: a first query lists dependency targets by logical name, then for every
 * result page a subquery finds stored artifacts by file name and name, and keeps only those whose
 * design URI from getDesignURI equals a dependency's URI.
 */
package com.ibm.teampdp.query.engine.service.query;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IDataRow;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.team.scm.common.internal.IScmQueryService;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel.ArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseDependencyItemQueryModel.DependencyItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel.ProjectItemQueryModel;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;
import com.ibm.teampdp.query.engine.service.mutator.RppStreamResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class EMFQuery {

	public static final String copyright = "Licensed Materials - Property of Examplar\n"
			+ "5725-H03\n"
			+ "(C) Copyright Examplar Corp. 2017, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplar Corp.";

	/**
	 * Suffix that getFileName appends to the extensions of the generated types it lists, so that
	 * file-name lookups match the stored names.
	 */
	private static final String _PDP_FILE_EXTENSION = "pdp";
	/**
	 * Separators that getDesignURI places between path parts and before extensions.
	 */
	private static String _SLASH = "/";
	private static String _DOT = ".";

	/**
	 * Builds a slash-rooted key for a design from its package, name, optional meta type and type.
	 * Dots in the package become slashes and the type is lower-cased. For example, package "a.b",
	 * name "X", meta type "m" and type "CBL" give "/a/b/X.m.cbl". With no package and no meta type
	 * the same design gives "/X.cbl". Dependency rows and artifact rows are joined by comparing
	 * these keys. type must be non-null because toLowerCase is called on it, while a null or empty
	 * package or meta type is skipped.
	 */
	private static String getDesignURI(String packageName, String name,
			String metaType, String type) {
		StringBuilder uriBuffer = new StringBuilder(_SLASH);
		if (packageName != null && packageName.length() > 0) {
			uriBuffer.append(packageName.replace('.', '/')).append(_SLASH);
		}
		uriBuffer.append(name).append(_DOT);
		if (metaType != null && metaType.length() > 0) {
			uriBuffer.append(metaType).append(_DOT);
		}
		uriBuffer.append(type.toLowerCase());
		return uriBuffer.toString();
	}

	/**
	 * Reads a row selected by queryDesignProjects in its column order (location, name,
	 * organization, requires) into a PTPath for the given stream; a null row gives null. An
	 * organization value of 1 maps to "layer" and any other value to "tree". The requires text is
	 * trimmed and split on semicolons, so "A;B" adds A and B and blank text adds nothing.
	 * String.split keeps an inner empty entry, so "A;;B" also adds an empty string. The requires
	 * column must not read as null, since trim is called on it.
	 */
	private static PTPath convertProjectRow(String streamID,
			IDataRow row) {
		PTPath path = null;
		if (row != null) {
			path = new PTPath();
			path.setStreamID(streamID);
			path.setLocationName(row.getString(0));
			path.setProjectName(row.getString(1));
			int organization = row.getInt(2);
			path.setOrganization("tree");
			if (organization == 1) {
				path.setOrganization("layer");
			}
			String requiresText = row.getString(3);
			if (requiresText.trim().length() > 0) {
				String[] requires = requiresText.trim().split(";");
				for (String require : requires) {
					path.getRequires().add(require);
				}
			}
		}
		return path;
	}

	/**
	 * Splits the single requires column of a queryDesignProjectRequires row on semicolons after
	 * trimming. It returns an empty list for a null row or blank text, and " A;B " yields [A, B].
	 */
	private static List<String> convertProjectRequires(IDataRow row) {
		List<String> requires = new ArrayList<>();
		if (row != null) {
			String requiresText = row.getString(0);
			if (requiresText.trim().length() > 0) {
				String[] array = requiresText.trim().split(";");
				for (String require : array) {
					requires.add(require);
				}
			}
		}
		return requires;
	}

	/**
	 * Builds a PTPath from a fetched ProjectItem instead of a query row. It uses the same
	 * organization and requires rules as convertProjectRow and also copies layer, level and
	 * domains. Path mode 1 maps to "normal" and any other value to "floating". A null item gives
	 * null.
	 */
	private static PTPath convertProjectItem(String streamID,
			ProjectItem projectItem) {
		PTPath path = null;
		if (projectItem != null) {
			path = new PTPath();
			path.setStreamID(streamID);
			path.setLocationName(projectItem.getLocation());
			path.setProjectName(projectItem.getName());
			path.setOrganization("tree");
			if (projectItem.getOrganization() == 1) {
				path.setOrganization("layer");
			}
			if (projectItem.getRequires().trim().length() > 0) {
				String[] requires = projectItem.getRequires().trim().split(";");
				for (String require : requires) {
					path.getRequires().add(require);
				}
			}
			path.setPathMode("floating");
			if (projectItem.getPathMode() == 1) {
				path.setPathMode("normal");
			}
			path.setLayerName(projectItem.getLayer());
			path.setLayerLevel(projectItem.getLevel());
			path.setDomains(projectItem.getDomains());
		}
		return path;
	}

	/**
	 * Maps one queryDesigns row by position: component id, file item id, project, package, name,
	 * meta type, type and label. Column 8 exists only when queryDesigns selected keywords, so
	 * selectKeywords must match the byKeywords flag used to build the query. Each row adds its
	 * single keyword value to a new response, and rows are never merged.
	 */
	private static RppDocumentResponse convertDesignRow(String streamID,
			IDataRow row, boolean selectKeywords) {
		RppDocumentResponse response = null;
		if (row != null) {
			response = new RppDocumentResponse();
			response.setComponentId(row.getUUID(0).getUuidValue());
			response.setFileItemId(row.getUUID(1).getUuidValue());
			response.setProject(row.getString(2));
			response.setPackage(row.getString(3));
			response.setName(row.getString(4));
			response.setMetaType(row.getString(5));
			response.setType(row.getString(6));
			response.setLabel(row.getString(7));
			if (selectKeywords) {
				response.getKeywords().add(row.getString(8));
			}
		}
		return response;
	}

	/**
	 * Joins a resolved artifact row from the querySubReferences subquery with one dependency row
	 * from the main query. The artifact row has the same first eight columns as convertDesignRow.
	 * Relation type, reference type and cardinality come from dependency columns 5, 6 and 7. The
	 * integer cardinality is stored as its decimal string, so 1 becomes "1". If either row is null
	 * the result is null.
	 */
	private static RppDocumentResponse convertSubRefRow(String streamID,
			IDataRow targetRow, IDataRow dependencyRow) {
		RppDocumentResponse response = null;
		if ((targetRow != null) && (dependencyRow != null)) {
			response = new RppDocumentResponse();
			response.setComponentId(targetRow.getUUID(0).getUuidValue());
			response.setFileItemId(targetRow.getUUID(1).getUuidValue());
			response.setProject(targetRow.getString(2));
			response.setPackage(targetRow.getString(3));
			response.setName(targetRow.getString(4));
			response.setMetaType(targetRow.getString(5));
			response.setType(targetRow.getString(6));
			response.setLabel(targetRow.getString(7));
			response.setRelationType(dependencyRow.getInt(5));
			response.setRelation(dependencyRow.getString(6));
			response.setCardinality(Integer.toString(dependencyRow.getInt(7)));
		}
		return response;
	}

	/**
	 * Maps a querySuperReferences row. Its columns add context after the file id and relation
	 * type, reference type and cardinality after the label, so every index after the file id is
	 * one higher than in convertDesignRow. Context is set only when it is non-empty; otherwise the
	 * response keeps its default.
	 */
	private static RppDocumentResponse convertSuperRefRow(String streamID,
			IDataRow row) {
		RppDocumentResponse response = null;
		if (row != null) {
			response = new RppDocumentResponse();
			response.setComponentId(row.getUUID(0).getUuidValue());
			response.setFileItemId(row.getUUID(1).getUuidValue());
			String context = row.getString(2);
			if ((context != null) && (context.length() > 0)) {
				response.setContext(context);
			}
			response.setProject(row.getString(3));
			response.setPackage(row.getString(4));
			response.setName(row.getString(5));
			response.setMetaType(row.getString(6));
			response.setType(row.getString(7));
			response.setLabel(row.getString(8));
			response.setRelationType(row.getInt(9));
			response.setRelation(row.getString(10));
			response.setCardinality(Integer.toString(row.getInt(11)));
		}
		return response;
	}

	/**
	 * Maps the first eight columns of a queryDependencies subquery row: ids, context, project,
	 * package, name, meta type and type. The caller sets the file path from column 8 after this
	 * returns.
	 */
	private static RppDocumentResponse convertFileItemRow(String streamID,
			IDataRow row) {
		RppDocumentResponse response = null;
		if (row != null) {
			response = new RppDocumentResponse();
			response.setComponentId(row.getUUID(0).getUuidValue());
			response.setFileItemId(row.getUUID(1).getUuidValue());
			String context = row.getString(2);
			if ((context != null) && (context.length() > 0)) {
				response.setContext(context);
			}
			response.setProject(row.getString(3));
			response.setPackage(row.getString(4));
			response.setName(row.getString(5));
			response.setMetaType(row.getString(6));
			response.setType(row.getString(7));
		}
		return response;
	}

	/**
	 * Builds an artifact's stored file name from its name, optional meta type and type, adding the
	 * pdp suffix for the listed generated types. For example, ("X", "m", "cbl") gives "X.m.cblpdp"
	 * and ("X", null, "java") gives "X.java". Unlike getDesignURI, the type is not lower-cased, so
	 * the set lookup is case-sensitive and "CBL" gets no suffix.
	 */
	public static String getFileName(String name, String metaType, String type) {
		StringBuilder buffer = new StringBuilder(name);
		if (metaType != null && metaType.length() > 0) {
			buffer.append(".").append(metaType);
		}
		buffer.append(".").append(type);

		// these types are stored with the pdp suffix appended to their extension
		Set<String> generatedExtensions = new HashSet<String>(Arrays.asList(
				"bms", "cbl", "cpy", "ddl", "map", "mfs", "txt"));
		if (generatedExtensions.contains(type)) {
			buffer.append(_PDP_FILE_EXTENSION);
		}
		return buffer.toString();
	}

	/**
	 * @throws TeamRepositoryException
	 */
	public SortedMap<String, RppStreamResponse> queryStreams(
			AbstractService service, UUID projectAreaID)
			throws TeamRepositoryException {
		// Lists the streams owned by the project area in a map sorted by display name, which has
		// the form "<area name> - <stream name>". When two streams have the same display name,
		// only the last one put remains.
		SortedMap<String, RppStreamResponse> streamResponses = null;

		IRepositoryItemService repoService = (IRepositoryItemService) service
				.getService(IRepositoryItemService.class);
		IScmQueryService scmQueryService = (IScmQueryService) service
				.getService(IScmQueryService.class);

		IProjectArea projectArea = (IProjectArea) repoService.fetchItem(IProjectArea.ITEM_TYPE
                .createItemHandle(projectAreaID, null), null);

		// The search uses kind 1 and the area name as a partial owner name; the loop below then
		// keeps only streams whose owner id equals projectAreaID exactly.
		IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(1);
		criteria.setPartialOwnerName(projectArea.getName());
		
		// Integer.MAX_VALUE asks for every match in one call. The handles are then fetched as full
		// items so that owner and name can be read.
		List<IWorkspaceHandle> hStreams = scmQueryService.findWorkspaces(
				criteria, Integer.MAX_VALUE, null).getItemHandles();
        IItem[] items = repoService.fetchItems(hStreams.toArray(new IItemHandle[hStreams.size()]), null);
		streamResponses = new TreeMap<String, RppStreamResponse>();
        for (IItem item : items) {
        	// Items that are not an IWorkspace are skipped.
        	if(item instanceof IWorkspace) {
                IWorkspace stream = (IWorkspace) item;
                if(projectAreaID.equals(stream.getOwner().getItemId())) {
                	RppStreamResponse streamResponse = new RppStreamResponse();
        			streamResponse.setStreamId(stream.getItemId().getUuidValue());
        			StringBuilder buffer = new StringBuilder(projectArea.getName());
        			buffer.append(" - ").append(stream.getName());
        			streamResponse.setDisplayName(buffer.toString());
        			streamResponses.put(streamResponse.getDisplayName(), streamResponse);
                }
        	}
        }
		return streamResponses;
	}
	
	/**
	 * @throws TeamRepositoryException
	 */
	public SortedMap<String, RppStreamResponse> queryDesignStreams(AbstractService service, String projectAreaID) throws TeamRepositoryException {

		// Finds the distinct streams of the project area that contain scanned project items
		// outside any build definition or build result. They are keyed like queryStreams, by
		// "<area name> - <stream name>", in sorted order.
		IQueryService queryService = (IQueryService) service.getService(IQueryService.class);
		IRepositoryItemService repoService = (IRepositoryItemService) service.getService(IRepositoryItemService.class);
	
		UUID areaUUID = UUID.valueOf(projectAreaID);
		IProjectArea projectArea = (IProjectArea) repoService.fetchItem(IProjectArea.ITEM_TYPE.createItemHandle(areaUUID, null), null);
		
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;
		IDataQuery query = IDataQuery.FACTORY.newInstance(sdModel);
		// The filter requires all of these: the stream is owned by the area, the project item's
		// requires value equals a fixed value, the extended item is a project item, and the
		// directory has no build definition and no build result.
		IPredicate areaPredicate = sdModel.scanConfiguration().stream().owner().itemId()._eq(areaUUID);
		IPredicate projectPredicate = fscdModel.extendedItem()._target(projectModel).requires()
				._eq("");
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = modelPredicate._and(eePredicate);
		query.filter(areaPredicate._and(projectPredicate)._and(predicate));

		query.select(sdModel.scanConfiguration().stream().itemId());
		query.select(sdModel.scanConfiguration().stream().name());
		// distinct collapses the directories of one stream into a single (id, name) row.
		query.distinct();
		
		SortedMap<String, RppStreamResponse> streamResponses = new TreeMap<String, RppStreamResponse>();

		// Results are read 512 rows per page, and fetchNextPage returns null after the last page,
		// which ends the do-while. The loop reads the first page before any null check.
		IDataQueryPage page = queryService.queryData(query, new Object[0], 512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);

				String streamID = row.getUUID(0).getUuidValue();
				String streamName = row.getString(1);

				RppStreamResponse streamResponse = new RppStreamResponse();
				streamResponse.setStreamId(streamID);
				StringBuilder buffer = new StringBuilder(projectArea.getName());
				buffer.append(" - ").append(streamName);
				streamResponse.setDisplayName(buffer.toString());
				streamResponses.put(streamResponse.getDisplayName(), streamResponse);
			}
			page = queryService.fetchNextPage(page);
		} while (page != null);

		return streamResponses;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	public List<PTPath> queryDesignProjects(AbstractService service, String streamID, IDataQuery query,
			IPredicate projectPredicate, Object[] parameters)
			throws TeamRepositoryException {
		// Adds stream, project-item type and build filters to the caller's query, optionally
		// narrowed by projectPredicate, and returns one PTPath per distinct row. The parameters
		// are passed to queryData as the query's bound values.
		IQueryService queryService = (IQueryService) service.getService(IQueryService.class);

		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;

		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(modelPredicate)._and(eePredicate);

		// A null projectPredicate returns every project item in the stream.
		if (projectPredicate != null) {
			query.filter(predicate._and(projectPredicate));
		} else {
			query.filter(predicate);
		}

		// These four selects fix the column order that convertProjectRow reads, so adding or
		// reordering a select here means changing that method too.
		query.select(fscdModel.extendedItem()._target(projectModel).location());
		query.select(fscdModel.extendedItem()._target(projectModel).name());
		query.select(fscdModel.extendedItem()._target(projectModel).organization());
		query.select(fscdModel.extendedItem()._target(projectModel).requires());
		query.distinct();

		List<PTPath> paths = new ArrayList<PTPath>();

		IDataQueryPage page = queryService.queryData(query, parameters, 512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);
				PTPath path = convertProjectRow(streamID, row);
				paths.add(path);
			}
			page = queryService.fetchNextPage(page);
		} while (page != null);

		return paths;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	public List<RppDocumentResponse> queryDesigns(AbstractService service,
			String streamID, IDataQuery query, IPredicate searchPredicate,
			Object[] parameters, boolean byKeywords)
			throws TeamRepositoryException {
		// Returns one RppDocumentResponse per distinct artifact row in the stream that matches
		// searchPredicate, or per artifact row in the stream when searchPredicate is null.
		IQueryService queryService = (IQueryService) service
				.getService(IQueryService.class);

		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories()
				.value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;

		IPredicate streamPredicate = sdModel.scanConfiguration().stream()
				.itemId()._eq(UUID.valueOf(streamID));
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(
				IArtifactItem.ITEM_TYPE);
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()
				._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(modelPredicate)._and(
				eePredicate);

		if (searchPredicate != null) {
			query.filter(predicate._and(searchPredicate));
		} else {
			query.filter(predicate);
		}

		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(fscdModel.file().itemId());
		query.select(fscdModel.extendedItem()._target(artifactModel).project());
		query.select(fscdModel.extendedItem()._target(artifactModel).pkg());
		query.select(fscdModel.extendedItem()._target(artifactModel).name());
		query.select(fscdModel.extendedItem()._target(artifactModel)
				.metaType());
		query.select(fscdModel.extendedItem()._target(artifactModel).type());
		query.select(fscdModel.extendedItem()._target(artifactModel).label());
		// The keyword column is added last as column 8. Each row, and so each response, holds only
		// the one keyword value found in that column.
		if (byKeywords) {
			query.select(fscdModel.extendedItem()._target(artifactModel)
					.keywords().stringArrayItem());
		}
		query.distinct();
		List<RppDocumentResponse> docResponses = new ArrayList<RppDocumentResponse>();

		IDataQueryPage page = queryService.queryData(query, parameters,
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);
				RppDocumentResponse response = convertDesignRow(streamID, row,
						byKeywords);
				docResponses.add(response);
			}
			page = queryService.fetchNextPage(page);
		} while (page != null);

		return docResponses;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	public List<RppDocumentResponse> querySubReferences(AbstractService service,
			String streamID, IDataQuery query, IPredicate sourcePredicate,
			Object[] parameters) throws TeamRepositoryException {

		// Resolves the dependencies of the artifacts that match sourcePredicate to stored
		// artifacts in the same stream. It returns one response per (target artifact, dependency
		// row) pair, then one bare response per dependency whose relation type is 4.
		IQueryService queryService = (IQueryService) service
				.getService(IQueryService.class);

		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories()
				.value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;

		IPredicate streamPredicate = sdModel.scanConfiguration().stream()
				.itemId()._eq(UUID.valueOf(streamID));
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(
				IArtifactItem.ITEM_TYPE);
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()
				._and(sdModel.buildResult().itemId()._isNull());
		query.filter(streamPredicate._and(artifactPredicate)._and(eePredicate)
				._and(sourcePredicate));
		// Main query columns are 0 project, 1 package, 2 logical name, 3 meta type, 4 file type, 5
		// relation type, 6 reference type and 7 cardinality. convertSubRefRow and the loop that
		// builds bare responses depend on this order.
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).project());
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).pkg());
		query.select(fscdModel.dependencies().logicalName());
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).metaType());
		query.select(fscdModel.dependencies().fileType());
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).relationType());
		query.select(fscdModel.dependencies().referenceType());
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).cardinality());
		query.distinct();
		List<RppDocumentResponse> docResponses = new ArrayList<RppDocumentResponse>();

		IDataQueryPage page = queryService.queryData(query, parameters,
				512);

		// Kept across all pages and keyed by design URI, so a later relation-type-4 row with the
		// same URI replaces an earlier one.
		Map<String, IDataRow> freeDependencies = new HashMap<String, IDataRow>();

		do {
			// These collections are rebuilt for each page, so the subquery below resolves only the
			// dependencies of the current page.
			Map<String, List<IDataRow>> dependencies = new HashMap<String, List<IDataRow>>();
			Set<String> fileNames = new HashSet<String>();
			Set<String> names = new HashSet<String>();
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow uriRow = page.getRow(i);
				// Column 0 (project) is not part of the key, so dependencies from different
				// projects with the same package, name, meta type and type land in the same list.
				String designURI = getDesignURI(uriRow.getString(1), // packageName
						uriRow.getString(2), // name
						uriRow.getString(3), // metaType
						uriRow.getString(4));// type
				List<IDataRow> uriRows = dependencies.get(designURI);
				if (uriRows == null) {
					uriRows = new ArrayList<IDataRow>();
					dependencies.put(designURI, uriRows);
				}
				uriRows.add(uriRow);
				// The file-name and name sets feed the subquery's IN filters. A dependency X with
				// meta type m and type cbl contributes "X.m.cblpdp" and "X".
				fileNames.add(getFileName(uriRow.getString(2),
						uriRow.getString(3), uriRow.getString(4)));
				names.add(uriRow.getString(2));
				int relationType = uriRow.getInt(5);
				// Relation-type-4 rows are also grouped above, so if one of them resolves to a
				// stored artifact it yields a joined response and also a bare one at the end.
				if (relationType == 4) {
					freeDependencies.put(designURI, uriRow);
				}

			}

			// Skipped for an empty page, so no IN filter is built from empty arrays.
			if (fileNames.size() > 0) {
				IDataQuery subQuery = IDataQuery.FACTORY.newInstance(sdModel);
				IPredicate fileNamePredicate = fscdModel.fileName()._in(
						fileNames.toArray(new String[fileNames.size()]));
				IPredicate namePredicate = fscdModel.extendedItem()
						._target(artifactModel).name()
						._in(names.toArray(new String[names.size()]));
				// The two IN filters are independent, so an artifact can match both and still sit
				// in another package. The design URI lookup below drops such rows: a stored
				// X.cblpdp in package q has URI /q/X.cbl and is ignored when the only dependency
				// is on /p/X.cbl.
				subQuery.filter(streamPredicate._and(artifactPredicate)._and(
						eePredicate)._and(fileNamePredicate)._and(namePredicate));
				subQuery.select(sdModel.componentDirectories().value()
						.component().itemId());
				subQuery.select(fscdModel.file().itemId());
				subQuery.select(fscdModel.extendedItem()
						._target(artifactModel).project());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.pkg());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.name());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.metaType());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.type());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.label());
				List<RppDocumentResponse> pageResponses = new ArrayList<RppDocumentResponse>();
				IDataQueryPage subPage = queryService.queryData(subQuery,
						new Object[0], 512);
				do {
					for (int i = 0; i < subPage.getSize(); i++) {
						IDataRow targetRow = subPage.getRow(i);
						// The target URI uses subquery columns 3 to 6, shifted by the two id
						// columns, so it lines up with the dependency keys built from main-query
						// columns 1 to 4.
						String designURI = getDesignURI(targetRow.getString(3), // packageName
								targetRow.getString(4), // name
								targetRow.getString(5), // metaType
								targetRow.getString(6));// type
						List<IDataRow> uriRows = dependencies.get(designURI);
						if (uriRows != null) {
							// Every dependency row under the same URI pairs with this target, so
							// two dependency rows on one artifact give two responses.
							for (IDataRow uriRow : uriRows) {
								RppDocumentResponse response = convertSubRefRow(
										streamID, targetRow, uriRow
										);
								pageResponses.add(response);
							}
						}
					}
					subPage = queryService.fetchNextPage(subPage);
				} while (subPage != null);
				docResponses.addAll(pageResponses);
			}

			page = queryService.fetchNextPage(page);

		} while (page != null);

		// Bare responses carry only the name, meta type, type and relation data of the dependency
		// row. Component and file ids, project and package stay unset.
		for (IDataRow dependencyRow : freeDependencies.values()) {
			RppDocumentResponse response = new RppDocumentResponse();
			response.setName(dependencyRow.getString(2));
			response.setMetaType(dependencyRow.getString(3));
			response.setType(dependencyRow.getString(4));
			response.setRelationType(dependencyRow.getInt(5));
			response.setRelation(dependencyRow.getString(6));
			response.setCardinality(Integer.toString(dependencyRow.getInt(7)));
			docResponses.add(response);
		}

		return docResponses;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	public List<RppDocumentResponse> querySuperReferences(
			AbstractService service, String streamID, IDataQuery query,
			IPredicate targetPredicate, Object[] parameters)
			throws TeamRepositoryException {

		// For every artifact in the stream that matches targetPredicate, returns one response per
		// distinct combination of its fields with a dependency's relation type, reference type and
		// cardinality.
		IQueryService queryService = (IQueryService) service
				.getService(IQueryService.class);

		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories()
				.value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;

		IPredicate streamPredicate = sdModel.scanConfiguration().stream()
				.itemId()._eq(UUID.valueOf(streamID));
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(
				IArtifactItem.ITEM_TYPE);
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()
				._and(sdModel.buildResult().itemId()._isNull());

		query.filter(streamPredicate._and(artifactPredicate)._and(eePredicate)
				._and(targetPredicate));
		// The query selects twelve columns: ids at 0 and 1, context at 2, project through label at
		// 3 to 8, relation type at 9, reference type at 10 and cardinality at 11, in the order
		// convertSuperRefRow reads.
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(fscdModel.file().itemId());
		query.select(fscdModel.extendedItem()._target(artifactModel).context());
		query.select(fscdModel.extendedItem()._target(artifactModel).project());
		query.select(fscdModel.extendedItem()._target(artifactModel).pkg());
		query.select(fscdModel.extendedItem()._target(artifactModel).name());
		query.select(fscdModel.extendedItem()._target(artifactModel)
				.metaType());
		query.select(fscdModel.extendedItem()._target(artifactModel).type());
		query.select(fscdModel.extendedItem()._target(artifactModel).label());
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).relationType());
		query.select(fscdModel.dependencies().referenceType());
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).cardinality());
		query.distinct();
		List<RppDocumentResponse> docResponses = new ArrayList<RppDocumentResponse>();

		IDataQueryPage page = queryService.queryData(query, parameters,
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);

				RppDocumentResponse response = convertSuperRefRow(streamID, row);
				docResponses.add(response);
			}
			page = queryService.fetchNextPage(page);
		} while (page != null);

		return docResponses;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	public List<String> queryDesignProjectRequires(AbstractService service, String streamID, IDataQuery query,
			IPredicate projectPredicate, Object[] parameters) throws TeamRepositoryException {

		// Collects the requires entries of every project item in the stream that matches
		// projectPredicate into one flat list. distinct applies to the whole requires text, so
		// entries repeated across projects stay: rows "A;B" and "B;C" give [A, B, B, C].
		IQueryService queryService = (IQueryService) service.getService(IQueryService.class);

		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;

		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()
				._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(modelPredicate)._and(eePredicate);

		// Unlike queryDesignProjects, there is no null branch here, so callers supply a
		// projectPredicate.
		query.filter(predicate._and(projectPredicate));

		query.select(fscdModel.extendedItem()._target(projectModel).requires());
		query.distinct();

		List<String> requires = new ArrayList<String>();

		IDataQueryPage page = queryService.queryData(query, parameters, 512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);
				requires.addAll(convertProjectRequires(row));
			}
			page = queryService.fetchNextPage(page);
		} while (page != null);

		return requires;
	}

	/**
	 * @throws TeamRepositoryException
	 */
	public List<RppDocumentResponse> queryDependencies(AbstractService service,
			String streamID, IDataQuery query, IPredicate sourcePredicate)
			throws TeamRepositoryException {
		// Resolves the dependencies of the artifacts that match sourcePredicate to stored
		// artifacts in the stream. It returns one response per matching distinct artifact row,
		// including its file path. Unlike querySubReferences, it carries no relation data and
		// takes no parameters argument.
		IQueryService queryService = (IQueryService) service
				.getService(IQueryService.class);

		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories()
				.value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;

		IPredicate streamPredicate = sdModel.scanConfiguration().stream()
				.itemId()._eq(UUID.valueOf(streamID));
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(
				IArtifactItem.ITEM_TYPE);
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()
				._and(sdModel.buildResult().itemId()._isNull());
		query.filter(streamPredicate._and(artifactPredicate)._and(eePredicate)
				._and(sourcePredicate));
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).pkg());
		query.select(fscdModel.dependencies().logicalName());
		query.select(fscdModel.dependencies().extendedItem()
				._target(dependencyModel).metaType());
		query.select(fscdModel.dependencies().fileType());
		query.distinct();
		List<RppDocumentResponse> responses = new ArrayList<RppDocumentResponse>();

		// The query runs with an empty parameter array, so sourcePredicate must not rely on bound
		// parameters.
		IDataQueryPage page = queryService.queryData(query, new Object[0],
				512);

		do {
			// Keyed by design URI for each page. Only key membership is checked later, so a later
			// row with the same key simply replaces the earlier one.
			Map<String, IDataRow> dependencies = new HashMap<String, IDataRow>();
			Set<String> fileNames = new HashSet<String>();
			Set<String> names = new HashSet<String>();
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);
				// Main query columns are 0 package, 1 logical name, 2 meta type and 3 file type.
				String designURI = getDesignURI(row.getString(0), // packageName
						row.getString(1), // name
						row.getString(2), // metaType
						row.getString(3));// type
				dependencies.put(designURI, row);
				fileNames.add(getFileName(row.getString(1), row.getString(2),
						row.getString(3)));
				names.add(row.getString(1));
			}

			if (fileNames.size() > 0) {
				IDataQuery subQuery = IDataQuery.FACTORY.newInstance(sdModel);
				IPredicate fileNamePredicate = fscdModel.fileName()._in(
						fileNames.toArray(new String[fileNames.size()]));
				IPredicate namePredicate = fscdModel.extendedItem()
						._target(artifactModel).name()
						._in(names.toArray(new String[names.size()]));
				subQuery.filter(streamPredicate._and(artifactPredicate)._and(
						eePredicate)._and(fileNamePredicate)._and(namePredicate));
				subQuery.select(sdModel.componentDirectories().value()
						.component().itemId());
				// Selects the same file id as fscdModel.file().itemId(), reached through the
				// directory path.
				subQuery.select(sdModel.componentDirectories().value()
						.fileSourceCodeDatas().value().file().itemId());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.context());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.project());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.pkg());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.name());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.metaType());
				subQuery.select(fscdModel.extendedItem()._target(artifactModel)
						.type());
				// Subquery columns are 0 component id, 1 file id, 2 context, 3 project, 4 package,
				// 5 name, 6 meta type, 7 type and 8 file path. convertFileItemRow reads columns 0
				// to 7, and the caller reads column 8.
				subQuery.select(fscdModel.filePath());
				subQuery.distinct();
				List<RppDocumentResponse> pageResponses = new ArrayList<RppDocumentResponse>();
				IDataQueryPage subPage = queryService.queryData(subQuery,
						new Object[0], 512);
				do {
					for (int i = 0; i < subPage.getSize(); i++) {
						IDataRow subRow = subPage.getRow(i);
						String designURI = getDesignURI(subRow.getString(4), // packageName
								subRow.getString(5), // name
								subRow.getString(6), // metaType
								subRow.getString(7));// type
						// The URI check drops artifacts that passed the independent file-name and
						// name IN filters but match no dependency exactly. A target matched on
						// several pages is added once for each page.
						if (dependencies.containsKey(designURI)) {
							RppDocumentResponse response = convertFileItemRow(
									streamID, subRow);
							response.setFilePath(subRow.getString(8));
							pageResponses.add(response);
						}
					}
					subPage = queryService.fetchNextPage(subPage);
				} while (subPage != null);
				responses.addAll(pageResponses);
			}
			page = queryService.fetchNextPage(page);
		} while (page != null);

		return responses;
	}

}
