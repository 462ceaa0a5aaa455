package com.brivoza.system.connector.dynamic.callmethod;

import com.brivoza.system.connector.dynamic.ApplicationException;

/**
 * <p>
 * BSFNExecutionException signals that an exception has occurred during execution
 * of BSFN, usually caused by application errors. Programming errors or
 * connectivity problems should be handled by ServerFailureException.
 * </p>
 * <p>
 * Use <code>getErrorList()</code> to retrieve all the error messages.
 * toString () outputs all the messages, separated by return character.
 * </p>
 */
public class BSFNExecutionException extends ApplicationException {

    protected String[] errorMessages;

    /**
     * Defaults the debug flag to true.
     */
    public BSFNExecutionException(String msg, String[] errorMsgs) {
        this(msg, true, errorMsgs);
    }

    public BSFNExecutionException(String msg, boolean debug, String[] errorMsgs) {
        super(msg, debug);
        this.errorMessages = errorMsgs;
    }

    /**
     * return a list of error messages
     *  
     * @return a list of error messages
     */
    public String[] getErrorList() {
        return this.errorMessages;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        String[] errorlist = getErrorList();
        // Each message is followed by a newline, including the last; a null error array makes this
        // throw.
        for (int i = 0; i < errorlist.length; i++) {
            buf.append(errorlist[i] + "\n");
        }
        return buf.toString();
    }
}
