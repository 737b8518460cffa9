/*
 * Holds a project name fixed at construction plus two string sets, required projects and
 * dependencies. Callers fill the sets by adding to the ones the getters return, and a name added
 * twice is kept once.
 */
package com.ibm.teampdp.advisor.pac.client.parser;

import java.util.HashSet;
import java.util.Set;

public class PTProjectNode {

    public static final String copyright     = "Licensed Materials - Property of IBM\n" +
            "5725-H03\n" +
            "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or " +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private String     _name;

    private Set<String> _requires;

    private Set<String> _dependencies;

    public PTProjectNode(String name) {
        this._name = name;
    }

    /**
     * Returns the name
     * 
     * @return the name
     */
    public String getName() {
        return this._name;
    }

    /**
     * Returns the required projects
     * 
     * @return the required projects
     */
    public Set<String> getRequires() {
        // Created on first call and kept, so each call returns the same live set; with no setter,
        // adding to it is the only way to record requirements.
        if (this._requires == null)
            this._requires = new HashSet<String>();
        return this._requires;
    }

    /**
     * Returns the dependency projects
     * 
     * @return the dependency projects
     */
    public Set<String> getDependencies() {
        // Same lazy pattern as getRequires; the two sets are separate and nothing here keeps them
        // consistent with each other.
        if (this._dependencies == null)
            this._dependencies = new HashSet<String>();
        return this._dependencies;
    }

}
