// Stand-in for the team platform's query: the string arguments its parameters bind, in the order they are made.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.query.ast.IStringArg;

public interface IQuery {
	IStringArg newStringArg();
}
