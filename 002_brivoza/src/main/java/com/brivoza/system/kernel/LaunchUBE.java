/*
 * Builds binary network messages that ask an enterprise server to run, print, kill or hand back
 * the output of a batch report job, and sends them over pooled sockets. A report is launched
 * through executeWeb or either execute overload, which all go to executeEx. executeEx builds the
 * message (buildMsgWeb or buildMsg), finds the host through the static OCM or a given server name,
 * sends the message on a checked-out socket, and passes the reply to a UBEResponseHandler that
 * checks for errors and reads the job number. viewFile and workJob follow the same checkout,
 * execute and check-in order for file retrieval and job control. An OCM must be installed with
 * installOCM before any instance is built, and the instance's code page and timeout apply to every
 * message and socket it uses.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeError;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeFilePacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInvalidRequestException;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Build and send a UBE message to enterprise server to print a report.
 * To use: install an OCM, instantiate, optionally setTimeout, instantiate a UBEVar and a PrtInfo
 * and issue one of the execute methods.
 */
public class LaunchUBE
{
  /**
   * One logger shared by all instances; its debug flag decides whether any trace text is built or
   * written.
   */
  private static E1Logger sE1Logger = JdeLog.getE1Logger(LaunchUBE.class.getName());

  /**
   * Message type ids placed in each outgoing message header: executeEx uses the launch ids,
   * viewFile the file and log ids, and workJob the print and kill ids.
   */
  static final int JDEMSGLAUNCHUBE = 360;
  static final int JDEMSGSERVERPRINT = 361;    // message to server to print job
  static final int JDEMSGKILLUBE = 367;        // message to server to kill a job
  static final int JDEMSGSENDPDFFILE = 369;    // message to server to send a file
  static final int JDEMSGVIEWLOG = 371;        // message to server to see log or errorlog
  static final int JDEMSGSENDCSVFILE = 374;    // message to server to send a csv file
  static final int JDEMSGLAUNCHUBEEX = 377;    // extended launch UBE message
  static final int JDEMSGSENDOSAFILE = 379;    // message to server to send a OneWorld Secure Archive file

  /**
   * Codes for the kind of output to fetch; viewLog sends the chosen code as its own packet after
   * the priority packet.
   */
  public static final String ePDFFILE = "0";
  public static final String eLOGFILE = "1";
  public static final String eJDELOGFILE = "2";
  public static final String eJDEDEBUGLOGFILE = "3";
  public static final String TABLE_CONVERSION_UBE = "5";

  public static final String QUEUE_DEFAULT = "01";            // default queue
  /**
   * Object type passed to the OCM lookup in executeEx and also used in its lookup-failure message.
   */
  static final String OBJECT_TYPE = "UBE";

  /**
   * One-byte marker that addInstallSpecToMsg writes before the spec file; without a spec file only
   * the zero marker is sent.
   */
  static final byte INSTALL_SPEC = 1;
  static final byte DO_NOT_INSTALL_SPEC = 0;

  /**
   * One-byte marker that addPrintInfoToMsg writes, chosen by bit 8 of the printer flags.
   */
  static final byte PRINT_UBE = 1;
  static final byte HOLD_UBE = 0;

  /**
   * One-byte marker that addPrintInfoToMsg writes from the OWWEB keepUBE property.
   */
  static final byte KEEP_UBE_RECORD = 1;
  static final byte DELETE_UBE_RECORD = 0;

  //flags
  public static final int eDRRPTTypeIsTableConversion			    = 0x00000001; //UBE can't run by itself
  /**
   * Bit values OR'd into the report flags by addUBEVarToMsg; printer flag bits 4, 8, 0x40 and 0x80
   * are tested against the same values and copied to the matching report bits.
   */
  public static final int eDRRPTShowPDFLink		              = 0x00000002;//display pdf on web
  public static final int eDRRPTOverrideOrientation	        = 0x00000004;	// Override Orientation
  public static final int eDRRPTPrintImmediate		          = 0x00000008;	// Override default behavior and set Printer Immediate
  public static final int eDRRPTSpecInstallOnly		          = 0x00000010;	// Install spec files, don't run UBE
  public static final int eDRRPTDisableTP                   = 0x00000020;
  public static final int eDRRPTSavePDL                     = 0x00000040;// SavePDL
  public static final int eDRRPTCreateCSV		                = 0x00000080;  //CreateCSV file
  public static final int eDRRPTIsPrinterLogicSimplified   	= 0x00000100;	//set within the host server to indicate that the printer loop should run as without printer logic
  public static final int eDRRPTHasPrintInfo		            = 0x00000200;
  public static final int eDRRPTHasRI                       = 0x00000400;
  public static final int eDRRPTHasPO                       = 0x00000800;
  public static final int eDRRPTFromRDA                     = 0x00001000;//is triggered from Runtime Data Access
  public static final int eDRRPTHasDataSelection            = 0x00004000;
  public static final int eDRRPTHasDataSequencing           = 0x00008000;
  public static final int eDRRPTFromHTMLClient              = 0x00040000;
  public static final int eDRRPTUsedXMLPReporting           = 0x00100000;

  /**
   * Static, so one installed lookup object serves every instance and every thread; executeEx calls
   * it only when no server name is given.
   */
  static OCMInterface Ocm;		// resolve object to HAP.		

  /**
   * Provide a means to install Administrative Console's OCM.  This is
   * not to be confused with the OCM in OneWorld where the HOST enterprise server
   * resolves object to HAP.  Here the OCM is installed by the user to resolve
   * 'like' objects for this particular UBE.
   *
   * @param ocmi instance of an OCMInterface.
   */
  public static void installOCM(OCMInterface ocmi) 
  {
    // Must be called before the first constructor call, because the constructor throws when this
    // field is still null.
    Ocm=ocmi;
  }

  /**
   * Return the OCMInterface for use to by this class.
   *
   * @return OneWorld Configuration Manager interface.
   */
  public static OCMInterface getOCM()
  {
    return Ocm;
  }

  /**
   * Supplies the user and environment names for every error and trace line, and the database
   * credentials that workJob sends for a server print.
   */
  UserEnv userEnv;
  String printerName;

  /**
   * Used both as the pool checkout timeout and as the socket read timeout in every send path.
   */
  long timeout;

  /**
   * Defaults set in the constructor: no spec install, no immediate print, keep the job record.
   */
  boolean bInstallSpec;
  boolean bPrintImmediate;
  boolean bKeepUBE;

  /**
   * Written as the second packet of every message and passed to the audit packet builder; stays
   * "1252" unless setCodePage changes it.
   */
  String codePage;    //codePage -"1252"- Server UTF-16LE


  /**
   * Instantiate LaunchUBE object.
   *
   * @param userEnv UserEnv object
  */
  public LaunchUBE(UserEnv userEnv) {
    // Stored before the OCM check, so the error log written on failure can read the user and
    // environment names.
    this.userEnv = userEnv;

    // Throws a JdeError (through errorLog, which logs it first) so that no instance can exist
    // while the static OCM is unset.
    if(Ocm == null) {
      throw errorLog(new JdeError("No OCM installed!!  Must install OCM with LaunchUBE#installOCM(...) method."));
    }

    bInstallSpec = false;
    bPrintImmediate = false;
    bKeepUBE = true;

    printerName = "Default";
    
    timeout = JdeUtil.getDefaultTimeout();
    codePage = "1252";
  }
  
  /**
   * The value passed in is not stored as given; JdeUtil.getCodePage maps it to the code page text
   * that is sent to the server.
   */
  public void setCodePage(String code)
  {
    //convert the input code to the code page sent to the server
    codePage = JdeUtil.getCodePage(code);
  }
    
  public String getCodePage(){return codePage;};
  

  public long getTimeout() { return timeout; }
  public void setTimeout(long timeout) { this.timeout = timeout; }

  /**
   * Specifies whether to install the specification files located on the client system.
   * Set to true to install, default is false.
   *
   * @param bInstallSpec boolean indicating whether to copy the spec files to the server.
  */
  public void setInstallSpec(boolean bInstallSpec) { this.bInstallSpec = bInstallSpec; }
  public boolean getInstallSpec() { return bInstallSpec; }

  /**
   * Specifies whether to print on the default destination immediately. Default = false
   *
   * @param bPrintImmediate boolean indicating whether to print on default immediately.
  */
  public void setPrintImmediate(boolean bPrintImmediate) { this.bPrintImmediate = bPrintImmediate; }
  public boolean getPrintImmediate() { return bPrintImmediate; }

  /**
   * Specifies whether to keep the UBE Job Queue record on host. Default = true.
   *
   * @param bKeepUBE boolean
  */
  public void setKeepUBE(boolean bKeepUBE) { this.bKeepUBE = bKeepUBE; }
  public boolean getKeepUBE() { return bKeepUBE; }


  public void setPrinterName(String printerName) { this.printerName = printerName; }
  public String getPrinterName() { return printerName; }


  /**
   * A server error code of "0" means success and returns normally; any other code throws a
   * LaunchUBEException whose text carries the code and, when the second packet holds something
   * other than empty or "0", the job number.
   */
  private void handleUBEReturn(JdeUnicodePacket packet1, JdeUnicodePacket packet2) throws com.brivoza.system.kernel.LaunchUBEException {
    String errorCode = getStringFromPacket(packet1);
    
    if (!errorCode.equals("0")) {
      String jobNumber = getStringFromPacket(packet2);
      String failureMessage = "LaunchUBE failed- JDEKDCL.h/UBEERRORCODE error " + errorCode;
      
      if (jobNumber.length() > 0 && !jobNumber.equals("0")) 
        failureMessage = failureMessage + "; job Number = " + jobNumber;
      
      throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(failureMessage));
    } 
  }
  
  /**
   * Decodes a UTF-16LE packet and drops its last two bytes, the wide null terminator; for example,
   * the 4 bytes 0x30 0x00 0x00 0x00 give "0". A null packet or one shorter than 2 bytes gives "".
   */
  private String getStringFromPacket(JdeUnicodePacket packet) throws com.brivoza.system.kernel.LaunchUBEException {
    String str = "";
    if (null != packet) {
      byte data[] = packet.getData();
      if (data.length >= 2) try {
        str = new String(data, 0, data.length - 2, "UTF-16LE");
      }
      catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw errorLog(new com.brivoza.system.kernel.LaunchUBEException("LaunchUBE Encoding Exception in job number String"));
      } 
    } 
    return str;
  }

  /**
   * Launches through the extended web message (bLegacy is false) with no report count, and reads
   * the reply with a handler that expects packet 0 to be the error code and packet 1 the job
   * number.
   */
  public int executeWeb(String server, UBEVar ubeVar, PrtInfo prtInfo, DSInterface qbeInfo,String poDataSelectionID,String poFormSequence,String poDataSequencing,String selDSName,String selDSSeq,boolean bInstallSpec,AuditInfo auditInfo,String token,String submitUid) throws com.brivoza.system.kernel.LaunchUBEException {

        return executeEx(server, ubeVar, prtInfo, qbeInfo, poDataSelectionID,poFormSequence,poDataSequencing,selDSName,selDSSeq, bInstallSpec,auditInfo,token,false,0,submitUid,
        new UBEResponseHandler() {
          // Throws through handleUBEReturn when the code is not "0"; after a normal return,
          // processResponse reads packet 1 for the job number.
          protected void getErrorCodeFromMessage(JdeMsg msg) throws com.brivoza.system.kernel.LaunchUBEException {
            try {
                JdeUnicodePacket packet=(JdeUnicodePacket)msg.getPacket(0);
                JdeUnicodePacket packet1=null;
                // The second packet is optional here; when it is absent or not a Unicode packet,
                // handleUBEReturn receives null and reports the error without a job number.
                if( (msg.getNumPackets()>1) && (msg.getPacket(1) instanceof JdeUnicodePacket)){
                   packet1=(JdeUnicodePacket)msg.getPacket(1);
                }
                handleUBEReturn(packet,packet1);             
            }
            catch(ClassCastException e){
                // A reply whose first packet is of another packet type surfaces here as a
                // ClassCastException and becomes a LaunchUBEException that carries the cast
                // message.
                throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e,
                                                     "UBE Server did not return a packet of type JdeUnicodePacket.  Packet type: " +
                                                     e.getMessage()));
            }
              catch(ArrayIndexOutOfBoundsException e){
                //thrown when the msg doesn't have the number of packets that are expected
                throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e,"UBE Server did not return any messages.  Assume failure of submission."));
            }
          }
        });
    }

  /**
   * Handler for the legacy launch reply, where packet 0 is a status byte array and, on failure,
   * packet 1 holds the error code and packet 2 the job number.
   */
  private com.brivoza.system.kernel.LaunchUBE.UBEResponseHandler getErrorCodeFromMsg() throws com.brivoza.system.kernel.LaunchUBEException {
    return new UBEResponseHandler() {
      protected void getErrorCodeFromMessage(JdeMsg msg) throws com.brivoza.system.kernel.LaunchUBEException {
        boolean bFailed = false;
        try {
          JdeDataPacket packet = (JdeDataPacket)msg.getPacket(0);
          byte data[] = packet.getData();
          if (null != data) {
            // Any non-zero byte marks failure and stops the scan; an all-zero or null array counts
            // as success.
            for (int i = 0; i < data.length && !bFailed; i++)
              bFailed = 0 != data[i];
          }
        }
        catch (ClassCastException e) {
          throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e, "UBE Server did not return a packet of type JdeDataPacket.  Packet type: " + e.getMessage()));
        }
        //thrown when the msg doesn't have the number of packets that are expected
        catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
          throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(arrayIndexOutOfBoundsException, "UBE Server did not return any messages.  Assume failure of submission."));
        }
        try {
          // Error details are read only after a failure and only when a second packet exists;
          // handleUBEReturn then throws unless that packet decodes to "0".
          if (bFailed && msg.getNumPackets() > 1){
            JdeUnicodePacket packet = (JdeUnicodePacket)msg.getPacket(1);
            JdeUnicodePacket packet1 = null;
            if (msg.getNumPackets() > 2 && msg.getPacket(2) instanceof JdeUnicodePacket){
                packet1 = (JdeUnicodePacket)msg.getPacket(2);
            }
            handleUBEReturn(packet,packet1);
          }
        }
        catch (ClassCastException e) {
          throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e, "UBE Server did not return a packet of type JdeUnicodePacket.  Packet type: " + e.getMessage()));
        }
      }
    };
  }
  
  /**
   * Legacy launch to a named server: the message goes through buildMsg, may carry a spec file with
   * a report count, and the reply is read by the status-byte handler.
   */
  public int execute(String server, UBEVar ubeVar, PrtInfo prtInfo, String dataSequencingUid,String dataSelectUid,String installSpecFile,boolean bKeepUBE,AuditInfo audinfo,String submitUid,int reportCount,String repDefaultSubmitUid) throws com.brivoza.system.kernel.LaunchUBEException {

    return executeEx(server, ubeVar, prtInfo, null, null,dataSequencingUid,dataSelectUid,installSpecFile,null, false,audinfo,submitUid,true,reportCount,repDefaultSubmitUid,
          getErrorCodeFromMsg());
  }

  /**
   * Legacy launch with no server name, so executeEx finds the host through the installed OCM using
   * the report name from ubeVar.
   */
  public int execute(UBEVar ubeVar, PrtInfo prtInfo, DSInterface dsInfo,AuditInfo audinfo,String submitUid,String repDefSubmitUid) throws com.brivoza.system.kernel.LaunchUBEException{
    return executeEx(null, ubeVar, prtInfo, dsInfo, null, null,null,null,null, false,audinfo,submitUid,true,0,repDefSubmitUid,
            getErrorCodeFromMsg());
  }

  /**
   * Inner (non-static) class, so its subclasses can call the enclosing instance's handleUBEReturn
   * and errorLog. Subclasses only decide how to detect an error; the job number is always read
   * from packet 1.
   */
  abstract class UBEResponseHandler {
    int processResponse(JdeMsg msg, UBEVar ubeVar) throws LaunchUBEException
    {
      int iJobNumber=0;
      // Runs first so that a failed submission throws before the job number packet is parsed.
      getErrorCodeFromMessage(msg);
          
       if(sE1Logger.isDebug())
       {sE1Logger.debug(3,"complete LaunchUBE report/version",null,ubeVar,null);}
      // The cast assumes packet 1 is Unicode text; a reply with another packet type throws
      // ClassCastException here without being wrapped.
      JdeUnicodePacket dup = (JdeUnicodePacket)msg.getPacket(1);
      byte buf[] = dup.getData();
      
      String strJobNumber = null;
      
      // The last two bytes are the wide null terminator; for example, the bytes of "42" plus two
      // zero bytes decode to "42".
      try {strJobNumber = new String(buf, 0, buf.length-2, "UTF-16LE");}
      catch(UnsupportedEncodingException encode) {
        throw errorLog(new com.brivoza.system.kernel.LaunchUBEException("LaunchUBE Encoding Exception in Job Number " + strJobNumber));
      }
      
      // A non-numeric job number string makes Integer.parseInt throw NumberFormatException, which
      // reaches the caller unwrapped.
      iJobNumber = Integer.parseInt(strJobNumber);
      
      return iJobNumber ;
    }
    protected abstract void getErrorCodeFromMessage(JdeMsg msg) throws com.brivoza.system.kernel.LaunchUBEException;
  }
  
  /**
   * Shared launch path: build the message, find the host, check out a socket, send, check the
   * socket back in, then let the handler read the reply. The order matters because the reply
   * packets live in the same JdeMsg object after execute returns.
   */
  private int executeEx(String server, UBEVar ubeVar, PrtInfo prtInfo, DSInterface dsInfo,String poDataSelectionID,String poFormSequence,String poDataSequencing,String selDSName,String selDSSeq,boolean installSpec,AuditInfo audInfo,String token,boolean bLegacy,int reportCount,String repDefSubmitUid,UBEResponseHandler handler)
          throws com.brivoza.system.kernel.LaunchUBEException {

    JdeSocket socket=null;
    JdeMsg msg=null;

    boolean bError=false;

    if( sE1Logger.isDebug() ){
       sE1Logger.debug(3,"executeEx LaunchUBE report/version",null,ubeVar,null);
    }

    try {
            // bLegacy picks the message format: false gives the extended message with fixed
            // padding, true gives the older message whose packet count depends on which optional
            // inputs are present.
            if(false == bLegacy) 
              msg = buildMsgWeb(ubeVar,prtInfo,dsInfo,poDataSelectionID,poFormSequence,poDataSequencing,selDSName,selDSSeq,installSpec,audInfo,token,repDefSubmitUid);
            else{
                // The legacy builder can also throw JdeNetException (from the file packet), which
                // is wrapped here so that callers only see LaunchUBEException.
                try{msg = buildMsg(ubeVar,prtInfo,dsInfo,poFormSequence,poDataSequencing,selDSName,installSpec,audInfo,token,reportCount,repDefSubmitUid);}
                catch(JdeNetException e){throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e));}
            }
    }
    catch (IOException e) {
                throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e));
    }

    HAP hap;
    // With no server name the host and port come from the OCM by report name; with a name, the
    // port comes from the service name in freshly loaded network config.
    if(null == server) {
        // get object map function
        hap=Ocm.getHAP(userEnv,OBJECT_TYPE,ubeVar.getReport()); 
    }
    else{
        JdeNetConfig jdenetcfg = new JdeNetConfig();
        jdenetcfg.load();
        hap=new HAP(server,jdenetcfg.getServiceNameConnect()); 
    }

    // A null result can only come from the OCM lookup, since the other branch always builds a new
    // HAP.
    if(hap == null) {
        throw errorLog(new com.brivoza.system.kernel.LaunchUBEException("OCM look up failed for " + OBJECT_TYPE + ubeVar.getReport()));
    }

    try {
        // The same timeout limits both the wait for a pooled socket and each read on it.
        socket = JdeConnectionManager.getManager().checkout(hap.getHost(), hap.getPort(), timeout);
        socket.setTimeout(timeout);
    }
    catch (JdeNetException e) {
        throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e));
    }

    try {
        // Sends the request and fills msg with the reply packets that the response handler reads
        // afterwards.
        msg.execute(socket);
    }
    catch (JdeNetInvalidRequestException e) {
        // This exception type is reported as the server not supporting this launch message.
        throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e,"Enterprise Server does not support Skinny Batch Version"));
    }
    catch (InterruptedIOException e) {
        throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e,"LaunchUBE timeout"));
    }
    catch (IOException e) {
        // Only a general IOException marks the socket bad; after a timeout or an invalid-request
        // reply, bError stays false and the finally block returns the socket with checkin.
        bError = true;
        throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e,"Fatal: Internal LaunchUBE error."));
    }
    finally {
       // Runs on every exit once a socket is held, so the pool always gets the socket back, either
       // as reusable or as bad.
       if(socket!=null){
          if(bError){
            JdeConnectionManager.getManager().checkinBad(socket);
          }
          else{
            JdeConnectionManager.getManager().checkin(socket);
          }
       }
    }

    // Reached only after a send without exception; the handler throws on a server error code and
    // otherwise returns the parsed job number.
    return handler.processResponse(msg,ubeVar);
  }

  /**
   * Legacy launch layout: object type "1", code page, report variables, token, priority, host,
   * spec marker and optional file, print settings, then the optional RI, PO and audit parts, the
   * submit id, and finally the storage schema byte.
   */
  JdeMsg buildMsg(UBEVar  ubeVar,PrtInfo prtInfo,DSInterface dsInfo,String poDataSelectionID,String poFormSequence,String poDataSequencing,boolean installSpec,AuditInfo audInfo,String token,int reportCount,String repDefSubmitUid) 
        throws IOException,JdeNetException {

    // One stream is created here and handed to every step that flattens an object into bytes.
    JdeNetOutputStream out=getJdeNetOutputStream();

    JdeMsg msg = new JdeMsg(JDEMSGLAUNCHUBE, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

    /**First packet sent is the object type("1" means this is an UBE job) */ 
    msg.addUnicodeData("1");
    // Code page follows the object type at packet 1, the same position that viewFile and workJob
    // use.
    addCodePageToMsg(msg);
    addUBEVarToMsg(ubeVar,prtInfo,dsInfo,poDataSelectionID,null,null,installSpec,repDefSubmitUid,out,msg);
    addTokenPriorityNHostToMsg(token,msg);

    // if there is a install spec file
    addInstallSpecToMsg(poDataSequencing, reportCount, msg);

    addPrintInfoToMsg(ubeVar,prtInfo,out,msg);
    addRIToMsg(dsInfo,out,msg,false);
    

    // Form sequence and data selection are sent only as a pair; if either is null, neither is
    // written and no placeholder is added.
    if( (null != poFormSequence) && (null != poDataSelectionID)){
        addPOFSToMsg(poFormSequence, msg,false);
        addPODSToMsg(poDataSelectionID, msg,false);
    }

    // padWithDummy is false, so a null audit object adds no packets in this layout.
    addAuditInfoToMsg(ubeVar, audInfo, msg,false);
    addRepDefSubmitUid(repDefSubmitUid, msg);
    addStorageSchemaToMsg(msg);
    
    return msg;
  }

  //add file and integer report count array
  private void addInstallSpecToMsg(String installSpecFile, int reportCount, JdeMsg msg) throws IOException,JdeNetException {
      // With a spec file the message gets the install marker, the file packet, and the report
      // count as a one-element int array, so the reply carries three more packets than when no
      // file is given.
      if(null != installSpecFile) {
        msg.addData(INSTALL_SPEC);
        msg.addFile(true,true, installSpecFile);
        int[] value=new int[1];
        value[0]=reportCount;
        //report count is sent as an int array
        msg.addIntArrayData(value);
          
      }
      else {
        msg.addData(DO_NOT_INSTALL_SPEC);
      }
  }

  /**
   * Extended launch layout with a fixed packet sequence: every optional part writes either its
   * value or a "DONOTUSE" or dummy placeholder, so the count and order of packets do not depend on
   * which inputs are null.
   */
  private JdeMsg buildMsgWeb(UBEVar  ubeVar,PrtInfo prtInfo,DSInterface dsInfo,String templateID,String poDataSelectionID,String poFormSequence,String selDsName,String selDsSequencing,boolean installSpec,AuditInfo auditInfo,String token,String repDefSubmitUid) throws IOException {

  JdeNetOutputStream out=getJdeNetOutputStream();

  JdeMsg msg = new JdeMsg(JDEMSGLAUNCHUBEEX, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

    msg.addUnicodeData("1");
    addCodePageToMsg(msg);
    //Storage schema is always set to 1
    addStorageSchemaToMsg(msg);
    // Fixed placeholder text for the spooled object name packet, which sits right after the
    // storage schema byte.
    msg.addUnicodeData("RESERVED");//add spooledObjectName
    addUBEVarToMsg(ubeVar,prtInfo,dsInfo,poDataSelectionID,selDsName,selDsSequencing,installSpec,repDefSubmitUid,out,msg);
    addTokenPriorityNHostToMsg(token,msg);

    addPrintInfoToMsg(ubeVar,prtInfo,out,msg);
    addRIToMsg(dsInfo,out,msg,true);

    // Both template and data selection steps key on poDataSelectionID, so a null selection id
    // writes placeholders for both.
    addPOTmplIDToMsg(templateID,poDataSelectionID,msg);
    addPODSToMsg(poDataSelectionID, msg,true);

    addSelDSNSeqDSToMsg(selDsName,selDsSequencing,msg);
    addPOFSToMsg(poFormSequence, msg,true);

    addAuditInfoToMsg(ubeVar, auditInfo, msg,true);
    addRepDefSubmitUid(repDefSubmitUid,msg);
    return msg;
  }

  /**
   * Appends the instance code page as text, so any change by setCodePage must happen before the
   * message is built.
   */
  private void addCodePageToMsg(JdeMsg msg)
  {
      msg.addUnicodeData(codePage);
    }

   private void addRepDefSubmitUid(final String repDefSubmitUid, final JdeMsg msg)
  {
        // A null submit id is sent as the "DONOTUSE" placeholder, so this packet is always present
        // in both layouts.
        if(repDefSubmitUid!=null) 
        {
            msg.addUnicodeData(repDefSubmitUid);
        }
        else
        {
            msg.addUnicodeData("DONOTUSE");
        }
    }
   private void addAuditInfoToMsg(UBEVar  ubeVar,AuditInfo auditInfo,JdeMsg msg,boolean padWithDummy) throws IOException
   {
        // Sends the audit format string followed by the packet bytes built for this report and
        // code page; in the extended layout a missing audit object becomes two dummy text packets,
        // keeping the packet count at two.
        if(auditInfo!=null)
        {
           msg.addUnicodeData(AuditInfo.getFormatString());
           byte[] ai = JdeNetUtil.createAuditInfoPacket(ubeVar.getReport(), auditInfo,codePage);
           msg.addData(ai);
        }
        else if(padWithDummy)
        {
           msg.addUnicodeData("DUMMYAUDITINFO");
           msg.addUnicodeData("DUMMYAUDITINFO");
        }

    }
   
   private void addStorageSchemaToMsg(JdeMsg msg){
       // A one-byte data packet whose value is always 1.
       byte[] storageSchema = new byte[1];
       storageSchema[0] = (byte)1;
       msg.addData(storageSchema);
   }
                   
   private void addSelDSNSeqDSToMsg(String selDsName, String selDsSequencing, JdeMsg msg)
   {
        // Each of the two values is written as given or as "DONOTUSE", so this step always adds
        // exactly two packets.
        if(selDsName!=null) 
        {
                msg.addUnicodeData(selDsName);   
        }
        else
        {
                msg.addUnicodeData("DONOTUSE");
        }
        if(selDsSequencing!=null)
        {
                msg.addUnicodeData(selDsSequencing);
        }
        else
        {
                msg.addUnicodeData("DONOTUSE");
        }
    }
   private void addPOTmplIDToMsg(String formProcessingTemplateId, String selectionDataTemplate, JdeMsg msg)
   {
        // The null test is on the second argument, yet the packet written is the first; so a
        // non-null selection id sends the template id, whatever its value.
        if(selectionDataTemplate!=null)
        {
                msg.addUnicodeData(formProcessingTemplateId);
        }
        else
        {
                msg.addUnicodeData("DONOTUSE");
        }
   }

   private void addPODSToMsg(String selectionDataTemplate, JdeMsg msg,boolean padWithDummy)
   {
        // Without padding a null value adds nothing, which is why the legacy layout only calls
        // this when it has a value.
        if(selectionDataTemplate!=null)
        {
            msg.addUnicodeData(selectionDataTemplate);
        }
        else if(padWithDummy)
        {
           msg.addUnicodeData("DONOTUSE");
        }
   }

   private void addPOFSToMsg(String transTimeSpecFile, JdeMsg msg,boolean padWithDummy)
   {
         if(transTimeSpecFile!=null)
         {
            msg.addUnicodeData(transTimeSpecFile);
         }
         else if(padWithDummy)
         {
           msg.addUnicodeData("DONOTUSE");
         }
   }

   private void addRIToMsg(DSInterface dsInfo, JdeNetOutputStream out, JdeMsg msg, boolean padWithDummy)throws IOException
   {
        // Writes the format string and the flattened bytes; in the extended layout a missing
        // dsInfo becomes a text and a data "DONOTUSE" pair, so the packet count stays at two.
        if(null != dsInfo){
            msg.addUnicodeData(dsInfo.getFormatString());
            dsInfo.flatten(out);
            msg.addData(out.getBytes());
        }
        else if(padWithDummy){
                    msg.addUnicodeData("DONOTUSE");
                    msg.addData("DONOTUSE");
        }
   }

  /**
   * Writes the print-or-hold byte, the keep-or-delete byte, then the printer info format string
   * and its flattened bytes, four packets in all. Bit 8 of the printer flags chooses the first
   * byte; the instance's bPrintImmediate field plays no part here.
   */
  private void addPrintInfoToMsg(UBEVar  ubeVar,PrtInfo prtInfo,JdeNetOutputStream out,JdeMsg msg) throws IOException
  {
        //Is printImmediate required?
        if( (prtInfo.getPrinterFlags() & 8) == 8){
                msg.addData(PRINT_UBE);

                if( sE1Logger.isDebug() ){
                     StringBuffer buff = new StringBuffer(286);
                     buff.append("PrintImmediate on for User: ");
                     buff.append(ubeVar.getUser());
                     buff.append(", Report: ");
                     buff.append(ubeVar.getReport());
                     sE1Logger.debug(3,buff.toString(),null,null,null);
                }
        }
        else {
                msg.addData(HOLD_UBE);

                if( sE1Logger.isDebug() ){
                     StringBuffer buff = new StringBuffer(286);
                     buff.append("PrintImmediate off for User: ");
                     buff.append(ubeVar.getUser());
                     buff.append(", Report: ");
                     buff.append(ubeVar.getReport());
                     sE1Logger.debug(3,buff.toString(),null,null,null);
                }
        }

        // Keep UBE Record after run?
        String keepUBE = JdeProperty.getProperty("OWWEB", "keepUBE", "TRUE");

        // The property is trimmed and compared case-insensitively with "TRUE", or compared with
        // "1"; any other value, such as "false" or "yes", deletes the job record after the run.
        if(keepUBE.trim().toUpperCase().equals("TRUE") || keepUBE.trim().equals("1") )   // TRUE or 1
                msg.addData(KEEP_UBE_RECORD);     // keep UBE record
        else
                msg.addData(DELETE_UBE_RECORD);   // delete UBE record

         if(sE1Logger.isDebug()){sE1Logger.debug(3,"Adding PrintInfo object in JDEMSGLAUNCHUBEEX",null,null,null);}
        
        msg.addUnicodeData(prtInfo.getFormatString());//add printerinfo
        prtInfo.flatten(out);
        msg.addData(out.getBytes());
  }

  private void addTokenPriorityNHostToMsg(String token,JdeMsg msg)
  {
        // Adds three text packets in a fixed order: the token as given, the priority from the
        // OWWEB UBEPriority property with default "5", and the local host name.
        msg.addUnicodeData(token);

        String optPriority = JdeProperty.getProperty("OWWEB", "UBEPriority", "5");                    // Set the UBE Priority
        msg.addUnicodeData(optPriority);

        // If the local host name cannot be resolved, the literal "Unknown" is sent, so the packet
        // is never missing.
        String hostName = "Unknown";
        try {                                                                                         // Set Computer Name
          hostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException u) {}

        msg.addUnicodeData(hostName);
  }


  private void addUBEVarToMsg(UBEVar  ubeVar,PrtInfo prtInfo,DSInterface dsInfo,String poDataSelectionID,String selDsName,String selDsSequencing,boolean installSpec,String repDefSubmitUid,JdeNetOutputStream out,JdeMsg msg) throws IOException{
        
        // Builds the report flags from the existing ones plus two bits that are always set,
        // printer option bits and which optional parts are present, then writes them into ubeVar
        // before flattening it. For example, report flags 0 with printer flags 0x0C and no
        // optional parts give 0x200 | 0x40000 | 0x4 | 0x8 = 0x4020C. ubeVar itself is changed and
        // keeps these bits after the call.
        int flags=ubeVar.getReportFlags();
        flags|=LaunchUBE.eDRRPTHasPrintInfo;
        flags|=LaunchUBE.eDRRPTFromHTMLClient;
        
        int printerFlags=prtInfo.getPrinterFlags();                
        if( (printerFlags & 4) == 4)
        {flags|= LaunchUBE.eDRRPTOverrideOrientation;}
        if( (printerFlags & 0x40) == 0x40)
        { flags|=LaunchUBE.eDRRPTSavePDL;}
        if((printerFlags & 0x80) == 0x80)
        {flags|=LaunchUBE.eDRRPTCreateCSV;}

        if(dsInfo!=null) {flags|=LaunchUBE.eDRRPTHasRI;}
        if(poDataSelectionID!=null) {flags|=LaunchUBE.eDRRPTHasPO;}
        if(selDsName!=null) {flags|=LaunchUBE.eDRRPTHasDataSelection;}
        if(selDsSequencing!=null) {flags|=LaunchUBE.eDRRPTHasDataSequencing;}
        
        if(installSpec) { flags|=LaunchUBE.eDRRPTSpecInstallOnly;
        }
        

        // A blank submit id counts the same as null, so only a non-blank value sets the XML
        // reporting bit.
        if(!Statics.isNullOrBlank(repDefSubmitUid)){flags|=LaunchUBE.eDRRPTUsedXMLPReporting;}
        if( (prtInfo.getPrinterFlags() & 8) == 8){
            if( sE1Logger.isDebug() ){
                    sE1Logger.debug(7,"Added printImmediate flag to UBEVAR.",null,null,null);
            }
            flags|=LaunchUBE.eDRRPTPrintImmediate;
        }
        
        ubeVar.setReportFlags(flags);

        msg.addUnicodeData(ubeVar.getFormatString());
        ubeVar.flatten(out);
        msg.addData(out.getBytes());
   }

    private JdeNetOutputStream getJdeNetOutputStream()
    {
        // Every stream from here encodes text as UTF-16LE no matter what the instance code page
        // is; the code page only travels as its own packet.
        final JdeNetOutputStream out=new JdeNetOutputStream();
        String encoding = "UTF-16LE";
        out.setEncoding(encoding);
        
        if( sE1Logger.isDebug() ){
            StringBuffer buff = new StringBuffer(286);
            buff.append("LaunchUBEWeb codePage ");
            buff.append(codePage);
            buff.append(" encoding ");
            buff.append(encoding);
            sE1Logger.debug(7,buff.toString(),null,null,null);
        }
        return out;
    }

  /**
   * Fetches the PDF output of a job; the empty log type is ignored because only a log request adds
   * that packet.
   */
  public String viewPDF(String server, int jobNumber, long jobCount) throws com.brivoza.system.kernel.LaunchUBEException {
        return viewFile(server,jobNumber,jobCount,JDEMSGSENDPDFFILE,"");
  }

   public String viewCSV(String server, int jobNumber, long jobCount) throws com.brivoza.system.kernel.LaunchUBEException {
        return viewFile(server,jobNumber,jobCount,JDEMSGSENDCSVFILE,"");
    }

   public String viewOSA(String server, int jobNumber, long jobCount) throws com.brivoza.system.kernel.LaunchUBEException {
         return viewFile(server,jobNumber,jobCount,JDEMSGSENDOSAFILE,"");
    }

    /**
     * execute log view for job.
     *
     * @param server name of host
     * @param logType type of log,
     * <p>PDF = 0
     * <p>ERROR = 1
     * <p>JDE = 2
     * <p>DEBUG = 3
  */
  public String viewLog(String server, int jobNumber, long jobCount, String logType) throws com.brivoza.system.kernel.LaunchUBEException {
        return viewFile(server,jobNumber,jobCount,JDEMSGVIEWLOG,logType);

  }

  /**
   * Sends a file request, checks the status bytes in reply packet 0, then moves the downloaded
   * temporary file into the temp directory under the server's base file name and returns that
   * path. Packet 1 of the reply gives the local temporary file and packet 2 the server-side file
   * name.
   */
  String viewFile(final String server, final int jobNumber, final long jobCount, final int msgType, final String logType) throws com.brivoza.system.kernel.LaunchUBEException {

          JdeSocket socket = null;
          boolean bError = false;
          if( sE1Logger.isDebug() ){
             sE1Logger.debug(3,"execute LaunchUBE retrieving file, job number " + jobCount, null, null, null);
          }

          int messageid = msgType;
          // A log request goes out under the PDF send message id; msgType itself keeps the log
          // value, so the log type packet is added and ".pdf" is not appended.
          if(msgType == JDEMSGVIEWLOG) { //view log = send file    
                messageid = JDEMSGSENDPDFFILE;
          }

          JdeMsg send = new JdeMsg(messageid, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

          send.addUnicodeData("1");//object type is packet 0
          send.addUnicodeData(codePage);//code page is packet 1
          send.addUnicodeData(server);//server name is packet(2)
          send.addUnicodeData(Long.toString(jobCount));//job number is packet 3
          // The priority is sent as this fixed text, unlike the launch path, which reads it from a
          // property.
          send.addUnicodeData("4294967295");//priority
          if(msgType == JDEMSGVIEWLOG) {
            send.addUnicodeData(logType);//type of log
          }

          try {
             // The jobNumber argument fills the place where executeEx passes the host port.
             socket = JdeConnectionManager.getManager().checkout(server, jobNumber, timeout);
             socket.setTimeout(timeout);
          }
          catch (JdeNetException e) {
           throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException(e));
          }

          try {
              send.execute(socket);
          }
          catch (InterruptedIOException e) {
              throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException(e, "LaunchUBE view file timeout"));
          }
          catch (IOException e) {
               bError = true;
               throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException(e,e.getMessage()));
          }
          finally {
               if (socket != null) {
                 if (bError) {
                     JdeConnectionManager.getManager().checkinBad(socket);
                 }
                 else {
                     JdeConnectionManager.getManager().checkin(socket);
                 }
               }
          }

          JdeDataPacket rcv = (JdeDataPacket)send.getPacket(0);
          byte[] data = rcv.getData();

          int i = 0;

          // Success is a reply whose bytes are all zero; i stops at the first non-zero byte, or at
          // the end when there is none.
          while (i < data.length && data[i] == 0) {
                i++;    // skip leading nulls
          }
          traceLog(">>>> ViewPDF errorBytes " + JdeUtil.makeHexString(data) + " i " + i);

          if (i < data.length) {
                // The code is read from the first byte and sign-extended, so a byte of 0xFF
                // becomes -1 and matches 0xFFFFFFFF; 0x55 means a disk space error and any other
                // value an unknown error.
                int errorCode = data[0];
                if (errorCode == 0xFFFFFFFF) {
              throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException("Retrieve of UBE file failed.  The file may not exist on Enterprise Server."));
                } else if (errorCode == 0x55) {
              throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException("file size greater than available disk space"));
                } else {
              throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException("unknown server error code"));
                }
          }
          else {
            String tmpFile  = JdeUtil.gettempFileDir();
            // The casts assume the success reply holds a file packet at index 1 and a Unicode
            // packet at index 2.
            String localFile = ((JdeFilePacket)send.getPacket(1)).getDiskFileName();             // packet 1 is local disk file info.
            byte buf[] = ((JdeUnicodePacket)send.getPacket(2)).getData();
            String sOutFile = "";
            try {
                 sOutFile = new String(buf, "UTF-16LE");
            }
            catch(UnsupportedEncodingException encode){throw errorLog(new com.brivoza.system.kernel.LaunchUBEException("LaunchUBE Encoding Exception in Server File Name "));}

            // Drops the final character, which is the null terminator; the decoded string is
            // assumed to be non-empty, otherwise substring throws.
            sOutFile=sOutFile.substring(0, (sOutFile.length()-1));//take off the trailing NULL
            
            int lastSlash=47;
            int lastBackSlash=92;
            // 47 and 92 are the character codes of '/' and '\'; the forward slash is searched
            // first and the backslash only when none is found. For example, "/out/job_42" becomes
            // "job_42", and then "job_42.pdf" for a PDF request.
            int index=sOutFile.lastIndexOf(lastSlash,sOutFile.length());
            
            if(index==-1)
            { index=sOutFile.lastIndexOf(lastBackSlash,sOutFile.length());}
            
            if(index!=-1){sOutFile=sOutFile.substring(index+1);}

            if (msgType == JDEMSGSENDPDFFILE) {
                sOutFile += ".pdf";
            }

            // The downloaded temporary file must exist; any earlier file with the target name is
            // deleted so that the rename can take its place.
            File temp = new File(localFile);
            File file = new File(tmpFile, sOutFile);
            if (!temp.exists())
             throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException("Temporary file " + localFile + "does not exist."));
            if (file.exists())
                file.delete();// just in case
            temp.renameTo(file);

            if( sE1Logger.isDebug() ){
                sE1Logger.debug(3,"complete LaunchUBE file retrieved " + sOutFile, null, null, null);
           }
            // Joins the directory string and file name directly, without adding a separator
            // between them.
            return (tmpFile+sOutFile);
        }
    }

   /**
    * Asks the server to print a finished job; a non-empty printer name is sent as a new printer,
    * otherwise the job keeps its own.
    */
   public void printJob(String server, int jobNumber, ServerPrintStruct UBEStruct, String printer) throws com.brivoza.system.kernel.LaunchUBEException {
      workJob(server, jobNumber, UBEStruct, printer, JDEMSGSERVERPRINT);
    }

  /**
   * kill a running UBE.
   *
   * @param server name of host
  */
  public void killJob(String server, int jobNumber, ServerPrintStruct UBEStruct)throws com.brivoza.system.kernel.LaunchUBEException {
      workJob(server, jobNumber, UBEStruct, null, JDEMSGKILLUBE);

    }

  /**
   * Shared path for print and kill: object type "5", code page, the flattened job struct, and for
   * a print also the database user, encrypted password, environment and optional printer. The
   * reply succeeds only when every byte of packet 0 is zero.
   */
  void workJob(String server, int jobNumber, ServerPrintStruct UBEStruct, String printer, int msgType) throws com.brivoza.system.kernel.LaunchUBEException {
        JdeSocket socket = null;
        JdeNetOutputStream out = new JdeNetOutputStream();
        boolean bError = false;     // Assume successful transmission.

        // The character set encoding that this socket will be using.
        out.setEncoding("UTF-16LE");

         if( sE1Logger.isDebug() ){
           sE1Logger.debug(3,"execute LaunchUBE work with job", null, null, null);
        }

        JdeMsg send = new JdeMsg(msgType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

        send.addUnicodeData("5");
        send.addUnicodeData(codePage);//Unicode

        send.addUnicodeData(UBEStruct.getFormatString());

        // The new-printer flag is set before the struct is flattened into the message, so the
        // flattened bytes carry the flag's current value.
        if (printer != null && !printer.equals("")){
                // An empty string counts the same as null, so only a real name sets the
                // new-printer flag that the print branch reads again below.
                UBEStruct.setHasNewPrinter(true);
        }
        else{
                UBEStruct.setHasNewPrinter(false);
        }

        try {
               UBEStruct.flatten(out);
               send.addData(out.getBytes());
        }
        catch(IOException e){throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e));}
        // Only the print message carries the database credentials and environment; a kill message
        // ends after the job struct.
        if (msgType == JDEMSGSERVERPRINT) {
              send.addUnicodeData(userEnv.getDBUserName());
              byte tmp[] = null;

              try {
                    tmp=(userEnv.getDBPassword()).getBytes("UTF-16LE");//Unicode Server
                    JdeNetUtil.encrypt(tmp);

                    // The bytes of tmp after the encrypt call are copied and followed by two zero
                    // bytes, the UTF-16 null terminator, so the server reads them as a terminated
                    // wide string.
                    byte pass[] = new byte[tmp.length+2];//write in the double NULL terminator
                    int j=0;
                    for (j=0; j<pass.length-2; j++) pass[j] = tmp[j];
                    pass[j]=0;
                    pass[j+1]=0;
                    send.addData(pass);//Unicode
              }
              catch(UnsupportedEncodingException encode){throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException(encode,"Encoding Exception in UBE Retrieve File"));}

              send.addUnicodeData(userEnv.getEnvironmentName());
            // The printer packet is added only when the flag set above is true, so its presence
            // matches the flattened struct.
            if (UBEStruct.getHasNewPrinter()){
                send.addUnicodeData(printer);
            }
        }//end of server print (workJob) extra processing

        try {
            // As in viewFile, jobNumber fills the place where executeEx passes the host port.
            socket = JdeConnectionManager.getManager().checkout(server, jobNumber, timeout);
            socket.setTimeout(timeout);
        }
        catch (JdeNetException e) {
            throw errorLog(new com.brivoza.system.kernel.LaunchUBEException(e));
        }

        try {
            send.execute(socket);
        }
        catch (InterruptedIOException e) {
            throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException(e, "LaunchUBE timeout"));
        }
        catch (IOException e) {
            bError = true;
            throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException(e, "Fatal: Internal LaunchUBE error."));
        }
        finally {
            if (socket != null) {
                if (bError) {
                    JdeConnectionManager.getManager().checkinBad(socket);
                }
                else {
                    JdeConnectionManager.getManager().checkin(socket);
                }
            }
        }

        /*
         * Throw exception if the host returns a failed status.
         */

        JdeDataPacket rcv = (JdeDataPacket)send.getPacket(0);
        byte[] data = rcv.getData();

        int i = 0;

        // Same status check as viewFile: all zero bytes (or an empty array) pass, and any non-zero
        // byte throws the generic failure.
        while (i < data.length && data[i] == 0) {
            i++;    // skip leading nulls
        }
        if( sE1Logger.isDebug() ){
           sE1Logger.debug(3,"complete LaunchUBE work with job", null, null, null);
        }
        if (i < data.length)
                throw errorLog2(new com.brivoza.system.kernel.LaunchUBEException("UBE operation failed"));

  }

  /**
   * Prefixes the exception message and passes it to the shared string logger, then returns the
   * same exception so that callers can throw it in one statement.
   */
  private LaunchUBEException errorLog2(LaunchUBEException e)
  {
      errorLog("*ERRROR* LaunchUBE: " + e.getMessage());
      return e;
  }

  /**
   * Logs the message and returns the same error, so a caller can write throw errorLog(...) and
   * keep the original object.
   */
  private JdeError errorLog(JdeError e){
    errorLog(e.getMessage());
    return e;
  }

  private LaunchUBEException errorLog(LaunchUBEException e){
    errorLog(e.getMessage());
    return e;
  }

  /**
   * Every severe log line carries the user and environment from userEnv, so userEnv must be set
   * before any error can be logged.
   */
  private void errorLog(String msg){
    StringBuffer buf=new StringBuffer(100);
    buf.append("*ERRROR* LaunchUBE: ");
    buf.append(msg);
    buf.append(" user:");
    buf.append(userEnv.getUserName());
    buf.append(" Env:");
    buf.append(userEnv.getEnvironmentName());
    sE1Logger.severe(3,buf.toString(), null, null, null);
  }

  private void traceLog( String msg){traceLog(msg,null);}
  /**
   * The text is always built, but it is written only when debug logging is on; report and version
   * are added only when a UBEVar is given.
   */
  private void traceLog( String msg, UBEVar ubevar){
   StringBuffer buf=new StringBuffer(100);
   buf.append("LaunchUBE: ");
   buf.append(msg);
   if(ubevar!=null){
      buf.append(" report:");
      buf.append(ubevar.getReport());
      buf.append(" version:");
      buf.append(ubevar.getVersion());
   }
   buf.append(" user:");
   buf.append(userEnv.getUserName());
   buf.append(" Env:");
   buf.append(userEnv.getEnvironmentName());
   if( sE1Logger.isDebug() ){
     sE1Logger.debug(3,buf.toString(), null, null, null);
   }
  }

    
}
