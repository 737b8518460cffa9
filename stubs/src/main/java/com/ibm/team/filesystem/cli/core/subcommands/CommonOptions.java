// Stand-in for the scm command line's options shared by all subcommands.
package com.ibm.team.filesystem.cli.core.subcommands;

import com.ibm.team.rtc.cli.infrastructure.internal.parser.NamedOptionDefinition;

public class CommonOptions {
	public static final NamedOptionDefinition OPT_QUIET = new NamedOptionDefinition("q", "quiet", 0);
	public static final String OPT_QUIET_HELP = "Print less";
	public static final NamedOptionDefinition OPT_VERBOSE = new NamedOptionDefinition("v", "verbose", 0);
	public static final String OPT_VERBOSE_HELP = "Print more";
}
