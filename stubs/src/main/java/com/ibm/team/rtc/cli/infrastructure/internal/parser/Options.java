// Stand-in for the scm command line's option set: declares options and parses argv against them.
package com.ibm.team.rtc.cli.infrastructure.internal.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.team.rtc.cli.infrastructure.internal.parser.exceptions.ConflictingOptionException;

public class Options {
	private final Map<OptionDefinition, String> options = new LinkedHashMap<OptionDefinition, String>();

	public Options(boolean allowUnknown) {
	}

	public void addOption(OptionDefinition option, String help) throws ConflictingOptionException {
		for (OptionDefinition known : options.keySet()) {
			if (known.getName().equals(option.getName()) || (known instanceof NamedOptionDefinition && option instanceof NamedOptionDefinition
					&& ((NamedOptionDefinition) known).shortName.equals(((NamedOptionDefinition) option).shortName))) {
				throw new ConflictingOptionException(option.getName());
			}
		}
		options.put(option, help);
	}

	/** Parses the subcommand's arguments; an unknown option or a missing value is an IllegalArgumentException. */
	public ICommandLine parse(String[] args) {
		final Map<OptionDefinition, String> values = new HashMap<OptionDefinition, String>();
		List<String> positional = new ArrayList<String>();
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (!arg.startsWith("-") || arg.length() == 1) {
				positional.add(arg);
				continue;
			}
			NamedOptionDefinition found = null;
			for (OptionDefinition option : options.keySet()) {
				if (option instanceof NamedOptionDefinition && (arg.equals("-" + ((NamedOptionDefinition) option).shortName) || arg.equals("--" + option.getName()))) {
					found = (NamedOptionDefinition) option;
				}
			}
			if (found == null) {
				throw new IllegalArgumentException("Unknown option: " + arg);
			}
			if (found.argCount > 0 && i + 1 >= args.length) {
				throw new IllegalArgumentException("Missing value for option: " + arg);
			}
			values.put(found, found.argCount > 0 ? args[++i] : "");
		}
		int next = 0;
		for (OptionDefinition option : options.keySet()) {
			if (option instanceof PositionalOptionDefinition && next < positional.size()) {
				PositionalOptionDefinition p = (PositionalOptionDefinition) option;
				int end = p.max < 0 ? positional.size() : Math.min(positional.size(), next + p.max);
				values.put(option, String.join(" ", positional.subList(next, end)));
				next = end;
			}
		}
		if (next < positional.size()) {
			throw new IllegalArgumentException("Unexpected argument: " + positional.get(next));
		}
		return new ICommandLine() {
			public boolean hasOption(OptionDefinition option) {
				return values.containsKey(option);
			}

			public String getOption(OptionDefinition option) {
				return values.get(option);
			}

			public String getOption(OptionDefinition option, String defaultValue) {
				return values.containsKey(option) ? values.get(option) : defaultValue;
			}

			public String getOptionValue(OptionDefinition option) {
				return values.get(option);
			}
		};
	}
}
