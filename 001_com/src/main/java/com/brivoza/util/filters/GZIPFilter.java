package com.brivoza.util.filters;

import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter can be used to compress response content using gzip.
 */
public class GZIPFilter implements Filter {

    private static boolean mEnableCompression = false;
    private static boolean mIsWebLogic = false;
    private static boolean initialized = false;

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {

    	
        // Requests that are not HTTP stop here without reaching the rest of the chain, so no
        // response is produced for them.
        if (!(req instanceof HttpServletRequest)) {
            return;
        }
        
        if( !initialized ) {
        	synchronized(GZIPFilter.class) {
        		// Second check under the lock keeps the property read and the WebLogic detection
        		// to a single run when threads race on the first request.
        		if( !initialized ) {
        	        //Enable compressed output only if property is set
        		    if(JdeProperty.getProperty("OWWEB", "EnableCompression", true)) {
					    mEnableCompression = true;
					
					    System.out.println("GZIP compression filter enabled");
					}

				    // Are we deployed on WebLogic?
				    // Check for WebLogic system properties:
				    if( (System.getProperty("weblogic.Name") != null) ||
				        (System.getProperty("weblogic.management.server") != null) )
				    {
					    mIsWebLogic = true;
				    }
				    
					// Set after both flags so other threads never observe a half-initialized
					// state.
					initialized = true;
        		}
        	}
        }

        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        //Check for the accept-encoding property
        String acceptEncoding = request.getHeader("accept-encoding");

        // This is a substring test, so any header mentioning gzip qualifies, including one with a
        // q value of zero.
        if( mEnableCompression && acceptEncoding != null && acceptEncoding.indexOf("gzip") != -1) {
            //If WebLogic
            if (mIsWebLogic) {
                //Check to see if compression is already in place
                if (request.getAttribute("weblogic.servlet.gzip.filter") != null && "true".equals(request.getAttribute("weblogic.servlet.gzip.filter"))) {
                    // The request attribute shows the response is already being compressed further
                    // up, so it passes through unwrapped to avoid compressing twice.
                    chain.doFilter(req, res);
                    return;
                } else {
                    //Tell WebLogic that we are entering compressed data mode
                    request.setAttribute("weblogic.servlet.gzip.filter", "true");
                }
            }

            // Wrap the response using our gzip response wrapper.
            GZIPResponseWrapper wrappedResponse = new GZIPResponseWrapper(response);
            try {
                // Mark the response as being compressed in the HTTP Response Headers
                wrappedResponse.addHeader("Content-Encoding", "gzip");
                // process the rest of the request chain.
                chain.doFilter(req, wrappedResponse);
            }
            catch (Exception ex) {
                // Exceptions from the rest of the chain are logged and rethrown so the container
                // can handle them.
                System.out.println("Exception in GZIP Filter: " + ex.toString());
                if (ex instanceof IOException) {
                    throw (IOException) ex;
                }
                if (ex instanceof ServletException) {
                    throw (ServletException) ex;
                }
                throw (RuntimeException) ex;
            }
            // if this has not been done in the client application, we have to flush the output data and call finishResponse()
            // on the gzip output stream to force the writing of the necessary gzip footer bits to the stream.
            finally {
                // Always runs so the gzip trailer is written even when the chain failed or never
                // closed the stream.
                wrappedResponse.finishResponse();
            }
        } else {
            // client doesn't support compressed output... pass it along untouched.
            chain.doFilter(req, res);
        }
    }

    public void init(FilterConfig filterConfig) {
    }

    /**
     * initialized is left true, so these cleared flags are not recomputed and compression stays
     * off afterwards.
     */
    public void destroy() {
        mEnableCompression = false;
        mIsWebLogic = false;
    }
}
