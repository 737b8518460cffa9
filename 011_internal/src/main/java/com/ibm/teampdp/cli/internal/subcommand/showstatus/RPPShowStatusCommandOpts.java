/*
 * Declares the options the show status command accepts: the repository location options added by
 * the shared utility, the common quiet and verbose flags, and the status file path. The status
 * command reads the status file, quiet and verbose values from the command line parsed against
 * this set.
 */
package com.ibm.teampdp.cli.internal.subcommand.showstatus;

import com.ibm.team.filesystem.cli.core.subcommands.CommonOptions;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IOptionSource;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.NamedOptionDefinition;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.Options;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.exceptions.ConflictingOptionException;
import com.ibm.teampdp.cli.internal.nls.Messages;

public class RPPShowStatusCommandOpts implements IOptionSource {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * Short name i, long name statusfile. validateCommandLine rejects a command line without it,
	 * and its value is the path handed to checkStatus.
	 */
	protected final static NamedOptionDefinition OPT_STATUS_FILE = new NamedOptionDefinition("i", "statusfile", 1);

	
	 public Options getOptions() throws ConflictingOptionException {
         Options options = new Options(false);
         SubcommandUtil.addRepoLocationToOptions(options);
         options.addOption(CommonOptions.OPT_QUIET, CommonOptions.OPT_QUIET_HELP);
         options.addOption(CommonOptions.OPT_VERBOSE, CommonOptions.OPT_VERBOSE_HELP);
         options.addOption(OPT_STATUS_FILE, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_STATUS_FILE);
         return options;
	}
}
