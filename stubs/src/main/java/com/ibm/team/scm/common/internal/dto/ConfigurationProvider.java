// Stand-in for the team platform's configuration provider: names a component's configuration in a workspace or stream.
package com.ibm.team.scm.common.internal.dto;

import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;

public abstract class ConfigurationProvider {
	public interface Factory {
		ServiceConfigurationProvider create(IWorkspaceHandle workspace, IComponentHandle component);
	}

	public static final Factory FACTORY = ServiceConfigurationProvider::new;

	private final IWorkspaceHandle workspace;
	private final IComponentHandle component;

	protected ConfigurationProvider(IWorkspaceHandle workspace, IComponentHandle component) {
		this.workspace = workspace;
		this.component = component;
	}

	public IWorkspaceHandle getWorkspace() {
		return workspace;
	}

	public IComponentHandle getComponent() {
		return component;
	}
}
