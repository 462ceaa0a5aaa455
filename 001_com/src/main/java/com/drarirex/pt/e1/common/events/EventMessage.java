package com.drarirex.pt.e1.common.events;

import com.brivoza.base.datatypes.JDECalendar;

import java.io.Serializable;

/**
 * One event as the event services deliver it: its category and type, the environment it was
 * raised in, its sequence number, when it was raised and its XML payload.
 */
public class EventMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String category;

	private final String type;

	private final String environment;

	private final long sequenceNumber;

	/**
	 * Null when the event carried no usable date. The caller's JDECalendar object is kept, not
	 * copied.
	 */
	private final JDECalendar dateTime;

	private final String xmlPayload;

	/**
	 * Every field is set once here and never changed.
	 */
	public EventMessage(String category, String type, String environment, long sequenceNumber, JDECalendar dateTime,
			String xmlPayload) {
		this.category = category;
		this.type = type;
		this.environment = environment;
		this.sequenceNumber = sequenceNumber;
		this.dateTime = dateTime;
		this.xmlPayload = xmlPayload;
	}

	public String getCategory() {
		return category;
	}

	public String getType() {
		return type;
	}

	public String getEnvironment() {
		return environment;
	}

	public long getSequenceNumber() {
		return sequenceNumber;
	}

	public JDECalendar getDateTime() {
		return dateTime;
	}

	public String getXMLPayload() {
		return xmlPayload;
	}

	@Override
	public String toString() {
		// For example "category/type/environment #sequence"; the payload is left out.
		return category + "/" + type + "/" + environment + " #" + sequenceNumber;
	}
}
