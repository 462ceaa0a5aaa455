package com.drarirex.pt.e1.common.events.naming;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks names up in the JNDI context of the process (java.naming.* settings of the system
 * properties or jndi.properties).
 */
public class JNDIUtil {

	private static InitialContext sContext = null;

	private JNDIUtil() {
	}

	public static synchronized Object lookup(String name) throws NamingException {
		// Created on the first lookup and reused afterwards; synchronized keeps two threads from
		// creating it twice.
		if (sContext == null) {
			sContext = new InitialContext();
		}
		return sContext.lookup(name);
	}
}
