// Stand-in for the scm command line's subcommand helpers.
package com.ibm.team.filesystem.cli.core.util;

import com.ibm.team.rtc.cli.infrastructure.internal.parser.NamedOptionDefinition;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.Options;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.exceptions.ConflictingOptionException;

public class SubcommandUtil {
	public static final NamedOptionDefinition OPT_REPOSITORY = new NamedOptionDefinition("r", "repository-uri", 1);

	public static void addRepoLocationToOptions(Options options) throws ConflictingOptionException {
		options.addOption(OPT_REPOSITORY, "Repository URI");
	}
}
