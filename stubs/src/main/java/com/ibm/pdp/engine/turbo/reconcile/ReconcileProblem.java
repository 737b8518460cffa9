// Stand-in for the design tool engine's reconciliation problem: generated text the user modified or removed.
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;

public class ReconcileProblem implements IProblem {
}
