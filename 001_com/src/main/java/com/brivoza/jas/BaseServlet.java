package com.brivoza.jas;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base of the web server's servlets. Each request is served by myService, which subclasses
 * override; by default it dispatches to doGet, doPost and the like. While a request runs, the
 * servlet and, once known, the session it serves are registered for the serving thread.
 */
public abstract class BaseServlet extends HttpServlet {
    /**
     * Keyed by the serving thread. It is a Hashtable, so its calls are synchronized, which matters
     * because many request threads put and remove at once.
     */
    private static Hashtable sRequestsByThread = new Hashtable();

    protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        // Registered before myService, so code running inside the request can find it through its
        // thread.
        sRequestsByThread.put(Thread.currentThread(), new ServletRequestInfo(this, req));
        try {
            myService(req, res);
        } finally {
            // Removed in finally, even on an exception, so a reused pooled thread does not carry
            // this request's info into the next one.
            sRequestsByThread.remove(Thread.currentThread());
        }
    }

    protected void myService(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        super.service(req, res);
    }

    /**
     * Registers the session and the method that the current thread serves.
     */
    protected void registerServletInfo(long sessionID, String requestingServlet) {
        // Replaces the entry that service put for this thread.
        sRequestsByThread.put(Thread.currentThread(), new ServletRequestInfo(sessionID, requestingServlet));
    }

    protected void unregisterServletInfo() {
        sRequestsByThread.remove(Thread.currentThread());
    }
}
