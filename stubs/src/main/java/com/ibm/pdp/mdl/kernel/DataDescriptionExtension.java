// Stand-in for the design tool's kernel model: DataDescriptionExtension.
package com.ibm.pdp.mdl.kernel;

public interface DataDescriptionExtension extends Entity {

}
