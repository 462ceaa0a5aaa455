package com.brivoza.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Writes an object as JSON with the default mapping: a map as an object of its entries, a bean as
 * an object of its getter properties.
 */
public class JSONDefaultMapper {

	/**
	 * One mapper serves all instances. This is possible because an ObjectMapper is thread-safe
	 * once configured, and this one is never reconfigured.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final Object mValue;

	public JSONDefaultMapper(Object value) {
		mValue = value;
	}

	/**
	 * @return the JSON text of the value
	 * @throws IllegalArgumentException if the value cannot be written as JSON
	 */
	public String getJSONString() {
		try {
			return MAPPER.writeValueAsString(mValue);
		} catch (JsonProcessingException e) {
			// Unchecked, so callers need no throws clause.
			throw new IllegalArgumentException("Value cannot be written as JSON: " + e.getOriginalMessage(), e);
		}
	}
}
