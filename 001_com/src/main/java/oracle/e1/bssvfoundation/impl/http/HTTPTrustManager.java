package oracle.e1.bssvfoundation.impl.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * HTTPTrustManager is the Trust Manager implementation
 * 
 *
 */
public class HTTPTrustManager implements X509TrustManager {

	KeyStore  ks							= null;	
		
	boolean boolServerTrustCheck			= false; // default
		
	 private SBFLogger sBSSVLogger = SBFLogger.getInstance();
	/**
	 * Constructor
	 */
	
	public HTTPTrustManager(KeyStore trustStoreObj){
			this.ks   						= trustStoreObj;
			
	}

	/**
	 * Checks whether the client is trusted
	 * @param cert    X509Certificate
	 * @param authType    Authentication type
	 */
	public void checkClientTrusted(X509Certificate[] cert, String authType) throws java.security.cert.CertificateException {
		// No client side trust checking being done, so empty implementation written.	
		
	}

	/**
	 * Checks whether the server is trusted
	 * @param cert    X509Certificate
	 * @param authType    Authentication type
	 */
	public void checkServerTrusted(X509Certificate[] cert, String authType) throws java.security.cert.CertificateException {
		//when server trust checking is disabled, the server certificate is checked by the JDK's default trust manager
		sBSSVLogger.debug("", "Server Trustability flag set to "+boolServerTrustCheck);
		if(!boolServerTrustCheck){
			try {
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init((KeyStore) null);
				((X509TrustManager) tmf.getTrustManagers()[0]).checkServerTrusted(cert, authType);
			} catch (NoSuchAlgorithmException | KeyStoreException e) {
				throw new CertificateException(e.getMessage());
			}
			return;
		}
		
    	boolean isCertValid = false;
    	try {
	    	for (int inx = 0; inx < cert.length; ++ inx){
	    			String strAlias = ks.getCertificateAlias(cert [inx]);
	    			if (strAlias != null){
	    				isCertValid = true;
	    				sBSSVLogger.warn("", "Server certificate is in trust store with alias:"+strAlias);
	    				break;
	    			}
	    	}
	    	if (!isCertValid){	    		
	    		CertificateException ce = new CertificateException("Server certification chain is not available in the truststore");
	    		sBSSVLogger.severe("", "Server certificate chain is not in the Trust store. Deploy the root key of server in the trust store.",ce );
	    		throw ce;
	    	}
		} catch (KeyStoreException ke) {
			sBSSVLogger.severe("", "Keystore is not initialized properly. Check log for details", ke);
			throw new CertificateException (ke.getMessage());
		} 
	}

	/**
	 * Returns accepted issuers
	 * 
	 * @return always null
	 */
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
	
	/** 
	 * Set flag as true : On the endpoint configuration , server level authentication flag is enabled <br>
	 *                         false: On the endpoint configuration , server level authentication flag is Is NOT enabled  (default)
	 * @param boolServerTrustCheck
	 */
	public void setServerTrustableFlag(boolean  boolServerTrustCheck){
		this.boolServerTrustCheck = boolServerTrustCheck;
	}	

}
