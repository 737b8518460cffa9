// Stand-in for the platform's writer of SPARQL select results as a feed: one <entry> holding one <result> of <binding>s per row.
package com.ibm.team.enterprise.jfs.commons;

import com.ibm.team.jfs.sdk.query.ISparqlBinding;

import java.io.IOException;
import java.util.List;

/**
 * Writes the feed with no whitespace between tags, so that a reader taking the first text after a
 * {@code <binding name="...">} gets its value.
 */
public class SelectResultFeedWriter {
	private final String repositoryContextRoot;
	private final String query;
	private final StringBuilder feed = new StringBuilder();

	public SelectResultFeedWriter(String repositoryContextRoot, String query) {
		this.repositoryContextRoot = repositoryContextRoot;
		this.query = query;
	}

	public void renderHeader() throws IOException {
		feed.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		feed.append("<feed xmlns=\"http://www.w3.org/2005/Atom\" xml:base=\"").append(escape(repositoryContextRoot)).append("\">");
		feed.append("<title>").append(escape(query)).append("</title>");
	}

	public void render(List<ISparqlBinding> bindings, int row) throws IOException {
		feed.append("<entry><result>");
		for (ISparqlBinding binding : bindings) {
			feed.append("<binding name=\"").append(escape(binding.getName())).append("\">");
			feed.append('<').append(binding.getKind()).append('>').append(escape(binding.getValue()));
			feed.append("</").append(binding.getKind()).append('>');
			feed.append("</binding>");
		}
		feed.append("</result></entry>");
	}

	public void renderPageNumbers(int total, int start, int count) throws IOException {
		feed.append("<totalResults>").append(total).append("</totalResults>");
		feed.append("<startIndex>").append(start).append("</startIndex>");
		feed.append("<itemsPerPage>").append(count).append("</itemsPerPage>");
	}

	public void renderFooter() throws IOException {
		feed.append("</feed>");
	}

	@Override
	public String toString() {
		return feed.toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
