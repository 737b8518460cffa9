// Stand-in for the design tool's .pdppath parser: the file is XML with a <pdp_path> root element.
package com.ibm.pdp.pdppath.nature;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class PDPPathParser {
	/** Content that is no .pdppath throws IllegalArgumentException. */
	public PDPPath parse(InputStream inputStream) {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalArgumentException("Not a .pdppath file: " + e.getMessage(), e);
		}
		if (!root.getTagName().equals("pdp_path")) {
			throw new IllegalArgumentException("Not a .pdppath file: " + root.getTagName());
		}
		return new PDPPath();
	}
}
