package com.drarirex.pt.e1.common.events;

import java.io.Serializable;

/**
 * An event type a user can subscribe to in an environment, and whether it has an XML schema and
 * a template.
 */
public class EventTypeDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String category;

	private final String type;

	private final String environment;

	private final boolean hasSchema;

	private final boolean hasTemplate;

	public EventTypeDefinition(String category, String type, String environment, boolean hasSchema,
			boolean hasTemplate) {
		this.category = category;
		this.type = type;
		this.environment = environment;
		this.hasSchema = hasSchema;
		this.hasTemplate = hasTemplate;
	}

	/**
	 * "category,type,environment,schema,template" with the flags as true/false.
	 */
	@Override
	public String toString() {
		// This is the same field order ClientService reads from the event definition items.
		return category + "," + type + "," + environment + "," + hasSchema + "," + hasTemplate;
	}
}
