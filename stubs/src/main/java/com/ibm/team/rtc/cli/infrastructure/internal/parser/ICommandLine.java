// Stand-in for the scm command line's parsed command line.
package com.ibm.team.rtc.cli.infrastructure.internal.parser;

public interface ICommandLine {
	boolean hasOption(OptionDefinition option);

	String getOption(OptionDefinition option);

	String getOption(OptionDefinition option, String defaultValue);

	String getOptionValue(OptionDefinition option);
}
