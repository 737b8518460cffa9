// Stand-in for the team platform's JSON object: a map whose toString is JSON text; parsing hands on to gson.
package com.ibm.team.repository.common.json;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class JSONObject extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	public static JSONObject parse(Reader reader) throws IOException {
		try {
			return (JSONObject) toValue(JsonParser.parseReader(reader));
		} catch (JsonParseException | ClassCastException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	static Object toValue(JsonElement element) {
		if (element.isJsonObject()) {
			JSONObject object = new JSONObject();
			for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
				object.put(entry.getKey(), toValue(entry.getValue()));
			}
			return object;
		}
		if (element.isJsonArray()) {
			JSONArray array = new JSONArray();
			for (JsonElement item : (JsonArray) element) {
				array.add(toValue(item));
			}
			return array;
		}
		if (element.isJsonNull()) {
			return null;
		}
		if (element.getAsJsonPrimitive().isBoolean()) {
			return element.getAsBoolean();
		}
		if (element.getAsJsonPrimitive().isNumber()) {
			return element.getAsNumber();
		}
		return element.getAsString();
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
