// Stand-in for the team platform's link: a typed relation from a source item to a target item.
package com.ibm.team.links.common;

public interface ILink {
	String getLinkTypeId();

	IReference getSourceRef();

	IReference getTargetRef();
}
