// Stand-in for the team platform's base of generated query models: the model's path and its
// fields by name, registered by initProperties when the model is built.
package com.ibm.team.repository.common.internal.querypath;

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

	protected static QueryPath getImplementation(AbstractQueryPathModel model) {
		return model._implementation;
	}
}
