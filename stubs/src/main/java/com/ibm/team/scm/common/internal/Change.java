// Stand-in for the team platform's change of a change set.
package com.ibm.team.scm.common.internal;

import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IVersionableHandle;

public class Change implements IChange {
	private final int kind;
	private final IVersionableHandle item;
	private final IVersionableHandle before;
	private final IVersionableHandle after;

	public Change(int kind, IVersionableHandle item, IVersionableHandle before, IVersionableHandle after) {
		this.kind = kind;
		this.item = item;
		this.before = before;
		this.after = after;
	}

	public int kind() {
		return kind;
	}

	public IVersionableHandle item() {
		return item;
	}

	public IVersionableHandle beforeState() {
		return before;
	}

	public IVersionableHandle afterState() {
		return after;
	}
}
