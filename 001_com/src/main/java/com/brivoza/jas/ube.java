/*
 * Sends the output of a finished batch report job to the browser. The query string is decrypted
 * into key=value parameters naming the server, job number, user id, view type and, for logs, the
 * log type. After the HTTP login context and the in-memory user session are checked, the job's row
 * is read from F986110 through a data-source override that is added before the read and removed
 * after it. The output file is fetched through LaunchUBE into the temp directory, streamed with a
 * content type and Content-Disposition chosen by view type, then deleted. When PDF byte serving is
 * on, byteServePDF keeps a per-user copy and answers HTTP Range requests for linearized PDFs
 * through sendSingleRange or sendMultiRange, while lookup services are cached per session id in a
 * static map shared by the mapping helpers.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.LaunchUBEException;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.UserOCMContextSession;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * A stateless servlet which is responsible for handling PDF view process (to 
 * be specific,UBE views and UBE logs views)
 */



public class ube extends HttpServlet 
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(ube.class); 
	/**
	 * Read from the JDENET section, key serviceNameConnect, with 6003 as the default; it is passed
	 * to every LaunchUBE view call in myService and byteServePDF.
	 */
	private final int port = JASProperty.getProperty("JDENET", "serviceNameConnect", 6003);
	/**
	 * Sets the size of the read buffer myService allocates for each request, and the largest chunk
	 * the range methods read per loop pass, so changing it affects both.
	 */
	private int buffLen = 4096;

    /*
     * Caches one Lookup Service per UserSession id.
     */
    private static ConcurrentHashMap<Long, ObjectLookupService> objLookSrvc
        = new ConcurrentHashMap<Long, ObjectLookupService>();

    //Initialize the servlet. Used by HttpServlet 
    public void init(ServletConfig config) throws ServletException 
    {
        super.init(config);
    }

    /**
     * Overriding service rather than doGet routes every HTTP method to myService; any exception
     * escaping myService is only logged, so the client gets whatever was already written, possibly
     * nothing.
     */
    public void service(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
    	try 
    	{
            myService(request, response); 
        }
        catch (Exception e) 
        {
            sE1Logger.severe(7, "ube.service(): Error occurred when trying myService", null, null, e);
        }
    }

    /**
     * Main entrance for the servlet. This method decrypts the query string,
     * verifies the job in the job control status master table and sends the
     * requested report output to the client.
     *
     * @param request HttpServletRequest - request from the client
     * @param response HttpServletResponse - response object to empty.
     */
    void myService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
    { 
    	String userId= null;
    	String jobNumber = null;
    	String server = null;
    	String viewType = null;
    	String logType=null;
        ServletOutputStream out = null;
        // A fresh buffer for each request is handed down to byteServePDF and the range helpers, so
        // concurrent requests on this shared servlet instance never write into the same array.
        byte [] buffer = new byte[buffLen];

            javax.servlet.http.HttpSession beanSession = null;
        	JDEOWDirect netInterface;
        	UserManager userManager =null;
        	
        	String requestURI=request.getQueryString();
        	String decryptedURI = null;
			
        	StringTokenizer decReportParam=null;
        	JASResultSet jasResultSet;
        	
        	Map reportMap = new HashMap();

        	
        	//decrypt the query string
        	try{
        	// When the session carries isWSRP, the query string arrives URL-encoded; if it
        	// contains RID=, everything up to and including the first '?' is cut off, e.g.
        	// "x?RID=abc" becomes "RID=abc", and with no '?' indexOf gives -1 so substring(0)
        	// keeps the whole string.
        	if (request.getSession().getAttribute("isWSRP") != null) {
        		requestURI = URLDecoder.decode(requestURI, "UTF-8");
        		if (requestURI.indexOf("RID=") != -1) {
        			requestURI = requestURI.substring(requestURI.indexOf("?") + 1);
        		}
        	}
        	// Each of the four crypto exceptions is only logged as a warning; decryptedURI then
        	// stays null.
        	decryptedURI=E1Agent.decrypt(requestURI);
        	}catch (InvalidKeySpecException e) {
        		sE1Logger.warn(7,"Unable to parse URL for UBE operation, message is " + e.getMessage(), null, null, null);
        	}catch (InvalidKeyException e) {
        		sE1Logger.warn(7, "Unable to parse URL for UBE operation, message is " + e.getMessage(), null, null, null);
        	}catch (NoSuchAlgorithmException e) {
        		sE1Logger.warn(7,"Unable to parse URL for UBE operation, message is " + e.getMessage(), null, null, null);
        	}catch (NoSuchPaddingException e) {
        		sE1Logger.warn(7,"Unable to parse URL for UBE operation, message is " + e.getMessage(), null, null, null);
        	}
        	
        	
        	//creating the map of the report parameters
        	decReportParam = new StringTokenizer(decryptedURI,"&");
        	
        	// Each '&'-separated token is split at its first '=': "SERVER=HOSTA&JOBNUMBER=42"
        	// gives {SERVER=HOSTA, JOBNUMBER=42}. A value may contain further '=' characters, and
        	// a repeated key keeps the last value seen.
        	while(decReportParam!=null && decReportParam.hasMoreTokens()) {
				String reportParamToken = decReportParam.nextToken();
				String reportParamKey = null;
				if(reportParamToken != null)
					reportParamKey = reportParamToken.substring(0, reportParamToken.indexOf("="));
				String reportParamValue = null;
				if(reportParamToken!= null)
					reportParamValue = reportParamToken.substring(reportParamToken.indexOf("=")+1, reportParamToken.length());
				
				reportMap.put(reportParamKey, reportParamValue);
        	}
        	

        	

        	// getSession(false) returns null instead of creating a session, so a request without a
        	// session falls into the invalid-login-context branch below.
        	beanSession = request.getSession(false);    
			netInterface = (JDEOWDirect) ServletProxyInstance.
					getInstance().getServerComponent("com.brivoza.jas.JDEOWDirect");
               
			// UserManager is used below to resolve the USERID parameter into a live UserSession.
			userManager = (UserManager) ServletProxyInstance.getInstance()
			.getServerComponent("com.brivoza.jas.UserManager");
			
			  Locale currentLocale=request.getLocale();         	
	            // Only the login-context and user-session errors use these localized messages;
	            // every other error text in this method is a fixed English literal.
	            ResourceBundle jasResources = 
	            	ResourceBundle.getBundle("com.brivoza.jas.res.OWResource",currentLocale);
	            
			// The request passes only when the LoginContext attribute's string form contains the
			// LoggedOn state marker; otherwise a localized message is written and nothing else is
			// done.
			if(beanSession==null || ( ! (beanSession.getAttribute("LoginContext").toString().contains("LOGINCONTEXT--state=com.brivoza.services.login.LoggedOn")))) {
				// Bad loginContext for Oracle reports
				out = response.getOutputStream();
				out.println(jasResources.getString("JAS_UBE_INVALID_LOGINCONTEXT"));
				sE1Logger.severe(7, "ube.myService(): The login context is not valid. The report can not be found.", " No valid Login Context found.", null, null);
				out.flush();
				out.close();
				return;
			}

			    // The three required parameters are checked in the order SERVER, JOBNUMBER,
			    // USERID; the first one missing writes a plain-text message and returns without
			    // setting a content type.
			    server=(String)reportMap.get("SERVER");
			    //host name for decrypted URL
			    if(server == null) {
				out = response.getOutputStream();
				out.println("The host name is not valid. The report can not be found.");
				sE1Logger.severe(7, "ube.myService(): The host name is not valid. The report can not be found.", "The host name should not be null.", null, null);
				out.close();
				return;
			    }
			    
			    jobNumber=(String)reportMap.get("JOBNUMBER");
			    //job number for decrypted URL
			    if(jobNumber == null) {
				out = response.getOutputStream();
				out.println("The job number is not valid. The report can not be found.");
				sE1Logger.severe(7, "ube.myService(): The job number is not valid. The report can not be found.", "The job number should not be null.", null, null);
				out.close();
				return;
			    }
			    userId = (String)reportMap.get("USERID");
			    //userId for decrypted URL
			    if(userId == null) {
				out = response.getOutputStream();
				out.println("The user is not valid. The report can not be found.");
				sE1Logger.severe(7, "ube.myService(): The user is not valid. The report can not be found.", "The user Id should not be null.", null, null);
				out.close();
				return;
			    }

			    // default to PDF when no view type is passed in
			    viewType = (String)reportMap.get("VIEWTYPE");

			    // Only PDF, CSV, OSA and LOG are served further down; any other value passes these
			    // checks and is rejected after the job lookup with "Invalid view type".
			    if(viewType == null) {
				sE1Logger.severe(7, "ube.myService(): Viewtype is invalid. Assume PDF.", null, null, null);
				viewType = "PDF";
			    }
				
			    // The debug line is assembled only when debug logging is on, so ordinary requests
			    // skip the string building.
			    if(sE1Logger.isDebug()) {
				StringBuffer debugBuf = new StringBuffer(286);
				debugBuf.append("ube.myService(): ");
				debugBuf.append("Servlet UBE service called server.");
				debugBuf.append(" | Server : "); debugBuf.append(server); debugBuf.append(", Job number : "); debugBuf.append(jobNumber); 
				debugBuf.append(", User id : "); debugBuf.append(userId); 
				debugBuf.append(", View type : "); debugBuf.append(viewType);

				sE1Logger.debug(7, debugBuf.toString(), null, null, null);	
			    }

			    // if viewType = log, then get the logType
			    if(viewType.equals("LOG")) {
				// LOGTYPE is required only for LOG views; its accepted values JDE, JDEDEBUG and
				// BOTH are checked later, when LaunchUBE is called.
				logType=(String)reportMap.get("LOGTYPE");

				if(logType == null) {
				    out = response.getOutputStream();
				    out.println("Logtype is invalid. The report can not be found.");
				    sE1Logger.warn(7, "ube.myService(): Logtype is invalid. The report can not be found.",
					    "The logtype should not be null.", null, null);
				    out.close();
				    return;
				}
			    }
                            // USERID is turned into a Long to key the in-memory session lookup, so
                            // the id inside the encrypted URL must match a session live on this
                            // server; a non-numeric id throws NumberFormatException, which reaches
                            // service() and is only logged.
                            UserSession userSession = userManager.getUserSession(new Long(userId));
                            if(userSession == null) {
                            	out = response.getOutputStream();
                                out.println(jasResources.getString("JAS_UBE_INVALID_USERSESSION"));
                                sE1Logger.severe(7, "ube.myService(): The user session is not valid. The report can not be found.", 
                                		" User Session should not be null.", null, null);
                                out.flush(); out.close();
                                return;
                         } 

                            // From here on, each explicit return before the report is fetched
                            // calls removeJobControlStatusMasterTableOcmMapping, so the F986110
                            // override does not stay on the cached lookup service.
                            setJobControlStatusMasterTableOcmMapping(userSession, server);
                         
			    // Verify the report exists in the job control status master table for the
			    // given server and job number combination.

			  NetManager netMgr = userSession.getNetManager();

			  // The select filters F986110 on EXEHOST = server and JOBNBR = jobNumber and returns
			  // USER and FNDFUF2; OSA views also request SRVBLOBA.
			  STemplate selectSTJOB = new STemplate("F986110", NetConstants.SELECT);

				if (selectSTJOB == null) {
				    sE1Logger.severe(7, "ube.myService() : The F986110 STemplate creation failed.", "The STemplate should not be null.", null, null);
				    removeJobControlStatusMasterTableOcmMapping(userSession);
				    return;
				}

				// where clause constructed
				selectSTJOB.addWhereColumn("EXEHOST", server, "=");
				selectSTJOB.addWhereColumn("JOBNBR", jobNumber, "=");
				selectSTJOB.addSelectColumn("USER");
				selectSTJOB.addSelectColumn("FNDFUF2");

				String pdfName = null;
				boolean xhtmlConversion = false;	
				

					// SRVBLOBA is fetched only for OSA, because that is the only view whose output
					// file name is cut out of the blob.
					if (viewType.equals("OSA") )
					{
						selectSTJOB.addSelectColumn("SRVBLOBA");
					}

				    try {
					// Only the first row of the result is used below, for FNDFUF2 and SRVBLOBA.
					jasResultSet = ((DBResponse)netMgr.callTableIO("F986110", NetConstants.TABLESELECTALL,
								-1L, 99999,selectSTJOB, NetManager.SYNC, null)).getJASResultSet();

					// if no record is found in the job control status master
					// table, display a message indicating the report can not be found.

					if (jasResultSet.getRows() <= 0) {
					    // An empty result writes the same message whether the job is absent or
					    // filtered out, and stops before any LaunchUBE call.
					    out = response.getOutputStream();
					    out.println("The file may not exist on Enterprise Server or Security prevents the user from viewing the file.");
					    StringBuffer errorBuf = new StringBuffer(286);
					    errorBuf.append("ube.myService() : ");
					    errorBuf.append("The file may not exist on Enterprise Server");
					    errorBuf.append(" or Security prevents the user from viewing the file");
					    errorBuf.append(" | Server : "); errorBuf.append(server); errorBuf.append(", Job Number : "); errorBuf.append(jobNumber); 
					    errorBuf.append(", User Name : "); errorBuf.append(userSession.getUserName());
					    sE1Logger.severe(7,errorBuf.toString(), null, null, null);
					    out.close();
					    removeJobControlStatusMasterTableOcmMapping(userSession);
					    return;
					}
				    
				    if ( viewType.equals("PDF") )
				    {
				    	// The cached PDF name is trimmed FNDFUF2, an underscore, the job number
				    	// and ".pdf": FNDFUF2 "ABC  " with job 42 gives "ABC_42.pdf". Only
				    	// byteServePDF uses this name.
				    	pdfName = ((String) jasResultSet.getValue(0,
				    			"FNDFUF2")).trim()+"_"+jobNumber+".pdf";
				    	
		   
				    }
				    
				    else if(viewType.equals("OSA"))
				    {
				    	// For OSA, the host type comes from the F9650 row whose MKEY equals the
				    	// server name; if no row matches, pdfName stays null and xhtmlConversion
				    	// stays false.
				    	STemplate selectF9650 = new STemplate("F9650", NetConstants.SELECT);

						if (selectF9650 != null)
						{

							selectF9650.addWhereColumn("MKEY", server, "=");
							selectF9650.addSelectColumn("HSTTYP");
							
							 JASResultSet hostResultSet = ((DBResponse)netMgr.callTableIO("F9650", NetConstants.TABLESELECTALL,
										-1L, 99999,selectF9650, NetManager.SYNC, null)).getJASResultSet();
							 if(hostResultSet.getRows() > 0)
							 {
								 String hostType=((String) hostResultSet.getValue(0, "HSTTYP")).trim();
								 
								 // offset of the output file name inside SRVBLOBA
								 int serviceNameConnect = 0;
								 // Host type "10" reads the name at offset 2434 and any other type
								 // at 2380; in both cases 512 bytes (256 UTF-16 code units) are
								 // copied out.
								 if(hostType.equalsIgnoreCase("10"))
									 serviceNameConnect = 2434;
								 else
									 serviceNameConnect = 2380;
								 
								 byte[] srvBlobA = new byte[512];
								 


								 byte[] srvBlob =  (byte[]) jasResultSet.getValue(0,
											"SRVBLOBA");

								
									 // The blob must hold at least offset + 512 bytes; a shorter
									 // one throws ArrayIndexOutOfBoundsException, which the catch
									 // below logs before it removes the override and returns.
									 for(int i=0;i< 512;i++)
										 srvBlobA[i] = srvBlob[serviceNameConnect + i];
								 
								 // Host type "50" decodes little-endian and keeps the text after
								 // the last backslash; every other type decodes big-endian and
								 // keeps the text after the last '/'. For example
								 // "D:\out\R1_5.pdf" gives "R1_5.pdf". trim() also drops trailing
								 // U+0000 padding, since it removes every character at or below
								 // U+0020.
								 if(hostType.equalsIgnoreCase("50"))
								 {
									 pdfName = new String(srvBlobA,"UTF-16LE").trim();
									 pdfName = pdfName.substring(pdfName.lastIndexOf("\\")+1);
									 
								 }
								 else
								 {
									 pdfName = new String(srvBlobA,"UTF-16BE").trim();
									 pdfName = pdfName.substring(pdfName.lastIndexOf("/")+1);

								 }

								 // Only an OSA output whose name ends in ".pdf" sets
								 // xhtmlConversion, which lets byteServePDF serve it and makes
								 // that method fetch it through viewOSA.
								 if(pdfName.endsWith(".pdf") ){
                                                                	xhtmlConversion = true;
		                                                 }
							 }	 
						}
				    }
				    
			    }
				    catch (Exception e) {
						// Any failure during the table reads or name extraction ends the request
						// with nothing written to the client, after the override is removed.
						sE1Logger.severe(7, "ube.myService() : Exception in myService()", null, null, e);
                                            	removeJobControlStatusMasterTableOcmMapping(userSession);
						return;
				    }
                                    // On the normal path the override is removed here, so it
                                    // exists only while F986110 is read and not during the
                                    // LaunchUBE calls below.
                                    removeJobControlStatusMasterTableOcmMapping(userSession);
                                    
				    int jobNo = 0;
				      	try {
					// A non-numeric job number is logged and jobNo stays 0, which is still passed
					// to LaunchUBE; the string form was already used in the F986110 query.
					jobNo = (Integer.parseInt(jobNumber));
				    }
				    catch (Exception e){
				    	sE1Logger.severe(7, "ube.myService() : An error occurred trying Integer.parseInt", null, null, e);
				    }

				    String ubeFileName = null;
				    // LaunchUBE runs with the session's user environment, and its code page is set
				    // from the user's language preference.
				    LaunchUBE lUBE = new LaunchUBE(userSession.getUserEnv());
				    lUBE.setCodePage(userSession.getUserPreference().getLanguagePreference());			    


				    // check the PDF byte serving setting
				    String byteServePDFOverride = "False";
				    // PDFByteServing in the UBE section defaults to "False" and is compared
				    // without regard to case.
				    byteServePDFOverride = JdeProperty.getProperty("UBE", "PDFByteServing", byteServePDFOverride);

				    try 
				    {
					// Byte serving covers a PDF view or an OSA output named .pdf. byteServePDF
					// writes the whole response itself, so myService returns at once and skips the
					// streaming and temp-file deletion below; the per-user copy is kept for later
					// range requests.
					if ((byteServePDFOverride.equalsIgnoreCase("True")) && (viewType.equals("PDF") || xhtmlConversion) ) {
					    try {
					    byteServePDF(request, response, lUBE, jobNo, pdfName, xhtmlConversion, userId, server, jobNumber, buffer);
					    return;
					    }
					    catch (Exception e) {
						StringBuffer excBuf = new StringBuffer(286);
						excBuf.append("ube.myService(): ");
						excBuf.append("Error in function byteServePDF.");
						excBuf.append("An error occurred trying to byte serve the PDF to the browser.");
						excBuf.append(" | UBE : "); excBuf.append(lUBE); excBuf.append(", Job Number : "); excBuf.append(jobNo);
						excBuf.append(", PDF Name : "); excBuf.append(pdfName); excBuf.append(", User Name : "); excBuf.append(userSession.getUserName());
						sE1Logger.severe(7, excBuf.toString(), null, null, e);
						return;
					    }
					}
					else if ( viewType.equals("PDF") )
					{
						 // Each view call returns the path of a file it placed in the temp
						 // directory; the streaming block below derives the download name from
						 // that path.
						 ubeFileName = lUBE.viewPDF(server, port, jobNo);
					}
					// CSV
					else if ( viewType.equals("CSV") ) {
					    ubeFileName = lUBE.viewCSV(server, port, jobNo);
					}
					else if ( viewType.equals("OSA") )
					{
						ubeFileName = lUBE.viewOSA(server, port, jobNo);
					}
					// view as LOG, the log type selects which log is returned
					else if ( viewType.equals("LOG") ) {
					    // The log type maps to the viewLog selector: JDE to "2", JDEDEBUG to "3",
					    // BOTH to "1".
					    if ( logType.equals("JDE") )
						ubeFileName = lUBE.viewLog(server, port, jobNo, "2");
					    else if ( logType.equals("JDEDEBUG") )
						ubeFileName = lUBE.viewLog(server, port, jobNo, "3");
					    else if ( logType.equals("BOTH") )
						ubeFileName = lUBE.viewLog(server, port, jobNo, "1");
					    else {	
						out = response.getOutputStream();
						out.println("UBE servlet: Invalid log type");
						sE1Logger.warn(7, "ube.myService() : Invalid log type | Log type" +logType, null, null, null);
					    }
					} 
					else {
					    out = response.getOutputStream();
					    out.println("UBE servlet: Invalid view type");
					    sE1Logger.severe(7, "ube.myService() : Invalid view type", null, null, null);
					}
				    }
				    catch (LaunchUBEException le) {
					// The LaunchUBEException message goes straight to the client, prefixed with
					// "UBE: ", and the request ends without streaming a file.
					response.getOutputStream().println("UBE: " + le.getMessage());
					sE1Logger.severe(7, "ube.myService() : UBE exception:" + le.getMessage(), null, null, le);
					return;
				    }

				    InputStream bfis = null;
				    try 
				    {		

					// The name parts come from cutting the temp-directory prefix off by length and
					// splitting at the first '.': with temp dir "/tmp/" and file "/tmp/R1_5.pdf",
					// modName is "R1_5.pdf", fnamewithoutext "R1_5" and extension ".pdf";
					// "a.b.csv" would give "a" and ".b.csv".
					String fileNameString = ubeFileName.toString();
					String tempFileName   = JdeUtil.gettempFileDir();
					String modName        = fileNameString.substring(tempFileName.length());
					int    index          = modName.indexOf('.');
					String extension      = modName.substring(index, modName.length());
					String fnamewithoutext = modName.substring(0,index);
					
					String attachmenttext = null;
	
					// A PDF is always named .pdf. A CSV is named .csv only when the file ends that
					// way and is otherwise sent as text/plain with its own extension. OSA picks by
					// suffix, and ".htm" does not match ".html" because endsWith compares the
					// whole tail. LOG is always text/plain under its full name.
					if ( viewType.equals("PDF") ) { 
					    response.setContentType("application/pdf");
					    attachmenttext = ubeSetCntDspHeader(fnamewithoutext+".pdf");
					}
					else if ( viewType.equals("CSV") ) {
						if (fileNameString.endsWith(".csv"))
						{
							response.setContentType("application/csv");
							attachmenttext = ubeSetCntDspHeader(fnamewithoutext+".csv");
						}
						else
						{
							response.setContentType("text/plain");
							attachmenttext = ubeSetCntDspHeader(fnamewithoutext+extension);
						}
					}
					else if( viewType.equals("OSA"))
					{
						if (fileNameString.endsWith(".xml"))
						{
							response.setContentType("text/xml");
							attachmenttext = ubeSetCntDspHeader(fnamewithoutext+".xml");
						}
						else if (fileNameString.endsWith(".htm"))
						{
							response.setContentType("text/html");
							attachmenttext = ubeSetCntDspHeader(fnamewithoutext+".htm");
						}
						
						else if (fileNameString.endsWith(".html"))
						{
							response.setContentType("text/html");
							attachmenttext = ubeSetCntDspHeader(fnamewithoutext+".html");
						}
						
						else if (fileNameString.endsWith(".pdf"))
						{
							response.setContentType("application/pdf");
							attachmenttext = ubeSetCntDspHeader(fnamewithoutext+".pdf");
						}
						else if (fileNameString.endsWith(".csv"))
						{
							response.setContentType("application/csv");
							attachmenttext = ubeSetCntDspHeader(fnamewithoutext+".csv");
						}
						else 
						{
							response.setContentType("text/plain");
							attachmenttext = ubeSetCntDspHeader(fileNameString.substring(tempFileName.length()));
						}
					}
					else if ( viewType.equals("LOG") ) {
					    response.setContentType("text/plain");
					    attachmenttext = ubeSetCntDspHeader(fileNameString.substring(tempFileName.length()));
					}				    
					
					// ubeSetCntDspHeader decides between attachment and inline, so the same file
					// name can either download or open in the browser.
					response.setHeader("Content-Disposition", attachmenttext);
					if ( sE1Logger.isDebug() )
					    sE1Logger.debug(7, "ube.myService(): Set the Content-Disposition header to " + attachmenttext, null, null, null);
		
					out = response.getOutputStream();
					File file = new File(fileNameString);
					// The declared Content-Length is the file size on disk, taken as an int.
					Long tmpLen = new Long(file.length());
					int tmpLenInt = tmpLen.intValue();
					//adding compatibility for padding
		            String paddingCompatibilty = "FALSE";
	                paddingCompatibilty = JdeProperty.getProperty("OWWEB", "PDFPaddingCompatibility", paddingCompatibilty);
	                // With PDFPaddingCompatibility set to TRUE (trimmed, any case), a 5000-byte
	                // file is declared as 8193 bytes and is followed after its content by 3192
	                // spaces and '\n' from padOutput.
	                if (paddingCompatibilty.trim().toUpperCase().equals("TRUE")){
	                    if (tmpLenInt < 8192){
	                        //padded output is 8192 bytes plus a trailing newline
	                        tmpLenInt = 8193;
	                    }
	                }
					response.setContentLength(tmpLenInt);				    
					    if ( sE1Logger.isDebug() )
						sE1Logger.debug(7, 
									    "ube.myService(): Start sending response file" + fileNameString + " to browser",
									    null, null, null);
				    
					bfis = new BufferedInputStream(new FileInputStream(fileNameString)); 
					int total = 0;
					int currTimeStamp = 0;	
							int readBytes = 0;
							// total counts the bytes actually written, so padding can add exactly
							// the difference up to 8192.
							while((readBytes = bfis.read(buffer)) != -1)
							{
								total += readBytes;
								out.write(buffer,0,readBytes);		
								
							}
					            //adding compatibility for padding
			                    if (paddingCompatibilty.trim().toUpperCase().equals("TRUE")){
		                            if (total < 8192){
		                                this.padOutput(out,total);
		                            }
			                    }
					

					// The output is closed before the temp file is deleted; the delete happens
					// only when streaming finished without an exception, so after an error the
					// file stays in the temp directory.
					out.close();
					    
					    if ( sE1Logger.isDebug() )
						sE1Logger.debug(7, 
									    "ube.myService(): End sending response file" + fileNameString + " to browser",
									    null, null, null);
				    
					bfis.close();
				
					

					// remove the temporary file after writing it to response output stream
					File ubefile = new File(fileNameString);
					ubefile.delete();
					    
				    } 
				    catch (Exception e) 
				    {
				        sE1Logger.severe(7, "ube.myService() : An error occurred trying viewing pdf/csv/osa/log files.", null, null, e);
				    }
				    finally 
					{				
				    	// The finally block also closes both streams on the failure path, where
				    	// the closes inside the try were not reached.
				    	if (bfis != null)
				    	{
				    		bfis.close();
				    	}
					    if (out != null)
					    {
					    	out.close();					           			
					    }
				    }
        
    }  // END myService
    

    
	/**
	 * UBEContentDisposition in OWWEB, default true, selects a download header such as attachment;
	 * filename="R1_5.pdf", while false gives inline so the browser may display the file itself.
	 */
	private String ubeSetCntDspHeader(String pdfName)
    {
		Object [] args = null;
        boolean propVal = JdeProperty.getProperty("OWWEB", "UBEContentDisposition", true);

        if (propVal) 
        {
               return "attachment; filename=\""+pdfName+"\"";
        }
        else
        {
                return "inline; filename=\""+pdfName+"\"";
        }	
    }
    

    
    /*
    This method byteserves the PDF to the browser
    */
    void byteServePDF(HttpServletRequest request, HttpServletResponse response, 
	    		      LaunchUBE lUBE, int jobNo, 
	    		      String  pdfName, boolean xhtmlConversion, String userId, String server, 
	    		      String jobNumber, byte[] buffer) throws IOException {
	ServletOutputStream out = null;
	RandomAccessFile rFile = null;
	int tmpLenInt = 0;
	int total = 0;
	String pdfDirPath = null;
	String pdfFilePath = null;
	String sep = null;
	File osTempDirectory = null;
	File pdfNameTest = null;
	String ubeFileName = null;
	    			
	    // first check if the PDF already exists in the user's temporary directory
	    String fileseparator = System.getProperty("file.separator");

		
	    // Both branches yield the platform file separator as a String.
	    if ( fileseparator.length() != 1) {
		String chrsep = File.separator;
		sep = new String(chrsep);
	    }
	    else {
		char chrsep = File.separatorChar;
		sep = new String(""+ chrsep);
	    }
			
	    // The per-user cache path appends userId directly to the temp directory string, e.g.
	    // "/tmp/" + "123" gives "/tmp/123" and the file "/tmp/123/ABC_42.pdf".
	    pdfDirPath = JdeUtil.gettempFileDir() + userId;
	    pdfFilePath = pdfDirPath + sep + pdfName;

	    osTempDirectory = new File(pdfDirPath);
	    pdfNameTest = new File( pdfFilePath);
					    
	    // check if the directory containing the temporary files exist.
	    // If it does not, create a directory
	    if ( ! ( osTempDirectory.exists() ) ) {
		// mkdir creates only the last directory level, and its result is not checked.
		osTempDirectory.mkdir();
	    }
					    
	    // create PDF file if does not exist
	    if ( pdfNameTest.exists() ) {
		// An existing cached copy is reused without contacting the server, so the repeated Range
		// requests a viewer sends for one job do not run LaunchUBE again.
		ubeFileName = pdfFilePath;
	    }
	    // call viewPDF UBE to get the PDF
	    else {
		try {
		    // The file LaunchUBE returns is renamed into the per-user cache path, and ubeFileName
		    // then points at that path whether or not renameTo succeeded.
		    if ( xhtmlConversion )
				ubeFileName = lUBE.viewOSA(server, port, jobNo); 
			else	
				ubeFileName = lUBE.viewPDF(server, port, jobNo);
			    File renFile = new File(ubeFileName.toString());
			    renFile.renameTo(pdfNameTest);
			    ubeFileName = pdfFilePath;
		    }
		catch (LaunchUBEException le) { 
		    // On a LaunchUBE failure the message is written to the client and logged, and the
		    // method returns before any file is opened.
		    response.getOutputStream().println("UBE: " + le.getMessage());
		    StringBuffer excBuf = new StringBuffer(286);
		    excBuf.append("ube.byteServePDF(): ");
		    excBuf.append("UBE exception: ");excBuf.append(le.getMessage());
		    excBuf.append(" | UBE : "); excBuf.append(lUBE); excBuf.append(", Job Number : "); excBuf.append(jobNo);
		    excBuf.append(", PDF Name : "); excBuf.append(pdfName);excBuf.append(", User Name : "); excBuf.append(userId); 
	        sE1Logger.severe(7,excBuf.toString(), null, null, le);	
		    return;
		}
	    }
					    
	try {
	    // at this point the PDF exist as the ubeFileName string
	    String fileNameString = ubeFileName.toString();	
	    File file = new File(fileNameString);
	    Long tmpLen = new Long(file.length());
	    // The file length sets the full Content-Length and is the upper bound every requested
	    // range is clamped to.
	    tmpLenInt = tmpLen.intValue();
	    
	    int readBytes = 0;
	    rFile = new RandomAccessFile (file, "r");
	    out = response.getOutputStream();
	    
	    String contDspHeader = ubeSetCntDspHeader(pdfName);
	    response.setContentType("application/pdf");
	    response.setHeader("Content-Disposition", contDspHeader);
	    
	    if ( sE1Logger.isDebug() ) {
		sE1Logger.debug(7, "ube.byteServePDF(): Set the Content-Disposition header to " + contDspHeader, null, null, null);
	    }
			    							    
	    // we will send the whole PDF file unless it is a linearized
	    // PDF file in which case we have to send the requested 
	    // byte ranges
	    boolean sendFullPDF = true;
	    // The first buffer-full is read as text and split on '/': the first token is whatever
	    // precedes the first '/', and in a linearized file the next one starts with "Linearized
	    // 1". For "%PDF-1.4 ... obj<</Linearized 1/L 5000" the tokens are "%PDF-1.4 ... obj<<" and
	    // "Linearized 1". Only such files honour Range headers; any other PDF is always sent
	    // whole.
	    rFile.read(buffer);
	    // check if the file is linearized
	    String aStr = new String(buffer);
	    StringTokenizer st = new StringTokenizer(aStr, "/");
	    st.nextToken();
	    if (st.hasMoreTokens()) {
	    	String token = st.nextToken();
	    	if (token.startsWith("Linearized 1")) {
	    		// PDF is linearized, decide how much to send
	    		// to the browser
	    		sendFullPDF = false;
	    		
	    		// advertise byte range support for the linearized file
	    		response.addHeader("Accept-Ranges","bytes");
	    		// Last-Modified uses Date.toString, and the ETag is built from server, job number
	    		// and user id, so it stays the same for as long as the cached copy exists.
	    		Date date = new Date(file.lastModified());
    			String dateStr = date.toString();
	    		
    			response.addHeader("Last-Modified",dateStr);
    			response.addHeader("ETag","\"" + server + "-" + jobNumber + "-" + userId + "\"");
	    		if ( sE1Logger.isDebug() ) {
				    sE1Logger.debug(7, "ube.byteServePDF(): Start sending response file" + fileNameString + " to browser",
									    null, null, null);
	    		}

	    	    // check if we have a request for a particular range of bytes
	            String rangeType = null;
	    	    String rangeType2 = null;
	    	    String requestRange = request.getHeader("Range");
	    	    if ( requestRange != null ) {
	    			if ( sE1Logger.isDebug() ) { 
	    	    	    sE1Logger.debug(7, "ube.byteServePDF(): Range Header in request:" + requestRange, null, null, null);
	    			}
					
	    			// The Range value is split at its first '='; only the "bytes" unit (any case)
	    			// gets partial content, and any other unit sends the whole file. For example
	    			// "bytes=0-1023" leaves rangeType2 as "0-1023".
	    			rangeType = requestRange.substring(0, requestRange.indexOf("="));
	
	    			// process byte range request
	    			if ( rangeType != null && rangeType.equalsIgnoreCase("bytes") ) {
	    	    		rangeType2 = requestRange.substring(requestRange.indexOf("=")+1);

	    	    		// check if there are multiple byte ranges being requested in 
	    	    		// the format Range: bytes=x-y, a-b 
	    	    		int ptr = rangeType2.indexOf(",");
	    	    		// A comma in the range list means several ranges, which are answered as
	    	    		// multipart/byteranges.
	    	    		if ( ptr == -1 ) {
	    					if ( sE1Logger.isDebug() ) { 
			    	    	    sE1Logger.debug(7, "ube.byteServePDF(): Serving single byte range request.", null, null, null);
	    					}
	    					
			    	    	sendFullPDF = sendSingleRange(response, rFile, out, rangeType2, tmpLenInt, buffer);
	    	    		}
	    	    		else {
	    					if ( sE1Logger.isDebug() ) { 
			    	    	    sE1Logger.debug(7, "ube.byteServePDF(): Serving multiple byte range request.", null, null, null);
	    					}
	    					
	    	    			sendFullPDF = sendMultiRange(response, rFile, out, rangeType2, tmpLenInt, buffer);
	    	    		}
	    			}
	    			else {
	    				sendFullPDF = true;
	    				if ( sE1Logger.isDebug() ) { 
		    	    	    sE1Logger.debug(7, "ube.byteServePDF(): Range Header does not request byte range in the servlet request, sending full file", null, null, null);
	    				}				
	    			}
	    	    } 
	    	    else {
					sendFullPDF = true;
					if ( sE1Logger.isDebug() ) { 
		    	    	    sE1Logger.debug(7, "ube.byteServePDF(): No Range Header in the servlet request, sending full file", null, null, null);
					}	    	    	
			    }
	    	}
	    }
	    
	    // A full send returns 200, and with padding on, a file shorter than 8192 bytes is declared
	    // as 8192 bytes while padOutput pads it to that size and adds a newline.
	    if ( sendFullPDF == true ) {
	    	total = 0;
			int currTimeStamp = 0;
			String paddingCompatibilty = "FALSE";
					
			paddingCompatibilty = JdeProperty.getProperty("OWWEB", "PDFPaddingCompatibility", paddingCompatibilty);
            response.setStatus(HttpServletResponse.SC_OK);

            if (paddingCompatibilty.trim().toUpperCase().equals("TRUE")){
                   if (tmpLenInt < 8192){
                        response.setContentLength(8192);
                   }
                   else
                	  response.setContentLength(tmpLenInt); 
            }
            else
            	response.setContentLength(tmpLenInt);

            // The file pointer must go back to 0 because the linearization check above already
            // read the first buffer-full.
            rFile.seek(0);

			while((readBytes = rFile.read(buffer)) != -1) {
			    total += readBytes;
			    out.write(buffer,0,readBytes);		
			}

			//adding compatibility for padding
	        if (paddingCompatibilty.trim().toUpperCase().equals("TRUE")){
	        	if (total < 8192){
                   this.padOutput(out,total);
	        	}
	        }
	    }

	    // Both streams are closed here on success; the finally block closes them again on any
	    // path.
	    out.close();
	    rFile.close();
	    
		if ( sE1Logger.isDebug() )
				sE1Logger.debug(7, 
						    	"ube.byteServePDF() : End sending response file " + fileNameString + " to browser",
								null, null, null);
		
	} 
	catch (Exception e) {
	    sE1Logger.severe(7, "ube.byteServePDF() : Error in function byteServePDF", null, null, e);
	}
	finally {
		if ( rFile != null)
			rFile.close();
	    if (out != null)
	    {
	    	out.close();					           			
	    }
	}
    }
 
    

    /**
     * Parses one "a-b" spec from rangeType2, clamps the end to the file's last byte, and writes
     * that slice with status 206 and Content-Range. It returns true only when both sides are
     * blank, telling the caller to send the whole file. With a 10000-byte file, "500-" sends 500
     * to 9999 as "bytes 500-9999/10000" with length 9500, and "-499" sends bytes 0 to 499.
     */
    boolean sendSingleRange(HttpServletResponse response, RandomAccessFile rFile, ServletOutputStream out, 
			    String rangeType2, int tmpLenInt, byte[] buffer) throws IOException {
	int startRange = 0;
	int endRange = tmpLenInt - 1;
    int bytesToSend = 0;
    int readBytes = 0;
    int total = 0;
    String b1String = null;
    String b2String = null;
    boolean sendFullPDF = false;
    int currReadChunk = buffLen;
	    
    int ptr2 = rangeType2.indexOf("-");
    b1String = rangeType2.substring(0, ptr2);
    b2String = rangeType2.substring(rangeType2.indexOf("-")+1);
	    
    // byte range of format Range: bytes=-y, send from the first byte up to byte y
    if ( Statics.isNullOrBlank(b1String) && ! Statics.isNullOrBlank(b2String) ) {
		endRange = Integer.valueOf(b2String);
		if (endRange > (tmpLenInt -1)) {
		    endRange = tmpLenInt - 1;
		}
	    }
	    // byte range of format Range: bytes=x-, start from x until the last byte of the file
	    else if ( ! Statics.isNullOrBlank(b1String) && Statics.isNullOrBlank(b2String) ) {
		startRange = Integer.valueOf(b1String);

	    }	
	    // byte range of format Range: bytes=x-y
	    else if ( ! Statics.isNullOrBlank(b1String) && ! Statics.isNullOrBlank(b2String) ) {
		startRange  = Integer.valueOf(b1String);
		endRange    = Integer.valueOf(b2String);
		if (endRange > (tmpLenInt -1)) {
		    endRange = tmpLenInt - 1;
		}

	    } // no range requested
	    else {
			sendFullPDF = true;
			return(sendFullPDF);
	    }
					
	    response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
	    
	    String strLengthDetails = "bytes " + Integer.toString(startRange) + "-" + Integer.toString(endRange) + "/" + Integer.toString(tmpLenInt);
	    response.addHeader("Content-Range",strLengthDetails);
	    response.setContentLength(endRange - startRange + 1);
	    bytesToSend = endRange - startRange + 1;
		total = 0;
		currReadChunk = buffLen;
		if ( ( (bytesToSend) < currReadChunk) ){
			currReadChunk = bytesToSend;
		}
		int streamCurrentPosn = startRange;
			
		// start reading from the required byte range
		rFile.seek(startRange);
			
		// Each pass reads at most currReadChunk bytes, and the last chunk shrinks so no byte past
		// endRange is read. With bytes 0 to 4999 and buffLen 4096, the first read takes 4096, the
		// second 904, then a zero-length read returns 0 and the position check (5000 > 4999) ends
		// the loop.
		while (((readBytes = rFile.read(buffer,0,currReadChunk)) != -1) && (streamCurrentPosn <= endRange)) {
		    streamCurrentPosn += readBytes;
		    currReadChunk = buffLen;
		    if ( ( (endRange - streamCurrentPosn + 1) < currReadChunk) ) {
				currReadChunk = endRange - streamCurrentPosn + 1;	
		    }
		    out.write(buffer,0,readBytes);		
		}

	return sendFullPDF;
    }


    /**
     * Answers several comma-separated ranges with status 206 and a multipart/byteranges body using
     * the fixed boundary "multipart/byteranges_boundary". Each spec is parsed like sendSingleRange
     * but trimmed, then written with its own Content-Type and Content-Range lines, and no
     * Content-Length is set. A spec blank on both sides makes the method return true at once,
     * without the closing boundary.
     */
    boolean sendMultiRange(HttpServletResponse response, RandomAccessFile rFile, ServletOutputStream out, 
	    		String rangeType2, int tmpLenInt, byte[] buffer) throws IOException {
    	int startRange = 0;
    	int endRange = tmpLenInt - 1;
    	int bytesToSend = 0;
    	int streamCurrentPosn = 0;
    	int readBytes = 0;
    	int total = 0;
    	boolean sendFullPDF = false;
    	String thirdToken = null;
    	int currReadChunk = buffLen;
    	String b1String = null;
    	String b2String = null;
	    
    	response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
    	response.setContentType("multipart/byteranges; boundary=multipart/byteranges_boundary");
    	// The body starts with two blank lines before the first part's boundary line.
    	out.println();
    	out.println();
	    	
    	StringTokenizer thirdTokens = new StringTokenizer(rangeType2,",");
	    	
    	while (thirdTokens.hasMoreTokens()) {
    		thirdToken = null;
    		startRange = 0;
    		endRange = tmpLenInt - 1;
    		currReadChunk = buffLen;

    		thirdToken = thirdTokens.nextToken();
    		int ptr2 = thirdToken.indexOf("-");
    		b1String = thirdToken.substring(0, ptr2);
    		b2String = thirdToken.substring(thirdToken.indexOf("-")+1);
	    		    
    		// byte range of format Range: bytes=-y, send from the first byte up to byte y
    		if ( Statics.isNullOrBlank(b1String) && 
    			! Statics.isNullOrBlank(b2String) ) {
    			endRange = Integer.valueOf(b2String.trim());
    			if (endRange > (tmpLenInt -1)) {
    				endRange = tmpLenInt - 1;
    			}
    		}
    		// byte range of format Range: bytes=x-, start from x until the last 
    		// byte of the file
    	    else if ( ! Statics.isNullOrBlank(b1String) && 
    	    		  Statics.isNullOrBlank(b2String) ) {
    		startRange = Integer.valueOf(b1String.trim());
    	    }	
    	    // byte range of format Range: bytes=x-y
    	    else if ( ! Statics.isNullOrBlank(b1String) && 
    	    	 	  ! Statics.isNullOrBlank(b2String) ) {
    			startRange  = Integer.valueOf(b1String.trim());
    			endRange    = Integer.valueOf(b2String.trim());
    			if (endRange > (tmpLenInt -1)) {
    			    endRange = tmpLenInt - 1;
    			}
    	    } 
    	    // no range requested
    	    else {
    			sendFullPDF = true;
    			return(sendFullPDF);
    	    }
		
    		streamCurrentPosn = startRange;
            bytesToSend = endRange - startRange + 1;
            total = 0;
            currReadChunk = buffLen;

            if ( ( (bytesToSend) < currReadChunk) ){
              currReadChunk = bytesToSend;
            }

            // start reading from startRange
            rFile.seek(startRange);
            out.println();
            out.println("--multipart/byteranges_boundary");
            out.println("Content-Type: application/pdf");
            out.println("Content-Range: bytes " + Integer.toString(startRange) + "-" + Integer.toString(endRange) + "/" + Integer.toString(tmpLenInt));
            out.println();

            // The same shrinking-chunk loop as sendSingleRange limits each part to exactly
            // startRange through endRange.
            while (((readBytes = rFile.read(buffer,0,currReadChunk)) != -1) && (streamCurrentPosn <= endRange)) {
               streamCurrentPosn += readBytes;
               currReadChunk = buffLen;
                   
               if ( ( (endRange - streamCurrentPosn + 1) < currReadChunk) ) {
            	   currReadChunk = endRange - streamCurrentPosn + 1;	
               }
                    
               out.write(buffer,0,readBytes);		
            }
	    }
    	out.println();
    	// The trailing "--" after the boundary marks the last part of the multipart body.
    	out.println("--multipart/byteranges_boundary--");

	return sendFullPDF;
    }

    /**
     * A cache miss builds the service from Properties holding the session (wrapped in
     * UserOCMContextSession) and the session id as the "override" value, then stores it under that
     * id; a hit returns the stored instance, so set and remove within one request work on the same
     * service.
     */
    private static ObjectLookupService getObjectLookupService(UserSession userSession) throws ServiceException {
    	ObjectLookupService ols = objLookSrvc.get(userSession.getSessionID());
    	if (ols == null) {
    		Properties props = new Properties();
    		props.put("session", new UserOCMContextSession(userSession));
    		props.put("override", String.valueOf(userSession.getSessionID()));
    		ObjectLookupService newOls = ObjectLookupServiceLoader.findService(props);
    		objLookSrvc.put(userSession.getSessionID(), newOls);
    		sE1Logger.debug(7, "ube.getObjectLookupService: Adding lookupService to cache " + newOls.toString()
    				+ " for UserSession having id " + userSession.getSessionID(), null, null);
    		return newOls;
    	}
    	sE1Logger.debug(7, "ube.getObjectLookupService:Returning lookupService from objLookSrvc cache " + ols.toString()
    			+ " for UserSession having id " + userSession.getSessionID(), null, null);
    	return ols;
    }
    
    /**
     * Resolves the F98611 table's data source (used only for logging), then the data source named
     * after the upper-cased server ("hosta" gives "HOSTA"), then the one named by that source's
     * getDatabase(). The last one becomes the F986110 override. Any lookup failure logs a warning
     * and returns without adding the override, so the job read then goes through the session's
     * usual mapping.
     */
    private static void setJobControlStatusMasterTableOcmMapping(UserSession userSession, String server) {
    	ObjectLookupService ols = null;

    	try {
    		ols = getObjectLookupService(userSession);
    	}
    	catch (ServiceException e) {
    		sE1Logger.warn(7, "ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize ObjectLookupService", null, e);
    		return;
    	}

    	// data source of the F98611 table, logged for diagnostics
    	DatabaseDataSource ds = null;
    	try {
    		// A failure here also stops the method before the override is added, even though ds
    		// itself is only logged.
    		ds =  ols.getDatabaseDataSource("F98611", ObjectType.TABLE);
    	} catch (DataSourceNotFoundException e) {
    		sE1Logger.warn(7, "ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize DatabaseDataSource for ds", null, e);
    		return;
    	}
    	if(sE1Logger.isDebug()) { 		
    		StringBuffer debugBuf = new StringBuffer(286);
    		debugBuf.append("ube.setJobControlStatusMasterTableOcmMapping: ");
    		debugBuf.append("ds is " + ds.getDatabase()
    				+ " " + ds.getDatabaseInstance()
    				+ " " + ds.getDatabasePrefix()
    				+ " " + ds.getDatabaseType().toString()
    				+ " " + ds.getName()
    				+ " " + ds.getOwner()
    				+ " " +  ds.getPhysicalDatabase()
    				+ " " + ds.getServer()
    				+ " " + ds.getServerPort()
    				+ " " + ds.toString());
    		sE1Logger.debug(7, debugBuf.toString(), null, null, null);
    	}

    	DatabaseDataSource priDS =null; 

    	try {
    		// data source named after the server
    		priDS = ols.getDatabaseDataSource(server.toUpperCase());
    	} catch (DataSourceNotFoundException e) {
    		sE1Logger.warn(7, "ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize DatabaseDataSource for priDS", null, e);
    		return;
    	}
    	
    	if(sE1Logger.isDebug()) { 		
    		StringBuffer debugBuf = new StringBuffer(286);
    		debugBuf.append("ube.setJobControlStatusMasterTableOcmMapping: ");
    		debugBuf.append("priDS is " + priDS.getDatabase()
    				+ " " + priDS.getDatabaseInstance()
    				+ " " + priDS.getDatabasePrefix()
    				+ " " + priDS.getDatabaseType().toString()
    				+ " " + priDS.getName()
    				+ " " + priDS.getOwner()
    				+ " " +  priDS.getPhysicalDatabase()
    				+ " " + priDS.getServer()
    				+ " " + priDS.getServerPort()
    				+ " " + priDS.toString());
    		sE1Logger.debug(7, debugBuf.toString(), null, null, null);
    	}

    	DatabaseDataSource secDS =null; 
    	try{
    		// data source named after the database of the server's data source
    		secDS = ols.getDatabaseDataSource(priDS.getDatabase());
    	} catch (DataSourceNotFoundException e) {
    		sE1Logger.warn(7, "ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize DatabaseDataSource for secDS", null, e);
    		return;
    	}

    	// F986110 is read through the secondary data source
    	ols.addOverrideDatabaseDataSource("F986110", ObjectType.TABLE, secDS);

    	if(sE1Logger.isDebug()) { 		
    		StringBuffer debugBuf = new StringBuffer(286);
    		debugBuf.append("ube.setJobControlStatusMasterTableOcmMapping: ");
    		debugBuf.append("secDS is " + secDS.getDatabase()
    				+ " " + secDS.getDatabaseInstance()
    				+ " " + secDS.getDatabasePrefix()
    				+ " " + secDS.getDatabaseType().toString()
    				+ " " + secDS.getName()
    				+ " " + secDS.getOwner()
    				+ " " +  secDS.getPhysicalDatabase()
    				+ " " + secDS.getServer()
    				+ " " + secDS.getServerPort()
    				+ " " + secDS.toString());
    		sE1Logger.debug(7, debugBuf.toString(), null, null, null);
    	}
    }
        
    /**
     * Removes the F986110 override and then evicts the cached service, but only if the id still
     * maps to this same instance (remove(key, value)), so the next request for the session builds
     * a fresh service. If nothing was cached, getObjectLookupService creates one just to remove it
     * again.
     */
    private static void removeJobControlStatusMasterTableOcmMapping(UserSession userSession) {    	 	
    	ObjectLookupService ols = null;

    	try {
    		ols = getObjectLookupService(userSession);
    	}
    	catch (ServiceException e) {
    		sE1Logger.warn(7, "ube.removeJobControlStatusMasterTableOcmMapping: Unable to initialize ObjectLookupService", null, e);
    		return;
    	}

    	DatabaseDataSource secDS =null; 
    	secDS = ols.removeOverrideDatabaseDataSource("F986110", ObjectType.TABLE);
    	objLookSrvc.remove(userSession.getSessionID(), ols);
    	if(secDS == null) {
    		if(sE1Logger.isDebug()) { 		
    			StringBuffer debugBuf = new StringBuffer(286);
    			debugBuf.append("ube.removeJobControlStatusMasterTableOcmMapping no override datasource exists for F986110 Table for UserSession having id "+userSession.getSessionID());
    			sE1Logger.debug(7, debugBuf.toString(), null, null, null);
    		}
    	}
    	else
    	{
    		if(sE1Logger.isDebug()) { 		
    			StringBuffer debugBuf = new StringBuffer(286);
    			debugBuf.append("ube.removeJobControlStatusMasterTableOcmMapping removed override datasource: ");
    			debugBuf.append("ds is " + secDS.getDatabase()
    					+ " " + secDS.getDatabaseInstance()
    					+ " " + secDS.getDatabasePrefix()
    					+ " " + secDS.getDatabaseType().toString()
    					+ " " + secDS.getName()
    					+ " " + secDS.getOwner()
    					+ " " +  secDS.getPhysicalDatabase()
    					+ " " + secDS.getServer()
    					+ " " + secDS.getServerPort()
    					+ " " + secDS.toString()
    					+ " for F986110 Table for UserSession having id "+userSession.getSessionID());
    			sE1Logger.debug(7, debugBuf.toString(), null, null, null);
    		}
    	}
    }
    
    /**
     * Writes one space for each byte from currentLength up to 8192, then '\n', then flushes; 8000
     * gives 192 spaces and a newline, and a length of 8192 or more writes only the newline, which
     * is why callers call it only for shorter output.
     */
    void padOutput(OutputStream bos, int currentLength) throws IOException
    {
        int newLength = currentLength;
        for (; newLength < 8192; newLength++){
            bos.write(' ');
        }
        bos.write('\n');
        bos.flush();
    }
}
