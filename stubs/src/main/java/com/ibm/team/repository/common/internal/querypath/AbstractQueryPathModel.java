// Stand-in for the team platform's base of generated query models.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractQueryPathModel {
	protected final QueryPath _implementation;
	private final List allFieldNames = new ArrayList();
	private final List allReferenceNames = new ArrayList();
	private final Map allFields = new HashMap();

	protected AbstractQueryPathModel(IQueryPath anExtent, String aField) {
		_implementation = new QueryPath(anExtent, aField);
		initProperties(allFieldNames, allReferenceNames, allFields);
	}

	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
	}

	protected AbstractQueryPathModel getReference(String name) {
		return null;
	}

	public IPredicate _isTypeOf(final IItemType itemType) {
		return new Field(_implementation.getExtent(), _implementation.getField()) {
		}.any((value, parameters) -> value instanceof IItem && itemType.equals(((IItem) value).getItemType()));
	}

	/** A model of the target's class whose path goes on from this reference. */
	@SuppressWarnings("unchecked")
	public <T extends ISingleItemQueryModel> T _target(T targetModel) {
		try {
			return (T) targetModel.getClass().getConstructor(IQueryPath.class, String.class).newInstance(_implementation, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Not a query model: " + targetModel, e);
		}
	}

	protected static QueryPath getImplementation(AbstractQueryPathModel model) {
		return model._implementation;
	}
}
