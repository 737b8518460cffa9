// Stand-in for the scm command line's item argument: an item selector, and the repository it is in.
package com.ibm.team.filesystem.cli.core.subcommands;

public interface IScmCommandLineArgument {
	String getItemSelector();

	String getRepositorySelector();
}
