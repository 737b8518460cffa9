package com.ibm.teampdp.query.engine.service.mutator;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

/**
 *
 * Organization pojo to be passed into rule statement determinator
 *
 */
public class RppProjectCriterion {
	/**
	 * Copyright message
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					   					   "5725-H03\n" + //$NON-NLS-1$
					   					   "(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
					   					   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private String _name = null;
	private String _location = null;
	private String _organization = null;
	private RppProjectCriterion _parent = null;
	private Set<RppProjectCriterion> _children = null;

	/**
	 * Default object to hold project key and name details
	 *
	 * @param name             - Name that will be displayed to user
	 * @param location         - Name that will be passed into query statement
	 *                         determination
	 * @param organization     - "tree" or "layer", anything else falls back to "tree"
	 */
	public RppProjectCriterion(String name, String location, String organization) {
		// Null name and location become empty strings, so getters and the child comparator never
		// see null.
		_name = ""; //$NON-NLS-1$
		if (name != null) {
			_name = name;
		}
		_location = ""; //$NON-NLS-1$
		if (location != null) {
			_location = location;
		}
		// Any value other than exactly "tree" or "layer", including null or a different case, is
		// stored as "tree".
		_organization = "tree"; //$NON-NLS-1$
		if ("tree".equals(organization) //$NON-NLS-1$
				|| "layer".equals(organization)) { //$NON-NLS-1$
			_organization = organization;
		}
	}

	/**
	 * Return name used for display
	 *
	 * @return - String
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Return location used for query statement generation
	 *
	 * @return - String
	 */
	public String getLocation() {
		return _location;
	}

	/**
	 * Return organization by tree or by layer
	 *
	 * @return - String
	 */
	public String getOrganization() {
		return _organization;
	}

	/**
	 * Return the parent node
	 *
	 * @return - parent node
	 */
	public RppProjectCriterion getParent() {
		return _parent;
	}

	/**
	 * Set the parent node
	 *
	 * param parent - project criterion parent
	 */
	public void setParent(RppProjectCriterion parent) {
		_parent = parent;
	}

	/**
	 * Return the children nodes Lazy init the child list
	 *
	 * @return - set of child nodes of this set
	 */
	public Set<RppProjectCriterion> getChildren() {
		if (_children == null) {
			// Children are kept sorted by name. A child whose name equals one already present is
			// treated as a duplicate and is not added.
			_children = new TreeSet<>(new Comparator<RppProjectCriterion>() {
				/*
				 * (non-Javadoc)
				 *
				 * @see Comparator<RppProjectCriterion>#compare(java.lang.Object, java.lang.Object)
				 */
				@Override
				public int compare(RppProjectCriterion project1, RppProjectCriterion project2) {
					return project1.getName().compareTo(project2.getName());
				}
			});
		}
		return _children;
	}

	/**
	 * Return true if the children are not null and length > 0
	 *
	 * @return - boolean
	 */
	public boolean hasChildren() {
		// The field is read directly, so this check does not create the set the way getChildren
		// does.
		if (this._children != null) {
			if (this._children.size() > 0) {
				return true;
			}
		}
		return false;
	}
}
