// Stand-in for the design tool generation manager's controller: builds the cache from the workspace's generation link files.
package com.ibm.pdp.generation.manager;

import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.util.Collections;

import org.eclipse.core.runtime.IProgressMonitor;

public class GenerationCacheController {
	private static GenerationCache cache;

	/** The cache last built, or null. */
	public static GenerationCache getCache() {
		return cache;
	}

	public static void createGenerationCacheDatas(IProgressMonitor monitor) {
		GenerationCache newCache = new GenerationCache();
		EquivalentStateIdCache equivalences = EquivalentStateIdCache.getCurrentEquivalentStateIdCache();
		for (PdpFileGenerationLinksParserResult links : PdpResourcesMgr.getInstance().getGenerationLinks()) {
			if (links.getMainRef() != null) {
				String design = links.getMainRef().getTargetId();
				newCache.getGenerationCacheDatas().add(new GenerationCacheData(links.getDocument().getId(), design,
						equivalences == null ? Collections.<String>emptyList() : equivalences.getWorkItemNumbers(design)));
			}
		}
		cache = newCache;
	}
}
