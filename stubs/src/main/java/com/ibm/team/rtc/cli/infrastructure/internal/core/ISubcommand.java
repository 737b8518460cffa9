// Stand-in for the scm command line's subcommand interface.
package com.ibm.team.rtc.cli.infrastructure.internal.core;

public interface ISubcommand {
	int run(IClientConfiguration config) throws CLIClientException;
}
