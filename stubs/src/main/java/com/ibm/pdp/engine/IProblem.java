// Stand-in for the design tool engine's problem: something found wrong in a generated file's text.
package com.ibm.pdp.engine;

public interface IProblem {
}
