/*
 * Reads a SPARQL XML result document with a StAX pull parser into RppDocumentResponse objects, one
 * for each result element, and then turns such lists into JSON arrays. XMLParse keeps its state in
 * fields: documentResponse is the result being filled, and the boolean flags record which binding
 * is open, so the next text event goes to the matching setter. resultListToJSON writes a sorted
 * flat list. referenceResultToJSON merges rows per design id and summarizes their relations.
 * filterFreeReferences drops project-less rows that have a resolved counterpart. Because the state
 * lives in fields, one instance handles one stream.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/*
**Sample Definition of  XML Source
**
<sparql xmlns="http://www.w3.org/2005/sparql-results#">
  <head>
    <variable name="label"/>
    <variable name="type"/>
    <variable name="name"/>
    <variable name="project"/>
    <variable name="fileItemId"/>
    <variable name="componentId"/>
  </head>
  <results>
    <result>
      <binding name="label"><literal></literal></binding>
      <binding name="type"><literal></literal></binding>
      <binding name="name"><literal></literal></binding>
      <binding name="project"><literal></literal></binding>
      <binding name="fileItemId"><literal></literal></binding>
      <binding name="componentId"><literal></literal></binding>
    </result>
  </results>
</sparql>
*/

public class RppDocumentResponseParser implements IPTServerConstants, IRppWebConstants {
  public static final String	copyright = "Licensed Materials - Property of Northwind Ltd\n5725-H03\n(C) Copyright Northwind Ltd. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

  private InputStream inputStream;
    private RppDocumentResponse documentResponse;
  /**
   * One flag exists for each binding name; a binding start sets at most one of them, and every
   * binding end clears them all.
   */
  private boolean beLabel;
  private boolean beType;
  private boolean beName;
  private boolean beProject;
  private boolean bePackage;
  private boolean beFileItemId;
  private boolean beComponentId;
  private boolean beFilePath;
  private boolean beRelation;
  private boolean beCardinality;
  
  public RppDocumentResponseParser(InputStream inputStream){
    super();
    this.inputStream=inputStream;
  }
    
  public List<RppDocumentResponse> XMLParse() throws XMLStreamException, IOException{

    List<RppDocumentResponse> resultList= new ArrayList<RppDocumentResponse>();
    XMLInputFactory inputFactory = XMLInputFactory.newInstance(); // Init XML Factory
    // Coalescing delivers a literal's text as one CHARACTERS event; without it, text split by
    // entities or CDATA would be cut at the first fragment, because the flag is cleared after one
    // event.
    inputFactory.setProperty(XMLInputFactory.IS_COALESCING, true);
    // Do not resolve DTDs or external entities
    inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

    XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(inputStream);
    // A newly created reader starts at START_DOCUMENT; the assert is checked only when assertions
    // are enabled.
    assert (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT);

    while(xmlReader.hasNext()){
      int eventType = xmlReader.next();
      // Parse the whole Document
      switch(eventType){

        case XMLStreamConstants.START_ELEMENT: 
          // A new response object is started at each result, so values never carry over between
          // results.
          if(xmlReader.getLocalName().equals("result")){
             documentResponse=new RppDocumentResponse(); 
          } else if(xmlReader.getLocalName().equals("binding")) {      
            // The binding name is read from the first attribute by position; names other than
            // those listed set no flag, so their text is dropped.
            if(xmlReader.getAttributeValue(0).equals("label")){
              beLabel=true;
            } else if(xmlReader.getAttributeValue(0).equals("type")){
              beType=true;
            } else if(xmlReader.getAttributeValue(0).equals("name")){
              beName=true;
            } else if(xmlReader.getAttributeValue(0).equals("project")){
              beProject=true;
            } else if(xmlReader.getAttributeValue(0).equals("package")){
              bePackage=true;
            } else if(xmlReader.getAttributeValue(0).equals("fileItemId")){
              beFileItemId=true;
            } else if(xmlReader.getAttributeValue(0).equals("componentId")){
              beComponentId=true;
            } else if(xmlReader.getAttributeValue(0).equals("filePath")){
              beFilePath=true;
            } else if(xmlReader.getAttributeValue(0).equals("relation")){
              beRelation=true;
            } else if(xmlReader.getAttributeValue(0).equals("cardinality")){
              beCardinality=true;
            }            
          }
          break;
          
        case XMLStreamConstants.END_ELEMENT: 

          if (xmlReader.getLocalName().equals("result")){
            // A result is added only when it closes; bindings it lacked keep whatever defaults
            // RppDocumentResponse has.
            resultList.add(documentResponse);
          } else if (xmlReader.getLocalName().equals("binding")) {
            beLabel=beType=beName=beProject=bePackage=beFileItemId=beComponentId=beFilePath=beRelation=beCardinality=false;
          }
          break;
          
        // Text that is not whitespace only clears a pending flag. A flag left by an empty literal
        // is cleared when its binding closes, so whitespace between tags is not stored as the value.
        case XMLStreamConstants.CHARACTERS:
         if(xmlReader.isWhiteSpace()){
            break;
         }
         // Only the flag of the enclosing binding is true, so the chain picks one setter, and
         // clearing the flag at once keeps any further text in that binding from replacing the
         // value.
         if(beLabel){
            documentResponse.setLabel(xmlReader.getText());
            beLabel=false;
         } else if(beType){
            documentResponse.setType(xmlReader.getText());
            beType=false;
         } else if(beName){
            documentResponse.setName(xmlReader.getText());
            beName=false;
         } else if(beProject){
            documentResponse.setProject(xmlReader.getText());
            beProject=false;
         } else if(bePackage){
            documentResponse.setPackage(xmlReader.getText());
            bePackage=false;
         } else if(beFileItemId){
            documentResponse.setFileItemId(xmlReader.getText());
            beFileItemId=false;
         } else if(beComponentId){
            documentResponse.setComponentId(xmlReader.getText());
            beComponentId=false;
         } else if(beFilePath){
            documentResponse.setFilePath(xmlReader.getText());
            beFilePath=false;
         } else if(beRelation){
            documentResponse.setRelation(xmlReader.getText());
            beRelation=false;
         } else if(beCardinality){
            documentResponse.setCardinality(xmlReader.getText());
            beCardinality=false;
         }
          break;
      }
    }
    // Closing the StAX reader does not close the underlying input stream.
    xmlReader.close();
    return resultList;
  }

  public JSONArray resultListToJSON(List<RppDocumentResponse> rppDocumentResponses, int maxNumber) {
    
    // Sort results in place
    Collections.sort(rppDocumentResponses);
    
    JSONArray resultJSONArray = new JSONArray();
    // i counts the entries added; with maxNumber 2, the first add checks 1>=2 and goes on, the
    // second checks 2>=2 and stops, and a maxNumber of 0 or less means no limit.
    int i = 1;
    for (RppDocumentResponse rppDocumentResponse : rppDocumentResponses) {
      JSONObject resultJSONObject = new JSONObject();
      resultJSONObject.put("label",rppDocumentResponse.getLabel());
      resultJSONObject.put("type",rppDocumentResponse.getType());
      resultJSONObject.put("name",rppDocumentResponse.getName());
      resultJSONObject.put("project",rppDocumentResponse.getProject()); 
      resultJSONObject.put("fileItemId",rppDocumentResponse.getFileItemId());
      // The component id is stored under the key "compentId", the same key referenceResultToJSON
      // uses, so readers of this JSON must ask for that key.
      resultJSONObject.put("compentId",rppDocumentResponse.getComponentId());
      resultJSONArray.add(resultJSONObject);
      if (maxNumber > 0) {
        if (i++ >= maxNumber) break;
      }
    }

    return resultJSONArray;
  }

  public JSONArray referenceResultToJSON(List<RppDocumentResponse> rppDocumentResponses, int maxNumber) {
    
    JSONArray resultJSONArray = new JSONArray();

    // Remove duplicates and regroup relations per entity
    Map<String, RppDocumentResponse> referenceReponses = new TreeMap<String, RppDocumentResponse>();
    for (RppDocumentResponse rppDocumentResponse : rppDocumentResponses) {

      // Project and package are part of the id, so the same name and type in two projects stay
      // separate entries.
      String designid = MetadataService.getId(rppDocumentResponse.getProject(),rppDocumentResponse.getPackage(),rppDocumentResponse.getName(),"",rppDocumentResponse.getType());
      String relationComplete = rppDocumentResponse.getRelation();
      // Keeps the text after the last '/' and before the first '#', for example "a/b/uses#x" gives
      // "uses"; with no '/', lastIndexOf gives -1 and the whole string is used.
      String relation = relationComplete.substring(relationComplete.lastIndexOf('/') + 1).split("#")[0];
      
      Map<String, Integer> relations;
      // The first row for a design id becomes its representative; later rows only add their
      // relation to that row's map.
      if (referenceReponses.containsKey(designid)) {
        relations = referenceReponses.get(designid).getRelations();
      } else {
        referenceReponses.put(designid, rppDocumentResponse);
        relations = rppDocumentResponse.getRelations();
      }
      
      // An empty relation is stored with count 0, which the output loop skips, so such an entity
      // appears with an empty relations string.
      if (relation == null || relation.isEmpty()) {

        // Entity without relationship
        relations.put("", 0);
      }
      else {
        // An empty cardinality counts as 1, and any other value is parsed as an int; a repeated
        // relation name replaces the earlier count instead of adding to it.
        if (rppDocumentResponse.getCardinality().equals("")) {
          relations.put(relation, 1);
        } else {
          relations.put(relation, Integer.parseInt(rppDocumentResponse.getCardinality()));
        }
      }
    }

    // Convert to JSON
    int i = 1;
    // The TreeMap iterates in ascending design id order, so maxNumber limits distinct entities,
    // not raw rows.
    for (Map.Entry<String, RppDocumentResponse> referenceReponse : referenceReponses.entrySet()) {
      JSONObject resultJSONObject = new JSONObject();
      resultJSONObject.put("label",referenceReponse.getValue().getLabel());
      resultJSONObject.put("type",referenceReponse.getValue().getType());
      resultJSONObject.put("name",referenceReponse.getValue().getName());
      resultJSONObject.put("project",referenceReponse.getValue().getProject()); 
      resultJSONObject.put("fileItemId",referenceReponse.getValue().getFileItemId());
      resultJSONObject.put("compentId",referenceReponse.getValue().getComponentId());
      Map<String, Integer> relations = referenceReponse.getValue().getRelations();
      String relationString = "";
      Boolean isFirst = true;
      for (Map.Entry<String, Integer> relation : relations.entrySet()) {
        // Zero counts are left out and counts above 1 are added in parentheses, so {calls:1,
        // uses:3, "":0} gives "calls, uses(3)".
        if (relation.getValue() != 0) {
          if (isFirst)
            isFirst = false;
          else
            relationString += ", ";
          
          relationString += relation.getKey();
            if (relation.getValue() > 1) relationString += "("+relation.getValue()+")";
        }
      }
      resultJSONObject.put("relations",relationString);
      resultJSONArray.add(resultJSONObject);
      if (maxNumber > 0) {
        if (i++ >= maxNumber) break;
      }
    }

    return resultJSONArray;
  }

  public List<RppDocumentResponse> filterFreeReferences(List<RppDocumentResponse> responses) {
    
    Set<String> resolvedVirtualIds = new HashSet<String>();
    for (RppDocumentResponse response : responses) {
      // A non-empty project marks a resolved reference; its id leaves the project out, so it
      // matches the free row with the same package, name and type.
      if (response.getProject().length() > 0) {
        String resolvedVirtualId = MetadataService.getId("", response.getPackage(), response.getName(), "", response.getType());
        resolvedVirtualIds.add(resolvedVirtualId);
      }
    }
    List<RppDocumentResponse> filteredResponses = new ArrayList<RppDocumentResponse>();
    for (RppDocumentResponse response : responses) {

      // Remove free proxies for which resolved is available, for an identical pakage
      if (response.getProject().length() == 0) {
        String virtualId = MetadataService.getId("", response.getPackage(), response.getName(), "", response.getType());
        // A free row is kept only when no resolved row shares its id; the input order of the kept
        // rows is preserved.
        if (!resolvedVirtualIds.contains(virtualId)) {
          filteredResponses.add(response);
        }
      }
      else {
        filteredResponses.add(response);
      }
    }
    return filteredResponses;
  }
}
