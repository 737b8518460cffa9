/*
 * Holds a project node's name with two string sets, requires and dependencies, each created empty
 * on first access and returned itself, so callers add entries in place.
 */
package com.ibm.pdp.server.query;

import java.util.HashSet;
import java.util.Set;

public class PTServerProjectNode
{
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  private String _name;
  
  private Set<String> _requires;
  
  private Set<String> _dependencies;
  
  public PTServerProjectNode(String name)
  {
    _name = name;
  }
  
  public String getName() {
    return _name;
  }
  
  public Set<String> getRequires() {
    // Never returns null; later calls return the same set, keeping earlier additions.
    if (_requires == null) {
      _requires = new HashSet<>();
    }
    return _requires;
  }
  
  public Set<String> getDependencies() {
    // Same lazy creation as the requires set.
    if (_dependencies == null) {
      _dependencies = new HashSet<>();
    }
    return _dependencies;
  }
}
