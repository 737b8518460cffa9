// Stand-in for the team platform's query model of a single-valued item reference.
package com.ibm.team.repository.common.query.ast;

public interface ISingleItemQueryModel extends ISingleQueryModel {
}
