// Stand-in for the team platform's query model of a single-valued item reference.
package com.ibm.team.repository.common.query.ast;

import com.ibm.team.repository.common.IItemType;

public interface ISingleItemQueryModel extends ISingleQueryModel {
	IPredicate _isTypeOf(IItemType itemType);

	/** The target model (e.g. a ROOT) reached through this reference: its fields read the referenced item. */
	<T extends ISingleItemQueryModel> T _target(T targetModel);
}
