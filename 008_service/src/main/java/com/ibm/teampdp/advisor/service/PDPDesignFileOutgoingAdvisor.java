/*
 * Checks a promoted legacy deliver on the server for outgoing design files that the delivered PDP
 * files depend on. checkDeliver gives up early unless the delivery is in a promotion context and
 * carries legacy deliver data. It then narrows the change sets using configured deviations and
 * gathers the PDP and design file paths they touch. It parses the PDP files' generation links to
 * get contributing design ids and drops the ids of design files delivered with them. Paths
 * outgoing from source to target whose design id is still a contributor are reported as one
 * problem, with the sorted paths serialized as XML data.
 */
package com.ibm.teampdp.advisor.service;

import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.links.common.ILink;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.productregistry.ProductRegistry;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;
import com.ibm.team.scm.common.internal.dto.ConfigurationProvider;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.common.links.ChangeSetLinks;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.team.scm.service.internal.AbstractScmService;
import com.ibm.team.scm.service.internal.process.LegacyDeliverOperationData;
import com.ibm.team.scm.service.internal.utils.ServerProviderFactory;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.service.IWorkItemServer;
import com.ibm.teampdp.advisor.common.IPDPServerAdvisorTag;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;
import com.ibm.teampdp.advisor.common.tool.PDPDeviation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.framework.Version;

/**
 * PDPDesignFileOutgoingAdvisor : use this advisor on server side to check if the PDP design file outgoing operation. In incoming stream, a generated files, can get a new design file, but only when the
 * corresponding PDP file is deliver.
 */
public class PDPDesignFileOutgoingAdvisor extends AbstractScmService implements IOperationAdvisor, IPDPServerAdvisorTag {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// logger
	public static final Log _logger = LogFactory.getLog(PDPDesignFileOutgoingAdvisor.class);

	/**
	 * Static and shared by all instances; isInPromotionContext reassigns it on every call, so it
	 * holds the most recently looked-up method.
	 */
	private static Method isInPromotionContextMethod = null;

	/**
	 * Only delegates to AbstractScmService; getService, used throughout, comes from that base
	 * class.
	 */
	public PDPDesignFileOutgoingAdvisor() throws TeamRepositoryException {
		super();
	}

	/**
	 * isInPromotionContext : ask the promotion DeliveryContext whether the current delivery is part of a promotion
	 * @return true when the delivery is part of a promotion
	 * @throws TeamRepositoryException
	 */
	public static boolean isInPromotionContext() throws TeamRepositoryException {
		try {
			// The running server version decides the path: any version below 6.0.2 fails;
			// otherwise the check is done by reflection.
			Version version = ProductRegistry.getVersion(ProductRegistry.getApplicationVersion());
			if (version.compareTo(new Version(6, 0, 2)) < 0) {
				throw new TeamRepositoryException("This server deliver operation cannot be use on this version of RTC: " + version.toString() + " - Need at least RTC 6.0.2 lastest fix pack.");
			} else {
				try {
					// The promotion class is loaded by name at run time, so this code needs no
					// compile-time dependency on it; any lookup failure is reported as the same
					// version error.
					Class promotionContextClass = Class.forName("com.ibm.team.enterprise.internal.promotion.common.DeliveryContext");
					isInPromotionContextMethod = promotionContextClass.getMethod("isInPromotionContext", null);
				} catch (Exception e) {
					throw new TeamRepositoryException("This server deliver operation cannot be use on this version of RTC: " + version.toString() + " - Need at least RTC 6.0.2 lastest fix pack.");
				}
				// The method is invoked statically (null receiver, no arguments) and its result is
				// unboxed; a non-Boolean result would fail the cast and be wrapped below.
				return (Boolean) isInPromotionContextMethod.invoke(null, null);
			}

		} catch (Exception cause) {
			// Every failure, including the version exceptions thrown just above, is wrapped once
			// more, so callers get a TeamRepositoryException whose cause holds the first error.
			throw new TeamRepositoryException(cause);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run(
			AdvisableOperation advisableOperation,
			IProcessConfigurationElement processConfigurationElement,
			IAdvisorInfoCollector advisorInfoCollector,
			IProgressMonitor monitor)
			throws TeamRepositoryException {
		try {
			// Any exception from the check, including a failed promotion-context lookup, becomes a
			// problem whose description is the exception's class name, so the delivery gets a
			// problem entry rather than an exception.
			checkDeliver(advisableOperation, processConfigurationElement, advisorInfoCollector, monitor);
		} catch (Exception cause) {
			IAdvisorInfo problemInfo = advisorInfoCollector.createProblemInfo(
					Messages.OperationFailure,
					cause.getClass().getCanonicalName(),
					"com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem");
			advisorInfoCollector.addInfo(problemInfo);
		}
	}

	/**
	 * checkDeliver : report the outgoing design files contributing to the delivered PDP files
	 * @param advisableOperation
	 * @param processConfigurationElement
	 * @param advisorInfoCollector
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	@SuppressWarnings("restriction")
	private void checkDeliver(
			AdvisableOperation advisableOperation,
			IProcessConfigurationElement processConfigurationElement,
			IAdvisorInfoCollector advisorInfoCollector,
			IProgressMonitor monitor)
			throws TeamRepositoryException {

		// Is it in a promotion context ? Call the DeliveryContext promotion checker
		if (!isInPromotionContext()) {
			// no
			_logger.debug("The delivery is not part of promotion, so ignore the prevent delivery precondition check");
			return;
		}

		// Check the legacy delivery operation
		if (!(advisableOperation.getOperationData() instanceof LegacyDeliverOperationData)) {
			// Only legacy deliver data is checked; the second test guards the DeliverOperationData
			// cast below.
			_logger.debug("It's not part of legacy delivery operation");
			return;
		}
		if (!(advisableOperation.getOperationData() instanceof DeliverOperationData)) {
			return;
		}

		// working variables ...
		long lTime = System.currentTimeMillis();

		// Init contexts and retrieve needed services
		DeliverOperationData deliverOperationData = (DeliverOperationData) advisableOperation.getOperationData();
		// The source stream is the side used later to build configuration providers and to compute
		// outgoing paths against the target.
		IWorkspace sourceStream = deliverOperationData.getSourceWorkspace();
		IWorkspace targetStream = deliverOperationData.getDestWorkspace();
		List<IChangeSetHandle> changeSetHandles = deliverOperationData.getChangeSetHandles();
		IRepositoryItemService repositoryItemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
		IScmService scmService = (IScmService) getService(IScmService.class);
		IServerSideVersionedContentService versionedContentService = (IServerSideVersionedContentService) getService(IServerSideVersionedContentService.class);
		_logger.debug("Initializations, delay: " + (System.currentTimeMillis() - lTime) + " ms");

		// collect deviation
		lTime = System.currentTimeMillis();
		// By default every change set in the delivery is examined; only matching deviations narrow
		// this list.
		List<IChangeSetHandle> retainedChangeSetHandles = changeSetHandles;
		List<PDPDeviation> deviations = collectDeviations(sourceStream, targetStream, processConfigurationElement);
		_logger.debug("Collect " + deviations.size() + " deviations, delay: " + (System.currentTimeMillis() - lTime) + " ms");

		// compute retained list of change sets
		if (deviations.size() > 0) {
			lTime = System.currentTimeMillis();
			// Once any deviation matches, change sets not linked to a work item are dropped, as
			// are those whose work items carry a deviation tag.
			retainedChangeSetHandles = collectRetainedChangeSetHandles(deviations, advisableOperation, advisorInfoCollector, monitor);
			_logger.debug("Retain " + retainedChangeSetHandles.size() + " changeSetHandles, delay: " + (System.currentTimeMillis() - lTime) + " ms");
		}

		// delivered PDP and design files
		List<IVersionable> pdpFileVersionables = new ArrayList<IVersionable>();
		// A set, so a design path touched by several change sets is counted once.
		Set<IPath> deliveredDesignPaths = new HashSet<IPath>();

		// get changesets items
		lTime = System.currentTimeMillis();
		// One batch fetch for all retained handles; items that are not change sets are skipped in
		// the loop.
		IItem[] changeSets = repositoryItemService.fetchItems(retainedChangeSetHandles.toArray(new IItemHandle[retainedChangeSetHandles.size()]), null);
		_logger.debug("Fetch " + changeSets.length + " changeSets, delay: " + (System.currentTimeMillis() - lTime) + " ms");

		// for all change sets
		lTime = System.currentTimeMillis();
		for (IItem item : changeSets) {
			if (item instanceof IChangeSet) {

				// the change set
				IChangeSet changeSet = (IChangeSet) item;

				// component
				IComponentHandle componentHandle = changeSet.getComponent();
				// The component is fetched once per change set, even when several change sets
				// share it; a fetch result that is not an IComponent skips the change set.
				IItem component = repositoryItemService.fetchItem(componentHandle, null);
				if (component instanceof IComponent) {

					// component item
					IComponent componentItem = (IComponent) component;

					// compute configuration provider
					ServiceConfigurationProvider configurationProvider = ConfigurationProvider.FACTORY.create(sourceStream, componentItem);

					// compute versionable handles list
					List<IVersionableHandle> versionableHandles = new ArrayList<IVersionableHandle>();
					// Only the after states of the listed change kinds are kept, so deleted files
					// contribute no path.
					Iterator iter = changeSet.changes().iterator();
					while (iter.hasNext()) {
						IChange change = (IChange) iter.next();
						if (change.kind() == IChange.ADD || change.kind() == IChange.MODIFY || change.kind() == 4) {
							versionableHandles.add(change.afterState());
						}
					}

					// collect ancestor report
					List<IAncestorReport> ancestorReports = PDPCommonAdvisorTool.collectAncestors(
							scmService,
							configurationProvider,
							versionableHandles);

					// compute full version paths
					SortedSet<String> unresolvedPaths = new TreeSet<String>();
					// Resolved versionables are keyed by full path; paths that cannot be resolved
					// go to the sorted set and are only logged.
					Map<IPath, IVersionableHandle> versionables = PDPCommonAdvisorTool.getFullPaths(ancestorReports, unresolvedPaths);
					for (String string : unresolvedPaths) {
						_logger.debug("Unresolved path: <" + string + ">");
					}

					// for all
					for (Iterator iVers = versionables.entrySet().iterator(); iVers.hasNext();) {
						Entry<IPath, IVersionableHandle> entry = (Entry<IPath, IVersionableHandle>) iVers.next();

						// file path
						IPath path = entry.getKey();

						// versionable handle
						IVersionableHandle handle = entry.getValue();

						// filter case
						if (PDPCommonAdvisorTool.isPdpFilePath(path)) {

							// fetch the full versionable
							IVersionable[] fetchedVersionables = scmService.configurationFetch(
									configurationProvider,
									new IVersionableHandle[] { handle },
									null,
									null,
									null);

							// PDP files are fetched whole, because their content is parsed later;
							// design files only need their path.
							pdpFileVersionables.addAll(Arrays.asList(fetchedVersionables));
						} else if (PDPCommonAdvisorTool.isDesignFile(path)) {
							// Records design files shipped in this delivery so their ids can be
							// removed from the contributors below.
							deliveredDesignPaths.add(path);
						}
					}
				}
			}
		}
		_logger.debug("Collect " + pdpFileVersionables.size() + " delivered PDP files, and...");
		_logger.debug("...collect " + deliveredDesignPaths.size() + " delivered design files, delay: " + (System.currentTimeMillis() - lTime) + " ms");

		// no delivered PDP generated file => nothing to do
		if (pdpFileVersionables.size() == 0) {
			// Without a delivered PDP file there is no contributor to check, so no outgoing
			// comparison is done.
			return;
		}

		// collect contributors design ids
		lTime = System.currentTimeMillis();
		Set<String> contributorDesignIds = collectGeneratedFileContributors(versionedContentService, pdpFileVersionables);
		_logger.debug("Collect " + contributorDesignIds.size() + " design files contributor, delay: " + (System.currentTimeMillis() - lTime) + " ms");

		// remove delivered design files and their design Id
		for (IPath path : deliveredDesignPaths) {
			// A contributing design file delivered together with its PDP file is not reported.
			// Example: contributors {A, B} with A's design file delivered leaves {B}.
			contributorDesignIds.remove(PDPCommonAdvisorTool.getDesignId(path));
		}

		// collect source stream versionable handles
		lTime = System.currentTimeMillis();
		// Outgoing paths cover every change set in the source stream that is absent from the
		// target, not only the ones in this delivery.
		Set<IPath> outgoingPaths = collectOutgoingPaths(repositoryItemService, scmService, sourceStream, targetStream);
		_logger.debug("Collect " + outgoingPaths.size() + " outgoing files, delay: " + (System.currentTimeMillis() - lTime) + " ms");

		// populate outgoing contributor problems
		SortedSet<String> paths = new TreeSet<String>();
		for (Iterator iterator = outgoingPaths.iterator(); iterator.hasNext();) {
			IPath pathPossible = (IPath) iterator.next();
			// The design id is computed for every outgoing path, whatever its file type; the path
			// is kept only if that id is still a contributor.
			String designId = PDPCommonAdvisorTool.getDesignId(pathPossible);
			if (contributorDesignIds.contains(designId)) {
				paths.add(pathPossible.toOSString());
			}
		}

		// feedbacks
		if (paths.size() > 0) {
			// Summary and description each receive the path count as their single argument; paths
			// is a TreeSet, so the count has no duplicates and the order is sorted.
			String summary = Messages.getString(Messages.DesignFileOutgoingSummary, new String[] { Integer.toString(paths.size()) });
			String description = Messages.getString(Messages.DesignFileOutgoingDescription, new String[] { Integer.toString(paths.size()) });
			IAdvisorInfo problemInfo = advisorInfoCollector.createProblemInfo(
					summary,
					description,
					"com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem");
			// The sorted paths go into the problem's data as XML, capped by serialize.
			problemInfo.setData(serialize(paths));
			advisorInfoCollector.addInfo(problemInfo);
		}
	}

	/**
	 * collectDeviations : collect deviations (fixed to one source and one target stream uuids under process configuration element
	 * @param sourceStream
	 * @param targetStream
	 * @param processConfigurationElement
	 * @return
	 */
	private List<PDPDeviation> collectDeviations(
			IWorkspace sourceStream,
			IWorkspace targetStream,
			IProcessConfigurationElement processConfigurationElement) {

		// precondition
		if (processConfigurationElement == null) {
			// Without configuration no deviation applies, so the caller keeps the full change set
			// list.
			return Collections.emptyList();
		}

		// populate source and target stream uuid
		List<PDPDeviation> deviations = new ArrayList<PDPDeviation>();
		// Each "deviation" child is read into one PDPDeviation; when a child name repeats, its
		// last occurrence wins.
		for (IProcessConfigurationElement rootConfig : processConfigurationElement.getChildren()) {
			if ("deviation".equals(rootConfig.getName())) {
				PDPDeviation deviation = new PDPDeviation();
				for (IProcessConfigurationElement ce : rootConfig.getChildren()) {
					if ("sourceUuid".equals(ce.getName())) {
						deviation._sourceStreamUuid = ce.getAttribute("uuid");
					} else if ("targetUuid".equals(ce.getName())) {
						deviation._targetStreamUuid = ce.getAttribute("uuid");
					} else if ("workitemTag".equals(ce.getName())) {
						deviation._wiTag = ce.getAttribute("tag");
					}
				}

				// accept deviation only if all uuids are filled and they are corresponding the deliver operation
				if (sourceStream.getItemId().getUuidValue().equals(deviation._sourceStreamUuid) && targetStream.getItemId().getUuidValue().equals(deviation._targetStreamUuid)) {
					// Kept only when its source and target uuids equal those of the streams in
					// this delivery.
					deviations.add(deviation);
				}
			}
		}
		return deviations;
	}

	/**
	 * collectRetainedChangeSetHandles : collect list of changeset selected for delivery
	 * @param deviations
	 * @param advisableOperation
	 * @return list of IChangeSetHandle
	 * @throws TeamRepositoryException
	 */
	private List<IChangeSetHandle> collectRetainedChangeSetHandles(
			List<PDPDeviation> deviations,
			AdvisableOperation advisableOperation,
			IAdvisorInfoCollector advisorInfoCollector,
			IProgressMonitor monitor)
			throws TeamRepositoryException {

		// current list
		DeliverOperationData deliverOperationData = (DeliverOperationData) advisableOperation.getOperationData();
		List<IChangeSetHandle> changeSetHandles = deliverOperationData.getChangeSetHandles();

		// aggregate deviation tag ids
		Set<String> deviationTagIds = new HashSet<String>();
		// Tags from every matching deviation are merged, so a work item with any one of them is
		// excluded.
		for (PDPDeviation deviation : deviations) {
			deviationTagIds.add(deviation._wiTag);
		}

		// compute link manager
		@SuppressWarnings("restriction")
		IRepositoryItemService itemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
		@SuppressWarnings("restriction")
		ServerProviderFactory providerFactory = new ServerProviderFactory(this, itemService);

		// collect changeset to IWorkItemHandle
		List<IWorkItemHandle> workItemHandles = new ArrayList<IWorkItemHandle>();
		// Groups the change sets by the uuid of each linked work item; a change set linked to two
		// work items appears under both and may be retained twice.
		Map<UUID, List<IChangeSetHandle>> byWorkItemUuidChangeSetHandles = new HashMap<UUID, List<IChangeSetHandle>>();
		for (IChangeSetHandle changeSetHandle : changeSetHandles) {
			String[] linkTypeIds = new String[] {
								"com.ibm.team.filesystem.workitems.change_set"
			};
			// Only the change-set-to-work-item link type is searched.
			List<ILink> links = ChangeSetLinks.findLinks(providerFactory, changeSetHandle, linkTypeIds, monitor);
			for (ILink link : links) {
				// Targets that do not resolve to a work item handle are skipped, so a change set
				// with no work item link never reaches the map.
				Object resolveLink = link.getTargetRef().resolve();
				if (resolveLink instanceof IWorkItemHandle) {
					IWorkItemHandle workItemHandle = (IWorkItemHandle) resolveLink;
					workItemHandles.add(workItemHandle);
					List<IChangeSetHandle> linkedChangeSetHandles = byWorkItemUuidChangeSetHandles.get(workItemHandle.getItemId());
					if (linkedChangeSetHandles == null) {
						linkedChangeSetHandles = new ArrayList<IChangeSetHandle>();
						byWorkItemUuidChangeSetHandles.put(workItemHandle.getItemId(), linkedChangeSetHandles);
					}
					linkedChangeSetHandles.add(changeSetHandle);
				}
			}
		}

		// find to remove the workitem which has the expected tag
		List<IWorkItem> workItems = ((IWorkItemServer) getService(IWorkItemServer.class)).getAuditableCommon().resolveAuditables(workItemHandles, IWorkItem.FULL_PROFILE, null);
		for (IWorkItem workItem : workItems) {
			List<String> tagIds = workItem.getTags2();
			for (String tagId : tagIds) {
				if (deviationTagIds.contains(tagId)) {
					// Removes the whole group for a tagged work item. Example: CS1 linked to
					// tagged WI-A, CS2 to untagged WI-B and CS3 unlinked leaves only CS2.
					byWorkItemUuidChangeSetHandles.remove(workItem.getItemId());
				}
			}
		}

		// collect list of change set handles
		List<IChangeSetHandle> retainedChangeSetHandles = new ArrayList<IChangeSetHandle>();
		for (List<IChangeSetHandle> linkedChangeSetHandles : byWorkItemUuidChangeSetHandles.values()) {
			retainedChangeSetHandles.addAll(linkedChangeSetHandles);
		}
		return retainedChangeSetHandles;
	}

	/**
	 * collectOutgoingPaths : collect source stream outgoing paths
	 * @param itemService
	 * @param scmService
	 * @param sourceStream
	 * @param targetStream
	 * @return
	 * @throws TeamRepositoryException
	 */
	private Set<IPath> collectOutgoingPaths(
			IRepositoryItemService itemService,
			IScmService scmService,
			IWorkspace sourceStream,
			IWorkspace targetStream)
			throws TeamRepositoryException {

		// collect outgoing versionables
		Set<IPath> outgoingPaths = new HashSet<IPath>();

		// compute changesets
		IScmService service = (IScmService) getService(IScmService.class);
		// Compares the source stream with the target to get the change sets present only in the
		// source.
		IChangeHistorySyncReport syncReport = service.compareWorkspaces(
				sourceStream,
				targetStream,
				null,
				0,
				new IComponentHandle[0],
				null,
				null);
		List<IChangeSetHandle> changeSetHandles = syncReport.outgoingChangeSets();
		for (IChangeSetHandle changeSetHandle : changeSetHandles) {

			// Each outgoing change set is fetched completely to read its component and changes.
			IChangeSet changeSet = (IChangeSet) itemService.fetchItem(changeSetHandle, IRepositoryItemService.COMPLETE);

			// component
			IComponentHandle componentHandle = changeSet.getComponent();

			// compute configuration provider
			ServiceConfigurationProvider configurationProvider = ConfigurationProvider.FACTORY.create(sourceStream, componentHandle);

			// compute versionable handles list
			List<IVersionableHandle> versionableHandles = new ArrayList<IVersionableHandle>();
			Iterator iter = changeSet.changes().iterator();
			while (iter.hasNext()) {
				IChange change = (IChange) iter.next();
				// Uses the same change-kind filter as checkDeliver, so both sides collect paths
				// the same way.
				if (change.kind() == IChange.ADD || change.kind() == IChange.MODIFY || change.kind() == 4) {
					versionableHandles.add(change.afterState());
				}
			}

			// collect ancestor report
			List<IAncestorReport> ancestorReports = PDPCommonAdvisorTool.collectAncestors(
					scmService,
					configurationProvider,
					versionableHandles);

			// compute full version paths
			SortedSet<String> unresolvedPaths = new TreeSet<String>();
			Map<IPath, IVersionableHandle> versionables = PDPCommonAdvisorTool.getFullPaths(ancestorReports, unresolvedPaths);
			for (String string : unresolvedPaths) {
				_logger.debug("Unresolved path: <" + string + ">");
			}

			// for all
			for (IPath path : versionables.keySet()) {
				// Only the paths are kept; the versionable handles are not needed to match design
				// ids.
				outgoingPaths.add(path);
			}
		}

		return outgoingPaths;
	}

	/**
	 * collectGeneratedFileContributors : collect the design ids contributing to the generated files
	 * @param versionedContentService
	 * @param pdpFileVersionables
	 * @return
	 */
	private Set<String> collectGeneratedFileContributors(
			IServerSideVersionedContentService versionedContentService,
			List<IVersionable> pdpFileVersionables) {

		// collect design files and design ids generated from design files of pdp files
		Set<String> contributorDesignIds = new HashSet<String>();

		// for all the delivered PDP files
		for (IVersionable versionable : pdpFileVersionables) {
			// PDP paths are expected to be files; any other versionable fails this cast and the
			// exception reaches run.
			IFileItem fileItem = (IFileItem) versionable;
			try {

				// fetch content
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// The full content is buffered in memory by hash; a repository failure for one
				// file skips that file and leaves the others counted.
				versionedContentService.fetchContent(versionable, fileItem.getContent().getHash(), baos);

				// compute stream
				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

				// parse
				PdpFileGenerationLinksParser linksParser = new PdpFileGenerationLinksParser();
				// Parses the generation links in the PDP file content.
				PdpFileGenerationLinksParserResult parserResult = linksParser.parse(bais, null, true);

				// find the generated files
				for (Reference reference : parserResult.getGenerationRefs()) {
					// Each generation reference's target id is taken as a contributing design id;
					// the set removes repeats across files.
					String targetId = reference.getTargetId();
					contributorDesignIds.add(targetId);
				}
			} catch (TeamRepositoryException e) {
				// ignore here
			}
		}
		return contributorDesignIds;
	}

	/**
	 * serialize : serialize the paths as xml document, at most 100 of them
	 * @param paths , the paths
	 * @return
	 */
	private String serialize(Collection<String> paths) {
		// The XML is written into memory and returned as a UTF-8 string; if writing fails, the
		// partial output written so far is returned.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		try {
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, "UTF-8");

			xmlWriter.writeStartDocument("UTF-8", "1.0");
			xmlWriter.writeStartElement("paths");
			int nbPaths = 0;

			// for all the paths
			for (String path : paths) {
				xmlWriter.writeStartElement("path");
				// The first 100 paths are written with their names; the 101st is replaced by a
				// "..." entry and the loop stops. Example: 150 paths give 100 named entries plus
				// one "...".
				if (nbPaths < 100) {
					xmlWriter.writeAttribute("name", path);
					xmlWriter.writeEndElement();
					nbPaths = nbPaths + 1;
				} else {
					xmlWriter.writeAttribute("name", "...");
					xmlWriter.writeEndElement();
					break;
				}
			}

			// output the document
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();

		} catch (XMLStreamException e) {
			// unknown error
		}

		// output the xml document
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}
}
