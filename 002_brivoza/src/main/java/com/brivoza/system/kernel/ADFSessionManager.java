package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * This class is responsible for maintaining ADF Sessions.
 * This class must be thread safe.
 */
public class ADFSessionManager
{
    /** E1Logger instance for this class. */
    private static E1Logger sE1Logger = JdeLog.getE1Logger( ADFSessionManager.class );

    /** This HashMap holds sessions. */
    private static HashMap<String, ADFSessionInfo> mADFSessionInfos = new HashMap<String, ADFSessionInfo>();

    /** User Agent header. */
    private static final String USER_AGENT = "User-Agent";

    /** User Agent string. */
    private static final String AGENT_STRING =
        "Mozilla/5.0 (JD Edwards JAS_TO_ADF) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36";

    /** GET string. */
    private static final String GET = "GET";

    /** POST string. */
    private static final String POST = "POST";

    /** Cookie header. */
    private static final String COOKIE = "Cookie";

    /** JSESSION string. */
    private static final String JSESSIONID = "JSESSIONID";

    /** = string. */
    private static final String EQUALS = "=";

    /** Handshake param. */
    private static final String HANDSHAKE_ID_PARAM = "?handshakeId=";

    /** UTF-8 string. */
    private static final String UTF_8 = "UTF-8";

    /** true string. */
    private static final String TRUE = "true";

    /** keepAlive request param. */
    private static final String KEEP_ALIVE_PARAM = "&keepAlive=";

    /** Slash string. */
    private static final String SLASH = "/";

    /** Timestamp param. */
    private static final String TIME_STAMP_PARAM = "&TimeStamp=";

    /** User handshake param. */
    private static final String USER = "User";

    /** Environment handshake param. */
    private static final String ENVIRONMENT = "Environment";

    /** Token handshake param. */
    private static final String PS_TOKEN = "PS_TOKEN";

    /** Role handshake param. */
    private static final String ROLE = "Role";

    /** Jas ID. */
    private static final String JAS_SERVER = "jasServer";

    /** Jas JSession. */
    private static final String JAS_JSESSION = "jasJsession";

    /** Ampersand for params. */
    private static final String AMPERSAND = "&";

    /** Logout Mode. */
    public static final int LOGOUT_MODE = 1;

    /** Keep Alive Mode. */
    public static final int KEEP_ALIVE_MODE = 2;
    
    /** Handshake Mode. */
    public static final int HANDSHAKE_MODE = 3;

    /** Cache Control. */
    private static final String CACHE_CONTROL = "Cache-Control";

    /** No cache headers. */
    private static final String NO_CACHE_HEADERS = "private, max-age=0, no-cache";
    
    /** String for logout. */
    private static String sSimplifiedUXLogout = "faces/logout";
    
    /** Protocol. */
    private static String sSimplifiedUXProtocol;
    
    /** Host name or IP. */
    private static String sSimplifiedUXHost;
    
    /** Port if http or https. */
    private static int sSimplifiedUXPort = -1;
    
    /** Context path. */
    private static String sSimplifiedUXRoot;
    
    /** Context app. */
    private static String sSimplifiedUXApp;
    
    /** Hand shake page for adf. */
    private static String sSimplifiedUXHandShake;
    
    /** Loads properties. */
    static
    {
        // Each property is read in its own try block. A failure then leaves only that field at its
        // default (null, or -1 for the port) and the other properties still load.
        try
        {
            sSimplifiedUXProtocol = JdeProperty.getProperty("OWWEB", "SimplifiedUXProtocol", "");
        }
        catch ( Exception e ) {}
        
        try
        {
            sSimplifiedUXHost = JdeProperty.getProperty("OWWEB", "SimplifiedUXHost", "");
        }
        catch ( Exception e ) {}
        
        try
        {
            // An empty or non-numeric value makes parseInt throw, and the port stays -1, the
            // protocol default.
            sSimplifiedUXPort = Integer.parseInt( JdeProperty.getProperty("OWWEB", "SimplifiedUXPort", "") );
        }
        catch ( Exception e ) {}
        
        try
        {
            sSimplifiedUXRoot = JdeProperty.getProperty("OWWEB", "SimplifiedUXContextRoot", "");
        }
        catch ( Exception e ) {}
        try
        {
            sSimplifiedUXApp = JdeProperty.getProperty("OWWEB", "SimplifiedUXWebApp", "");
        }
        catch ( Exception e ) {}
        
        try
        {
            sSimplifiedUXHandShake = JdeProperty.getProperty("OWWEB", "SimplifiedUXHandShake", "");
        }
        catch ( Exception e ) {}
    }
    
    /**
     * This method adds an ADFSessionInfo structure to the HashMap.
     * @param pHandshakeId String
     * @param pADFSessionInfo ADFSessionInfo
     */
    public static synchronized void addADFSessionInfo( String pHandshakeId, ADFSessionInfo pADFSessionInfo )
    {
        // A second put with the same handshake id replaces the earlier entry.
        mADFSessionInfos.put( pHandshakeId, pADFSessionInfo );
    }
    
    /**
     * clears the Session Infos.
     */
    public static synchronized void clearADFSessionInfos()
    {
        mADFSessionInfos.clear();
    }
    
    /**
     * This method removes an ADFSessionInfo structure from the HashMap.
     * @param pADFSessionInfo ADF Session Info
     */
    public static synchronized void removeADFSessionInfo( ADFSessionInfo pADFSessionInfo )
    {
        mADFSessionInfos.values().remove( pADFSessionInfo );
    }

    /**
     * This method removes an ADFSessionInfo structure from the HashMap using the handshake ID.
     * @param pHandshakeId handshake id
     */
    public static synchronized void removeADFSessionInfo( String pHandshakeId )
    {
        mADFSessionInfos.remove( pHandshakeId );
    }
    
    /**
     * Returns the hashmap of ADF Session Information.
     * @return HashMap
     */
    public static synchronized HashMap<String, ADFSessionInfo> getADFSessionInfos()
    {
        // This returns the live map rather than a copy. Code that iterates it must hold the
        // ADFSessionManager class lock, the same lock these static synchronized methods use.
        return mADFSessionInfos;
    }
    
    /**
     * Returns true if this session exists.
     * @param pHandshakeId handshake id
     * @return boolean true if session exists
     */
    public static synchronized boolean doesADFSessionInfoExist( String pHandshakeId )
    {
        // A key stored with a null value also counts as absent here.
        ADFSessionInfo lADFSessionInfo = mADFSessionInfos.get( pHandshakeId );
        
        if ( lADFSessionInfo == null )
        {
            return false;
        }
        else
        {
            return true;
        }
        
    }

    /**
     * Returns the ADF Session Info Structure.
     * @param pHandshakeId handshake id
     * @return ADFSessionInfo ADF Session Info
     */
    public static synchronized ADFSessionInfo getADFSessionInfo( String pHandshakeId )
    {
        // The class lock is reentrant, so calling the synchronized getter from inside this method
        // does not block.
        return getADFSessionInfos().get( pHandshakeId );
    }
    
    /**
     * If this handshake id being tracked, update
     * the last active time stamp.
     * @param pHandshakeId handshake id
     */
    public static synchronized void touchADFSessionInfo( String pHandshakeId )
    {
        ADFSessionInfo lADFSessionInfo = getADFSessionInfo( pHandshakeId );
        
        if ( lADFSessionInfo != null )
        {
            // Only the touch timestamp changes; the last keep alive time is left as it was.
            lADFSessionInfo.setTimeStamp( System.currentTimeMillis() );
        }
    }

    /**
     * This method adds a session to the structure, or updates the Time stamp if it already exists.
     * @param pHandshakeId handshake id
     * @param pADFJession adf jsessionid
     */
    public static synchronized void storeADFSessionInfo( String pHandshakeId, String pADFJession )
    {
        // The check and the put both run under the class lock, so two threads storing the same id
        // cannot both create an entry. An existing entry keeps its first JSESSION id, and
        // pADFJession is ignored in that case.
        if ( doesADFSessionInfoExist( pHandshakeId ) )
        {
            getADFSessionInfo( pHandshakeId ).setTimeStamp( System.currentTimeMillis() );
        }
        else
        {
            ADFSessionInfo lADFSessionInfo = new ADFSessionInfo( pADFJession );
            getADFSessionInfos().put( pHandshakeId, lADFSessionInfo );
        }
    }

    /** Sends the get to ADF.
     * @param pHandshake handshake id
     * @param pRequestMode request mode
     */    
    public static void sendADFFacesGet( String pHandshake, int pRequestMode )
    {
        // "waiting" stands for a handshake id that is not usable yet, so no request is sent. This
        // method is not synchronized: only the lookup holds the lock, and the HTTP exchange runs
        // without it.
        if ( pHandshake != null && !"waiting".equals( pHandshake ) )
        {
            ADFSessionInfo lADFSessionInfo = getADFSessionInfo( pHandshake );
            String lResponseMsg = "";
            
            String lURL  = getSimplifiedUXURL( pHandshake, pRequestMode );
            
            
            try
            {
                // The timestamp makes every URL unique so that no cache returns an earlier
                // response. It is appended after the handshakeId or keepAlive parameter, so the
                // leading '&' always follows an existing query.
                lURL += TIME_STAMP_PARAM + System.currentTimeMillis();
                URL lObj = new URL( lURL );               
                
                if ( sE1Logger.isDebug() )
                {
                    sE1Logger.debug(5, "ADF Get URL: " + lURL, null, null, null);
                }
                
                HttpURLConnection lCon = E1ConnectionFactory.createHTTPConnectionInstance(lObj);
                //Request method
                lCon.setRequestMethod( GET );
                //Adding Header to the request
                lCon.setRequestProperty( CACHE_CONTROL, NO_CACHE_HEADERS );
                // ADF identifies its own session from this cookie, not from the handshake id.
                StringBuffer sb = new StringBuffer(256); 
                sb.append(JSESSIONID).append(EQUALS).append(lADFSessionInfo.getAdfJession()); 
                lCon.setRequestProperty( COOKIE, sb.toString() );
                
                // getInputStream sends the request and throws on an error status. The body is read
                // to complete the exchange, but the text is not returned.
                BufferedReader lInputReader = new BufferedReader( new InputStreamReader( lCon.getInputStream() ) );
                String lInputLine;

                while ( ( lInputLine = lInputReader.readLine() ) != null )
                {
                    lResponseMsg += lInputLine;
                }
                
                lInputReader.close();
                
            }
            catch ( IOException e )
            {
                sE1Logger.severe(5, "Failed to send Get Request to ADF  Error : " + e.getMessage(), 
                        null, null, e);
            }
            catch ( Exception e )
            {
                sE1Logger.severe(5, "Failed to send Get Request to ADF  Error : " + e.getMessage(), 
                        null, null, e);
            }
            
        }// end if
        
    }//end function
    
    
    /**
     * Return the proper URL to use against ADF.  Used for starting
     * keep alives or a session logout.
     * @param pHandshake handshake id
     * @param pMode current request mode
     * @return String url.
     */
    private static String getSimplifiedUXURL( String pHandshake, int pMode )
    {
        URL lURL = null;
        String lURLStr = "";
        StringBuilder lURLSB = null;
        
        try
        {
            if ( pHandshake != null )
            {
                lURLSB = new StringBuilder(256);
                // The path is /root/page. For example, root "jde", app "main" and handshake "a b"
                // in keep alive mode give /jde/main?handshakeId=a+b&keepAlive=true.
                lURLSB.append(SLASH).append(sSimplifiedUXRoot).append(SLASH);
             
                // Logout uses the logout page. Every other mode, including HANDSHAKE_MODE, uses
                // the web app page.
                switch( pMode)
                {
                    case LOGOUT_MODE:
                        lURLSB.append(sSimplifiedUXLogout);
                        break;
                    case KEEP_ALIVE_MODE:
                    default:
                        lURLSB.append(sSimplifiedUXApp);
                        break;                    
                    
                }//end switch
                
                
                // The handshake id is form-encoded, so spaces become '+' and reserved characters
                // are percent-escaped.
                lURLSB.append(HANDSHAKE_ID_PARAM).append(java.net.URLEncoder.encode(pHandshake, UTF_8));
                
                // Only logout and keep alive build a URL in this branch. Only keep alive adds
                // keepAlive=true.
                switch( pMode)
                {
                    case LOGOUT_MODE:
                        lURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, lURLSB.toString());
                        break;
                        
                    case KEEP_ALIVE_MODE:
                        lURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, 
                                lURLSB.append(KEEP_ALIVE_PARAM).append(TRUE).toString());
                        break;
    
                    default:
                        break;                    
                    
                }//end switch
                            
            }//end if
            else
            {
                // A null handshake means the initial handshake: /root/handshakePage with no query
                // string.
                lURLSB = new StringBuilder(256);
                lURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, 
                        lURLSB.append(SLASH).append(sSimplifiedUXRoot).append(SLASH).append(sSimplifiedUXHandShake).toString());
            }//end else
        }
        catch ( Exception e )
        {
            sE1Logger.severe(5, "Failed to determine the ADF handshake page's URL.  Error : " + e.getMessage(), 
                    null, null, e);
        }
    
        // When a URL was built, the returned string starts with protocol, host and port, taken
        // from the properties loaded at class load time. Otherwise it is empty.
        if ( lURL != null )
        {
            lURLStr = new String( lURL.toExternalForm() );
        }
        
        if ( sE1Logger.isDebug() )
        {
            sE1Logger.debug(5, "getSimplifiedUXURL: " + lURLStr, null, null, null);
        }
        
        return lURLStr;
        
    }//end method
    

    /**
     * This method does the actual post to ADF.
     * @param pJSESSIONID jsessionId
     * @param pPS_TOKEN token
     * @param pEnvironment environment
     * @param pUser user
     * @param pRole role
     * @param pJasServer jas server id
     * @param pJasJsession jas jsession
     * @return String
     */
    public static String doHandshakeRequestToADF(  String pJSESSIONID, 
                                                   String pPS_TOKEN, 
                                                   String pEnvironment, 
                                                   String pUser, 
                                                   String pRole,
                                                   String pJasServer,
                                                   String pJasJsession  )
    {
        String lReturnStr = "";
        // Passing null selects the handshake page URL; the mode value is not read on that path.
        String lURL = getSimplifiedUXURL( null, HANDSHAKE_MODE );
        
        try
        {
            HttpURLConnection lCon = E1ConnectionFactory.createHTTPConnectionInstance(new URL(lURL));
            
            lCon.setRequestMethod( POST );
            // Output must be enabled before getOutputStream is called, or the POST body cannot be
            // written.
            lCon.setDoOutput(true);
            //add request  header
            lCon.setRequestProperty( USER_AGENT, AGENT_STRING );
            StringBuffer sb = new StringBuffer(256);
            // The caller's JSESSIONID is sent so that ADF joins that session.
            sb.append(JSESSIONID).append(EQUALS).append(pJSESSIONID); 
            lCon.setRequestProperty( COOKIE, sb.toString() );
    
            // HashMap gives no fixed order, so the parameter order in the body can vary. Each
            // value is read by name.
            Map<String, String> lParams = new HashMap<String, String>();
            
            lParams.put( USER, pUser );
            lParams.put( ENVIRONMENT, pEnvironment );
            lParams.put( PS_TOKEN, pPS_TOKEN );
            lParams.put( ROLE, pRole );
            lParams.put( JAS_SERVER, pJasServer );
            lParams.put( JAS_JSESSION, pJasJsession );
            
            
            // URLEncoder.encode throws on a null value, so any null argument stops the post before
            // it is sent. The exception is caught below, and an empty string is returned.
            String lParamsStr = encodeParametersFromMap( lParams );
            
            DataOutputStream lWriter = null;
            
            try
            {
                // writeBytes keeps only the low byte of each char. That is enough here because the
                // encoded string is plain ASCII.
                lWriter = new DataOutputStream( lCon.getOutputStream() );
                lWriter.writeBytes( lParamsStr );
                lWriter.flush();
            }
            finally
            {
                // The writer is closed even when writing fails, before the exception reaches the
                // outer catch.
                if ( lWriter != null )
                {
                    lWriter.close();
                }
            }//end finally
            
            
            // Reading the response sends the request and throws on an error status, which leaves
            // lReturnStr empty.
            BufferedReader lReader = new BufferedReader( new InputStreamReader( lCon.getInputStream() ) );
            String lInputLine;

            while ( ( lInputLine = lReader.readLine() ) != null )
            {
                // Line breaks are dropped, so the lines of the response are joined end to end.
                lReturnStr += lInputLine;
            }
            
            lReader.close();
            
            
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        
        if ( sE1Logger.isDebug() )
        {
            sE1Logger.debug(5, "ADF Handshake Complete: "+ lReturnStr, null, null, null);
        }
        
        // This is an empty string whenever the exchange fails.
        return lReturnStr;
    }
    
    /**
     * Encode the parameters from a Map object.
     * 
     * @param pMap the parameters
     * @return the parameters
     * @throws Exception if it cannot encode them
     */
    public static String encodeParametersFromMap( Map<String , String > pMap  ) throws Exception
    {
        String retVal = "";
        Object key = null;
        Iterator<?> iterator = pMap.keySet().iterator();
        String amp = "";

        if ( pMap != null )
        {
            int count = 0;
            while ( iterator.hasNext() )
            {
                key = iterator.next();

                // The first pair has no leading ampersand. For example, {a=1, b=x y} gives
                // "a=1&b=x+y", in iteration order.
                if ( count != 0 )
                {
                    amp = AMPERSAND;
                }
                else
                {
                    amp = "";
                }
                // Only values are encoded; keys are used as they are.
                retVal += amp + key + EQUALS + java.net.URLEncoder.encode( pMap.get( key ), UTF_8 );
                
                count++;
            }
        }

        return retVal;
    }

    /**
     * Encapsulated creation of HTTP, and SSL instances.
     */
    private static class E1ConnectionFactory
    {
        /** Protocol string. */
        private static final String HTTP_CONNECTION_URL_PROTOCOL = "http";

        /** Protocol string for https. */
        private static final String SECURE_HTTP_CONNECTION_URL_PROTOCOL = "https";

        /** String for bool value. */
        private static final String FALSE = "false";

        /** TLS. */
        private static final String TLS = "TLS";

        /** SSL socket factory. */
        private static SSLSocketFactory sslFactory = null;

        /**
         * Return a connection instance.
         * 
         * @param pURL the url
         * @return the connection
         * @throws IOException if an issue occurs while creating the connection
         */
        public static URLConnection createConnectionInstance( URL pURL ) throws IOException
        {
            // openConnection does not connect yet, so the request method and headers can still be
            // set afterwards.
            URLConnection lConnection = pURL.openConnection();

            if ( Boolean.parseBoolean( FALSE ) && lConnection instanceof HttpsURLConnection )
            {
                if ( sslFactory == null )
                {
                    sslFactory = createSocketFactoryInstance();
                }
                if ( sslFactory != null )
                {
                    ( (HttpsURLConnection) lConnection ).setSSLSocketFactory( sslFactory );
                }

            }

            return lConnection;
        }

        /**
         * Creates an HTTP URL connection instance.
         * 
         * @param pURL the URL
         * @return the connection
         * @throws IOException if an issue is encountered while creating the connection
         */
        public static HttpURLConnection createHTTPConnectionInstance( URL pURL ) throws IOException
        {
            HttpURLConnection lConnection = null;

            // Only http and https return a connection; any other protocol returns null.
            if ( pURL.getProtocol().equalsIgnoreCase( HTTP_CONNECTION_URL_PROTOCOL ) )
            {
                lConnection = (HttpURLConnection) createConnectionInstance( pURL );
            }
            else if ( pURL.getProtocol().equalsIgnoreCase( SECURE_HTTP_CONNECTION_URL_PROTOCOL ) )
            {
                lConnection = (HttpURLConnection) createConnectionInstance( pURL );
            }

            return lConnection;
        }

        /**
         * Create an SSL Socket factory instance.
         * 
         * @return the instance
         */
        private static SSLSocketFactory createSocketFactoryInstance()
        {
            return createSocketFactoryInstanceUsingPermissibleTrust();
        }

        /**
         * Create an SSL connection.
         * 
         * @return the connection
         */
        private static SSLSocketFactory createSocketFactoryInstanceUsingPermissibleTrust()
        {
            SSLSocketFactory lSSLSocketFactory = null;

            try
            {
                TrustManager[] lTrustAllCerts = new TrustManager[] {
                        new X509TrustManager()
                        {
                            public X509Certificate[] getAcceptedIssuers()
                            {
                                return new X509Certificate[0];
                            }

                            public void checkClientTrusted( X509Certificate[] certs, String authType )
                            {

                            }

                            public void checkServerTrusted( X509Certificate[] certs, String authType )
                            {

                            }
                        }
                };

                // init with null key managers and a null random source uses the defaults of the
                // provider.
                SSLContext lSC = SSLContext.getInstance( TLS );
                lSC.init( null, lTrustAllCerts, null );
                lSSLSocketFactory = lSC.getSocketFactory();
            }
            catch ( NoSuchAlgorithmException e )
            {
                e.printStackTrace();
            }
            catch ( KeyManagementException e )
            {
                e.printStackTrace();
            }

            return lSSLSocketFactory;
        }
    }

}
