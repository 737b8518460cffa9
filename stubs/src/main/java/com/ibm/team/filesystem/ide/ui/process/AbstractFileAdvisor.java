// Stand-in for the team client's file advisor: on a deliver, asks getProblem for each added or modified file and reports the problems.
package com.ibm.team.filesystem.ide.ui.process;

import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.dto.INameItemPair;
import com.ibm.team.scm.common.process.DeliverOperationData;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractFileAdvisor implements IOperationAdvisor {
	public void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration, IAdvisorInfoCollector collector,
			IProgressMonitor monitor) throws TeamRepositoryException {
		if (!(operation.getOperationData() instanceof DeliverOperationData)) {
			return;
		}
		DeliverOperationData data = (DeliverOperationData) operation.getOperationData();
		ITeamRepository repository = TeamPlatform.getTeamRepositoryService().getTeamRepositories()[0];
		IWorkspaceConnection connection = SCMPlatform.getWorkspaceManager(repository).getWorkspaceConnection(data.getSourceWorkspace(), monitor);
		@SuppressWarnings("unchecked")
		List<IChangeSet> changeSets = repository.itemManager().fetchCompleteItems(data.getChangeSetHandles(), IItemManager.DEFAULT, monitor);
		for (IChangeSet changeSet : changeSets) {
			for (IChange change : changeSet.changes()) {
				if (change.afterState() == null) {
					continue;
				}
				StringBuilder path = new StringBuilder();
				for (INameItemPair pair : connection.configuration(changeSet.getComponent())
						.determineAncestorsInHistory(Collections.singletonList(change.afterState()), monitor).get(0).getNameItemPairs()) {
					if (pair.getName() != null && !pair.getName().isEmpty()) {
						path.append('/').append(pair.getName());
					}
				}
				IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(path.toString()));
				if (resource instanceof IFile) {
					IReportInfo problem = getProblem((IFile) resource, collector, monitor);
					if (problem != null) {
						collector.addInfo(problem);
					}
				}
			}
		}
	}

	/** The problem of a delivered file, or null. */
	protected abstract IReportInfo getProblem(IFile file, IAdvisorInfoCollector collector, IProgressMonitor monitor);

	/** Adds the advisor's own data of a problem to its XML data. */
	protected abstract void appendToProblemData(Element dataElement, Object problemObject, Document document);
}
