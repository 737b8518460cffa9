// Stand-in for the design tool's metadata service: design ids and their parts.
package com.ibm.pdp.mdl.meta.service;

/**
 * A design id is the design's path, "/project/package/path/name[.metaType].type" (package dots as slashes, the package
 * part left out when empty); getTokens splits it back into those five parts.
 */
public class MetadataService {
	private static final int PARTS = 5;

	public static String getId(String project, String pkg, String name, String metaType, String type) {
		StringBuilder id = new StringBuilder("/").append(project == null ? "" : project);
		if (pkg != null && pkg.length() > 0) {
			id.append('/').append(pkg.replace('.', '/'));
		}
		id.append('/').append(name == null ? "" : name);
		if (metaType != null && metaType.length() > 0) {
			id.append('.').append(metaType);
		}
		return id.append('.').append(type == null ? "" : type).toString();
	}

	/** Always five tokens (project, package, name, meta type, type), "" for the parts the id lacks. */
	public static String[] getTokens(String id) {
		String[] tokens = { "", "", "", "", "" };
		String[] segments = id == null || !id.startsWith("/") ? new String[0] : id.substring(1).split("/", -1);
		if (segments.length > 0) {
			tokens[0] = segments[0];
		}
		if (segments.length > 1) {
			tokens[1] = String.join(".", java.util.Arrays.asList(segments).subList(1, segments.length - 1));
			String[] file = segments[segments.length - 1].split("\\.", -1);
			tokens[2] = file[0];
			if (file.length > 1) {
				tokens[4] = file[file.length - 1];
			}
			if (file.length > 2) {
				tokens[3] = file[1];
			}
		}
		return tokens;
	}

	public static String getProject(String id) {
		return getTokens(id)[0];
	}
}
