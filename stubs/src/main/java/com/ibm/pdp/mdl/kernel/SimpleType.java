// Stand-in for the design tool's kernel model: SimpleType.
package com.ibm.pdp.mdl.kernel;

public interface SimpleType extends Entity {

}
