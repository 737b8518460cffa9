// Stand-in for the design tool's controller of a generated file, as its older API spells it.
package com.ibm.pdp.framework.interfaces;

public interface IControler {
	/** The design the file is generated from, with the designs that contributed to it. */
	IReference getGenerationLink();
}
