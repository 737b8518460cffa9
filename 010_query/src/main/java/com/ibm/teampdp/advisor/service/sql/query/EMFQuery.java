package com.ibm.teampdp.advisor.service.sql.query;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IDataRow;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;
import com.ibm.pdp.server.parser.PTReferenceResponse;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseDependencyItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs stream-scoped data queries over scanned source code data and turns each result row into a
 * PTPath, Document or PTReferenceResponse. All three queries keep only entries whose build
 * definition and build result are both null.
 */
public class EMFQuery {
    
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns a PTPath from a result row
     * 
     * @param row The result row
     * @return the PTPath
     */
    private static PTPath convertProjectRow(IDataRow row) {
        // A null row yields null, and the calling loops add that null to their result list
        // unchanged.
        PTPath pTPath = null;
        if (row != null) {
            pTPath = new PTPath();
            pTPath.setLocationName(row.getString(0));
            pTPath.setProjectName(row.getString(1));
            // Column 2 holds the organization code. 1 maps to "layer" and any other value, 0
            // included, maps to "tree".
            int organization = row.getInt(2);
            pTPath.setOrganization("tree");
            if (organization == 1) {
            	pTPath.setOrganization("layer");
            }
            // Column 3 is a ';'-separated list of required project names. An empty or blank value
            // adds nothing, while a null value throws here. For example, " A;B " gives the
            // requires A and B, and "A;;B" also adds an empty entry between them.
            String requiresText = row.getString(3);
            if (requiresText.trim().length() > 0) {
            	String[] requires = requiresText.trim().split(";");
            	for (String require : requires) {
            		pTPath.getRequires().add(require);
				}
            }
        }
        return pTPath;
    }

    /**
     * Returns a Document from a result row
     * 
     * @param row The result row
     * @return the Document
     */
    private static Document convertArtifactRow(IDataRow row) {
        // Column order must match the select order in queryArtifacts: project, pkg, name,
        // metaType, type.
        Document metaDocument = null;
        if (row != null) {
        	metaDocument = MetaFactory.eINSTANCE.createDocument();
        	metaDocument.setProject(row.getString(0));
        	metaDocument.setPackage(row.getString(1));
        	metaDocument.setName(row.getString(2));
        	metaDocument.setMetaType(row.getString(3));
        	metaDocument.setType(row.getString(4));
        }
        return metaDocument;
    }

    /**
     * Returns a PTReferenceResponse from a result row
     * 
     * @param row The result row
     * @return the PTReferenceResponse
     */
    private static PTReferenceResponse convertSuperRefRow(IDataRow row) {
        // Columns 0 to 4 describe the source artifact and columns 5 to 8 the dependency target.
        // The order must match the select order in querySuperRefResponses. The target project is
        // never set from the row.
        PTReferenceResponse refResponse = null;
        if (row != null) {
        	refResponse = new PTReferenceResponse();
        	refResponse.setSourceProject(row.getString(0));
        	refResponse.setSourcePackage(row.getString(1));
        	refResponse.setSourceName(row.getString(2));
        	refResponse.setSourceMetaType(row.getString(3));
        	refResponse.setSourceType(row.getString(4));
        	refResponse.setTargetPackage(row.getString(5));
        	refResponse.setTargetName(row.getString(6));
        	refResponse.setTargetMetaType(row.getString(7));
        	refResponse.setTargetType(row.getString(8));
        }
        return refResponse;
    }

    /**
     * Returns the file name built from name, meta type and type
     * 
     * @param name the file name
     * @param metaType meta type
     * @param type file extension
     * @return the file name
     */
    public static String getFileName(String name, String metaType, String type) {
    	// Builds name[.metaType].type, plus a "pdp" suffix when the type is not a design file. For
    	// example, with name "A", metaType "m" and a non-design type "t", the result is
    	// "A.m.tpdp". An empty or null metaType adds no segment.
    	StringBuilder buffer = new StringBuilder(name);
		if (metaType != null && metaType.length() > 0) {
			buffer.append(".").append(metaType);
		}
		buffer.append(".").append(type);
		if (!PDPCommonAdvisorTool.isDesignFile(type)) {
			buffer.append("pdp");
		}
		return buffer.toString();
    }
	
    /**
     * Queries all direct path requires of the projects of the stream
     * 
     * @param queryService The query service
     * @param streamID The stream ID
     * @param query the IDataQuery
     * @param projectPredicate project filter, can be null
     * @param parameter the query parameters
     * @param monitor The progress monitor
     * @return the list of direct PTPath
     * @throws TeamRepositoryException
     */
	public List<PTPath> queryPahRequires(IQueryService queryService, String streamID, IDataQuery query, IPredicate projectPredicate, Object[] parameter, IProgressMonitor monitor)
			throws TeamRepositoryException {

		/* Create a ${StreamDirectory} query model. */
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		
		/* Create a ${FileSourceCodeData} query model. */
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();

		/* Create a ${ProjectItem} query model */
		BaseProjectItemQueryModel.ProjectItemQueryModel projectModel = BaseProjectItemQueryModel.ProjectItemQueryModel.ROOT;

		/* Find all the projects in the choosen stream */
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		
		/* Filter the search to keep any programing model project */
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		
		/* Keep only entries without build definition and build result */
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		
		/* Filter the results using all the previous filters */
		IPredicate predicate = streamPredicate._and(modelPredicate)._and(eePredicate);
		
		/* Filter the results using predicate parameter */
		if (projectPredicate != null){
			// The caller's filter is ANDed onto the stream, type and build filters, so it can only
			// narrow the result.
			query.filter(predicate._and(projectPredicate));
		}
		else {
			query.filter(predicate);
		}
		/* Select the fields we need*/
		query.select(((BaseProjectItemQueryModel.ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).location());
		// The select order fixes the row columns read by convertProjectRow, so reordering these
		// calls changes what each column means.
		query.select(((BaseProjectItemQueryModel.ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).name());
		query.select(((BaseProjectItemQueryModel.ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).organization());
		query.select(((BaseProjectItemQueryModel.ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).requires());
		// Distinct is needed because the same project can appear under several component
		// directories or scans.
		query.distinct();
		List<PTPath> pTPaths = new ArrayList<PTPath>();

		// Rows are fetched in pages of 512. The loop reads every page until fetchNextPage returns
		// null. The monitor is never consulted, so the loop cannot be cancelled.
		IDataQueryPage page = queryService.queryData(query, parameter, 512);
		do {
			/* Build PTPath from rows */
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);
				PTPath pTPath = convertProjectRow(row);
				pTPaths.add(pTPath);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return pTPaths;
	}
	
    /**
     * Queries the artifact documents of the stream
     * 
     * @param queryService The query service
     * @param streamID The stream ID
     * @param query the IDataQuery
     * @param advisorPredicate filter with IDs
     * @param parameter the query parameters
     * @param monitor The progress monitor
     * @return the list of direct Document
     * @throws TeamRepositoryException
     */
	public List<Document> queryArtifacts(IQueryService queryService, String streamID, IDataQuery query, IPredicate advisorPredicate, Object[] parameter, IProgressMonitor monitor)
			throws TeamRepositoryException {

		/* Create a ${StreamDirectory} query model. */
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		
		/* Create a ${FileSourceCodeData} query model. */
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();

		/* Create a ${ArtifactItem} query model */
		BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;

		/* Find all the artifacts in the choosen stream */
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		
		/* Filter the search to keep any programing model artifact */
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		
		/* Keep only entries without build definition and build result */
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		
		/* Filter the results using all the previous filters */
		IPredicate predicate = streamPredicate._and(modelPredicate)._and(eePredicate);
		
		/* Filter the results using predicate parameter */
		query.filter(predicate._and(advisorPredicate));
		
		/* Select the fields we need*/
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).project());
		// Select order must stay aligned with the column indices used in convertArtifactRow.
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).metaType());
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).type());
		query.distinct();
		List<Document> metaDocuments = new ArrayList<Document>();

		// Reads pages of 512 rows until fetchNextPage returns null.
		IDataQueryPage page = queryService.queryData(query, parameter, 512);
		do {
			/* Build Document from rows */
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);
				Document metaDocument = convertArtifactRow(row);
				metaDocuments.add(metaDocument);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return metaDocuments;
	}
	
    /**
     * Queries the artifacts of the stream with their dependencies
     * 
     * @param queryService The query service
     * @param streamID The stream ID
     * @param query the IDataQuery
     * @param advisorPredicate filter with IDs
     * @param parameter the query parameters
     * @param monitor The progress monitor
     * @return the list of direct PTReferenceResponse
     * @throws TeamRepositoryException
     */
	public List<PTReferenceResponse> querySuperRefResponses(IQueryService queryService, String streamID, IDataQuery query, IPredicate advisorPredicate, Object[] parameter, IProgressMonitor monitor)
			throws TeamRepositoryException {

		/* Create a ${StreamDirectory} query model. */
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		
		/* Create a ${FileSourceCodeData} query model. */
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();

		/* Create a ${ArtifactItem} query model */
		BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;

		/* Create a ${DependencyItem} query model */
		BaseDependencyItemQueryModel.DependencyItemQueryModel dependencyModel = BaseDependencyItemQueryModel.DependencyItemQueryModel.ROOT;

		/* Find all the artifacts in the choosen stream */
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));

		/* Filter the search to keep any programing model artifact */
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);

		/* Keep only entries without build definition and build result */
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());

		/* Filter the results using all the previous filters */
		IPredicate predicate = streamPredicate._and(modelPredicate)._and(eePredicate);

		/* Filter the results using predicate parameter */
		query.filter(predicate._and(advisorPredicate));

		/* Select the fields we need */
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).project());
		// The first five columns describe the source artifact, and the four dependency columns
		// that follow are read as indices 5 to 8 by convertSuperRefRow.
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).metaType());
		query.select(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).type());

		// The target name and type come from the dependency's logical name and file type, while
		// package and meta type come from the dependency item.
		query.select(((BaseDependencyItemQueryModel.DependencyItemQueryModel)fscdModel.dependencies().extendedItem()._target(dependencyModel)).pkg());
		query.select(fscdModel.dependencies().logicalName());
		query.select(((BaseDependencyItemQueryModel.DependencyItemQueryModel)fscdModel.dependencies().extendedItem()._target(dependencyModel)).metaType());
		query.select(fscdModel.dependencies().fileType());
		// There is one row per distinct pair of source artifact and matching dependency.
		query.distinct();
		List<PTReferenceResponse> pdpReferenceResponses = new ArrayList<PTReferenceResponse>();

		// Reads pages of 512 rows until fetchNextPage returns null.
		IDataQueryPage page = queryService.queryData(query, parameter, 512);
		do {
			/* Build PTReferenceResponse from rows */
			for (int i = 0; i < page.getSize(); i++) {
				IDataRow row = page.getRow(i);
				PTReferenceResponse refResponse = convertSuperRefRow(row);
				pdpReferenceResponses.add(refResponse);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return pdpReferenceResponses;
	}
}
