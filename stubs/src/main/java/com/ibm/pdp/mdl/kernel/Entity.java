// Stand-in for the design tool's kernel model: Entity, the base of every model object.
package com.ibm.pdp.mdl.kernel;

public interface Entity extends org.eclipse.emf.ecore.EObject {
}
