/*
 * Declares the logging contract the commands use: output switches, plain lines and lines carrying
 * an exception, access to the underlying stream, and progress callbacks that a mapping run reports
 * from start to completion.
 */
package com.ibm.teampdp.cli.internal.subcommand;

import java.io.OutputStream;

public interface IRPPzDSLangDefWriter {
	static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	void setQuiet(boolean quiet);
	void setVerbose(boolean verbose);
	void write(String message);
	void println(String message);
	void println(String message, Exception exception);
	OutputStream getPrintStream();
	void start(String mapFile);
	void associatedLangdef(String def, String location);
	void associatedDataSetDefinition(String def, String location);
	void complete();
}
