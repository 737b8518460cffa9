package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SortComparator;
import com.ibm.pdp.mdl.kernel.UniqueComparator;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetail;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.service.RppAbstractDesignFileService;
import com.ibm.teampdp.query.engine.service.RppAbstractDesignFileService.RadicalEntityContent;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * <p> Parses the XML notation of an RPP design file into its EMF model and
 * builds a JSON representation of it, resolving the referenced design files.
 */
public class RppDesignContentReponseParser {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Instantiates a new RPP design content reponse parser
	 *
	 * @param rppDesignFileService the rpp design file service
	 * @param subReferenceMap the sub reference map
	 * @param requiredProjects the required projects
	 * @param fileContentMap the file content map
	 */
	public RppDesignContentReponseParser(RppAbstractDesignFileService rppDesignFileService, Map<String, Map<String, RppDocumentResponse>> subReferenceMap, List<String> requiredProjects, Map<String, RadicalEntityContent> fileContentMap) {
		this.rppDesignFileService = rppDesignFileService;
		this.subReferenceMap = subReferenceMap;
		this.requiredProjects = requiredProjects;
		this.fileContentMap = fileContentMap;
		
	}

	/**
	 * <p> XMLParse is a method that can be used to retrieved a JSON Object
	 * out of an XML notation corresponding to the EMF model.
	 *
	 * @param fileData XML notation as an InputStream
	 * @return returns a JSON notation of the metadata
	 */
	public JSONObject XMLParse(InputStream fileData) {
		JSONObject result = new JSONObject();

		RadicalEntity radicalObject = loadResource(fileData);
		parseInstance(radicalObject, radicalObject, result);

		return result;
	}

	/**
	 * <p> loadResource is a method that can be used to load the file content
	 * into the proper EMF Object.
	 *
	 * @param fileData XML notation as an InputStream
	 * @return returns the loaded EMF Object
	 */
	private RadicalEntity loadResource(InputStream fileData) {
		RadicalEntity radicalObject = null;

		// The URI is only a placeholder required to create the resource; loading reads from the
		// stream.
		URI uri = URI.createURI("foo"); //$NON-NLS-1$
		ResourceSet resourceSet = new ResourceSetImpl();
		
		Resource xmiResource = resourceSet.createResource(uri);
		// The RPP-specific options must be set before load so that they apply to it.
		Util.addRppSpecificEmfOptions(((XMIResource)xmiResource).getDefaultLoadOptions());
		try {
			
			// On an IOException null is returned. Callers treat a null entity as "not retrieved",
			// but XMLParse passes it on to parseInstance.
			xmiResource.load(fileData, Collections.EMPTY_MAP);
			// The first root object is taken as the radical entity. The cast fails if the file
			// holds a different root type.
			radicalObject = (RadicalEntity)xmiResource.getContents().get(0);
		} catch (IOException e) {
		}
		return radicalObject;
	}

	/**
	 * <p> parseInstance is a recursive method that can be used in order
	 * to navigate through a EMF graph and build a JSON representation
	 * of it (non-containment references that are not data calls are
	 * written using their "toString" method).
	 *
	 * @param root Root object of the EMF model, used when resolving
	 *                 the references to other radical entities
	 * @param eObject Entity to be converted
	 * @param jsonOutput JSON structure that represents the eObject and has to
	 *                 be filled up
	 */
	private void parseInstance(RadicalEntity root, Entity eObject, JSONObject jsonOutput) {
		
		// Input aid lines and generated elements expand the input aid they call into an "iacLines"
		// array before their own features are written. The input aid is resolved by its proxy
		// name, with an empty meta type and the class "pacinputaid".
		if (eObject instanceof PacInputAidGLine || eObject instanceof PacGenElemFromGuideInputAid || eObject instanceof PacGenElemFromVirtualInputAid) {
			String iacName = null;
			if (eObject instanceof PacInputAidGLine) {
				iacName = ((PacInputAidGLine) eObject).getPacInputAid().getProxyName();
			}else if (eObject instanceof PacGenElemFromGuideInputAid) {
				iacName = ((PacGenElemFromGuideInputAid) eObject).getPacInputAid().getProxyName();
			} else if (eObject instanceof PacGenElemFromVirtualInputAid){
				iacName = ((PacGenElemFromVirtualInputAid) eObject).getPacInputAid().getProxyName();
			}
			// The lookup runs before the null check on the name, so a null name still reaches
			// MetadataService.getId.
			RadicalEntityContent objectRadicalContent = retrieveCalledObject(iacName, "", "pacinputaid"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if(iacName!=null) {
				RadicalEntity iacObj = null;
				if (objectRadicalContent != null) {
					iacObj = objectRadicalContent.radicalEntity;
				}
				if(iacObj!=null) {
					// Resolving the input aid also replaces the reference held by this entity with
					// the loaded object, through the setters in dumpIacLines. The loaded model is
					// therefore changed as a side effect of converting it.
					dumpIacLines(eObject, (PacInputAid)iacObj, jsonOutput); 
				}
			}
		} else if(eObject instanceof PacFolderView) {
			String folderName = ((PacFolderView)eObject).getFolder().getProxyName();
			RadicalEntityContent objectRadicalContent = retrieveCalledObject(folderName, "", "pacfolder"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			RadicalEntity folder = null;
			if (objectRadicalContent != null) {
				folder = objectRadicalContent.radicalEntity;
			}
			if(folder!=null) {
				dumpFolderComposition((PacFolderView)eObject, (PacFolder)folder, jsonOutput);
			}
		}
		
		// "facet" and "class" are rewritten on every feature with the same values. An entity with
		// no structural features therefore gets neither key.
		for (EStructuralFeature eFeature : eObject.eClass().getEAllStructuralFeatures()) {
			if (eObject.eClass().getEPackage().getName() != null) {
				jsonOutput.put("facet", eObject.eClass().getEPackage().getName());//$NON-NLS-1$ 
				jsonOutput.put("class", eObject.eClass().getName());//$NON-NLS-1$ 
			}
			if (eFeature instanceof EAttribute) {
				EAttribute eAttribute = (EAttribute)eFeature;
				final Object eAttributeValueObj = eObject.eGet(eAttribute);
				// Many-valued attributes are copied element by element as raw values, without
				// conversion to strings.
				if (eAttributeValueObj instanceof List<?>) {
					@SuppressWarnings("unchecked")
					JSONArray jsonArray = new JSONArray();
					for (Object currentElement : (List<?>)eAttributeValueObj) {
						jsonArray.add( currentElement );
					}
					jsonOutput.put(eAttribute.getName(), jsonArray);
				} else if(eAttribute.getEAttributeType()instanceof EEnum) {
					JSONObject attrObject = new JSONObject();
					attrObject.put("class", eAttribute.getEAttributeType().getName()); //$NON-NLS-1$
					attrObject.put("value", eObject.eGet(eAttribute)==null ? "":eObject.eGet(eAttribute).toString());//$NON-NLS-1$ //$NON-NLS-2$
					jsonOutput.put(eAttribute.getName(), attrObject);
				} else {
					jsonOutput.put(eAttribute.getName(), eObject.eGet(eAttribute)==null ? "":eObject.eGet(eAttribute).toString());//$NON-NLS-1$
				}
				
			} else if (eFeature instanceof EReference) {

				EReference eReference = (EReference)eFeature;

				if (!eReference.isMany()) {

					if (eReference.isContainment()) {
						final Object eReferenceValueObj = eObject.eGet(eReference);
						if (eReferenceValueObj != null) {
							JSONObject childJSON = new JSONObject();
							// A contained value that is not an Entity still produces an empty JSON
							// object rather than being skipped.
							if (eReferenceValueObj instanceof Entity)
								parseInstance(root, (Entity)eReferenceValueObj, childJSON);
							jsonOutput.put(eReference.getName(), childJSON);
						} else {
							jsonOutput.put(eReference.getName(), "");//$NON-NLS-1$
						}
					} else {
					
						// A single non-containment reference is resolved against the design files.
						// A null or non-radical target gives an empty string.
						JSONObject calledObjectJSON = getCalledObjectJSON(root, eObject.eGet(eReference), eObject, jsonOutput);
						jsonOutput.put(eReference.getName(), calledObjectJSON==null?"":calledObjectJSON);//$NON-NLS-1$ 
					}
				} else {
					if (eReference.isContainment()) {
						final Object eReferenceValueObj = eObject.eGet(eReference);
						if (eReferenceValueObj != null)
						{

							JSONArray jsonArray = new JSONArray();
							@SuppressWarnings("unchecked")
							List<Object> references = (List<Object>)eReferenceValueObj;
							for (Object obj: references) {
								if (obj instanceof Entity) {
									JSONObject childJSON = new JSONObject();
									parseInstance(root, (Entity)obj, childJSON);
									jsonArray.add( childJSON );
								}
							}
							jsonOutput.put(eReference.getName(), jsonArray);
						} else {
							jsonOutput.put(eReference.getName(), "");//$NON-NLS-1$
						}
					} else {
						Object objectConvert = eObject.eGet(eReference);
						// Identifiers and comparators list their "calls" feature as data calls,
						// whatever the reference being visited is. So every many-valued
						// non-containment reference of such an entity gets the same calls array.
						if(eObject instanceof Identifier || eObject instanceof UniqueComparator || eObject instanceof SortComparator) {
							JSONArray jsonArray = new JSONArray();
							@SuppressWarnings("unchecked")
							List<DataCall> calls = (List<DataCall>)eObject.eGet(eObject.eClass().getEStructuralFeature("calls")); //$NON-NLS-1$
							for(DataCall call:calls) {
								JSONObject callingObject = new JSONObject();
								dumpRootAttributes(call, callingObject);
								// A call to a data definition is named by proxy and typed by the
								// lower-cased class name. A call to a local data description uses
								// its own name instead.
								if(call.getDataDefinition()!=null) {
									callingObject.put("name", call.getDataDefinition().getProxyName()); //$NON-NLS-1$
									callingObject.put("type", call.getDataDefinition().eClass().getName().toLowerCase()); //$NON-NLS-1$
								} else if (call.getDataDescription()!=null) {
									callingObject.put("name", call.getDataDescription().getName()); //$NON-NLS-1$
									// The type is written only when the description is a
									// DataElementDescription with a type. Any exception leaves the
									// call without a "type" key.
									try {
										callingObject.put("type", ((DataElementDescription)call.getDataDescription()).getType().eClass().getName().toLowerCase()); //$NON-NLS-1$
									} catch (Exception e) {
									}
								}
								jsonArray.add(callingObject);
							}
							jsonOutput.put(eReference.getName(), jsonArray);
						} else {
							// Other many-valued references are written as the list's toString, not
							// resolved.
							jsonOutput.put(eReference.getName(), objectConvert==null ? "":objectConvert.toString());//$NON-NLS-1$ 
						}

					}
				}
			}
		}
	}


	/**
	 * <p> getCalledObjectJSON is a method that takes care of the JSON
	 * representation of a referenced radical entity: its name, meta type and
	 * class, plus the data of the referenced design file when it can be retrieved.
	 *
	 * @param root Root object of the EMF model being parsed
	 * @param eReferenceValueObj Represents the referenced object
	 * @param existingRadicalObject_o Represents the referencing object
	 * @param existingJsonOutput JSON structure of the referencing object
	 * @return the JSON representation of the reference, or null if the
	 *                 referenced object is not a radical entity
	 */
	private JSONObject getCalledObjectJSON(RadicalEntity root, Object eReferenceValueObj, Object existingRadicalObject_o, JSONObject existingJsonOutput) {
		JSONObject jsonOutput = null;
		if (eReferenceValueObj instanceof RadicalEntity) {
			RadicalEntity calledObject = (RadicalEntity)eReferenceValueObj;
			// The proxy name, together with the meta type and lower-cased class, forms the design
			// id used to find the referenced file.
			String radicalObjectName = calledObject.getProxyName();
			String metaType = "";
			RadicalEntity calledEntity = null;
			if (calledObject instanceof UserEntity) {
				String designId = calledObject.getDesignId(""); //$NON-NLS-1$
				String[] designIdArray = MetadataService.getTokens(designId);
				// Only user entities carry a meta type, taken as the fourth token of their design
				// id. For other entities it stays empty and is omitted from the JSON.
				metaType = designIdArray[3];
			}
			String type = calledObject.eClass().getName().toLowerCase();
			jsonOutput = new JSONObject();
			jsonOutput.put(KernelPackage.eINSTANCE.getDataDescription_Name().getName(), radicalObjectName);
			if (metaType.length()>0)
				jsonOutput.put("metaType", metaType); //$NON-NLS-1$
			jsonOutput.put("class", type);//$NON-NLS-1$ 

			RadicalEntityContent objectRadicalContent = retrieveCalledObject(radicalObjectName, metaType, type);
			
			if (objectRadicalContent != null) {
				calledEntity = objectRadicalContent.radicalEntity;
			}
			// Label, file and project data are added only when the referenced design file could be
			// found and loaded; otherwise only name, meta type and class remain.
			if (calledEntity != null) {
				jsonOutput.put(KernelPackage.eINSTANCE.getRadicalEntity_Label().getName(), calledEntity.getLabel());
				jsonOutput.put("fileItemId", objectRadicalContent.fileItemId);
				jsonOutput.put("compentId", objectRadicalContent.componentId);
				jsonOutput.put("project", objectRadicalContent.project);
				if(calledEntity instanceof DataElement) {
					DataElement de = (DataElement)calledEntity;
					DataDescription dd = de.getDataDescription();
					List<DataDescriptionExtension> extensions = dd.getExtensions();
					for(DataDescriptionExtension extension: extensions) {
						if(extension instanceof PacDataElementDescription) {
							PacDataElementDescription pdd = (PacDataElementDescription)extension;
							jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_BlkWhenZero().getName(), pdd.getBlkWhenZero().toString());
							jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InputFormat().getName(), pdd.getInputFormat().toString());
							jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat().getName(), pdd.getInternalFormat());
							jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalUsage().getName(), pdd.getInternalUsage().toString());
							jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputFormat().getName(), pdd.getOutputFormat().toString());
							jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_Type().getName(), pdd.getType().toString());
							// When a format is "TS" but no timestamp detail is set, the default
							// fraction "_6" and timezone "_FALSE" are written. This means the
							// consumer always gets both keys for a timestamp format.
							if(pdd.getInputFormat().equals("TS")) {//$NON-NLS-1$
								if(pdd.getInputTimestamp()!=null) {
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InputTimestamp().getName()+"_fraction", pdd.getInputTimestamp().getFraction().getName());//$NON-NLS-1$ 
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InputTimestamp().getName()+"_timezone", pdd.getInputTimestamp().getTimezone().getName());//$NON-NLS-1$ 
								} else {
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InputTimestamp().getName()+"_fraction", "_6");//$NON-NLS-1$ 
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InputTimestamp().getName()+"_timezone", "_FALSE");//$NON-NLS-1$ 
								}								
							}
							if(pdd.getInternalFormat().equals("TS")) {//$NON-NLS-1$
								if(pdd.getInternalTimestamp()!=null) {
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalTimestamp().getName()+"_fraction", pdd.getInternalTimestamp().getFraction().getName());//$NON-NLS-1$
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalTimestamp().getName()+"_timezone", pdd.getInternalTimestamp().getTimezone().getName());//$NON-NLS-1$
								} else {
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalTimestamp().getName()+"_fraction", "_6");//$NON-NLS-1$ 
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalTimestamp().getName()+"_timezone", "_FALSE");//$NON-NLS-1$ 
								}
							}
							if(pdd.getOutputFormat().equals("TS")) {//$NON-NLS-1$
								if(pdd.getOutputTimestamp()!=null) {
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputTimestamp().getName()+"_fraction", pdd.getOutputTimestamp().getFraction().getName());//$NON-NLS-1$
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputTimestamp().getName()+"_timezone", pdd.getOutputTimestamp().getTimezone().getName());//$NON-NLS-1$
								} else {
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputTimestamp().getName()+"_fraction", "_6");//$NON-NLS-1$ 
									jsonOutput.put(PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputTimestamp().getName()+"_timezone", "_FALSE");//$NON-NLS-1$ 
								}
							}
						}
					}
				} else if(root instanceof PacVolume && calledEntity instanceof UserEntity) {
					dumpRootAttributes(calledEntity, jsonOutput);
				} else if(root instanceof PacScreen && calledEntity instanceof PacDialog) {
					dumpRootAttributes(calledEntity, jsonOutput);
				} else if (root instanceof PacFolder && calledEntity instanceof PacDialogFolder) {
					dumpRootAttributes(calledEntity, jsonOutput);
				} else if (root instanceof PacCommunicationMonitor && calledEntity instanceof PacDialogCommunicationMonitor) {
					dumpRootAttributes(calledEntity, jsonOutput);
				} else if (root instanceof PacCommunicationMonitor && calledEntity instanceof PacDialogServer) {
					dumpRootAttributes(calledEntity, jsonOutput);
				} else if (root instanceof PacServer && calledEntity instanceof PacDialogServer) {
					dumpRootAttributes(calledEntity, jsonOutput);
				}
			}
		}
		return jsonOutput;
	}

	/**
	 * <p> dumpRootAttributes is a method used in order to write the attributes
	 * of an entity into a JSON object.
	 *
	 * @param entity Represents the entity
	 * @param targetJSON Represents the JSON object expected as output
	 */
	private void dumpRootAttributes(Object entity, JSONObject targetJSON) {

		Entity eObject = (Entity)entity;
		if (eObject.eClass().getEPackage().getName() != null) {
			targetJSON.put("facet", eObject.eClass().getEPackage().getName());//$NON-NLS-1$ 
			targetJSON.put("class", eObject.eClass().getName());//$NON-NLS-1$ 
		}

		for (EStructuralFeature eFeature : eObject.eClass().getEAllStructuralFeatures()) {
			if (eFeature instanceof EAttribute) {
				EAttribute eAttribute = (EAttribute)eFeature;
				final Object eAttributeValueObj = eObject.eGet(eAttribute);
				if (eAttributeValueObj instanceof List<?>) {
					@SuppressWarnings("unchecked")
					JSONArray jsonArray = new JSONArray();
					for (Object currentElement : (List<?>)eAttributeValueObj) {
						jsonArray.add( currentElement );
					}
					targetJSON.put(eAttribute.getName(), jsonArray);
				} else if(eAttribute.getEAttributeType()instanceof EEnum) {
					JSONObject attrObject = new JSONObject();
					attrObject.put("class", eAttribute.getEAttributeType().getName()); //$NON-NLS-1$
					attrObject.put("value", eObject.eGet(eAttribute)==null ? "":eObject.eGet(eAttribute).toString());//$NON-NLS-1$ //$NON-NLS-2$
					targetJSON.put(eAttribute.getName(), attrObject);
				} else {
					targetJSON.put(eAttribute.getName(), eObject.eGet(eAttribute)==null ? "":eObject.eGet(eAttribute).toString());//$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * <p> Writes the completed lines of the input aid called by the given
	 * entity into the "iacLines" array of the target JSON object.
	 */
	private void dumpIacLines(Object callingEntity, PacInputAid inputAid, JSONObject targetJSON) {
		// The completed lines are computed after the resolved input aid is set on the calling
		// entity, so that they come from the loaded definition.
		PacInputAidCompletedDetailManager mgr = new PacInputAidCompletedDetailManager();
		List<PacInputAidCompletedDetail> completedLines  = null;
		if(callingEntity instanceof PacInputAidGLine) {
			if (inputAid != null) {
				((PacInputAidGLine) callingEntity).setPacInputAid(inputAid);
			}
			completedLines = mgr.getIACLines((PacInputAidGLine)callingEntity, null);
		} else if(callingEntity instanceof PacGenElemFromGuideInputAid) {
			if (inputAid != null) {
				((PacGenElemFromGuideInputAid) callingEntity).setPacInputAid(inputAid);
			}
			completedLines = mgr.getIACLines((PacGenElemFromGuideInputAid)callingEntity, null);
		} else if(callingEntity instanceof PacGenElemFromVirtualInputAid) {
			if (inputAid != null) {
				((PacGenElemFromVirtualInputAid) callingEntity).setPacInputAid(inputAid);
			}
			completedLines = mgr.getIACLines((PacGenElemFromVirtualInputAid)callingEntity, null);
		}
		JSONArray jsonArray = new JSONArray();
		// An empty array is still written when there are no completed lines, so "iacLines" is
		// always present.
		if(completedLines!=null && !completedLines.isEmpty()) {
			for(PacInputAidCompletedDetail gline: completedLines) {
				JSONObject iacLine = new JSONObject();
				JSONObject attrObject = new JSONObject();
				attrObject.put("class", PacInputAidCallTypeLineValues.class.getSimpleName()); //$NON-NLS-1$
				attrObject.put("value", gline.getTypeLine()==null ? "":gline.getTypeLine().toString());//$NON-NLS-1$ //$NON-NLS-2$
				iacLine.put("type", attrObject);//$NON-NLS-1$
				iacLine.put("fixedLabel", gline.getFixedLabel() == null ? "" : gline.getFixedLabel());//$NON-NLS-1$
				String variableLabel = "";//$NON-NLS-1$
				if (gline instanceof PacInputAidCompletedDetail) {
					// With a symbolic value, the variable label takes its value and
					// "symbolicValue" its parameter. Without one, the plain variable label is used
					// and "symbolicValue" stays empty.
					if (gline.getSymbolicValue() != null) {
						variableLabel = gline.getSymbolicValue().getValue();
					} else {
						variableLabel = gline.getVariableLabel();
					}
				}
				iacLine.put("variableLabel", variableLabel);//$NON-NLS-1$
				String symbolicValue = "";//$NON-NLS-1$
				
				if (gline instanceof PacInputAidCompletedDetail) {
					if (gline.getSymbolicValue() != null) {
						symbolicValue = gline.getSymbolicValue().getParameter();
					}
				}
				iacLine.put("symbolicValue", symbolicValue);//$NON-NLS-1$
				jsonArray.add(iacLine);
			}
		}
		targetJSON.put("iacLines", jsonArray);//$NON-NLS-1$

	}

	/**
	 * <p> Writes the folder tree restricted to the child nodes listed in the
	 * composition of the folder view, when the view contains the root node.
	 */
	private void dumpFolderComposition(PacFolderView folderView, PacFolder folder, JSONObject targetJSON) {
		
		if (folder.getPacRootNode() == null)
			return;
		
		JSONObject folderTree = new JSONObject();
		// The folder tree is converted in full first, with the folder itself as root. It is then
		// filtered in place, so the stored JSON holds only the child nodes whose node code is
		// listed in the composition.
		parseInstance(folder, folder.getPacRootNode(), folderTree);
		Set<String> composition = new HashSet<>(); 
		for (Object composItem : folderView.getComposition()) {
			composition.add((String)composItem);
		}
		// The view's composition must contain the root node code; otherwise nothing is written to
		// the target, not even an empty tree.
		if(composition.contains(folder.getPacRootNode().getNodeCode())) {
			// The cast holds only when the root node has a many-valued containment "childNodes"
			// reference, which parseInstance writes as a JSONArray. If that reference were null,
			// an empty string would be stored and the cast would fail.
			JSONArray rootChildNodes = (JSONArray)folderTree.get(PacbasePackage.eINSTANCE.getPacRootNode_ChildNodes().getName());
			int i = rootChildNodes.size();
			JSONObject keyNodeJSON = null;
			// Walks the child nodes from the last index down, so removing an entry never shifts an
			// entry that is still to be visited.
			while (--i>=0) {
				keyNodeJSON = (JSONObject)rootChildNodes.get(i);
				Object key = keyNodeJSON.get(PacbasePackage.eINSTANCE.getPacAbstractNode_NodeCode().getName());
				if (!composition.contains(key)) {
					rootChildNodes.remove(i);
				}
			}
			targetJSON.put(PacbasePackage.eINSTANCE.getPacFolder_PacRootNode().getName(), folderTree);
		}
	}

	/**
	 * <p> dumpRootRadicalEntityEReferences is a method used in order to write
	 * the name and class of each radical entity referenced by a radical entity.
	 *
	 * @param radicalEntity Represents the radical entity
	 * @param targetJSON Represents the JSON object expected as output
	 */
	private void dumpRootRadicalEntityEReferences(Object radicalEntity, JSONObject targetJSON) {

		RadicalEntity eObject = (RadicalEntity)radicalEntity;
		if (eObject.eClass().getEPackage().getName() != null) {
			targetJSON.put("facet", eObject.eClass().getEPackage().getName());//$NON-NLS-1$ 
			targetJSON.put("class", eObject.eClass().getName());//$NON-NLS-1$ 
		}

		for (EStructuralFeature eFeature : eObject.eClass().getEAllStructuralFeatures()) {
			if (eFeature instanceof EReference) {
				EReference eReference = (EReference)eFeature;
				final Object eReferenceValueObj = eObject.eGet(eReference);
				if (eReferenceValueObj instanceof RadicalEntity) {
					RadicalEntity referencedEntity = (RadicalEntity)eReferenceValueObj;
					String radicalObjectName = referencedEntity.getProxyName();
					String type = referencedEntity.eClass().getName().toLowerCase();
					JSONObject reObject = new JSONObject();
					reObject.put(KernelPackage.eINSTANCE.getDataDescription_Name().getName(), radicalObjectName);
					reObject.put("class", type);//$NON-NLS-1$ 
					targetJSON.put(eReference.getName(), reObject);
				}
			}
		}
	}

	private RadicalEntityContent retrieveCalledObject(String name, String metaType, String metaClass) {
		String designId = MetadataService.getId("", "", name, metaType, metaClass);
		RadicalEntityContent objectRadicalContent = getCalledObjectContent(designId);
		if (objectRadicalContent != null) {
			// The bytes are decoded with their stored charset and re-encoded with the same one,
			// which the XMI declares, before being loaded again.
			String xmiContent = new String(objectRadicalContent.content, Charset.forName(objectRadicalContent.charset));
			RadicalEntity rootRad = null;
			try {
				if("UTF-8".equalsIgnoreCase(objectRadicalContent.charset)) {
					rootRad = loadResource( new ByteArrayInputStream(xmiContent.getBytes("UTF-8")) );
				} else {
					rootRad = loadResource( new ByteArrayInputStream(xmiContent.getBytes(objectRadicalContent.charset)) );
				}
			} catch (UnsupportedEncodingException e) {
				rootRad = loadResource( new ByteArrayInputStream(xmiContent.getBytes()) );
			}
					
			// The loaded entity is stored on the content object returned by the service, so the
			// same instance is replaced with a freshly loaded model on each lookup.
			objectRadicalContent.radicalEntity = rootRad;
		}
		return objectRadicalContent;
	}

	private RadicalEntityContent getCalledObjectContent(String designId) {
		RadicalEntityContent objectRadicalContent = null;
		// Only design ids present in the sub-reference map are looked up. Among the projects that
		// hold the file, the first one in the order of the required projects wins.
		if(subReferenceMap.containsKey(designId)){
			Map<String, RppDocumentResponse> responsesByProject = subReferenceMap.get(designId);
			for (String project : requiredProjects) {
				if(responsesByProject.containsKey(project)){
					RppDocumentResponse response = responsesByProject.get(project);
					// The file content map is handed to the service with each lookup. It is owned
					// by the caller and shared across lookups.
					objectRadicalContent = rppDesignFileService.designFileContent(response.getComponentId(), response.getFileItemId(), response.getProject(),fileContentMap);
					break;
				}
			}
		}
		return objectRadicalContent;
	}

	private RppAbstractDesignFileService rppDesignFileService;
	private Map<String, Map<String, RppDocumentResponse>> subReferenceMap;
	private List<String> requiredProjects;
	private Map<String, RadicalEntityContent> fileContentMap;
	
}
