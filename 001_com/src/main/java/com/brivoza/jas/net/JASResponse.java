package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;

import java.io.Serializable;
import java.util.Vector;

/**
 * The answer of a server component: its data, the error items of the request and those of the
 * system (a failure of the server itself), and an error code.
 */
public class JASResponse implements Serializable {
    /**
     * Kept fixed so that a response serialized on one side still reads on the other while the
     * fields stay compatible.
     */
    static final long serialVersionUID = 1L;

    private Object data = null;
    private Vector errors = new Vector();
    private Vector systemErrors = new Vector();
    private int errorCode = 0;
    private int moError = 0;
    private String moErrorDescription = null;

    public Object getData() {
        return data;
    }

    public JASResponse setData(Object data) {
        this.data = data;
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public JASResponse setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * The media object failure of the request (0 for none) and what it concerns.
     */
    public void setMOError(int moError) {
        this.moError = moError;
    }

    public int getMOError() {
        return moError;
    }

    public void setMOErrorDescription(String moErrorDescription) {
        this.moErrorDescription = moErrorDescription;
    }

    public String getMOErrorDescription() {
        return moErrorDescription;
    }

    /**
     * The request's errors, then the system errors.
     */
    public ErrorItem[] getErrors() {
        // Request errors come first, then system errors. With 2 request errors and 1 system error
        // the array has length 3, and the system error sits at index 2.
        ErrorItem[] items = new ErrorItem[errors.size() + systemErrors.size()];
        int i = 0;
        for (int j = 0; j < errors.size(); j++) {
            items[i++] = (ErrorItem) errors.elementAt(j);
        }
        for (int j = 0; j < systemErrors.size(); j++) {
            items[i++] = (ErrorItem) systemErrors.elementAt(j);
        }
        return items;
    }

    public JASResponse setErrors(ErrorItem[] items) {
        // This replaces the request errors rather than adding to them. System errors are kept, and
        // a null array leaves the request errors empty.
        errors = new Vector();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                errors.addElement(items[i]);
            }
        }
        return this;
    }

    /**
     * The request's errors, given as a vector of error items.
     */
    public JASResponse setErrors(Vector items) {
        // The vector is copied, so later changes to the caller's vector do not reach this
        // response.
        errors = (items == null) ? new Vector() : new Vector(items);
        return this;
    }

    public JASResponse addError(ErrorItem item) {
        errors.addElement(item);
        return this;
    }

    public JASResponse addSystemError(ErrorItem item) {
        systemErrors.addElement(item);
        return this;
    }

    /**
     * True on either kind of error. hasSystemError looks only at the server's own failures.
     */
    public boolean hasError() {
        return !errors.isEmpty() || !systemErrors.isEmpty();
    }

    public boolean hasSystemError() {
        return !systemErrors.isEmpty();
    }

    /**
     * Throws the system errors of this response, if it has any, as a JASServiceException.
     */
    public void checkSystemError() throws JASServiceException {
        if (!systemErrors.isEmpty()) {
            // The message lists the text of each system error followed by a space, and trim drops
            // the last space.
            StringBuffer message = new StringBuffer("Errors on JAS: ");
            for (int i = 0; i < systemErrors.size(); i++) {
                ErrorItem item = (ErrorItem) systemErrors.elementAt(i);
                message.append(item.getSZError()).append(' ');
            }
            JASServiceException e = new JASServiceException(message.toString().trim());
            // This is a copy, so the exception's list stays as it is if more system errors are
            // added to this response.
            e.setErrors(new Vector(systemErrors));
            e.setErrorCode(errorCode);
            throw e;
        }
    }
}
