/*
 * Screens every request parameter before the request moves down the filter chain, and blocks the
 * request when HTMLFilter.processInput returns anything other than -1 for a value. doFilter drives
 * the flow. It forces UTF-8 and, if configured, publishes the filter as a request attribute named
 * by the "attribute" init parameter. It then walks each parameter's values. On the first flagged
 * value it writes an error body, logs a severe alert naming the form OID, invalidates the session
 * and returns without calling the chain. The error body is JSON with status 500 for AIS rendering,
 * otherwise an event string or an HTML page. init must run before doFilter for the attribute name
 * to be known.
 */
package com.brivoza.base;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.HTMLFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class JDEFilter
  implements Filter
{
  /**
   * Request-attribute name read from the "attribute" init parameter; while it is null, doFilter
   * publishes nothing.
   */
  private String attribute = null;  
  private FilterConfig filterConfig = null;
  private boolean flag = false;
  /**
   * Shared by all instances of the filter; created on the first alert in logInfo and reused
   * afterwards.
   */
  private static E1Logger sE1Logger = null;

  /**
   * Clears what init set, so toString returns "InvokerFilter()" again and doFilter stops setting
   * the attribute.
   */
  public void destroy()
  {
    attribute = null;
    filterConfig = null;
  }

  /**
   * Run this filter
   * @param request - the HTTP request 
   * @param response - the HTTP response
   * @param chain - the filter chain
   * @throws IOException - defined by the Filter API
   * @throws ServletException - defined by the Filter API
   */
 
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
    throws IOException, ServletException
  {
    response.setContentType("text/html; charset=UTF-8");
    // Must come before getParameterMap below, because the servlet API applies the character
    // encoding only if it is set before parameters are first read.
    request.setCharacterEncoding("UTF-8");
    
    if (attribute != null)
    {
      request.setAttribute(attribute, this);
    }
    // Servlet paths containing "ServletProxy" skip the scan entirely and go straight to the chain.
    String sPathInfo = ((HttpServletRequest)request).getServletPath();
    // if it's a ServletProxy, we're not worrying about this issue
    if ((sPathInfo != null) && (sPathInfo.indexOf("ServletProxy") == -1))
    {
      Map mParamMap = null;
      try
      {
        mParamMap = request.getParameterMap();
      } catch (NullPointerException npe) 
      {
      	// treated as a request without parameters
      }
      
		// A missing or empty map leaves nothing to check, so the request falls through to
		// chain.doFilter.
		if ( (mParamMap != null) && (!mParamMap.isEmpty()) )
		{
			Iterator iter = mParamMap.keySet().iterator();
	       	String paramName = null;
	       	
	       	while(iter.hasNext())
	       	{
   				paramName = (String) iter.next();
   				
   				String[] values = (String[]) mParamMap.get(paramName);
   		
   				for(int i=0 ; i<values.length; i++)
   				{
   					// Any result other than -1 counts as a hit, and only the first flagged value
   					// is acted on because the branch returns.
   					if(HTMLFilter.processInput(values[i]) != -1)
             		{
               			if (request instanceof HttpServletRequest)
                 		{
               			    PrintWriter out = response.getWriter();
               				// A RENDER_MAFLET value of exactly "AIS" selects the JSON reply with
               				// HTTP status 500; any other value, or none, selects displayErrorHTML.
               				String sRenderer = request.getParameter("RENDER_MAFLET");
               				if( (sRenderer != null) && (sRenderer.equals("AIS")) )
               				{
               					response.setContentType("application/json");
               					((HttpServletResponse)response).setStatus(500);
               					out.println(displayErrorJSON());
               				}
               				else
               				{
               					out.println(displayErrorHTML(values[i],mParamMap));
               		
               				}
               				// Logging runs after the body is written; the map is known to be
               				// non-empty here, which getFormOID relies on.
               				logInfo(mParamMap,paramName,values[i]);
   				      				        
                 			((HttpServletRequest)request).getSession().invalidate();
               			 	// Returning skips chain.doFilter, so the target never sees the
               			 	// request; getSession() on the line above creates a session first if
               			 	// none exists, so invalidate always has one to end.
               			 	return;
                		}                
           			}
       			}
       		}
		}
   }
   // Reached only when no value was flagged, the map was empty, or the path was skipped.
   chain.doFilter(request, response);
  }
  
  /**
   * Fixed body for AIS rendering: a sysErrors array holding one entry with TITLE and DESC.
   */
  private String displayErrorJSON()
  {
  	StringBuffer errTxt = new StringBuffer(1024);
  	
  	errTxt.append("{\"sysErrors\":[{\"TITLE\":\"Security Violation\",");
  	errTxt.append("\"DESC\":\"Script injection has been detected. A malicious tag was detected as an input from the client ** Your session will be disabled. **\"}]}");

  	return errTxt.toString();
  }


  /**
   * Logs a security alert for a detected malicious tag.
   *
   * @param parametersMap   The request parameters.
   * @param parameterName   The name of the offending parameter.
   * @param scripts         The offending parameter value.
   */
  
  private void logInfo(Map parametersMap, String parameterName, String scripts)
  {
    	StringBuffer sb = new StringBuffer( 286 );
        sb.append( "***Security Alert***" );
        // Example: a map holding formOID=W01 gives "***Security Alert***  On form : W01" followed
        // by CRLF; a blank or missing OID gives only the CRLF after the header.
        String oid = getFormOID(parametersMap);
        if ((oid==null) ||  (oid.trim().equalsIgnoreCase("")))
		{
        	sb.append( "\r\n" );
		}else{        	
			sb.append( "  On form : " + getFormOID(parametersMap) + "\r\n" );
		}    
        sb.append( "Malicious script attack has been detected. The user session will be invalidated." );
  	    sb.append( "\r\n" );
  	    sb.append( "The parameter Name is:"+parameterName );
  	    sb.append( ". The scripts are:"+scripts );

        if ( sE1Logger == null )
        {
            sE1Logger = JdeLog.getE1Logger( JDEFilter.class );
        }
        
        // Written at severe level with the message built above; the remaining arguments are passed
        // as null.
        sE1Logger.severe(5, sb.toString(), null, null, null );
        
  }

 /**
  * Returns formOID from the parameter map
  *
  * @param   parametersMap   The request parameters.
  * @return  String oid Form OID
  */
 
	private String getFormOID(Map parametersMap) {
		// Callers must pass a non-empty map, since the first iter.next() throws
		// NoSuchElementException on an empty one; logInfo is reached only after doFilter has
		// checked that.
		Set set = parametersMap.keySet();
		Iterator iter = set.iterator();
		// the first key is skipped
		String firstKey = (String) iter.next();
		String oid = "";
		while (iter.hasNext()) {
			String k = (String) iter.next();
			// The key match ignores case, so "FORMOID" also counts; only the first value of that
			// parameter is returned, and "" when no key matches.
			if (k.equalsIgnoreCase("formOID")) {
				String[] values = (String[]) parametersMap.get(k);
				oid = values[0];
				break;
			}
		}
		return oid;
	}
  
  /**
   * Initialize this filter
   *
   * @param filterConfig - the filter configuration object
   *
   * @throws ServletException - defined by the Filter API
   */
  public void init(FilterConfig filterConfig)
    throws ServletException
  {
    this.filterConfig = filterConfig;
    // Null when the init parameter is absent, which turns off the request attribute in doFilter.
    attribute = filterConfig.getInitParameter("attribute");
  }

  /**
   * Print a representation of this filter
   *
   * @return the filter information as a String object
   */
  public String toString()
  {
    // Before init, or after destroy, this returns "InvokerFilter()"; otherwise it wraps the
    // config's own toString.
    if (filterConfig == null)
    {
        return "InvokerFilter()";
    }

    StringBuffer buf = new StringBuffer("InvokerFilter(");
    buf.append(filterConfig);
    buf.append(")");
    return buf.toString();
  }

  private String displayErrorHTML(String parameterValues, Map parametersMap)
  {
    boolean bAIS = false;
    Set keys = parametersMap.keySet();
    Iterator it = keys.iterator();
    String key = null;

    while (it.hasNext())
    {
      key = (String) it.next();

      // Exact, case-sensitive key match; any parameter named guiChangeOnly switches the reply to
      // the event-string format instead of an HTML page.
      if ("guiChangeOnly".equals(key))
      {
        bAIS = true;
        break;
      }
    }
    
    if (bAIS)
    {
      StringBuffer errorString = new StringBuffer(500);
      errorString.append("{EVTS:[{VAL:\"Security Violation.\",MSG:\"A Script injection has been detected.\\n\\nA malicious tag was detected as an input from the client.\\n\\n** Your session will be disabled. **\",EVT:9,ID:\"\"}]}");
      return errorString.toString();
    }
    
    // The page shows its message through a script alert, and shows a noscript notice in browsers
    // without scripting.
    StringBuffer errorString = new StringBuffer( 1024 );
    ResourceBundle.getBundle("com.brivoza.jas.res.OWResource", Locale.getDefault());
    errorString.append("<html lang=\"en\"> \n");
    errorString.append("<head><title> Security Violation</title></head>\n");
    errorString.append(" <script type=\"text/javascript\"> alert('Security Violation\\nA Script injection has been detected.\\n\\nA malicious tag was detected as an input from the client\\n\\n** Your session will be disabled. ** '); \n"); 
    errorString.append( "</script>\n");  
    errorString.append("<noscript>");
    errorString.append("A script enabled browser is required for this page to function properly");
    errorString.append("</noscript>");
    errorString.append ("</html>\n");
    return errorString.toString();
  }
}
