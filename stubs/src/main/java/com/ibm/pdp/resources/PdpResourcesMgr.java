// Stand-in for the design tool's resources manager: the generation references in the link files of the workspace's generated files.
package com.ibm.pdp.resources;

import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.meta.Reference;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.ResourcesPlugin;

public class PdpResourcesMgr {
	private static final PdpResourcesMgr instance = new PdpResourcesMgr();

	public static PdpResourcesMgr getInstance() {
		return instance;
	}

	/** The references from the generated files whose generation read the design. */
	public Iterator<Reference> getGenerationSuperReferences(String designId) {
		List<Reference> references = new ArrayList<Reference>();
		for (PdpFileGenerationLinksParserResult links : getGenerationLinks()) {
			for (Reference reference : links.getGenerationRefs()) {
				if (reference.getTargetId().equals(designId)) {
					references.add(reference);
				}
			}
		}
		return references.iterator();
	}

	/** The link files of the workspace's generated files, read, in path order. */
	public List<PdpFileGenerationLinksParserResult> getGenerationLinks() {
		List<PdpFileGenerationLinksParserResult> links = new ArrayList<PdpFileGenerationLinksParserResult>();
		try (Stream<Path> files = Files.walk(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().toPath())) {
			for (Path file : files.filter(PdpResourcesMgr::isLinkFile).sorted().collect(Collectors.toList())) {
				try (InputStream in = Files.newInputStream(file)) {
					links.add(new PdpFileGenerationLinksParser().parse(in, null, false));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return links;
	}

	private static boolean isLinkFile(Path file) {
		String name = file.getFileName().toString();
		int dot = name.lastIndexOf('.');
		return Files.isRegularFile(file) && dot >= 0 && name.endsWith("pdp") && name.length() - dot > 4; //$NON-NLS-1$
	}
}
