/*
 * Holds one IUserSession per thread in a static ThreadLocal, written by setUserSession and read by
 * getUserSession.
 */
package com.brivoza.system.bsfn;

/**
 * Class to implement user session data as ThreadLocal
 */
public final class ThreadLocalUserSession {

    private static ThreadLocal sThreadLocal = new ThreadLocal();

    private ThreadLocalUserSession() {
    }

    public static IUserSession getUserSession()
    {
        IUserSession userSession = (IUserSession)sThreadLocal.get();
        // Fails fast when this thread never set a session, or set it to null.
        if (userSession == null) {
            throw new IllegalStateException("Thread context user session is not set.");
        }
        return userSession;
    }

    public static void setUserSession(IUserSession userSession)
    {
        sThreadLocal.set(userSession);
    }

}
