package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver;

import org.apache.commons.logging.impl.SimpleLog;

/**
 * Log of the change set creation and lookup, written by commons-logging's simple log.
 */
public class ChangeSetLog extends SimpleLog implements IChangeSetLog {
	private static final long serialVersionUID = 1L;

	public ChangeSetLog() {
		// SimpleLog reads its level setting and writes its prefix under this name.
		super(ChangeSetLog.class.getSimpleName());
	}
}
