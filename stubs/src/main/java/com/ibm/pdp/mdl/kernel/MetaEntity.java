// Stand-in for the design tool's kernel model: MetaEntity.
package com.ibm.pdp.mdl.kernel;

public interface MetaEntity extends RadicalEntity {

}
