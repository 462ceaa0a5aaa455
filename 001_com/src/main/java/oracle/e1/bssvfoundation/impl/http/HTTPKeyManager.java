package oracle.e1.bssvfoundation.impl.http;

import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * HTTPKeyManager is used to provide custom key manager implementation
 * 
 *
 */
public class HTTPKeyManager implements X509KeyManager {
    
    private KeyStore             ksclient     = null; 

    private String               alias        = null;

    private char[]               password     = null;

    private  SBFLogger  sBSSVLogger  = SBFLogger.getInstance();
   
    /**
     * Constructor of HTTPKeyManager
     * @param keyStore Key Store file
     * @param aliasName  Alias name of the key to be loaded from the key store.
     * @param password   Password of the key file
     */
    public HTTPKeyManager(KeyStore keyStore, String  aliasName, char[] password) {
       // The password array is held as given and used on every getPrivateKey call. Clearing it in
       // the caller would break later key lookups.
       this.ksclient  = keyStore;
       this.alias     = aliasName;
       this.password  = password;
       
      
    }

    /**
     * Returns the configured client alias
     * @param keyType       Authentication type
     * @param issuers       Identity of key issuer
     * @param socket        Socket
     * @return              Alias name
     */
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        // Every handshake offers the one configured alias, whatever key types or issuers the
        // server asks for.
        return alias; // client side alias for Cert/private key association with Web Server
    }

    /**
     * No server alias is chosen
     * @param keyType       Authentication type
     * @param issuers       Identity of key issuer
     * @param socket        Socket
     * @return              always null
     */
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        // With no server alias, this manager cannot act as the server side of a handshake.
        return null;
    }

    /**
     * Returns the Certificate Chain based on alias name
     * @param alias    alias name
     * @return               X509Certificate[]
     */
    public X509Certificate[] getCertificateChain(String alias) {
    	Certificate[] ccchain;
    	try {
    		sBSSVLogger.debug("", "Retreiving certificate chain for the key:"+alias);
    		// Uses the alias argument, unlike getPrivateKey, which always uses the configured
    		// alias.
    		ccchain = ksclient.getCertificateChain(alias);
        } catch (KeyStoreException e) {
        	sBSSVLogger.severe("", "Keystore not intialized properly",e);
            throw new RuntimeException(e);
        } 
    	
    	// A null chain means the alias has no certificate entry. It is raised as a
    	// RuntimeException because the interface method declares no checked exceptions.
    	if (ccchain == null) 
		{
    		RuntimeException ex = new RuntimeException("Unable to find the certification chain in the keystore for the provided key : ");
    		
    		sBSSVLogger.severe("", "Unable to find the certification chain in the keystore for the provided key : ",ex);
    		throw ex;
		}
		
		X509Certificate[] ccinChain = new X509Certificate[ccchain.length];
		
		for (int i=0; i< ccchain.length; i++){
			// The cast throws ClassCastException if the store holds a non-X.509 certificate for
			// this alias.
			ccinChain[i] = (X509Certificate) ccchain[i];
		}   	
    	
    	return ccinChain;
    }

    /**
     * Returns alias name or client side alias for Cert/private key association
     * @param keyType    Authentication type
     * @param issuers    Identity of key issuer
     * @return               String
     */
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return new String [] {alias}; //alias = client side alias for Cert/private key association with Web Server
    }

    /**
     * Returns private key entry of the configured alias name
     * @param alias    alias name (ignored, the configured alias is used)
     * @return Private key of the key entry
     */
    public PrivateKey getPrivateKey(String alias) {
        PrivateKey pKey   = null;
        try {

            // KeyStore.getKey returns null for an unknown alias, so the caller may receive null
            // rather than an exception.
            pKey   = (PrivateKey) ksclient.getKey(this.alias, password);
        } 
        
        catch (Exception e) {
        	String errorMsg ="Unable to get the private key for the alias The Error details are:"+e.getMessage();
        	sBSSVLogger.severe("", errorMsg,e);
            // The thrown exception keeps only the message text. The original cause appears only in
            // the log entry.
            throw new RuntimeException(errorMsg);

        } 	
        
        return pKey;
    }

    /**
     * Returns Server aliases
     * @param keyType    Authentication type
     * @param issuers    Identity of key issuer
     * @return               always null
     */
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }

}
