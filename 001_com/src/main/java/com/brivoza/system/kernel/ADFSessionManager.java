/*
 * Keeps a static registry of session info objects keyed by handshake or session id, and sends HTTP
 * requests to a separate web application whose protocol, host, port and paths are read from OWWEB
 * properties once, when the class loads. doHandshakeRequestToADF POSTs the user's login details to
 * the handshake page and returns the response body. sendADFFacesGet then sends keep-alive or
 * logout GETs, but only for ids that already have an entry, stored through storeADFSessionInfo or
 * addADFSessionInfo. Each request reuses the remote session by sending its JSESSIONID as a cookie,
 * and errors are logged rather than thrown.
 */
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
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("Duplicates")
public class ADFSessionManager {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(ADFSessionManager.class);

    // ADF Session Infos Map and Accessors
    private static HashMap<String, ADFSessionInfo> mADFSessionInfos = new HashMap<String, ADFSessionInfo>();

    /**
     * Sent as the User-Agent header, only on the handshake POST.
     */
    private static final String AGENT_STRING = "Mozilla/5.0 (JD Edwards JAS_TO_ADF) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36";
    private static final String EQUALS = "=";
    private static final String HANDSHAKE_ID_PARAM = "?handshakeId=";
    private static final String UTF_8 = "UTF-8";
    private static final String TRUE = "true";
    private static final String KEEP_ALIVE_PARAM = "&keepAlive=";
    private static final String SLASH = "/";
    private static final String TIME_STAMP_PARAM = "&TimeStamp=";

    private static final String USER = "User";
    private static final String ENVIRONMENT = "Environment";
    private static final String PS_TOKEN = "PS_TOKEN";
    private static final String ROLE = "Role";
    private static final String JAS_SERVER = "jasServer";
    private static final String JAS_JSESSION = "jasJsession";

    private static final String AMPERSAND = "&";
    
    private static final String DO_HANDSHAKE_LOG_TEXT = "ADFSessionManager - doHandshakeRequestToADF(): ";

    /**
     * The mode constants pick the URL that getSimplifiedUXURL builds: LOGOUT_MODE uses the logout
     * path, KEEP_ALIVE_MODE adds keepAlive=true, and HANDSHAKE_MODE goes with a null session id.
     */
    public static final int LOGOUT_MODE = 1;
    public static final int KEEP_ALIVE_MODE = 2;
    public static final int HANDSHAKE_MODE = 3;

    /**
     * Fixed, not read from properties; it sits under the context root in place of the web app
     * path.
     */
    private static String sSimplifiedUXLogout = "faces/logout";
    private static String sSimplifiedUXProtocol;

    private static String sSimplifiedUXHost;
    /**
     * Stays -1 unless the port property parses, and a port of -1 makes java.net.URL use the
     * protocol's default port.
     */
    private static int sSimplifiedUXPort = -1;
    private static String sSimplifiedUXRoot;
    private static String sSimplifiedUXApp;
    private static String sSimplifiedUXHandShake;

    static {
        // each property is read on its own so that one bad value does not keep the others from loading
        try {
            // A missing property falls back to the empty string passed as the default.
            sSimplifiedUXProtocol = JdeProperty.getProperty("OWWEB", "SimplifiedUXProtocol", "");
        } catch (Exception e) {
        }
        try {
            sSimplifiedUXHost = JdeProperty.getProperty("OWWEB", "SimplifiedUXHost", "");
        } catch (Exception e) {
        }
        try {
            // An empty or non-numeric port throws here and leaves the port at -1, the protocol default.
            sSimplifiedUXPort = Integer.parseInt(JdeProperty.getProperty("OWWEB", "SimplifiedUXPort", ""));
        } catch (Exception e) {
        }
        try {
            sSimplifiedUXRoot = JdeProperty.getProperty("OWWEB", "SimplifiedUXContextRoot", "");
        } catch (Exception e) {
        }
        try {
            sSimplifiedUXApp = JdeProperty.getProperty("OWWEB", "SimplifiedUXWebApp", "");
        } catch (Exception e) {
        }
        try {
            sSimplifiedUXHandShake = JdeProperty.getProperty("OWWEB", "SimplifiedUXHandShake", "");
        } catch (Exception e) {
        }
    }


    public synchronized static void addADFSessionInfo(String sessionId, ADFSessionInfo adfSession) {
        mADFSessionInfos.put(sessionId, adfSession);
    }

    public synchronized static void clearADFSessionInfos() {
        mADFSessionInfos.clear();
    }

    public synchronized static void removeADFSessionInfo(ADFSessionInfo adfSession) {
        // The map is keyed by session id, so the entry is found by its value.
        mADFSessionInfos.values().remove(adfSession);
    }

    public synchronized static void removeADFSessionInfo(String sessionId) {
        mADFSessionInfos.remove(sessionId);
    }

    /**
     * Returns the live map itself, so a caller that changes or iterates it outside this class's
     * lock is not covered by the synchronization.
     */
    public synchronized static HashMap<String, ADFSessionInfo> getADFSessionInfos() {
        return mADFSessionInfos;
    }

    /**
     * An id mapped to a null value counts as absent.
     */
    public synchronized static boolean doesADFSessionInfoExist(String sessionId) {
        ADFSessionInfo adfInfo = mADFSessionInfos.get(sessionId);

        if (adfInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    public synchronized static ADFSessionInfo getADFSessionInfo(String sessionId) {
        HashMap<String, ADFSessionInfo> adfSessionInfos = getADFSessionInfos();
        ADFSessionInfo out = adfSessionInfos.get(sessionId);

        return out;
    }

    /**
     * Creates an entry from info only when sid is unknown; for a known sid, info is ignored and
     * only the timestamp is refreshed, so storing sid "x" twice keeps the first info.
     */
    public synchronized static void storeADFSessionInfo(String sid, String info) {
        if (doesADFSessionInfoExist(sid)) {
            // update/touch timeStamp
            ADFSessionInfo adfInfo = getADFSessionInfo(sid);
            adfInfo.setTimeStamp(System.currentTimeMillis());
        } else {
            ADFSessionInfo adfInfo = new ADFSessionInfo(info);
            HashMap<String, ADFSessionInfo> adfInfos = getADFSessionInfos();
            adfInfos.put(sid, adfInfo);
        }
    }

    /**
     * Unknown ids are ignored rather than creating an entry.
     */
    public synchronized static void touchADFSessionInfo(String sid) {
        ADFSessionInfo adfInfo = getADFSessionInfo(sid);
        if (adfInfo != null) {
            adfInfo.setTimeStamp(System.currentTimeMillis());
        }
    }


    /**
     * Does nothing for a null id, for the literal "waiting", or for an id with no stored entry;
     * failures are logged and never reach the caller.
     */
    public static void sendADFFacesGet(String handshakeId, int mode) {

        if (handshakeId == null || "waiting".equals(handshakeId))
            return;

        // Step A: Get simplifiedux session cookie
        ADFSessionInfo adfInfo = getADFSessionInfo(handshakeId);

        // Step B: open a connection to get method to cause a session level timer update
        if (adfInfo != null) {

            String responseText = "";

            try {
                String adfURL = getSimplifiedUXURL(handshakeId, mode);
                StringBuffer urlBuf = new StringBuffer(256);
                urlBuf.append(adfURL);
                // The current time makes each request URL distinct, which keeps caches from
                // answering in place of the server.
                urlBuf.append(TIME_STAMP_PARAM).append(System.currentTimeMillis());
                String urlStr = urlBuf.toString();
                URL url = new URL(urlStr);
                if (sE1Logger.isDebug())
                    sE1Logger.debug(5, "ADF Get URL: " + urlStr + " JSESSION " + adfInfo.getAdfJession(), null, null, null);

                HttpURLConnection conn = E1ConnectionFactory.createHTTPConnectionInstance(url);

                conn.setRequestMethod("GET");
                conn.setRequestProperty("Cache-Control","private, max-age=0, no-cache"); // do not cache



                // Set the simplifiedux jsession cookie.  This is the glue that lets us keep using the same session...
                // rather than having to constantly relog the user in...

                StringBuffer tempSB = new StringBuffer(256);
                // The cookie value comes from the stored entry, which is what ties this request to
                // the existing remote session.
                tempSB.append("JSESSIONID").append(EQUALS).append(adfInfo.getAdfJession());
                conn.setRequestProperty("Cookie", tempSB.toString());


                // Step C: Make the actual call, we really don't care what the response is...
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // The body is read to the end and then discarded; reading it is what makes the
                // request complete.
                String line = "";
                while ((line = rd.readLine()) != null) {
                    responseText = responseText + line;
                }

                rd.close();
            } catch (IOException ioe) {
                sE1Logger.severe(5, "Failed to send Get Request to ADF  Error : " + ioe.getMessage(), null, null, ioe);
            } catch (Exception e) {
                sE1Logger.severe(5, "Failed to send Get Request to ADF  Error : " + e.getMessage(), null, null, e);
            }

        }
    }

    /**
     * Builds "/<root>/<app or logout>?handshakeId=<encoded id>" for a session id, or
     * "/<root>/<handshake>" with no query when the id is null, and wraps it in a full URL.
     * Example: root "sux", app "main", id "a b", KEEP_ALIVE_MODE gives
     * "/sux/main?handshakeId=a+b&keepAlive=true".
     */
    private static String getSimplifiedUXURL(String sessionId, int mode) {
        String urlStr = "";
        URL theURL = null;

        try {
            if (sessionId != null) {
                StringBuilder sbURL = new StringBuilder(256);
                sbURL.append(SLASH).append(sSimplifiedUXRoot).append(SLASH);
                // Only LOGOUT_MODE changes the path; every other mode uses the configured web app
                // path.
                switch (mode) {
                    case LOGOUT_MODE:
                        sbURL.append(sSimplifiedUXLogout);
                        break;
                    default:
                        sbURL.append(sSimplifiedUXApp);
                        break;
                }

                // URLEncoder turns spaces into '+' and escapes reserved characters, so an id
                // cannot break the query string.
                sbURL.append(HANDSHAKE_ID_PARAM).append(URLEncoder.encode(sessionId, UTF_8));

                // A full URL is built here only for keep-alive and logout modes.
                switch (mode) {
                    case KEEP_ALIVE_MODE:
                        sbURL.append(KEEP_ALIVE_PARAM).append(TRUE);
                        theURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, sbURL.toString());
                        break;
                    case LOGOUT_MODE:
                        theURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, sbURL.toString());
                        break;
                    default:
                        break;
                }
            } else {
                StringBuilder sbURL = new StringBuilder(256);
                // The handshake path carries no query; the login details travel in the POST body
                // instead.
                sbURL.append(SLASH).append(sSimplifiedUXRoot).append(SLASH).append(sSimplifiedUXHandShake);
                theURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, sbURL.toString());
            }
        } catch (Exception e) {
            sE1Logger.severe(5, "Failed to determine the ADF handshake page's URL.  Error : " + e.getMessage(), null, null, e);
        }

        String url = new String(theURL.toExternalForm());

        if (sE1Logger.isDebug())
            sE1Logger.debug(5, "getSimplifiedUXURL: " + url, null, null, null);

        return url;
    }

    /**
     * POSTs the form-encoded user, environment, token, role and server details, with adfCookie as
     * the JSESSIONID cookie, and returns the response lines joined together, or "" if the request
     * fails before any line is read.
     */
    public static String doHandshakeRequestToADF(String adfCookie, String psToken, String environment, String userId, String roleId, String jasServer, String jasJsession) {
        String urlString = getSimplifiedUXURL(null, HANDSHAKE_MODE);
        if (sE1Logger.isDebug())
            sE1Logger.debug(5, DO_HANDSHAKE_LOG_TEXT + "sessionServletURL = " + urlString, null, null, null);

        String resultStr = "";
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = E1ConnectionFactory.createHTTPConnectionInstance(url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("User-Agent", AGENT_STRING);

            // Set the simplifiedux jsession cookie.  This is the glue that lets us keep using the same session...
            // rather than having to constantly relog the user in...

            StringBuffer sb = new StringBuffer(256);
            sb.append("JSESSIONID").append(EQUALS).append(adfCookie);
            connection.setRequestProperty("Cookie", sb.toString());


            // The keys are fixed ASCII names and every value is URL-encoded by
            // encodeParametersFromMap, so the whole body is ASCII.
            Map urlParams = new HashMap();
            urlParams.put(USER, userId);
            urlParams.put(ENVIRONMENT, environment);
            urlParams.put(PS_TOKEN, psToken);
            urlParams.put(ROLE, roleId);
            urlParams.put(JAS_SERVER, jasServer);
            urlParams.put(JAS_JSESSION, jasJsession);

            String urlParamsStr = "";
            // A null value here makes URLEncoder.encode throw, which the outer catch logs, and
            // then no request body is sent.
            urlParamsStr = encodeParametersFromMap(urlParams);

            if (sE1Logger.isDebug()) {
                // keep the token out of the log
                Map logParams = new HashMap(urlParams);
                logParams.put(PS_TOKEN, "****");
                sE1Logger.debug(5, DO_HANDSHAKE_LOG_TEXT + "data = " + logParams.toString(), null, null, null);
            }

            DataOutputStream outStream = null;
            try {
                outStream = new DataOutputStream(connection.getOutputStream());
                // writeBytes keeps only the low byte of each char, which loses nothing because the
                // encoded body is ASCII.
                outStream.writeBytes(urlParamsStr);
                outStream.flush();
            } catch (Exception e) {
                sE1Logger.severe(5, DO_HANDSHAKE_LOG_TEXT + "outStream Exception - " + e.getMessage(), null, null, e);
            } finally {
                // The stream is closed even after a write failure; an IOException from close
                // itself goes to the outer catch.
                if (outStream != null)
                    outStream.close();
            }

            // Get the response from the server
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so the line breaks in the response are lost.
                resultStr += line;
                if (sE1Logger.isDebug())
                    sE1Logger.debug(5, DO_HANDSHAKE_LOG_TEXT + "result = " + resultStr.toString(), null, null, null);
            }
            reader.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            sE1Logger.severe(5, DO_HANDSHAKE_LOG_TEXT + "Connection IOException - " + ioe.getMessage(), null, null, ioe);
        } catch (Exception e) {
            e.printStackTrace();
            sE1Logger.severe(5, DO_HANDSHAKE_LOG_TEXT + "Connection Exception - " + e.getMessage(), null, null, e);
        }


        if (sE1Logger.isDebug())
            sE1Logger.debug(5, "ADF Handshake Complete: " + resultStr, null, null, null);

        return resultStr;
    }


    /**
     * Joins each entry as key=value with '&' between pairs, encoding only the values as UTF-8, so
     * {User="a b", Role="r"} gives "User=a+b&Role=r", in whatever order the map iterates; a null
     * map gives "".
     */
    public static String encodeParametersFromMap(Map<String, String> urlParams) throws Exception {
        StringBuffer result = new StringBuffer();
        String temp = "";

        if (urlParams != null) {
            Iterator it = urlParams.keySet().iterator();
            for (int i = 0; it.hasNext(); i++) {
                Object key = it.next();
                // The '&' goes before every pair except the first, so the result never starts or
                // ends with one.
                if (i != 0) {
                    result.append(AMPERSAND);
                }
                result.append(key).append(EQUALS).append(URLEncoder.encode(((String) urlParams.get(key)), UTF_8));
            }
        }
        temp = result.toString();
        return temp;
    }

}
