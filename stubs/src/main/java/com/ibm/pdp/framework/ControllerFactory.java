// Stand-in for the design tool's controller factory: a controller for each generated file whose generation data file is there.
package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.framework.interfaces.IGenerationOutput;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;

public class ControllerFactory implements IControllerFactory {
	private static final ControllerFactory INSTANCE = new ControllerFactory();

	public static IControllerFactory getInstance() {
		return INSTANCE;
	}

	public IController getController(String sourceFileName, boolean create) {
		IFile pdpFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(PdpPathService.computePdpFileLocationFromSourceFileLocation(sourceFileName)));
		if (!pdpFile.exists()) {
			return null;
		}
		try {
			byte[] data;
			try (InputStream in = pdpFile.getContents()) {
				data = in.readAllBytes();
			}
			PdpFileGenerationLinksParserResult links = new PdpFileGenerationLinksParser().parse(new ByteArrayInputStream(data), null, true);
			IEngineFactory engine = new EngineFactory();
			ITextProcessor textProcessor = engine.newTextProcessor();
			engine.loadTextProcessor(textProcessor, XMLInputFactory.newInstance().createXMLStreamReader(new ByteArrayInputStream(data)));
			IFile sourceFile = PdpTool.getFile(sourceFileName);
			textProcessor.setText(sourceFile.exists() ? PdpTool.getTextOfExistingGeneratedFile(sourceFile) : textProcessor.getGeneratedInfo().getGeneratedText());
			return new Controller(links, textProcessor);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + pdpFile.getFullPath(), e); //$NON-NLS-1$
		}
	}

	public void dispose(IController controller) {
		((Controller) controller).textProcessor = null;
	}

	private static class Controller implements IController {
		final PdpFileGenerationLinksParserResult links;
		ITextProcessor textProcessor;

		Controller(PdpFileGenerationLinksParserResult links, ITextProcessor textProcessor) {
			this.links = links;
			this.textProcessor = textProcessor;
		}

		public IReference getGenerationLink() {
			List<IReference> contributors = new ArrayList<IReference>();
			for (Reference reference : links.getGenerationRefs()) {
				contributors.add(new DesignReference(reference.getTargetId(), new ArrayList<IReference>()));
			}
			return new DesignReference(links.getMainRef().getTargetId(), contributors);
		}

		public ITextProcessor getTextProcessor() {
			return textProcessor;
		}

		private class DesignReference implements IReference {
			final String[] tokens;
			final List<IReference> subReferences;

			DesignReference(String designId, List<IReference> subReferences) {
				this.tokens = MetadataService.getTokens(designId);
				this.subReferences = subReferences;
			}

			public String getProject() {
				return tokens[0];
			}

			public String getPackage() {
				return tokens[1];
			}

			public String getName() {
				return tokens[2];
			}

			public String getMetaType() {
				return tokens[3];
			}

			public String getType() {
				return tokens[4];
			}

			public Iterator<IReference> getSubReferences() {
				return subReferences.iterator();
			}

			public IGenerationOutput getGenerationOutput() {
				return () -> links.getLogicalFileName();
			}
		}
	}
}
