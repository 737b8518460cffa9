/*
 * Turns one serialized EMF model document into a JSON tree. loadResource reads the stream into a
 * fresh ResourceSet and takes its first root as a RadicalEntity. parseInstance then walks every
 * structural feature of that root recursively. Single non-contained references are summarized by
 * getCalledObjectJSON, which builds a virtual id from the proxy name and type and looks it up in
 * subReferenceMap, taking the first project in requiredProjects order that has an entry. It
 * fetches that design file through rppDesignFileService and loads it with loadResource to add the
 * label and data element formats, or dialog attributes. The service, map and list come in through
 * the constructor and are only read afterwards.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.service.RppDesignFileService;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class RppContentReponseParser {

	public static final String	copyright = "Licensed Materials - Property of Northwind Ltd\n5725-H03\n(C) Copyright Northwind Ltd. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	private RppDesignFileService rppDesignFileService;
	/**
	 * Maps a virtual id to the responses for it, keyed by project; only getCalledObjectContent
	 * reads it, and it needs the component and file item ids of the chosen response.
	 */
	private Map<String, Map<String, RppDocumentResponse>> subReferenceMap;
	/**
	 * Gives the priority order of projects when one virtual id has responses in several of them;
	 * projects not in this list are never used.
	 */
	private List<String> requiredProjects;

	/**
	 * Class constructor
	 */
	public RppContentReponseParser(RppDesignFileService rppDesignFileService, Map<String, Map<String, RppDocumentResponse>> subReferenceMap,
        List<String> requiredProjects) {
		this.rppDesignFileService = rppDesignFileService;
		this.subReferenceMap = subReferenceMap;
		this.requiredProjects = requiredProjects;
    }

	/**
	 * 
	 * @param inputStream: InputStream, 
	 * @return JSONObject
	 */
	public JSONObject XMLParse(InputStream inputStream) {

		JSONObject jsonObject=new JSONObject();
		RadicalEntity object = loadResource(inputStream);
		// The root is passed as both arguments so that nested calls still know the top-level
		// entity, which getCalledObjectJSON checks for PacScreen.
		parseInstance(object,object,jsonObject); // RadicalEntity as EObject
		return jsonObject;
	}

	/**
	 * 
	 * @param inputStream: InputStream
	 * @return RadicalEntity
	 */
	private RadicalEntity loadResource(InputStream inputStream) {
		
		RadicalEntity radicalEntity=null;
    	// Nothing is read from or written to this URI; load below takes its data from the stream,
    	// so the URI only names the in-memory resource.
    	URI uri = URI.createURI("foo");
    	// A new ResourceSet on each call keeps every loaded document apart, including the nested
    	// loads made by retrieveCalledObject.
    	ResourceSet rs = new ResourceSetImpl();
    	Resource resource = rs.createResource(uri);
    	
        try {
        	resource.load(inputStream,Collections.EMPTY_MAP);
        	// Only the first root object is used, and the cast throws ClassCastException if that
        	// root is not a RadicalEntity.
        	radicalEntity=(RadicalEntity) resource.getContents().get(0);
        } catch (IOException e) {
            	// Read failures are not propagated; the caller receives null instead of an entity.
            	return null;	
        }
        return radicalEntity;
	}

	/**
	 * 
	 * @param root: RadicalEntity, 
	 * @param eObject: Entity,
	 * @param jsonObject: JSONObject
	 */
	private void parseInstance(RadicalEntity root, Entity eObject, JSONObject jsonObject) {
		
        // Covers inherited features too; each feature name becomes a JSON key, so any later put
        // under the same key replaces the earlier value.
        for (EStructuralFeature eFeature : eObject.eClass().getEAllStructuralFeatures()) {
        	// Puts the same facet and class pair on every pass, so the result is one pair; if the
        	// package name is null, or the class has no features, neither key is written.
        	if ((eObject).eClass().getEPackage().getName()!=null){
        		jsonObject.put("facet",(eObject).eClass().getEPackage().getName());
        		jsonObject.put("class",(eObject).eClass().getName());
        	}
            if (eFeature instanceof EAttribute) {
                EAttribute eAttribute = (EAttribute) eFeature;
               	Object obj=eObject.eGet(eAttribute);
	          	// Many-valued attributes become a JSON array of the raw item values, with no
	          	// toString conversion, unlike single values.
	          	if (obj instanceof List){
	          		JSONArray insideJSONArray=new JSONArray();
	          		for (Object item : (List<?>)obj){
	          			insideJSONArray.add(item);
	          		}
	          		jsonObject.put(eAttribute.getName(),insideJSONArray);
	          	}
          		else{
          			// An enum attribute is written as a nested object, for example {"class": enum
          			// type name, "value": literal text}, with "" as the value when unset.
          			if(eAttribute.getEAttributeType() instanceof EEnum){
           				JSONObject enumJSONObject=new JSONObject();
          				enumJSONObject.put("class",eAttribute.getEAttributeType().getName());
	          			enumJSONObject.put("value", eObject.eGet(eAttribute)==null?"":eObject.eGet(eAttribute).toString());
	          			jsonObject.put(eAttribute.getName(),enumJSONObject);
          			}
          			else{
	          			// Null becomes "", so an unset value and an empty string look the same in
	          			// the output.
	          			jsonObject.put(eAttribute.getName(),eObject.eGet(eAttribute)==null?"":eObject.eGet(eAttribute).toString());
          			}
          		}
            } else if (eFeature instanceof EReference) {
                EReference eReference = (EReference) eFeature;
                // There are four cases: a single contained value becomes a nested object, a single
                // cross reference becomes a summary, many contained values become an array of
                // nested objects, and many cross references become the list's toString.
                if (!eReference.isMany()) {
                    if (eReference.isContainment()) {
	                    Object obj=eObject.eGet(eReference);
	                    if (obj != null){
	            			JSONObject insideJSONObject=new JSONObject();
	
	              			// A contained value that is not an Entity still produces an empty
	              			// object {} under the reference name.
	              			if(obj instanceof Entity){
	                    		parseInstance(root, (Entity) obj, insideJSONObject);
	              			}
	                    	jsonObject.put(eReference.getName(),insideJSONObject);
	                    } else{
	                    	jsonObject.put(eReference.getName(),"");                    	
	                    }
                    }
                    else{
              			// A cross reference points to a separate entity, so only a summary is
              			// built; a null summary is written as "".
              			JSONObject insideJSONObject=getCalledObjectJSON(root, eObject.eGet(eReference));
                    	jsonObject.put(eReference.getName(),insideJSONObject==null?"":insideJSONObject);
                    }
                } else {
                    if (eReference.isContainment()) {
	                    List<?> list = (List<?>) eObject.eGet(eReference);
	                    if (list != null){
	              			JSONArray arrayInsideJSONArray=new JSONArray();
	            			for (Object obj : list){
	              				// Items that are not Entity instances are skipped, so the array
	              				// can be shorter than the list.
	              				if(obj instanceof Entity){
	            					JSONObject objJSONObject=new JSONObject();
	                    			parseInstance(root, (Entity) obj, objJSONObject);
	                    			arrayInsideJSONArray.add(objJSONObject);
	              				}
	              			}
	                    	jsonObject.put(eReference.getName(),arrayInsideJSONArray);
	                    }else{
	                    	jsonObject.put(eReference.getName(),"");
	                    }
                    }
	              	else{
              			// Many-valued cross references are not looked up; only the list's string
              			// form is stored.
              			Object obj=eObject.eGet(eReference);
                    	jsonObject.put(eReference.getName(),obj==null?"":obj.toString());
	              	}
                }
            }
        }
	}
	
	/**
	 * @param root: RadicalEntity
	 * @param obj: Object
	 * @return JSONObject
	 */
	private JSONObject getCalledObjectJSON(RadicalEntity root, Object obj) {
		
		JSONObject calledObjectJSON = null;
		
		// Only RadicalEntity values get a summary; null or anything else returns null, which
		// parseInstance writes as "".
		if (obj instanceof RadicalEntity) {
			
			String calledObjectProxyName = "";
			String calledObjectClass = "";
			
			RadicalEntity calledObject = (RadicalEntity) obj;
			calledObjectProxyName = calledObject.getProxyName();
			// The lowercased class name serves both as the JSON class value and as the type part
			// of the virtual id used for the lookup.
			calledObjectClass = calledObject.eClass().getName().toLowerCase();
			
			calledObjectJSON = new JSONObject();
			// The key is taken from the metamodel's name attribute, so it follows whatever that
			// feature is called.
			calledObjectJSON.put(KernelPackage.eINSTANCE.getDataDescription_Name().getName(), calledObjectProxyName);
			calledObjectJSON.put("class", calledObjectClass);

			RadicalEntity calledEntity = retrieveCalledObject(calledObjectProxyName, calledObjectClass);

			// When no content is found, the summary holds only the name and the lowercased class.
			if (calledEntity != null) {

				calledObjectJSON.put(KernelPackage.eINSTANCE.getRadicalEntity_Label().getName(), calledEntity.getLabel());

				if (calledEntity instanceof DataElement ) {
					
					DataElement dataElement = (DataElement) calledEntity;
					DataDescription dataDescription = dataElement.getDataDescription();
					
					// If several PacDataElementDescription extensions exist, later ones overwrite
					// the same keys; the internal format is stored as is, not through toString.
					for (DataDescriptionExtension dataDescriptionExtension : dataDescription.getExtensions()) {
						if (dataDescriptionExtension instanceof PacDataElementDescription) {
							PacDataElementDescription pacDataElementDescription = (PacDataElementDescription) dataDescriptionExtension;
							
					        calledObjectJSON.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_BlkWhenZero().getName(), pacDataElementDescription.getBlkWhenZero().toString());
					        calledObjectJSON.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InputFormat().getName(), pacDataElementDescription.getInputFormat().toString());
					        calledObjectJSON.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat().getName(), pacDataElementDescription.getInternalFormat());
					        calledObjectJSON.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalUsage().getName(), pacDataElementDescription.getInternalUsage().toString());
					        calledObjectJSON.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputFormat().getName(), pacDataElementDescription.getOutputFormat().toString());
					        calledObjectJSON.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_Type().getName(), pacDataElementDescription.getType().toString());	
						}
					}
				} else if (root instanceof PacScreen && calledEntity instanceof PacDialog) {
					
					PacDialog dialog = (PacDialog) calledEntity;
			        // Uses the same attribute conversion as parseInstance, but references of the
			        // dialog are ignored.
			        for (EStructuralFeature eFeature : dialog.eClass().getEAllStructuralFeatures()) {
			        	if ((dialog).eClass().getEPackage().getName()!=null){
			        		calledObjectJSON.put("facet",(dialog).eClass().getEPackage().getName());
			        		calledObjectJSON.put("class",(dialog).eClass().getName());
			        	}
			            if (eFeature instanceof EAttribute) {
			                EAttribute eAttribute = (EAttribute) eFeature;
			               	Object objEAttribute=dialog.eGet(eAttribute);
				          	if (objEAttribute instanceof List){
				          		JSONArray insideJSONArray=new JSONArray();
				          		for (Object item : (List<?>)objEAttribute){
				          			insideJSONArray.add(item);
				          		}
				          		calledObjectJSON.put(eAttribute.getName(),insideJSONArray);
				          	}
			          		else{
			          			if(eAttribute.getEAttributeType() instanceof EEnum){
			           				JSONObject enumJSONObject=new JSONObject();
			          				enumJSONObject.put("class",eAttribute.getEAttributeType().getName());
			          				enumJSONObject.put("value", dialog.eGet(eAttribute)==null ? "" : dialog.eGet(eAttribute).toString());
				          			calledObjectJSON.put(eAttribute.getName(),enumJSONObject);
			          			} else {
				          			calledObjectJSON.put(eAttribute.getName(), dialog.eGet(eAttribute)==null ? "" : dialog.eGet(eAttribute).toString());
			          			}
			          		}
			            }
			        }
				}
			}
		}
		return calledObjectJSON;
	}

	/**
	 * 
	 * @param proxyName: String
	 * @param type: String 
	 * @return RadicalEntity
	 */
	private RadicalEntity retrieveCalledObject(String proxyName, String type) {
		
		// Only the proxy name and type go into the id, so entries in subReferenceMap are found
		// only if their keys were built the same way.
		String virtualId = MetadataService.getId("", "", proxyName, "", type);
		String calledObjectContent = getCalledObjectContent(virtualId);

		if (calledObjectContent != null) {
			try {
				// The content is converted back to UTF-8 bytes and parsed again; the catch cannot
				// fire in practice, because every Java platform supports UTF-8.
				RadicalEntity calledEntity = loadResource(new ByteArrayInputStream(calledObjectContent.getBytes("UTF-8")));
				return calledEntity;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 
	 * @param virtualId: String
	 * @return String
	 */
	private String getCalledObjectContent(String virtualId) {
		
		String calledObjectContent = null;
		
		// An unknown id, or an id with no response in any required project, leaves the content
		// null.
		if (subReferenceMap.containsKey(virtualId)) {
			
			Map<String, RppDocumentResponse> responsesByProject = subReferenceMap.get(virtualId);

			// The first listed project that has a response wins, and break ends the search; for
			// example, with requiredProjects [A, B] and responses in both, A's file is read.
			for (String sourceProject : requiredProjects) {
				if (responsesByProject.containsKey(sourceProject)) {
					RppDocumentResponse rppDocumentResponse = responsesByProject.get(sourceProject);
					calledObjectContent = rppDesignFileService.designFileContnet(rppDocumentResponse.getComponentId(), rppDocumentResponse.getFileItemId());
					break;
				}
			}
		}
		return calledObjectContent;
	}
}
