package oracle.e1.bssvfoundation.impl.http;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * This class is used for validating server certificates when exposed as a trust manager callback.
 * 
 *
 */
public class TrustManagerHandler implements InvocationHandler{
	
	KeyStore  ks									= null;	
	
	boolean serverTrustableFlag						= false; // default
	
	 private  SBFLogger  sBSSVLogger  = SBFLogger.getInstance();
	
	/**
	 * Constructor
	 * @param trustStoreObj    KeyStore in key store file
	 */
	public TrustManagerHandler(KeyStore trustStoreObj){
		this.ks   			= trustStoreObj;
		
	}
	
	/** 
	 * Set flag as true : On the endpoint configuration , server level authentication flag is enabled <br>
	 *                         false: On the endpoint configuration , server level authentication flag is Is NOT enabled  (default)
	 * @param serverTrustableFlag
	 */
	public void setServerTrustableFlag(boolean  serverTrustableFlag){
		this.serverTrustableFlag = serverTrustableFlag;
	}	
	
	/**
	 * Handles certificateCallback: when server trust checking is disabled, accepts the chain only if the
	 * server's own validation found no error (validateErr 0), otherwise accepts the chain only if one of
	 * its certificates is in the trust store.
	 * @param proxy     proxy instance
	 * @param method    invoked method
	 * @param args      arguments
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		   if (method.getName().equals("certificateCallback")) {
			   sBSSVLogger.debug("", "This is TrustManagerHandler class  - certificateCallBack method");
			   
			   if(!serverTrustableFlag){
				   	return Boolean.valueOf(((Integer) args[1]).intValue() == 0);
				}			   
				X509Certificate[] certChain  = (X509Certificate[])args[0];
		        
		    	boolean isCertValid = false;
		    	
		    	for (int inx = 0; inx < certChain.length; ++ inx){
		    			String strAlias = ks.getCertificateAlias(certChain [inx]);
		    			if (strAlias != null){
		    				isCertValid = true;
		    				sBSSVLogger.debug("", "Server certificate is in trust store with alias:"+strAlias);
		    				break;
		    			}
		    	}
		    	
		    	if (!isCertValid){	    		
		    		CertificateException ce = new CertificateException("Server certification chain is not available in the truststore");
		    		sBSSVLogger.severe("", "Server certificate chain is not in the Trust store. Deploy the root key of server in the trust store.",ce );
		    		return Boolean.FALSE;
		    	}
			   
			   return Boolean.TRUE;
		   } else if (method.getName().equals("hashCode")) {
	           return new Integer(hashCode());
	       } else {
	            throw new UnsupportedOperationException(method.getName());
	       }
		   
	    }

}
