package com.brivoza.jas.net;

/**
 * The answer of the servlet proxy when a request could not be served at all.
 */
public class JASErrorResponse extends JASResponse {
    static final long serialVersionUID = 1L;

    /**
     * Has no fields of its own; its type marks the failure.
     */
    public JASErrorResponse() {
    }
}
