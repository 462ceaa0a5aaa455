package oracle.e1.bssvfoundation.impl.http;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.BaseServlet;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.system.security.SecurityToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;

/**
 * This class listens to incomning HTTP Requests and services them. This servlet handles HTTP Post requests: it reads
 * the posted message and the query string parameters, authenticates the request with the decrypted user name and
 * token, and then calls the requested business service method.
 * 
 *
 */
public class HTTPCallbackListenerServlet extends BaseServlet {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(HTTPCallbackListenerServlet.class.getName());
    /**
     * Body text sent to the caller once authentication succeeds, before the business service runs.
     */
    private static final String RESPONSE_NO_ERROR  = "Thank You for Shopping";

    /**
     * Initialize HTTP(S) listener servlet
     * @param cfg objectref of ServletConfig
     */
    public void init(ServletConfig cfg) throws ServletException
    {
        super.init(cfg);
        sE1Logger.debug(39, "HTTP Callback Listner Servlet Initlialized...",null,null);
    }
    
    /**
     * Destroy HTTP(S) listener servlet
     */
    public void destroy() {
        sE1Logger.debug(39, "HTTP Callback Listner Servlet destroyed...",null,null);

    }

    /**
     * Reads the HTTP(S) get parameter
     * @param req objectref of HttpServletRequest
     * @param resp objectref of HttpServletResponse
     */
     
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        sE1Logger.debug(39, "Execution started in doGet() of Listener service",null,null);
        String prot = req.getProtocol();
        String param = req.getParameter("bssv");
        
        PrintWriter out = resp.getWriter();
        out.println("<html>");
        out.println("<head><title>Servlet</title></head>");
        out.println("<body>");
        out.println("<p>The servlet has received a Get. This is the reply for ");
        out.println(prot);
        out.println(" protocol . </p>");
        // The bssv value comes straight from the request, so it is escaped before it goes into the
        // HTML reply.
        out.println(escapeHtml(param));
        out.println("</body></html>");
        out.close();
    } 

    /**
     * Escapes HTML special characters so request values can be echoed safely
     * @param value text to escape, may be null
     * @return escaped text, or null if value is null
     */
    private static String escapeHtml(String value) {
        // A null value passes through, and println then writes the text "null".
        if (value == null) {
            return null;
        }
        // Ampersand must be replaced first. Doing it later would turn the entities made by the
        // other replacements into "&amp;lt;" and the like.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Reads the HTTP(S) Post parameters and calls BSSV Method.(PBSSV-Published BSSV)
     * @param req objectref of HttpServletRequest
     * @param resp objectref of HttpServletResponse
     */
     
    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException{
        sE1Logger.debug(39, "Execution started in doPost() of Listener service",null,null);
        String name = null;
        Hashtable httpRequestParameters = new Hashtable(10);

        PrintWriter out = resp.getWriter();
        
        // No charset is given, so the body is decoded with the platform default charset.
        BufferedReader in = new BufferedReader(new InputStreamReader(req.getInputStream()));       
        String line = "";
        StringBuffer sbf = new StringBuffer("");

        // readLine drops the line terminators, so a multi-line body becomes one string with the
        // line breaks removed.
        while ((line = in.readLine()) != null) {
            sbf.append(line);
        }
        String text = sbf.toString();

        String queryString = req.getQueryString();
        // getQueryString returns null when the URL has no query part. StringTokenizer then throws
        // NullPointerException, and the request ends without an accepted reply.
        StringTokenizer parser = new StringTokenizer(queryString, "&"); //$NON-NLS-1$

        while (parser.hasMoreTokens()) {
            String parameterAssociation = parser.nextToken();
            if (parameterAssociation != null) {
                // Only the text between the first and second "=" becomes the value. A value
                // holding an unencoded "=" is cut there. Keys are not URL-decoded.
                StringTokenizer subParser = new StringTokenizer(parameterAssociation, "="); //$NON-NLS-1$

                if (subParser.hasMoreTokens()) {
                    String key = subParser.nextToken();
                    // A parameter with no value ("key" or "key=") is not stored, so
                    // isParameterValid treats it as missing.
                    if (key != null && key.length() > 0 && subParser.hasMoreTokens()) {
                        String value = null;
                        if (subParser.hasMoreTokens()) {
                            value = URLDecoder.decode(subParser.nextToken(), "UTF-8"); //$NON-NLS-1$
                        }

                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        httpRequestParameters.put(key, value);

                    }
                }
            }
        }

        /**
         * We have now the complete payload of the message (VO string) with all necessary parameters included in the URL of this POST request.
         * First read all parameters needed for calling PBSSV and do some quick basic checks as well as authentication with E1.
         */
        if (text == null || !isParameterValid(httpRequestParameters)) {
            sE1Logger.debug(39, "Posted parameters or message are invalid, stop processing",null,null);
            throw new ServletException("Invalid data posted");
        }

        /**
         * Read the basic authentication data needed by E1 system to ensure that request is sent by authorized sender.
         */
        E1Principal e1Principal = null;
        try {
            // uname and token arrive encrypted and are decrypted here, while env and role are used
            // as sent. Any failure in decryption or login becomes a ServletException.
            name = E1Agent.decrypt((String) httpRequestParameters.get("uname"));
            String environment = (String) httpRequestParameters.get("env");
            String role = (String) httpRequestParameters.get("role");
            String token = E1Agent.decrypt((String) httpRequestParameters.get("token"));
            e1Principal = getPrincipal(name, environment, role, new SecurityToken(token));
        } catch (Exception e) {
        	sE1Logger.severe(39, "Exception occured during authentication of HTTP request",null,null,e);
            throw new ServletException("Error Authenticating request");         
        }

        if (e1Principal == null) { // authentication failed
        	sE1Logger.severe(39, "Exception occured during authentication of HTTP request",null,null,null);
            throw new ServletException("Error Authenticating request");
        } else { // authentication passed
            // before handle the PBSSV, send back a response to caller indicating that the request has been accepted
            out.println(RESPONSE_NO_ERROR);
            out.close();            
            HTTPCallbackHandler.callPBSSV(httpRequestParameters, text, e1Principal);
        }
    }
    
    

    
    /**
     * Checks if any of username, environment, role, token, business service name or method name is missing
     * @param httpRequestParameters Http(s) request parameters
     * @return true if the parameter are valid else false
     */
    private boolean isParameterValid(Hashtable httpRequestParameters) {
        // Only checks that each key is present. doPost stores a key only when it had a non-empty
        // value.
        if (!httpRequestParameters.containsKey("uname")) { //$NON-NLS-1$
        	sE1Logger.debug(39, "Username is missing in the callback url",null,null);
            return false;
        } else if (!httpRequestParameters.containsKey("env")) {
        	sE1Logger.debug(39, "Environment is missing in the callback url",null,null);
            return false;
        } else if (!httpRequestParameters.containsKey("role")) {
        	sE1Logger.debug(39, "Role is missing in the callback url",null,null);
            return false;
        } else if (!httpRequestParameters.containsKey("token")) {
        	sE1Logger.debug(39, "Token is missing in the callback url",null,null);
            return false;
        } else if (!httpRequestParameters.containsKey("bssv")) {
            sE1Logger.debug(39, "Business Service name is missing in the callback url",null,null);
            return false;
        } else if (!httpRequestParameters.containsKey("bssvMethod")) {
            sE1Logger.debug(39, "Business Service method name is missing in the callback url",null,null);
            return false;
        }
        return true;
    }

    /**
     * Authenticate the request with E1 system
     * @param name           UserName
     * @param environment    Environment
     * @param role           Role
     * @param token          Token
     * @return               E1Principal, or null if the login failed
     */
    private E1Principal getPrincipal(String name, String environment, String role, SecurityToken token) {

        E1Principal principal = null;
        // A login result of 0 means failure and yields a null principal. Any other value is kept
        // in the principal.
        int tag = E1Principal.login(environment, role, token);
        if (tag == 0) {
            principal = null;
        } else {
            principal = new E1Principal(name, token, environment, role, tag);
            PrincipalCache.setPrincipalKey(principal, name, null, environment, role);
            
            principal.setReusable(false);
        }
        return principal;
    }
 
    
}
