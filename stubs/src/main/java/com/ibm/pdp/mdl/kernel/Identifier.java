// Stand-in for the design tool's kernel model: Identifier, which names the data calls it is made of ("calls").
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface Identifier extends Entity {
	EList<DataCall> getCalls();
}
