// Stand-in for the team platform's query path: a step from a query model to one of its fields or references.
package com.ibm.team.repository.common.internal.querypath;

public interface IQueryPath {
}
