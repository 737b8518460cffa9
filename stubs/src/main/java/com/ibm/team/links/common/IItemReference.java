// Stand-in for the links component's reference to a repository item.
package com.ibm.team.links.common;

public interface IItemReference extends IReference {
}
