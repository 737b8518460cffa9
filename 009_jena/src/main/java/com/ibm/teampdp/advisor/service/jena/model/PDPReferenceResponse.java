package com.ibm.teampdp.advisor.service.jena.model;

import com.ibm.pdp.mdl.meta.service.MetadataService;

/**
 * A bean (POJO) object which represents a dependency relation between a source
 * and a target: the source depends on the availability of the target.
 */
public class PDPReferenceResponse {

  /**
   * Kept as a public constant so the notice stays in the compiled class; it has no role in the
   * dependency data.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n" + "(C) Copyright IBM Corp." + " 2017. " + " "
    + " All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** Source Id **/
  private String _sourceProject;
  /**
   * Every field may hold null until set; each getter replaces null by an empty string, so callers
   * never see null.
   */
  private String _sourcePackage;
  private String _sourceName;
  private String _sourceMetaType;
  private String _sourceType;

  /** Target Id **/
  private String _targetPackage;
  private String _targetName;
  private String _targetMetaType;
  private String _targetType;

  /**
   * @return the source project
   */
  public String getSourceProject() {
    if (_sourceProject == null) {
      // Stores the empty string back into the field, so later calls skip the check; a getter can
      // therefore change state.
      return _sourceProject = "";
    }

    return _sourceProject;
  }

  /**
   * @param sourceProject
   *          the source project name to set
   */
  public void setSourceProject(String sourceProject) {
    // Interning lets the many references that name the same project, package or type share one
    // string instance; null is kept as null so the getter can still supply the empty default.
    _sourceProject = sourceProject == null ? null : sourceProject.intern();
  }

  /**
   * @return the source package name
   */
  public String getSourcePackage() {
    if (_sourcePackage == null) {
      return _sourcePackage = "";
    }

    return _sourcePackage;
  }

  /**
   * @param sourcePackage
   *          the source package name to set
   */
  public void setSourcePackage(String sourcePackage) {
    _sourcePackage = sourcePackage == null ? null : sourcePackage.intern();
  }

  /**
   * @return the source name
   */
  public String getSourceName() {
    if (_sourceName == null) {
      return _sourceName = "";
    }

    return _sourceName;
  }

  /**
   * @param sourceName
   *          the source name to set
   */
  public void setSourceName(String sourceName) {
    _sourceName = sourceName == null ? null : sourceName.intern();
  }

  /**
   * @return the source meta type
   */
  public String getSourceMetaType() {
    if (_sourceMetaType == null) {
      return _sourceMetaType = "";
    }

    return _sourceMetaType;
  }

  /**
   * @param sourceMetaType
   *          the source meta type to set
   */
  public void setSourceMetaType(String sourceMetaType) {
    _sourceMetaType = sourceMetaType == null ? null : sourceMetaType.intern();
  }

  /**
   * @return the source type
   */
  public String getSourceType() {
    if (_sourceType == null) {
      return _sourceType = "";
    }

    return _sourceType;
  }

  /**
   * @param sourceType
   *          the source type to set
   */
  public void setSourceType(String sourceType) {
    _sourceType = sourceType == null ? null : sourceType.intern();
  }

  /**
   * @return the target package name
   */
  public String getTargetPackage() {
    if (_targetPackage == null) {
      return _targetPackage = "";
    }

    return _targetPackage;
  }

  /**
   * @param targetPackage
   *          the target package name to set
   */
  public void setTargetPackage(String targetPackage) {
    _targetPackage = targetPackage == null ? null : targetPackage.intern();
  }

  /**
   * @return the target name
   */
  public String getTargetName() {
    if (_targetName == null) {
      return _targetName = "";
    }

    return _targetName;
  }

  /**
   * @param targetName
   *          the target name to set
   */
  public void setTargetName(String targetName) {
    _targetName = targetName == null ? null : targetName.intern();
  }

  /**
   * @return the target meta type
   */
  public String getTargetMetaType() {
    if (_targetMetaType == null) {
      return _targetMetaType = "";
    }

    return _targetMetaType;
  }

  /**
   * @param targetMetaType
   *          the target meta type to set
   */
  public void setTargetMetaType(String targetMetaType) {
    _targetMetaType = targetMetaType == null ? null : targetMetaType.intern();
  }

  /**
   * @return the target type
   */
  public String getTargetType() {
    if (_targetType == null) {
      return _targetType = "";
    }

    return _targetType;
  }

  /**
   * @param targetType
   *          the target type to set
   */
  public void setTargetType(String targetType) {
    _targetType = targetType == null ? null : targetType.intern();
  }

  /**
   * Built from the getters, not the fields, so a part never set reaches MetadataService.getId as
   * an empty string rather than null.
   */
  public String getSourceId() {
    return MetadataService.getId(getSourceProject() // Project name
        , getSourcePackage() // Package name
        , getSourceName() // Logical name
        , getSourceMetaType(), getSourceType());

  }

  /*
   * Get ID of the target; the project part is left empty.
   */
  public String getTargetId() {
    // The empty project means two targets with the same package, name and types give the same id
    // whatever project the reference came from.
    return MetadataService.getId("" // Project
        , getTargetPackage() // Package
        , getTargetName() // Logical name
        , getTargetMetaType() // Meta type
        , getTargetType()); // File type
  }

  /**
   * A reference conveys information of both source and target
   */
  @Override
  public String toString() {
    // Gives "sourceId->targetId", for example "A->B" when the source id is A and the target id is
    // B.
    StringBuilder buffer = new StringBuilder(getSourceId());
    buffer.append("->").append(getTargetId());
    return buffer.toString();
  }

}
