/*
 * The root bean JAXB writes as jdeRequest. Its identity fields are attributes, and the action is
 * its only child element. An attribute whose value is null is left out of the XML.
 */
package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An XML request to the enterprise server (&lt;jdeRequest&gt;): its type, the credentials (user
 * and password or security token), the environment and its action.
 */
@XmlRootElement(name = "jdeRequest")
public class JdeRequest {

	private String type;

	private String user;

	/**
	 * Sent as the plain pwd attribute. A request normally carries either this and user, or a
	 * token.
	 */
	private String pwd;

	/**
	 * The security token, which is a separate value from the password.
	 */
	private String token;

	private String environment;

	private String role;

	private Action action;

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

	@XmlAttribute(name = "pwd")
	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	/**
	 * The token's XML attribute is named session, not token, so a renamed property still reads and
	 * writes session.
	 */
	@XmlAttribute(name = "session")
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@XmlAttribute(name = "environment")
	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	@XmlAttribute(name = "role")
	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * Written as the action child element. When it is null, the request has no action.
	 */
	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}
}
