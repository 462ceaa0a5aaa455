package com.drarirex.portlet.deployment;

/**
 * A portlet or web deployment descriptor that could not be read.
 */
public class DeploymentParseException extends Exception {
    public DeploymentParseException(String message) {
        super(message);
    }

    /**
     * Wraps a parser failure so callers catch one checked type.
     */
    public DeploymentParseException(Throwable cause) {
        super(cause);
    }
}
