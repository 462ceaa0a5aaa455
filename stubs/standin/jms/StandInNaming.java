/*
 * Stand-in for the naming service (JNDI) of the application server that hosts the transaction
 * server (a host: not rebuilt here). An InitialContextFactory
 * (java.naming.factory.initial=standin.jms.StandInNaming) whose contexts look names up in the
 * objects the stand-ins bound.
 */
package standin.jms;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class StandInNaming implements InitialContextFactory {

	private static final Map names = Collections.synchronizedMap(new HashMap());

	public static void bind(String name, Object object) {
		names.put(name, object);
	}

	public static void unbind(String name) {
		names.remove(name);
	}

	/** A context that answers lookup (by name) and close. */
	public Context getInitialContext(Hashtable environment) {
		return (Context) Proxy.newProxyInstance(StandInNaming.class.getClassLoader(), new Class[] { Context.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "lookup":
						Object object = names.get(args[0].toString());
						if (object == null) {
							throw new NameNotFoundException(args[0].toString());
						}
						return object;
					case "close":
						return null;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "toString":
						return "StandInNaming context";
					default:
						// bind, rebind and list through the context throw here. Only the static
						// bind fills the names.
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
