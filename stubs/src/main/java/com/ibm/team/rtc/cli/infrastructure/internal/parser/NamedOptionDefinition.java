// Stand-in for the scm command line's named option (-s / --long), taking argCount values.
package com.ibm.team.rtc.cli.infrastructure.internal.parser;

public class NamedOptionDefinition extends OptionDefinition {
	final String shortName;
	final int argCount;

	public NamedOptionDefinition(String shortName, String longName, int argCount) {
		super(longName);
		this.shortName = shortName;
		this.argCount = argCount;
	}
}
