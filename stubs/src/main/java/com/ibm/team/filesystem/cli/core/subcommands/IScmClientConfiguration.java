// Stand-in for the scm command line's configuration of an scm subcommand.
package com.ibm.team.filesystem.cli.core.subcommands;

import com.ibm.team.rtc.cli.infrastructure.internal.core.IClientConfiguration;

public interface IScmClientConfiguration extends IClientConfiguration {
}
