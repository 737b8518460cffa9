// Stand-in for the design tool's kernel model package: the classes and features the code reads.
package com.ibm.pdp.mdl.kernel;

import com.ibm.pdp.mdl.MdlPackages;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds every classifier and feature in the constructor through MdlPackages, with inheritance
 * passed as the last argument; the getters below look classifiers and features up by name, so they
 * need the exact names registered here.
 */
public class KernelPackage extends EPackageImpl {
	public static final String eNS_URI = "http:///com/ibm/pdp/mdl/kernel.ecore";
	public static final KernelPackage eINSTANCE = new KernelPackage();

	private KernelPackage() {
		super(eNS_URI, KernelFactory.eINSTANCE);
		setName("kernel");
		setNsURI(eNS_URI);
		setNsPrefix("kernel");
		MdlPackages builder = new MdlPackages(this);
		EClass radicalEntity = builder.eClass("RadicalEntity", RadicalEntity.class, true);
		EClass keyword = builder.eClass("Keyword", Keyword.class, false);
		EClass dataDefinition = builder.eClass("DataDefinition", DataDefinition.class, true, radicalEntity);
		EClass dataElement = builder.eClass("DataElement", DataElement.class, false, dataDefinition);
		EClass dataAggregate = builder.eClass("DataAggregate", DataAggregate.class, false, dataDefinition);
		EClass dataDescription = builder.eClass("DataDescription", DataDescription.class, true);
		EClass dataElementDescription = builder.eClass("DataElementDescription", DataElementDescription.class, false, dataDescription);
		EClass dataAggregateDescription = builder.eClass("DataAggregateDescription", DataAggregateDescription.class, false, dataDescription);
		EClass dataComponent = builder.eClass("DataComponent", DataComponent.class, true);
		EClass dataCall = builder.eClass("DataCall", DataCall.class, false, dataComponent);
		EClass extension = builder.eClass("DataDescriptionExtension", DataDescriptionExtension.class, true);
		EClass simpleType = builder.eClass("SimpleType", SimpleType.class, true);
		EClass stringType = builder.eClass("StringType", StringType.class, false, simpleType);
		EClass integerType = builder.eClass("IntegerType", IntegerType.class, false, simpleType);
		EClass decimalType = builder.eClass("DecimalType", DecimalType.class, false, simpleType);
		builder.eClass("FloatType", FloatType.class, false, simpleType);
		EClass byteStringType = builder.eClass("ByteStringType", ByteStringType.class, false, simpleType);
		builder.eClass("DateTimeType", DateTimeType.class, false, simpleType);
		EClass metaEntity = builder.eClass("MetaEntity", MetaEntity.class, false, radicalEntity);
		EClass userEntity = builder.eClass("UserEntity", UserEntity.class, false, radicalEntity);

		builder.strings(radicalEntity, "name", "label", "project", "package", "location");
		builder.reference(radicalEntity, "keywords", keyword, true, true);
		builder.strings(keyword, "name");
		builder.reference(dataElement, "dataDescription", dataDescription, true, false);
		builder.reference(dataAggregate, "dataDescription", dataDescription, true, false);
		builder.strings(dataDescription, "name");
		builder.reference(dataDescription, "extensions", extension, true, true);
		builder.reference(dataElementDescription, "type", simpleType, true, false);
		builder.reference(dataAggregateDescription, "components", dataComponent, true, true);
		builder.reference(dataCall, "dataDefinition", dataDefinition, false, false);
		builder.reference(dataCall, "dataDescription", dataDescription, true, false);
		builder.ints(dataCall, "occurs");
		builder.ints(stringType, "maxLength");
		builder.strings(integerType, "maxValue");
		builder.strings(decimalType, "maxValue");
		builder.ints(byteStringType, "maxLength");
		builder.reference(userEntity, "metaEntity", metaEntity, false, false);
	}

	public EClass getDataElement() {
		return (EClass) getEClassifier("DataElement");
	}

	public EClass getDataAggregate() {
		return (EClass) getEClassifier("DataAggregate");
	}

	public EClass getMetaEntity() {
		return (EClass) getEClassifier("MetaEntity");
	}

	public EAttribute getRadicalEntity_Label() {
		return (EAttribute) ((EClass) getEClassifier("RadicalEntity")).getEStructuralFeature("label");
	}

	public EAttribute getDataDescription_Name() {
		return (EAttribute) ((EClass) getEClassifier("DataDescription")).getEStructuralFeature("name");
	}
}
