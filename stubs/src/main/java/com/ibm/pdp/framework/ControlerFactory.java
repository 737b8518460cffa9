// Stand-in for the design tool's controller factory, as its older API spells it: the same controllers.
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IControlerFactory;

public class ControlerFactory implements IControlerFactory {
	private static final ControlerFactory INSTANCE = new ControlerFactory();

	public static IControlerFactory getInstance() {
		return INSTANCE;
	}

	public IControler getControler(String sourceFileName, boolean create) {
		return ControllerFactory.getInstance().getController(sourceFileName, create);
	}
}
