/*
 * Holds one document result from the query engine as mutable fields filled by setters. Every
 * string getter replaces a null field with an empty string and stores it, so callers never receive
 * null from them. The keywords list and relations map are likewise created on first access and
 * returned as live instances, which callers fill directly since neither has a setter. getDesignId
 * and toString build on these getters, and compareTo orders documents by project, then type, then
 * name.
 */
package com.ibm.teampdp.query.engine.service.mutator;

import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Document data object to be returned by Query Engine.
 *
 */
public class RppDocumentResponse implements Comparable<RppDocumentResponse> {
	/**
	 * Copyright message
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					   					   "5725-H03\n" + //$NON-NLS-1$
					   					   "(C) Copyright IBM Corp. 2016, 2019.   All rights reserved.\n" + //$NON-NLS-1$
					   					   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private String _componentId;
	private String _fileItemId;
	private String _context;
	private String _filePath;
	private String _project;
	private String _package;
	private String _name;
	private String _metaType;
	private String _type;
	private String _label;
	private List<String> _keywords;
	private int _relationType;
	private String _relation;
	private String _cardinality;
	private Map<String, Integer> _relations = null;

	public String getComponentId() {
		// Writing the empty string back means setComponentId(null) followed by this getter leaves
		// the field empty rather than null; the other string getters behave the same way.
		if (_componentId == null) {
			_componentId = ""; //$NON-NLS-1$
		}

		return _componentId;
	}

	public void setComponentId(String componentId) {
		_componentId = componentId;
	}

	public String getFileItemId() {
		if (_fileItemId == null) {
			_fileItemId = ""; //$NON-NLS-1$
		}

		return _fileItemId;
	}

	public void setFileItemId(String fileItemId) {
		_fileItemId = fileItemId;
	}

	public String getContext() {
		if (_context == null) {
			_context = ""; //$NON-NLS-1$
		}

		return _context;
	}

	public void setContext(String context) {
		_context = context;
	}

	public String getFilePath() {
		if (_filePath == null) {
			_filePath = ""; //$NON-NLS-1$
		}

		return _filePath;
	}

	public void setFilePath(String filePath) {
		_filePath = filePath;
	}

	public String getProject() {
		if (_project == null) {
			_project = ""; //$NON-NLS-1$
		}

		return _project;
	}

	public void setProject(String project) {
		_project = project;
	}

	public String getPackage() {
		if (_package == null) {
			_package = ""; //$NON-NLS-1$
		}

		return _package;
	}

	public void setPackage(String packageName) {
		_package = packageName;
	}

	public String getName() {
		if (_name == null) {
			_name = ""; //$NON-NLS-1$
		}

		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getMetaType() {
		if (_metaType == null) {
			_metaType = ""; //$NON-NLS-1$
		}

		return _metaType;
	}

	public void setMetaType(String metaType) {
		_metaType = metaType;
	}

	public String getType() {
		if (_type == null) {
			_type = ""; //$NON-NLS-1$
		}

		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public String getLabel() {
		if (_label == null) {
			_label = ""; //$NON-NLS-1$
		}

		return _label;
	}

	public void setLabel(String label) {
		_label = label;
	}

	/**
	 * Returns the keywords
	 *
	 * @return {@link List}&lt;{@link String}&gt;
	 */
	public List<String> getKeywords() {
		// Each call returns the same list, so additions made through the returned reference are
		// kept in this object.
		if (_keywords == null) {
			_keywords = new ArrayList<>();
		}

		return _keywords;
	}

	/**
	 * Returns 4 when the relation type is 4, otherwise 2.
	 */
	public int getRelationType() {
		if (_relationType == 4) {
			return 4;
		}

		return 2;
	}

	/**
	 * The raw value is kept, but getRelationType narrows it, so setting 1 or 3 still reads back as
	 * 2.
	 */
	public void setRelationType(int relationType) {
		_relationType = relationType;
	}

	public String getRelation() {
		if (_relation == null) {
			_relation = ""; //$NON-NLS-1$
		}

		return _relation;
	}

	public void setRelation(String relation) {
		_relation = relation;
	}

	public String getCardinality() {
		if (_cardinality == null) {
			_cardinality = ""; //$NON-NLS-1$
		}

		return _cardinality;
	}

	public void setCardinality(String cardinality) {
		_cardinality = cardinality;
	}

	public Map<String, Integer> getRelations() {
		if (_relations == null) {
			_relations = new HashMap<>();
		}

		return _relations;
	}

	/**
	 * Get the design id.
	 *
	 * @return {@link String}
	 */
	public String getDesignId() {
		// Every argument comes from a getter, so unset parts reach MetadataService as empty
		// strings instead of null.
		return MetadataService.getId(getProject(), getPackage(), getName(), getMetaType(), getType());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see Comparable<RppDocumentResponse>#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(RppDocumentResponse rppDocumentResponse) {
		// Fields are read through getters, so unset values compare as empty strings, which sort
		// before any non-empty value. Example: equal projects with types "A" and "B" return a
		// negative value without looking at names. Package, meta type and file path are not
		// compared, so two responses that differ only there compare as 0. The argument itself must
		// not be null.
		if (getProject().equals(rppDocumentResponse.getProject())) {
			if (getType().equals(rppDocumentResponse.getType())) {
				return getName().compareTo(rppDocumentResponse.getName());
			}
			return getType().compareTo(rppDocumentResponse.getType());
		}
		return getProject().compareTo(rppDocumentResponse.getProject());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String result = getFilePath();
		// An unset or empty file path falls back to the design id.
		if (result.length() == 0) {
			result = getDesignId();
		}
		return result;
	}
}
