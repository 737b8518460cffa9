// Stand-in for the design tool's metadata service: a design id joins project, package, name, meta type and type with
// "|" (a null part as ""); getTokens splits it back into those five parts.
package com.ibm.pdp.mdl.meta.service;

public class MetadataService {
	private static final int PARTS = 5;

	public static String getId(String project, String pkg, String name, String metaType, String type) {
		StringBuilder id = new StringBuilder();
		String[] parts = { project, pkg, name, metaType, type };
		for (int i = 0; i < PARTS; i++) {
			if (i > 0) {
				id.append('|');
			}
			id.append(parts[i] == null ? "" : parts[i]);
		}
		return id.toString();
	}

	/** Always five tokens, "" for the parts the id lacks. */
	public static String[] getTokens(String id) {
		String[] tokens = new String[PARTS];
		String[] parts = id == null ? new String[0] : id.split("\\|", -1);
		for (int i = 0; i < PARTS; i++) {
			tokens[i] = i < parts.length ? parts[i] : "";
		}
		return tokens;
	}

	public static String getProject(String id) {
		return getTokens(id)[0];
	}
}
