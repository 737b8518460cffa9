// Stand-in for the scm command line's execution context (its output streams).
package com.ibm.team.rtc.cli.infrastructure.internal.core;

import java.io.PrintStream;

public interface IExecutionContext {
	PrintStream stdout();

	PrintStream stderr();
}
