// Stand-in for the team platform's rich text value: HTML text and its plain form.
package com.ibm.team.foundation.common.text;

public final class XMLString {
	private final String xmlText;

	private XMLString(String xmlText) {
		this.xmlText = xmlText;
	}

	public static XMLString createFromXMLText(String xmlText) {
		return new XMLString(xmlText == null ? "" : xmlText); //$NON-NLS-1$
	}

	/** The text without its tags, the entities read. */
	public String getPlainText() {
		return xmlText.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
				.replace("&amp;", "&"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
