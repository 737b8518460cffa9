// Stand-in for the team platform's simple item.
package com.ibm.team.repository.common;

public interface ISimpleItem extends IManagedItem, ISimpleItemHandle {
}
