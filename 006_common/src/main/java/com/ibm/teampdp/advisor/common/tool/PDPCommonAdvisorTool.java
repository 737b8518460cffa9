package com.ibm.teampdp.advisor.common.tool;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

/**
 * PDP common advisor tool. 
 * 
 */
public class PDPCommonAdvisorTool {

  /**
   * Legal notice kept as a constant string; nothing in this tool reads it.
   */
  public static final String copyright = 
      "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\n" //$NON-NLS-1$ 
          + "US Government Users Restricted Rights - " //$NON-NLS-1$
          + "Use, duplication or disclosure restricted by " //$NON-NLS-1$
          + "GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$
  
  /**
   * Maximum number of handles sent at a time to SCM service
   */
  private static final int _NB_MAX_HANDLE = 2048;

  
  /** ID of the deliver advisor problem */
  public static final String _ID_RPP_PROBLEM = "com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem"; //$NON-NLS-1$

  /**
   * Constant policy name, not referenced by any method of this class.
   */
  public static final String _POLICY = "pacbase"; //$NON-NLS-1$
  
  /** File extension of PDP files */
  public static final String PDP_FILE_EXTENSION = "pdp"; //$NON-NLS-1$
  /**
   * Built lazily on first use and then reused; filling it is unsynchronized, so concurrent first
   * calls may each build the set.
   */
  public static Set<String> _designFileExtensions=null;


  
  /**
   * Create ancestor hierarchy for each candidate in order to get
   * its full path from workspace
   */
  public static List<IAncestorReport> collectAncestors(IScmService scmService, 
      ServiceConfigurationProvider configProvider,  
      List<IVersionableHandle> versionableHandles) 
          throws TeamRepositoryException
          {
    // Sends handles to the SCM service in pages of at most 2048, so 5000 handles make three calls
    // of 2048, 2048 and 904. Reports are returned in the order the handles were given.
    List<IAncestorReport> ancestors = new ArrayList<IAncestorReport>();
    Iterator<IVersionableHandle> iterator = versionableHandles.iterator(); 
    // A do-while makes at least one call, so an empty handle list still sends one request with an
    // empty array.
    do {
      // Collect next loop of handle to proceed
      List<IVersionableHandle> pageHandles = new ArrayList<IVersionableHandle>();
      while (iterator.hasNext()) {
        IVersionableHandle handle = iterator.next();
        pageHandles.add(handle);
        if (pageHandles.size()==_NB_MAX_HANDLE){
          break;
        }
      }
      IVersionableHandle[] handleArray = pageHandles.toArray(
          new IVersionableHandle[pageHandles.size()]);
      IAncestorReport[] ancestorArray = scmService.configurationDetermineAncestorsInHistory(
          configProvider, handleArray, null, null);
      ancestors.addAll(Arrays.asList(ancestorArray));
    } 
    while (iterator.hasNext());
    return ancestors;
          }
  /**
   * Same as collectAncestors, but using configurationLocateAncestors
   * instead of configurationDetermineAncestorsInHistory
   * 
   * @param scmService
   * @param configProvider
   * @param versionableHandles
   * @return
   * @throws TeamRepositoryException
   */
  public static List<IAncestorReport> collectLocatedAncestors(IScmService scmService, 
      ServiceConfigurationProvider configProvider,  
      List<IVersionableHandle> versionableHandles) 
          throws TeamRepositoryException
          {
    // Paging is identical to collectAncestors, so 5000 handles again make calls of 2048, 2048 and
    // 904.
    List<IAncestorReport> ancestors = new ArrayList<IAncestorReport>();
    Iterator<IVersionableHandle> iterator = versionableHandles.iterator(); 
    do {
      // Collect next loop of handle to proceed
      List<IVersionableHandle> pageHandles = new ArrayList<IVersionableHandle>();
      while (iterator.hasNext()) {
        IVersionableHandle handle = iterator.next();
        pageHandles.add(handle);
        if (pageHandles.size()==_NB_MAX_HANDLE){
          break;
        }
      }
      IVersionableHandle[] handleArray = pageHandles.toArray(
          new IVersionableHandle[pageHandles.size()]);
      IAncestorReport[] ancestorArray = scmService.configurationLocateAncestors(
          configProvider, handleArray, null, null);
      ancestors.addAll(Arrays.asList(ancestorArray));
    } 
    while (iterator.hasNext());
    return ancestors;
          }

  /**
   * Return design id , i.e. version independent path
   * @param relativePath
   * @param designFolder : optional, can be null or empty
   * @return
   */
  public static String getDesignId(IPath relativePath, String designFolder) {
    StringBuilder buffer = new StringBuilder();
    for (int i = 0 ; i < relativePath.segmentCount(); i++) {
      String segment = relativePath.segment(i);
      // The first segment is always kept. The second is dropped when a design folder is given, so
      // "A/design/x/y.pdp" becomes "/A/x/y.pdp", or "/A/design/x/y.pdp" with no folder.
      if (i==0) {
        buffer.append('/').append(segment);
      }
      else if (i==1){
        if (designFolder==null || designFolder.length()==0) {
          buffer.append('/').append(segment);
        }
      }
      else {
        buffer.append('/').append(segment);
      }
    }
    return (buffer.toString());
  }

  /**
   * Compute path by concatenating name of each ancestors, starting from component.
   * Empty or null names are skipped.
   * 
   * @param ancestors - list of ancestors
   * @return component full path
   */
  public static IPath getFullPath(IAncestorReport[] ancestors) throws TeamRepositoryException {
    // Every ancestor's names are appended into a single path, so with several reports the result
    // is their concatenation.
    StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
    for (IAncestorReport ancestor : ancestors) {
      @SuppressWarnings("rawtypes")
      List nameItemPairs = ancestor.getNameItemPairs();
      for (Object nameItemPairObj : nameItemPairs) {
        INameItemPair nameItemPair = (INameItemPair) nameItemPairObj;
        String pathName = nameItemPair.getName();
        if (pathName!=null && pathName.equals("")==false) { //$NON-NLS-1$
          buffer.append('/').append(pathName);
        }
      }
    }
    return new Path(buffer.toString());
  }  
  
  public static Map<IPath, IVersionableHandle> getFullPaths (List<IAncestorReport> ancestors)
      throws TeamRepositoryException {
    SortedSet<String> errors = new TreeSet<String>();
    return getFullPaths(ancestors, errors);
  }
  
  /**
   * Each report becomes one entry keyed by its joined path, with the item of its last non-empty
   * name as the value. Reports with no named item, or whose last item is null, go to errors
   * instead; identical paths overwrite each other.
   */
  public static Map<IPath, IVersionableHandle> getFullPaths (List<IAncestorReport> ancestors, SortedSet<String> errors)
      throws TeamRepositoryException {
    Map<IPath, IVersionableHandle> paths = new HashMap<IPath, IVersionableHandle>();
    for (IAncestorReport ancestor : ancestors) {
      StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
      INameItemPair lastPair = null;
      @SuppressWarnings("rawtypes")
      List nameItemPairs = ancestor.getNameItemPairs();
      for (Object nameItemPairObj : nameItemPairs) {
        INameItemPair nameItemPair = (INameItemPair) nameItemPairObj;
        String pathName = nameItemPair.getName();
        if (pathName!=null && pathName.equals("")==false) { //$NON-NLS-1$
          buffer.append('/').append(pathName);
          lastPair = nameItemPair;
        }
      }
      if (lastPair!=null && lastPair.getItem()!=null) {
        paths.put(new Path(buffer.toString()), lastPair.getItem());
      }
      else {
        errors.add(buffer.toString());
      }
    }
    return paths;    
  }

  /**
   * Return true if file has "pdp" file extension.	
   * @param filePath : input file path 
   * @return boolean
   */
  public static boolean isPdpFilePath(IPath filePath) {
    // The check uses endsWith, so any extension ending in "pdp" counts, not only exactly "pdp".
    if (filePath.getFileExtension()!=null 
        && filePath.getFileExtension().endsWith(PDP_FILE_EXTENSION)) {
      return true;
    }
    return false;
  }

  /**
   * Return true if file is a design file by considering its file extension.
   * @param filePath : a file path 
   * @return boolean
   */ 
  public static boolean isDesignFile(IPath filePath) {
    // A null path leaves the extension empty, which then matches no design extension.
    String fileExtension = "";
    if (filePath!=null) {
      fileExtension=filePath.getFileExtension();
    }
    return isDesignFile(fileExtension);
  }

  public static boolean isDesignFile(String type) {
    if (type!=null) {
      if (getDesignFileExtensions().contains(type)){
        return true;
      }
    }
    return false;
  }

  // Lower-case names of concrete PDP model classes derived from RadicalEntity
  private static Set<String> getDesignFileExtensions() {
    // Scans every registered EMF package whose implementation class lies under com.ibm.pdp.mdl. It
    // keeps concrete, named classes that have RadicalEntity among their supertypes; a class named
    // "DataElement" would give the extension "dataelement".
    if (_designFileExtensions==null){
      _designFileExtensions=new HashSet<String>();
      for (Object pkg : EPackage.Registry.INSTANCE.values()){
        if (pkg instanceof EPackage){
          EPackage ePackage = (EPackage)pkg;
          ePackage.getESuperPackage();
          if (ePackage.getClass().getName().startsWith("com.ibm.pdp.mdl")) { //$NON-NLS-1$
            for (EClassifier classifier : ePackage.getEClassifiers()) {
              if (classifier instanceof EClass) {
                EClass eClass = (EClass)classifier;
                if (eClass.getName() != null && eClass.isAbstract()==false) {
                  for (EClass superType : eClass.getEAllSuperTypes()) {
                    if (RadicalEntity.class.getSimpleName().equals(superType.getName())){
                      _designFileExtensions.add(eClass.getName().toLowerCase());
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return _designFileExtensions;
  }

  /**
   * Keeps only the first and last segments, so "A/x/y/z.pdp" becomes "/A/z.pdp". Paths with fewer
   * than two segments give "".
   */
  public static String getDesignId(IPath relativePath) {
    StringBuilder buffer = new StringBuilder();
    if (relativePath.segmentCount() >= 2) {
      buffer.append('/').append(relativePath.segment(0));
      buffer.append('/').append(relativePath.segment(relativePath.segmentCount()-1));
    }
    return (buffer.toString());
  }


  /**
   * Return the virtual id , i.e. designId without application
   * @param designId (application+design version independent path)
   * @return Virtual path
   */
  public static String getVirtualId(String designId) {
    // The id must start with "/" and contain a second "/", otherwise substring fails with index
    // -1. "/A/x/y" gives "//x/y", because the kept part already begins with "/".
    int index = designId.indexOf('/',1);
    StringBuilder buffer = new StringBuilder("/"); //$NON-NLS-1$
    buffer.append(designId.substring(index));
    return (buffer.toString());
  }
  
}
