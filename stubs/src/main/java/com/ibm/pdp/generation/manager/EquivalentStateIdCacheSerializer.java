// Stand-in for the design tool generation manager's writer of the equivalent state id cache: one tab-separated line per entry.
package com.ibm.pdp.generation.manager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class EquivalentStateIdCacheSerializer {
	public static String getDefaultEquivalentStateIdCacheFileName() {
		return new File(System.getProperty("java.io.tmpdir"), "pdp-equivalent-state-ids.txt").getPath(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void serialize(EquivalentStateIdCache cache, String fileName) {
		List<String> lines = new ArrayList<String>();
		for (String[] entry : cache.equivalentStateIds) {
			lines.add(String.join("\t", entry)); //$NON-NLS-1$
		}
		try {
			Files.write(new File(fileName).toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
