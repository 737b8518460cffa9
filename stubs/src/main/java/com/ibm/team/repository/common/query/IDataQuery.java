// Stand-in for the team platform's data query: the rows of the fields it selects that pass its filter.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.internal.querypath.DataQuery;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;

public interface IDataQuery extends IQuery {
	IFactory FACTORY = queryModel -> new DataQuery();

	interface IFactory {
		IDataQuery newInstance(ISingleItemQueryModel queryModel);
	}

	IDataQuery filter(IPredicate predicate);

	IDataQuery select(IStringField field);

	IDataQuery select(IUUIDField field);

	IDataQuery select(INumericField field);

	IDataQuery distinct();
}
