// Stand-in for the design tool's kernel model: the root object of a design file.
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.ecore.EObject;

public interface RadicalEntity extends EObject {
}
