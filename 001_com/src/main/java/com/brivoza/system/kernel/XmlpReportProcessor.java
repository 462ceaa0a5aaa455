/*
 * Builds request messages for an Enterprise Server, sends them over pooled sockets and decodes the
 * replies for three operations: fetching a file to a local path, republishing a report definition,
 * and running a report and returning its output bytes. Each public operation follows the same
 * path: build a JdeMsg of Unicode and byte packets, resolve a host and port into a HAP, check out
 * a socket from JdeConnectionManager, execute the message, return the socket, then parse the reply
 * packets. Every reply parser starts with getErrorCodeFromMessage, which turns a "0" status in
 * packet 0 into null. When a file is returned, it arrives in packet 1 and its server-side name in
 * packet 2. The static OCM interface is shared by every instance and must be installed with
 * installOCM before the constructor runs.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeFilePacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInvalidRequestException;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Instances hold per-user state: the environment, the joined roles, the code page and the timeout.
 * The logger and the OCM lookup are static and shared by every instance.
 */
public class XmlpReportProcessor 
{
    // =========================================================================
    // 	   				 Private Variables
    // =========================================================================
    
    private static E1Logger sE1Logger = 
    								JdeLog.getE1Logger(XmlpReportProcessor.class);
    
    /**
     * Message id for the request built by buildExecuteReportMsg and sent by executeReport.
     */
    static final int JDEMSG_XMLP_EXECUTE_REPORT_SYNC = 15901;
    
    static final int JDEMSG_XMLP_PUBLISH_REPORTDEF_ASYNC = 15902;
    
    /**
     * Message id for the request built by buildRetrieveObjectMsg, the only one created with the
     * expect-response header flag.
     */
    static final int JDEMSG_SENDRDOUTPUT_SYNC = 0x17D;
    
    /**
     * Message id for the request built by buildRepublishReportMsg and sent by republishReport.
     */
    static final int JDEMSG_REPUBLISH_XMLP_WEB = 0x183;
    
    /**
     * Read once at construction and used twice in each public operation: as the checkout wait and
     * again as the socket's own timeout.
     */
    private long    mTimeOut    = JdeUtil.getDefaultTimeout();

    /**
     * Default code page for Unicode strings sent to UBE Tools.
     * This default code page is used in case of using
     * XmlpReportProcessor(UserEnv, String[], String) to construct
     * XmlpReportProcessor.
     */

    private String  mCodePage   = "1252";
    
    /**
     * The UserEnv which contains the user environment this instance of
     * this class operates under.
     *
     */
    UserEnv mUserEnv;

    /**
     * The OCM interface used to look up the server a report runs on.
     * Shared by all instances; must be installed with installOCM before
     * an instance is constructed.
     */
    private static OCMInterface mOcm;
    
		/** This is the object retrieve type */
		static final String OBJECT_TYPE = "UBE";
    
		/**
		 * Comma-joined roles built once in the constructor and sent as the last packet of the
		 * republish message; executeReport does not use this field and takes its roles as a
		 * parameter instead.
		 */
		private String mUserRoles = null;
    
		/**
		 * When not null, replaces the user's environment name in the retrieve request only; the
		 * republish and execute messages always send mUserEnv's environment.
		 */
		private String mExecEnv = null;
    
    
		// =========================================================================
		// 							Public Constructors
		// =========================================================================
    
    /**
     * <p>This object is a Report Processor which allows for the execution of 
     * reports and the republishing of reports. It sends a 
     * request to the server to republish the reportDefinitionMetaData defined
     * by the report, version, output type and print info</p>
     * 
     * @param userEnv Environment to use 
     * @param  userRoles Originating user roles
     * @param ExecEnv execution environment, or null to use the user's environment
     * @throws XmlpReportProcessorException If no OCM has been installed.
     */
    
    public XmlpReportProcessor(UserEnv userEnv,String[] userRoles, String ExecEnv) 
    					throws XmlpReportProcessorException
    {
    	// The fields are set before the OCM check, but a missing OCM still fails construction,
    	// with an exception that errorLog has already logged.
    	mUserEnv = userEnv;
			mExecEnv = ExecEnv;
			if (mOcm == null)
			{
				StringBuffer error = new StringBuffer(286);
				error.append("No OCM installed!!  Must install OCM with ");
				error.append("LaunchUBE#installOCM(...) method.");
		
				throw errorLog("XmlpReportProcessor",
								new XmlpReportProcessorException(error.toString()));
			}
    	// Joins the roles with commas and no trailing separator: {"A","B","C"} gives "A,B,C", a
    	// single role gives just that role, and an empty array gives an empty string. A null array
    	// throws NullPointerException at userRoles.length, and a null entry is appended as the
    	// text null.
    	StringBuffer userRoleBuf = new StringBuffer(100);
    	int count = 0;
    	while (count < userRoles.length)
    	{
    		userRoleBuf.append(userRoles[count]);
    		// The pre-increment both advances the index and tests whether another role follows, so
    		// a comma is written only between entries.
    		if (++count < userRoles.length)
    		{
    			userRoleBuf.append(",");
    		}
    	}
    	mUserRoles = userRoleBuf.toString();
    }

    
    // =========================================================================
    // 						Object Management 
    // =========================================================================
    
    /**
     * Installs the OCM interface used to look up the server for a report.
     */
    public static void installOCM(OCMInterface argOcm)
    {
        // Affects every existing instance, because republishReport reads mOcm each time it runs;
        // the constructor only checks it for null.
        mOcm = argOcm;
    }
	    
    /**
     * Accessor to get the current OCM.
     */
    public static OCMInterface getOCM()
    {
        // This may be null!!
        return mOcm;
    }
    
    
    // =========================================================================
    //                      Public Methods
    // =========================================================================

    public String retrieveObject(String huxServer, String fileName, String processingInstruction) throws XmlpReportProcessorException
    {
  		// Port 0 tells the four-argument overload to read the service port from the network
  		// configuration.
  		return retrieveObject ( huxServer, fileName, processingInstruction, 0);
    }
    /**
     *  Requests a file from the server and returns the local path it was
     *  stored at, or the error code returned by the server.
     * 
     * @param huxServer the host name of the server.
     * @param fileName file name
     * @param processingInstruction processing instruction.
     * @param port the port to connect to; 0 uses the configured port.
     * @throws XmlpReportProcessorException
     */
    
    public String retrieveObject(String huxServer, String fileName, 
    							 String processingInstruction, int port) 
    	throws XmlpReportProcessorException
    {
			JdeSocket s = null;
			boolean cmReuse = true;
    
			String procInst = null;
			JdeMsg jdeMsg = buildRetrieveObjectMsg(fileName, processingInstruction);

			// A zero port falls back to the service port loaded from JdeNetConfig; any other value
			// is used as given.
			if (port == 0)
			{
				JdeNetConfig jdeNetConfig = new JdeNetConfig();
				jdeNetConfig.load();
				port = jdeNetConfig.getServiceNameConnect();
			}
			// The given server name is used directly as the host; unlike republishReport, no OCM
			// lookup is made.
			HAP hap = new HAP(huxServer, port);
			if (hap == null)
			{
				StringBuffer error = new StringBuffer(286);
				error.append("OCM look up failed for host " + huxServer);
		
				throw errorLog("retrieveObject",
								new XmlpReportProcessorException(error.toString()));
			}
			
    	try
    	{
    		// Checkout waits at most mTimeOut, and the same value is then set on the socket so the
    		// exchange below is bounded too.
    		s = JdeConnectionManager.getManager().checkout(hap.getHost(),
																											 hap.getPort(),
																											 mTimeOut);
    		s.setTimeout(mTimeOut);
    	}
    	catch (JdeNetException e)
    	{
    		// A failed checkout throws before the second try block, so no socket is handed back to
    		// the pool.
    		throw errorLog("retrieveObject",
    						new XmlpReportProcessorException(e));
    	}

    	try
    	{
    		// execute sends the request and leaves the reply packets in jdeMsg, where
    		// processRetrieveObjectResponse reads them after the socket has been returned.
    		jdeMsg . execute (s);
    	}
    	catch (JdeNetInvalidRequestException e)
    	{
    		StringBuffer error = new StringBuffer(286);
				error.append("Enterprise Server does not support Download Object.");
				
				throw errorLog("downloadObject",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	catch (InterruptedIOException e)
    	{
    		// InterruptedIOException is a subclass of IOException, so it has to be caught first. A
    		// timeout leaves cmReuse true, and the socket goes back to the pool as usable.
    		StringBuffer error = new StringBuffer(286);
    		error.append("XmlpReportProcessor timeout");
    		throw errorLog("retrieveObject",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	catch (IOException e)
    	{
    		// Only this general I/O failure marks the socket bad, so the finally block passes it
    		// to checkinBad instead of checkin.
    		cmReuse = false;
    		StringBuffer error = new StringBuffer(286);
    		error.append("Fatal: Internal XmlpReportProcessor error.");
				
				throw errorLog("retrieveObject", 
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	finally
    	{
    		// Runs after a successful execute and after every exception from it, so the
    		// checked-out socket is returned exactly once.
    		if (s != null)
    		{
    			if (cmReuse)
    			{
    				JdeConnectionManager.getManager().checkin(s);
    			}
    			else
    			{
    				JdeConnectionManager.getManager().checkinBad(s);
    			}
    		}
    	}
    	// The result is either the server's non-"0" status text or the local path of the moved
    	// file; both are Strings, so callers cannot tell them apart by type.
    	procInst = processRetrieveObjectResponse (jdeMsg);
    	return (procInst);
    }
    
    /**
     *  Sends a publish request to the Enterprise Server in order to
     *  republish the reportDefinitionMetaData defined in the report,
     *  version, output type and print info.
     *   
     * 
     * @param ocmServer OCM server
     * @param reportName report object name
     * @param reportVersion report version
     * @param hostName host name
     * @param outputType output type
     * @param printInfo print info
     * 
     * @return Integer The return code
     * @throws XmlpReportProcessorException
     */
    
    public Integer republishReport(String ocmServer,String reportName, String 
					   reportVersion, String hostName, String outputType,
					   			   PrtInfo printInfo)
    	throws XmlpReportProcessorException
    {
    	JdeSocket s = null;
    	boolean cmReuse = true;
    
				HAP hap = null;
		
    	JdeMsg jdeMessage;
    	try
    	{
    		// The message is built before any lookup or socket work, so a failure while flattening
    		// the print info is wrapped and thrown without touching the pool.
    		jdeMessage = buildRepublishReportMsg(reportName, reportVersion, outputType, printInfo);
    	}
    	catch (IOException e)
    	{
    		throw errorLog ("republishReport", new XmlpReportProcessorException(e));
    	}
    	// With a blank host name, the server comes from the OCM lookup for object type UBE and
    	// ocmServer. Otherwise the given host is paired with the configured service port, and
    	// ocmServer is not used.
    	if (Statics.isNullOrBlank(hostName))
    	{
				hap = mOcm . getHAP(mUserEnv,OBJECT_TYPE,ocmServer);
    	}
    	else
    	{
				JdeNetConfig jdeNetConfig = new JdeNetConfig();
				jdeNetConfig.load();
				hap = new HAP(hostName, jdeNetConfig.getServiceNameConnect());
    	}

			// A null HAP stops the call here, before any socket is checked out.
			if (hap == null)
			{
				StringBuffer error = new StringBuffer(286);
				error.append("OCM look up failed for host " + hostName);
		
				throw errorLog("republishReport",
								new XmlpReportProcessorException(error.toString()));
			}
			
    	// we now have a HAP; check out a socket and send the message
    	try
    	{
    		s = JdeConnectionManager.getManager().checkout(hap.getHost(),
																											 hap.getPort(),
																											 mTimeOut);
    		s.setTimeout(mTimeOut);
    	}
    	catch (JdeNetException e)
    	{
    		throw errorLog("republishReport",
    						new XmlpReportProcessorException(e));
    	}
    	try
    	{
    		// The reply packets stay in jdeMessage and are parsed only after the finally block has
    		// returned the socket.
    		jdeMessage . execute (s);
    	}
    	catch (JdeNetInvalidRequestException e)
    	{
    		StringBuffer error = new StringBuffer(286);
				error.append("Enterprise Server does not support XMLP Report republish.");
				
				throw errorLog("republishReport",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	catch (InterruptedIOException e)
    	{
    		StringBuffer error = new StringBuffer(286);
    		error.append("XmlpReportProcessor timeout");
    		throw errorLog("republishReport",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	catch (IOException e)
    	{
    		cmReuse = false;
    		StringBuffer error = new StringBuffer(286);
    		error.append("Fatal: Internal XmlpReportProcessor error.");
				
				throw errorLog("republishReport",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	finally
    	{
    		if (s != null)
    		{
    			if (cmReuse)
    			{
    				JdeConnectionManager.getManager().checkin(s);
    			}
    			else
    			{
    				JdeConnectionManager.getManager().checkinBad(s);
    			}
    		}
    	}
    	// A "0" status yields 0; any other status is parsed as an integer, and a non-numeric one
    	// raises an exception.
    	Integer returnCode = processRepublishReportResponse (jdeMessage);
    	return (returnCode);
    }
    
    /**
     *  Executes the report on Server and returns the output back to Tools
     * 
     * @param reportName report object name
     * @param reportVersion report version; also used as the host to connect to
     * @param fromEnv FROM environment
     * @param hostName host name
     * @param outputType output type
     * @param userRoles user roles
     * @param Server server string, added to the message if not null
     * 
     * @throws XmlpReportProcessorException
     */
    
    public byte[] executeReport(String reportName, String reportVersion, String
    				fromEnv, String hostName, String outputType, String
    					userRoles,String Server)
    	throws XmlpReportProcessorException
    {
    	JdeSocket s = null;
    	boolean cmReuse = true;
    	byte[] output = null;
    	// The roles sent are the userRoles argument, not the joined mUserRoles field built by the
    	// constructor.
    	JdeMsg jdeMsg = buildExecuteReportMsg (reportName, reportVersion, fromEnv,
    						hostName, outputType, userRoles, Server);
    	JdeNetConfig jdeNetConfig = new JdeNetConfig();
    	jdeNetConfig.load();
    	// The connection host is reportVersion, paired with the configured service port; hostName
    	// travels only inside the message.
    	HAP hap = new HAP(reportVersion, jdeNetConfig.getServiceNameConnect());
    
			if (hap == null)
			{
				StringBuffer error = new StringBuffer(286);
				error.append("OCM look up failed for host " + reportVersion);
		
				throw errorLog("executeReport",
								new XmlpReportProcessorException(error.toString()));
			}    	
    	
    	try
    	{
    		s = JdeConnectionManager.getManager().checkout(hap.getHost(),
																											 hap.getPort(),
																											 mTimeOut);
    		s.setTimeout(mTimeOut);
    	}
    	catch (JdeNetException e)
    	{
    		throw errorLog("executeReport",
    						new XmlpReportProcessorException(e));
    	}
    	try
    	{
    		jdeMsg . execute (s);
    	}
    	catch (JdeNetInvalidRequestException e)
    	{
    		StringBuffer error = new StringBuffer(286);
				error.append("Enterprise Server does not support XMLP Report execution.");
				
				throw errorLog("executeReport",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	catch (InterruptedIOException e)
    	{
    		StringBuffer error = new StringBuffer(286);
    		error.append("XmlpReportProcessor timeout");
    		throw errorLog("executeReport",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	catch (IOException e)
    	{
    		cmReuse = false;
    		StringBuffer error = new StringBuffer(286);
    		error.append("Fatal: Internal XmlpReportProcessor error.");
				
				throw errorLog("executeReport",
						new XmlpReportProcessorException(e, error.toString()));
    	}
    	finally
    	{
    		if (s != null)
    		{
    			if (cmReuse)
    			{
    				JdeConnectionManager.getManager().checkin(s);
    			}
    			else
    			{
    				JdeConnectionManager.getManager().checkinBad(s);
    			}
    		}
    	}
    	// Returns the bytes of the status text when the server reports a non-"0" status; otherwise
    	// returns the contents of the received file, which is deleted after it is read.
    	output = processExecuteReportResponse (jdeMsg);
    	return (output);
    }
    
    private JdeMsg buildRetrieveObjectMsg (String fileName, String processingInstruction)
    {
    	// The four Unicode packets are, in order: the file name, the instruction, the free space
    	// as returned by getFreeSpace, and an environment name.
    	JdeMsg jdeMsg = new JdeMsg(JDEMSG_SENDRDOUTPUT_SYNC,JdeMsgHdr.FLAG_EXPECT_RESPONSE,0);
		jdeMsg.addUnicodeData ( fileName );
		jdeMsg.addUnicodeData ( processingInstruction );
		// The free-space figure is recomputed for every retrieve request by running an operating
		// system command.
		jdeMsg.addUnicodeData ( getFreeSpace() );
		if (this.mExecEnv == null)
			jdeMsg.addUnicodeData ( mUserEnv.getEnvironmentName() );
		else
			jdeMsg.addUnicodeData ( this.mExecEnv );
    	return jdeMsg;
    }
    
    private JdeMsg buildRepublishReportMsg(String reportName, String reportVersion, String outputType,
					   PrtInfo printInfo) throws IOException, JdeNetException
    {
		JdeNetOutputStream netOut = getJdeNetOutputStream();
    	// The packet order is fixed: "1", the code page, one storage byte, the report, version and
    	// output type, the print format string and print bytes, the originating host and user, the
    	// environment, and the joined roles.
    	JdeMsg jdeMessage = new JdeMsg (JDEMSG_REPUBLISH_XMLP_WEB, 2, 0);
		jdeMessage.addUnicodeData ("1");
		jdeMessage.addUnicodeData (this.mCodePage);
	    addStorageSchemaToMsg(jdeMessage);
	    jdeMessage.addUnicodeData (reportName);
	    jdeMessage.addUnicodeData (reportVersion);
	    jdeMessage.addUnicodeData (outputType);
	    addPrintInfoToMsg (printInfo,netOut,jdeMessage);
	    addOrigHostAndUserToMsg (jdeMessage);
	    jdeMessage.addUnicodeData (mUserEnv.getEnvironmentName());
	    jdeMessage.addUnicodeData (this.mUserRoles);
	    return jdeMessage;
    }
    
    private JdeMsg buildExecuteReportMsg (String reportName, String reportVersion, 
    				String fromEnv, String hostName, String outputType, String userRoles,
    								String Server)
    {
    	// Seven Unicode packets are always added; Server adds an eighth only when it is not null.
    	JdeMsg jdeMsg = new JdeMsg (JDEMSG_XMLP_EXECUTE_REPORT_SYNC, 2, 0);
    	jdeMsg.addUnicodeData (reportName);
    	jdeMsg.addUnicodeData (reportVersion);
    	jdeMsg.addUnicodeData (fromEnv);
    	jdeMsg.addUnicodeData (hostName);
    	jdeMsg.addUnicodeData (outputType);
    	jdeMsg.addUnicodeData (userRoles);
    	jdeMsg.addUnicodeData (mUserEnv.getEnvironmentName());
			if (Server != null) {
    		jdeMsg.addUnicodeData (Server);
    	}

    	return jdeMsg;
    }
    
    private String processRetrieveObjectResponse (JdeMsg jdeMsg) throws XmlpReportProcessorException
    {
    	String fileLocation = null;
    
		// A non-null value is the server's non-"0" status and is returned as it is; only a "0"
		// status leads to reading the file from packets 1 and 2.
		fileLocation = getErrorCodeFromMessage (jdeMsg);
		if (fileLocation != null)
		{
			return (fileLocation);
		}
		else
		{
			fileLocation = getFile ( jdeMsg);
		}
    	return (fileLocation);
    }
    
    private Integer processRepublishReportResponse (JdeMsg jdeMsg) 
    		throws XmlpReportProcessorException
    {
    	String returnCode = null;
    	Integer rCode;
		returnCode = getErrorCodeFromMessage (jdeMsg);		    	
		if (returnCode != null)
		{
			try
			{
			    // For example, status "17" gives 17, while "ERR" raises NumberFormatException,
			    // which is wrapped, logged and thrown.
			    rCode = new Integer(returnCode);
			}
	        catch (NumberFormatException e)
	        {
	            StringBuffer error = new StringBuffer(286);
	            error.append ("Error parsing the return code. Return Code : ");
	            error.append (returnCode);
	            error.append (" | Exception : ");
	            error.append (e.getMessage());
	            
	            throw errorLog ("processRepublishReportResponse", 
						new XmlpReportProcessorException(e,error.toString()));
	        }
		}
		else
			rCode = new Integer (0);
		
		return rCode;    			    	
    }
    
    private byte[] processExecuteReportResponse (JdeMsg jdeMsg) throws XmlpReportProcessorException
    {
    	byte[] result = null;
		String fileName = getErrorCodeFromMessage (jdeMsg);
		if ( fileName != null)
		{
			// getBytes uses the platform default charset, so the bytes of the status text depend
			// on the JVM's default.
			return (fileName.getBytes()) ;
		}
		else
		{
			fileName = getFile ( jdeMsg);
			// By this point getFile has moved the received file into the temp directory, and that
			// copy is read fully into memory.
			File f = new File ( fileName );
			ByteArrayOutputStream baos = readByteArrayFromFile (f);
			try
			{
				baos.close();
			}
			catch(IOException ioe)
			{
				throw errorLog ("processRepublishReportResponse", 
							new XmlpReportProcessorException (ioe));			
			}
			// The file is deleted only after its bytes have been read; the result of delete is
			// ignored, so a leftover file does not fail the call.
			f . delete();
			result=baos.toByteArray();
		}
    	return result ;
    }
    
    /**
     * Moves the file received from the server into the local temp
     * directory under the server's file name and returns its path.
     * 
     * @param jdeMsg the server's response
     * @return the absolute path of the local file
     * @throws XmlpReportProcessorException 
     */
    
    private String getFile(JdeMsg jdeMsg) throws XmlpReportProcessorException
    {
		// The final location is this temp directory joined with the base name the server sent in
		// packet 2.
		String  strFile = JdeUtil . gettempFileDir();
		String   localFile = null;
		File targetFile = null;
		JdeFilePacket fp = null;
		JdeUnicodePacket up = null;
		
		try
		{
			// Packet 1 must be a JdeFilePacket; its disk file name is where the received content
			// is expected to be found locally.
			fp = (JdeFilePacket)jdeMsg.getPacket(1);
			localFile = fp.getDiskFileName();
		}
		catch(ClassCastException e)
		{
			StringBuffer error = new StringBuffer(286);
			error.append("Enterprise Server did not return a ");
			error.append("packet of type JdeFilePacket.  Packet type: ");
			error.append(e.getMessage());
			throw errorLog("getFile",
				new XmlpReportProcessorException(e, error.toString()));
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			StringBuffer error = new StringBuffer(286);
			error.append("Enterprise Server did not return any messages.");

			throw errorLog("getFile",
				new XmlpReportProcessorException(e, error.toString()));
		}
		
		byte[] temp = null;
		String serverFile = null;
		try
		{
			// Packet 2 carries the server-side file name as UTF-16LE bytes.
			up = (JdeUnicodePacket)jdeMsg.getPacket(2);
			temp = up.getData();
			serverFile   = new String(temp, "UTF-16LE");
		}
		catch(ClassCastException e)
		{
			StringBuffer error = new StringBuffer(286);
			error.append("Enterprise Server did not return a ");
			error.append("packet of type JdeUnicodePacket.  Packet type: ");
			error.append(e.getMessage());
			throw errorLog("getFile",
				new XmlpReportProcessorException(e, error.toString()));
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			StringBuffer error = new StringBuffer(286);
			error.append("Enterprise Server did not return any messages.");

			throw errorLog("getFile",
				new XmlpReportProcessorException(e, error.toString()));
		}
		catch(UnsupportedEncodingException e)
		{
			StringBuffer error = new StringBuffer(286);
			error.append("Encoding Exception in Server File Name");

			throw errorLog("getFile",
				new XmlpReportProcessorException(e, error.toString()));
		}

		// drop the trailing terminator and any directory part
		serverFile = serverFile.substring(0, serverFile.length()-1);
		// Only this JVM's separator is searched. For example, on Windows "C:\out\r1.pdf" becomes
		// "r1.pdf"; a name without the separator is kept whole.
		int beginOffset = serverFile.lastIndexOf(File.separator,serverFile.length());
    	if (beginOffset!=-1)
    	{
    		serverFile = serverFile.substring(beginOffset+1);
    	}
		File localFileObj = new File(localFile);
		targetFile = new File(strFile,serverFile);
		// A missing received file is an error. Otherwise, any existing file with the target name
		// is deleted first so the rename can take its place.
		if (!localFileObj.exists())
		{
	       		StringBuffer error = new StringBuffer(286);
			error.append("Temporary file ");
			error.append(localFile);
			error.append(" does not exist.");
			throw errorLog("getFile",
			new XmlpReportProcessorException(error.toString()));
		}
		else
		{
			if ( targetFile.exists() )
	       		{
				targetFile . delete();
		       	}
			localFileObj.renameTo(targetFile);

		}
		return targetFile.getAbsolutePath();
    } 
    
    private ByteArrayOutputStream readByteArrayFromFile
    					 ( File f) throws XmlpReportProcessorException
    {
		ByteArrayOutputStream baos = null;
		// A null file returns null instead of an empty stream.
		if (f != null)
		{
		    // Reads in chunks of up to 4096 bytes and writes only the count each read returned;
		    // for example, a 10000-byte file may arrive as 4096, 4096 and 1808 bytes before read
		    // returns -1.
		    byte[] b = new byte[4096];
		    try
		    {
		    	InputStream is =
		    	    new BufferedInputStream( new FileInputStream(f) );
		    	baos = new ByteArrayOutputStream();
		    	int bytes = 0;
		    	while( (bytes=is.read(b)) != -1 )
		    	{
		    	    baos.write(b, 0, bytes);
		    	}
		    	is.close();
		    }
			catch (IOException ioe)
			{
				StringBuffer error = new StringBuffer(286);
				error.append("An error occurred trying to read ByteArray ");
				error.append("from the file | File ");
				error.append( f );
				throw errorLog("readByteArrayFromFile",
				new XmlpReportProcessorException(ioe, error.toString()));
			}

		}
		return (baos);
    }
    
    /**
     * Returns the status from the first packet if it is not "0",
     * otherwise null. A non-"0" error message in the second packet is logged.
     */
    private String getErrorCodeFromMessage(JdeMsg msg) throws XmlpReportProcessorException
    {
		String returnStatus = null;
		boolean errorExists = false;
    	JdeUnicodePacket unicodePacket;
    	try
    	{
	    	// Packet 0 must be a Unicode packet; a wrong packet type, or a reply with no packets,
	    	// is turned into a logged exception.
	    	unicodePacket = (JdeUnicodePacket)msg.getPacket(0);
			returnStatus = unicodePacket . getString();
			if ( null != returnStatus  )
			{
				// Only an exact "0" means success; a null status also counts as success, because
				// errorExists stays false.
				errorExists = (returnStatus . equals (new String("0")))? false : true;
			}
        }
        catch(ClassCastException e)
        {
			StringBuffer error = new StringBuffer(286);
			error.append("Enterprise Server did not return a ");
			error.append("packet of type JdeUnicodePacket.  Packet type: ");
			error.append(e.getMessage());
			throw errorLog("getErrorCodeFromMessage", new XmlpReportProcessorException(e, error.toString()));
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
			StringBuffer error = new StringBuffer(286);
			error.append("Enterprise Server did not return any messages.");
			throw errorLog("getErrorCodeFromMessage",
				new XmlpReportProcessorException(e, error.toString()));
        }
		// On error, the status itself is returned. Packet 1, if present and not "0", is only
		// logged; the exception built for it is not thrown.
		if(errorExists)
		{
			try
			{
	    		// The packet count is checked first because a reply may carry the status alone.
	    		if ( msg . getNumPackets() > 1 )
				{
					unicodePacket = (JdeUnicodePacket) msg.getPacket(1);
					String errorMessage = getStringFromPacket(unicodePacket); 
			 		if ( !errorMessage.equals(new String("0")))
					{
						StringBuffer error = new StringBuffer(286);
						error.append("XmlpReportProcessor failed.  ");
						error.append("Error Message:  ");
						error.append(errorMessage);
						errorLog ("getErrorCodeFromMessage", new XmlpReportProcessorException(error.toString()));
					}
				}
			}
			catch ( ClassCastException e)
			{
				StringBuffer error = new StringBuffer(286);
				error.append("Enterprise Server did not return a ");
				error.append("packet of type JdeUnicodePacket.  Packet type: ");
				error.append(e.getMessage());
				throw errorLog("getErrorCodeFromMessage",
					new XmlpReportProcessorException(e, error.toString()));
			}
		}
		else
			returnStatus = null;
    	return(returnStatus);
}

    /**
     * Retrieves the String from Unicode Packet - Assumes the last 2 bytes to be Unicode end of string
     * 
     * @param packet packet
     * @return String
     * @throws XmlpReportProcessorException
     */
    
    private String getStringFromPacket (JdeUnicodePacket packet) throws XmlpReportProcessorException
    {
		String result = "";
		if (null != packet)
		{
			byte[] data = packet.getData();
			// Drops the last two bytes as the UTF-16LE terminator: "OK" plus its terminator is six
			// bytes, and the first four decode to "OK". A null packet, or data shorter than two
			// bytes, gives the empty string.
			if (data.length >= 2)
			{
				try
				{
					
								result =
									new String (data, 0, data.length-2, "UTF-16LE");
				}
				catch (UnsupportedEncodingException e)
				{
							StringBuffer error = new StringBuffer(286);
							error.append ("XmlpReportProcessor Encoding Exception ");
							error.append (e.getMessage());
							throw errorLog ("getStringFromPacket",
										new XmlpReportProcessorException ( e, error.toString()));
				}
			}
		}
		return result;
    }
    
    
    /**
     * Creates an error log for the error message directs it to the log file  
     * and returns an exception object 
     * 
     * @param callingMethod indicates method calling errorLog
     * @param e Exception object 
     * @return the given exception
     */
    
    private XmlpReportProcessorException errorLog(String callingMethod, XmlpReportProcessorException e)
    {
		// Logs at severe level, prefixed with the calling method's name, and returns the same
		// exception so callers can write throw errorLog(...) as a single statement.
		StringBuffer msg = new StringBuffer(286);
		msg.append("XmlpReportProcessor().");
		msg.append(callingMethod);
		msg.append("():  ");
		msg.append(e.getMessage());
		sE1Logger.severe(3, msg.toString(), null, null, e);
		return(e);
    }
    
    public void setCodePage(String codePage)
    {
    	// Stores whatever JdeUtil.getCodePage returns for the argument; the value is sent only in
    	// the republish message and written to the debug log.
    	mCodePage = JdeUtil . getCodePage (codePage);
    }
    
    public String getCodePage()
    {
    	return mCodePage;
    }
    
    private void addStorageSchemaToMsg(JdeMsg msg)
    {
        // Adds a single byte of value 1 as a raw data packet, placed between the code page and the
        // report name in the republish message.
        byte[] ba = new byte[1];
        ba[0] = (byte)1;
        msg.addData(ba);
    }
        
    private void addPrintInfoToMsg ( PrtInfo prtInfo, JdeNetOutputStream netOutputStream, JdeMsg msg) throws IOException
    {
    	// The format string goes first as a Unicode packet. Then prtInfo writes itself into the
    	// stream, and the stream's bytes become one data packet. A null prtInfo throws
    	// NullPointerException here.
    	msg.addUnicodeData ( prtInfo.getFormatString() );
        prtInfo . flatten (netOutputStream);
    	msg.addData ( netOutputStream.getBytes() );
    }

    private JdeNetOutputStream getJdeNetOutputStream()
    {
        JdeNetOutputStream netOutputStream = new JdeNetOutputStream();
        // The encoding is fixed at UTF-16LE whatever mCodePage holds; the code page only appears
        // beside it in the debug message.
        String encoding = "UTF-16LE";
        netOutputStream.setEncoding(encoding);
        if (sE1Logger.isDebug()) 
        {
            StringBuffer msg = new StringBuffer(286);
            msg.append("XmlpReportProcessor.getJdeNetOutputStream(): ");
            msg.append("codePage = ");
            msg.append(mCodePage);
            msg.append(" , encoding = ");
            msg.append(encoding);
			sE1Logger.debug(7, msg.toString(), null, null, null);
        }
        return (netOutputStream);
    }

    
    /**
     * Adds orig host and orig user in the specified message.
     */
    private void addOrigHostAndUserToMsg (JdeMsg msg)
    {
        // Need to send the originating host and user with the message.
        String origHost = "Unknown";
        try
        {		
            // If the local host name cannot be resolved, a warning is logged and "Unknown" is
            // sent, so the message still has the same number of packets.
            origHost = InetAddress.getLocalHost().getHostName();		
        }
        catch (UnknownHostException utx)
        {		
            StringBuffer msgBuf = new StringBuffer(286);
            msgBuf.append("XmlpReportProcessor.addOrigHostAndUserToMsg(): ");
            sE1Logger.warn(7, msgBuf.toString(), null, null, utx);
        }
        msg.addUnicodeData(origHost);
        msg.addUnicodeData(mUserEnv.getUserName());
    }
    
    /**
     * Returns the free disk space reported by the operating system,
     * or a default value if it cannot be determined.
     */
    private static String getFreeSpace() 
    {
    			// Returned unchanged for operating systems not matched below, when the expected
    			// output layout is not found, or when an IOException occurs.
    			String s = "1000000000";
    			try
    			{    				
				        // On Linux, FreeBSD and Mac OS X, reads the first file system line of df
				        // -k, skipping the header, and takes its fourth field.
				        if (System.getProperty("os.name").equalsIgnoreCase("Linux")|System.getProperty("os.name").equalsIgnoreCase("FreeBSD") | System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
				            Process p = null;
				            BufferedReader in = null;
						    p = Runtime.getRuntime().exec( "df -k" );
						    in = new BufferedReader(new InputStreamReader(p.getInputStream()));
						    in.readLine(); // cut off first line
						    String line = new String (in.readLine());

	    				    StringTokenizer st = new StringTokenizer(line);
						    String[] s3 = new String[6];
						    
						    int index = 0;
						    int attempts = 0;
						    // a long device name may wrap the entry onto the next line
						    while (attempts < 10) {
						    	// Expects six fields. When a long device name pushes the numbers
						    	// onto the next line, lines are joined until six tokens appear,
						    	// with at most ten extra lines.
						    	if ( (st). countTokens() == s3.length ) { break; }
							    line = line + " " + in.readLine();
							    st = new StringTokenizer(line);
								attempts ++;
							}
							// For example, "/dev/sda1 100 40 60 40% /" gives "60", the
							// available-kilobytes column of df -k.
							if ((st).countTokens() == s3.length) {
	    						while (st.hasMoreTokens()) {
	           						s3[index] = st.nextToken();
	    				    			index ++;
						    	}
						    	s = s3[3];
					    	}
				        } else if(System.getProperty("os.name").toUpperCase().startsWith("WINDOWS")) {
				            Process p = null;
				            BufferedReader in = null;
						    // On Windows, lists the temp directory with dir and keeps every output
						    // line, because the free-space summary is the last one.
						    p = Runtime.getRuntime().exec( "cmd /c dir \"" + JdeUtil.gettempFileDir() + "\"" );
						    in = new BufferedReader(new InputStreamReader(p.getInputStream()));
						    Vector v = new Vector();
						    String line = in.readLine();
						    while( line != null ) {
						    	v.add(line);
						    	line = in.readLine();
						    }
						    if (v.size() > 0) {
							    line = (String)v.elementAt(v.size()-1);  //get the last line in the vector
							    StringTokenizer st = new StringTokenizer(line);
		    				    // Skips the first two tokens and takes the third with its commas
		    				    // removed; for example, "2 Dir(s)  12,345,678 bytes free" gives
		    				    // "12345678".
		    				    st.nextToken();
		    				    st.nextToken();
							    s = st.nextToken();
							    s = s.replaceAll(",","");
						    }
						
				        } else if(System.getProperty("os.name").equalsIgnoreCase("OS/400")) {
						  								
				        }

    			} catch (IOException e) 
		{
            		// Only IOException is caught; the warning is logged and the default figure is
            		// returned.
            		StringBuffer msgBuf = new StringBuffer(286);
			msgBuf.append("XmlpReportProcessor.getFreeSpace(): ");
            		sE1Logger.warn(7, msgBuf.toString(), null, null, e);
		 }
		return s;
    }
}
