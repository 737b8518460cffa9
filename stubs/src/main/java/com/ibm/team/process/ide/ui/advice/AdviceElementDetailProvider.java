// Stand-in for the team client's detail of an advice element: HTML with hyperlinks, which the client shows and follows.
package com.ibm.team.process.ide.ui.advice;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AdviceElementDetailProvider {
	private final Map<String, Runnable> links = new LinkedHashMap<String, Runnable>();

	/** The detail as the client shows it. */
	public String getHtml(IProgressMonitor monitor) {
		links.clear();
		StringBuffer buffer = new StringBuffer();
		createContent(buffer, monitor);
		return buffer.toString();
	}

	protected abstract void createContent(StringBuffer buffer, IProgressMonitor monitor);

	/** Appends a link that runs the runnable when followed. */
	protected void appendHyperlink(String text, String tooltip, StringBuffer buffer, Runnable runnable) {
		String href = "link:" + links.size(); //$NON-NLS-1$
		links.put(href, runnable);
		buffer.append("<a href=\"").append(href).append("\" title=\"").append(escape(tooltip)).append("\">").append(escape(text)).append("</a>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** Follows a link of the last HTML, as a click on it does. */
	public void followLink(String href) {
		links.get(href).run();
	}

	private static String escape(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}
}
