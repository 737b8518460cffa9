/*
 * Turns one loaded design model entity into index entries. handleMetadatas fills the scanner
 * data's general property list with definition facts and then keywords. It fills the dependency
 * list with one entry per distinct relation name for each solid or free related entity.
 * Type-specific extras are added for data elements, data aggregates and block bases. Each
 * dependency entry's target path is built by getTokens and getPath, which read either the live
 * entity or, for an unresolved proxy, the segments of its proxy URI. The class keeps no state, so
 * a fresh instance can be used for each entity.
 */
package com.ibm.teampdp.metadata.scanner.design;

import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.converter.PacTypeConverter;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.teampdp.metadata.scanner.internal.PTDependencyProperty;
import com.ibm.teampdp.metadata.scanner.internal.PTGeneralProperty;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.emf.common.util.EList;

/**
 * Stateless mapper; every method writes into lists owned by the caller's scanner data rather than
 * returning new collections.
 */
public class PTDesignIndexer implements IPTServerConstants {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // Path separator
    private static final String _SLASH = "/";
    /**
     * Joins name, meta type and type in file names and paths, and is also the split point when
     * parsing the last segment of a proxy URI.
     */
    private static final String _DOT = ".";

    /**
     * Mutates the two lists obtained from scannerData in place, so both must be non-null and
     * modifiable. Definition properties come first and keywords last in the general list.
     * Dependencies from solid relations are added before those from free relations.
     */
    public void handleMetadatas(IScannerData scannerData, RadicalEntity radicalObject) {
        // General data
        List<IGeneralProperty> generalData = scannerData.getGeneralData();
        handleDefinition(generalData, radicalObject);

        // Dependency data (Solid relations)
        IDependencyData dependencyData = scannerData.getDependencyData();
        Map<RadicalEntity, List<String>> solidRelations = radicalObject.getSolidRelations();
        // Loop variables shared by the solid and free relation loops below.
        Entry<RadicalEntity, List<String>> entry;
        RadicalEntity targetObject;
        List<String> relations;
        for (Iterator<Entry<RadicalEntity, List<String>>> it = solidRelations.entrySet().iterator(); it.hasNext(); ) {
            entry = it.next();
            targetObject = entry.getKey();
            relations = entry.getValue();
            // Relation type 2 marks solid relations; only 4 changes the output, by adding the
            // "free" relation type.
            handleDependency(dependencyData.getDependencies(), targetObject, relations, 2);
        }

        // Dependency data (Free relations)
        Map<RadicalEntity, List<String>> freeRelations = radicalObject.getFreeRelations();
        // Free relations use relation type 4, so each of their dependency entries also carries a
        // "dependencyRelationType" of "free".
        for (Iterator<Entry<RadicalEntity, List<String>>> it = freeRelations.entrySet().iterator(); it.hasNext(); ) {
            entry = it.next();
            targetObject = entry.getKey();
            relations = entry.getValue();
            handleDependency(dependencyData.getDependencies(), targetObject, relations, 4);
        }

        // Keywords
        for (Keyword keyword : radicalObject.getKeywords()) {
            // One "keyword" property per keyword in the entity's list order; nothing removes
            // repeated names.
            generalData.add(new PTGeneralProperty("keyword", keyword.getName()));
        }
    }

    /**
     * Always adds fileName, project, name and type. It adds package, metaType and label only when
     * they are non-null and non-empty. Then at most one of the three type-specific handlers runs,
     * chosen by the first matching instanceof test.
     */
    private void handleDefinition(List<IGeneralProperty> generalProperties, RadicalEntity radicalObject) {

        // File name
        generalProperties.add(new PTGeneralProperty("fileName", getFileName(radicalObject)));

        // Project
        generalProperties.add(new PTGeneralProperty("project", radicalObject.getProject()));

        // Package
        String pkg = radicalObject.getPackage();
        if (pkg != null && pkg.length() > 0) {
            generalProperties.add(new PTGeneralProperty("package", pkg));
        }

        // Name
        generalProperties.add(new PTGeneralProperty("name", radicalObject.getName()));

        // MetaType
        String metaType = getMetaType(radicalObject);
        if (metaType != null && metaType.length() > 0) {
            generalProperties.add(new PTGeneralProperty("metaType", metaType));
        }

        // Type
        generalProperties.add(new PTGeneralProperty("type", radicalObject.eClass().getName().toLowerCase()));

        // Label
        String label = radicalObject.getLabel();
        if (label != null && label.length() > 0) {
            generalProperties.add(new PTGeneralProperty("label", label));
        }

        // Only the first matching branch runs, so an entity matching more than one type gets only
        // the data element extras.
        if (radicalObject instanceof DataElement) {
            DataElement dataElement = (DataElement) radicalObject;
            handleDataElementType(generalProperties, dataElement);
        }
        else if (radicalObject instanceof DataAggregate) {
            DataAggregate dataAggregate = (DataAggregate) radicalObject;
            handlePacGroupName(generalProperties, dataAggregate);
        }
        else if (radicalObject instanceof PacBlockBase) {
            PacBlockBase pacBlockBase = (PacBlockBase) radicalObject;
            handlePacBlockType(generalProperties, pacBlockBase);
        }
    }

    /**
     * Builds name, then an optional meta type, then the lower-cased class name, joined by dots.
     * For example, name "CUST" with meta type "client" on a UserEntity gives
     * "CUST.client.userentity". A data element with no meta type gives "CUST.dataelement".
     */
    private String getFileName(RadicalEntity radicalObject) {
        StringBuilder buffer = new StringBuilder(radicalObject.getName());

        String metaType = getMetaType(radicalObject);
        if (metaType != null && metaType.length() > 0) {
            buffer.append(_DOT).append(metaType);
        }

        buffer.append(_DOT).append(radicalObject.eClass().getName().toLowerCase());

        return buffer.toString();
    }

    /**
     * Returns "" for anything that is not a UserEntity or that has no meta entity; otherwise it
     * returns the meta entity's proxy name. Callers test for both null and empty before using the
     * value.
     */
    private String getMetaType(RadicalEntity radicalObject) {
        String metaType = "";

        if (radicalObject instanceof UserEntity) {
            UserEntity userObject = (UserEntity)radicalObject;
            MetaEntity metaObject  = userObject.getMetaEntity();
            if (metaObject != null) {
                metaType = metaObject.getProxyName();
            }
        }

        return metaType;
    }

    /**
     * When the description stores no type, one is derived from each Pac extension through
     * PacTypeConverter.normalize and written back with setType. This changes the in-memory model,
     * and if several Pac extensions exist the last one wins. Nothing is added when the description
     * is null or no type can be found.
     */
    private void handleDataElementType(List<IGeneralProperty> generalProperties, DataElement dataElement) {
        DataElementDescription description = (DataElementDescription)dataElement.getDataDescription();

        if (description != null) {
            SimpleType simpleType = description.getType();
            if (simpleType == null) {
                EList<?> extensions = description.getExtensions();
                for (Iterator<?> it = extensions.iterator(); it.hasNext(); ) {
                    DataDescriptionExtension extension = (DataDescriptionExtension)it.next();

                    if (extension instanceof PacDataElementDescription) {
                        PacDataElementDescription pacDescription = (PacDataElementDescription)extension;
                        simpleType = PacTypeConverter.normalize(pacDescription);
                        description.setType(simpleType);
                    }
                }
            }

            // Maps the concrete type to a "deType" value. For types that have a size, a
            // "deMaxLength" is added as well.
            if (simpleType != null) {
                if (simpleType instanceof StringType) {
                    StringType stringType = (StringType) simpleType;
                    generalProperties.add(new PTGeneralProperty("deType", "String"));
                    int maxLength = stringType.getMaxLength();
                    generalProperties.add(new PTGeneralProperty("deMaxLength", maxLength));
                }
                else if (simpleType instanceof IntegerType) {
                    IntegerType integerType = (IntegerType) simpleType;
                    generalProperties.add(new PTGeneralProperty("deType", "Integer"));
                    // The length is the character count of the maximum value text, e.g. a maximum
                    // value of "99999" gives 5.
                    int maxLength = integerType.getMaxValue().length();
                    generalProperties.add(new PTGeneralProperty("deMaxLength", maxLength));
                }
                else if (simpleType instanceof DecimalType) {
                    DecimalType decimalType = (DecimalType) simpleType;
                    generalProperties.add(new PTGeneralProperty("deType", "Integer"));
                    // As with integers, the length counts every character of the maximum value
                    // string.
                    int maxLength = decimalType.getMaxValue().length();
                    generalProperties.add(new PTGeneralProperty("deMaxLength", maxLength));
                }
                else if (simpleType instanceof FloatType) {
                    // Float and DateTime types record only "deType", with no length property.
                    generalProperties.add(new PTGeneralProperty("deType", "Float"));
                }
                else if (simpleType instanceof ByteStringType) {
                    ByteStringType byteStringType = (ByteStringType) simpleType;
                    generalProperties.add(new PTGeneralProperty("deType", "ByteString"));
                    int maxLength = byteStringType.getMaxLength();
                    generalProperties.add(new PTGeneralProperty("deMaxLength", maxLength));
                }
                else if (simpleType instanceof DateTimeType) {
                    generalProperties.add(new PTGeneralProperty("deType", "DateTime"));
                }
            }
        }
    }

    /**
     * For each DataCall component, it uses the referenced definition's proxy name if there is one,
     * else the called description's name. The call is skipped when both are null. Other component
     * kinds are ignored, and repeated group names each produce their own "pacGroup" property.
     */
    private void handlePacGroupName(List<IGeneralProperty> generalProperties, DataAggregate dataAggregate) {
        EList<DataComponent> components = ((DataAggregateDescription)dataAggregate.getDataDescription()).getComponents();
        for (int i=0; i < components.size(); i++) {
            DataComponent component = components.get(i);
            if (component instanceof DataCall) {
                String groupName = null;
                DataDefinition definition = ((DataCall)component).getDataDefinition();
                DataDescription description = ((DataCall)component).getDataDescription();
                if (definition != null) {
                    groupName = definition.getProxyName();
                }
                else if (description != null) {
                    groupName = description.getName();
                }
                if (groupName != null) {
                    generalProperties.add(new PTGeneralProperty("pacGroup", groupName));
                }
            }
        }
    }

    /**
     * Drops a single leading underscore from the block type literal, e.g. "_A" becomes "A". The
     * length check keeps an empty literal from failing on charAt.
     */
    private void handlePacBlockType(List<IGeneralProperty> generalProperties, PacBlockBase pacBlockBase) {
        String blockBaseType = pacBlockBase.getBlockType().getLiteral();
        if (blockBaseType.length() > 0 && blockBaseType.charAt(0) == '_') {
            blockBaseType = blockBaseType.substring(1);
        }
        generalProperties.add(new PTGeneralProperty("pacBlockBaseType", blockBaseType));
    }


    // Utils

    private void handleDependency(List<IDependencyProperty> dependencyProperties,
                                  RadicalEntity targetObject,
                                  List<String> relations,
                                  int relationType) {

        // Relations cardinality
        Map<String, Integer> cardinalities = new HashMap<String, Integer>();
        // Counts how often each relation name occurs, e.g. ["calls", "calls", "uses"] becomes
        // {calls=2, uses=1}. One dependency entry is then made per key.
        Integer cardinality;
        for (String relation : relations) {
            cardinality = cardinalities.get(relation);
            if (cardinality == null) {
                cardinality = new Integer(1);
            }
            else {
                cardinality = new Integer(cardinality.intValue()+1);
            }
            cardinalities.put(relation, cardinality);
        }

        // Target path
        String[] tokens = getTokens(targetObject);
        String packageName = tokens[0]; // may be empty
        String name = tokens[1];
        String metaType = tokens[2]; // may be empty
        String type = tokens[3];
        // Example: package "a.b", name "X", no meta type and type "dataelement" give
        // "a.b/X.dataelement". The same path is shared by every relation to this target.
        String path = getPath(packageName, name, metaType, type);

        // Iterates a HashMap key set, so the order of the added dependency entries is not fixed.
        for (String relation : cardinalities.keySet()) {
            try {
                PTDependencyProperty dependencyProperty = new PTDependencyProperty();

                dependencyProperty.setDependencyPath(path); // dependencyPath
                dependencyProperty.setDependencyLogicalName(name); // dependencyLogicalName
                dependencyProperty.setDependencyFileType(type); // dependencyFileType
                dependencyProperty.setDependencyReferenceType(relation); // dependencyReferenceType

                final List<IGeneralProperty> extendedProperties = dependencyProperty.getExtendedProperties();
                // dependencyPackage
                if (packageName != null && packageName.length() > 0) {
                    extendedProperties.add(new PTGeneralProperty("dependencyPackage", packageName));
                }
                // dependencyMetaType
                if (metaType != null && metaType.length() > 0) {
                    extendedProperties.add(new PTGeneralProperty("dependencyMetaType", metaType));
                }
                // dependencyRelationType
                if (relationType == 4) {
                    extendedProperties.add(new PTGeneralProperty("dependencyRelationType", "free"));
                }
                cardinality = cardinalities.get(relation);
                // Cardinality is stored only when it is above 1; a single occurrence is left
                // implicit.
                if (cardinality > 1) {
                    // dependencyCardinality
                    extendedProperties.add(new PTGeneralProperty("dependencyCardinality", cardinality));
                }

                dependencyProperties.add(dependencyProperty);
            }
            catch (Exception e) {
                // String.valueOf turns a null relation into "null" for the message.
                String nodeId = new StringBuilder(String.valueOf(relation)).append("-->").append(path).toString();
                System.out.println("Dependency node failed <" + nodeId + ">");
            }
        }
    }

    /**
     * Produces "package/name.metaType.type". The slash and its package are left out when the
     * package is empty, and the metaType with its dot is left out when the meta type is empty.
     */
    private String getPath(String packageName, String name, String metaType, String type) {
        StringBuilder buffer = new StringBuilder();
        if (packageName != null && packageName.length() > 0) {
            buffer.append(packageName).append(_SLASH);
        }
        buffer.append(name).append(_DOT);
        if (metaType != null && metaType.length() > 0) {
            buffer.append(metaType).append(_DOT);
        }
        buffer.append(type);
        return buffer.toString();
    }

    /**
     * For a proxy, all URI segments before the last are joined with dots into the package. The
     * last segment holds "name.type", or "name.metaType.userentity" for user entities. For
     * example, segments ["a", "b", "X.client.userentity"] give package "a.b", name "X", meta type
     * "client" and type "userentity".
     */
    private String[] getTokens(RadicalEntity radicalObject) {
        // "?" remains the name only when a proxy URI has no segments.
        String name = "?";
        StringBuilder pkg = new StringBuilder();
        String metaType = "";
        // Correct for loaded entities; for proxies the value is replaced by the extension taken
        // from the URI.
        String type = radicalObject.eClass().getName().toLowerCase(); // may be wrong for proxies

        // broken dependencies cases
        if (radicalObject.eIsProxy()) {
            final String[] segments = radicalObject.getProxyURI().segments();
            for (int i=0; i < segments.length; i++) {
                final String segment = segments[i];
                if (i == segments.length-1) {
                    int index = segment.lastIndexOf(_DOT);
                    name = segment.substring(0, index);
                    type = segment.substring(index+1);
                    // Only user entity segments carry an extra meta type part. When no second dot
                    // is present, the whole remainder stays as the name.
                    if (type.equals(UserEntity.class.getSimpleName().toLowerCase())) {
                        index = name.lastIndexOf(_DOT);
                        if (index >= 0) {
                            metaType = name.substring(index+1);
                            name = name.substring(0, index);
                        }
                    }
                }
                else {
                    if (pkg.length() > 0) {
                        pkg.append(_DOT);
                    }
                    pkg.append(segment);
                }
            }
        }
        else {
            // A loaded entity is read directly; a null package is left as an empty string.
            if (radicalObject.getPackage() != null) {
                pkg.append(radicalObject.getPackage());
            }
            name = radicalObject.getName();
            if (radicalObject instanceof UserEntity) {
                MetaEntity metaObject  = ((UserEntity)radicalObject).getMetaEntity();
                if (metaObject != null) {
                    metaType = metaObject.getProxyName();
                }
            }
        }
        // The type is lower-cased again because the extension taken from a proxy URI keeps its
        // original case.
        return new String[] {pkg.toString(), name, metaType, type.toLowerCase()};
    }
}
