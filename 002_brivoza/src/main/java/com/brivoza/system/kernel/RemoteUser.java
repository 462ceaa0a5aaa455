/*
 * Represents one user session opened on the server inside a RemoteEnv and tied to a
 * RemoteTranContext. execute sends request 902 carrying the environment handle, a fixed string,
 * the context's manual-commit data and trigger flags, and stores the handle from the first
 * response packet. Only after that does it register with both the environment and the context
 * through addSelf. With that handle, commit, rollback and prepareToCommit each send one request
 * through internalRequest. free sends request 903 before unregistering, while freeLocal
 * unregisters without contacting the server.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;

class RemoteUser {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(RemoteUser.class.getName());
    RemoteEnv remoteEnv;
    RemoteTranContext tranContext;

    /**
     * Server handle for this user: null until executeRequest succeeds and again after free or
     * freeLocal, which makes a second call to either a no-op.
     */
    byte[] handle;

    //
    // Constructors
    //
    RemoteUser(RemoteEnv env, RemoteTranContext tranContext) {
        remoteEnv = env;
        this.tranContext = tranContext;
    }

    //
    // Methods
    //

    /** Get the handle to this resource.
     */
    public byte[] getHandle() {
        return handle;
    }

    public RemoteEnv getEnv(){
        return remoteEnv;
    }

    public RemoteTranContext getTranContext() {
        return tranContext;
    }

    public String toString(){
        return JdeUtil.makeHexString(handle);
    }

    /**
     * Registration with both owners mirrors removeSelf; the RemoteEnv list is what
     * RemoteEnv.freeAllUsers walks.
     */
    public void addSelf() {
        remoteEnv.addRemoteUser(this);
        tranContext.addRemoteUser(this);
    }

    public void removeSelf() {
        remoteEnv.removeRemoteUser(this);
        tranContext.removeRemoteUser(this);
    }

    
    public synchronized void execute(long timeout)  throws CallObjectSystemException {
        executeRequest(timeout);
        // addSelf runs only after executeRequest returns, so a user whose request failed or
        // returned a null handle is never registered.
        addSelf();
    }

    private static final byte[] DUMMY_PKT = new byte[] { 0x0 };
    public synchronized void executeRequest( long timeout)  throws CallObjectSystemException {
        String host = getEnv().getHost();
        int    port = getEnv().getPort();
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "execute", null, null,null );

       
        // Built from the environment's message, which stays null until RemoteEnv.execute has run.
        JdeMsg msg = new JdeMsg(remoteEnv.getMsg(), 902, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
      
        //
        // Add the remote env handle
        //
        byte[] envHandle = remoteEnv.getHandle();

        // Reading the environment handle also refreshes the environment's lastUsedTime; a released
        // or never-executed environment yields null and error 1013.
        if (envHandle == null) throw(errorLog(new CallObjectSystemException(1013)));
        msg.addData(envHandle);

        //
        // Add the user role
        //
        msg.addUnicodeData("z");
    
        //
        // Add the TranContext manual commit data
        //
        msg.addData(tranContext.getManualCommitData());

        //
        // Add the trigger flags
        //
        msg.addData(tranContext.getTriggerFlags());

        //
        // Execute the request
        //
        try {
          MsgHandler.executeCallObject(this.remoteEnv, msg, timeout); 
        }
      catch (CallObjectSystemException e) {
            throw errorLog("execute", e);
        }
        //
        // Extract the results from the response packets
        //
        handle = ((JdeDataPacket)msg.getPacket(0)).getData();
        // A null handle in packet 0 is reported as error 1011, and because execute never reaches
        // addSelf, the user stays unregistered.
        if (JdeUtil.isNull(handle)) {
            handle = null;
            throw errorLog("execute", new CallObjectSystemException(1011, "NULL handle was returned from server!"));
        }
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "complete", null, null, null);
        return;
    }

    //
    //
    //
    public synchronized void free() {
        long timeout = JdeUtil.getDefaultTimeout();
        JdeMsg msg = null;
        // No handle means nothing was opened or it was already released, so nothing is sent.
        if (handle == null) return;

        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "free", null, null, null);
        msg = new JdeMsg(remoteEnv.getMsg(), 903, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0 );

        msg.addData( handle);
       
        try {
          MsgHandler.sendCallObject( remoteEnv, msg, timeout);
        }
        catch (CallObjectSystemException e) {
            // A failed send is only logged; the user is still unregistered and its handle dropped.
            errorLog("free", e);
        }
        removeSelf();
        handle = null;
    }


  public synchronized void freeLocal() {

   if ( sE1Logger.isDebug())
     sE1Logger.debug(3, "freeLocal",null, null, null );
   // Same early exit as free when no handle is held; otherwise the user only leaves both owners.
   if (handle == null ) return;
   removeSelf();
   handle = null;

 }
   //
   //
   //
    public void commit() throws CallObjectSystemException{
        // internalRequest returns false when the server replies with data, and commit turns that
        // into an exception; rollback and prepareToCommit follow the same pattern with their own
        // request codes.
        if (!internalRequest(913)) {
            throw(errorLog(new CallObjectSystemException("commit on server failed!")));
        }

        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "commit complete", null, null, null);
    }
    public void rollback() throws CallObjectSystemException{
        if (!internalRequest(914)) {
            throw(errorLog(new CallObjectSystemException("rollback on server failed!")));
        }

        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "rollback complete", null, null, null);
    }
    public void prepareToCommit() throws CallObjectSystemException{
        if (!internalRequest(915)) {
            throw(errorLog(new CallObjectSystemException("prepareToCommit on server failed!")));
        }
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, "prepareToCommit complete", null, null, null);
    }

    public synchronized boolean internalRequest(int func) throws CallObjectSystemException{


        // Requests need an open session: without a handle, error 1013 is thrown before any message
        // is built.
        if (handle == null) {
            throw(errorLog(new CallObjectSystemException(1013)));
        }

        byte[] handle = this.getHandle();
        JdeMsg msg = new JdeMsg(remoteEnv.getMsg(), func, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
        String host = getEnv().getHost();
        int    port = getEnv().getPort();

         msg.addData(handle);

        try{
          // Uses the default timeout, not a caller-supplied one.
          MsgHandler.executeCallObject( remoteEnv, msg, JdeUtil.getDefaultTimeout()); 
        }catch (CallObjectSystemException e) {
            throw errorLog("execute", e);
        }

        //
        // Extract the results from the response packets
        //
        JdeDataPacket dp = (JdeDataPacket)msg.getPacket(0);

        // Success is signalled by an empty reply: any packet-0 data that JdeUtil.isNull does not
        // treat as null is taken as failure.
        if (!JdeUtil.isNull(dp.getData())) {
            return false;
        }
        return true;
    }

    //
    // Error Processing Methods
    //
    private CallObjectSystemException errorLog (CallObjectSystemException e) {
        errorLog(e.getMessage());
        return e;
    }
    private CallObjectSystemException errorLog (String comment, CallObjectSystemException e) {
        errorLog(comment + ":" + e.getMessage());
        return e;
    }
    private void errorLog (String comment) {
        StringBuffer message = new StringBuffer(100);
        message.append("*ERROR* RemoteUser: ").append(comment);
        // The environment's kernel PID is logged even before this user has a handle, giving one
        // key to search the logs by.
        message.append(", kernel PID:").append(remoteEnv.getKernelPID());
        if (handle != null) {
            message.append(" h:").append(JdeUtil.handleToString(handle));
        }
        sE1Logger.severe(3, message.toString(), null, null, null);
    }
    private void traceLog (String comment) {
        StringBuffer message = new StringBuffer(120);
        message.append("RemoteUser: ").append(comment);
        if( remoteEnv != null) {
            message.append(", host:").append(remoteEnv.getHost()).append(":").append(remoteEnv.getPort());
        }
        message.append(", kernel PID:").append(remoteEnv.getKernelPID());

        if (handle != null) {
            message.append(" h:").append(JdeUtil.handleToString(handle));
        }
        if (sE1Logger.isDebug())
            sE1Logger.debug(3, message.toString(), null, null, null);
    }

    //
    //
    //
    protected void finalize(){
        // As in RemoteEnv, only a handle that is still held leads to the warning and a full free
        // with a server message.
        if (handle != null) {
            errorLog("RemoteUser freed via finialize.  free() should ALWAYS be called explicitly");
            free();
        }
    }

}
