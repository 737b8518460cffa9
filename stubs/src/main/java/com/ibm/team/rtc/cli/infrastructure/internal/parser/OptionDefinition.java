// Stand-in for the scm command line's option definition (the base of named and positional ones).
package com.ibm.team.rtc.cli.infrastructure.internal.parser;

public abstract class OptionDefinition {
	private final String name;

	protected OptionDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
