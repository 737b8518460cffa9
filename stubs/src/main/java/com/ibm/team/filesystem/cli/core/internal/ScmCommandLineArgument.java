// Stand-in for the scm command line's item argument: "selector" or "selector@repository".
package com.ibm.team.filesystem.cli.core.internal;

import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.subcommands.IScmCommandLineArgument;

public class ScmCommandLineArgument implements IScmCommandLineArgument {
	private final String item;
	private final String repository;

	private ScmCommandLineArgument(String item, String repository) {
		this.item = item;
		this.repository = repository;
	}

	public static IScmCommandLineArgument create(String value, IScmClientConfiguration config) {
		int at = value.lastIndexOf('@');
		return at < 0 ? new ScmCommandLineArgument(value, null) : new ScmCommandLineArgument(value.substring(0, at), value.substring(at + 1));
	}

	public String getItemSelector() {
		return item;
	}

	public String getRepositorySelector() {
		return repository;
	}
}
