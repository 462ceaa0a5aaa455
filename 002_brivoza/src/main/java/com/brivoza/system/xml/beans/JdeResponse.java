package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The enterprise server's answer to an XML request (&lt;jdeResponse&gt;): its type, the user and
 * environment, its action with the results, and the return code of a failed request.
 */
@XmlRootElement(name = "jdeResponse")
public class JdeResponse {

	/**
	 * Type, user and environment are attributes; action and returnCode are child elements.
	 */
	private String type;

	private String user;

	private String environment;

	private Action action;

	/**
	 * Carries the return code of a failed request; null when the response has none.
	 */
	private ValueHolder returnCode;

	@XmlAttribute(name = "type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlAttribute(name = "user")
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	@XmlAttribute(name = "environment")
	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public ValueHolder getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(ValueHolder returnCode) {
		this.returnCode = returnCode;
	}
}
