package com.drarirex.e1.container;

/**
 * A request to a maflet: the client's address, agent and headers, and the request's attributes.
 */
public interface MafletRequest {
    String getRemoteAddr();

    String getUserAgent();

    String getHeader(String name);

    /**
     * Looked up by name; the caller casts the result to the type it expects.
     */
    Object getAttribute(String name);
}
