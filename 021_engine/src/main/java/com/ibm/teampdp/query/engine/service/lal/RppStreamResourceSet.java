package com.ibm.teampdp.query.engine.service.lal;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;

import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Resourceset used to define a resolver of stream artifacts (in memory)
 * It handles cross references as well (design:/ converter)
 *
 */
public class RppStreamResourceSet extends ResourceSetImpl implements IResolver {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure " + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.";

	private IRppRemoteResolver _remoteResolver;

	/**
	 * Stream id and resolving paths live in the URI converter; the getters below rely on it
	 * staying an RppURIStreamConverter.
	 */
	public RppStreamResourceSet(InputStream inputStream, String streamID, List<String> resolvingPaths, IRppRemoteResolver remoteResolver) {
		_remoteResolver = remoteResolver;
		setURIConverter(new RppURIStreamConverter(inputStream, streamID, resolvingPaths, remoteResolver));
	}

	/**
	 * Get the streamID
	 */
	private String getStreamID() {
		RppURIStreamConverter uriConverter = (RppURIStreamConverter) getURIConverter();
		return uriConverter.getStreamID();
	}

	/**
	 * Get the resolving paths
	 */
	private List<String> getResolvingPaths() {
		RppURIStreamConverter uriConverter = (RppURIStreamConverter) getURIConverter();
		return uriConverter.getResolvingPaths();
	}

	/**
	 * Unresolved objects unload their resource; resolved radical entities get
	 * the first resolving path that contains them as project
	 */
	@Override
	public EObject getEObject(URI uri, boolean loadOnDemand) {
		// When the object cannot be found, the resource whose URI equals the object URI without
		// "#/" is unloaded so a later lookup can load it again.
		EObject eObject = super.getEObject(uri, loadOnDemand);
		if (eObject == null) {
			String designURI = uri.toString().replace("#/", "");
			for (Resource eResource : this.getResources()) {
				if (eResource.getURI().toString().equals(designURI)) {
					eResource.unload();
					break;
				}
			}
		}
		if (eObject instanceof RadicalEntity) {
			RadicalEntity radicalObject = (RadicalEntity) eObject;
			
			/*
			 * Rebuild the decoded design path from the URI segments
			 */
			StringBuilder designURI = new StringBuilder();
			// Example: segments "a%20b" and "c" give "/a b/c".
			int length = uri.segmentCount();
			for (int i = 0; i < length; i++) {
				String decoded = URI.decode(uri.segment(i));
				designURI.append('/').append(decoded);
			}
			
			/*
			 * Try to find the artifact among ordered resolving paths
			 */
			for (String path : this.getResolvingPaths()) {
				StringBuilder nearestBuffer = new StringBuilder();
				nearestBuffer.append('/').append(path).append(designURI);
				String nearestId = nearestBuffer.toString();
				// containsKey also reports false when a weakly held artifact has been collected,
				// leaving the project unset.
				if (_remoteResolver.containsKey(this.getStreamID(),
						nearestId)) {
					radicalObject.setProject(path);
					return eObject;
				}
			}

		}
		return eObject;
	}

	
	/**
	 * Returns the given object unchanged; contextObject is not used.
	 */
	public RadicalEntity resolveReference(RadicalEntity contextObject, RadicalEntity radicalObject) {
	    return radicalObject;
	}		
	
	
	public boolean isTransient() {
		return true;
	}
	

}
