// Stand-in for the team platform's criteria of a change set location search: which change sets, in which workspaces.
package com.ibm.team.scm.common.dto;

import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;

import java.util.List;

public interface ILocateChangeSetsSearchCriteria {
	interface IFactory {
		ILocateChangeSetsSearchCriteria create(List<IChangeSetHandle> changeSets, List<IWorkspaceHandle> workspaces, List<?> baselines,
				List<?> snapshots);
	}

	IFactory FACTORY = (changeSets, workspaces, baselines, snapshots) -> new ILocateChangeSetsSearchCriteria() {
		public List<IChangeSetHandle> getChangeSets() {
			return changeSets;
		}

		public List<IWorkspaceHandle> getWorkspaces() {
			return workspaces;
		}
	};

	List<IChangeSetHandle> getChangeSets();

	List<IWorkspaceHandle> getWorkspaces();
}
