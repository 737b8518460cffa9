// Stand-in for the team platform's string field of a query model.
package com.ibm.team.repository.common.query.ast;

public interface IStringField {
}
