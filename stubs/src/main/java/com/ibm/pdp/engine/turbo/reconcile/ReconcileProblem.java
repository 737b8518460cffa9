// Stand-in for the design tool engine's reconciliation problem: generated text the user changed, which the next
// generation cannot carry over (inserted lines are carried over; modified or removed generated lines are not).
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;

public class ReconcileProblem implements IProblem {
}
