/*
 * Connects the design indexer to a file metadata scanner. accept filters file names by extension,
 * and the accepted extensions are computed once from the registered EPackages: they are the
 * lower-cased names of concrete classes that have RadicalEntity among their supertypes. scan loads
 * the stream as an EMF resource, sets the project name taken from the scan properties on the root
 * entity, and hands that entity to a new PTDesignIndexer. The metadata type map and the extension
 * set are both built on first use and then reused.
 */
package com.ibm.teampdp.metadata.scanner.design;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.team.enterprise.metadata.scanner.IMetadataValueType;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.team.enterprise.metadata.scanner.common.AbstractFileMetadataScanner;
import com.ibm.teampdp.metadata.scanner.internal.PTScannerData;
import com.ibm.teampdp.metadata.scanner.internal.PTScannerTool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class PTDesignScanner extends AbstractFileMetadataScanner {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public final static Log _logger = LogFactory.getLog(PTDesignScanner.class);

    /**
     * Built on the first call to getGeneralMetadataTypes and returned as the same instance
     * afterwards.
     */
    private Map<String, IMetadataValueType> _types;
    private Set<String> _acceptedExtensions = null;

    public Map<String, IMetadataValueType> getGeneralMetadataTypes() {
        if (_types == null) {
            _types = new HashMap<String, IMetadataValueType>();

            // General metadata with their value type
            _types.put("location", IMetadataValueType.STRING);
            _types.put("fileName", IMetadataValueType.STRING);
            _types.put("project", IMetadataValueType.STRING);
            _types.put("package", IMetadataValueType.STRING);
            _types.put("name", IMetadataValueType.STRING);
            _types.put("metaType", IMetadataValueType.STRING);
            _types.put("type", IMetadataValueType.STRING);
            _types.put("label", IMetadataValueType.STRING);
        }
        return _types;
    }

    /**
     * Rejects null names, any name ending in "pacmacro", names with no dot, a dot at position 0
     * and a trailing dot. The extension is lower-cased before lookup, e.g.
     * "CUST.client.UserEntity" is checked as "userentity". An empty accepted set lets every
     * extension through.
     */
    public boolean accept(String fileName) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("accept <" + fileName + ">");
        }

        boolean accept = false;
        if (fileName != null && !fileName.endsWith("pacmacro")) {
            int index = fileName.lastIndexOf('.');
            if (index > 0 && index + 1 < fileName.length()) {
                final String extension = fileName.substring(index + 1).toLowerCase();
                if (getAcceptedExtensions().size() == 0 || getAcceptedExtensions().contains(extension)) {
                    accept = true;
                }
            }
        }
        return accept;
    }

    /**
     * Always returns a scanner data object, even when loading or indexing fails. Exceptions are
     * logged, and any properties added before the failure stay in the result.
     */
    public IScannerData scan(InputStream fileContent, Map<String, String> properties) throws Exception {
        if (_logger.isDebugEnabled()) {
            _logger.debug("scan <" + properties.get("scanned.file.path") + ">");
        }

        // Scanned data (general data + dependencies)
        IScannerData scannerData = new PTScannerData();

        try {
            // Create the model from design
            final RadicalEntity radicalObject = loadResource(fileContent);

            // A null entity means loading hit an IOException, so an empty result is returned.
            if (radicalObject != null) {
                // Add target project info
                final String projectName = PTScannerTool.getProject(properties);
                if (_logger.isDebugEnabled()) {
                    _logger.debug("project: <" + projectName + ">");
                }
                // The project is overwritten only when the properties yield a non-null name;
                // otherwise the value read from the file is kept.
                if (projectName != null) {
                    radicalObject.setProject(projectName);
                }

                // Map to index entries
                PTDesignIndexer indexer = new PTDesignIndexer();
                indexer.handleMetadatas(scannerData, radicalObject);
            }
        }
        catch (Exception e) {
            _logger.error("scan <" + properties.get("scanned.file.path") + ">");
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled()) {
                e.printStackTrace();
            }
        }

        return scannerData;
    }

    @SuppressWarnings("unchecked")
    private RadicalEntity loadResource(InputStream inputStream) {
        RadicalEntity radicalObject = null;
        final URI uri = URI.createURI("foo");
        final ResourceSet resourceSet = new ResourceSetImpl();
        final Resource resource = resourceSet.createResource(uri);
        try {
            resource.load(inputStream, Collections.EMPTY_MAP);
            radicalObject = (RadicalEntity)resource.getContents().get(0);
        }
        catch (IOException e) {
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled()) {
                e.printStackTrace();
            }
        }
        return radicalObject;
    }

    /**
     * Registry values may be descriptors rather than EPackage instances, hence the instanceof
     * test. The set also removes the duplicate when the two named packages are already registered.
     * Supertypes are matched by simple name, and getEAllSuperTypes excludes the class itself, so
     * RadicalEntity alone is never added.
     */
    private Set<String> getAcceptedExtensions() {
        if (_acceptedExtensions == null) {
            _acceptedExtensions = new HashSet<String>();
            final Set<Object> ePackages = new HashSet<Object>();
            ePackages.add(KernelPackage.eINSTANCE);
            ePackages.add(PacbasePackage.eINSTANCE);
            // add all registered EPackages
            ePackages.addAll(EPackage.Registry.INSTANCE.values());
            for (Object object : ePackages) {
                if (object instanceof EPackage) {
                    final EPackage ePackage = (EPackage)object;
                    for (final EClassifier eClassifier : ePackage.getEClassifiers()) {
                        if (eClassifier instanceof EClass) {
                            final EClass eClass = (EClass)eClassifier;
                            if (!eClass.isAbstract()) {
                                for (final EClass eSuperClass : eClass.getEAllSuperTypes()) {
                                    if (eSuperClass.getName().equals(RadicalEntity.class.getSimpleName())) {
                                        _acceptedExtensions.add(eClass.getName().toLowerCase());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (_logger.isDebugEnabled()) {
                StringBuilder buffer = new StringBuilder();
                for (String extension : _acceptedExtensions) {
                    buffer.append(extension).append(",");
                }
                _logger.debug("accepted extensions: <" + buffer.toString() + ">");
            }
        }
        return _acceptedExtensions;
    }
}
