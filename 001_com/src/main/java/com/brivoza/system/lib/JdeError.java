package com.brivoza.system.lib;

/**
 * A fault in the use of the kernel or network classes that the caller cannot recover from (for
 * example a call made before the object configuration manager is installed).
 */
public class JdeError extends Error {
    private static final long serialVersionUID = 1L;
    private final int errorCode;

    /**
     * The one-argument form carries error code 0.
     */
    public JdeError(String message) {
        this(0, message);
    }

    public JdeError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
