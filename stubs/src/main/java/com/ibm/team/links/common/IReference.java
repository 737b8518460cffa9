// Stand-in for the team platform's reference of a link end: an item.
package com.ibm.team.links.common;

public interface IReference {
	/** The item handle referred to. */
	Object resolve();
}
