// Stand-in for the team platform's query model interface of a simple item.
package com.ibm.team.repository.common.model.query;

public interface BaseSimpleItemQueryModel {
}
