// Stand-in for the team platform's query model of a many-valued reference.
package com.ibm.team.repository.common.query.ast;

public interface IManyQueryModel {
}
