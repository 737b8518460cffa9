// Stand-in for the team platform's memento over an XML element (a DOM element of the process configuration).
package com.ibm.team.foundation.common.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLMemento implements IMemento {
	private final Element element;

	public XMLMemento(Element element) {
		this.element = element;
	}

	public IMemento createChild(String type) {
		Element child = element.getOwnerDocument().createElement(type);
		element.appendChild(child);
		return new XMLMemento(child);
	}

	public IMemento getChild(String type) {
		IMemento[] children = getChildren(type);
		return children.length == 0 ? null : children[0];
	}

	public IMemento[] getChildren(String type) {
		List<IMemento> children = new ArrayList<IMemento>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && ((Element) child).getTagName().equals(type)) {
				children.add(new XMLMemento((Element) child));
			}
		}
		return children.toArray(new IMemento[children.size()]);
	}

	public String getString(String key) {
		return element.hasAttribute(key) ? element.getAttribute(key) : null;
	}

	public void putString(String key, String value) {
		element.setAttribute(key, value);
	}
}
