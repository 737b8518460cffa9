// Stand-in for the scm command line's configuration of an scm subcommand.
package com.ibm.team.filesystem.cli.core.subcommands;

import java.io.File;

import com.ibm.team.filesystem.cli.core.util.ConnectionInfo;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IClientConfiguration;

public interface IScmClientConfiguration extends IClientConfiguration {
	/** The folder given with --config, or null. */
	File getConfigDirectory();

	boolean isDryRun();

	ConnectionInfo getConnectionInfo();
}
