/*
 * Resolves the connector service by reading the configured JNDI name, looking it up through the
 * shared context of JNDIUtil and checking the type of what is bound there. A failed lookup and a
 * wrongly typed binding both surface as EventProcessingException, and each message names the JNDI
 * name that was used.
 */
package com.drarirex.pt.e1.common.events.connectorsvc;

import com.brivoza.system.lib.JdeProperty;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;

import javax.naming.NamingException;

/**
 * Finds the connector service of the transaction server: the IConnectorService bound in JNDI
 * under [EVENTS] connectorServiceJNDIName (default "ConnectorService").
 */
public class ConnectorServiceFactory {

	static final String DEFAULT_JNDI_NAME = "ConnectorService";

	private ConnectorServiceFactory() {
	}

	public static IConnectorService getConnectorService() throws EventProcessingException {
		String name = JdeProperty.getProperty("EVENTS", "connectorServiceJNDIName", DEFAULT_JNDI_NAME);
		Object service;
		try {
			service = JNDIUtil.lookup(name);
		} catch (NamingException e) {
			throw new EventProcessingException("Connector service " + name + " not found: " + e.getMessage(), e);
		}
		// A null binding also fails this test, so callers never receive null from this method.
		if (!(service instanceof IConnectorService)) {
			throw new EventProcessingException("Object bound as " + name + " is no connector service: " + service);
		}
		return (IConnectorService) service;
	}
}
