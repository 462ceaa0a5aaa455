/*
 * Converts between the request and response beans and their XML through one JAXB context, which is
 * shared and built on first use. Marshalling produces UTF-8 bytes. Both directions wrap a
 * JAXBException in an XMLBeansException.
 */
package com.brivoza.system.xml.beans;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Writes request beans as the XML the enterprise server reads and reads its responses back into
 * beans (JAXB, UTF-8).
 */
public class XMLBeans {

	/**
	 * Starts as null and is set once, inside context() under the class lock.
	 */
	private static JAXBContext sContext;

	private XMLBeans() {
	}

	private static synchronized JAXBContext context() throws JAXBException {
		if (sContext == null) {
			// Both root classes are registered, so the one context writes requests and reads
			// responses.
			sContext = JAXBContext.newInstance(JdeRequest.class, JdeResponse.class);
		}
		return sContext;
	}

	public static byte[] marshal(Object bean) throws XMLBeansException {
		try {
			// A new Marshaller is made on every call, because a JAXB context can be shared across
			// threads but a marshaller cannot.
			Marshaller m = context().createMarshaller();
			m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			m.marshal(bean, out);
			return out.toByteArray();
		} catch (JAXBException e) {
			throw new XMLBeansException("Unable to write " + bean.getClass().getName() + " as XML: " + e, e);
		}
	}

	public static Object unmarshal(String xml) throws XMLBeansException {
		try {
			// Returns a JdeRequest or a JdeResponse depending on the root element, and the caller
			// casts the result.
			return context().createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			throw new XMLBeansException("Unable to read the XML: " + e, e);
		}
	}
}
