package oracle.e1.bssvfoundation.impl.http;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.DefaultHostnameVerifier;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * This class is to over-ride the HostnameVerifyer.
 * 
 *
 */
public class HostnameVerifierHandler implements InvocationHandler {

	 private  SBFLogger  sBSSVLogger  = SBFLogger.getInstance();

	/**
	 * Over-ride the HostnameVerifyer; verify returns TRUE only when the hostname matches the server certificate
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		   // Only verify and hashCode are handled. equals, toString and any other method throw
		   // UnsupportedOperationException.
		   if (method.getName().equals("verify")) {
			   sBSSVLogger.debug("", "This is HostnameVerifierHandler class - Verify method");
			   // Arguments are the hostname and the SSL session. A new DefaultHostnameVerifier is
			   // created for every call.
			   return Boolean.valueOf(new DefaultHostnameVerifier().verify((String) args[0], (SSLSession) args[1]));
		   } else if (method.getName().equals("hashCode")) {
	           return new Integer(hashCode());
	       } else {
	            throw new UnsupportedOperationException(method.getName());
	       }
		   
	    }
}
