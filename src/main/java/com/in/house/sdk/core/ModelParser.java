package com.in.house.sdk.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

public class ModelParser {

	/**
	 * Shared default Gson, used whenever no type adapters are given.
	 */
	private static Gson sGson = new Gson();

	/**
	 * Return a model base from jsonString.
	 */

	public static ModelBase parse(String jsonString, ModelBase baseModel) throws JSONException, JsonParseException {
		// Only the runtime class of baseModel is used; its field values are neither read nor
		// filled.
		return parse(jsonString, baseModel.getClass(), null);
	}

	/**
	 * Return a model base from jsonString. Uses the given type adapters
	 * if provided
	 */

	public static ModelBase parse(String jsonString, Type classType, Map<Class<?>, JsonDeserializer<?>> typeAdapters)
			throws JSONException, JsonParseException {

		Gson customGson = sGson;

		// Null or empty adapters reuse sGson; otherwise a new Gson is built on every call.
		if (typeAdapters != null && typeAdapters.size() != 0) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			for (Map.Entry<Class<?>, JsonDeserializer<?>> entry : typeAdapters.entrySet()) {
				gsonBuilder.registerTypeAdapter(entry.getKey(), entry.getValue());
			}
			customGson = gsonBuilder.create();
		}

		// Gson returns null for null or empty input; a classType that is not a ModelBase subtype
		// throws ClassCastException.
		return customGson.fromJson(jsonString, classType);
	}

	/**
	 * Return a model base from jsonString.
	 */

	public static ModelBase parse(String jsonString, Type classType) throws JSONException, JsonParseException {
		return parse(jsonString, classType, null);
	}
}
