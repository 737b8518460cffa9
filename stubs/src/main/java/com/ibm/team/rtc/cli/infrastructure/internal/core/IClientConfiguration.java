// Stand-in for the scm command line's configuration handed to a subcommand.
package com.ibm.team.rtc.cli.infrastructure.internal.core;

import com.ibm.team.rtc.cli.infrastructure.internal.parser.ICommandLine;

public interface IClientConfiguration {
	ICommandLine getSubcommandCommandLine();

	IExecutionContext getContext();
}
