// Stand-in for the team platform's simple item handle.
package com.ibm.team.repository.common;

public interface ISimpleItemHandle extends IManagedItemHandle {
}
