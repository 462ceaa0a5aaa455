/*
 * Handles the clients' transaction requests on the server. serverInit registers
 * processServerRequest as the callable method, and getJMIMethod looks it up by name.
 * processServerRequest has TransactionFactory create a transaction for the calling user session
 * and returns its id in a TransactionResponse. Failures are reported in the response, not thrown.
 */
package com.brivoza.jas.transaction;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.BaseServletProxy;
import com.brivoza.jas.JASOneWorldError;
import com.brivoza.jas.JMIMethod;
import com.brivoza.jas.ServerComponent;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.TransactionRequest;
import com.brivoza.jas.net.TransactionResponse;

import java.util.Hashtable;

/**
 * The server component that creates transactions for the clients' user sessions.
 */
public class TransactionProxy implements ServerComponent {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(TransactionProxy.class.getName());

    /**
     * Filled by serverInit; maps method names to their JMIMethod descriptions.
     */
    private Hashtable jmiMethods = new Hashtable();

    public boolean serverInit(BaseServletProxy servletProxy) {
        JMIMethod.registerMethods(jmiMethods, getClass().getMethods(), new JMIMethod[] {
                new JMIMethod("processServerRequest", (byte) 3, (byte) 0) });
        return true;
    }

    public JMIMethod getJMIMethod(String methodName) {
        return (JMIMethod) jmiMethods.get(methodName);
    }

    public void notifyShutdown() {
    }

    public Object processServerRequest(UserSession userSession, Object request) {
        // Any other request type gets a response with no id and a system error, which the
        // client-side Transaction turns into an exception.
        if (!(request instanceof TransactionRequest)) {
            return new TransactionResponse(null).addSystemError(JASOneWorldError.getErrorItem("401",
                    userSession.getResourceBundle()));
        }
        TransactionRequest transactionRequest = (TransactionRequest) request;
        try {
            return new TransactionResponse(TransactionFactory.create(userSession, transactionRequest.getName(),
                    transactionRequest.isManualCommit()));
        } catch (JASTransactionException e) {
            sE1Logger.severe(7, "Transaction " + transactionRequest.getName() + " could not be created", null, null, e);
            return new TransactionResponse(null).addSystemError(JASOneWorldError.getErrorItem("405", e,
                    userSession.getResourceBundle()));
        }
    }
}
