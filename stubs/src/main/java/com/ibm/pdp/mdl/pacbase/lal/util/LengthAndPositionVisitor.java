// Stand-in for the design tool's length-and-position computation: a data aggregate's layout as a tree of lines.
package com.ibm.pdp.mdl.pacbase.lal.util;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class LengthAndPositionVisitor {
	private final GenerationContext context;
	private PacbaseLalDescription topParentLal;

	public LengthAndPositionVisitor(List<String> resolvingPaths, GenerationContext context) {
		this.context = context;
	}

	public PacbaseLalDescription doSwitch(EObject object) {
		DataAggregate aggregate = object instanceof DataAggregate ? (DataAggregate) object : context.getRoot();
		topParentLal = new PacbaseLalDescription(null);
		topParentLal.setNames(aggregate.getName(), aggregate.getLabel(), "");
		Set<DataAggregate> visiting = new HashSet<DataAggregate>();
		visiting.add(aggregate);
		addLines(topParentLal, aggregate.getDataDescription(), visiting);
		return topParentLal;
	}

	public PacbaseLalDescription getTopParentLal() {
		return topParentLal;
	}

	private void addLines(PacbaseLalDescription parent, DataDescription description, Set<DataAggregate> visiting) {
		if (!(description instanceof DataAggregateDescription)) {
			return;
		}
		for (DataComponent component : ((DataAggregateDescription) description).getComponents()) {
			if (!(component instanceof DataCall)) {
				continue;
			}
			DataCall call = (DataCall) component;
			PacbaseLalDescription line = new PacbaseLalDescription(parent);
			line.setOccurs(call.getOccurs());
			DataDefinition definition = call.getDataDefinition();
			DataDescription local = call.getDataDescription();
			String callName = local != null ? local.getName() : null;
			if (definition instanceof DataElement && !definition.eIsProxy()) {
				line.setNames(definition.getName(), definition.getLabel(), callName);
				PacDataElementDescription pac = pacDescription(((DataElement) definition).getDataDescription());
				if (pac != null) {
					line.setElement(pac.getInternalFormat(), pac.getInternalUsage(), pac.getInputFormat(), pac.getOutputFormat());
				}
			} else if (definition instanceof DataAggregate && !definition.eIsProxy()) {
				DataAggregate called = (DataAggregate) definition;
				line.setNames(called.getName(), called.getLabel(), callName);
				line.setSegmentCall(true);
				if (visiting.add(called)) {
					addLines(line, called.getDataDescription(), visiting);
					visiting.remove(called);
				}
			} else if (definition != null) {
				// not found in the resolving paths: a line of no length
				line.setNames(definition.getProxyName(), "", callName);
			} else {
				line.setNames(callName, "", "");
				PacDataElementDescription pac = pacDescription(local);
				if (pac != null) {
					line.setElement(pac.getInternalFormat(), pac.getInternalUsage(), pac.getInputFormat(), pac.getOutputFormat());
				} else {
					addLines(line, local, visiting);
				}
			}
		}
	}

	private static PacDataElementDescription pacDescription(DataDescription description) {
		if (description != null) {
			for (DataDescriptionExtension extension : description.getExtensions()) {
				if (extension instanceof PacDataElementDescription) {
					return (PacDataElementDescription) extension;
				}
			}
		}
		return null;
	}
}
