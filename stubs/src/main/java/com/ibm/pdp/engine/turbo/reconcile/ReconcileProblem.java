// Stand-in for the design tool engine's reconciliation problem: generated text the user changed, which the next
// generation cannot carry over (inserted lines are carried over; modified or removed generated lines are not).
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;

public class ReconcileProblem implements IProblem {
	private final int begin, end;

	public ReconcileProblem(int begin, int end) {
		this.begin = begin;
		this.end = end;
	}

	public String getMessage() {
		return "Generated text changed at " + begin + ".." + end; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public int getBeginIndex() {
		return begin;
	}

	public int getEndIndex() {
		return end;
	}
}
