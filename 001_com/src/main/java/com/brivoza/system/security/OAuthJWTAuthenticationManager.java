/*
 * Verifies RSA-signed JWT tokens against public keys held in two static caches and returns the
 * principal name found in the token payload. The static initializer reads the internal and
 * external keystore locations and passwords from properties. validateOAuthLocal fills each cache
 * the first time its flag is false, through populateCertificateCache. It then hands the token to
 * verifyLoopCerts, which tries every key of the cache that the login type selects, through
 * getJWTPayload and getPublicKey, until one key verifies the signature. The verified payload is
 * read into LocalOAuthAssertion, the principal is taken from prn, then upn, then sub, and an
 * expired exp raises the timeout error.
 */
package com.brivoza.system.security;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.Statics;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.system.lib.JdeProperty;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.crypto.RSASSAVerifier;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Validates JWT tokens locally against certificates cached from the configured keystores.
 */
 public class OAuthJWTAuthenticationManager
 {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(OAuthJWTAuthenticationManager.class);
    
    /**
     * Keystore settings are read once in the static initializer. The plain pair and the demo flag
     * feed the internal cache, and the Ext pair feeds the external cache.
     */
    private static String keystoreLoc = null;
    private static String keypass = null;
    private static boolean useDemoCert = false;
    private static String keystoreLocExt = null;
    private static String keypassExt = null;
    
    /**
     * Each flag is set when a populateCertificateCache call for that cache reaches its end without
     * an exception, even if no keystore file was opened. The flags are volatile so that other
     * threads see them without locking. While a flag is false, every validateOAuthLocal call tries
     * that load again.
     */
    private static volatile boolean cacheLoadedInternal = false;
    private static volatile boolean cacheLoadedExternal = false;
    
    /**
     * These map alias to key. The internal map holds the demo key and the keys of the internal
     * keystore, and is used for loginType LOGIN_TYPE_AIS_JWT. The external map holds the keys of
     * the external keystore and is used for every other login type. Concurrent maps let one thread
     * populate a map while another iterates it.
     */
    private static Map<String,RSAPublicKey> localKeyCache = new ConcurrentHashMap<String,RSAPublicKey>();
    private static Map<String,RSAPublicKey> localKeyExtCache = new ConcurrentHashMap<String,RSAPublicKey>();
    /**
     * These are exception messages used as markers. getJWTPayload and validateOAuthLocal rethrow
     * only exceptions whose message equals one of the two markers, and turn any other failure into
     * a null result.
     */
    private static final String VALIDATION_ERROR = "52";
    // only thrown if JWT token is present on request, but timed out
    private static final String TIMEOUT_ERROR = "53";
    /**
     * Alias of the bundled demo certificate and password of its classpath keystore. The alias is
     * also the key under which the demo key is cached.
     */
    private static final String DEMO_CERT_DOMAIN = "democert";
    private static final String DEMO_CERT_PASS   = "demopass";
    
   	/**
   	 * Type names passed to KeyStore.getInstance. JKS_TYPE also matches the .jks extension in
   	 * getKeystoreType.
   	 */
   	private static final String JKS_TYPE = "jks";
   	private static final String PKCS12_TYPE = "PKCS12";
    
    public static final int MIN_ENC_LEN = 44;
    
    static {
        // A missing property leaves the setting null. populateCertificateCache and
        // isOAuthJWTAuthorizationConfigured treat a null setting as blank, that is, not
        // configured.
        keystoreLoc = JdeProperty.getProperty("SECURITY", "KeystoreLocation", null);
        keypass = JdeProperty.getProperty("SECURITY", "KeystorePassword", null);
        
        keystoreLocExt = JdeProperty.getProperty("SECURITY", "KeystoreLocationExt", null);
        keypassExt = JdeProperty.getProperty("SECURITY", "KeystorePasswordExt", null);
        

        // if cannot DecodeBuffer then use ecrypted password directly
        if (keypass != null) {
            try {        	
                String decoded = E1AgentUtils.DecodeBufferV1(keypass);
                // An empty decoded string is handled like a decode failure, so the property text
                // as read stays the password.
                if (decoded.length() != 0)
                    keypass = decoded;
            } catch (Exception e) {
                sE1Logger.severe(31, "OAuthJWTAuthenticationManager: failed to decrypt internal keystore password", null, null, e);
            }
        }
        if (keypassExt != null) {
            try {        	
                String decoded = E1AgentUtils.DecodeBufferV1(keypassExt);
                if (decoded.length() != 0)
                    keypassExt = decoded;
            } catch (Exception e) {
                sE1Logger.severe(31, "OAuthJWTAuthenticationManager: failed to decrypt external keystore password", null, null, e);
            }
        }

        // Boolean.parseBoolean returns true only for a case-insensitive "true", so any other
        // value, or a missing one, leaves the demo certificate off.
        String demoStr = JdeProperty.getProperty("SECURITY", "UseDemoCert", "false");
        useDemoCert = Boolean.parseBoolean(demoStr);
        
        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: UseDemoCert: "+useDemoCert, null, null, null);
    }
    
    /** 
     * populateCertificateCache - loads the certificates of the given keystore into the internal or external cache.
     * 
     */
    public static void populateCertificateCache(String storeLoc, String storePass, boolean internalCache)
    {
    	
        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() START - internal "+internalCache, null, null, null);

        // The call returns early only when both flags are set. While one cache is still unloaded,
        // a call for the already loaded cache runs again and overwrites entries that have the same
        // alias.
        if (cacheLoadedInternal && cacheLoadedExternal) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - both caches already loaded", null, null, null);
        	return;
        }
        
        InputStream kis = null;

        try {
        	
            // A blank location or a missing file leaves kis null. A missing file is only logged,
            // so the demo key can still be loaded and the cache is still marked loaded.
            if (!Statics.isNullOrBlank(storeLoc)) {
                try {
                	kis = new FileInputStream(storeLoc);
                } catch (FileNotFoundException e) {
                	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - failed to load keystore "+storeLoc , null, null, e); 
                }
            }
                   
            // the demo certificate is added to the internal cache when enabled,
            // alongside any certificates from a provided local keystore
            if (useDemoCert && internalCache) {
            	
	            if (sE1Logger.isDebug())
	                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() loading demo cert", null, null, null);
	            
	            // Keystore may not exist, but proceed to load any user identity keystores provided
	            InputStream stream = OAuthJWTAuthenticationManager.class.getClassLoader().getResourceAsStream("com/brivoza/system/security/jdedemostore.jks");
	            if (stream != null) {
		            String dkeystorePassword = DEMO_CERT_PASS;
		            // The demo key is cached under DEMO_CERT_DOMAIN. If the alias is missing, or
		            // its key is not RSA, the resulting exception ends the whole call through the
		            // generic catch and leaves the flag unset.
		            KeyStore dkeyStore = KeyStore.getInstance(JKS_TYPE);
		            dkeyStore.load(stream, dkeystorePassword.toCharArray());
		            X509Certificate cert = (X509Certificate)dkeyStore.getCertificate(DEMO_CERT_DOMAIN); //alias
		            RSAPublicKey pkey  = (RSAPublicKey) cert.getPublicKey();
	            	setLocalKey(DEMO_CERT_DOMAIN, pkey, internalCache);
	
	                if (sE1Logger.isDebug())
	                    sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() demo cert cached", null, null, null);
	                
	                try {
	                	stream.close();
	                } catch (IOException e) {
	                	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore IO close failed", null, null, e); 
	                }
	            } else {
            	
                	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - failed to load demo keystore, resource null", null, null, null); 
	            }
        	}
        	
        	// getKeystoreType accepts a null location and then returns the platform default type.
        	// The KeyStore is created even when kis is null, and in that case it is never loaded.
        	KeyStore keyStore = KeyStore.getInstance(getKeystoreType(storeLoc));
    	
            if (kis != null) {
                if (sE1Logger.isDebug())
                    sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore Location "+storeLoc, null, null, null);
        	
        	    // this can be keystore for custom domains if they provide one
            	keyStore.load(kis, storePass.toCharArray());
            	// Every alias is visited and entries with no certificate are skipped. Each
            	// certificate's RSA key is cached under its alias, replacing any entry of the same
            	// name, including the demo key if a keystore alias equals DEMO_CERT_DOMAIN.
            	Enumeration<String> aliases = keyStore.aliases();
                for (String alias : Collections.list(aliases)) {
		            if (sE1Logger.isDebug())
		                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore Alias "+alias, null, null, null);
	            	X509Certificate cert = (X509Certificate)keyStore.getCertificate(alias); //alias
	            	if (null == cert)
	            		continue;
	            	RSAPublicKey pkey  = (RSAPublicKey) cert.getPublicKey();
	            	setLocalKey(alias, pkey, internalCache);
	                if (sE1Logger.isDebug())
	                    sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore certificate fetched and cached: "+alias, null, null, null);
                }
            }
            
            // This line is reached only when nothing above threw. A KeyStoreException or a load
            // failure skips it, so the flag stays false and the next validateOAuthLocal call tries
            // the load again.
            if (internalCache)
            	cacheLoadedInternal = true;
            else
            	cacheLoadedExternal = true;
        	
        } catch (KeyStoreException e) {
        	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore creation failed", null, null, e); 
        } catch (Exception e) {
        	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore read/load failed", null, null, e);
        } finally {
        	// The keystore file stream is closed on success and on failure alike. A close error is
        	// only logged.
        	if (kis != null)
	            try {
	            	kis.close();
	            } catch (IOException e) {
	            	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore IO close failed", null, null, e); 
	            }        	
        }
    }
    
    /**
     * Matches the text after the last dot, ignoring case: "p12" gives PKCS12, "jks" gives JKS, and
     * anything else gives KeyStore.getDefaultType(). For example, /keys/store.P12 gives PKCS12 and
     * /keys/store.pfx gives the default. A location with no dot, or with its only dot at index 0
     * such as ".p12", has no extension and also gives the default.
     */
    private static String getKeystoreType(String ksLoc) {
    
    	String kstype = KeyStore.getDefaultType();
    	if (null == ksLoc)
    		return kstype;
    
		int loc = ksLoc.lastIndexOf('.');
		String ext = null;
		if (loc > 0) {
			 ext = ksLoc.substring(loc+1);
		 }
		 if (null != ext) {
			 if (ext.equalsIgnoreCase("p12"))
				 kstype = PKCS12_TYPE;
			 else if (ext.equalsIgnoreCase(JKS_TYPE))
				 kstype = JKS_TYPE;
		}
		
       if (sE1Logger.isDebug())
           sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getKeystoreType() - Keystore Type "+kstype
        		   + " location "+ksLoc, null, null, null);
		
		 
		 return kstype;
    }

    // configured if keystore properties are provided or the demo cert is used
    public static boolean isOAuthJWTAuthorizationConfigured()
    {
        // && binds tighter than ||, so there are three alternatives: the internal location and
        // password both non-blank, the demo flag, or the external location and password both
        // non-blank.
        if (!Statics.isNullOrBlank(keystoreLoc) && !Statics.isNullOrBlank(keypass) ||
            useDemoCert || 
            !Statics.isNullOrBlank(keystoreLocExt) && !Statics.isNullOrBlank(keypassExt)) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: isOAuthJWTAuthorizationConfigured=true", null, null, null);
            return true;
        }
        
        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: isOAuthJWTAuthorizationConfigured=false", null, null, null);
        return false;
    }
    
    /**
     * Tries each key of one cache until getJWTPayload returns a payload and returns that payload.
     * It returns null if no key verifies the token, and an empty cache is only logged before null
     * is returned. A marker exception rethrown by getJWTPayload stops the loop and propagates.
     * Keys are tried in ConcurrentHashMap iteration order, not in insertion order.
     */
    private static String verifyLoopCerts(String jwtToken, int loginType) throws Exception {
    	
    	String ret = null;

        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() loginType: "+loginType, null, null, null);
        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() localKeyExtCache: "+localKeyExtCache, null, null, null);
        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() localKeyCache: "+localKeyCache, null, null, null);
        
        // login type 2 is verified against the internal cache
    	if (loginType == Constants.LOGIN_TYPE_AIS_JWT) {
	    	
	    	if (localKeyCache == null || localKeyCache.isEmpty()) {
	        	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - Internal Cache is Empty ", null, null, null);
	    	}
	    	
	    	Set<String> keys = localKeyCache.keySet();
	    	for (String key : keys) {
	            if (sE1Logger.isDebug())
	                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - Attempt to Validate JWT Token with: "+key, null, null, null);
	            ret = getJWTPayload(jwtToken, key, true);
	            if (ret != null) 
	            	break;
	    	}
    	} else {

	    	if (localKeyExtCache == null || localKeyExtCache.isEmpty()) {
	        	sE1Logger.warn(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - External Cache is Empty ", null, null, null);
	    	}
	    	
	    	// Every loginType other than LOGIN_TYPE_AIS_JWT falls through to the external cache.
	    	Set<String> keys = localKeyExtCache.keySet();
	    	for (String key : keys) {
	            if (sE1Logger.isDebug())
	                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - Attempt to Validate JWT Token with: "+key, null, null, null);
	            ret = getJWTPayload(jwtToken, key, false);
	            if (ret != null) 
	            	break;
	    	}
	    }
    	
    	return ret;
    		
    }
    
    /**
     * Parses the token, verifies its signature with the key cached under key, and returns the
     * payload text, or null when the signature does not match. Any exception is logged and also
     * yields null, so verifyLoopCerts moves on to its next key. Only an exception whose message
     * equals VALIDATION_ERROR or TIMEOUT_ERROR is rethrown. The token is parsed again for every
     * key tried.
     */
    private static String getJWTPayload(String jwtToken, String key, boolean bInternal) throws Exception  {
    	
    	String oauthPayload = null;
    	
        try {
            JWSObject jwsObject = JWSObject.parse(jwtToken);
            JWSVerifier verifier = new RSASSAVerifier(getPublicKey(key, bInternal));
            if (sE1Logger.isDebug())
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Attempt to Validate JWT Token ", null, null, null);
            if (jwsObject.verify(verifier)) {
                if (sE1Logger.isDebug())
                    sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT Token is valid", null, null, null);
                
                // Only the signature has been checked at this point. Expiry and the principal
                // claims are checked by validateOAuthLocal.
                oauthPayload  = jwsObject.getPayload().toString();
            }
        } catch (Exception ex) {
            sE1Logger.warn(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT token validation failed", null, null, ex);
            // only rethrow validation or timeout errors
            if (VALIDATION_ERROR.equals(ex.getMessage()) || TIMEOUT_ERROR.equals(ex.getMessage())) {
            	throw ex;
            } else {
            	oauthPayload = null;  // returning null will mean this validator is not used
            }
        }
        
        return oauthPayload;
    }
    
    // validate only locally
    public static String validateOAuthLocal(String jwtToken, int loginType) throws Exception {
    	
    	// The principal stays null for a null token. It is set back to null for any caught failure
    	// other than the two marker errors.
    	String principal = null;

        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - START, loginType: "+loginType, null, null, null);
        
        // Both cache loads are attempted before the token is examined, even when the token is
        // null.
        if (!cacheLoadedInternal) {
	    	
	    	// process the keystore paramters
            populateCertificateCache(keystoreLoc, keypass, true);
            if (sE1Logger.isDebug())
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Load Internal Cache Called", null, null, null);
        }
        
        if (!cacheLoadedExternal) {
            // process the keystore paramters for external certificates
            populateCertificateCache(keystoreLocExt, keypassExt, false);
            if (sE1Logger.isDebug())
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Load External Cache Called", null, null, null);
        }
    	
    	
        // just return a user name
        if (jwtToken != null) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT Token present in request", null, null, null);

            // the expiration of the assertion is checked after the signature is verified
            try {
            	
            	// A null payload means no cached key verified the signature. It is raised as
            	// VALIDATION_ERROR, which the catch below rethrows.
            	String oauthPayload = verifyLoopCerts(jwtToken, loginType);
            	

            	if (oauthPayload == null) {
            		throw new Exception(VALIDATION_ERROR);
            	}
                // Unknown claims are ignored, so payloads with extra fields such as iss or aud
                // still map onto LocalOAuthAssertion. A payload that is not valid JSON throws
                // here, and the catch turns that into a null result rather than an exception.
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                LocalOAuthAssertion assertion = mapper.readValue(oauthPayload, LocalOAuthAssertion.class);
                
                // prn first, then upn, then sub
                principal = assertion.getPrn();
                if (sE1Logger.isDebug())
                    sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion prn: " + principal, null, null, null);
                // A blank value counts as missing, so a prn of spaces falls through to upn. If all
                // three claims are blank, the blank or null value is still returned as long as the
                // token has not expired.
                if (Statics.isNullOrBlank(principal)) {
                	principal  = assertion.getUpn(); 
	                if (sE1Logger.isDebug())
	                    sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion upn: " + principal, null, null, null);
                }
            	if (Statics.isNullOrBlank(principal)) {
            		principal  = assertion.getSub(); 
	                if (sE1Logger.isDebug())
	                    sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion sub: " + principal, null, null, null);
            	}
                if (sE1Logger.isDebug())
                    sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion principal/E1 User Id: " + principal, null, null, null);
                
                // exp is in seconds since the epoch, so the current milliseconds are divided by
                // 1000. For example, with exp 1000 and now 999500 ms the difference is 1000 - 999
                // = 1, still valid; with now 1000000 ms it is 0, which times out. getTimeInMillis
                // is epoch-based whatever the time zone. A payload without exp unboxes null here,
                // and the resulting NullPointerException ends in a null result.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                long diff = assertion.getExp() - calendar.getTimeInMillis()/1000;
                if (diff <= 0) {
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT Token assertion has timed out", null, null, null);
                        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - asertion expiration " + assertion.getExp(), null, null, null);
                        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - time now " + calendar.getTimeInMillis()/1000 , null, null, null);
                        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - difference (expired if negative) " + diff, null, null, null);
                        long sysTime = System.currentTimeMillis();
                        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - system "+sysTime, null, null, null);
                    }
                    throw new Exception(TIMEOUT_ERROR);
                }
            } catch (Exception ex) {
                // The VALIDATION_ERROR and TIMEOUT_ERROR thrown inside this try also land here.
                // They are logged and then rethrown.
                sE1Logger.warn(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT token validation failed", null, null, ex);
                // only rethrow validation or timeout errors
                if (VALIDATION_ERROR.equals(ex.getMessage()) || TIMEOUT_ERROR.equals(ex.getMessage())) {
                	throw ex;
                } else {
                	principal = null;  // returning null will mean this validator is not used
                }
            }
        }
        return principal;
    }
    
    /**
     * Bean for the JWT payload claims, filled by Jackson through its setters. Only these five
     * claims are mapped. exp and iat are boxed, so a claim absent from the payload stays null.
     */
    public static class LocalOAuthAssertion {

        private String prn;  // typically e1 user
        private String upn;  // typically user with domain
        private String sub;  // typically same as e1 user
        /**
         * Expiry in seconds since the epoch, compared against the current time in
         * validateOAuthLocal.
         */
        private Long exp;
        private Long iat;
        
        public void setPrn(String inVal) {
            prn = inVal;
        }
        public String getPrn() {
            return prn;
        }
        
        public void setExp(Long inVal) {
            exp = inVal;
        }
        public Long getExp() {
            return exp;
        }
        
        public void setIat(Long inVal) {
        	iat = inVal;
        }
        public Long getIat() {
            return iat;
        }
        
        public void setUpn(String inVal) {
        	upn = inVal;
        }
        public String getUpn() {
            return upn;
        }

        public void setSub(String inVal) {
        	sub = inVal;
        }
        public String getSub() {
            return sub;
        }
    }
    
    // JWT support
    private static RSAPublicKey getLocalKey(String cacheEntry, boolean bInternal) {
        // The flag picks the map. An alias that is not in the map gives null.
        if (bInternal)
            return localKeyCache.get(cacheEntry);
        return localKeyExtCache.get(cacheEntry);
    }
    
    /**
     * Stores the key under the alias in the chosen cache, replacing any earlier key with the same
     * alias. ConcurrentHashMap rejects null keys and values, so both must be non-null.
     */
    private static void setLocalKey(String cacheEntry, RSAPublicKey inkey, boolean bInternal) {
    	
    	if (bInternal)
    		localKeyCache.put(cacheEntry, inkey);
    	else
    		localKeyExtCache.put(cacheEntry, inkey);
    }
    
    // looks up the key in the internal or external cache
    private static RSAPublicKey getPublicKey(String key, boolean bInternal) throws Exception {    	
    	// Returns the cached key for the alias, or null when it is absent, and logs which of the
    	// two cases applied.
    	RSAPublicKey savedkey = getLocalKey(key, bInternal);

    	if (savedkey != null) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getPublicKey() - Keystore certificate returned from cache: "+key, null, null, null);
    		return getLocalKey(key, bInternal);
    	}
        if (sE1Logger.isDebug())
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getPublicKey() - Keystore failed to find in cache cache: "+key, null, null, null);
    	
    	return null;
    }
}
