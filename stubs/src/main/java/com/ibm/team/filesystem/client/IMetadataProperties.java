// Stand-in for the team client's local properties of a shared file or folder.
package com.ibm.team.filesystem.client;

import java.util.Map;

public interface IMetadataProperties {
	Map<String, String> getCurrentProperties();
}
