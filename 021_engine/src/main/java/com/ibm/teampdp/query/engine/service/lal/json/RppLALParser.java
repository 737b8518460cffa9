/*
 * Turns the top-level LAL description held by a LengthAndPositionVisitor into JSON.
 * updateStatistics reads counts and lengths from that top element into one object.
 * updateTablePreview flattens its tree of descriptions into an array of row objects, writing cells
 * that do not apply as empty strings. Both public methods read the visitor's top parent without a
 * null check, so the visitor must already hold one.
 */
package com.ibm.teampdp.query.engine.service.lal.json;

import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;

import java.util.ArrayList;

public class RppLALParser {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					   					   "5725-H03\n" + //$NON-NLS-1$
					   					   "(C) Copyright IBM Corp. 2016, 2018.   All rights reserved.\n" + //$NON-NLS-1$
					   					   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	private LengthAndPositionVisitor _visitor;
	/**
	 * Created once in the constructor and never cleared, so rows accumulate across calls: a second
	 * call to updateTablePreview appends another set of rows after the first.
	 */
	private JSONArray _tablePreview;
	
	public RppLALParser(LengthAndPositionVisitor visitor) {
		_visitor = visitor;
		_tablePreview = new JSONArray();
	}
	
	public JSONObject updateStatistics() {
		JSONObject statistics = new JSONObject();
		// Counts and lengths are stored as strings through String.valueOf, while the name is
		// stored as returned.
		statistics.put("name", _visitor.getTopParentLal().getName()); //$NON-NLS-1$
		statistics.put("nbElementaryFields", String.valueOf(_visitor.getTopParentLal().getNbElementaryFields())); //$NON-NLS-1$
		statistics.put("nbDataElements", String.valueOf(_visitor.getTopParentLal().getNbDataElements())); //$NON-NLS-1$
		statistics.put("totalInputLength", String.valueOf(_visitor.getTopParentLal().getTotalInputLength())); //$NON-NLS-1$
		statistics.put("totalInternalLength", String.valueOf(_visitor.getTopParentLal().getTotalInternalLength())); //$NON-NLS-1$
		statistics.put("totalOutputLength", String.valueOf(_visitor.getTopParentLal().getTotalOutputLength())); //$NON-NLS-1$
		statistics.put("nbSegmentCalls", String.valueOf(_visitor.getTopParentLal().getNbSegmentCalls())); //$NON-NLS-1$
		
		return statistics;
	}
	
	public JSONArray updateTablePreview() {
		ArrayList<PacbaseLalDescription> lines = _visitor.getTopParentLal().getChildren(true);
		
		setTableItems(lines);
		
		return _tablePreview;
	}
	
	/**
	 * Recursive pre-order walk: each line's row is added before the rows of its children, so a
	 * group with two fields yields group, field 1, field 2 in that order.
	 */
	private void setTableItems(ArrayList<PacbaseLalDescription> lines) {
		for (PacbaseLalDescription line : lines) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("level", String.valueOf(line.getLevelDisplay())); //$NON-NLS-1$
			jsonObject.put("name", line.getName()); //$NON-NLS-1$
			jsonObject.put("label", line.getLabel()); //$NON-NLS-1$
			jsonObject.put("rellable", line.getRelLabel()); //$NON-NLS-1$
			jsonObject.put("occurs", line.getOccurs()); //$NON-NLS-1$
			jsonObject.put("sortKey", line.getSortKey()); //$NON-NLS-1$
			jsonObject.put("internalFormat", line.getInternalFormat()); //$NON-NLS-1$
			jsonObject.put("usage", line.getUsage()); //$NON-NLS-1$
			jsonObject.put("empty", ""); //$NON-NLS-1$ //$NON-NLS-2$
			jsonObject.put("internalLength", getInternalLength(line)); //$NON-NLS-1$
			jsonObject.put("internalAddress", getInternalAddress(line)); //$NON-NLS-1$
			jsonObject.put("inputFormat", line.getInputFormat()); //$NON-NLS-1$
			jsonObject.put("inputLength", line.getInputLength()); //$NON-NLS-1$
			jsonObject.put("inputAdress", line.getInputAddress()); //$NON-NLS-1$
			jsonObject.put("outputFormat", line.getOutputFormat()); //$NON-NLS-1$
			jsonObject.put("outputLength", line.getOutputLength()); //$NON-NLS-1$
			jsonObject.put("outputAdress", line.getOutputAddress()); //$NON-NLS-1$
			
			_tablePreview.add(jsonObject);
			
			if (!line.getChildren().isEmpty()) setTableItems(line.getChildren());
		}
	}
	
	/**
	 * Only a description without children gets a length; a group's cell is left blank.
	 */
	private String getInternalLength(PacbaseLalDescription lal) {
		if (lal.getChildren().isEmpty())
			return String.valueOf(lal.getInternalLength());
		
		return ""; //$NON-NLS-1$
	}
	
	private String getInternalAddress(PacbaseLalDescription lal) {
		// Multiplies the occurs of every ancestor, but not of the line itself, with 0 treated as
		// 1; if the product exceeds 1 the address is left blank. Example: parent occurs 3 and
		// grandparent occurs 0 gives 3, so the result is empty; ancestors all at 0 or 1 give 1,
		// and the stored internal address is returned.
		int occurs = 1;
		PacbaseLalDescription parent = lal.getParent();

		while (parent != null) {
			if (parent.getOccurs() != 0) occurs *= parent.getOccurs();
			parent = parent.getParent();
		}

		if (occurs > 1) return ""; //$NON-NLS-1$

		return String.valueOf(lal.getInternalAddress());
	}
}
