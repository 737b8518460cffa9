// Stand-in for the design tool's pacbase model: the kinds of input aid lines.
package com.ibm.pdp.mdl.pacbase;

public enum PacInputAidCallTypeLineValues {
	G, C, V
}
