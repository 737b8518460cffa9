/*
 * Builds SPARQL query text for a server stream and turns the responses into maps and sets keyed by
 * design id, project name or document type. Each public query follows the same path: a select
 * clause from the shared builders, then a filter on the requested ids, then the shared default
 * variable patterns, and finally one SPARQLQuery call. The id filter is either a UNION of inline
 * criteria per id, used below _NB_MAX_UNION ids, or a generated RDF/XML list of artifacts passed
 * as an extra resource. Design ids are split by MetadataService.getTokens, and the token positions
 * used for project, package, name, metaType and type must agree between the inline criteria and
 * the XML builders. The test methods rebuild the same queries under each strategy and print
 * elapsed times to standard output instead of returning results. No state is shared between calls;
 * each public method makes its own SPARQLQuery and buffers.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.parser.PTDocumentResponse;
import com.ibm.pdp.server.parser.PTReferenceResponse;
import com.ibm.pdp.server.query.PTServerProjectNode;
import com.ibm.pdp.server.query.PTSparseQuery;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Declared abstract and holding only static members, so it is used through its static methods;
 * implementing IPTServerConstants brings that interface's constants into scope unqualified.
 */
public abstract class PTServerAdvisorQueryAdapter implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Threshold for inlining ids. For example, 39 ids give 39 braced criteria blocks joined by 38
   * UNION separators, while 40 or more switch to the XML-resource form, or in queryOverrides
   * possibly to a filter on types alone.
   */
  private static final int _NB_MAX_UNION = 40;

  /**
   * Each variable is written as a space, a question mark and the name, giving " ?project ?package
   * ?name ?metaType ?type". Every one of them is bound by getDocumentDefaultVariables, which each
   * document query appends.
   */
  private static StringBuilder getDocumentSelectClause()
  {
    StringBuilder selectClause = new StringBuilder();
    selectClause.append(" ?").append("project");  //$NON-NLS-1$
    selectClause.append(" ?").append("package");  //$NON-NLS-1$
    selectClause.append(" ?").append("name");  //$NON-NLS-1$
    selectClause.append(" ?").append("metaType");  //$NON-NLS-1$
    selectClause.append(" ?").append("type");  //$NON-NLS-1$

    return selectClause;
  }

  /**
   * Turns a set of type names into one where-clause fragment that matches a document of any of the
   * types. With several types, each type's criterion is wrapped in braces and the blocks are
   * joined by UNION. A single type is written bare, without braces. An empty set yields only the
   * closing " .\n".
   */
  private static StringBuilder getTypeUnionClause(Set<String> types)
  {
    StringBuilder typeUnionClause = new StringBuilder();
    int index=0;
    for (String type : types)
    {
      if (types.size() > 1)
      {
        if (index>0)
        {
          typeUnionClause.append(" UNION\n"); //$NON-NLS-1$
        }

        typeUnionClause.append("{"); //$NON-NLS-1$
      }
      SPARQLQuery.appendCriteria(typeUnionClause, "rppVar", "rpp", "type", type,true,false);
      if (types.size() > 1)
      {
        typeUnionClause.append("}"); //$NON-NLS-1$
      }
      index++;
    }
    typeUnionClause.append(" .\n"); //$NON-NLS-1$

    return typeUnionClause;
  }

  /**
   * Projects the four attributes of a dependency target. These variables are bound by
   * getDependencyDefaultVariables and, in the XML branch of querySuperReferences, by the union
   * criteria too.
   */
  private static StringBuilder getDependencySelectClause()
  {
    StringBuilder selectClause = new StringBuilder();
    selectClause.append(" ?").append("dependencyPackage");  //$NON-NLS-1$
    selectClause.append(" ?").append("dependencyLogicalName");  //$NON-NLS-1$
    selectClause.append(" ?").append("dependencyMetaType");  //$NON-NLS-1$
    selectClause.append(" ?").append("dependencyFileType");  //$NON-NLS-1$

    return selectClause;
  }

  /**
   * All five criteria hang off the rppVar subject that the inline id filters also start from,
   * which ties each filter block to the returned variables. Name, type and project use
   * appendCriteria, while package and metaType use appendOptionalCriteria.
   */
  private static StringBuilder getDocumentDefaultVariables()
  {
    StringBuilder buffer = new StringBuilder();
    SPARQLQuery.appendCriteria(buffer,"rppVar","rpp","name","name");
    SPARQLQuery.appendCriteria(buffer,"rppVar","rpp","type","type");
    SPARQLQuery.appendCriteria(buffer,"rppVar","rpp","project","project");
    SPARQLQuery.appendOptionalCriteria(buffer,"rppVar","rpp", "package", "package");
    SPARQLQuery.appendOptionalCriteria(buffer,"rppVar","rpp", "metaType", "metaType");

    return buffer;
  }

  /**
   * Links the document subject rppVar to each of its dependencyVar nodes and binds the target's
   * logical name, file type, package and metaType. In the reference queries rppVar is the
   * referencing document, so source attributes come back through the document variables and target
   * attributes through these.
   */
  private static StringBuilder getDependencyDefaultVariables()
  {
    StringBuilder buffer = new StringBuilder();
    SPARQLQuery.appendCriteria(buffer,"rppVar","dep","dependency","dependencyVar");
    SPARQLQuery.appendCriteria(buffer,"dependencyVar","dep","dependencyLogicalName","dependencyLogicalName");
    SPARQLQuery.appendCriteria(buffer,"dependencyVar","dep","dependencyFileType","dependencyFileType");
    SPARQLQuery.appendOptionalCriteria(buffer,"dependencyVar","dep", "dependencyPackage", "dependencyPackage");
    SPARQLQuery.appendOptionalCriteria(buffer,"dependencyVar","dep", "dependencyMetaType", "dependencyMetaType");

    return buffer;
  }

  /**
   * Builds the project dependency graph of a stream from its paths, keyed by project name. If path
   * P requires Q, then P's requires gets Q and Q's dependencies gets P. A required project gets a
   * node even when no path names it, and later paths for the same project add to the existing
   * node.
   */
  public static Map<String, PTServerProjectNode> queryProjectNodes(
      String streamID, IProgressMonitor monitor)
  throws TeamRepositoryException
  {
    String selectClause = SPARQLQuery.getPathSelectClause().toString();
    String whereClause = SPARQLQuery.getPathDefaultVariables().toString();

    SPARQLQuery sparqlQuery = new SPARQLQuery();

    List<PTPath> paths = sparqlQuery.queryPaths(streamID, selectClause, whereClause, 
        monitor);

    Map<String, PTServerProjectNode> projectNodes = new HashMap<String, PTServerProjectNode>();

    for (PTPath path : paths)
    {
      PTServerProjectNode projectNode = projectNodes.get(path.getProjectName());
      if (projectNode == null)
      {
        projectNode = new PTServerProjectNode(path.getProjectName());
        projectNodes.put(projectNode.getName(), projectNode);
      }

      for (String requiredProjectName : path.getRequires())
      {
        // There is no duplicate check here; whether a repeated requirement is stored twice depends
        // on the collection that getRequires returns.
        projectNode.getRequires().add(requiredProjectName);
        PTServerProjectNode requiredNode = projectNodes.get(requiredProjectName);
        if (requiredNode == null)
        {
          requiredNode = new PTServerProjectNode(requiredProjectName);
          projectNodes.put(requiredNode.getName(), requiredNode);
        }
        requiredNode.getDependencies().add(projectNode.getName());
      }
    }

    return projectNodes;
  }

  /**
   * Finds documents whose name, type and, when present, package and metaType match the given ids;
   * the project token is not part of the filter. Documents with the same name and type in
   * different projects therefore all match. Results are grouped by document type, then by name.
   * The types parameter is read only when 40 or more ids are given.
   */
  public static Map<String, Map<String, List<Document>>> queryOverrides(String streamID,
      Collection<String> designIds,
      Set<String> types,
      IProgressMonitor monitor) throws TeamRepositoryException
      {
    String selectClause = getDocumentSelectClause().toString();

    SPARQLQuery sparqlQuery = new SPARQLQuery();

    StringBuilder whereClause = new StringBuilder();
    List<PTDocumentResponse> docResponses = Collections.emptyList();

    if (designIds.size() < _NB_MAX_UNION)
    {
      int index=0;
      for (String designId : designIds)
      {
        // With a single id, no braces or UNION are written, so the lone criteria block stands on
        // its own.
        if (designIds.size() > 1)
        {
          if (index>0)
          {
            whereClause.append(" UNION\n"); //$NON-NLS-1$
          }

          whereClause.append("{"); //$NON-NLS-1$
        }

        // Token positions used here are 1 for package, 2 for name, 3 for metaType and 4 for type;
        // position 0 is not part of this filter.
        String[] tokens = MetadataService.getTokens(designId);
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", tokens[2],true,false);
        // An empty metaType or package token adds no criterion, so that attribute is left
        // unconstrained for this id.
        if (tokens[3].length()>0)
        {
          SPARQLQuery.appendCriteria(whereClause, "rpp", "metaType", tokens[3]); 
        }
        SPARQLQuery.appendCriteria(whereClause, "rpp", "type", tokens[4]);
        if (tokens[1].length()>0) {
          SPARQLQuery.appendCriteria(whereClause, "rpp", "package", tokens[1]);
        }
        if (designIds.size() > 1)
        {
          whereClause.append("}"); //$NON-NLS-1$
        }
        index++;
      }
      // Closes the id filter before the shared variable patterns are appended.
      whereClause.append(" .\n"); //$NON-NLS-1$

      whereClause.append(getDocumentDefaultVariables());

      docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),monitor);  // Methode qui execute la requete sparqlQuery
    }
    else
    {
        // Lower-cased EClass names of DataElement and DataAggregate from KernelPackage, compared
        // against the entries of types.
        String deType = KernelPackage.eINSTANCE.getDataElement().getName().toLowerCase();
        String daType = KernelPackage.eINSTANCE.getDataAggregate().getName().toLowerCase();
        // Chooses between sending the ids as an XML list (true) and fetching every document of the
        // requested types (false). Two types with 3000 ids give true only if DataElement or
        // DataAggregate is among them. DataElement alone with 4000 ids gives true. DataAggregate
        // alone with 3000 ids, or any other single type with 100 or more ids, gives false.
        boolean useUnion = false;
        if (types.size() > 1){
            if (types.contains(deType) || types.contains(daType)){
                useUnion = true;
            }
            if (designIds.size() < 2000){
                useUnion = true;
            }
        } else if (types.contains(deType) && designIds.size() < 5000){
            useUnion = true;
        } else if (types.contains(daType) && designIds.size() < 2000){
            useUnion = true;
        } else if (designIds.size() < 100){
            useUnion = true;
        }
        if (useUnion){
            String xmlResource = PTSparseQuery.getXMLResource();
            // The criteria below read their values from this XML: name and type always, metaType
            // optionally, and package. Project is absent, matching the inline branch.
            String xmlContent = getDocumentOverrideXML(designIds);

            SPARQLQuery.appendCriteria(whereClause, "unionVar","union","name","name",false,false); 
            SPARQLQuery.appendCriteria(whereClause, "union","type","type",false); 

            whereClause.append(" .\n"); //$NON-NLS-1$
            SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar","union", "metaType", "metaType",false,false);
            SPARQLQuery.appendCriteria(whereClause, "union","package","package",false); 

            whereClause.append("} .\n\n"); //$NON-NLS-1$

            whereClause.append(getDocumentDefaultVariables());

            docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),xmlResource,xmlContent,monitor);
        } else {
            // construction of whereClause SPARQL query (part of SPARQL query)
            whereClause.append(getTypeUnionClause(types)).append("\n");
    
            // This branch filters on type only, so the responses can include documents of those
            // types that were never in designIds.
            whereClause.append(getDocumentDefaultVariables());
            // launch sparqlQuery
    
            docResponses = sparqlQuery.queryDocuments(streamID, selectClause, whereClause.toString(), monitor);
        }
    }

    // Grouping is by type first, then by name; each list holds every document returned for that
    // pair, in response order.
    Map<String, Map<String, List<Document>>> byTypeNameMetaDocuments =
        new HashMap<>();   // docResponse is SPARQL query result
    for (PTDocumentResponse docResponse : docResponses){
      Document metaDocument = docResponse.getDocument();      
      Map<String,List<Document>> byNameDocuments=byTypeNameMetaDocuments.get(metaDocument.getType());//Meta class
      if (byNameDocuments==null){// very 1rst time  this metaDoc classe appears
        byNameDocuments=new HashMap<>();
        byTypeNameMetaDocuments.put(metaDocument.getType(), byNameDocuments);
      }

      
      List<Document> metaDocuments=byNameDocuments.get(metaDocument.getName()); 
      if (metaDocuments==null){
        metaDocuments=new ArrayList<>();
        byNameDocuments.put(metaDocument.getName(), metaDocuments);
      }
      metaDocuments.add(metaDocument);
    }

    return byTypeNameMetaDocuments;
      }

  /**
   * Times the three strategies that queryOverrides chooses between and prints each duration, id
   * count and response count to standard output; nothing is returned. One SPARQLQuery instance is
   * reused for every timed query.
   */
  public static void testQueryOverrides(String streamID,
      Collection<String> designIds,
      Set<String> types,
      IProgressMonitor monitor) throws TeamRepositoryException
      {

    // Get the "select" clause
    String selectClause = getDocumentSelectClause().toString();

    // Start a sparql query with our custom select, find documents on the given collection of designIds and filter on types
    SPARQLQuery sparqlQuery = new SPARQLQuery();

    List<PTDocumentResponse> docResponses = Collections.emptyList();
    StringBuilder whereClause = new StringBuilder();
    
    // TEST 1 - OVERRIDE ID
    long startTime = System.currentTimeMillis();
    if (designIds.size() < _NB_MAX_UNION)
    {
      int index=0;
      for (String designId : designIds)
      {
        if (designIds.size() > 1)
        {
          if (index>0)
          {
            whereClause.append(" UNION\n"); //$NON-NLS-1$
          }

          whereClause.append("{"); //$NON-NLS-1$
        }

        String[] tokens = MetadataService.getTokens(designId);
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", tokens[2],true,false);
        if (tokens[3].length()>0) SPARQLQuery.appendCriteria(whereClause, "rpp", "metaType", tokens[3]); 
        SPARQLQuery.appendCriteria(whereClause, "rpp", "type", tokens[4]);
        if (tokens[1].length()>0) {
          SPARQLQuery.appendCriteria(whereClause, "rpp", "package", tokens[1]);
        }
        if (designIds.size() > 1)
        {
          whereClause.append("}"); //$NON-NLS-1$
        }
        index++;
      }
      whereClause.append(" .\n\n"); //$NON-NLS-1$
      whereClause.append(getDocumentDefaultVariables());
      docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),monitor);
    }
    // This line is printed even with 40 or more ids, in which case no query ran and the response
    // count is zero.
    StringBuilder buffer = new StringBuilder("override delay1: " + (System.currentTimeMillis() - startTime) + " ms");
    buffer.append(", "+designIds.size()+" designs");
    buffer.append(", "+docResponses.size()+" responses");
    System.out.println(buffer.toString());

    // Each pass takes the first size ids in iteration order, up to 50000, so the loop relies on
    // designIds holding at least that many. Iterator.next throws NoSuchElementException once the
    // collection runs out.
    Integer[] sizeArray = {100,500,1000,2000,5000,10000,20000,50000};
    for (int size : sizeArray)
    {
      List<String> retainedIds = new ArrayList<String>();
      Iterator<String> iterator = designIds.iterator();
      for (int j=0;j<size;j++)
      {
        retainedIds.add(iterator.next());
      }

      // TEST 2 - OVERRIDE UNION
      startTime = System.currentTimeMillis();
      whereClause = new StringBuilder();
      
      // Get the temporary resource according to SPARQL expectations
      String xmlResource = PTSparseQuery.getXMLResource();

      // Get content according to SPARQL expectations
      String xmlContent = getDocumentOverrideXML(retainedIds);

      SPARQLQuery.appendCriteria(whereClause, "unionVar","union","name","name",false,false); 
      SPARQLQuery.appendCriteria(whereClause, "union","type","type",false); 

      whereClause.append(" .\n"); //$NON-NLS-1$
      SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar","union", "metaType", "metaType",false,false);
      SPARQLQuery.appendCriteria(whereClause, "union","package","package",false); 

      whereClause.append("} .\n\n"); //$NON-NLS-1$

      whereClause.append(getDocumentDefaultVariables());

      docResponses = Collections.emptyList();
      
      docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),xmlResource,xmlContent,monitor);

      buffer = new StringBuilder("override union: " + (System.currentTimeMillis() - startTime) + " ms");
      buffer.append(", "+retainedIds.size()+" designs");
      buffer.append(", "+docResponses.size()+" responses");
      System.out.println(buffer.toString());
    }

    // TEST 3 - DESCRIBE EACH TYPE
    for (String type : types) {
      // Runs one query per type with a single-element set, so getTypeUnionClause writes no braces
      // or UNION; the next test runs the same filter over all types at once.
      startTime = System.currentTimeMillis();
      Set<String> set = new HashSet<String>();
      set.add(type);
      whereClause = new StringBuilder();
      whereClause.append(getTypeUnionClause(set)).append("\n");
      whereClause.append(getDocumentDefaultVariables());
      docResponses = Collections.emptyList();
      docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),monitor);
      buffer = new StringBuilder("override type: " + (System.currentTimeMillis() - startTime) + " ms");
      buffer.append(", "+set);
      buffer.append(", "+docResponses.size()+" responses");
      System.out.println(buffer.toString());
    }

    // TEST 4 - DESCRIBE WITH TYPE UNION
    startTime = System.currentTimeMillis();
    // Uses the same type-only filter as the fallback branch of queryOverrides, applied to every
    // type in one query.
    whereClause = new StringBuilder();
    whereClause.append(getTypeUnionClause(types)).append("\n");
    whereClause.append(getDocumentDefaultVariables());
    docResponses = Collections.emptyList();
    docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),monitor);
    buffer = new StringBuilder("override types: " + (System.currentTimeMillis() - startTime) + " ms");
    buffer.append(", "+types);
    buffer.append(", "+docResponses.size()+" responses");
    System.out.println(buffer.toString());
  }


  /**
   * Returns the ids from designIds for which no document exists. An empty input returns an empty
   * set without querying. Unlike queryOverrides, the project token is matched too, so the same
   * name in another project does not count as existing.
   */
  public static Set<String> queryMissingIds(String streamID, Set<String> designIds, IProgressMonitor monitor)
  throws TeamRepositoryException {
    if (designIds.size()==0){
      // This empty result is immutable, unlike the fresh HashSet returned in every other case.
      return Collections.emptySet();
    }

    // Get the "select" clause
    String selectClause = getDocumentSelectClause().toString();

    // Start a sparql query with our custom select, find documents on the given collection of designIds
    SPARQLQuery sparqlQuery = new SPARQLQuery();

    StringBuilder whereClause = new StringBuilder();
    List<PTDocumentResponse> docResponses = Collections.emptyList();
    if (designIds.size() < _NB_MAX_UNION) {

      int index=0;
      for (String designId : designIds)
      {
        if (designIds.size() > 1)
        {
          if (index>0)
          {
            whereClause.append(" UNION\n"); //$NON-NLS-1$
          }

          whereClause.append("{"); //$NON-NLS-1$
        }

        String[] tokens = MetadataService.getTokens(designId);
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", tokens[2],true,false);
        if (tokens[3].length()>0) SPARQLQuery.appendCriteria(whereClause, "rpp", "metaType", tokens[3]); 
        SPARQLQuery.appendCriteria(whereClause, "rpp", "type", tokens[4]);
        SPARQLQuery.appendCriteria(whereClause, "rpp", "project", tokens[0]);
        if (tokens[1].length()>0) {
          SPARQLQuery.appendCriteria(whereClause, "rpp", "package", tokens[1]);
        }
        if (designIds.size() > 1)
        {
          whereClause.append("}"); //$NON-NLS-1$
        }
        index++;
      }
      whereClause.append(" .\n"); //$NON-NLS-1$

      whereClause.append(getDocumentDefaultVariables());

      docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),monitor);

    } else {

      String xmlResource = PTSparseQuery.getXMLResource();
      // The id list comes from PTSparseQuery.getEntryPointXML rather than getDocumentOverrideXML.
      // The criteria below add project to the union fields, as the inline branch does.
      String xmlContent = PTSparseQuery.getEntryPointXML(designIds);

      SPARQLQuery.appendCriteria(whereClause, "unionVar","union","name","name",false,false); 
      SPARQLQuery.appendCriteria(whereClause, "union","type","type",false); 
      SPARQLQuery.appendCriteria(whereClause, "union","project","project",false); 

      whereClause.append(" .\n");
      SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar","union", "metaType", "metaType",false,false);
      SPARQLQuery.appendCriteria(whereClause, "union","package","package",false); 

      whereClause.append("} .\n\n"); //$NON-NLS-1$

      whereClause.append(getDocumentDefaultVariables());

      docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),xmlResource,xmlContent,monitor);

    }

    // Returned ids are compared to the requested ids as strings, so a document counts only if
    // getId yields exactly the requested id. Asking for {A, B} with a response for A alone returns
    // {B}.
    Set<String> existingIds = new HashSet<String>();
    for (PTDocumentResponse docResponse : docResponses){
      existingIds.add(docResponse.getDocument().getId());
    }

    // Copies designIds first so that removing found ids leaves the caller's set unchanged.
    Set<String> missingIds = new HashSet<String>(designIds);
    missingIds.removeAll(existingIds);
    return missingIds;
  }


  /**
   * Times the inline-UNION and entry-point XML forms of queryMissingIds and prints both to
   * standard output. The XML form runs for any non-empty set, including sets below _NB_MAX_UNION,
   * so both forms can be compared on the same ids.
   */
  public static void testQueryMissingIds(String streamID, Set<String> designIds, IProgressMonitor monitor)
  throws TeamRepositoryException {
    if (designIds.size()==0){
      return;
    }

    // Get the "select" clause
    String selectClause = getDocumentSelectClause().toString();

    // Start a sparql query with our custom select, find documents on the given collection of designIds
    SPARQLQuery sparqlQuery = new SPARQLQuery();

    StringBuilder whereClause = new StringBuilder();
    List<PTDocumentResponse> docResponses = Collections.emptyList();

    // TEST 1 - select only given missing Ids
    long startTime = System.currentTimeMillis();
    if (designIds.size() < _NB_MAX_UNION) {

      int index=0;
      for (String designId : designIds)
      {
        if (designIds.size() > 1)
        {
          if (index>0)
          {
            whereClause.append(" UNION\n"); //$NON-NLS-1$
          }

          whereClause.append("{"); //$NON-NLS-1$
        }

        String[] tokens = MetadataService.getTokens(designId);
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", tokens[2],true,false);
        if (tokens[3].length()>0) SPARQLQuery.appendCriteria(whereClause, "rpp", "metaType", tokens[3]); 
        SPARQLQuery.appendCriteria(whereClause, "rpp", "type", tokens[4]);
        SPARQLQuery.appendCriteria(whereClause, "rpp", "project", tokens[0]);
        if (tokens[1].length()>0) {
          SPARQLQuery.appendCriteria(whereClause, "rpp", "package", tokens[1]);
        }
        if (designIds.size() > 1)
        {
          whereClause.append("}"); //$NON-NLS-1$
        }
        index++;
      }
      whereClause.append(" .\n"); //$NON-NLS-1$

      whereClause.append(getDocumentDefaultVariables());

      docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),monitor);

    }
    StringBuilder buffer = new StringBuilder("missingIds delay1: " + (System.currentTimeMillis() - startTime) + " ms");
    buffer.append(", "+designIds.size()+" designs");
    buffer.append(", "+docResponses.size()+" responses");
    System.out.println(buffer.toString());

    // TEST 2 - USE ENTRY POINTS
    startTime = System.currentTimeMillis();

    // Construction of whereClause part of SPARQL query
    whereClause = new StringBuilder();

    String xmlResource = PTSparseQuery.getXMLResource();
    String xmlContent = PTSparseQuery.getEntryPointXML(designIds);

    SPARQLQuery.appendCriteria(whereClause, "unionVar","union","name","name",false,false); 
    SPARQLQuery.appendCriteria(whereClause, "union","type","type",false); 
    SPARQLQuery.appendCriteria(whereClause, "union","project","project",false); 

    whereClause.append(" .\n");
    SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar","union", "metaType", "metaType",false,false);
    SPARQLQuery.appendCriteria(whereClause, "union","package","package",false); 

    whereClause.append("} .\n\n"); //$NON-NLS-1$

    whereClause.append(getDocumentDefaultVariables());

    // launch query with a full SPARQL query

    docResponses = sparqlQuery.queryDocuments(streamID,selectClause,whereClause.toString(),xmlResource,xmlContent,monitor); 

    buffer = new StringBuilder("missingIds delay2: " + (System.currentTimeMillis() - startTime) + " ms");
    buffer.append(", "+designIds.size()+" designs");
    buffer.append(", "+docResponses.size()+" responses");
    System.out.println(buffer.toString());
  }


  /**
   * Returns, for each target id, the ids of the documents that reference it. A reference matches
   * on the target's logical name, file type and, when present, package and metaType; the project
   * token is not used. Ids with no accepted reference get no key rather than an empty set, and an
   * empty input returns an immutable empty map.
   */
  public static Map<String, Set<String>> querySuperReferences(String streamID,
      Set<String> designIds,
      IProgressMonitor monitor) throws TeamRepositoryException
      {
    // case where there is no design
    if (designIds.size()==0){
      return Collections.emptyMap();
    }

    // construction of select clause of SPARQL query 
    String selectClause = getDependencySelectClause().append(getDocumentSelectClause()).toString();

    // Start a sparql query with our custom select, find references to the given collection of designIds
    SPARQLQuery sparqlQuery = new SPARQLQuery(); 

    StringBuilder whereClause = new StringBuilder();
    List<PTReferenceResponse> refResponses = Collections.emptyList();

    // fewer than 40 ids: request with a UNION of criteria
    if (designIds.size() < _NB_MAX_UNION)
    {
      int itemIndex=0;
      for (String designId : designIds)
      {
        if (designIds.size() > 1)
        {
          if (itemIndex>0)
          {
            whereClause.append(" UNION\n"); //$NON-NLS-1$
          }

          whereClause.append("{"); //$NON-NLS-1$
        }

        String[] tokens = MetadataService.getTokens(designId);
        // Uses the same token positions as the document queries, here matched against the
        // attributes of the dependency target instead of the document.
        SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", tokens[2],true,false);
        if (tokens[3].length()>0) SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyMetaType", tokens[3]); 
        SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyFileType", tokens[4]);
        if (tokens[1].length()>0) {
          SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyPackage", tokens[1]);
        }
        if (designIds.size() > 1)
        {
          whereClause.append("}"); //$NON-NLS-1$
        }
        itemIndex++;
      }
      whereClause.append(" .\n\n"); //$NON-NLS-1$

      whereClause.append(getDependencyDefaultVariables());
      whereClause.append(" \n"); //$NON-NLS-1$
      whereClause.append(getDocumentDefaultVariables());

      refResponses = sparqlQuery.queryReferences(streamID,selectClause,whereClause.toString(),monitor);     
    } 
    else // 40 ids or more -> query with the ids listed in an XML resource (list of <union:artifact> descriptions)
    {

      String xmlResource = PTSparseQuery.getXMLResource();
      // getSuperRefXML writes the tokens under dependency element names so that the union criteria
      // below can bind them.
      String xmlContent = getSuperRefXML(designIds);

      SPARQLQuery.appendCriteria(whereClause, "unionVar","union","dependencyLogicalName","dependencyLogicalName",false,false); 
      SPARQLQuery.appendCriteria(whereClause, "union","dependencyFileType","dependencyFileType",false); 

      whereClause.append(" .\n");
      SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar","union", "dependencyMetaType", "dependencyMetaType",false,false);
      SPARQLQuery.appendCriteria(whereClause, "union","dependencyPackage","dependencyPackage",false); 

      whereClause.append("} .\n\n"); //$NON-NLS-1$

      whereClause.append(getDependencyDefaultVariables());
      whereClause.append(" \n"); //$NON-NLS-1$
      whereClause.append(getDocumentDefaultVariables());

      refResponses = sparqlQuery.queryReferences(streamID,selectClause,whereClause.toString(),xmlResource,xmlContent,monitor);
    }

    // allSuperReferences maps each target id to the ids of the sources referencing it
    Map<String, Set<String>> allSuperReferences = new HashMap<String, Set<String>>();
    for (PTReferenceResponse refResponse : refResponses) {
      // Sources whose type PTModelManager.accept rejects are dropped. If S1 and S2 both reference
      // T and only S1's type is accepted, the map gets T mapped to {S1}.
      if (PTModelManager.accept(refResponse.getSourceType()))
      {
        String targetId = refResponse.getTargetId();
        Set<String> superReferences = allSuperReferences.get(targetId);
        if (superReferences == null) {
          superReferences = new HashSet<String>();
          allSuperReferences.put(targetId, superReferences);
        }
        superReferences.add(refResponse.getSourceId());
      }
    }

    return allSuperReferences;
      }

  
  /**
   * Times the inline and XML forms of querySuperReferences and prints each to standard output. The
   * XML form runs for any non-empty set, so small sets are measured both ways.
   */
  public static void testQuerySuperReferences(String streamID,
      Set<String> designIds,
      IProgressMonitor monitor) throws TeamRepositoryException
      {
    if (designIds.size()==0){
      return;
    }

    // Get the "select" clause
    String selectClause = getDependencySelectClause().append(getDocumentSelectClause()).toString();

    // Start a sparql query with our custom select, find references to the given collection of designIds
    SPARQLQuery sparqlQuery = new SPARQLQuery();

    StringBuilder whereClause = new StringBuilder();
    List<PTReferenceResponse> refResponses = Collections.emptyList();

    // TEST 1 - DEPENDENCY_VAR
    long startTime = System.currentTimeMillis();
    if (designIds.size() < _NB_MAX_UNION)
    {
      int itemIndex=0;
      for (String designId : designIds)
      {
        if (designIds.size() > 1)
        {
          if (itemIndex>0)
          {
            whereClause.append(" UNION\n"); //$NON-NLS-1$
          }

          whereClause.append("{"); //$NON-NLS-1$
        }

        String[] tokens = MetadataService.getTokens(designId);
        SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", tokens[2],true,false);
        if (tokens[3].length()>0) SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyMetaType", tokens[3]); 
        SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyFileType", tokens[4]);
        if (tokens[1].length()>0) {
          SPARQLQuery.appendCriteria(whereClause, "dep", "dependencyPackage", tokens[1]);
        }
        if (designIds.size() > 1)
        {
          whereClause.append("}"); //$NON-NLS-1$
        }
        itemIndex++;
      }
      whereClause.append(" .\n\n"); //$NON-NLS-1$

      whereClause.append(getDependencyDefaultVariables());
      whereClause.append(" \n"); //$NON-NLS-1$
      whereClause.append(getDocumentDefaultVariables());

      refResponses = sparqlQuery.queryReferences(streamID,selectClause,whereClause.toString(),monitor);

    }
    StringBuilder buffer = new StringBuilder("superRefs delay1: " + (System.currentTimeMillis() - startTime) + " ms");
    buffer.append(", "+designIds.size()+" designs");
    buffer.append(", "+refResponses.size()+" responses");
    System.out.println(buffer.toString());

    // TEST 2 - XML UNION OF DEPENDENCIES
    startTime = System.currentTimeMillis();
    whereClause = new StringBuilder();
    String xmlResource = PTSparseQuery.getXMLResource();
    String xmlContent = getSuperRefXML(designIds);

    SPARQLQuery.appendCriteria(whereClause, "unionVar","union","dependencyLogicalName","dependencyLogicalName",false,false); 
    SPARQLQuery.appendCriteria(whereClause, "union","dependencyFileType","dependencyFileType",false); 

    whereClause.append(" .\n");
    SPARQLQuery.appendOptionalCriteria(whereClause, "unionVar","union", "dependencyMetaType", "dependencyMetaType",false,false);
    SPARQLQuery.appendCriteria(whereClause, "union","dependencyPackage","dependencyPackage",false); 

    whereClause.append("} .\n\n"); //$NON-NLS-1$

    whereClause.append(getDependencyDefaultVariables());
    whereClause.append(" \n"); //$NON-NLS-1$
    whereClause.append(getDocumentDefaultVariables());

    refResponses = sparqlQuery.queryReferences(streamID,selectClause,whereClause.toString(),xmlResource,xmlContent,monitor);

    buffer = new StringBuilder("superRefs delay2: " + (System.currentTimeMillis() - startTime) + " ms");
    buffer.append(", "+designIds.size()+" designs");
    buffer.append(", "+refResponses.size()+" responses");
    System.out.println(buffer.toString());
      }


  /**
   * Serializes the ids as RDF/XML for the XML-union document queries. The root RDF element
   * declares the rdf, dcterms and union prefixes. It contains a first Description with an empty
   * about and an empty dcterms:references, then a Description for the union resource holding one
   * union:artifact per id. Output is written to an in-memory buffer and decoded at the end.
   */
  private static String getDocumentOverrideXML(Collection<String> designIds) {

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();

    //------------Create xml for override-------------------------------

    try {

      XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos);

      xmlWriter.writeStartDocument("UTF-8", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
      xmlWriter.writeStartElement("rdf", "RDF", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      xmlWriter.writeNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#"); //$NON-NLS-1$ //$NON-NLS-2$
      xmlWriter.writeNamespace("dcterms", "http://purl.org/dc/terms/"); //$NON-NLS-1$ //$NON-NLS-2$
      xmlWriter.writeNamespace("union", "http://www.ibm.com/teampdp/query/union/"); //$NON-NLS-1$ //$NON-NLS-2$

      // first Resource describes the query ............................

      xmlWriter.writeStartElement("rdf", "Description", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      xmlWriter.writeAttribute("rdf", "", "about", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$,

      xmlWriter.writeStartElement("dcterms", "references", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      xmlWriter.writeAttribute("rdf", "", "resource", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      xmlWriter.writeEndElement();

      xmlWriter.writeEndElement();

      // ..... then a list of designIds Ids ......

      xmlWriter.writeStartElement("rdf", "Description", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

      // for each designId id ....


      String[] elementNames = new String[] {"", "package", "name", "metaType", "type"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

      for (String designId : designIds)
      {

        xmlWriter.writeStartElement("union", "artifact", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // In RDF/XML, parseType Resource makes the artifact's child elements properties of an
        // unnamed node, one node per id.
        xmlWriter.writeAttribute("rdf", "", "parseType", "Resource"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        String[] tokens = MetadataService.getTokens(designId);
        // Each token is paired with the element name at the same index in elementNames, so the token
        // order must stay project, package, name, metaType, type. Index 0 has an empty element
        // name, so the project token is never written, and empty tokens are skipped.
        for (int i=0;i<tokens.length;i++)
        {
          // write the token is valuated
          if ((elementNames[i].length()>0) && (tokens[i].length()>0)) 
          {
            xmlWriter.writeStartElement("union", elementNames[i], ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            xmlWriter.writeCharacters(tokens[i]);
            xmlWriter.writeEndElement();
          }
        }

        xmlWriter.writeEndElement();

      }

      xmlWriter.writeEndDocument();

      // Flushing before close pushes any buffered output into baos before its bytes are read
      // below.
      xmlWriter.flush();
      xmlWriter.close();

    } 
    catch (XMLStreamException e) {
      Util.rethrow(e);
    }

    // This decodes as UTF-8, matching the declaration, so names with non-ASCII characters are kept
    // intact.
    return new String(baos.toByteArray(), StandardCharsets.UTF_8);
  }

  /**
   * Uses the same RDF/XML layout as getDocumentOverrideXML, but each artifact's children carry the
   * dependency element names, so ids are matched against reference targets rather than documents.
   */
  private static String getSuperRefXML(Set<String> designIds) {

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();

    //------------Create xml for super references-------------------------------

    try {

      XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos);

      xmlWriter.writeStartDocument("UTF-8", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
      xmlWriter.writeStartElement("rdf", "RDF", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      xmlWriter.writeNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#"); //$NON-NLS-1$ //$NON-NLS-2$
      xmlWriter.writeNamespace("dcterms", "http://purl.org/dc/terms/"); //$NON-NLS-1$ //$NON-NLS-2$
      xmlWriter.writeNamespace("union", "http://www.ibm.com/teampdp/query/union/"); //$NON-NLS-1$ //$NON-NLS-2$

      // first Resource describes the query ............................

      xmlWriter.writeStartElement("rdf", "Description", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      xmlWriter.writeAttribute("rdf", "", "about", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$,

      xmlWriter.writeStartElement("dcterms", "references", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      xmlWriter.writeAttribute("rdf", "", "resource", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      xmlWriter.writeEndElement();

      xmlWriter.writeEndElement();

      // ..... then a list of designIds Ids ......

      xmlWriter.writeStartElement("rdf", "Description", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      xmlWriter.writeAttribute("rdf", "", "about", "http://www.ibm.com/teampdp/query/union/resource"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

      // for each designId id ....


      String[] elementNames = new String[] {"", "dependencyPackage", "dependencyLogicalName", "dependencyMetaType", "dependencyFileType"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

      for (String designId : designIds)
      {

        xmlWriter.writeStartElement("union", "artifact", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        xmlWriter.writeAttribute("rdf", "", "parseType", "Resource"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        String[] tokens = MetadataService.getTokens(designId);
        // Token i is written under elementNames[i], so getTokens must return at most five tokens
        // in project, package, name, metaType, type order. Index 0 has an empty element name and
        // is never written, and empty tokens are skipped.
        for (int i=0;i<tokens.length;i++)
        {
          // writes if token is  valuated
          if ((elementNames[i].length()>0) && (tokens[i].length()>0)) 
          {
            xmlWriter.writeStartElement("union", elementNames[i], ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            xmlWriter.writeCharacters(tokens[i]);
            xmlWriter.writeEndElement();
          }
        }

        xmlWriter.writeEndElement();

      }

      xmlWriter.writeEndDocument();

      xmlWriter.flush();
      xmlWriter.close();

    }  catch (XMLStreamException e) {
      Util.rethrow(e);
    }

    // Decodes as UTF-8 to match the encoding named in the XML declaration.
    return new String(baos.toByteArray(), StandardCharsets.UTF_8);
  }
}
