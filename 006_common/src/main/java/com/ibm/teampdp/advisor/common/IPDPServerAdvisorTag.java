/*
 * Defines the shared tag and attribute names for PDP server advisor data: a paths group of named
 * path entries, three kinds of unresolved links, and source and target entries identified by id
 * and path.
 */
package com.ibm.teampdp.advisor.common;

/**
 * PDP server advisor tag definition
 */
public interface IPDPServerAdvisorTag {
  static public final String copyright = 
      "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$ 
          + "US Government Users Restricted Rights - " //$NON-NLS-1$
          + "Use, duplication or disclosure restricted by " //$NON-NLS-1$
          + "GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$
  
  static public final String _TAG_PATHS = "paths";//$NON-NLS-1$
  /**
   * Same string as _ATT_PATH below, so a path tag and a path attribute cannot be told apart by
   * value alone.
   */
  static public final String _TAG_PATH = "path";//$NON-NLS-1$
  static public final String _ATT_NAME = "name";//$NON-NLS-1$

  /**
   * Unresolved links split into general links, sub references and super references.
   */
  static public final String _TAG_UNRESOLVED_LINKS = "links";//$NON-NLS-1$
  static public final String _TAG_UNRESOLVED_SUB_REFS = "subRefs";//$NON-NLS-1$
  static public final String _TAG_UNRESOLVED_SUPER_REFS = "superRefs";//$NON-NLS-1$

  static public final String _TAG_SOURCE_ID = "source";//$NON-NLS-1$
  static public final String _TAG_TARGET_ID = "target";//$NON-NLS-1$
  static public final String _ATT_ID = "id";//$NON-NLS-1$
  static public final String _ATT_PATH = "path";//$NON-NLS-1$
}
