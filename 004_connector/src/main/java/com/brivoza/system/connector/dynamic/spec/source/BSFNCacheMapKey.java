/*
 * A case-insensitive cache key built from host, port and environment.
 */
package com.brivoza.system.connector.dynamic.spec.source;

/**
 * Key of the business function spec cache of one server (host and port) and environment.
 */
public class BSFNCacheMapKey {

	private final String host;

	private final int port;

	private final String environment;

	public BSFNCacheMapKey(String host, int port, String environment) {
		// Null becomes "" and the text is uppercased, so ("ent1", 6017, "dv") equals ("ENT1",
		// 6017, "DV") and gives the same hash.
		this.host = (host == null) ? "" : host.toUpperCase();
		this.port = port;
		this.environment = (environment == null) ? "" : environment.toUpperCase();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BSFNCacheMapKey)) {
			return false;
		}
		BSFNCacheMapKey other = (BSFNCacheMapKey) o;
		// Plain equals works here because both sides were normalized in the constructor.
		return port == other.port && host.equals(other.host) && environment.equals(other.environment);
	}

	@Override
	public int hashCode() {
		return (host.hashCode() * 31 + port) * 31 + environment.hashCode();
	}

	@Override
	public String toString() {
		// For example, "ENT1:6017/DV".
		return host + ":" + port + "/" + environment;
	}
}
