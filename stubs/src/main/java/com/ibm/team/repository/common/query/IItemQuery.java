// Stand-in for the team platform's item query: all items of the item type of a query model.
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.QueryPath;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;

public interface IItemQuery {
	IFactory FACTORY = new IFactory() {
		public IItemQuery newInstance(ISingleItemQueryModel queryModel) {
			final IItemType itemType = QueryPath.getItemType((AbstractQueryPathModel) queryModel);
			return () -> itemType;
		}
	};

	interface IFactory {
		IItemQuery newInstance(ISingleItemQueryModel queryModel);
	}

	/** The type of the items the query returns. */
	IItemType getItemType();
}
