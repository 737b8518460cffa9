// Stand-in for the team platform's string argument of a query: a place-holder bound, by position, to one of the query's parameters.
package com.ibm.team.repository.common.query.ast;

public interface IStringArg {
}
