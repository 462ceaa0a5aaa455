/*
 * Records facts about one servlet request: when the object was created, the thread that created
 * it, the requesting servlet's class name and, with the second constructor, the session id as a
 * string.
 */
package com.brivoza.jas;

import javax.servlet.http.HttpServletRequest;

  public class  ServletRequestInfo
   {
     /**
      * Taken when the object is created, not from the request.
      */
     long requestTime = System.currentTimeMillis();
     String sessionID;
     Thread  threadOwner;
     String   requestingServlet;


     /**
      * The session id stays null with this constructor.
      */
     public ServletRequestInfo(BaseServlet servletInstance, HttpServletRequest request) {
        requestingServlet = servletInstance.getClass().getName();
        threadOwner = Thread.currentThread();
    }

    public ServletRequestInfo(long sessionID, String requestingServlet) {
        this.requestingServlet = requestingServlet;
        // Stored as decimal text, so 42 becomes "42".
        this.sessionID = new Long(sessionID).toString();
        threadOwner = Thread.currentThread();
    }

    public Thread getThreadOwner(){
        return threadOwner;
    }

    public long getRequestTime(){
    return requestTime;
    }
    public String getSessionID()
    {
    return sessionID;
    }
    public String getRequestingServlet()
    {
    return requestingServlet;
    }

   }
