// Stand-in for the design tool's pacbase model factory.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataElementDescriptionImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacTimestampImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class PacbaseFactory extends EFactoryImpl {
	public static final PacbaseFactory eINSTANCE = new PacbaseFactory();

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
		case "PacDataElementDescription": return new PacDataElementDescriptionImpl(eClass);
		case "PacTimestamp": return new PacTimestampImpl(eClass);
		case "PacMacro": return new PacMacroImpl(eClass);
		case "PacBlockBase": return new PacBlockBaseImpl(eClass);
		default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}
}
