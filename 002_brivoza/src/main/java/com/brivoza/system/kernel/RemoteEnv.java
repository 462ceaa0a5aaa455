/*
 * Holds one server-side environment session for a host, port, user, environment and role, together
 * with the user sessions opened inside it. execute builds one request carrying the environment
 * name, user, encrypted token, code page, local host name, session timeout and role, keeps the
 * handle the server returns, and records statistics for every attempt. RemoteUser objects register
 * in remoteUsers and are released through freeAllUsers before the environment itself is released.
 * free sends a release message to the server, while freeLocal does not. Both end by removing this
 * object from its UserEnv, and lastUsedTime drives idle expiry.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityToken;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * User environment specific to host:port:user:env:role.
 *
 * A RemoteEnv is associated with a specific host and environment,
 * among other things.  Users are objects within the context of an
 * environment.
 */
public class RemoteEnv {
    //
    // Instance Data
    //
    private static E1Logger sE1Logger = JdeLog.getE1Logger(RemoteEnv.class.getName());
    /**
     * Sentinel returned by getKernelPID while no request message exists, that is, before
     * executeRequest has built one.
     */
    public static int NO_ASSOC_MSG_FOUND = -999; // a value returned to indicate this msg object doesnt have a request ID in it.

    /**
     * Read once when the class loads, from the OWWEB section; when true, executeRequest may send
     * its request with msgFlags instead of the plain expect-response flag.
     */
    private static boolean bOneUserOnly  =
       JdeProperty.getProperty("OWWEB", "OneUserOnly", false);

    /**
     * Comma-separated list of user names, matched after trimming and ignoring case; when
     * OneUserOnly is on and this is null, every user gets msgFlags.
     */
    private static String bOneUserOnlyUsers =
       JdeProperty.getProperty("OWWEB","OneUserOnlyUsers", null);

    // message flags used for users listed as one-user-only
    private static short msgFlags = 18;


    /**
     * Server handle for this environment: null until executeRequest succeeds and set back to null
     * by free and freeLocal, which is what finalize checks to decide whether a release is still
     * owed.
     */
    byte[] handle;
    String codePage;
    SecurityToken token = null;
    /**
     * Session length in milliseconds from the CACHE section; it is multiplied by five both for the
     * timeout sent to the server and for the local idle limit in isRemoteEnvExpired.
     */
    long usersession_time;
    /**
     * Refreshed by executeRequest and by every getHandle call, so each use of the handle postpones
     * expiry.
     */
    long lastUsedTime;
    /**
     * Request message built by executeRequest; once set it blocks a second execute, and the
     * messages for free and for RemoteUser requests are created from it.
     */
    private JdeMsg msg;
  
    private Vector remoteUsers;
    String host;
    int port;
    String envName;
    String userName;
    String password;
    String roleName;
    /**
     * Local host name shared by all instances, resolved lazily by getLocalHost.
     */
    static String LocalHost;

    //
    // Methods
    //

    public RemoteEnv (UserEnv userenv, String host, int port, String user, String password, String env, String roleName) {
        // userenv must be non-null because its token is read below; the code page starts as 1252,
        // and only a value set before execute reaches the server.
        this.host = host;
        this.envName = env;
        this.port = port;
        this.userName = user;
        this.password = password;
        this.roleName = roleName;
        this.remoteUsers = new Vector();
        this.userEnv = userenv;
        this.codePage = "1252";
        this.token = userEnv.getToken();
        // Defaults to 20 * 60 * 1000 = 1,200,000 ms when the property is absent.
        this.usersession_time = JdeProperty.getProperty("CACHE","UserSession", 20 * 60 * 1000);
    }

    /** Get the codePage sent to the host. */
    
    public String getCodePage(){
        return codePage;
    }

    public void setCodePage(String code){
        codePage = code;
    }

    /** Return a hex-formatted string representing this object.
     *  This is useful for easier debugging.
     */
    public String toString(){
        return JdeUtil.makeHexString(handle);
    }

    /** Get the handle to this resource.
     */
    public byte[] getHandle() {
        // Reading the handle counts as activity for isRemoteEnvExpired.
        lastUsedTime = System.currentTimeMillis();
        return handle;
    }

    public JdeMsg getMsg() {
        return msg;
    }
    
    public String getHost() {
        return host;
    }

    public String getUserName(){
      
      return userName;
    }

    public int getPort() {
        return port;
    }

    public Vector getRemoteUsers() {
        return remoteUsers;
    }

    private UserEnv userEnv;

    public UserEnv getUserEnv(){
      return userEnv;
    }

    public String getUserRole(){
       return roleName;
    }

    /**
     * Free ALL users and their state.
     */
    public synchronized void freeAllUsers(boolean local){
        long timeout = JdeUtil.getDefaultTimeout();
        int numusers = remoteUsers.size();
        for (int i=0; i< numusers;i++){
            // Always index 0: a user that holds a handle removes itself from remoteUsers through
            // removeSelf during free or freeLocal, which shifts the next user forward, so the size
            // is read once before the loop. With local set, no message goes to the server.
            RemoteUser userobj = (RemoteUser)remoteUsers.elementAt(0);
            if(!local)
               userobj.free();
            else
               userobj.freeLocal();
        }
    }


    /**
     * Returns true as soon as any user's transaction context is in manual-commit mode or holds a
     * cache; an empty user list gives false.
     */
    public synchronized boolean hasOnGoingTransactions(){
        int numusers = remoteUsers.size();
        boolean transPending=false;
        for (int i=0; i< numusers;i++){
            RemoteUser userobj = (RemoteUser)remoteUsers.elementAt(i);
            RemoteTranContext tC = userobj.getTranContext();
            if (tC.getManualCommit()==true) {
                transPending=true;
                break;
            }
            if (tC.hasCache()==true){
                transPending=true;
                break;
            }
        }
        return transPending;
    }
    void removeRemoteUser(RemoteUser remoteUser){
        remoteUsers.removeElement(remoteUser);
    }

    void addRemoteUser(RemoteUser remoteUser) {
        remoteUsers.addElement(remoteUser);
    }

    /** Returns the Kernel PID as the request ID.  This is useful for the logs
     * so we can search the logs by a single item.
     */
    public int getKernelPID() {
        // Before execute there is no message, so callers get NO_ASSOC_MSG_FOUND rather than an
        // exception.
        if (msg == null) return NO_ASSOC_MSG_FOUND;
        return msg.getKernelPID();
    }

    public void execute(long timeoutmsec) throws CallObjectSystemException {
        // Stays 0 unless a CallObjectSystemException is caught, so the stats event records 0 on
        // success and also for any other exception type.
        int occurredErrorCode = 0;
        long startTime = System.currentTimeMillis();

        try {
            // Execute the request
            executeRequest(timeoutmsec);

            // Check the kernel PID
            {
                // A missing or zero PID is only logged; execute still returns normally.
                int request = getKernelPID();
                if (request == RemoteEnv.NO_ASSOC_MSG_FOUND) {
                    errorLog("Execution of remoteEnv failed.");
                } else if (request == 0) {
                    errorLog("Execution of remoteEnv returned a zero for PID, this is invalid!");
                }
            }

        } catch (CallObjectSystemException e) {
            occurredErrorCode = e.getErrorCode();
            throw(e);
        } finally {
            // Update the stats
            long elapsed = System.currentTimeMillis() - startTime;
            // Runs in finally, so the elapsed time of every attempt, successful or not, is
            // recorded under the fixed name [init-remote-env].
            CallObjectEvent event = new CallObjectEvent(host, port, "[init-remote-env]", elapsed, occurredErrorCode);
            CallObjectStatsManager.getManager().update(event);
        }
    }

    private synchronized void executeRequest(long timeout) throws CallObjectSystemException {
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "execute", null, null,null );

        // A RemoteEnv can execute only once: a second call finds msg already set and fails with
        // error 1001.
        if (msg != null) throw errorLog("execute", new CallObjectSystemException(1001));

        //if oneusersession is set
        if (bOneUserOnly)
        {
            // With a user list, the flags depend on whether getUserName matches an entry. For
            // example, the list "alice, BOB" and user "bob" match after trim and case-insensitive
            // comparison, so msgFlags is used.
            if( bOneUserOnlyUsers != null)
            {
               //get the list of users who can log in with this env.
               StringTokenizer userlist = new StringTokenizer(bOneUserOnlyUsers, ",");
               boolean exit = false;
               while (userlist.hasMoreTokens() && exit == false)
               {
                  if ( userlist.nextToken().trim().equalsIgnoreCase(getUserName()))
                  {
                    //user is a one user only...
                    msg = new JdeMsg(924, msgFlags, 0);
                    exit = true;
                  }

               }
               // No entry matched, so the request uses the ordinary expect-response flag.
               if (exit == false)
               {
                  //user is not among the list so just use normal
                  msg = new JdeMsg(924, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
               }
            }
            else
            {
                 msg = new JdeMsg(924, msgFlags, 0);
            }
        }
        else
        {
            msg = new JdeMsg(924, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
        }
       
        // Fields are appended one after another without labels, so the order of these calls
        // defines the request layout.
        msg.addUnicodeData(envName);
        msg.addUnicodeData(userName);

        //
        // Add the encrypted, null-terminated security token
        //
       String tempToken = this.token.getToken();
       // The token is NUL-terminated before it is converted to Unicode bytes, then encrypted in
       // place by JdeNetUtil.encrypt before it is added.
       String encstring = (String)(tempToken + "\0");
       byte[] tokenByts = null;

            try{
                tokenByts = JdeNetUtil.getUnicodeBytes(encstring);
            }catch (UnsupportedEncodingException e){
                // An encoding failure is reported as error 99; msg is already set at this point,
                // so this object cannot be executed again.
                throw errorLog("execute", new CallObjectSystemException(99));
           }
            JdeNetUtil.encrypt(tokenByts);

            msg.addData( tokenByts);

        //
        // Add the Bulk ID
        //
        msg.addUnicodeData("1");
       
        //
        // Add the Codepage ID.
        //

        msg.addUnicodeData(codePage);

        //
        // Tell the host what the localhost name is.
        // 
        msg.addUnicodeData(getLocalHost());
        
        // Five times the session length in seconds: with the default of 1,200,000 ms this is 1200
        // * 5 = "6000".
        String session_timeout = new Long((usersession_time /1000)*5).toString();
        
        //add the session timeout.
        msg.addUnicodeData(session_timeout);

        //send user role
        msg.addUnicodeData(roleName);

        // Turn on the 'auto-commit' flag
        byte[] doAutoCommitMode = { (byte)0x01 };
        // A single byte of value 1 that turns auto-commit on.
        msg.addData(doAutoCommitMode);

        //
        // Send the request
        //
        try {
            MsgHandler.executeCallObject(this, msg, timeout);
        } catch (CallObjectSystemException e){
            // Logs the failure with host, user and environment, then rethrows the same exception.
            throw errorLog("execute", e, false);
        }

        //
        // Extract the results from the response packets
        //
        handle  =  ( (JdeDataPacket) msg.getPacket(0) ).getData();
        lastUsedTime = System.currentTimeMillis();
        // Packet 0 carries the environment handle. When it is null, the handle is reset and error
        // 1010 is thrown, with the text from packet 3 if at least four packets came back, or a
        // fixed message otherwise.
        if (JdeUtil.isNull(handle)) {
            handle = null;
            if (msg.getNumPackets() >= 4) {

                String em = ( (JdeUnicodePacket) msg.getPacket(3) ).getString();
                throw errorLog("execute", new CallObjectSystemException(1010, em));
            }
            else {
                throw errorLog("execute", new CallObjectSystemException(1010, "NULL handle was returned from server!"));
            }
        }

        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "complete", null, null, null);
        return;
    }

    //
    // Error Processing Methods
    //
    private CallObjectSystemException errorLog ( String computername, CallObjectSystemException e, boolean freeRemoteUsers){
        // Returns the exception it logs so that callers can write throw errorLog(...).
        errorLog(computername + ":" + e.getMessage(), freeRemoteUsers);
        return e;
    }

     /**
      * Same as the three-argument form, with freeRemoteUsers passed as true.
      */
     private CallObjectSystemException errorLog ( String computername, CallObjectSystemException e){
        errorLog(computername + ":" + e.getMessage(), true);
        return e;
    }

    private void errorLog(String comment){
        errorLog(comment, true);
    }
    private void errorLog(String comment,boolean freeRemoteUsers){
        // Kernel PID and hex handle are appended only once a handle exists, that is, after a
        // successful execute.
        StringBuffer message = new StringBuffer(150);
        message.append("*ERROR* RemoteEnv: ").append(comment);
        message.append(" host:").append(host).append(':').append(port);
        message.append(" user:").append(userName);
        message.append(" Env:").append(envName);
        if (handle != null) {
            message.append(", kernel PID:").append(getKernelPID());
            message.append(" h:").append(JdeUtil.handleToString(handle));
        }
        sE1Logger.severe(3, message.toString(), null, null, null);
    }

    private void traceLog(String comment){
        // Builds the same context as errorLog but writes it at debug level, and only when debug is
        // enabled.
        StringBuffer message = new StringBuffer(150);
        message.append("RemoteEnv: ").append(comment);
        message.append(" host:").append(host).append(':').append(port);
        message.append(" user:").append(userName);
        message.append(" Env:").append(envName);
        if (handle != null) {
            message.append(", kernel PID:").append(getKernelPID());
            message.append(" h:").append(JdeUtil.handleToString(handle));
        }
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, message.toString(), null, null, null);
    }

    //
    //
    //

    public synchronized void free() {
        // Releases every user with server messages first, then sends the environment release
        // carrying this handle.
        long timeout = JdeUtil.getDefaultTimeout();
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "free", null, null, null);

        //
        // Destroy all local states pending
        //
        freeAllUsers(false);


        //
        // Free the remote env.
        //
        JdeMsg msg = new JdeMsg(this.msg, 905, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
        msg.addData( handle);
        // The handle is cleared before sending, so finalize will not attempt another release even
        // if the send fails; send errors are only logged, and removeSelf still runs.
        handle = null;
        try {
            MsgHandler.sendCallObject(this, msg, timeout);
        }
        catch (CallObjectSystemException e) {
            errorLog("free", e);
        }
        removeSelf();
    }

    public synchronized void freeLocal() {
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "freeLocal", null, null, null);

        //
        // Destroy all local states pending
        //
        freeAllUsers(true);
        // Nothing is sent to the server: users are dropped locally, this object leaves its
        // UserEnv, and the handle is discarded.
        removeSelf();

        handle = null;
    }

    public void removeSelf(){
        // Unregisters from the owning UserEnv; both free and freeLocal end here.
        userEnv.removeRemoteEnv(this);
    }

    //
    //
    //
    String getLocalHost(){
      // Resolved only on first use and then cached in the static field; if the lookup fails,
      // "<unknown>" is stored and sent instead, and the failure is logged as error 1003.
      if(LocalHost == null) {
        synchronized(this) {
          if(LocalHost == null) {
            try {
              LocalHost = InetAddress.getLocalHost().getHostName();
            }catch (UnknownHostException e) {
                LocalHost = "<unknown>";
                errorLog("execute", new CallObjectSystemException(1003, "Unable to get localhost name:" + e.getMessage()));
            }
           }
          }
       }
         return LocalHost;
    }

    protected void finalize(){
        // Only a handle that is still held triggers the warning and a full free with a server
        // message.
        if (handle != null) {
            errorLog("RemoteEnv freed via finialize.  free() should ALWAYS be called explicitly");
            free();
        }
    }
   
    public boolean isRemoteEnvExpired(){
        boolean expired = false;
      
        // Idle for longer than five session lengths counts as expired: with the default that is
        // 6,000,000 ms, or 100 minutes since lastUsedTime. An expired environment is freed,
        // falling back to freeLocal if free throws.
        if( (System.currentTimeMillis() - lastUsedTime) > (usersession_time * 5))  {
         expired = true;
         try {
            free();
         }  catch ( Exception fex)  {
            freeLocal();
         }
      }

      return expired;
   }
}
