// Stand-in for the design tool's kernel model: DataComponent.
package com.ibm.pdp.mdl.kernel;

public interface DataComponent extends Entity {

}
