// Stand-in for the team platform's process configuration element, read from a DOM element.
package com.ibm.team.process.common.internal;

import com.ibm.team.process.common.IProcessConfigurationElement;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProcessConfigurationElement implements IProcessConfigurationElement {
	private final Element element;

	public ProcessConfigurationElement(Element element) {
		this.element = element;
	}

	public String getName() {
		return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
	}

	public String getAttribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	public IProcessConfigurationElement[] getChildren() {
		List<IProcessConfigurationElement> children = new ArrayList<IProcessConfigurationElement>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				children.add(new ProcessConfigurationElement((Element) child));
			}
		}
		return children.toArray(new IProcessConfigurationElement[children.size()]);
	}
}
