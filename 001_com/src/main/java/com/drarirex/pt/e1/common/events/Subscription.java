package com.drarirex.pt.e1.common.events;

import java.io.Serializable;
import java.util.Set;

/**
 * A subscription of a subscriber: its name and description, the event types it covers
 * (SubscribedToEventType) and the environments (String) it covers.
 */
public class Subscription implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final String description;

	private final Set eventTypes;

	private final Set environments;

	public Subscription(String name, String description, Set eventTypes, Set environments) {
		this.name = name;
		this.description = description;
		// The sets are kept as given, not copied.
		this.eventTypes = eventTypes;
		this.environments = environments;
	}

	@Override
	public String toString() {
		return name + " (" + description + ") " + eventTypes + " " + environments;
	}
}
