package oracle.e1.bssvfoundation.impl.http;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * This class is to over-ride the HostnameVerifyer.
 * 
 *
 */
public class HostnameVerifierHandler implements InvocationHandler {

	 private  SBFLogger  sBSSVLogger  = SBFLogger.getInstance();

	/**
	 * Over-ride the HostnameVerifyer; verify always returns TRUE
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		   if (method.getName().equals("verify")) {
			   sBSSVLogger.debug("", "This is HostnameVerifierHandler class - Verify method");
			   return Boolean.TRUE;
		   } else if (method.getName().equals("hashCode")) {
	           return new Integer(hashCode());
	       } else {
	            throw new UnsupportedOperationException(method.getName());
	       }
		   
	    }
}
