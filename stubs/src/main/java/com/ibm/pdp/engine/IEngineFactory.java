// Stand-in for the design tool engine's factory: creates text processors and loads them from generation data.
package com.ibm.pdp.engine;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.ibm.pdp.engine.extension.IExtensionManager;

public interface IEngineFactory {
	ITextProcessor newTextProcessor();

	void loadTextProcessor(ITextProcessor textProcessor, XMLStreamReader reader) throws XMLStreamException;

	IExtensionManager getExtensionManager();

	void setExtensionManager(IExtensionManager extensionManager);
}
