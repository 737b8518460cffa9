// Stand-in for the team platform's JSON array: a list whose toString is JSON text.
package com.ibm.team.repository.common.json;

import java.util.ArrayList;

import com.google.gson.Gson;

public class JSONArray extends ArrayList<Object> {
	private static final long serialVersionUID = 1L;

	public JSONArray() {
	}

	public JSONArray(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
