package com.brivoza.system.connector.dynamic;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

/**
 * Base connector exception that logs itself at severe level when built, unless logging is turned
 * off.
 */
public class SystemException extends Exception {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");

    /** Root cause of the exception. */
    private Exception rootException = UNKNOWN_ROOT_CAUSE;
    
    /**
     * Used if no root cause is available (root cause is null).
     */
    private static final Exception UNKNOWN_ROOT_CAUSE =
        new Exception("There is no root cause or root cause unknown");

    /**
     * Do we log or not.
     */
    private boolean isLogEnable = true;
    
    public  SystemException() {
    	this("A system exception occur:", UNKNOWN_ROOT_CAUSE);
    }
    
    public  SystemException(String message) {
    	this(message, UNKNOWN_ROOT_CAUSE);
    }
    
    public  SystemException(String message, Exception cause) {
    	this(message, cause, true);
    }
    
    /**
     * When isLogEnable is true, the message and this exception are written to the connector log
     * right away, so every throw site is logged even if no caller catches it.
     */
    public  SystemException(String message, Exception cause, boolean isLogEnable) {
        super(message);

        this.rootException = cause;
        this.isLogEnable = isLogEnable;
        if (this.isLogEnable) {
        	try {
        		SystemException.sE1Logger.severe(13, message, null, null, this);
        	} catch (Throwable thr) {
        		System.err.println("Fail to write to the connector log:" + thr.toString());
        	}	       
        } 
    }
    
    public Exception getRootException() {
    	// A null cause is reported as the shared placeholder, so callers never get null here.
    	if (this.rootException == null) {
    		return UNKNOWN_ROOT_CAUSE;
    	} else {
    		return this.rootException;
    	}
    }
	
}
