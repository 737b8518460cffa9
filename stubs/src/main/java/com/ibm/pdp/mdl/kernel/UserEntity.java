// Stand-in for the design tool's kernel model: UserEntity, a design of a user-defined meta type.
package com.ibm.pdp.mdl.kernel;

public interface UserEntity extends RadicalEntity {
	MetaEntity getMetaEntity();
}
