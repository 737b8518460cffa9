// Stand-in for the design tool generation manager's cache: one entry per generated file.
package com.ibm.pdp.generation.manager;

import java.util.ArrayList;

public class GenerationCache {
	private final ArrayList<GenerationCacheData> generationCacheDatas = new ArrayList<GenerationCacheData>();

	public ArrayList<GenerationCacheData> getGenerationCacheDatas() {
		return generationCacheDatas;
	}
}
