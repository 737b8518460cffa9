// Stand-in for the scm command line's print stream that indents each line it prints.
package com.ibm.team.rtc.cli.infrastructure.internal.util;

import java.io.OutputStream;
import java.io.PrintStream;

public class IndentingPrintStream extends PrintStream {
	private final String indent;

	public IndentingPrintStream(OutputStream out) {
		this(out, "");
	}

	private IndentingPrintStream(OutputStream out, String indent) {
		super(out, true);
		this.indent = indent;
	}

	/** A stream on the same output, two spaces further in. */
	public IndentingPrintStream indent() {
		return new IndentingPrintStream(out, indent + "  ");
	}

	@Override
	public void println(String line) {
		super.println(indent + line);
	}
}
