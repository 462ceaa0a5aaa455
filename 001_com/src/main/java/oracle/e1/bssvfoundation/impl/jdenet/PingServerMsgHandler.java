/*
 * Answers the ping message by replacing the request's packets with a single status value and
 * queuing the reply through JdeListenerController's sendResponse. process works only between
 * initialize and shutdown, which set and clear mInitialized.
 */
package oracle.e1.bssvfoundation.impl.jdenet;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.ListenerContext;
import com.brivoza.system.net.ProcessKernel;

/**
 * Message handler for msg type 16201. Replies to the client with a fixed status value.
 */
public class PingServerMsgHandler
     extends ProcessKernel
{
    private static E1Logger sE1Logger =
        JdeLog.getE1Logger(PingServerMsgHandler.class.getName());
    /**
     * Guards process; set by initialize and cleared by shutdown.
     */
    private boolean mInitialized = false;

    public PingServerMsgHandler()
    {
        super();
    }

    public void process(JdeMsg p_jdeMsg)
    {

        sE1Logger.debug(39,
                        "Entering PingServer Handler", null, null);
        // Calling process before initialize, or after shutdown, logs and throws
        // IllegalStateException.
        if (!mInitialized)
        {
            IllegalStateException ex =
                new IllegalStateException(PingServerMsgHandler.class.getName() +
                                          " not initialized");
            sE1Logger.severe(39,
                             "Critical: Ping Handler is not initialized.", null,
                             null);
            throw ex;
        }
        // Clearing first leaves only this handler's hash code as the PID and the status "100" in
        // the reply; sendResponse sends it only if the request expects a response.
        p_jdeMsg.clearPackets();
        p_jdeMsg.setKernelPID(hashCode());
        p_jdeMsg.addUnicodeData(String.valueOf(100));
        
        // Goback and place in the queue and get back to client with this info
        JdeListenerController.getInstance().sendResponse(p_jdeMsg);
    }

    /**
     * Initialize the kernel
     * @param p_jdeListenerContext - jdeContext
     */
    public void initialize(ListenerContext p_jdeListenerContext)
    {
        sE1Logger.debug(39, "Initializing PingServerMsgHandler", null, null);
        mInitialized = true;
    }

    public void shutdown()
    {

        sE1Logger.debug(39,"PingServerMsgHandler being shut down...", null, null);
        mInitialized = false;
    }
}
