// Stand-in for the team platform's query model of a many-valued item reference.
package com.ibm.team.repository.common.query.ast;

public interface IManyItemQueryModel extends IManyQueryModel {
}
