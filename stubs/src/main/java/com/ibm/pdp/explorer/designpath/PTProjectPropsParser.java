// Stand-in for the design tool's .designpath reader.
package com.ibm.pdp.explorer.designpath;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Reads {@code <designpath folder="design" organization="hierarchical"><require project="Base"/></designpath>}. */
public class PTProjectPropsParser {
	/** Null when the content is no design path. */
	public PTDesignPath parse(String name, InputStream in) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			if (!"designpath".equals(root.getTagName())) { //$NON-NLS-1$
				return null;
			}
			PTDesignPath designPath = new PTDesignPath(root.getAttribute("folder"), root.getAttribute("organization")); //$NON-NLS-1$ //$NON-NLS-2$
			NodeList requires = root.getElementsByTagName("require"); //$NON-NLS-1$
			for (int i = 0; i < requires.getLength(); i++) {
				designPath.getRequires().add(((Element) requires.item(i)).getAttribute("project")); //$NON-NLS-1$
			}
			return designPath;
		} catch (Exception e) {
			return null;
		}
	}
}
