// Stand-in for the design tool's controller factory, as its older API spells it.
package com.ibm.pdp.framework.interfaces;

public interface IControlerFactory {
	/** The controller of a generated file of the workspace; null when it has no generation data. */
	IControler getControler(String sourceFileName, boolean create);
}
