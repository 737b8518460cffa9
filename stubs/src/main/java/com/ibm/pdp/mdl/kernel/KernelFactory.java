// Stand-in for the design tool's kernel model factory.
package com.ibm.pdp.mdl.kernel;

import com.ibm.pdp.mdl.kernel.impl.ByteStringTypeImpl;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.DataAggregateImpl;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl;
import com.ibm.pdp.mdl.kernel.impl.DataElementImpl;
import com.ibm.pdp.mdl.kernel.impl.DateTimeTypeImpl;
import com.ibm.pdp.mdl.kernel.impl.DecimalTypeImpl;
import com.ibm.pdp.mdl.kernel.impl.FloatTypeImpl;
import com.ibm.pdp.mdl.kernel.impl.IntegerTypeImpl;
import com.ibm.pdp.mdl.kernel.impl.KeywordImpl;
import com.ibm.pdp.mdl.kernel.impl.MetaEntityImpl;
import com.ibm.pdp.mdl.kernel.impl.StringTypeImpl;
import com.ibm.pdp.mdl.kernel.impl.UserEntityImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Builds a kernel object by its EClass's name for the fourteen names listed; any other name,
 * including a classifier the package registers without a case here, throws
 * IllegalArgumentException.
 */
public class KernelFactory extends EFactoryImpl {
	public static final KernelFactory eINSTANCE = new KernelFactory();

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
		case "Keyword": return new KeywordImpl(eClass);
		case "DataElement": return new DataElementImpl(eClass);
		case "DataAggregate": return new DataAggregateImpl(eClass);
		case "DataElementDescription": return new DataElementDescriptionImpl(eClass);
		case "DataAggregateDescription": return new DataAggregateDescriptionImpl(eClass);
		case "DataCall": return new DataCallImpl(eClass);
		case "StringType": return new StringTypeImpl(eClass);
		case "IntegerType": return new IntegerTypeImpl(eClass);
		case "DecimalType": return new DecimalTypeImpl(eClass);
		case "FloatType": return new FloatTypeImpl(eClass);
		case "ByteStringType": return new ByteStringTypeImpl(eClass);
		case "DateTimeType": return new DateTimeTypeImpl(eClass);
		case "MetaEntity": return new MetaEntityImpl(eClass);
		case "UserEntity": return new UserEntityImpl(eClass);
		default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public DataElement createDataElement() {
		return (DataElement) create(KernelPackage.eINSTANCE.getDataElement());
	}
}
