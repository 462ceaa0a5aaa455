package com.brivoza.system.connector.dynamic.callmethod;

/**
 * <p>
 * BSFNExecutionWarning contains a list of warning messages created from BSFN
 * execution. It's useful to check whether warning messages exist during BSFN
 * execution.
 * </p>
 */
public class BSFNExecutionWarning {

    protected String[] warningMessages;

    /**
     * Constructor
     *  
     * @param warningMsgs  collect BSFN warning messages
     */
    public BSFNExecutionWarning(String[] warningMsgs) {
        this.warningMessages = warningMsgs;

    }

    /**
     * @return true if there are warning messages
     */
    public boolean hasWarnings() {
        // Treats both null and a zero-length array as having no warnings.
        return (this.warningMessages != null && warningMessages.length != 0);
    }

    /**
     * @return a list of warning messages
     */
    public String[] getWarningMessages() {
        return this.warningMessages;
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // Unlike hasWarnings, this does not guard against a null array.
        for( int i=0; i< warningMessages.length; i++ )
            buf.append( warningMessages[i] + "\n");
        return buf.toString();
    }
}
