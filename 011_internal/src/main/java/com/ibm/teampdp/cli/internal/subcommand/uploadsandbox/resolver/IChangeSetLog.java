/*
 * Gives the change set resolver a commons-logging Log type of its own, adding no methods.
 */
package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver;

import org.apache.commons.logging.Log;

public interface IChangeSetLog extends Log {
	/**
	 * Copyright clause
	 */
	static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";
}
