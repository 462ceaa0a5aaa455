package com.brivoza.jas.net;

import com.brivoza.jas.ServerComponent;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a client's JAS requests to the servlet proxy of a web server over HTTP: the session id and
 * the requests are posted as serialized objects, and the answer is read back the same way. A host
 * URL without a path is served at /jde/com.brivoza.jas.ServletProxy.
 */
public class JASNetURLDispatcher implements JASServiceDispatcher {
    private static final String DEFAULT_PATH = "/jde/com.brivoza.jas.ServletProxy";

    private URL hostURL;
    private URL proxyURL;
    /**
     * 0 until the first successful dispatch.
     */
    private long latency = 0;

    public JASNetURLDispatcher(URL hostURL) throws java.net.MalformedURLException {
        this.hostURL = hostURL;
        String path = hostURL.getPath();
        proxyURL = (path == null || path.length() == 0 || "/".equals(path)) ? new URL(hostURL, DEFAULT_PATH) : hostURL;
    }

    public Object[] dispatch(long sessionID, NetRequestCarrier[] requests) throws JASServiceException {
        long start = System.currentTimeMillis();
        Object response;
        try {
            HttpURLConnection connection = (HttpURLConnection) proxyURL.openConnection();
            connection.setDoOutput(true);
            // Caches are off, since every post is a distinct call.
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream());
            // The session id goes before the requests, and the proxy must read them in this order.
            out.writeLong(sessionID);
            out.writeObject(requests);
            // Closing sends the whole body, and this must happen before the answer is read.
            out.close();
            ObjectInputStream in = new ObjectInputStream(connection.getInputStream());
            response = in.readObject();
            in.close();
        } catch (Exception e) {
            // Any failure, including an unknown answer class, is wrapped with the URL and the
            // cause.
            throw new JASServiceException("JAS request to " + proxyURL + " failed: " + e, e);
        }
        // Updated only on success; it covers the whole round trip.
        latency = System.currentTimeMillis() - start;
        if (response instanceof Object[]) {
            return (Object[]) response;
        }
        // an answer for the whole request (an error) stands for each request
        Object[] results = new Object[requests.length];
        // For example, with 3 requests and one error answer, the same error object fills all three
        // slots.
        for (int i = 0; i < results.length; i++) {
            results[i] = response;
        }
        return results;
    }

    /**
     * No server component lives in this process.
     */
    public ServerComponent getServerComponent(String className) {
        return null;
    }

    public long getLatencyMillis() {
        return latency;
    }

    public URL getHostURL() {
        return hostURL;
    }

    public boolean online() {
        // Reports online without contacting the server.
        return true;
    }
}
