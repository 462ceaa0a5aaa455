package com.drarirex.pt.e1.server.enterprise.events.db;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDB;
import com.brivoza.database.services.bootstrap.JDBBootstrapSessionInfo;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.common.events.EventProcessingException;

/**
 * Database access of the event server itself, as the bootstrap user of jdbj.ini
 * ([JDBj-BOOTSTRAP SESSION] user, password, environment and role).
 */
public final class EventDBUtil
{
    /**
     * Signed on once, and only read or set inside the synchronized getSecuritySession.
     */
    private static Session sSecuritySession = null;

    private EventDBUtil()
    {
    }

    /**
     * Connects to the database as the bootstrap user. The caller closes the connection.
     */
    public static JDBDatabaseAccess getDefaultDBAccess() throws JDBException
    {
        JDBBootstrapSessionInfo info = JDBBootstrapSessionInfo.getInstance();
        // Opens a new connection on every call; only the security session is kept.
        return JDB.connect(info.getUser(), info.getPassword(), info.getEnvironment(), info.getRole());
    }

    /**
     * The security session of the bootstrap user, signed on once and kept for the database
     * signons of the event server's data sources.
     */
    public static synchronized Session getSecuritySession() throws EventProcessingException
    {
        // A failed sign-on leaves the field null, so the next call tries again.
        if (sSecuritySession == null)
        {
            try
            {
                JDBBootstrapSessionInfo info = JDBBootstrapSessionInfo.getInstance();
                sSecuritySession = JDBSignon.signon(info.getUser(), info.getPassword(), info.getEnvironment(),
                                                    info.getRole());
            }
            catch (JDBException e)
            {
                // The database message is copied into the text, and the cause is kept.
                throw new EventProcessingException("Unable to sign on the bootstrap user: " + e.getMessage(), e);
            }
        }
        return sSecuritySession;
    }
}
