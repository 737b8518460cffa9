// Stand-in for the team server's configuration provider (a workspace and a component).
package com.ibm.team.scm.common.internal.dto;

import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;

public class ServiceConfigurationProvider extends ConfigurationProvider {
	public ServiceConfigurationProvider(IWorkspaceHandle workspace, IComponentHandle component) {
		super(workspace, component);
	}
}
