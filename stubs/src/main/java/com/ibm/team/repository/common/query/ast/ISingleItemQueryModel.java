// Stand-in for the team platform's query model of a single-valued item reference: a test of the referenced item's type,
// and the reference seen as the query model of its target item type.
package com.ibm.team.repository.common.query.ast;

import com.ibm.team.repository.common.IItemType;

public interface ISingleItemQueryModel extends ISingleQueryModel {
	IPredicate _isTypeOf(IItemType itemType);

	/** The target model (e.g. a ROOT) reached through this reference: its fields read the referenced item. */
	<T extends ISingleItemQueryModel> T _target(T targetModel);
}
