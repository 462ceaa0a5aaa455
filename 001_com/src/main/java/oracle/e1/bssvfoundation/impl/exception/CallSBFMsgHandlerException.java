/*
 * Extends BaseChainedException with an integer error code that can be changed after construction;
 * each constructor passes its message and cause to the superclass, and only those taking errCode
 * set the code.
 */
package oracle.e1.bssvfoundation.impl.exception;

import com.brivoza.base.util.BaseChainedException;

import java.io.Serializable;

/*
 * Exception thrown by the SBF message handler call, optionally carrying an error code.
 */

public class CallSBFMsgHandlerException extends BaseChainedException implements Serializable {

	/**
	 * Constructors without errCode leave the value at -1, so getErrorCode returns -1 until
	 * setErrorCode replaces it.
	 */
	private int errorCode = -1;

	public CallSBFMsgHandlerException (String msg) {
		super(msg);
		errorCode = -1;
	}
	public CallSBFMsgHandlerException (String msg, int errCode) {
		super(msg);		
		errorCode	=	errCode;
	}
	public CallSBFMsgHandlerException (String msg, Throwable cause) {
		super(msg, cause);		
		
	}
	
	public CallSBFMsgHandlerException (String msg, int errCode, Throwable cause) {
		super(msg, cause);
		errorCode	=	errCode;
	}
	
	
	public CallSBFMsgHandlerException (Throwable cause) {
		super(cause);
		
	}
	

	
	public void setErrorCode(int errCode) {
		errorCode	=	errCode;
	}
	
	public int getErrorCode () {
		return errorCode;
	}
	
}
