// Stand-in for the team platform's change: one versionable's state before and after, with the kind of change as bits.
package com.ibm.team.scm.common;

public interface IChange {
	int ADD = 1;
	int MODIFY = 2;
	int DELETE = 16;

	int kind();

	IVersionableHandle item();

	/** Null for an addition. */
	IVersionableHandle beforeState();

	/** Null for a deletion. */
	IVersionableHandle afterState();
}
