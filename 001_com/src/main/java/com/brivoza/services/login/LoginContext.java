package com.brivoza.services.login;

import com.brivoza.jas.ServletProxyInstance;
import com.brivoza.jas.UserManager;

/**
 * The login of a web client's user session, made at its sign-on: kept in the client's HTTP session
 * (under "LoginContext") and in its ClientInfo. It is LoggedOn until logout, then in no state.
 */
public class LoginContext
{
    private final long sessionID;
    private Object state = new LoggedOn();

    public LoginContext(long sessionID)
    {
        this.sessionID = sessionID;
    }

    /**
     * Leaves the LoggedOn state (once); at server level, when the server forces the session out,
     * also removes the user session from the UserManager.
     */
    public synchronized void logout(boolean serverLevel)
    {
        // A second logout does nothing, so the user is removed from the UserManager at most once.
        if (state == null)
            return;
        // Cleared before the removal, so the context counts as logged out even if the removal
        // throws.
        state = null;
        if (serverLevel)
            ((UserManager) ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.UserManager"))
                .removeUser(Long.valueOf(sessionID));
    }

    public synchronized String toString()
    {
        return "LOGINCONTEXT--state=" + (state == null ? null : state.getClass().getName());
    }
}
