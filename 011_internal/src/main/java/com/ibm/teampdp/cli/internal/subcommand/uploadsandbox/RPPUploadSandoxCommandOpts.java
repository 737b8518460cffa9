/*
 * Declares the command-line options of the sandbox upload subcommand and assembles them, with
 * their help messages, into the Options set that the parser reads. Each option is a public static
 * definition, so code that reads parsed values can refer to the same constants that were
 * registered here. getOptions builds a new set on every call: first the shared repository
 * location, quiet and verbose options, then this command's own options. The status file option is
 * only offered when a system property enables it.
 */
package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox;

import com.ibm.team.filesystem.cli.core.subcommands.CommonOptions;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.rtc.cli.infrastructure.internal.core.IOptionSource;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.NamedOptionDefinition;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.Options;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.PositionalOptionDefinition;
import com.ibm.team.rtc.cli.infrastructure.internal.parser.exceptions.ConflictingOptionException;
import com.ibm.teampdp.cli.internal.nls.Messages;

public class RPPUploadSandoxCommandOpts implements IOptionSource
{
	public static final String			copyright						= "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

	public static final NamedOptionDefinition OPT_WORKSPACE = new NamedOptionDefinition("w", "workspace", 1); //$NON-NLS-1$
	public static final NamedOptionDefinition OPT_LOCATION = new NamedOptionDefinition("l", "location", 1); //$NON-NLS-1$
	public static final NamedOptionDefinition OPT_PROJECT_AREA = new NamedOptionDefinition("p", "projectarea", 1); //$NON-NLS-1$
	public static final NamedOptionDefinition OPT_STREAM = new NamedOptionDefinition("s", "stream", 1); //$NON-NLS-1$


	public static final NamedOptionDefinition OPT_COMMENT = new NamedOptionDefinition("c", "comment", 1); //$NON-NLS-1$

	public static final NamedOptionDefinition OPT_MAPPING_FOLDER = new NamedOptionDefinition("m", "mapfolder", 1); //$NON-NLS-1$

	public static final NamedOptionDefinition OPT_STATUS_FILE = new NamedOptionDefinition("i", "statusfile", 1); //$NON-NLS-1$

	public static final NamedOptionDefinition OPT_NO_REFRESH = new NamedOptionDefinition("N", "no-local-refresh", 0); //$NON-NLS-1$
	/**
	 * The sandbox paths are given positionally rather than after a named flag.
	 */
	public static final PositionalOptionDefinition OPT_SANDBOX = new PositionalOptionDefinition("sandbox", 0, -1); //$NON-NLS-1$
	public final static NamedOptionDefinition OPT_STRATEGY = new NamedOptionDefinition("t", "strategy", 1);
	public final static NamedOptionDefinition OPT_SEPARATE_COB_COMP = new NamedOptionDefinition("x", "createcobolcomp", 0);
	public final static NamedOptionDefinition OPT_WORKITEM = new NamedOptionDefinition("k", "workitem", 1);
	
	protected static final String		GLOBAL							= "global";
	protected static final String		AFFINITIY						= "affinity";
	public RPPUploadSandoxCommandOpts()
	{
	}

	/**
	 * Every option except OPT_STATUS_FILE is added on each call, in this order, so help output and
	 * parsing see the same set each time.
	 */
	public Options getOptions() throws ConflictingOptionException
	{
		Options options = new Options(false);
		SubcommandUtil.addRepoLocationToOptions(options);
		options.addOption(CommonOptions.OPT_QUIET, CommonOptions.OPT_QUIET_HELP);
		options.addOption(CommonOptions.OPT_VERBOSE, CommonOptions.OPT_VERBOSE_HELP);
		options.addOption(OPT_WORKSPACE, Messages.RPPCliCommandOpts_OPTION_HELP_WORKSPACE);
		options.addOption(OPT_SANDBOX, Messages.RPPCliCommandOpts_OPTION_HELP_SANDBOX);
		options.addOption(OPT_LOCATION, Messages.RPPCliCommandOpts_OPTION_HELP_LOCATION);
		options.addOption(OPT_PROJECT_AREA, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_PROJECT_AREA);
		options.addOption(OPT_STREAM, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_STREAM);
		options.addOption(OPT_COMMENT, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_COMMENT);
		options.addOption(OPT_NO_REFRESH, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_NO_REFRESH);
		options.addOption(OPT_STRATEGY, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_STRATEGY);
		options.addOption(OPT_SEPARATE_COB_COMP, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_SEPARATE_COB_COMP);
		
		
		// The option is added only when the JVM runs with -DenableRPPUploadSandoxStatus=true; a
		// missing property or any other value, including "TRUE", leaves it out.
		if (System.getProperty("enableRPPUploadSandoxStatus") != null && "true".equals(System.getProperty("enableRPPUploadSandoxStatus")))
		{
			options.addOption(OPT_STATUS_FILE, Messages.RPPCliCommandOpts_OPTION_HELP_OPT_STATUS_FILE);
		}
		
		
		// Added after the conditional block, so the work item option is present whether or not the
		// status file option is.
		options.addOption(OPT_WORKITEM, Messages.RPPCliCommandOpts_OPTION_OPT_WORKITEM);
		return options;
	}

}
