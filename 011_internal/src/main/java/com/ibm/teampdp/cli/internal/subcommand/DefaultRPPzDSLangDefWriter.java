/*
 * Writes timestamped progress and error lines for the commands to a single print stream. Every
 * line goes through one private println, which adds the current local time and applies the quiet
 * setting. The write method and the exception variant bypass quiet, while the plain println and
 * the mapping progress methods are silenced by it.
 */
package com.ibm.teampdp.cli.internal.subcommand;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultRPPzDSLangDefWriter implements IRPPzDSLangDefWriter {
	/**
	 * Gives a four-digit year, then month and day separated by slashes, then 24-hour time to the
	 * second; " : " and the message follow.
	 */
	SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	private boolean fQuiet;
	private boolean fVerbose;
	private PrintStream fOut;
	private boolean isError;
	public DefaultRPPzDSLangDefWriter(PrintStream out) {
		fOut = out;
	}
	
	/**
	 * When always is false, the line is dropped while quiet is set; for example, after
	 * setQuiet(true), start prints nothing but write still prints.
	 */
	private void println(String s, boolean always) {
		if(always || !fQuiet) {
			fOut.println(simpleFormat.format(new Date()) + " : " + s);
		}
	}
	
	@Override
	public void println(String s) {
		println(s, false);
	}

	@Override
	public void setQuiet(boolean quiet) {
		fQuiet = quiet;
	}
	@Override
	public void setVerbose(boolean verbose) {
		fVerbose = verbose;
	}


	@Override
	public void write(String message) {
		println(message, true);
	}
	
	public void setErrorWrite(boolean isError) {
		this.isError = isError;
	}


	@Override
	public void println(String message, Exception exception) {
		// The message prints even in quiet mode, and the stack trace follows it on the same
		// stream.
		println(message, true);
		if(exception != null) {
			exception.printStackTrace(fOut);
		}
	}


	@Override
	public OutputStream getPrintStream() {
		return fOut;
	}

	@Override
	public void start(String mapFile) {
		println("Mapping file: " + mapFile);
	}

	@Override
	public void associatedLangdef(String def, String location) {
		println("Language definition " + def + " set on " + location);
	}

	@Override
	public void associatedDataSetDefinition(String def, String location) {
		println("Data set definition " + def + " set on " + location);
	}

	@Override
	public void complete() {
		println("Mapping complete");
	}
}
