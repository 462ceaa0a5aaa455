package com.brivoza.base.util.ftp;

/**
 * An FTP server refused a command: its reply text and code (0 when the failure is not a reply).
 */
public class FTPException extends Exception {
    private static final long serialVersionUID = 1L;
    /**
     * 0 when the failure did not come from a server reply.
     */
    private final int replyCode;

    public FTPException(String message) {
        this(message, 0);
    }

    public FTPException(String message, int replyCode) {
        super(message);
        this.replyCode = replyCode;
    }

    public int getReplyCode() {
        return replyCode;
    }
}
