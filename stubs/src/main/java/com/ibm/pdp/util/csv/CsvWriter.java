// Stand-in for the design tool's CSV writer: cells quoted when they hold the separator, a quote or a line end.
package com.ibm.pdp.util.csv;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class CsvWriter {
	private final Writer writer;
	private final char separator;
	private final char quote;
	private final String lineSeparator;
	private boolean rowStarted;

	public CsvWriter(Writer writer, char separator, char quote, String lineSeparator) {
		this.writer = writer;
		this.separator = separator;
		this.quote = quote;
		this.lineSeparator = lineSeparator;
	}

	public void addCell(String value) {
		String cell = value == null ? "" : value;
		boolean quoted = cell.indexOf(separator) >= 0 || cell.indexOf(quote) >= 0 || cell.indexOf('\n') >= 0 || cell.indexOf('\r') >= 0;
		write(cell, quoted);
	}

	/** A cell always read as text: always quoted. */
	public void addTextCell(String value) {
		write(value == null ? "" : value, true);
	}

	public void endOfRow() {
		append(lineSeparator);
		rowStarted = false;
	}

	public void close() {
		try {
			writer.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void write(String cell, boolean quoted) {
		if (rowStarted) {
			append(String.valueOf(separator));
		}
		rowStarted = true;
		if (quoted) {
			String q = String.valueOf(quote);
			append(q + cell.replace(q, q + q) + q);
		} else {
			append(cell);
		}
	}

	private void append(String s) {
		try {
			writer.write(s);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
