/*
 * An EMF resource set that loads through an RppURIStreamConverter and resolves each reference to
 * itself. When getEObject finds nothing, it unloads the resource whose URI matches the request
 * without its "#/". When it finds a RadicalEntity, it sets the entity's project to the first
 * resolving path under which RppRemoteResolver still holds an artifact for the URI's decoded path.
 * The resolving paths are read from the converter, so the converter set in the constructor must
 * stay in place.
 */
package com.ibm.teampdp.query.engine.lal;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class RppStreamResourceSet extends ResourceSetImpl implements
	IResolver {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public RppStreamResourceSet(InputStream inputStream, List<String> resolvingPaths) {
    setURIConverter(new RppURIStreamConverter(inputStream, resolvingPaths));
  }

  private List<String> getResolvingPaths() {
    // The cast throws if another converter was set after construction.
    RppURIStreamConverter uriConverter = (RppURIStreamConverter) getURIConverter();
    return uriConverter.getResolvingPaths();
  }

  /**
   * Get the interesting element.
   * @see org.eclipse.emf.ecore.resource.impl.ResourceSetImpl#getEObject(org.eclipse.emf.common.util.URI, boolean)
   */
  @Override
  public EObject getEObject(URI uri, boolean loadOnDemand) {
    EObject eObject = super.getEObject(uri, loadOnDemand);
    if ((eObject == null)) {
      // unload the resource matching the URI, if any
      String designURI = uri.toString().replace("#/", "");
      Iterator iterator = getResources().iterator();
      while (iterator.hasNext()) {
        Resource eResource = (Resource) iterator.next();
        if (eResource.getURI().toString().equals(designURI)) {
          eResource.unload();
          // Only the first resource with an equal URI is unloaded.
          break;
        }
      }
    }
    if (eObject instanceof RadicalEntity) {
      RadicalEntity radicalObject = (RadicalEntity) eObject;
      StringBuilder designURI = new StringBuilder();
      String decoded;
      // Builds "/" plus each decoded segment, so the segments pkg and N.t give "/pkg/N.t". With
      // path "P" the key becomes "/P/pkg/N.t", the same form RppURIStreamConverter uses when it
      // looks up contents.
      for (int i = 0, length = uri.segmentCount(); i < length; i += 1) {
        decoded = URI.decode(uri.segment(i));
        designURI.append('/').append(decoded);
      }
      // set the project of the first resolving path that knows the artifact
      Iterator iterator = getResolvingPaths().iterator();
      while (iterator.hasNext()) {
        String path = (String) iterator.next();
        StringBuilder nearestBuffer = new StringBuilder();
        nearestBuffer.append('/').append(path).append(designURI);
        RppRemoteResolver remoteResolver =RppRemoteResolver.getInstance();
        String nearestId = nearestBuffer.toString();
        if (remoteResolver.containsKey(nearestId)) {
          // If no path has a reachable artifact, the project is left as loaded.
          radicalObject.setProject(path);
          break;
        }
      }
    }
    return eObject;
  }

  /**
   * Resolve an external reference.
   * @see com.ibm.pdp.mdl.kernel.util.IResolver#resolveReference(com.ibm.pdp.mdl.kernel.RadicalEntity, com.ibm.pdp.mdl.kernel.RadicalEntity)
   */
  @Override
  public RadicalEntity resolveReference(RadicalEntity contextObject, RadicalEntity radicalObject) {
    // Hands back the referenced entity unchanged and ignores the context.
    return radicalObject;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.mdl.kernel.util.IResolver#isTransient()
   */
  @Override
  public boolean isTransient() {
    // Always reports this resolver as transient.
    return true;
  }
}
