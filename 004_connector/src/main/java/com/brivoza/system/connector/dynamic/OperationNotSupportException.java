/*
 * An application exception whose no-argument form carries a fixed message pointing callers to the
 * connector API usage rules.
 */
package com.brivoza.system.connector.dynamic;

public class OperationNotSupportException extends ApplicationException {

	
    public OperationNotSupportException() {
    	this("Invalid operation:;please check the connector API to see when this operation can be used");
    }

    public OperationNotSupportException(String message) {
        super(message);
    }
	
}
