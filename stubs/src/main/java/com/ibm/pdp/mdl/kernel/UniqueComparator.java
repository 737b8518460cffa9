// Stand-in for the design tool's kernel model: UniqueComparator, which names the data calls it is made of ("calls").
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface UniqueComparator extends Entity {
	EList<DataCall> getCalls();
}
