/*
 * Declares the options of the definition-association subcommand and registers them with their help
 * text in the Options set that the CLI parser uses. The command class reads the same constants to
 * validate the command line and fetch the values.
 */
package com.ibm.teampdp.cli.internal.subcommand;

import com.ibm.team.filesystem.cli.core.subcommands.CommonOptions;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IOptionSource;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.NamedOptionDefinition;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.Options;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.PositionalOptionDefinition;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.exceptions.ConflictingOptionException;
import com.ibm.teampdp.cli.internal.nls.Messages;

public class RPPzDSLangDefCommandOpts implements IOptionSource {
    public static final String copyright = 
        "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


    
	/**
	 * -m/--mapfile takes one argument, the path of the mapping file.
	 */
	protected static final NamedOptionDefinition OPT_MAPPING_FILE = new NamedOptionDefinition("m", "mapfile", 1); //$NON-NLS-1$

	/**
	 * -w/--workspace takes one argument, the workspace selector.
	 */
	protected static final NamedOptionDefinition OPT_WORKSPACE = new NamedOptionDefinition("w", "workspace", 1); //$NON-NLS-1$

	/**
	 * Positional sandbox path. The parser does not require it, but the command's validation does.
	 */
	protected static final PositionalOptionDefinition OPT_SANDBOX = new PositionalOptionDefinition("sandbox", 0, -1); //$NON-NLS-1$

	/**
	 * -c/--checkin takes no argument; its presence turns on check-in after the properties are
	 * changed.
	 */
	protected static final NamedOptionDefinition OPT_CHEKING = new NamedOptionDefinition("c", "checkin", 0); //$NON-NLS-1$
	
	/* (non-Javadoc)
 	 * @see com.ibm.team.rtc.cli.infrastructure.internal.core.IOptionSource#getOptions()
 	 */
	public Options getOptions() throws ConflictingOptionException {
		Options options = new Options(false);

        // Repository location options are added before the command-specific ones.
        SubcommandUtil.addRepoLocationToOptions(options);
		options.addOption(RPPzDSLangDefCommandOpts.OPT_MAPPING_FILE, Messages.RPPCliCommandOpts_OPTION_HELP_MAPPING_FILE);
        options.addOption(CommonOptions.OPT_QUIET, CommonOptions.OPT_QUIET_HELP);
        options.addOption(CommonOptions.OPT_VERBOSE, CommonOptions.OPT_VERBOSE_HELP);
		options.addOption(RPPzDSLangDefCommandOpts.OPT_WORKSPACE, Messages.RPPCliCommandOpts_OPTION_HELP_WORKSPACE);
		options.addOption(RPPzDSLangDefCommandOpts.OPT_SANDBOX, Messages.RPPCliCommandOpts_OPTION_HELP_SANDBOX);
		options.addOption(RPPzDSLangDefCommandOpts.OPT_CHEKING, Messages.RPPCliCommandOpts_OPTION_CHEKING);
		return options;
	


}


	
	}
