package com.brivoza.runtime.generator;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ChainedThrowable;
import com.brivoza.base.util.FormattedException;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * Main exception class for all exceptions that conform to the new logging
 * strategy.
 */
public class JavaGenException extends FormattedException implements ChainedThrowable
{
    /** 
     * An E1Logger used to trace all JavaGenException factory methods.  This
     *     is the tracer to use to get much insight into a dumped Exception.
     */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JavaGenException.class.getName());

    /** The ResourceBundle instance that will be used to construct an instance of the appropriate Exception type. */
    private static final ResourceBundle RESOURCE_BUNDLE = JavaGenResourceBundle.getBundle();    
    
    /** The error code for this JavaGenException. */
    private JavaGenErrorCode mErrorCode = null;
    
    /**
     * The cause of this exception.  You should access the cause through the
     *  JavaGenException.getCause() method.
     */
    private Throwable mCause = null;    

    /**
     * Create a JavaGenException built with the enumeration id of the
     * exception that will be constructed.  Also log the error.
     * @param errorCode JavaGenErrorCode.
     */
    public JavaGenException(JavaGenErrorCode errorCode)
    {
        // The error code's toString() is the key looked up in the bundle; a null code throws a
        // NullPointerException before anything is logged. Every constructor logs the exception as
        // it is built, so an exception that is caught and discarded still appears in the log.
        super(RESOURCE_BUNDLE, errorCode.toString());
        mErrorCode = errorCode;
        dump();
    }

    /**
     * Creates a JavaGenException with the given errorCode and the one detail 
     *  object.  This is useful for the cases where there's a
     *   <PRE>
     *      Detail1 = <VALUE>
     *   </PRE> 
     * argument.
     * 
     * @param errorCode a JavaGenErrorCode that represents the semantics of this JavaGenException.
     * @param chained the Object or Throwable detail to construct the chained exception with.
     */
    public JavaGenException(JavaGenErrorCode errorCode, Object chained)
    {
        // The detail becomes the only format argument; even when it is a Throwable it is not
        // stored as the cause, so getCause() returns null.
        super(RESOURCE_BUNDLE, errorCode.toString(), new Object[]{ chained });
        setInternalParams(errorCode, null);
    }

    /**
     * Create a JavaGenException built with the enumeration id of the exception
     * that will be constructed.  Also log the error.
     * @param errorCode JavaGenErrorCode.
     */
     public JavaGenException(JavaGenErrorCode errorCode, Object[] chainedObjects)
     {
         super(RESOURCE_BUNDLE, errorCode.toString(), chainedObjects);
         setInternalParams(errorCode, null);
     }

    /**
     * Create a JavaGenException built with the enumeration id of the
     * exception that will be constructed.  Also log the error.
     * @param errorCode JavaGenErrorCode.
     */
    public JavaGenException(JavaGenErrorCode errorCode, Throwable cause)
    {
        // The cause is stored but not passed to the superclass, so the message uses the bundle
        // text with no arguments.
        super(RESOURCE_BUNDLE, errorCode.toString());
        setInternalParams(errorCode, cause);
    }

    /**
     * Create a JavaGenException built with the enumeration id of the exception
     * that will be constructed.  Also log the this.  Used for wrapping other exceptions. 
     * @param errorCode JavaGenErrorCode.
     * @param cause Throwable
     * @param chainedObject Object
     */
     public JavaGenException(JavaGenErrorCode errorCode, Throwable cause, Object chainedObject)
     {
         super(RESOURCE_BUNDLE, errorCode.toString(), new Object[]{ chainedObject });
         setInternalParams(errorCode, cause);
     }

     /**
      * Create a JavaGenException built with the enumeration id of the
      * exception that will be constructed.  Also log the this.  Used for wrapping other exceptions. 
      * @param errorCode JavaGenErrorCode.
      * @param cause Throwable
      * @param chainedObjects Object[]
      */
      public JavaGenException(JavaGenErrorCode errorCode, Throwable cause, Object[] chainedObjects)
      {
          super(RESOURCE_BUNDLE, errorCode.toString(), chainedObjects);
          setInternalParams(errorCode, cause);
      }
    
    /**
     * @return the enumeration used to construct this JavaGenException.
     */
    public JavaGenErrorCode getErrorCode()
    {
        return mErrorCode;
    }

    /**
     * Get the Throwable that triggered this JavaGenException.  Interface method.
     * @return Throwable - the cause of this exception if present, else null.
     */
    public Throwable getCause()
    {
        // A ChainedThrowable cause is skipped and its own cause is returned, so a JavaGenException
        // wrapping another yields the inner one's cause, or null.
        if (mCause instanceof ChainedThrowable)
        {
            return ((ChainedThrowable)mCause).getCause();
        }
        
        return mCause;
    }
    
    /**
     * Override printStackTrace() so the full stack trace, including 
     * the getCause() 
     * will be printed. 
     */
    public void printStackTrace()
    {
        // super generates at least one extra nested exception 
        //   which doesn't get printed automatically anyway.  
        if (mCause != null)
        {
            // The cause is printed before this exception, so its trace appears above this
            // exception's trace.
            mCause.printStackTrace();
        }
        super.printStackTrace();
    }

    /**
     * Override printStackTrace(PrintStream) so the full stack 
     * trace, including the getCause() link
     * will be printed. 
     */
    public void printStackTrace(PrintStream s)
    {
        // super generates at least one extra nested exception 
        //   which doesn't get printed automatically anyway.  
        if (mCause != null)
        {
            mCause.printStackTrace(s);
        }
        super.printStackTrace(s);
    }

    /**
     * Override printStackTrace(PrintWriter) so the full stack
     *  trace, including the getCause() link
     * will be printed. 
     */
    public void printStackTrace(PrintWriter s)
    {
        // super generates at least one extra nested exception 
        //   which doesn't get printed automatically anyway.  
        if (mCause != null)
        {
            mCause.printStackTrace(s);
        }
        super.printStackTrace(s);
    }

    /**
     * Dump the Clean stack trace of this exception to the appropriate 
     * place.  Also, make sure to dump our cause, if it's not null.
     */
    private void dump()
    {
        if (null != mCause)
        {
            // The cause is logged before this exception.
            dump("Cause exception", mCause);
        }
        dump("JavaGen error code = " + mErrorCode, this);
    }

    private static void dump(String msg, Throwable t)
    {
        sE1Logger.severe(37, msg, null, null, t);
    }

    /**
     * This funciton sets the error code and cause exception for this
     * exception.  It also dumps the exception.
     * @param errorCode
     * @param cause
     */
    private void setInternalParams(JavaGenErrorCode errorCode, Throwable cause)
    {
        // Both fields must be set before dump(), which includes them in the log entry.
        mErrorCode = errorCode;
        mCause = cause;
        dump();
    }
}
