// Stand-in for the scm command line's positional argument (min..max values, -1 for no limit).
package com.ibm.team.rtc.cli.infrastructure.internal.parser;

public class PositionalOptionDefinition extends OptionDefinition {
	final int min;
	final int max;

	public PositionalOptionDefinition(String name, int min, int max) {
		super(name);
		this.min = min;
		this.max = max;
	}
}
