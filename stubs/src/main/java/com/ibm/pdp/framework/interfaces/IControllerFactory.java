// Stand-in for the design tool's controller factory.
package com.ibm.pdp.framework.interfaces;

public interface IControllerFactory {
	/** The controller of a generated file of the workspace; null when it has no generation data. */
	IController getController(String sourceFileName, boolean create);

	void dispose(IController controller);
}
