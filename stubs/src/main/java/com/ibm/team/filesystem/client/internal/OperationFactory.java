// Stand-in for the team client's local operations: property changes in the sandbox metadata, check-ins of local changes.
package com.ibm.team.filesystem.client.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.IOperationFactory;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.operations.ChangePropertiesDilemmaHandler;
import com.ibm.team.filesystem.client.operations.CommitDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;
import com.ibm.team.filesystem.client.operations.ICheckinOperation;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.common.IChangeSetHandle;

public class OperationFactory implements IOperationFactory {
	public IChangePropertiesOperation getChangePropertiesOperation(ChangePropertiesDilemmaHandler handler) {
		return new IChangePropertiesOperation() {
			private final Map<IShareable, Map<String, String>> requests = new LinkedHashMap<IShareable, Map<String, String>>();

			public void setProperties(IShareable shareable, Map<String, String> properties) {
				requests.put(shareable, properties);
			}

			// The monitor is ignored in this stub, so no progress is reported and cancellation is
			// never checked, unlike the team client's operations, which report their progress to
			// the monitor they are given.
			public void run(IProgressMonitor monitor) throws FileSystemException {
				for (Map.Entry<IShareable, Map<String, String>> request : requests.entrySet()) {
					SharingManager.Shareable shareable = (SharingManager.Shareable) request.getKey();
					if (shareable.getShare(monitor) == null) {
						throw new FileSystemException("Not shared: " + shareable.path);
					}
					shareable.sandbox.setProperties(shareable.path, request.getValue());
				}
			}
		};
	}

	public ICheckinOperation getCheckinOperation(CommitDilemmaHandler handler, IRepositoryResolver resolver) {
		return new ICheckinOperation() {
			private final List<Object[]> requests = new ArrayList<Object[]>();

			public void requestCheckin(ILocalChange[] changes, IChangeSetHandle changeSet, String comment, IProgressMonitor monitor) {
				requests.add(new Object[] { changes, changeSet, comment });
			}

			/** Each request's changes go in per workspace and component, in the order queued. */
			public void run(IProgressMonitor monitor) throws TeamRepositoryException {
				for (Object[] request : requests) {
					Map<String, List<LocalChange>> groups = new LinkedHashMap<String, List<LocalChange>>();
					for (ILocalChange each : (ILocalChange[]) request[0]) {
						LocalChange change = (LocalChange) each;
						groups.computeIfAbsent(change.connection.getWorkspace().getItemId() + "|" + change.component.getItemId(), key -> new ArrayList<LocalChange>()).add(change);
					}
					for (List<LocalChange> group : groups.values()) {
						List<WorkspaceConnection.PathChange> pathChanges = new ArrayList<WorkspaceConnection.PathChange>();
						for (LocalChange change : group) {
							pathChanges.add(change.toPathChange());
						}
						group.get(0).connection.commit(group.get(0).component, (IChangeSetHandle) request[1], (String) request[2], pathChanges);
						for (LocalChange change : group) {
							((LocalChangeManager) SharingManager.getInstance().getLocalChangeManager()).checkedIn(change);
						}
					}
				}
				requests.clear();
			}
		};
	}
}
