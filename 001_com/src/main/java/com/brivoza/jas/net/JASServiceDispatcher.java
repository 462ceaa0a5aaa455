package com.brivoza.jas.net;

import com.brivoza.jas.ServerComponent;

import java.net.URL;

/**
 * Where a client's JAS requests go: the servlet proxy in this process, or one reached over HTTP.
 */
public interface JASServiceDispatcher {
    /**
     * Serves the requests for the session and returns one result for each.
     */
    Object[] dispatch(long sessionID, NetRequestCarrier[] requests) throws JASServiceException;

    /**
     * The server component of the class, or null when it is not in this process.
     */
    ServerComponent getServerComponent(String className);

    long getLatencyMillis();

    /**
     * The URL of the server that the requests are sent to.
     */
    URL getHostURL();

    /**
     * Whether the dispatcher can reach its server.
     */
    boolean online();
}
