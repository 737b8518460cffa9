// Stand-in for the design tool's engine factory: text processors loaded from a generated file's generation data.
package com.ibm.pdp.engine.turbo;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IExtensionManager;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;

public class EngineFactory implements IEngineFactory {
	private IExtensionManager extensionManager;

	public ITextProcessor newTextProcessor() {
		return new TextProcessor();
	}

	/** Reads the generated text and its node tree, then takes the language extension for that generation. */
	public void loadTextProcessor(ITextProcessor textProcessor, XMLStreamReader reader) throws XMLStreamException {
		TextProcessor processor = (TextProcessor) textProcessor;
		processor.load(reader);
		if (extensionManager != null) {
			processor.setExtension(extensionManager.newTextProcessorExtension(processor.getGeneratedInfo()));
		}
	}

	public IExtensionManager getExtensionManager() {
		return extensionManager;
	}

	public void setExtensionManager(IExtensionManager extensionManager) {
		this.extensionManager = extensionManager;
	}
}
