// Stand-in for the team platform's query path of a query model.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.IItemType;

public class QueryPath implements IQueryPath {
	private final IQueryPath extent;
	private final String field;
	private String itemTypeName;
	private String itemTypeNamespace;
	private boolean singleValueRef = true;

	public QueryPath(IQueryPath extent, String field) {
		this.extent = extent;
		this.field = field;
	}

	public void setItemType(String name, String namespaceURI) {
		this.itemTypeName = name;
		this.itemTypeNamespace = namespaceURI;
	}

	public void setSingleValueRef(boolean singleValueRef) {
		this.singleValueRef = singleValueRef;
	}

	IQueryPath getExtent() {
		return extent;
	}

	String getField() {
		return field;
	}

	/** The item type this path was given; null for none. */
	IItemType getItemType() {
		return itemTypeName == null ? null : IItemType.IRegistry.INSTANCE.getItemType(itemTypeName, itemTypeNamespace);
	}

	/** The item type a query model's path was given, as registered under that name and namespace. */
	public static IItemType getItemType(AbstractQueryPathModel model) {
		QueryPath path = model._implementation;
		return IItemType.IRegistry.INSTANCE.getItemType(path.itemTypeName, path.itemTypeNamespace);
	}
}
