/*
 * Turns spec, table, business-function, report, media-object, glossary, UDC, security and audit
 * operations into requests sent over a NetConnection; spec writes, deletes and UDC lookups can
 * also run directly against the bound user session's database objects. Remote work goes through
 * the six-argument callJAS. A synchronous request goes straight to processRequest, which sends it,
 * checks the reply and returns the first result. An asynchronous one is appended to
 * queuedNMRequests and picked up in batches by up to maxThreads worker threads running run. The
 * queue, numThreads and the waiting flag are shared between callers and workers under the queue
 * lock and the wait monitor, and session-dependent methods call touchUserManager first so
 * mUserSession is bound.
 */
package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.audit.Approver;
import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.audit.Context;
import com.brivoza.base.audit.F98Signature;
import com.brivoza.base.audit.SignatureObject;
import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.CrossReference;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.ObjectID;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.database.services.serviceobj.F989999;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.database.services.udc.UDCInformation;
import com.brivoza.database.services.udc.UDCLookup;
import com.brivoza.jas.JASOneWorldError;
import com.brivoza.jas.UserManager;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.exception.JASDBException;
import com.brivoza.jas.transaction.JASTransactionException;
import com.brivoza.jas.transaction.Transaction;
import com.brivoza.jas.transaction.TransactionID;
import com.brivoza.system.kernel.GlossaryText;
import com.brivoza.system.lib.dataformat.EditRuleException;
import com.brivoza.system.lib.dataformat.EditRuleHandler;
import com.brivoza.system.lib.dataformat.EditRuleResult;
import com.brivoza.system.security.SecurityToken;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * NetManager is an interface to the Network javabroker.
 * This class wraps the network calls with a standard syntax and
 * supports synchronous and queued asynchronous requests.
 * <p>
 */
public class NetManager implements Runnable, NetConstants, EditRuleHandler {

    public static final String JDESessionKey = "FUNKY_ID_THAT_NOBODY_WILL_FIGURE_OUT";

    private static E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.jas.net.NetManager");

    /**
     * isSync reads these three values: ASYNC always queues the request, SYNC always runs it on the
     * calling thread, and DEFAULT, like any other value, defers to netConnection.getSync(). Some
     * methods below pass the literal -1, which matches SYNC as initialised here.
     */
    public static int DEFAULT = -3; // uses the netconnections sync setting
    public static int SYNC = -1; // if defined becomes synchronous
    public static int ASYNC = -2;  // if defined becomes asynchronous

    // statistics
    static long stat_requests = 0; //number of requests by this connection
    /**
     * Both counters are static, so they total the work of every NetManager in the process. Only
     * the single-request processRequest adds to them, and only after checkSystemError has passed;
     * resetStats prints their average and zeroes them.
     */
    static long stat_time = 0; // time used by all connections
    static long insert_time = 0; // time to insert requests into queue

    /**
     * The connection every request is sent through; its session id, sync flag and variables are
     * read by the request builders. updateNetManager can swap it after construction.
     */
    protected NetConnection netConnection;
    /**
     * Pending asynchronous requests in arrival order. qNMRequest, deqNMRequests, run and
     * waitForQueue synchronize on this Vector itself, and the same lock also guards numThreads.
     */
    Vector queuedNMRequests = new Vector();

    /**
     * Bound lazily by touchUserManager from the UserManager using the connection's session id, or
     * set directly through setUserSession. The spec, UDC and error helpers read the user name,
     * environment, role and resource bundle from it.
     */
    private UserSession mUserSession = null;
    /**
     * Assigned only by the constructors that take a NetConnection. With the no-arg constructor it
     * stays null, and touchUserManager avoids using it only when mUserSession is already set and
     * reports itself as an E1Menu or AIS session.
     */
    private UserManager mUserManager = null;
    /**
     * Parameter keys that getUDCText reads for the system code, the record type and the code
     * value.
     */
    private static final String sSY = "SY";
    private static final String sRT = "RT";
    private static final String sKY = "KY";

    /**
     * Business function name that makes callBusinessFunction mark the session's recent reports
     * information dirty after the call.
     */
    private static final String sDeletePrinterFile = "DeletePrinterFile";

    //Items for Asynch operation
    int maxThreads = 1;
    /**
     * Upper bound on how many queued requests one dequeue hands to a worker. Any value below 1,
     * including the default -1, means the whole queue is taken at once.
     */
    int maxDispatch = -1;
    /**
     * Count of worker threads started by qNMRequest that have not yet finished run. It is
     * incremented and decremented only while holding the queue lock.
     */
    int numThreads = 0;   // number of Asynch threads
    /**
     * Milliseconds a worker sleeps before each dequeue while no full batch is waiting. The value
     * -1 instead makes deqNMRequests hand out one request at a time, and 0 means no sleep.
     */
    int asyncDEQdelay = 0;  //delay between DEQ processing

    static final int INSCODE = 104; // "real" Success code
    static final int DELCODE = 103; // "real" Delete code
    static final int FATCODE = -1; // "real" FAT Error 

    static String OBJFAIL;
    private static boolean localSerialize = false;
    /**
     * Both UDC lookups are built from the session values current at their first use and then
     * reused for the life of this instance. updateNetManager does not reset them.
     */
    private UDCLookup mUdcLookup = null;
    private UDCLookup mUdcLanguageLookup = null;

    private String mProcessingMenuIndexRole = null;

    public static void setLocalSer(boolean localSer) {
        localSerialize = localSer;
    }

    public static void setObjFail(String m) {
        OBJFAIL = m;
    }

    /**
     * No-arg constructor used by AIS.
     *
     */
    protected NetManager() {
    }

    /**
     * Constructor to create a NetManager using the given connection.
     * <p>
     * @param conn NetConnection
     */
    public NetManager(NetConnection conn) {
        this.netConnection = conn;
        // Looks up the shared UserManager through the connection's servlet proxy. touchUserManager
        // later uses this reference to find the user session and to mark it active.
        mUserManager = (UserManager) conn.getServletProxy().getServerComponent("com.brivoza.jas.UserManager");
    }

    /**
     * Constructor to create a Netmanager object that can be
     * asynchronous. This function allows the caller to set the max number
     * of runnable threads, the asynchronous queue delay and the max number
     * of requests dispatched at once.
     * <p>
     * @param conn NetConnection
     * @param maxThreads max number of threads used by asynchronous calls
     * @param asyncQueueDelay delay in milliseconds between dequeue processing
     * @param maxDispatch max number of queued requests dispatched at once
     */
    public NetManager(NetConnection conn, int maxThreads, int asyncQueueDelay, int maxDispatch) {
        this.netConnection = conn;

        // Applies the async settings through the same setters that updateNetManager uses, so both
        // paths give identical queue behaviour.
        setMaxThreads(maxThreads);
        setAsyncQueueDelay(asyncQueueDelay);
        setMaxDispatch(maxDispatch);

        mUserManager = (UserManager) conn.getServletProxy().getServerComponent("com.brivoza.jas.UserManager");
    }

    /**
     * Resets static stats and reports them (old stats) to system.out
     */
    public static void resetStats() {

        // The guard avoids dividing by zero when nothing was sent. Example: 8 requests totalling
        // 200 ms print a 25 ms average; the division is integer division, so 7 requests totalling
        // 200 ms print 28 ms.
        if (stat_requests != 0)
            System.out.println("NetManager statics reset at "
                + stat_requests + " request at " + stat_time / stat_requests + "ms avg");
        stat_requests = 0;
        stat_time = 0;
    }

    /**
     * Set the Max number of threads used by asynchronous requests
     * default is 1
     * <p>
     * @param maxThreads int
     */
    public void setMaxThreads(int maxThreads) {
        // Read only when qNMRequest decides whether to start another worker. Lowering it never
        // stops threads that are already running; it only keeps new ones from starting.
        this.maxThreads = maxThreads;
    }

    public int getMaxDispatch() {
        return maxDispatch;
    }

    public void setMaxDispatch(int maxDispatch) {
        // Takes effect on the next dequeue and on the next sleep decision in run. Example: with 5
        // requests queued and a limit of 3, a worker takes 3 now and the remaining 2 on its next
        // pass.
        this.maxDispatch = maxDispatch;
    }

    /**
     * Set the delay time in MS, between processing of requests default is 0.
     * <p>
     * 
     * @param delay int
     */
    public void setAsyncQueueDelay(int delay) {
        // Besides giving the sleep length, -1 acts as a flag. deqNMRequests then returns single
        // requests regardless of maxDispatch, and run skips the sleep because it only sleeps for
        // positive delays.
        this.asyncDEQdelay = delay;
    }

    /**
     * Get the NetConnection
     * <p>
     * @return NetConnection
     */
    public NetConnection getNetConnection() {
        return netConnection;
    }

    /**
     * Utility method that attempts to get the UBE host name
     * Calls the remote getServerHostName method on the Service
     * object to get the host name.
     * <p>
     * @return Object
     * @param dataItem String
     * @exception JASServiceException
     */
    public Object getUBEHostName(String dataItem) throws JASServiceException {
        // Calls the remote getServerHostName method directly rather than through
        // processServerRequest, always synchronously and without a listener. The array begins with
        // a null slot like every call array built in this class, followed by "UBE" and the data
        // item.
        Object hostName = callJAS("com.brivoza.jas.JDEOWDirect", "getServerHostName", new Object[] {
            null,
            "UBE",
            dataItem }, SYNC, null, null);

        return hostName;
    }

    /**
     * Queue a request to be processed asynchronously
     * @param request
     */
    private void qNMRequest(NMRequest request) {
        // The enqueue and the thread-count check share one lock, so two callers cannot both see
        // room and exceed maxThreads. A new worker starts only while fewer than maxThreads are
        // alive; otherwise the request waits for an existing worker's next pass. Example: with
        // maxThreads 1, a burst of 10 calls starts one thread, which drains all 10.
        synchronized (queuedNMRequests) {

            queuedNMRequests.addElement(request);
            if (numThreads < maxThreads) {
                numThreads++;
                new Thread(this).start(); // start another thread 
            }
        }
    }

    /**
     * DeQueue asynchronous requests. This performs policy trims queue based on 
     * value of maxDispatch (returns this many asynchronous requests).
     * maxDispatch below 1 returns everything in the queue.
     */
    private NMRequest[] deqNMRequests() {
        // Runs under the queue lock so that no request is handed to two workers. Returning null
        // for an empty queue is the signal run uses to stop looping.
        synchronized (queuedNMRequests) {
            if (queuedNMRequests.size() == 0)
                return null; // nothing in queue so far

            NMRequest[] nmrarray;
            if (asyncDEQdelay == -1) { // special case: one request at a time
                // With a delay of -1, exactly one request leaves the queue per call, even when
                // maxDispatch would allow more.
                nmrarray = new NMRequest[1];

                nmrarray[0] = (NMRequest) queuedNMRequests.elementAt(0);
                queuedNMRequests.removeElementAt(0);

            } else if ((maxDispatch < 1) || (queuedNMRequests.size() < maxDispatch)) {
                // When there is no limit, or fewer requests than the limit, the whole queue goes
                // out in one batch in its original order. Example: 2 queued with maxDispatch 3
                // returns both.
                nmrarray = new NMRequest[queuedNMRequests.size()];
                for (int i = 0; i < nmrarray.length; ++i) {
                    nmrarray[i] = (NMRequest) queuedNMRequests.elementAt(i);
                }
                // remove queue items
                queuedNMRequests.removeAllElements();
            } else {
                // At or above the limit, exactly maxDispatch requests are taken from the front.
                // Example: 3 queued with maxDispatch 3 lands here and returns all 3; with 7 queued
                // it returns the first 3 and leaves 4.
                nmrarray = new NMRequest[maxDispatch];
                for (int i = 0; i < nmrarray.length; ++i) {
                    nmrarray[i] = (NMRequest) queuedNMRequests.elementAt(0);
                    queuedNMRequests.removeElementAt(0);
                }
            }
            return nmrarray;
        }

    }

    /**
     * Return the current size of the queue for Async operations
     * <p>
     * @return int current size of JAS outbound queue
     */
    public int getQueueSize() {
        // Reads without taking the queue lock. Vector's own synchronization keeps the size
        // consistent, but the value can change as soon as it is returned.
        return queuedNMRequests.size();
    }

    /**
     * Purge all queued requests.
     */
    public void emptyQueue() {

        // Removed requests are never sent, and their listeners are never notified. Batches that a
        // worker has already dequeued still run, and numThreads is left unchanged, so running
        // workers exit normally on their next empty dequeue.
        queuedNMRequests.removeAllElements();
    }

    /**
     * Returns synchronous if the mode is not asynchronous and either the mode
     * is synchronous or the netconnections sync status is synchronous
     */
    public boolean isSync(int mode) {

        // if not async && is sync get out
        // if sync get out
        if (!(mode == ASYNC) && ((mode == SYNC) || netConnection.getSync()))
            return true;
        // Reached for ASYNC, and for any mode other than SYNC when the connection reports
        // asynchronous. Example: isSync(DEFAULT) returns true on a synchronous connection and
        // false otherwise, while isSync(ASYNC) is false on either.
        return false; // else false
    }

    /**
     * Required by runnable interface. Initiates loop to deq NMRequest
     * objects.
     */
    public void run() {
        // Worker loop started by qNMRequest. Each pass optionally sleeps, takes a batch and sends
        // it, and the thread ends at the first empty dequeue.
        NMRequest nmra[] = null;

        do { // Process queued requests until there are none available

            // Sleeps only while a full batch has not built up, which lets more requests join the
            // next dispatch. With maxDispatch 5 and 5 or more requests queued, the worker
            // dispatches at once.
            if ((asyncDEQdelay > 0)
                && ((maxDispatch < 1) || (queuedNMRequests.size() < maxDispatch)))
                try {
                    Thread.sleep(asyncDEQdelay); // sleep maxWait
                } catch (InterruptedException e) {
                    System.out.println("NetManager: ASYNC DEQUE DELAY was Interrupted!");
                }
            nmra = deqNMRequests();
            if (nmra != null)
                try {
                    // Failures are printed and swallowed so that one bad batch does not stop the
                    // worker. The listeners of a failed batch may not be notified.
                    processRequest(nmra);
                } catch (JASServiceException jase) {
                    System.out.println("NetManager: Exception in processRequest" + jase);
                } catch (RuntimeException rte) {
                    System.out.println("NetManager: Exception in processRequest" + rte);
                }
        } while (nmra != null);

        // The decrement and the emptiness check happen under the queue lock, so a waiter is
        // signalled only when this was the last worker and nothing was enqueued in the meantime.
        boolean done;
        synchronized (queuedNMRequests) {
            numThreads--; // nothing left,
            done = numThreads == 0 && queuedNMRequests.size() == 0;
        }

        // Notify waiter
        if (done) {
            // Notifies only if waitForQueue has set waiting. waitForQueue rechecks the thread
            // count and queue size under this same monitor before it waits, so a finish that
            // happens earlier is seen there instead.
            synchronized (wait) {
                if (waiting)
                    wait.notify();
            }
        }

    }

    // signalling between the worker threads and waitForQueue
    boolean waiting = false;

    /**
     * Monitor that waitForQueue waits on and the last finishing worker notifies. The waiting flag
     * is read and written only while this monitor is held.
     */
    Object wait = new Object();

    /**
     * Blocks until all the queued requests have processed,
     * or the time exceeds the param in millis (negative == no timeout).
     * Returns true to indicate processing is finished, false if
     * the timer expired before finishing.
     */
    public boolean waitForQueue(long millis) {

        // Quick unlocked check that skips all locking when no worker is alive and nothing is
        // queued.
        if (numThreads == 0 && queuedNMRequests.size() == 0) {
            return true;
        }

        // wait for queue to empty
        try {
            // Takes the wait monitor before the queue lock. run takes the two one after the other
            // rather than nested, so the two methods never hold them in opposite order.
            synchronized (wait) {
                synchronized (queuedNMRequests) {
                    if (numThreads == 0 && queuedNMRequests.size() == 0) {
                        return true;
                    }
                }
                // Setting waiting before wait, under the same monitor the worker uses to notify,
                // lets the last worker see that someone is waiting; wait releases the monitor
                // while blocked. A timeout of 0 also waits without limit, because Object.wait(0)
                // does.
                waiting = true;
                if (millis < 0)
                    wait.wait();
                else
                    wait.wait(millis);
                waiting = false;
            }
        } catch (InterruptedException e) {}

        // Reports only whether the queue is empty. After a timeout this can be true while a worker
        // is still busy with a batch it already dequeued, and an interrupt also ends the wait
        // early and falls through to this check.
        return queuedNMRequests.size() == 0;
    }


    /**
     * Use this when making calls to JAS. It packages
     * <code>Object</code> in an Array and calls the processServerRequest
     * method of the target JAS object.
     */
    public Object callJAS(String fullClassName, Object datum, int sync) throws JASServiceException {
        // The shorter callJAS forms fill in defaults and end at the six-argument form. This one
        // adds no listener and no payload data.
        return callJAS(fullClassName, datum, sync, null, null);
    }

    public Object callJAS(
        String fullClassName,
        Object datum,
        int sync,
        ServerRequestListener listener) throws JASServiceException {
        return callJAS(fullClassName, datum, sync, listener, null);
    }

    public Object callJAS(
        String fullClassName,
        Object datum,
        int sync,
        ServerRequestListener listener,
        Object data) throws JASServiceException {
        // Wraps the caller's data in an event with id -1 even when no listener is given.
        // notifyListener fills in the result data later.
        ServerRequestEvent event = new ServerRequestEvent(-1, data);
        return callJAS(fullClassName, datum, sync, listener, event);
    }

    public Object callJAS(
        String fullClassName,
        Object datum,
        int sync,
        ServerRequestListener listener,
        ServerRequestEvent event) throws JASServiceException {

        // Sends datum as the second element of the argument array to the target's
        // processServerRequest method. notifyListener reads that slot back to copy the object type
        // and id from a PORequest.
        return callJAS(
            fullClassName,
            "processServerRequest",
            new Object[] { null, datum },
            sync,
            listener,
            event);
    }

    /**
     * Use this when making calls to JAS. Caller must set up the target method's
     * signature, including appropriate objects in the <code>Object</code>
     * array. Synchronous calls return the result, asynchronous calls are
     * queued and return null.
     */
    public Object callJAS(
        String fullClassName,
        String fullMethodName,
        Object[] data,
        int sync,
        ServerRequestListener listener,
        ServerRequestEvent event) throws JASServiceException {

        // Asynchronous calls return null at once and deliver the result only through the listener.
        // A caller that needs the value must either pass SYNC or supply a listener.
        NetRequestCarrier nrc = new NetRequestCarrier(fullClassName, fullMethodName, data);

        NMRequest nmr = new NMRequest(nrc, listener, event);

        if (isSync(sync)) { //direct synchronous call
            return processRequest(nmr);
        }

        // Set before queuing so that the event handed to the listener can report that the result
        // arrived asynchronously.
        nmr.isAsync = true;
        qNMRequest(nmr);
        return null;
    }

    /**
     * Entry point for the true processing of a single network request.
     * <p>
     * @return returns the first response object
     * @param nmr NMRequest containing the request data
     */
    private Object processRequest(NMRequest nmr) throws JASServiceException {
        // Sends a one-element batch. If checkSystemError throws on the reply, the statistics are
        // not updated and the listener is not called.
        NetRequestCarrier nrca[] = { nmr.netRequestCarrier };

        long start = System.currentTimeMillis();

        Object rets[] = netConnection.callJAS(nrca);
        checkSystemError(rets);

        long now = System.currentTimeMillis();
        now -= start;
        // Adds the round trip's elapsed wall-clock milliseconds to the shared totals that
        // resetStats averages.
        stat_requests++;
        stat_time += now;

        if (nmr != null) {
            // notify the caller
            notifyListener(nmr, rets[0]);
        }

        // Only the first response is returned. One carrier was sent, so any further elements are
        // ignored.
        return rets[0];
    }

    /**
     * Processes a batch of queued requests in a single network call.
     * No sorting is done. The caller is responsible
     * for ensuring these requests are logically related.
     * <p>
     * @param nmra 
     */
    private void processRequest(NMRequest nmra[]) throws JASServiceException {
        // One network call carries every request of the batch in dequeue order, and results are
        // matched to requests by position.
        NetRequestCarrier nrca[] = new NetRequestCarrier[nmra.length];
        for (int i = 0; i < nrca.length; ++i) {
            nrca[i] = nmra[i].netRequestCarrier;
        }

        Object rets[] = netConnection.callJAS(nrca);
        // if fewer results than requests came back, the first
        // result is handed to the remaining requests

        for (int i = 0; i < nmra.length; ++i) {
            // Example: three requests and one returned object notify all three listeners with that
            // single object. With three results, each request gets its own.
            if (i < rets.length)
                notifyListener(nmra[i], rets[i]);
            else
                notifyListener(nmra[i], rets[0]);
        }
    }

    /**
     * Notifies the listener registered with the request of its result
     */
    private void notifyListener(NMRequest nmr, Object ret) throws JASServiceException {

        // A POResponse is tagged with the object type and id of the PORequest it answers, so a
        // listener can tell which object the response belongs to. Other response types are passed
        // on untouched.
        if (ret instanceof POResponse) {
            POResponse pores = (POResponse) ret;

            // args[1] holds the datum that the processServerRequest form of callJAS puts there.
            // For the direct-method form, it holds whatever the caller placed second.
            if (PORequest.class.isInstance(nmr.netRequestCarrier.args[1])) {
                PORequest poq = (PORequest) nmr.netRequestCarrier.args[1];
                pores.objType = poq.objType;
                pores.oid = poq.oid;
            } else {
                // Responses to anything other than a PORequest get type -1 and the id "dummy",
                // overwriting any values already in them.
                pores.objType = -1;
                pores.oid = "dummy";
            }

        }
        // Without a listener, the result only reaches a synchronous caller through the return
        // value; for a queued request it is dropped.
        if (nmr.serverRequestListener != null) {
            ServerRequestEvent event = nmr.serverRequestEvent;

            // Reuses the event the request was created with, which keeps its id and any extras
            // such as a PObject, and only sets the data. A request without an event gets a new one
            // built from the result.
            if (event == null) {
                event = new ServerRequestEvent(ret);
            } else {
                event.setData(ret);
            }
            // Copies the flag set by callJAS, so the listener can tell a queued result from an
            // inline one.
            event.setAsync(nmr.isAsync);
            nmr.serverRequestListener.serverRequestPerformed(event);

        }

    }

    /**
     * This method is used to retrieve a java spec for a given object. 
     * @param specReference the spec to retrieve
     * @param userName the user whose version is searched
     * @param language the language of the spec
     * @exception JASServiceException is thrown when the spec could not be read.
     */
    public PObject getSpec(SpecReference specReference, String userName, String language) throws JASServiceException {
        // Reads the non-personal copy of the spec; getPersonalSpec does the lookup and the error
        // mapping.
        PObject pobj = null;
        pobj = getPersonalSpec(specReference, userName, language, false);
        return pobj;
    }

    public PObject getPersonalSpec(
        SpecReference specReference,
        String userName,
        String language,
        boolean isPersonal) throws JASServiceException {
        PObject pobj = null;
        try {
            // Must run first so that mUserSession is bound, because the spec map is built from its
            // JDB session and spec connection.
            touchUserManager();

            // A new SerializedSpecMap is built on every call, scoped to the session user and the
            // requested language; nothing is cached here.
            SerializedSpecMap ssmap =
                new SerializedSpecMap(
                    mUserSession.getJDBSession(),
                    mUserSession.getSpecConnection(),
                    JDBBootstrapCaches.getBootstrapSpecCache(),
                    mUserSession.getUserName(),
                    language,
                    isPersonal);

            // Spec types that support personal versions are looked up for the given user and
            // language. Other types ignore userName and are read by reference only.
            if (specReference.getType().isPersonalVersionApplicable()) {
                pobj = ssmap.getSpecByUserAndLanguage(specReference, userName, language);
            } else {
                pobj = ssmap.getSpecAsPObject(specReference);
            }
        } catch (JDBException jdbex) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("JDBException caught in NetManager.getSpec():");
            msg.append("  | An error occured when trying to get the serialized spec object");
            msg.append(", User Name : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", Role : ");
            msg.append(mUserSession.getUserRole());

            sE1Logger.severe(7, msg.toString(), null, null, jdbex);
            // The exception text picks the error id: "Windows Only" maps to 432, otherwise
            // "Invalid" maps to 443, and everything else maps to 431. The tests run in that order,
            // so text containing both words gives 432. Every branch throws, so pobj is never
            // returned after a failure.
            if (jdbex.toString().indexOf("Windows Only") != -1) {
                throwJASServiceException("432");

            } else if (jdbex.toString().indexOf("Invalid") != -1) {
                throwJASServiceException("443");
            } else {
                throwJASServiceException("431");
            }
        }
        return pobj;
    }

    /**
     * This method checks if a java spec exists for a given object. 
     * @param specReference the spec to look for
     * @param userName the user whose version is searched
     * @param language the language of the spec
     * @exception JASServiceException is thrown when the check fails.
     */
    public boolean doesSpecExist(SpecReference specReference, String userName, String language) throws JASServiceException {
        boolean exists = false;
        try {
            touchUserManager();

            // Same lookup shape as getPersonalSpec, but built with the constructor that takes no
            // personal flag. Spec failures and database failures are both logged and mapped to
            // error 431.
            SerializedSpecMap ssmap =
                new SerializedSpecMap(
                    mUserSession.getJDBSession(),
                    mUserSession.getSpecConnection(),
                    JDBBootstrapCaches.getBootstrapSpecCache(),
                    mUserSession.getUserName(),
                    language);

            // Personal-version types check for the given user's copy; other types check the shared
            // spec only.
            if (specReference.getType().isPersonalVersionApplicable()) {
                exists = ssmap.doesSpecExistByUserAndLanguage(specReference, userName, language);
            } else {
                exists = ssmap.doesSpecExist(specReference);
            }
        } catch (SpecException dex) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("SpecException caught in Netmanager.doesSpecExist():");
            msg.append(" | An error occured while Checking the serialized spec object Exists or not");
            msg.append(", User Name : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", Role : ");
            msg.append(mUserSession.getUserRole());
            msg.append(", SpecType : ");
            msg.append(specReference.getType());

            sE1Logger.severe(7, msg.toString(), null, null, dex);
            throwJASServiceException("431");
        } catch (JDBException jdbex) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("JDBException caught in NetManager.doesSpecExist():");
            msg.append(" | An error occured while Checking the serialized spec object Exists or not");
            msg.append(", User Name : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", Role : ");
            msg.append(mUserSession.getUserRole());
            msg.append(", SpecType : ");
            msg.append(specReference.getType());

            sE1Logger.severe(7, msg.toString(), null, null, jdbex);
            throwJASServiceException("431");
        }
        return exists;
    }

    /**
     * This method is used to save a java spec for a given object to the persistent cache. 
     * @param specReference
     * @param userName
     * @param language
     * @param spec
     * @exception JASServiceException is thrown when the object could not be saved to the persistent cache.
     */
    public Object putSpec(
        SpecReference specReference,
        String userName,
        String language,
        PObject spec)
        throws JASServiceException {

        // The default write overwrites, also writes to the cache, is non-personal and uses SYNC,
        // so it always runs locally and returns the OK POResponse.
        return putPersonalSpec(specReference, userName, language, spec, true, true, false, SYNC, null);
    }

    /**
     * This method writes the given spec object to the persistent cache.
     * @param specReference
     * @param userName
     * @param language
     * @param spec
     * @param overWrite
     * @param writeToCache
     * @param sync
     * @param listener
     * @exception JASServiceException
     */
    public Object putSpec(
        SpecReference specReference,
        String userName,
        String language,
        PObject spec,
        boolean overWrite,
        boolean writeToCache,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        // Same as the full form with isPersonal false. The sync value decides between a local
        // write and a queued remote call.
        return putPersonalSpec(specReference, userName, language, spec, overWrite, writeToCache, false, sync, listener);
    }

    public Object putPersonalSpec(
        SpecReference specReference,
        String userName,
        String language,
        PObject spec,
        boolean overWrite,
        boolean writeToCache,
        boolean isPersonal,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        // Only the exact ASYNC value goes remote. SYNC, DEFAULT and any other value write locally
        // on this thread, even if the connection is asynchronous.
        if (sync == ASYNC) {
            // build server event
            ServerRequestEvent evt =
                listener == null
                    ? null
                    : new ServerRequestEvent(50331649, null);

            // Attaching the spec to the event lets the listener see which spec was written when
            // the remote result arrives. Without a listener, no event is built.
            if (evt != null) {
                evt.setPObject(spec);
            }

            // Because the mode is ASYNC, callJAS queues this call and returns null. The caller
            // therefore gets null here and learns the outcome only through the listener.
            return callJAS(
                "com.brivoza.jas.JDEORB",
                "putSpec",
                new Object[] {
                    null,
                    specReference,
                    userName,
                    language,
                    spec,
                    overWrite ? Boolean.TRUE : Boolean.FALSE,
                    writeToCache ? Boolean.TRUE : Boolean.FALSE, 
                    isPersonal ? Boolean.TRUE : Boolean.FALSE},
                sync,
                listener,
                evt);

        }

        // Local path: writes through a spec map scoped to the session user and language, with the
        // personal flag deciding which copy is written.
        try {
            touchUserManager();

            SerializedSpecMap ssmap =
                new SerializedSpecMap(
                    mUserSession.getJDBSession(),
                    mUserSession.getSpecConnection(),
                    JDBBootstrapCaches.getBootstrapSpecCache(),
                    mUserSession.getUserName(),
                    language,
                    isPersonal);

            ssmap.putSpec(specReference, spec, overWrite, writeToCache);
        } catch (JDBException jdbex) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("JDBException caught in NetManager.putPersonalSpec():");
            msg.append(" | An error occured while Saving a serialized Java spec to the persistent cache");
            msg.append(", User Name : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", Role : ");
            msg.append(mUserSession.getUserRole());

            sE1Logger.severe(7, msg.toString(), null, null, jdbex);
            throwJASServiceException("431");
            // throwJASServiceException always throws, so this return is not reached; it only
            // satisfies the compiler.
            return null;
        }
        // A fixed success response, with a constant numeric id and the text "OK", is returned
        // after every successful local write.
        return new POResponse(50331648, "OK");
    }

    /**
     * This method deletes a spec for a given object 
     * @param specReference
     * @param userName
     * @param language
     * @param sync
     * @param listener
     * @exception JASServiceException
     */
    public void deleteSpec(
        SpecReference specReference,
        String userName,
        String language,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        // Deletes the non-personal copy. The delete runs on the calling thread whatever sync value
        // is passed.
        deletePersonalSpec(specReference, userName, language, sync, false, listener);
    }

    /**
     * This method deletes a spec for a given object. Deleting a data
     * dictionary spec also clears its cached glossary text.
     * @param specReference
     * @param userName
     * @param language
     * @param sync
     * @param isPersonal
     * @param listener
     * @exception JASServiceException
     */
    public void deletePersonalSpec(
        SpecReference specReference,
        String userName,
        String language,
        int sync,
        boolean isPersonal,
        ServerRequestListener listener)
        throws JASServiceException {

        // Runs on the calling thread for every sync value, and failures surface as error 431.
        try {
            touchUserManager();

            // Unlike the put methods, this map is built with the userName argument rather than the
            // session's user name.
            SerializedSpecMap ssmap =
                new SerializedSpecMap(
                    mUserSession.getJDBSession(),
                    mUserSession.getSpecConnection(),
                    JDBBootstrapCaches.getBootstrapSpecCache(),
                    userName,
                    language,
                    isPersonal);

            ssmap.deleteSpec(specReference);
            
            // Reached only when deleteSpec returned without error, so a failed delete leaves the
            // glossary entry in place. The entry is keyed by the spec name and the session's
            // environment.
            if (SpecType.DICT == specReference.getType()) 
                GlossaryText.clearGlossaryAndDescription(specReference.getName(), mUserSession.getUserEnv());
                
        } catch (JDBException jdbex) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("JDBException caught in NetManager.deleteSpec():");
            msg.append(
                " | An error occured while Deleteing the spec object corresponding to the given object name and type");
            msg.append(", User Name : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", Role : ");
            msg.append(mUserSession.getUserRole());
            msg.append(", SpecType : ");
            msg.append(specReference.getType());

            sE1Logger.severe(7, msg.toString(), null, null, jdbex);
            throwJASServiceException("431");
        }
    }

    /**
     * This method deletes all specs for a given object type 
     * @param specType
     * @param userName
     * @param language
     * @param sync
     * @param listener
     * @exception JASServiceException
     */
    public void deleteSpecAll(
        SpecType specType,
        String userName,
        String language,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        try {
            touchUserManager();

            // Built with the userName argument and the constructor that has no personal flag.
            // Every spec of the given type is removed in one call, on the calling thread, whatever
            // sync is.
            SerializedSpecMap ssmap =
                new SerializedSpecMap(
                    mUserSession.getJDBSession(),
                    mUserSession.getSpecConnection(),
                    JDBBootstrapCaches.getBootstrapSpecCache(),
                    userName,
                    language);

            ssmap.deleteSpecAll(specType);
        } catch (JDBException jdbex) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("JDBException caught in NetManager.deleteSpecAll():");
            msg.append(
                " | An error occured while Deleteing all spec objects corresponding to the given object type");
            msg.append(", User Name : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", Role : ");
            msg.append(mUserSession.getUserRole());
            msg.append(", SpecType : ");
            msg.append(specType);

            sE1Logger.severe(7, msg.toString(), null, null, jdbex);
            throwJASServiceException("431");
        }
    }

    /**
     * This method is used to save a cross reference object to the persistent cache. 
     * @param crossReference
     * @param overWrite
     * @param writeToCache
     * @exception JASServiceException is thrown when the object could not be saved to the persistent cache.
     */
    public Object putCrossReference(
        CrossReference crossReference,
        boolean overWrite,
        boolean writeToCache,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        // As in putPersonalSpec, only the exact ASYNC value is sent remotely, and the queued
        // callJAS returns null. Other modes write locally and return the OK response.
        if (sync == ASYNC) {
            // build server event
            ServerRequestEvent evt =
                listener == null
                    ? null
                    : new ServerRequestEvent(50331904, null);

            return callJAS(
                "com.brivoza.jas.JDEORB",
                "putCrossReference",
                new Object[] {
                    null,
                    crossReference,
                    overWrite ? Boolean.TRUE : Boolean.FALSE,
                    writeToCache ? Boolean.TRUE : Boolean.FALSE },
                sync,
                listener,
                evt);

        }

        try {
            touchUserManager();

            // The language is passed as null, so only the session user scopes this map.
            SerializedSpecMap ssmap =
                new SerializedSpecMap(
                    mUserSession.getJDBSession(),
                    mUserSession.getSpecConnection(),
                    JDBBootstrapCaches.getBootstrapSpecCache(),
                    mUserSession.getUserName(),
                    null);

            ssmap.putCrossReference(crossReference, overWrite, writeToCache);
        } catch (JDBException jdbex) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("JDBException caught in NetManager.putCrossReference():");
            msg.append(
                " | An error occured while Saving a cross reference object to the cross reference table (F989998 table)");
            msg.append(", User Name : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", Role : ");
            msg.append(mUserSession.getUserRole());

            sE1Logger.severe(7, msg.toString(), null, null, jdbex);
            throwJASServiceException("431");
            return null;
        }
        return new POResponse(50331648, "OK");
    }

    /**
     * Issue fetch query to JAS and get back results
     *
     * @see com.brivoza.jas.JDEQueries
     */
    public Object fetch(
        STemplate template,
        int maxRows,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        // The short fetch forms default to cursor id -1, a read through the view, and no cursor
        // name.
        return fetch(template, -1, maxRows, sync, listener, false, null);
    }

    public Object fetch(
        STemplate template,
        int maxRows,
        int sync,
        ServerRequestListener listener,
        boolean forUpdate)
        throws JASServiceException {

        return fetch(template, -1, maxRows, sync, listener, forUpdate, null);
    }

    public Object fetch(
        STemplate template,
        long cursorId,
        int maxRows,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        return fetch(template, cursorId, maxRows, sync, listener, false, null);
    }

    public Object fetch(
        STemplate template,
        long cursorId,
        int maxRows,
        int sync,
        ServerRequestListener listener,
        boolean forUpdate)
        throws JASServiceException {

        return fetch(template, cursorId, maxRows, sync, listener, forUpdate, null);
    }

    public Object fetch(
        STemplate template,
        long cursorId,
        int maxRows,
        int sync,
        ServerRequestListener listener,
        String cursorName)
        throws JASServiceException {

        // Naming a cursor forces the table path, as if forUpdate were true, so named cursors are
        // always opened against the table.
        return fetch(template, cursorId, maxRows, sync, listener, true, cursorName);
    }

    public long count(STemplate template, boolean forUpdate, String cursorName)
        throws JASServiceException {

        // Counts always run synchronously. The view form sends no cursor name, while the table
        // form also carries cursorName.
        if (!forUpdate) {
            DBRequest dbr =
                new DBRequest(
                    VIEW,
                    COUNT,
                    0L,
                    0,
                    netConnection.getSessionID(),
                    template);
            DBResponse dbrs = (DBResponse) callJAS("com.brivoza.jas.JDBCProxy", dbr, SYNC, null, null);

            // The response data must be a Long; any other type throws ClassCastException. A null
            // reply from callJAS throws NullPointerException before the cast is reached.
            return ((Long) dbrs.getData()).longValue();
        } else {
            DBRequest dbr =
                new DBRequest(
                    TABLE,
                    COUNT,
                    0L,
                    0,
                    netConnection.getSessionID(),
                    template,
                    cursorName);
            DBResponse dbrs = (DBResponse) callJAS("com.brivoza.jas.JDBCProxy", dbr, SYNC, null, null);

            return ((Long) dbrs.getData()).longValue();
        }
    }

    public Object fetch(
        STemplate template,
        long cursorId,
        int maxRows,
        int sync,
        ServerRequestListener listener,
        boolean forUpdate,
        String cursorName)
        throws JASServiceException {

        // The same request shape goes to either the view or the table. The two paths differ in
        // object kind and in the event id delivered to the listener, and no event is built without
        // a listener.
        if (!forUpdate) {
            return callJAS(
                "com.brivoza.jas.JDBCProxy",
                new DBRequest(
                    VIEW,
                    SELECT,
                    cursorId,
                    maxRows,
                    netConnection.getSessionID(),
                    template,
                    cursorName),
                sync,
                listener,
                listener == null
                    ? null
                    : new ServerRequestEvent(8388610, null));

        } else {
            return callJAS(
                "com.brivoza.jas.JDBCProxy",
                new DBRequest(
                    TABLE,
                    SELECT,
                    cursorId,
                    maxRows,
                    netConnection.getSessionID(),
                    template,
                    cursorName),
                sync,
                listener,
                listener == null
                    ? null
                    : new ServerRequestEvent(8388612, null));
        }
    }

    public Object fetch(
        STemplate template,
        long cursorId,
        int maxRows,
        int sync,
        ServerRequestListener listener,
        String cursorName,
        ArrayList<String> keyNames)
        throws JASServiceException {

        // Key names travel inside the request, and this form always reads through the view.
        return callJAS(
            "com.brivoza.jas.JDBCProxy",
            new DBRequest(
                VIEW,
                SELECT,
                cursorId,
                maxRows,
                netConnection.getSessionID(),
                template,
                cursorName,
                keyNames),
            sync,
            listener,
            listener == null
                ? null
                : new ServerRequestEvent(8388610, null));
    }

    /**
     * Bulk tree load fetch
     */
    public Object BulkTreeLoadCacheFetch(
        String appID,
        String formID,
        int ctrlID,
        int action,
        int scopeID,
        int numRows,
        TransactionID tranID,
        TransactionID autoTranID,
        BehaviorCom behaviorCom)
        throws JASServiceException {

        // Builds a cache-fetch request for one control on one form and always sends it
        // synchronously, ignoring the connection's sync setting. The subscriber id is fixed at 0.
        OWRequest owr =
            new OWRequest(
                appID,
                formID,
                ctrlID,
                action,
                scopeID,
                CACHEFETCH,
                numRows,
                netConnection.getSessionID());
        owr.setTransactionID(tranID);
        owr.setAutoTransactionID(autoTranID);
        owr.setSubscriberID(0);
        owr.setBehaviorCom(behaviorCom);

        return callJAS(
            "com.brivoza.jas.JDEOWDirect",
            owr,
            SYNC,
            null, // listener
            null);
    }

    public Object nextpage(long cursorId, int maxRows, int sync, ServerRequestListener listener)
        throws JASServiceException {

        // Defaults to the view path.
        return nextpage(cursorId, maxRows, sync, listener, false);
    }

    public Object nextpage(
        long cursorId,
        int maxRows,
        int sync,
        ServerRequestListener listener,
        boolean forUpdate)
        throws JASServiceException {

        // The cursor id is sent both as the cursor field and as the boxed payload. The view path
        // asks for the next page and the table path for the next rows of a for-update cursor, each
        // with its own event id.
        if (!forUpdate) {
            // default to old query behaviour
            return callJAS(
                "com.brivoza.jas.JDBCProxy",
                new DBRequest(
                    VIEW,
                    NEXTPAGE,
                    cursorId,
                    maxRows,
                    netConnection.getSessionID(),
                    new Long(cursorId)),
                sync,
                listener,
                listener == null
                    ? null
                    : new ServerRequestEvent(1048578, null));

        } else {
            return callJAS(
                "com.brivoza.jas.JDBCProxy",
                new DBRequest(
                    TABLE,
                    FETCHNEXT,
                    cursorId,
                    maxRows,
                    netConnection.getSessionID(),
                    new Long(cursorId)),
                sync,
                listener,
                listener == null
                    ? null
                    : new ServerRequestEvent(4194308, null));
        }
    }

    //
    // **** INSERTS ****
    //

    public Object insert(STemplate template, int sync, ServerRequestListener listener)
        throws JASServiceException {

        return insert(template, sync, listener, null);
    }

    public Object insert(
        STemplate template,
        int sync,
        ServerRequestListener listener,
        TransactionID tid)
        throws JASServiceException {

        // Insert, update and delete through these helpers always target the view form. tid may be
        // null and is stored on the request as given.
        DBRequest dba =
            new DBRequest(
                VIEW,
                INSERT,
                netConnection.getSessionID(),
                template);
        dba.setTransactionID(tid);

        return callJAS(
            "com.brivoza.jas.JDBCProxy",
            dba,
            sync,
            listener,
            listener == null ? null : new ServerRequestEvent(16777218, null));

    }

    //
    // **** UPDATES ****
    //

    /**
     * issue sql update.
     */
    public Object update(STemplate template, int sync, ServerRequestListener listener)
        throws JASServiceException {

        return update(template, sync, listener, null);
    }

    public Object update(
        STemplate template,
        int sync,
        ServerRequestListener listener,
        TransactionID tid)
        throws JASServiceException {

        // Same shape as insert; only the operation and the listener event id differ.
        DBRequest dba =
            new DBRequest(
                VIEW,
                UPDATE,
                netConnection.getSessionID(),
                template);
        dba.setTransactionID(tid);

        return callJAS(
            "com.brivoza.jas.JDBCProxy",
            dba,
            sync,
            listener,
            listener == null ? null : new ServerRequestEvent(33554434, null));

    }

    //
    // **** DELETES ****
    //

    /**
     * issue sql delete.
     */
    public Object delete(STemplate template, int sync, ServerRequestListener listener)
        throws JASServiceException {

        return delete(template, sync, listener, null);
    }

    public Object delete(
        STemplate template,
        int sync,
        ServerRequestListener listener,
        TransactionID tid)
        throws JASServiceException {

        // Same shape as insert and update, with the delete operation and its own listener event
        // id.
        DBRequest dba =
            new DBRequest(
                VIEW,
                DELETE,
                netConnection.getSessionID(),
                template);
        dba.setTransactionID(tid);

        return callJAS(
            "com.brivoza.jas.JDBCProxy",
            dba,
            sync,
            listener,
            listener == null ? null : new ServerRequestEvent(67108866, null));

    }

    //
    // *** TRANSACTS ***
    //

    /**
     * Transact calls are different here they always have a vector for obj
     */
    public Object transact(Vector v, int sync, ServerRequestListener listener)
        throws JASServiceException {

        // TRANSACTION serves as the object kind, the operation and the listener event id, and the
        // Vector payload is sent as is.
        DBRequest dba =
            new DBRequest(
                TRANSACTION,
                TRANSACTION,
                netConnection.getSessionID(),
                v);

        //use transact signal
        return callJAS(
            "com.brivoza.jas.JDBCProxy",
            dba,
            sync,
            listener,
            listener == null ? null : new ServerRequestEvent(TRANSACTION, null));

    }

    /**
     * Prepares the template and the request to call the table service.
     * @param table the table to be worked on
     * @param operation the operation to be performed; the low seven bits
     *            select the operation, bit 0x80 marks a view
     * @param cursorId the cursor id
     * @param criteria a Hashtable of where/update columns or an STemplate
     * @param sync call mode
     * @param listener listener notified of the result
     *
     * @throws JASServiceException
     */
    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        Object criteria,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        // The overloads without a page size derive one from the operation in the form that takes
        // exitCriteria, tid and a cursor name. Those with a page size filter it by operation,
        // except the cursor-name form, which passes it through unchanged.
        return callTableIO(table, operation, cursorId, criteria, null, sync, listener, null, null);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        Object criteria,
        Hashtable exitCriteria,
        int sync,
        ServerRequestListener listener,
        String cursorName)
        throws JASServiceException {

        return callTableIO(
            table,
            operation,
            cursorId,
            criteria,
            exitCriteria,
            sync,
            listener,
            null,
            cursorName);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        Object criteria,
        Hashtable exitCriteria,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        return callTableIO(table, operation, cursorId, criteria, exitCriteria, sync, listener, null, null);
    }

    /**
     * Same as above method but carries a transaction id with the request.
     */
    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        Object criteria,
        int sync,
        ServerRequestListener listener,
        TransactionID tid)
        throws JASServiceException {

        // Passes no exit criteria; a null cursor name is added further down the chain.
        return callTableIO(table, operation, cursorId, criteria, null, sync, listener, tid);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        Object criteria,
        Hashtable exitCriteria,
        int sync,
        ServerRequestListener listener,
        TransactionID tid)
        throws JASServiceException {
        return callTableIO(table, operation, cursorId, criteria, exitCriteria, sync, listener, tid, null);

    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        Object criteria,
        Hashtable exitCriteria,
        int sync,
        ServerRequestListener listener,
        TransactionID tid,
        String cursorName)
        throws JASServiceException {

        // fetch-next and fetch-single read one row, everything else none
        int rowsPerPage = 0;

        int queryOperation;
        // Only the low seven bits name the operation, so the view bit has no effect on the page
        // size. Example: a fetch-next gets 1 row per page whether or not the view bit is set,
        // while a select gets 0.
        queryOperation = operation & 0x7f;
        if ((queryOperation == TABLEFETCHNEXT)
            || (queryOperation == TABLEFETCHSINGLE)) {
            rowsPerPage = 1;
        }
        // The full operation, view bit included, goes to callTableInternal, which makes the
        // table-or-view decision.
        return callTableInternal(
            table,
            operation,
            cursorId,
            rowsPerPage,
            criteria,
            exitCriteria,
            sync,
            listener,
            tid,
            cursorName);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        int rowsPerPage,
        Object criteria,
        int sync,
        ServerRequestListener listener,
        TransactionID tid)
        throws JASServiceException {

        return callTableIO(table, operation, cursorId, rowsPerPage, criteria, null, sync, listener, tid);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        int rowsPerPage,
        Object criteria,
        Hashtable exitCriteria,
        int sync,
        ServerRequestListener listener,
        TransactionID tid)
        throws JASServiceException {

        // the page size only applies to select, fetch-next and fetch-all
        int pageRows = 1;

        int queryOperation;
        queryOperation = operation & 0x7f;
        // Example: operation 0x83 masks to 3 and keeps the caller's rowsPerPage, while 0x85 masks
        // to 5 and is sent with a page size of 1.
        if ((queryOperation == 4)
            || (queryOperation == 3)
            || (queryOperation == 9)) {
            pageRows = rowsPerPage;
        }
        return callTableInternal(
            table,
            operation,
            cursorId,
            pageRows,
            criteria,
            exitCriteria,
            sync,
            listener,
            tid,
            null);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        int rowsPerPage,
        Object criteria,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        return callTableIO(table, operation, cursorId, rowsPerPage, criteria, null, sync, listener, null);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        int rowsPerPage,
        Object criteria,
        int sync,
        ServerRequestListener listener,
        String cursorName)
        throws JASServiceException {

        // Skips the page-size filter of the other rowsPerPage forms, so the caller's value reaches
        // the request whatever the operation.
        return callTableInternal(
            table,
            operation,
            cursorId,
            rowsPerPage,
            criteria,
            null,
            sync,
            listener,
            null,
            cursorName);
    }

    public Object callTableIO(
        Object table,
        int operation,
        long cursorId,
        int rowsPerPage,
        Object criteria,
        Hashtable exitCriteria,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        return callTableIO(table, operation, cursorId, rowsPerPage, criteria, exitCriteria, sync, listener, null);
    }

    //
    // *** Standard Internals ***
    //

    /**
     * First it formulates the predicate to be sent to JAS as a template
     * then it makes the call via callJAS
     * <p>
     *
     */
    private Object callTableInternal(
        Object table,
        int operation,
        long cursorId,
        int rowsPerPage,
        Object criteria,
        Hashtable exitCriteria,
        int sync,
        ServerRequestListener listener,
        TransactionID tid,
        String cursorName)
        throws JASServiceException {

        // Translates a table I/O operation into a DBRequest. The low bits choose the request
        // operation, the criteria become a template or a cursor payload, and select-for-update
        // templates get their own transaction before the request goes to the JDBCProxy target.
        String dbmeth = null;
        int jasdbIdx = 0;
        STemplate template = null;
        Object criteria_obj = null;
        boolean sfuQuery = false;

        // bit 0x80 marks a view
        int typemask = operation & VIEWIO;

        // Masking leaves the same optype whether or not the view bit is set. Example: 0x83 and
        // 0x03 both give optype 3.
        int optype = operation & 0x7f;
        // Fetch-all and plain select both become a SELECT request.
        switch (optype) {
            case CLOSETABLE :
                dbmeth = "CLOSETABLE";
                jasdbIdx = CLOSE;
                break;

            case TABLESELECT :
                dbmeth = "TABLESELECT";
                jasdbIdx = SELECT;
                break;

            case TABLEFETCHNEXT :
                dbmeth = "FETCHNEXT";
                jasdbIdx = FETCHNEXT;
                // The cursor id becomes the payload for fetch-next, but criteria given as a
                // Hashtable or an STemplate below replace it.
                criteria_obj = new Long(cursorId);
                break;

            case INSERTTABLE :
                dbmeth = "INSERTTABLE";
                jasdbIdx = INSERT;
                break;

            case UPDATETABLE :
                dbmeth = "UPDATETABLE";
                jasdbIdx = UPDATE;
                break;

            case DELETETABLE :
                dbmeth = "DELETETABLE";
                jasdbIdx = DELETE;
                break;

            case TABLEFETCHSINGLE :
                dbmeth = "FETCHSINGLE";
                jasdbIdx = FETCHSINGLE;
                break;

            case TABLESELECTALL :
                dbmeth = "FETCHALL";
                jasdbIdx = SELECT;
                break;

            // An unmatched operation prints a message and leaves jasdbIdx at 0, so the check below
            // returns null without any network call.
            default :
                System.out.println("unknown type");
        }

        // unknown operations produce no request
        if (jasdbIdx == 0x0)
            return null;

        // A Hashtable is turned into a fresh template for this table and operation, and
        // buildTemplate fills its where, update and select columns from the table's entries.
        if (criteria instanceof Hashtable) {
            // build template and do operation via interface
            template = new STemplate(table, jasdbIdx);

            buildTemplate(template, (Hashtable) criteria, exitCriteria);
            criteria_obj = template;

        }

        // A caller's template is used as given, but its operation is overwritten with the one
        // derived here.
        if (criteria instanceof STemplate) {
            template = (STemplate) criteria;

            sfuQuery = template.isSFU();
            if (sfuQuery) {

                // Select-for-update is refused on views, on inserts, and when the caller already
                // supplies a transaction, checked in that order; the first matching rule decides
                // the message.
                if (typemask == VIEWIO) {
                    throw new JASServiceException("STemplate type SFU is not supported for views");

                } else if (jasdbIdx == INSERT) {
                    throw new JASServiceException("STemplate type SFU is not supported for table inserts");

                } else if (tid != null) {
                    throw new JASServiceException(
                        "STemplate type SFU is not supported within transactions. Passed-in transactionID must be null");

                } else if ((jasdbIdx == SELECT) || (jasdbIdx == FETCHSINGLE)) {
                    // select for update runs in its own transaction
                    Transaction tranSFU = null;
                    try {
                        // Select and fetch-single open a dedicated transaction, whose id is
                        // stamped on the template and later copied to the request. Update and
                        // delete keep whatever transaction id the template already has.
                        tranSFU = new Transaction("transSFU", true, this);
                    } catch (JASTransactionException jtx) {
                        throw new JASServiceException(
                            "Error creating new transaction for STemplate type SFU: " + jtx);
                    }

                    if (tranSFU == null) {
                        throw new JASServiceException("Failed to create new transaction for STemplate type SFU");
                    }
                    template.setTransID(tranSFU.getID());
                }
            }
            // Overwrites whatever operation the template held, so a template built for one
            // operation can be reused for another.
            template.setOperation(jasdbIdx);
            criteria_obj = template;
        }

        DBRequest dba;
        // Views get a plain request, while tables also carry the select-for-update flag.
        if (typemask == VIEWIO) {
            dba =
                new DBRequest(
                    VIEW,
                    jasdbIdx,
                    cursorId,
                    rowsPerPage,
                    netConnection.getSessionID(),
                    criteria_obj,
                    cursorName);
        } else {
            dba =
                new DBRequest(
                    TABLE,
                    jasdbIdx,
                    cursorId,
                    rowsPerPage,
                    netConnection.getSessionID(),
                    criteria_obj,
                    cursorName);
            dba.setSFU(sfuQuery);
        }

        // For select-for-update, the template's transaction id is used; otherwise the caller's tid
        // is used, which may be null.
        if (sfuQuery) {
            dba.setTransactionID(template.getTransID());
        } else {
            dba.setTransactionID(tid);
        }

        // The listener event id combines 4 with the request operation by bitwise OR and carries
        // the cursor name as its data.
        ServerRequestEvent evt = (listener == null) ? null : new ServerRequestEvent(4 | jasdbIdx, cursorName);
        // check for query vs. updates caller must know

        Object ret;
        if (dba.isQuery()) {
            ret = callJAS("com.brivoza.jas.JDBCProxy", dba, sync, listener, evt);
        } else {
            ret = callJAS("com.brivoza.jas.JDBCProxy", dba, sync, listener, evt);
        }

        return ret;

    }

    /**
     * Loops through a hashtable of where clause criteria.
     * ASSUMES: Hashtable is of the form <DD alias,value> except
     * when the value is a Object[].  In
     * this case it is of the form{value :: value[0], cond :: value[1]}
     * where cond is the (string) predicate i.e. { '=','<'}
     * <p>
     *
     */
    protected void buildTemplate(
        STemplate template,
        Hashtable criteria,
        Hashtable exitCriteria) {
        Object val = null, objo = null;
        Enumeration enu = null;

        // The operation bits decide which columns the criteria fill. An operation passes the first
        // test when it has no bits outside 0x7000000 and the second when it has none outside
        // 0xa00000, so an operation of 0 passes both.
        int ty = template.getOperation();

        // insert, update and delete operations
        if (ty == (ty & 0x7000000)) {
            // Every entry becomes an update column with its value. Hashtable enumeration order is
            // unspecified, so the column order in the template can vary between runs.
            enu = criteria.keys();
            while (enu.hasMoreElements()) {
                objo = enu.nextElement();
                val = criteria.get(objo);
                template.addUpdateColumn(objo, val);
            }

        }

        //Objo's are the aliases in "where col clause"
        //and val will be Object[] of (value,cond) OR the value
        // select and fetch-single operations
        if (ty == (ty & 0xa00000)) {
            // Keys must be Strings here, because each is cast for the marker check. Each value is
            // either a plain value compared with "=" or a two-element array holding the value and
            // the operator text.
            enu = criteria.keys();
            while (enu.hasMoreElements()) {
                objo = enu.nextElement();
                val = criteria.get(objo);

                // Matched case-insensitively, so "rtjas_ipsperf" is skipped too.
                if (((String) objo).equalsIgnoreCase("RTJAS_IPSPERF"))
                    continue; // Just a place marker for client

                // Example: "KEY1" mapped to {1001, "<"} adds a where on KEY1 < 1001, while "KEY1"
                // mapped to 1001 adds KEY1 = 1001.
                if (val instanceof Object[]) {
                    template.addWhereColumn(
                        objo,
                        ((Object[]) val)[0],
                        ((Object[]) val)[1].toString());
                } else {
                    template.addWhereColumn(objo, criteria.get(objo), "=");
                }
            }

            // add select columns from exit criteria IF avail
            if (exitCriteria != null) {
                // Only the keys of exitCriteria are used, each becoming a selected column, and
                // their values are ignored. These columns are added only for select-type
                // operations.
                enu = exitCriteria.keys();
                while (enu.hasMoreElements()) {
                    objo = enu.nextElement();
                    template.addSelectColumn(objo);
                }
            }

        }

    }

    /**
     * Network call to execute the edit or format business function
     * of a data item.
     * 
     * @param oid the name of the business function
     * @param dstr the function name
     * @param jasVals Hashtable of values passed to the function
     * @param operation the request operation
     * @param ctid the call mode
     * @return Object a JASResponse object
     * 
     * @exception throws JASServiceException
     */
    public Object callEditFormatBusinessFunction(
        String oid,
        String dstr,
        Hashtable jasVals,
        int operation,
        int ctid,
        ServerRequestListener listener,
        boolean useTransactionServer)
        throws JASServiceException {

        // Sends no transactions and uses zero for the subscriber, processing-option and command
        // values. ctid is the call mode passed on to callJAS.
        return callBusinessFunction(oid, dstr, jasVals, operation, ctid, listener, null, null, useTransactionServer, 0, 0, 0);
    }

    /**
     * Do a callBusinessFunction call.
     * @param oid the name of the business function
     * @param dstr the function name
     * @param jasVals Hashtable of values passed to the function
     * @param operation the request operation
     * @param ctid the call mode
     * @return Object a JASResponse object
     * 
     * @exception throws JASServiceException
     */
    public Object callBusinessFunction(
        String oid,
        String dstr,
        Hashtable jasVals,
        int operation,
        int ctid,
        ServerRequestListener listener,
        boolean useTransactionServer)
        throws JASServiceException {

        return callBusinessFunction(oid, dstr, jasVals, operation, ctid, listener, null, null,
                useTransactionServer, 0, 0, 0);
    }

    public Object callBusinessFunction(
        String oid,
        String dstr,
        Hashtable jasVals,
        int operation,
        int ctid,
        ServerRequestListener listener,
        TransactionID tid,
        TransactionID atID,
        boolean useTransactionServer,
        int ssi,
        int ps,
        int command)
        throws JASServiceException {
        return callBusinessFunction(
                oid, dstr, jasVals, operation, ctid, listener, tid, atID, useTransactionServer, ssi, ps, command, null);
    }
    
    public Object callBusinessFunction(
        String oid,
        String dstr,
        Hashtable jasVals,
        int operation,
        int ctid,
        ServerRequestListener listener,
        TransactionID tid,
        TransactionID atID,
        boolean useTransactionServer,
        int ssi,
        int ps,
        int command, BehaviorCom behaviorCom)
        throws JASServiceException {

        // The scope id travels inside the value table and must be an Integer when present; a
        // missing entry leaves scope 0. jasVals itself must be non-null.
        Integer scopeT = (Integer) jasVals.get("RTJAS_SCOPEID");

        int scopeID = 0;
        if (scopeT != null) {
            scopeID = scopeT.intValue();
        }

        // The operation, session and values go into the constructor. Scope, transactions, security
        // flag, subscriber and behavior object are then applied with setters.
        OWRequest owr =
            new OWRequest(
                oid,
                dstr,
                BSFN,
                operation,
                netConnection.getSessionID(),
                jasVals,
                ps,
                command,
                behaviorCom,
                null);
        owr.setScopeID(scopeID);
        owr.setTransactionID(tid);
        owr.setAutoTransactionID(atID);
        owr.setHasExAppSecurity(useTransactionServer);
        owr.setSubscriberID(ssi);
        owr.setBehaviorCom(behaviorCom);

        return callBusinessFunction(owr, listener, ctid);
    }

    public Object callBusinessFunction(
        OWRequest owr,
        ServerRequestListener listener,
        int ctid)
        throws JASServiceException {

        // The listener event id combines the business-function marker with the request's operation
        // by bitwise OR.
        ServerRequestEvent addtlev =
            (listener == null)
                ? null
                : new ServerRequestEvent(BSFN | owr.getOperation(), null);

        // Only a session id of -1 is replaced with the connection's; any other id is sent
        // unchanged.
        if (owr.getSessionid() == -1L) {
            owr.setSessionid(netConnection.getSessionID());
        }

        // The recent-reports check below runs once callJAS returns, so for a queued call the flag
        // is set before the request is processed. owr.getOid() is cast to String, so every
        // business function sent here must carry a String oid.
        Object ret = callJAS("com.brivoza.jas.JDEOWDirect", owr, ctid, listener, addtlev);

        // Invalidate Recent reports cache
        if (((String) owr.getOid()).equals(sDeletePrinterFile)) {
            getUserSession().getRecentReportsInfo().setDirty(true);
        }
        return ret;
    }

    public Object callLaunchUBEWeb(Hashtable jasVals, int CallType, ServerRequestListener listener)
        throws JASServiceException {

        // Web report launch, using the same constant as request type and operation. The recent
        // reports cache is marked dirty after every call, whether the call ran inline or was only
        // queued.
        OWRequest owr =
            new OWRequest(
                LAUNCHUBEWEB,
                LAUNCHUBEWEB,
                netConnection.getSessionID(),
                jasVals);

        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                owr,
                CallType,
                listener,
                (listener == null) ? null : new ServerRequestEvent(LAUNCHUBEWEB, null));

        // Invalidate Recent reports cache
        getUserSession().getRecentReportsInfo().setDirty(true);
        return ret;
    }

    public Object callXmlpRequestSubmission(Hashtable jasVals, int callType, ServerRequestListener listener)
             throws JASServiceException {

        // REQUEST_TYPE must be present and must be an Integer. It is used as the request type, the
        // operation and the listener event id.
        int taskType = ((Integer)jasVals.get("REQUEST_TYPE")).intValue();
        OWRequest owr =
               		new OWRequest(taskType, taskType, netConnection.getSessionID(), jasVals);
       
        Object ret =
              callJAS(
                      "com.brivoza.jas.JDEOWDirect",
                      owr,
                      callType,
                      listener,
                      (listener == null) ? null : new ServerRequestEvent(taskType, null));
           
           
           return ret;
           
       
       }
    
    public Object callLaunchUBEWeb(
        Hashtable jasVals,
        int callType,
        ServerRequestListener listener,
        AuditInfo audit)
        throws JASServiceException {

        // Same launch as the three-argument form, but built with the constructor that carries
        // audit information. No name, function, processing option, command or behavior object is
        // set.
        OWRequest owr = new OWRequest(
            null, 
            null, 
            LAUNCHUBEWEB,
            LAUNCHUBEWEB,
            netConnection.getSessionID(),
            jasVals,
            0,
            0,
            null, // behavior com
            audit);

        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                owr,
                callType,
                listener,
                (listener == null) ? null : new ServerRequestEvent(LAUNCHUBEWEB, null));

        // Invalidate Recent reports cache
        getUserSession().getRecentReportsInfo().setDirty(true);
        return ret;

    }

    public Object callLaunchUBE(Hashtable jasVals, int callType)  throws JASServiceException {

        OWRequest owr =
            new OWRequest(
                LAUNCHUBE,
                LAUNCHUBE,
                netConnection.getSessionID(),
                jasVals);

        // Runs in the given mode without a listener, then marks recent reports dirty like the web
        // launch.
        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                owr,
                callType,
                null, 
                new ServerRequestEvent(LAUNCHUBE, null));
        
        // Invalidate Recent reports cache
        getUserSession().getRecentReportsInfo().setDirty(true);

       return ret;
    }

    public Object callMediaObject(String VobjName,
        Object VobjKey,
        int operation,
        int sync,
        ServerRequestListener listener) throws JASServiceException  {
        // The narrower forms fill their unused fields with null; only non-null values become
        // entries in the request table.
        return callMediaObject(VobjName, VobjKey, null, null, null, operation, sync, listener);
    }

    public Object callMediaObject(String VobjName,
        String VobjQueName,
        String VobjFileDst,
        int operation,
        int sync,
        ServerRequestListener listener) throws JASServiceException  {
        return callMediaObject(VobjName, null, VobjQueName, VobjFileDst, null, operation, sync, listener);
    }

    public Object callMediaObject(String VobjName,
                String VobjQueName,
                String VobjFileDst,
                String VobjFilter,
                int operation,
                int sync,
                ServerRequestListener listener) throws JASServiceException {
        return callMediaObject(VobjName, null, VobjQueName, VobjFileDst, VobjFilter, operation, sync, listener);
        
    }

    
    public Object callMediaObject(String VobjName,
                Object VobjKey,
                String VobjQueName,
                String VobjFileDst,
                String VobjFilter,                                
                int operation,
                int sync,
                ServerRequestListener listener) throws JASServiceException {
        
        // Each optional value is added only when non-null, because Hashtable rejects null values
        // with NullPointerException. The server therefore sees absent keys rather than nulls.
        Hashtable jasVals = new Hashtable();
        if (VobjName != null) {
            jasVals.put("OID", VobjName);
        }
        if (VobjKey != null) {
            jasVals.put("KEY", VobjKey);
        }
        if (VobjQueName != null) {
            jasVals.put("QUENM", VobjQueName);
        }
        
        if (VobjFileDst != null) {
            jasVals.put("FILNM", VobjFileDst);
        }
        
        if (VobjFilter != null) {
            jasVals.put("FILE", VobjFilter);
        }
        
        // Connection variables add flags: any non-null RTF or AIS variable adds that key with
        // Boolean true, whatever the variable's value.
        if (netConnection.getVar("RTF") != null) {
            jasVals.put("RTF", new Boolean(true));
        }
        
        if (netConnection.getVar("AIS") != null) {
            jasVals.put("AIS", new Boolean(true));
        }
        
        // The media-object constant is the request type and the caller's operation is the
        // operation; the listener event id combines the two by bitwise OR.
        OWRequest owr = new OWRequest(MEDIAOBJECT,
                operation,
                netConnection.getSessionID(),
                jasVals);
        
        
        return callJAS("com.brivoza.jas.JDEOWDirect", owr, sync, listener,
                    (listener == null) ? null : new ServerRequestEvent(MEDIAOBJECT | operation, null));
        
    }
    
    /**
     * Do a generic callMediaObjectQueue.
     * validation is done on server side.
     * @param VobjMode one of 1280, 1536 or 1792; other modes return null
     * @param VobjQueName queue name
     * @param VobjUpload queue type or directory path
     * @param sync Sync type
     * @return JASResponse
     */
    public Object callMediaObjectQueue(int VobjMode,
        String VobjQueName,String VobjUpload,
        int sync,
        ServerRequestListener listener) throws JASServiceException  {

        return callMediaObjectQueue(VobjMode,VobjQueName,VobjUpload,null,null,false,sync,listener);
        
    }
    
    public Object callMediaObjectQueue(int VobjMode,
        String VobjQueName,String VobjUpload,
        String VobjFilter,
        String VobjPath,
        boolean VobjUL,
        int sync,
        ServerRequestListener listener) throws JASServiceException  {
        
        // Each mode builds its own key set and sends at once. An unmatched mode falls out of the
        // switch without any call.
        Hashtable jasVals = new Hashtable();

        OWRequest owr = null;
        switch (VobjMode) {
            // Queue listing: VobjUpload is sent as QUEUETYPE, and the other arguments are not
            // used.
            case MEDIAOBJECTQUEUE:
                if (VobjUpload != null) {
                    jasVals.put("QUEUETYPE", VobjUpload);
                }
                owr = new OWRequest(MEDIAOBJECTQUEUE, MEDIAOBJECTQUEUE, netConnection.getSessionID(), jasVals);
                return callJAS( "com.brivoza.jas.JDEOWDirect", owr, sync, listener,
                                    (listener == null) ? null : new ServerRequestEvent(MEDIAOBJECTQUEUE, null));
            // File listing: the queue, path, filter and data-source name are sent when non-null,
            // and VobjUL true adds LIST_USAGE set to UPLOAD.
            case MEDIAOBJECTFILE:
                if (VobjQueName != null) {
                    jasVals.put("QUEUE", VobjQueName);
                }
                if (VobjUpload != null) {
                    jasVals.put("PATH",VobjUpload);
                }
                if (VobjFilter != null) {
                    jasVals.put("FILTER",VobjFilter);
                }
                if (VobjPath != null) {
                    jasVals.put("DSNAME",VobjPath);
                }
                if (VobjUL == true) {
                    jasVals.put("LIST_USAGE","UPLOAD");
                }
                owr = new OWRequest(MEDIAOBJECTFILE, MEDIAOBJECTFILE, netConnection.getSessionID(), jasVals);
                return callJAS( "com.brivoza.jas.JDEOWDirect", owr, sync, listener,
                                    (listener == null) ? null : new ServerRequestEvent(MEDIAOBJECTPATH, null));
            // A path lookup sends only the queue name.
            case MEDIAOBJECTPATH:
                if (VobjQueName != null) {
                    jasVals.put("QUEUE", VobjQueName);
                }
                owr = new OWRequest(MEDIAOBJECTPATH, MEDIAOBJECTPATH, netConnection.getSessionID(), jasVals);
                return callJAS( "com.brivoza.jas.JDEOWDirect", owr, sync, listener,
                                    (listener == null) ? null : new ServerRequestEvent(MEDIAOBJECTPATH, null));
        }
        
        // illegal parameters generate null file object                
        return null;
    }
    
    public Object callMediaObjectUpdate(String VobjName,
        String VobjQueName,
        Object VobjInfo,
        int sync,
        ServerRequestListener listener) throws JASServiceException  {

        Hashtable jasVals = new Hashtable();
        // A null info object returns null without a network call. VobjName and VobjQueName are put
        // without checks, so both must be non-null or Hashtable.put throws NullPointerException.
        if (VobjInfo == null) {
            return null;
        }
        
        jasVals.put("OID", VobjName);
        jasVals.put("KEY", VobjQueName);
        jasVals.put("MOINFO", VobjInfo);
	        
        // Sent as an update of the media object, with the queue-name argument stored under KEY.
        OWRequest owr = new OWRequest(MEDIAOBJECT, UPDATE, netConnection.getSessionID(), jasVals);
                
        Object ret = callJAS( "com.brivoza.jas.JDEOWDirect", owr, sync, listener,
                                (listener == null) ? null : new ServerRequestEvent(33554688, null));
        return ret;
    }


    
    /**************************************************************
    Call validate dict on jas.
    Dict can be String or int
        *@param dict :: Dictionary Alias or DileAlias
   	    *@param value :: Explicit Dictionary Value
    
    ***************************************************************/
    public Object callDDValidation(Object dict, Object value, int sync, ServerRequestListener listener)
        throws JASServiceException {

        // dict and value must both be non-null, because Hashtable rejects nulls.
        Hashtable jasVals = new Hashtable(4);

        jasVals.put("DICT", dict);
        jasVals.put("VALUE", value);

        // No object name is given; the dictionary validation request carries only the value table
        // and the session id, and results reach a listener with a fixed event id.
        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                new OWRequest(
                    null,
                    DICTIONARY,
                    VALIDATION,
                    netConnection.getSessionID(),
                    jasVals),
                sync,
                listener,
                (listener == null)
                    ? null
                    : new ServerRequestEvent(524304, null));

        return ret;
        
    }
    
    /**
     * Parms are left open-ended, with keys that correspond to JDE parms
     */
    public Object callDDValidation(
        Hashtable jasVals,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        // Same request as the two-value form, except that the caller's table is sent as is,
        // without DICT or VALUE being added here.
        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                new OWRequest(
                    null,
                    DICTIONARY,
                    VALIDATION,
                    netConnection.getSessionID(),
                    jasVals),
                sync,
                listener,
                (listener == null)
                    ? null
                    : new ServerRequestEvent(524304, null));

        return ret;
    }
    
    /**
    Method to get grid preference overrides from JAS.
    
    */
    public Object getGridPreferences(
        String appAlias,
        String formAlias,
        String version,
        int CtrlID,
        int operation,
        int sync
        , ServerRequestListener listener)
        throws JASServiceException {

        // appAlias, formAlias and version must be non-null, and the control id is boxed as an
        // Integer under CTRLID. The event id combines the grid-preference type and the caller's
        // operation by bitwise OR.
        Hashtable jasVals = new Hashtable();

        jasVals.put("APP", appAlias);
        jasVals.put("FORM", formAlias);
        jasVals.put("VERSION", version);

        jasVals.put("CTRLID", new Integer(CtrlID));

        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                new OWRequest(GRIDPREFERENCE, operation, netConnection.getSessionID(), jasVals),
                sync,
            	listener,
                (listener == null) ? null : new ServerRequestEvent(GRIDPREFERENCE | operation, null));

        return ret;
    }
    
    
    /**
    Method to get Row Description from JAS
    
    */
    public Object getRowDescription(
        String oid,
        String appAlias,
        String formAlias)
        throws JASServiceException {

        // Both text lookups call the remote getDDText directly and synchronously. The only
        // difference is the final "R" or "C" argument, which selects the row description or the
        // column title.
        return callJAS( "com.brivoza.jas.JDEOWDirect",            
            "getDDText",
            new Object[] { null, oid, appAlias, formAlias, "R" }, SYNC, null, null);
    }

    /**
    Method to get Col Title from JAS
    */
    public Object getColTitle(
        String oid,
        String appAlias,
        String formAlias)
        throws JASServiceException {

        return callJAS(  "com.brivoza.jas.JDEOWDirect",            
            "getDDText",
            new Object[] { null, oid, appAlias, formAlias, "C" }, SYNC, null, null);
    }
    
    
    public Object getErrorItem(String errorNbr,Object nextNbrData, int type, ServerRequestListener listener) throws JASServiceException {
            // Short form: no form, language, system code or menu code, with the help divider on.
            return getErrorItem(null, null, errorNbr, nextNbrData, type, listener, null,null);
    }
    
    
    public Object getErrorItem(String formName,
            String language,
            String errorNbr,
            Object nextNbrData,
            int type,
            ServerRequestListener listener,
            String systemCode,
            String menuCode) throws JASServiceException {
        
        // Error items and item help share getGlossaryTextInternal. They differ in request type, in
        // whether a default form is passed, and in the help-divider flag.
        return getGlossaryTextInternal( formName, null, language, errorNbr, nextNbrData, type, listener, systemCode, menuCode, ERRORITEM, true);
    }
        
    public Object getItemHelp(String appAlias,
            String formAlias,
            String language,
            String OID,
            Object nextNbrData,
            int type,
            ServerRequestListener listener,
            String systemCode,
            String menuCode) throws JASServiceException {
        
    	return getGlossaryTextInternal(appAlias, formAlias, language, OID, nextNbrData, type, listener, systemCode, menuCode, ITEMHELP, true);
    }

    public Object getGlosssaryTextNoHelpDivider(String appAlias,
                String language,
                String OID,
                Object nextNbrData,
                int type,
                ServerRequestListener listener,
                String systemCode,
                String menuCode) throws JASServiceException {

        // Same item-help request as getItemHelp, but without a default form and with the help
        // divider turned off.
        return getGlossaryTextInternal(appAlias, null, language, OID, nextNbrData, type, listener, systemCode, menuCode, ITEMHELP, false);
    }

    
    private Object getGlossaryTextInternal(String appAlias,
            String formAlias,
            String language,
            String OID,
            Object nextNbrData,
            int type,
            ServerRequestListener listener,
            String systemCode,
            String menuCode, int requestType, boolean UseHelpDivider) throws JASServiceException {
        // Only non-null values are stored, because Hashtable rejects nulls. appAlias is sent under
        // FORM and formAlias under DEFAULTFORM. Language, system code and menu code are trimmed
        // first, so " ENG " arrives as "ENG".
        Hashtable jasVals = new Hashtable();
        
        if( OID !=null )
            jasVals.put("OID", OID);
        if( nextNbrData !=null )
            jasVals.put("SUBTEXT", nextNbrData);
        if( appAlias !=null )
            jasVals.put("FORM", appAlias);
        if( formAlias !=null )
            jasVals.put("DEFAULTFORM", formAlias);

        if( language !=null )
            jasVals.put("LANGUAGE", language.trim());
		if (systemCode != null)
			jasVals.put("SYSTEMCODE", systemCode.trim());
		if (menuCode != null)
			jasVals.put("MENUCODE", menuCode.trim());
        // The divider flag is added on every call, whether true or false.
        jasVals.put("USEHELPDIVIDER",new Boolean(UseHelpDivider));           
        // requestType is used as the request type, the operation and the listener event id.
        return callJAS("com.brivoza.jas.JDEOWDirect",
        new OWRequest(requestType, requestType, netConnection.getSessionID(), jasVals), type, listener,
            (listener == null) ? null : new ServerRequestEvent(requestType, null));        
    }
    /**
     * Method to get associated text for passed dictionary
     * @param dict :: Dictionary Alias or DileAlias
     * @param value :: Explicit Dictionary Value
     */
    public Object getAssociatedText(
        Object dict,
        Object value,
        int sync
        , ServerRequestListener listener)
        throws JASServiceException {

        // The three forms send the same associated-text request. They differ only in the data
        // attached to the listener event: the looked-up value, a caller object, or nothing.
        Hashtable jasVals = new Hashtable(4);

        jasVals.put("DICT", dict);
        jasVals.put("VALUE", value);

        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                new OWRequest(
                    null,
                    DICTIONARY,
                    ASSOCIATETEXT,
                    netConnection.getSessionID(),
                    jasVals),
               sync,
                listener,
                (listener == null) ? null : new ServerRequestEvent(262160, value));

        return ret;
    }

    public Object getAssociatedText(
        Object dict,
        Object value,
        int sync,
        ServerRequestListener listener,
        Object passedbackdata)
        throws JASServiceException {

        Hashtable jasVals = new Hashtable(4);

        jasVals.put("DICT", dict);
        jasVals.put("VALUE", value);

        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                new OWRequest(
                    null,
                    DICTIONARY,
                    ASSOCIATETEXT,
                    netConnection.getSessionID(),
                    jasVals),
                sync,
                listener,
                (listener == null)
                    ? null
                    : new ServerRequestEvent(262160, passedbackdata));

        return ret;
    }

    /**
     * Parms are left open-ended, with keys that correspond to JDE parms
     */
    public Object getAssociatedText(
        Hashtable jasVals,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {

        Object ret =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                new OWRequest(
                    null,
                    DICTIONARY,
                    ASSOCIATETEXT,
                    netConnection.getSessionID(),
                    jasVals),
                sync,
                listener,
                (listener == null)
                    ? null
                    : new ServerRequestEvent(262160, null));

        return ret;
    }
    

    /**
    *  Get a single POT Template OR all Templates for an app/version
    */
    public Object getPOData(
        Object app,
        Object version,
        Object template,
        int operation,
        int sync,
        ServerRequestListener listener)
        throws JASServiceException {
        
        // app and version must be non-null. A null template leaves the TEMPLATE key out of the
        // request.
        Hashtable jasvals = new Hashtable(3);
        jasvals.put("APP",app);
        jasvals.put("VERSION",version);
        if (template != null)
        jasvals.put("TEMPLATE", template);
                
        return callJAS( "com.brivoza.jas.JDEOWDirect",
            new OWRequest(
                PROCESSOPTION,
                operation,
                netConnection.getSessionID(),
                jasvals),
            sync,listener,
            (listener == null) ? null : new ServerRequestEvent(PROCESSOPTION | operation, null));
            }

    public Object cleanResultSet(long database_object_id, int sync, ServerRequestListener listener)
        throws JASServiceException {
        // A CLEAN request with operation -1 and page size -1, where the result-set id is both the
        // cursor field and the boxed payload. The four-argument callJAS attaches an event with id
        // -1 to the request.
        DBRequest request =
            new DBRequest(
                CLEAN,
                -1,
                database_object_id,
                -1,
                netConnection.getSessionID(),
                new Long(database_object_id));

        return callJAS("com.brivoza.jas.JDBCProxy", request, sync, listener);
 
    }

    public int checkMiscSecurity(String spectype, int miscCode)
        throws JASServiceException {
        Object resultObj =
            callJAS(
            	"com.brivoza.jas.security.SecurityBroker",
                "checkMiscSecurity",
                new Object[] { null, spectype, new Integer(miscCode)},
                SYNC,null,null);
        
        // Any non-Integer result, including null, becomes -1.
        if (resultObj instanceof Integer) {
            return ((Integer) resultObj).intValue();
        } else {
            return -1;
        }
    }
    
    public int checkActiveEraSecurity(String spectype, int applCode)
        throws JASServiceException {
        Object resultObj =
        	callJAS(
            		"com.brivoza.jas.security.SecurityBroker",
                    "checkActiveEraSecurity",
                    new Object[] { null, spectype, new Integer(applCode)},
                    SYNC,null,null);
        
        if (resultObj instanceof Integer) {
            return ((Integer) resultObj).intValue();
        } else {
            return -1;
        }
    }

    public boolean checkPortalSecurity(String specProgramId, int portalCode)
        throws JASServiceException {
        Object resultObj =
        	callJAS(
            		"com.brivoza.jas.security.SecurityBroker",
                    "checkPortalSecurity",
                    new Object[] { null, specProgramId, new Integer(portalCode)},            
                    SYNC,null,null);
        
        // Any result that is not a Boolean, including null, becomes false.
        if (resultObj instanceof Boolean) {
            return ((Boolean) resultObj).booleanValue();
        } else {
            return false;
        }
    }
    
    public Object invokeTransaction(TransactionRequest request)
        throws JASServiceException {
         
        // The three-argument callJAS passes SYNC, so the transaction request always runs inline
        // through the proxy's processServerRequest.
        return callJAS("com.brivoza.jas.transaction.TransactionProxy",request,SYNC);         
    }
    
    public Object createOneWorldUser(
                String             userName,
                String             password,
                String             ID,
                String             email,
                String             language)
        throws JASServiceException {
        // The mode -1 equals SYNC as initialised, so account creation runs inline and returns the
        // service's result. The form with a language calls a different remote method from the
        // four-argument form.
        Object ret =
            callJAS(
                "com.brivoza.jas.AnonAccess",
                "createAnonOneWorldUser",
                new Object[] { null, userName, password, ID, email, language },
                -1,
                null,
                null);
        return ret;
    }

    public Object createOneWorldUser(
                String             userName,
                String             password,
                String             ID,
                String             email)
        throws JASServiceException {
        Object ret =
            callJAS(
                "com.brivoza.jas.AnonAccess",
                "createAnonOneWorldUserDefault",
                new Object[] { null, userName, password, ID, email },
                -1,
                null,
                null);
        return ret;
    }

    public Object createAddressBookNumber(
            Hashtable         values)
        throws JASServiceException  {
        // The form without a user name calls the OUID method and the form with a user name calls
        // the WUID method; both run synchronously through the literal -1.
        Object ret = callJAS(
        	"com.brivoza.jas.AnonAccess",
                "createAddressBookNumberOUID",
                new Object[] {
                    null,
                    values},
                -1, null, null);
        return ret;
    }
    public Object createAddressBookNumber(
                String  userName, 
                Hashtable values)
        throws JASServiceException  {
        Object ret = callJAS(
        	"com.brivoza.jas.AnonAccess",
                "createAddressBookNumberWUID",
                new Object[] {
                    null,
                    userName,
                    values},
                -1, null, null);
        return ret;
    }

    /**
     * Asks each JASResponse in the reply to check itself, which can raise JASServiceException;
     * other elements are not checked. A null reply array always throws.
     */
    private void checkSystemError(Object[] retobjs) throws JASServiceException {
        if (retobjs != null) {
            for (int i = 0; i < retobjs.length; i++) {
                if (retobjs[i] instanceof JASResponse) {
                    ((JASResponse) retobjs[i]).checkSystemError();
                }
            }
        } else {
            throw new JASServiceException("Response Object[] is null, why??");
        }
    }
    
    public Object getOWWebSecurity(ObjectID objID, int queryType) throws JASServiceException {
        // The two security forms call different remote methods: this one passes a query type,
        // while the other passes a Vector of security objects.
        Object resultObj =
            callJAS(
                "com.brivoza.jas.security.SecurityBroker",
                "getOWWebSecurity",
                new Object[] { null, objID, new Integer(queryType) },
                SYNC,
                null,
                null);
        
        return resultObj;
    }

    public Object getOWWebSecurity(ObjectID objID, Vector secObjects) throws JASServiceException {
        Object resultObj =
            callJAS(
                "com.brivoza.jas.security.SecurityBroker",
                "getOWCompleteWebSecurity",
                new Object[] { null, objID, secObjects },
                SYNC,
                null,
                null);
        
        return resultObj;
    }

    public Object getOWWebTableColumnSecurity(Vector colDictItems, Vector aliasNames) throws JASServiceException {
        Object resultObj =
            callJAS(
                "com.brivoza.jas.security.SecurityBroker",
                "getOWWebTableColumnSecurity",
                new Object[] { null, colDictItems, aliasNames },
                SYNC,
                null,
                null);
        
        return resultObj;
    }
    
    public String getDataSourceName(String aliasTables) throws JASServiceException {
        // "TBLE" is sent along with the table names. The result is cast to String, so a result of
        // another type throws ClassCastException, and null passes through as null.
        Object resultObj =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                "getDataSourceName",
                new Object[] { null, aliasTables, "TBLE" },
                SYNC,
                null,
                null);
        
        return (String) resultObj;
    }
    
    public Locale getLocalForLanguage(SecurityToken token, String environment, String envUser, String userRole) {

        // Both parts start empty so the finally block can always build a Locale. On failure the
        // result holds whatever parts were already set, which is Locale("", "") if the failure
        // came before the split.
        String languageCode = "";
        String countryCode = "";

        try {

            touchUserManager();

            UDCLookup udcLookup = new UDCLookup(
                mUserSession.getLogicalConnection(),
                mUserSession.getObjectLookupService(),
                JDBBootstrapCaches.getBootstrapServiceCache(), token, envUser, environment);

            // Looks up a fixed system code and record type, using the user role as the code value,
            // and splits the language code of the matching entry below. A null result makes the
            // next line throw, which ends in an empty Locale.
            UDCInformation udcInfo = udcLookup.getOverallUDCInformation("01", "LP", userRole);

            languageCode = udcInfo.getLanguageCode();
            
            countryCode = "";
            languageCode = (languageCode != null) ? languageCode.trim() : "";
            // a code like "en_US" carries the country after the underscore
            int underscorePosition = languageCode.indexOf('_');
            // Example: "fr_CA" gives language "fr" and country "CA". "de" has no underscore and
            // gives language "de" with an empty country, and a blank code gives an empty Locale.
            if (underscorePosition != -1) {
                countryCode = languageCode.substring(underscorePosition + 1);
                languageCode = languageCode.substring(0, underscorePosition);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Returning from finally discards any exception still in flight, so this method never
            // throws and always returns a Locale.
            return new Locale(languageCode, countryCode);
        }
    }
    /**
     * Gets the QBE status of the given business function
     */
    public QBEStatus getQBEStatus(String specProgramId) throws JASServiceException {
        // The result is cast to QBEStatus, so null passes through and any other type throws
        // ClassCastException.
        Object resultObj =
            callJAS(
                "com.brivoza.jas.JDEOWDirect",
                "getQBEStatus",
                new Object[] { null, specProgramId },
                SYNC,
                null,
                null);
            return (QBEStatus) resultObj;
    }    

    /**
     * Clears the transaction server cache
     */
    public void clearTransactionServerCache(String specProgramId) throws JASServiceException {
           // Runs synchronously and ignores the remote result; only a thrown JASServiceException
           // reports failure.
           callJAS(
                "com.brivoza.jas.JDEOWDirect",
                "clearTransactionServerCache",
                new Object[] { null, specProgramId },
                SYNC,
                null,
                null);
     }
    
    /**
     * Checks to see if audit is turned on or off
     * @return boolean 
     */
    public boolean isAuditOn() throws JASServiceException {
		// The remote result must be a Boolean; a null result makes booleanValue throw
		// NullPointerException.
		Boolean resultObj =
			(Boolean) callJAS(
				"com.brivoza.jas.AuditComponent",
				"isAuditOn",
				new Object[] { null },
				SYNC,
				null,
				null);

		return resultObj.booleanValue();
    }    

	/**
	 * Writes a record to the JDE signature table.  
	 * @param signature - the signature record to write
	 * @return boolean true if the entry was written successfully
	 */
	public boolean writeSignature(F98Signature signature) throws JASServiceException {

		// Same rule as isAuditOn: the remote result must be a non-null Boolean.
		Boolean resultObj =
			(Boolean) callJAS(
                "com.brivoza.jas.AuditComponent",
                "writeSignature",
                new Object[] { null, signature },
                SYNC,
                null,
                null);
        
        return resultObj.booleanValue();
		
	}

	/**
	 * Gets signature info for a controller 
	 * @param context - the audit context
	 * @return SignatureObject containing info on whether required or not, approvers, etc.
	 * @throws JASServiceException
	 */
	public SignatureObject getSignatureRequired(Context context) throws JASServiceException {
	    
	    // Returned exactly as the remote method produced it, so a null result reaches the caller
	    // as null.
	    SignatureObject sigObject =
			(SignatureObject) callJAS(
                "com.brivoza.jas.AuditComponent",
                "getSignatureObject",
                new Object[] { null, context },
                SYNC,
                null,
                null);
        
        return sigObject;
		
	}

	/**
	 * Validates the signature of the given approvers for the audit context.
	 * @param context the audit context
	 * @param approvers the approvers to validate
	 * @return boolean - true = validated
	 */
	public boolean validateSignature(Context context, Approver[] approvers) throws JASServiceException {
	    
		  // Same rule as isAuditOn: the result must be a non-null Boolean.
		  Boolean resultObj =
	            (Boolean) callJAS(
	                "com.brivoza.jas.AuditComponent",
	                "validateSignature",
	                new Object[] { null, context, approvers},
	                SYNC,
	                null,
	                null);
		  
		  return resultObj.booleanValue();
	}

	public JDBIndexMap getIndexInfo(String TableName) throws JASServiceException {

		JDBIndexMap indexInfo = null;
		JDBDatabaseAccess dba = null;
		try {
			touchUserManager();

			// The connection depends on the table. The two spec tables use the session's spec
			// connection, the two other service tables use a physical connection for the JDB
			// session, and every other name uses the session's normal database access. TableName
			// must be non-null, because equals is called on it.
			if (TableName.equals(F989999.getInstance().getName())
					|| TableName.equals(F989998.getInstance().getName())) {
				dba = mUserSession.getSpecConnection();
			} else if (TableName.equals(F98611.getInstance().getName())
					|| TableName.equals(F986101.getInstance().getName())) {
				dba = JDBSystem.getPhysicalConnection(mUserSession.getJDBSession());
			} else {
				dba = mUserSession.getDatabaseAccess();
			}
			indexInfo = dba.getIndexInfo(new JDBTable(TableName));

		} catch (JDBException jdbex) {
			StringBuffer msg = new StringBuffer(286);
			msg.append("JDBException caught in JDEORB.getIndexInfo():");
			msg.append(" | An error occured while getting the IndexInformation for the table");
			msg.append(", User Name : ");
			msg.append(mUserSession.getUserName());
			msg.append(", Environment : ");
			msg.append(mUserSession.getUserEnvironment());
			msg.append(", Role : ");
			msg.append(mUserSession.getUserRole());
			msg.append(", TableName : ");
			msg.append(TableName);

			sE1Logger.severe(7, msg.toString(), null, null, jdbex);
			// Always throws, so indexInfo is returned only after a successful lookup.
			throwJASServiceException("431");
		}
		return indexInfo;
	}

	/**
	 * Checks whether the given bytes can be deserialized into an object.
	 * 
	 * @param bytes
	 * @return true if deserialization produced an object
	 */
	public boolean checkJavaObjectVersion(byte[] bytes) throws JASServiceException {
		boolean versionMatches = false;
		// The only check is whether Statics.binary2obj yields an object; a null result, whatever
		// its cause, reports false.
		Object obj = Statics.binary2obj(bytes);
		versionMatches = (obj == null) ? false : true;
		return versionMatches;
	}
    
    /**
     * Loads the next number for a data item
     */
    public EditRuleResult getNextNumber(String dataItemAlias, String dstr, Hashtable parameters, boolean useTransactionServer) throws EditRuleException {        
        Hashtable output = null;
        
        try {
            // Uses operation 6, call mode -1 and no listener, the same fixed values callRule uses,
            // so the request runs inline and its JASResponse data can be read at once.
            Object ret = callBusinessFunction(dataItemAlias, dstr, parameters, 6, -1, null, useTransactionServer);
            // The response data must be a Hashtable, and the result pairs it with the response's
            // error items. Anything that is not a JASResponse, including null, falls through to an
            // empty result.
            if ((ret != null) && (ret instanceof JASResponse)) {
                JASResponse response = (JASResponse) ret;                
                Hashtable receivedData = (Hashtable) response.getData();
                output = receivedData;
                ErrorItem[] errorItems = response.getErrors();                
                return new EditRuleResult(output, errorItems);
            }
        } catch (JASServiceException jase) {            
            // Service failures become an EditRuleException carrying the same error items, which is
            // the exception type the EditRuleHandler methods declare.
            ErrorItem errorItems[] = jase.getErrorItems();
            throw new EditRuleException(errorItems);
        }
        
        // An empty anonymous subclass built with the no-arg constructor, returned when no
        // JASResponse came back.
        return new EditRuleResult() {
        };
    }

    /**
     * fire format rule for a data item.
     */
    public EditRuleResult callFormatRule(String dataItemAlias, String dstr, Hashtable parameters, boolean useTransactionServer) throws EditRuleException {
        // Format rules and edit rules run the identical request through callRule, and the caller's
        // dstr names the function.
        return callRule(dataItemAlias, dstr, parameters, useTransactionServer);
    }

    /**
     * fire edit rule for a data item
     */
    public EditRuleResult callEditRule(String dataItemAlias, String dstr, Hashtable parameters, boolean useTransactionServer) throws EditRuleException {
        return callRule(dataItemAlias, dstr, parameters, useTransactionServer);        
    }


    /**
     * Internal common to format|edit rule firing
     */
    private EditRuleResult callRule(
        String dataItemAlias,
        String dstr,
        Hashtable parameters,
        boolean useTransactionServer)
        throws EditRuleException {
        Hashtable output = null;
        try {
            // Goes through callEditFormatBusinessFunction with operation 6 and mode -1, so it runs
            // inline without a listener or transactions.
            Object ret =
                callEditFormatBusinessFunction(
                    dataItemAlias,
                    dstr,
                    parameters,
                    6,
                    -1,
                    null,
                    useTransactionServer);

            // Same result handling as getNextNumber: Hashtable data and error items from a
            // JASResponse, otherwise an empty result.
            if ((ret != null) && (ret instanceof JASResponse)) {
                JASResponse response = (JASResponse) ret;

                Hashtable receivedData = (Hashtable) response.getData();
                output = receivedData;
                ErrorItem[] errorItems = response.getErrors();
                
                return new EditRuleResult(output, errorItems);
            }
        } catch (JASServiceException jase) {
            ErrorItem errorItems[] = jase.getErrorItems();
            throw new EditRuleException(errorItems);
        }


        return new EditRuleResult() {
        };
    }

    public boolean hasBUSecurity(String systemCode, String userCode) {
        
        Object securityInfo = null;
        try {

            // True only when the lookup returns a non-null object. Any exception, including a
            // failure to build the lookup, is logged and reported as false.
            UDCLookup udcLookup = getUDCLookup();
            securityInfo = udcLookup.getBUSecurityInfo(systemCode, userCode);
        } catch (Exception ex) {

            sE1Logger.severe(7, "Load BU Security for SystemCode=" + systemCode + ", UserCode=" + userCode + " failed", null, null, ex);
        }
        boolean hasBUSecurity = (securityInfo != null) ? true : false;
        return hasBUSecurity;
    }

    public boolean isWebObjectAvailable(String oid) {
    	int flags = 0;
    	// Uses mUserSession directly without calling touchUserManager, so the session must already
    	// be bound. The two fixed codes are passed as given.
    	boolean retval = mUserSession.isWebObjectAvailable("H95", "UO", oid);
    	return retval;
    }

    public boolean isWOContentLinkAvailable(String oid, String linkID) {
    	int flags = 0;
    	// Same precondition as isWebObjectAvailable: the session must already be bound.
    	boolean retval = mUserSession.isWOContentLinkAvailable(oid, linkID);
    	return retval;
    }    
    
    /**
     * Gets the Text for a programatically linked UDC
     */
    public String getUDCText(Hashtable parameters) throws EditRuleException {

        // Runs outside the try, so a failure to bind the session is not converted into an
        // EditRuleException.
        touchUserManager();

        try {

            // The three keys must map to Strings; a missing key gives null, which is passed on to
            // the lookup.
            String systemCode = (String) parameters.get(sSY);

            String UDCType = (String) parameters.get(sRT);

            String UDC = (String) parameters.get(sKY);

            String UDCText = getUDCData(systemCode, UDCType, UDC);

            return UDCText;

        } catch (Exception eUDCTx) {
            // Every exception, including the JASDBException from getUDCData, becomes error 500.
            // throwEditRuleException always throws, so the return below is not reached.
            throwEditRuleException("500", eUDCTx);
        }
        return null;
    }

    /**
     * Returns to caller the error represented by the error number.
     * 
     * @param en String the JDE error number to return.
     * @param subText the substitution text for the error
     * @param glosstxt String the glossary text to use for the error item. When blank, the
     *           fetched glossary text is cleaned up instead.
     */
    public ErrorItem getErrorItem(String en, String subText, String glosstxt) throws EditRuleException {
        ErrorItem ei = null;
        Object ret = null;
        try {
            // Fetched synchronously without a listener; a service failure becomes an
            // EditRuleException with the same error items.
            ret = getErrorItem(en, subText, SYNC, null);
        } catch (JASServiceException jase) {
            throw new EditRuleException(jase.getErrorItems());
        }
        if ((ret != null) && (ret instanceof JASResponse)) {
            // The response data must be an ErrorItem or null. A null item is replaced by an empty
            // one holding the error number, so the text cleanup below has an object to work on.
            ei = (ErrorItem) ((JASResponse) ret).getData();

            if (ei == null) {
                ei = new ErrorItem();

                ei.setSZError(en);
            }

            // A non-blank glosstxt replaces the fetched glossary template outright. Otherwise the
            // fetched template is cleaned: each newline followed by a space becomes one space, so
            // "A\n B" becomes "A B", before trimPooledSpaces runs.
            if (!Statics.isNullOrBlank(glosstxt)) {
                ei.setGlossaryTextTemplate(glosstxt);
            } else {
                ei.setGlossaryTextTemplate(Statics.trimPooledSpaces(Statics.replace(ei.getGlossaryTextTemplate(), "\n ", " ")));

            }
            // The alpha description gets the same newline cleanup in both cases. A reply that is
            // not a JASResponse, including null, makes the method return null.
            ei.setAlphaDescriptionTemplate(Statics.trimPooledSpaces(Statics.replace(ei.getAlphaDescriptionTemplate(), "\n ", " ")));
        }
        return ei;
    }

    public UserPreference getUserPreference() {
        return getNetConnection().getUserPreference();
    }

    /** 
     * Returns the udc information for a system code and record type, in the
     * user's language when one is set. Lookup failures are not reported to
     * the caller; whatever was found so far is returned.
     */
    public Object[] getUDCInformation(
        String strSystemCode,
        String strUDC,
        boolean bCaseSensitive)
        throws JASServiceException {

        // Binds the session before the try, so a failure there propagates instead of being
        // swallowed like the lookup failures below.
        touchUserManager();

        UDCInformation[] aUDCInformation = null;
        // Starts as a single space so that a missing user preference still leaves a non-null value
        // for the test below; when a preference exists, its language replaces the space.
        String strUserPreference = " ";

        if (netConnection.getUserPreference() != null) {
            strUserPreference = netConnection.getUserPreference().getLanguagePreference();
        }

        try {

            /**
             * Returns all records for the SystemCode/UDC 
             */
            aUDCInformation = getUDCLookup().getUDCInformation(strSystemCode, strUDC, bCaseSensitive);

            // With a language preference, the language lookup by locale takes over. The base
            // records remain only if no language records can be found or built.
            if (!Statics.isNullOrBlank(strUserPreference)) {

                Locale lsf = netConnection.getUserPreference().getLocale();
                UDCInformation[] aUDCLanguage =
                    getUDCLanguageLookup().getUDCInformationByLanguage(strSystemCode, strUDC, bCaseSensitive, lsf);
                //if no Language information found, build it from the records without BU security
                if (aUDCLanguage == null) {
                    // When no language records exist, they are built from the full record set
                    // without business-unit security and then processed for the locale.
                    UDCInformation[] aAllUDCInformation =
                        getUDCLookup().getUDCInformationNoBUSecurity(strSystemCode, strUDC);
                    aUDCLanguage =
                        getUDCLanguageLookup().processUDCLanguage(
                            strSystemCode,
                            strUDC,
                            aAllUDCInformation,
                            bCaseSensitive,
                            lsf);
                }
                // A language result replaces the base result wholesale, while null keeps the base
                // records.
                if (aUDCLanguage != null) {
                    aUDCInformation = aUDCLanguage;
                }
            }

        } catch (Exception eUDC) {

            // Any failure is printed and swallowed. The caller gets the base records if they were
            // already read, or null otherwise.
            eUDC.printStackTrace();

            /** 
             * we don't really want to report this as an error to the user
             * so, we won't set or throw any exception .
             */
        }
        return aUDCInformation;
    }

    public void updateNetManager(NetConnection conn, int maxThreads, int qdelay, int maxDispatch) {
        // Rebinds to a new connection and new async settings. mUserManager, mUserSession and the
        // cached UDC lookups keep their earlier values, and queued requests go out on the new
        // connection at their next dequeue.
        this.netConnection = conn;
        setMaxThreads(maxThreads);
        setAsyncQueueDelay(qdelay);
        setMaxDispatch(maxDispatch);
    }

    public UserSession getUserSession() {
        return mUserSession;
    }

    public void setUserSession(UserSession mUserSession) {
        this.mUserSession = mUserSession;
    }

    public Vector getSecurityInfo() {

        // Null when no session is bound yet or when the session has no profile.
        if ((mUserSession == null) || (mUserSession.getUserProfile() == null)) {
            return null;
        } else {
            return mUserSession.getUserProfile().getSecurityInfo();
        }
    }

    private String getUDCData(String systemCode, String UDCType, String UDC) throws JASDBException {

        String retVcharval = null;
        try {
            UDCInformation aUDC = null;
            String userLanguage = null;
            // If getUserPreference returns null, the resulting NullPointerException is caught
            // below and reported as error 346.
            userLanguage = netConnection.getUserPreference().getLanguagePreference();
            // A null or all-space language uses the base lookup only; otherwise the language
            // lookup is tried first and the base lookup fills in when it finds nothing. Example: a
            // preference of "  " is empty after trim and goes straight to the base lookup.
            if (userLanguage == null || userLanguage.trim().length() <= 0) {
                aUDC = getUDCLookup().getOverallUDCInformation(systemCode, UDCType, UDC);
            } else {
                // try the language specific lookup first, then the base lookup
                aUDC = getUDCLanguageLookup().getOverallUDCInformation(systemCode, UDCType, UDC);
                if (aUDC == null) {
                    aUDC = getUDCLookup().getOverallUDCInformation(systemCode, UDCType, UDC);
                }
            }

            // A missing entry yields null rather than an error, and only the description text is
            // returned.
            if (aUDC != null) {
                retVcharval = aUDC.getDescription();
            }
        } catch (Exception e) {
            StringBuffer msg = new StringBuffer(286);
            msg.append("NetManager.getUDCData(): ");
            msg.append("An error occurred trying to fetch UDC data from UDC table");
            msg.append(" | UserName : ");
            msg.append(mUserSession.getUserName());
            msg.append(", Environment : ");
            msg.append(mUserSession.getUserEnvironment());
            msg.append(", User Role : ");
            msg.append(mUserSession.getUserRole());

            sE1Logger.severe(7, msg.toString(), null, null, e);
            // Every failure, whatever its type, is logged with the user, environment and role,
            // then rethrown as JASDBException 346.
            throw new JASDBException("346", 1);

        }
        return retVcharval;

    }

    /**
     * Returns the UDCLookup of the user session, creating it on first use.
     * 
     * @return UDCLookup
     * @throws JASDBException
     */
    public UDCLookup getUDCLookup() throws JASDBException {
        try {
        // Created once from the session's connection, lookup service, bootstrap cache,
        // credentials, token, environment and role, then reused. Any exception during creation,
        // including one caused by no bound session, becomes JASDBException 346.
        if (mUdcLookup == null) {
            mUdcLookup = new UDCLookup(
                mUserSession.getLogicalConnection(),
                mUserSession.getObjectLookupService(),
                JDBBootstrapCaches.getBootstrapServiceCache(),
                mUserSession.getUserName(),
                mUserSession.getUserPassword(),
                mUserSession.getToken(),
                mUserSession.getUserEnvironment(),
                mUserSession.getUserRole());
            }

            return mUdcLookup;

        } catch (Exception e) {
            throw new JASDBException("346", 1);
        }
    }

    /**
     * Returns the language specific UDCLookup of the user session, creating it on first use.
     * 
     * @return UDCLookup
     * @throws JASDBException
     */
    private UDCLookup getUDCLanguageLookup() throws JASDBException {

        try {

            if (mUdcLanguageLookup == null) {

                // Like getUDCLookup, but built with the preferred language. Only JDBException is
                // converted to 346, so other failures, such as a missing session or preference,
                // propagate unchanged.
                mUdcLanguageLookup = new UDCLookup(
                    mUserSession.getLogicalConnection(),
                    mUserSession.getObjectLookupService(),
                    JDBBootstrapCaches.getBootstrapServiceCache(),
                    mUserSession.getUserPreference().getLanguagePreference(),
                    mUserSession.getUserName(),
                    mUserSession.getUserPassword(),
                    mUserSession.getToken(),
                    mUserSession.getUserEnvironment(),
                    mUserSession.getUserRole());
            }

            return mUdcLanguageLookup;

        } catch (JDBException e) {
            throw new JASDBException("346", 1);
        }
    }

    private void touchUserManager() {
        // The session is bound only once per instance. Afterwards the same session object is
        // reused, even if updateNetManager later supplies a connection with a different session
        // id.
        if (mUserSession == null) {
            // Keyed by the connection's session id boxed as a Long. A null result makes the next
            // line throw NullPointerException.
            mUserSession = mUserManager.getUserSession(new Long(netConnection.getSessionID()));
        }
        if (!mUserSession.isE1MenuSession() && !mUserSession.isAISSession()) {
            // We don't prolong session timeout if the user session happens to be an E1Menu or AIS user session.
            mUserManager.userActive(new Long(netConnection.getSessionID()));
        }
    }

    /**
    *
    * Throw an EditRuleException if processing an edit or format rule produces
    * an exception.
    *
    * @param        String msgID
    * @param        Throwable cause
    * @return       nothing
    * @exception    EditRuleException
    */
    private void throwEditRuleException(String msgID, Throwable cause)
        throws EditRuleException {
        // Builds a single error item from the message id and the session's resource bundle, then
        // always throws, attaching the original cause.
        ErrorItem errors[] = new ErrorItem[1];
        errors[0] =
            JASOneWorldError.getErrorItem(msgID, mUserSession.getResourceBundle());
        throw new EditRuleException(errors, cause);
    }

    private void throwJASServiceException(String msgID) throws JASServiceException {
        Vector errors = new Vector(1);
        int code = 0;
        // The error text comes from the bound session's resource bundle, so mUserSession must be
        // set. The error code is always 0 and the message prefix is fixed.
        errors.addElement(JASOneWorldError.getErrorItem(msgID, mUserSession.getResourceBundle()));
        JASServiceException servicex = new JASServiceException("Errors on JAS: ");
        servicex.setErrors(errors);
        servicex.setErrorCode(code);
        throw servicex;
    }


    public String getProcessingMenuIndexRole() {
        return mProcessingMenuIndexRole;
    }

    public void setProcessingMenuIndexRole(String mProcessingMenuIndexRole) {
        this.mProcessingMenuIndexRole = mProcessingMenuIndexRole;
    }

	public DDInfo getDDInfo(String alias, String environment, String language) {

		DDInfo ddInfo = null;

		// Builds the log line only when app-level logging is on, so no string is built otherwise.
		if (sE1Logger.isApp()) {
			sE1Logger.app(7, "NetManager.getDDInfo: aliasName=" + alias + ", language=" + language, null, null, null);
		}

		try {
			// Reads the dictionary spec for the alias through getSpec. Any failure, including a
			// null spec or an object of an unexpected type, is logged and leaves ddInfo null.
			PObject pObj = getSpec(new SpecReference(alias, SpecType.DICT), environment, language);
			ddInfo = (DDInfo) pObj.getRecycledObject();
		} catch (Exception ex) {
			sE1Logger.severe(7, "NetManager.getDDInfo: Failed to fetch spec for data item: " + alias, null, null, ex);
		}
		// This second log line covers every null outcome, whether an exception caused it or the
		// spec held no DDInfo.
		if (ddInfo == null) {
			sE1Logger.severe(7, "NetManager.getDDInfo: Can not get spec for data item: " + alias, null, null, null);
		}
		return ddInfo;
	}
	
    /**
     * One request as it moves through callJAS, the queue and notifyListener: the carrier that is
     * sent, the optional listener and event that receive the result, and whether the request was
     * queued.
     */
    private class NMRequest {

        public ServerRequestListener serverRequestListener;
        public ServerRequestEvent serverRequestEvent;
        /**
         * Set to true by callJAS just before queuing; notifyListener copies it into the event.
         */
        public boolean isAsync = false;
        public NetRequestCarrier netRequestCarrier;
       
        /**
         * Leaves the listener and event null, so notifyListener delivers nothing for a request
         * built this way.
         */
        public NMRequest(NetRequestCarrier nrc) {
             this.netRequestCarrier = nrc;
        }

        public NMRequest(NetRequestCarrier nrc, ServerRequestListener listener, ServerRequestEvent event) {
            this.netRequestCarrier = nrc;
            this.serverRequestListener = listener;
            this.serverRequestEvent = event;
        }
        
        /**
         * Fixes the async flag at construction instead of having callJAS set it afterwards.
         */
        public NMRequest(NetRequestCarrier nrc,
                         boolean isAsync,
                         ServerRequestListener listener,
                         ServerRequestEvent event) {

            this.netRequestCarrier = nrc;
            this.isAsync = isAsync;
            this.serverRequestListener = listener;
            this.serverRequestEvent = event;
        }
    }
}
