package oracle.e1.bssvfoundation.impl.jdenet;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.ListenerContext;
import com.brivoza.system.net.ProcessKernel;
import com.brivoza.system.net.ProcessKernelException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Java Kernel entry point that delegates to handlers based on msg type for BSSV engine jdenet messages
 */
public class SBFServerJavaKernel
     extends ProcessKernel
{
    private static E1Logger sE1Logger =
        JdeLog.getE1Logger(SBFServerJavaKernel.class.getName());

    /**
     * Message type 16201 routes to the ping handler and 16202 to the SBF call handler.
     */
    private static final Integer SBF_PING_SERVER = new Integer(16201);
    private static final Integer SBF_CALL_SBF = new Integer(16202);


    private boolean mInitialized = false;
    /**
     * Keys are Integer message types, so lookup relies on Integer equality, not identity.
     */
    private HashMap mHandlers = new HashMap();

    /*
     * Main entry point for messages to BSSV engine kernel
     */
    public void process(JdeMsg p_jdeMsg)
        throws ProcessKernelException
    {
        // Messages arriving before initialize or after shutdown are rejected.
        if (!mInitialized)
        {
            throw new ProcessKernelException("BSSV Server Java Kernel not initialized");
        }
        Integer messageType = new Integer(p_jdeMsg.getMsgHdr().getMsgType());
        
        sE1Logger.debug(39,
                        "BSSV Server Java kernel received msg type: " + messageType, null, null);
                        
        ProcessKernel handler = (ProcessKernel)mHandlers.get(messageType);
        // Any message type other than the two registered ones fails with a ProcessKernelException.
        if (handler == null)
        {
            String error = "No BSSV Server Kernel handler for msg type: " + messageType;
            sE1Logger.severe(39,
                             error, null, null);
            throw new ProcessKernelException(error);
        }
        
        // Entry Point to the appropriate message handler for msg type in this kernel
        handler.process(p_jdeMsg);
    }

    /**
     * Initialize the kernel
     * @param p_jdeListenerContext - jdeContext
     */
    public void initialize(ListenerContext p_jdeListenerContext)
        throws ProcessKernelException
    {
        ProcessKernel pingServerHandler = null;
        
        // Get the message handler for ping server
        pingServerHandler = new PingServerMsgHandler();
        // Each handler is initialised before it is registered, so process never reaches an
        // uninitialised handler through this map.
        pingServerHandler.initialize(p_jdeListenerContext);
        mHandlers.put(SBF_PING_SERVER, pingServerHandler);

        // Get the message handler to call SBF service logic.
        ProcessKernel callSbfHandler = null;
        callSbfHandler = new CallSBFMsgHandler();
        callSbfHandler.initialize(p_jdeListenerContext);
        mHandlers.put(SBF_CALL_SBF, callSbfHandler);
        // Called all handlers,set the state to initialized and return.
        mInitialized = true;
    }

    /**
     * Shutdown all handlers
     */
    public void shutdown()
        throws ProcessKernelException
    {
        // Cleared first so new messages are rejected while the handlers shut down; the map keeps
        // them, so a later initialize replaces them with new instances.
        mInitialized = false;
        Collection handlers = mHandlers.values();
        for (Iterator iter = handlers.iterator(); iter.hasNext(); )
        {
            ProcessKernel handler = (ProcessKernel)iter.next();
            handler.shutdown();
        }
    }
}
