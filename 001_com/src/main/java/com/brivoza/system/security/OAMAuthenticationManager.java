/*
 * Obtains user tokens from an OAM server over HTTP, using one of two protocols chosen by the
 * OAMVersion setting, which is read once when the class loads. tokenOAMMobileAuth picks either the
 * 11g path, which posts a JSON body through oamRESTService, or the 12c path, which posts a form
 * body with Basic client credentials through oam12cRESTService. It then returns the token taken
 * from the parsed response. Both service methods also handle a validate request as a GET to the
 * tokens URL, with the token in the query string. URLs, service domain, scope, client id and
 * secret sit in static fields filled by the static initializer, so only checkOAMVersion sees
 * settings changed later.
 */
package com.brivoza.system.security;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.system.kernel.E1ConnectionFactory;
import com.brivoza.system.lib.JdeProperty;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.xerces.impl.dv.util.Base64;

public class OAMAuthenticationManager {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(OAMAuthenticationManager.class);

 	private static final String CONTENT_TYPE = "Content-Type";
 	private static final String APPLICATION_JSON = "application/json";
 	public static final String AUTHENTICATE = "authenticate";
    public static final String VALIDATE = "validate";
    public static final String APPLICATION_JSON_URLENCODED = "application/x-www-form-urlencoded";
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Used as a request header literally named charset on the 12c authenticate POST, not as a
     * parameter of the content type.
     */
    public static final String CHARSET="charset";
    public static final String OAM_VERSION_11G="11g";
    public final static String OAM_VERSION_12C="12c";
 	/**
 	 * This field and the static settings below stay null unless the static block fills them, which
 	 * it does only when isOamEnabled is true; the three 12c fields also need OAMVersion to be
 	 * exactly 12c.
 	 */
 	private static String oamMobileServiceDomain = null;
 	private static String oamAuthenticateURL = null;
 	private static String oamTokensURL = null;
 	/**
 	 * Boolean of a String is true only for a case-insensitive "true", so a missing property gives
 	 * false; declared before the static block, it is already set when that block reads it, since
 	 * static initializers run in textual order.
 	 */
 	private static boolean isOamEnabled = new Boolean(JdeProperty.getProperty("SECURITY", "OracleAccessSSO", null)).booleanValue();
 	private static String oamVersion = null;

 	private static String oamScope = null;
  	private static String oamClientId = null;
 	private static String oamSecret = null;


 	static {
		/**
		 * The AIS Server must be configured for Oracle Access Manager in jas.ini:
		 *
		 * [SECURITY]
		 * OracleAccessSSO = true OAMMobileServiceDomain = OAMAuthenticationURL
		 * = OAMTokensURL =
		 *
		 */

 		if (isOamEnabled)  {
			oamMobileServiceDomain = JdeProperty.getProperty("SECURITY", "OAMMobileServiceDomain", null);
			oamAuthenticateURL = JdeProperty.getProperty("SECURITY", "OAMAuthenticationURL", null);
			oamTokensURL = JdeProperty.getProperty("SECURITY", "OAMTokensURL", null);

			oamVersion = JdeProperty.getProperty("SECURITY", "OAMVersion", null);

			// The match is case-sensitive, so a value of "12C" leaves scope, client id and secret
			// null and tokenOAMMobileAuth then sends no request.
			if (OAM_VERSION_12C.equals(oamVersion)) {
       			oamScope = JdeProperty.getProperty("SECURITY", "OAMOAuthScope", null);
       			oamClientId = JdeProperty.getProperty("SECURITY", "OAMOAuthClientId", null);
       			oamSecret = JdeProperty.getProperty("SECURITY", "OAMOAuthSecret", null);

       			if (oamSecret != null) {
                   // The decoded value replaces the configured one only when it is non-empty; an
                   // empty result or a thrown exception leaves the configured value in use exactly
                   // as given.
                   try {
                       // Attempt to Decrypt -
                       String secret = E1AgentUtils.DecodeBufferV1(oamSecret);
                       if (secret.length() != 0)
                          oamSecret = secret;
                   }
                   catch (Exception ee) {
                       // In case it's clear text, log the failure and continue.
                       sE1Logger.severe(5,"OAMTAuthenticationManager: failed to decrypt OAM Client Secret", null, null, ee);
                   }
                }
			}
 		}
	}

	/**
	 * Validates that OAMMobileAuthorization is configured
 	 *
	 * @return true if OAM is enabled and both the authentication and tokens URLs are set
	 */
	public static boolean isOAMMobileAuthorizationConfigured() {
		// True needs OAM enabled plus non-blank authentication and tokens URLs; the version is not
		// checked, so a true result does not mean tokenOAMMobileAuth will send a request.
		if (isOamEnabled &&  Statics.isNullOrBlank(oamAuthenticateURL)==false && Statics.isNullOrBlank(oamTokensURL)==false) {
    		if (sE1Logger.isDebug()) {
              	sE1Logger.debug(5,"OAMAuthenticationManager: isOAMMobileAuthorizationConfigured=true", null, null, null);
            }
 			return true;
 		} else {
    		if (sE1Logger.isDebug()) {
              	sE1Logger.debug(5,"OAMAuthenticationManager: isOAMMobileAuthorizationConfigured=false", null, null, null);
            }
 			return false;
 		}
 	}

 	public static String checkOAMVersion() {
    	// Reads the property afresh on every call, unlike the cached oamVersion, and returns it
    	// even when OAM is disabled; null when the property is unset.
    	String version = JdeProperty.getProperty("SECURITY", "OAMVersion", null);
        return version;
	}


	/**
	 * Authenticates the user against OAM according to the configured OAM version.
	 *
	 * @param userId
	 * @param password
	 * @return the token returned by OAM, or null if authentication failed
	 */
	public static String tokenOAMMobileAuth(String userId, String password) {

	       // Stays null when oamVersion is neither 11g nor 12c, null included, because neither
	       // branch runs and no request is sent.
	       String token = null;

	       try {
               if (OAM_VERSION_11G.equals(oamVersion)) {
                    OAMMobileAuthenticationObject oamObject = new OAMMobileAuthenticationObject() ;
                    oamObject.setUsername(userId);
                    oamObject.setPassword(password);
                    // The 11g body carries the user id twice, once as username and once as
                    // principal.
                    oamObject.setPrincipal(userId);

                    // oamRESTService catches its own failures and returns null, so a failed call
                    // ends here with token still null rather than in the catch below.
                    OAMMobileAuthenticationResponse oamToken = OAMAuthenticationManager.oamRESTService(AUTHENTICATE, oamObject) ;
                    if (oamToken != null) {
                        if (oamToken.getToken() != null) {
                           token = oamToken.getToken();
                        }
                    }
                }  else if (OAM_VERSION_12C.equals(oamVersion)) {
                    OAM12cMobileAuthenticationObject oamObject12c = new OAM12cMobileAuthenticationObject() ;
                    oamObject12c.setUsername(userId);
                    oamObject12c.setPassword(password);
                    // A null oamScope makes URLEncoder.encode throw inside getDataString;
                    // oam12cRESTService catches that and returns null, so the token stays null.
                    oamObject12c.setScope(oamScope);

                    OAM12cMobileAuthenticationResponse oamToken = OAMAuthenticationManager.oam12cRESTService(AUTHENTICATE, oamObject12c) ;
                    if (oamToken != null) {
                        if (oamToken.getAccess_token() != null) {
                           token = oamToken.getAccess_token();
                        }
                    }
                }
           }  catch (Exception x) {
               // Anything that escapes the branches is logged as a warning, so callers only ever
               // receive a token string or null.
               sE1Logger.warn (5,"InitialOAMMobileLoginState: tokenOAMMobileAuth() - User validation failed", null, null, null);
               token = null;
           }

 	     return token;
	}

 	/**
 	 * Sends an authenticate or validate request to the OAM 11g REST service.
 	 *
 	 * @return the parsed response, or null if the request failed
 	 */
 	public static OAMMobileAuthenticationResponse oamRESTService(String requestType, OAMMobileAuthenticationObject oamAuthenticationObject) {

 		OAMMobileAuthenticationResponse oamToken = null;
 		if (sE1Logger.isDebug()) {
 			sE1Logger.debug(5,"OAMAuthenticationManager - Start HTTP Request ", null, null, null); }

 		URL     urlStatusService = null;
 		HttpURLConnection ucService = null;
 		DataOutputStream dataOutputStream = null;
 		String strHMAC = "";
 		String theResult = "";

 		ObjectMapper objectMapper = new ObjectMapper() ;
 		try {

 			// Calling equals on requestType means a null type throws here and ends in the generic
 			// catch with a null result; only VALIDATE targets the tokens URL, every other value
 			// uses the authentication URL.
 			if (requestType.equals(VALIDATE)) {
     			StringBuffer sb = new StringBuffer(1024);

    			sb.append("?").
    			append("X-Idaas-Rest-Subject-Value").append("=").
    			append(URLEncoder.encode(oamAuthenticationObject.getToken(), "UTF-8"));

    			sb.append("&").append("X-Idaas-Rest-Subject-Type").append("=TOKEN");
  				// With a tokens URL T and token "a b", the URL becomes
  				// T?X-Idaas-Rest-Subject-Value=a+b&X-Idaas-Rest-Subject-Type=TOKEN; only the token
  				// value is URL-encoded.
  				urlStatusService = new URL(oamTokensURL+ sb.toString());

 			} else {
 				urlStatusService = new URL(oamAuthenticateURL);
 			}

 			ucService = E1ConnectionFactory.createHTTPConnectionInstance(urlStatusService);
 			// The service domain header is added only when configured; a blank setting simply
 			// leaves it out.
 			if (Statics.isNullOrBlank(oamMobileServiceDomain)==false) {
 			    ucService.setRequestProperty("X-IDAAS-SERVICEDOMAIN", oamMobileServiceDomain);
 			}

			// Only AUTHENTICATE posts a body; any other value, VALIDATE included, becomes a GET
			// with no body.
			if (requestType.equals(AUTHENTICATE)) {

            	ucService.setRequestMethod ("POST");
     	       	ucService.setDoOutput (true);
    	    	ucService.setRequestProperty (CONTENT_TYPE, APPLICATION_JSON);

    	    	// Jackson uses the JsonProperty names on the request object, giving a body such as
    	    	// {"X-Idaas-Rest-Subject-Type":"USERCREDENTIAL",...} without the token field.
    	    	String postParams = objectMapper.writeValueAsString(oamAuthenticationObject);
    	    	try {

                        dataOutputStream = new DataOutputStream(ucService.getOutputStream());
                        // The JSON is sent as UTF-8 bytes, so every character arrives intact.
                        dataOutputStream.write(postParams.getBytes("UTF-8"));
                        dataOutputStream.flush();

    	    	} catch (Exception e) {
 		       		// A write failure is only logged; the method still goes on to read the
 		       		// response code below.
 		       		sE1Logger.severe(5,"OAMAuthenticationManager httpRequest() ", null, null, e);
 		    	} finally {
 		    	    // An IOException from close escapes this inner block and is caught by the
 		    	    // outer IOException handler, which leaves the result null.
 		    	    if (dataOutputStream != null) { dataOutputStream.close(); }
 		    	}
 			} else {
				ucService.setRequestMethod ("GET");
 			}

 			// getResponseCode sends the request if it has not been sent yet, so for a GET this is
 			// where the connection is made.
 			int responseCode = ucService.getResponseCode();

 			// Only 200 counts as success; any other code, 201 or 204 included, takes the error
 			// branch and the method returns null.
 			if(responseCode == HttpURLConnection.HTTP_OK) {

 				BufferedReader in = new BufferedReader(new InputStreamReader(ucService.getInputStream()));
 				String inputLine = null;

 				while ((inputLine = in.readLine()) != null) {
 					// Lines are joined without separators; JSON parsing tolerates this because
 					// line breaks between tokens are only whitespace.
 					theResult += inputLine;
 			    }

			     // This mapper keeps Jackson's default of failing on unknown properties, so a
			     // response field that OAMMobileAuthenticationResponse does not map makes
			     // readValue throw, and the catch below leaves the result null.
			     in.close();

 				// Mapping between the JSON String and the Object
			     oamToken = objectMapper.readValue(theResult, OAMMobileAuthenticationResponse.class);

            } else {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(5,"Response Code not OK - " +responseCode, null, null, null);
				}
 				// The error body is read into theResult, but oamToken stays null on this path.
 				BufferedReader inputErrorStream = new BufferedReader(new InputStreamReader(ucService.getErrorStream()));
 				String inputLine = null;
			     while((inputLine = inputErrorStream.readLine()) != null) {
 				     theResult += inputLine;
                }
			     inputErrorStream.close();
            }

 		} catch (IOException x) {
 			// Both handlers log the same message and fall through to return oamToken, which is
 			// still null at that point.
 			sE1Logger.severe(5,"OAMAuthenticationManager - httpRequest() Failure - HTTP Request - Check AIS Server configuration in jas.ini", null, null, x);

 		} catch (Exception x) {
 			sE1Logger.severe(5,"OAMAuthenticationManager - httpRequest() Failure - HTTP Request - Check AIS Server configuration in jas.ini", null, null, x);
 		} finally {

 			// Runs on every path once a connection exists, including after a failed write or
 			// parse.
 			if (ucService != null) { ucService.disconnect(); }
 		}

 		if (sE1Logger.isDebug()) {
 			sE1Logger.debug(5,"OAMAuthenticationManager - END HTTP Request ", null, null, null); }

 		return oamToken;
 	}

   /**
 	 * Sends an authenticate or validate request to the OAM 12c OAuth service.
 	 *
 	 * @return the parsed response, or null if the request failed
 	 */
 	public static OAM12cMobileAuthenticationResponse oam12cRESTService(String requestType, OAM12cMobileAuthenticationObject oamAuthenticationObject) {

        OAM12cMobileAuthenticationResponse oamToken = null;
        if (sE1Logger.isDebug()) {
           sE1Logger.debug(5,"OAMAuthenticationManager - OAM 12c Start HTTP Request ", null, null, null); }

        URL     urlStatusService = null;
        HttpURLConnection ucService = null;
        DataOutputStream dataOutputStream = null;
        String strHMAC = "";
        String theResult = "";

        ObjectMapper objectMapper = new ObjectMapper();
        // Unlike the 11g mapper, unknown response fields are ignored here, so extra fields in the
        // token response do not fail parsing.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        try {

            if (requestType.equals(VALIDATE)) {

				 StringBuffer sb = new StringBuffer(1024);
    			 sb.append("?").append("access_token").append("=").
    			 append(URLEncoder.encode(oamAuthenticationObject.getToken(), "UTF-8"));

                 // With tokens URL T and token "a+b", the URL becomes T?access_token=a%2Bb, since
                 // the token is URL-encoded.
                 urlStatusService = new URL(oamTokensURL + sb.toString());

            } else {
				urlStatusService = new URL(oamAuthenticateURL);
            }

            ucService = E1ConnectionFactory.createHTTPConnectionInstance(urlStatusService);
			if (Statics.isNullOrBlank(oamMobileServiceDomain)==false) {
               // A missing domain does not stop the request; it is still sent without this header,
               // and only a severe log entry marks the gap.
               ucService.setRequestProperty("X-OAUTH-IDENTITY-DOMAIN-NAME", oamMobileServiceDomain);
     		} else {
     		   sE1Logger.severe(5,"OAMTAuthenticationManager: OAM Identity Domain value must be set in JAS.ini", null, null, null);
            }

			if (requestType.equals(AUTHENTICATE)) {

				// Basic Auth
				String plainClientCredentials = oamClientId + ":" + oamSecret;
				// For client id "c" and secret "s", the header becomes "Basic Yzpz", which is the
				// Base64 of "c:s"; a null id or secret enters the pair as the text "null".
				String base64ClientCredentials = new String(Base64.encode(plainClientCredentials.getBytes()));

            	ucService.setRequestMethod ("POST");
     	       	ucService.setDoOutput (true);
    	    	ucService.setRequestProperty (CONTENT_TYPE, APPLICATION_JSON_URLENCODED);
    	    	ucService.setRequestProperty (AUTHORIZATION, "Basic " + base64ClientCredentials);
    	    	ucService.setRequestProperty (CHARSET, "utf-8");

    	    	// The form body is built before the output stream opens, so an encoding failure
    	    	// skips the write and lands in the outer catch with a null result.
    	    	String urlParameter = getDataString(oamAuthenticationObject);
    	    	try {

                    // Writing the form data to the server as the body of the request
                        dataOutputStream = new DataOutputStream(ucService.getOutputStream());
                        // writeBytes keeps only the low byte of each char, which is enough here
                        // because URLEncoder output from getDataString is pure ASCII.
                        dataOutputStream.writeBytes(urlParameter);

                        dataOutputStream.flush();

    	    	} catch (Exception e) {
 		       		sE1Logger.severe(5,"OAMAuthenticationManager httpRequest() ", null, null, e);
 		    	} finally {
 		    	    if (dataOutputStream != null) { dataOutputStream.close(); }
 		    	}
 			} else {
				ucService.setRequestMethod ("GET");
 			}

 			int responseCode = ucService.getResponseCode();

 			// As on the 11g path, only 200 is parsed; every other code leaves oamToken null.
 			if(responseCode == HttpURLConnection.HTTP_OK) {

 				BufferedReader in = new BufferedReader(new InputStreamReader(ucService.getInputStream()));
 				String inputLine = null;

 				while ((inputLine = in.readLine()) != null) {
 					theResult += inputLine;
 			    }

			    // Response fields such as access_token, token_type and expires_in bind by their
			    // setter names.
			    in.close();

 				// Mapping between the JSON String and the Object
			    oamToken = objectMapper.readValue(theResult, OAM12cMobileAuthenticationResponse.class);

            } else {
            	BufferedReader inputErrorStream = new BufferedReader(new InputStreamReader(ucService.getErrorStream()));
 				String inputLine = null;

                while((inputLine = inputErrorStream.readLine()) != null) {
     				theResult += inputLine;
                }

 			    inputErrorStream.close();
 			    // The error body is logged only in debug mode; the method returns null after this
 			    // branch.
 			    if (sE1Logger.isDebug()) {
				    sE1Logger.debug(5,"Response Code not OK - " +responseCode, null, null, null);
				    sE1Logger.debug(5,"Result - " + theResult, null, null, null);
 			    }
            }

 		} catch (IOException x) {
 			sE1Logger.severe(5,"OAMAuthenticationManager - httpRequest() Failure - HTTP Request - Check AIS Server configuration in jas.ini", null, null, x);

 		} catch (Exception x) {
 			sE1Logger.severe(5,"OAMAuthenticationManager - httpRequest() Failure - HTTP Request - Check AIS Server configuration in jas.ini", null, null, x);
 		} finally {

 			// Disconnect runs on every path once a connection was created.
 			if (ucService != null) { ucService.disconnect(); }
 		}

 		if (sE1Logger.isDebug()) {
 			sE1Logger.debug(5,"OAMAuthenticationManager - END HTTP Request ", null, null, null); }

 		return oamToken;
 	}


 	/**
 	 *
 	 * Builds the URL-encoded form body from the request parameters of the authentication object.
 	 *
 	 * @param authObject
 	 * @return the encoded form body
 	 * @throws UnsupportedEncodingException
 	 */
    @SuppressWarnings("deprecation")
    private static String getDataString(OAM12cMobileAuthenticationObject authObject) throws UnsupportedEncodingException {

        // For grant type PASSWORD, scope "s", user "a b" and password "p&q", the result is
        // grant_type=PASSWORD&scope=s&username=a+b&password=p%26q; encoding keeps a & or = inside
        // a value from splitting a field, and a null value throws NullPointerException from
        // URLEncoder.encode.
        StringBuilder result = new StringBuilder();

        result.append(URLEncoder.encode("grant_type","UTF-8"));
        result.append("=");
        result.append(URLEncoder.encode(authObject.getGrant_type(), "UTF-8"));
        result.append("&");

        result.append(URLEncoder.encode("scope","UTF-8"));
        result.append("=");
        result.append(URLEncoder.encode(authObject.getScope(), "UTF-8"));
        result.append("&");

        result.append(URLEncoder.encode("username","UTF-8"));
        result.append("=");
        result.append(URLEncoder.encode(authObject.getUsername(), "UTF-8"));
        result.append("&");

        result.append(URLEncoder.encode("password","UTF-8"));
        result.append("=");
        result.append(URLEncoder.encode(authObject.getPassword(), "UTF-8"));

        return result.toString();

     }

     /**
      * Target of the 12c token response, with fields bound by setter names; oam12cRESTService
      * ignores keys it does not match, and tokenOAMMobileAuth reads only access_token.
      */
     @JsonIgnoreProperties
     static public class OAM12cMobileAuthenticationResponse {

        private String access_token;
        private String token_type;
        private String refresh_token;
        /**
         * Being an int, expires_in reads as 0 when the response omits it.
         */
        private int expires_in;
        private String errorCode;
        private String errorDesc;
        private String secErrorDesc;
        private String client;
        private String iss;

        public void setIss(String iss) {
             this.iss = iss;
        }
        public String getIss() {
            return this.iss;
        }

        public void setClient(String client) {
            this.client = client;
        }
        public String getClient() {
            return this.client;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
        public String getAccess_token() {
            return this.access_token;
        }

        public void setToken_type(String token_type) {
			this.token_type = token_type;
		}
        public String getToken_type() {
            return this.token_type;
        }

        public void setRefresh_token(String refresh_token) {
        	this.refresh_token = refresh_token;
        }
        public String getRefresh_token() {
        	return this.refresh_token;
        }

        public void setExpires_in(int expires_in) {
        	this.expires_in = expires_in;
        }
        public int getExpires_in() {
        	return this.expires_in;
        }

        public void setErrorCode(String errorCode) {
        	this.errorCode = errorCode;
        }
        public String getErrorCode() {
        	return this.errorCode;
        }

        public void setErrorDesc(String errorDesc) {
         	this.errorDesc = errorDesc;
         }
        public String getErrorDesc() {
         	return this.errorDesc;
         }

        public void setSecErrorDesc(String secErrorDesc) {
         	this.secErrorDesc = secErrorDesc;
         }
        public String getSecErrorDesc() {
         	return this.secErrorDesc;
         }


   }

 	/**
 	 *  Authentication Request Object to encode/parse to a JSON String
 	 */
 	@JsonIgnoreProperties(value={ "token"}) // Excludes the token property from JSON
 	static public class OAM12cMobileAuthenticationObject  {

        private String username;
        private String password;
        // Set only from oamScope in tokenOAMMobileAuth, and sent as the scope form field.
        private String scope;
        // Sent as the grant_type form field; tokenOAMMobileAuth never changes it, so every 12c
        // authenticate uses PASSWORD.
        private String grant_type = "PASSWORD";
        // Used only to build the validate query string; getDataString never includes it in the
        // form body.
        private String token;

         public void setUsername(String username) {
        	  this.username = username;
          }
         public String getUsername() {
         	  return this.username;
         }

         public void setPassword(String password) {
           	  this.password = password;
         }
         public String getPassword() {
         	  return this.password;
         }

         public void setScope(String scope) {
              	  this.scope = scope;
         }
         public String getScope() {
              	  return this.scope;
         }

         public void setGrant_type(String grant_type) {
           	  this.grant_type = grant_type;
         }
         public String getGrant_type() {
         	  return this.grant_type;
         }

         public void setToken(String token) {
             this.token = token;
         }
         public String getToken() {
         	 return this.token;
         }
 	}


 	/**
 	 * Target of the 11g response JSON: the JsonProperty names on the setters map the X-Idaas-Rest
 	 * keys, while message binds by its own name.
 	 */
 	static public class OAMMobileAuthenticationResponse {

    	/**
    	 * tokenOAMMobileAuth reads only this field; the other fields are filled during parsing.
    	 */
    	private String token;
    	private String principal;
    	private String tokenType;
    	private String providerType;
    	private String message;


    	@JsonProperty("X-Idaas-Rest-Token-Type")
        public void setTokenType(String type) {
        	this.tokenType = type;
        }
    	public String getTokenType() {
        	return this.tokenType;
        }

    	@JsonProperty("X-Idaas-Rest-Token-Value")
     	public void setToken(String token) {
        	this.token = token;
        }
    	public String getToken() {
        	return this.token;
        }

    	@JsonProperty("X-Idaas-Rest-Provider-Type")
        public void setProviderType(String providerType) {
        	this.providerType = providerType;
        }
    	public String getProviderType() {
        	return this.providerType;
        }

    	@JsonProperty("X-Idaas-Rest-User-Principal")
        public void setPrincipal(String userPrincipal) {
        	this.principal = userPrincipal;
        }
    	public String getPrincipal() {
        	return this.principal;
        }

        public void setMessage(String message) {
        	  this.message = message;
        }
        public String getMessage() {
        	return this.message;
        }

  	}

	/**
	 *  Authentication Request Object to encode/parse to a JSON String
	 */
	@JsonIgnoreProperties(value={"token"}) 	// Excludes the token property from JSON
	static public class OAMMobileAuthenticationObject  {

        // Both defaults are serialized as they are, because tokenOAMMobileAuth never calls their
        // setters.
        private String subjectType = "USERCREDENTIAL";
        private String typeToCreate = "USERTOKEN";
        private String username;
        private String password;
        private String principal;
        // Carries the token for a validate request, where oamRESTService puts it in the query
        // string instead of the JSON body.
        private String token;

        // A JsonProperty on a setter renames the whole property in Jackson, so the getter also
        // serializes under this name.
        @JsonProperty("X-Idaas-Rest-Subject-Type")
        public void setSubjectType(String type) {
       	  this.subjectType = type;
         }
        public String getSubjectType() {
        	  return this.subjectType;
        }

     	@JsonProperty("X-Idaas-Rest-New-Token-Type-To-Create")
        public void setTypeToCreate(String typeToCreate) {
       	  this.typeToCreate = typeToCreate;
         }
        public String getTypeToCreate() {
        	  return this.typeToCreate;
        }

    	@JsonProperty("X-Idaas-Rest-Subject-Username")
        public void setUsername(String username) {
       	  this.username = username;
         }
        public String getUsername() {
        	  return this.username;
        }

      	@JsonProperty("X-Idaas-Rest-Subject-Password")
        public void setPassword(String password) {
       	  this.password = password;
         }
        public String getPassword() {
        	  return this.password;
        }

     	@JsonProperty("X-Idaas-Rest-User-Principal")
        public void setPrincipal(String principal) {
        	  this.principal = principal;
        }
        public String getPrincipal() {
        	  return this.principal;
        }

        public void setToken(String token) {
               this.token = token;
       }
        public String getToken() {
       	 return this.token;
        }

	}

 }
