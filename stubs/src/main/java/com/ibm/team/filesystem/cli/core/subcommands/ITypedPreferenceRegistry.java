// Stand-in for the scm command line's persistent preferences.
package com.ibm.team.filesystem.cli.core.subcommands;

import java.util.Map;

public interface ITypedPreferenceRegistry {
	Map<String, String> getRegistryContents();
}
