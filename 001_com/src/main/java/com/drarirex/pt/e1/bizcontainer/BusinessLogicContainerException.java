package com.drarirex.pt.e1.bizcontainer;

/**
 * A business method could not be found, loaded or run by the business logic container.
 */
public class BusinessLogicContainerException extends Exception {
    public BusinessLogicContainerException(String message) {
        super(message);
    }

    /**
     * Used to wrap a failure of the business method itself, which is kept as the cause.
     */
    public BusinessLogicContainerException(String message, Throwable cause) {
        super(message, cause);
    }

    public BusinessLogicContainerException(Throwable cause) {
        super(cause);
    }
}
