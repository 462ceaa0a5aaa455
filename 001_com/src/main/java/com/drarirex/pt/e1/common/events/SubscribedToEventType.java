/*
 * Pairs an event category with a type and compares pairs by value, so they work as HashSet members
 * in Subscription.
 */
package com.drarirex.pt.e1.common.events;

import java.io.Serializable;

/**
 * An event type (category and type) a subscription covers.
 */
public class SubscribedToEventType implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String category;

	private final String type;

	public SubscribedToEventType(String category, String type) {
		this.category = category;
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SubscribedToEventType)) {
			return false;
		}
		SubscribedToEventType other = (SubscribedToEventType) o;
		// String.valueOf turns null into "null", so two null categories are equal, and a null
		// category also equals the literal text "null".
		return String.valueOf(category).equals(String.valueOf(other.category))
				&& String.valueOf(type).equals(String.valueOf(other.type));
	}

	@Override
	public int hashCode() {
		// Built from the same String.valueOf values as equals, so equal pairs always get the same
		// hash.
		return String.valueOf(category).hashCode() * 31 + String.valueOf(type).hashCode();
	}

	@Override
	public String toString() {
		return category + "/" + type;
	}
}
