package com.brivoza.runtime.generator;

import com.brivoza.base.install.JDEPackageInfo;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDB;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The environment a Generator runs in: the spec repository it reads the specs from and the
 * database connections it reads the data dictionary and the object librarian through.
 *
 * Each thread that generates gets its own database connection, made on first use with the login
 * the environment was connected with; clearThreadLocalStorage releases the current thread's, and
 * closeConnections releases them all.
 */
public class GeneratorEnvironment
{
    /** The login the data was connected with; null until connectToData succeeds. */
    private UserLoginInfo mUserInfo = null;

    /** The session the data was connected with when generating inside the web server. */
    private Session mSession = null;

    /** The spec repository; null until connectToData succeeds. */
    private JDESpecRepository mRepository = null;

    /** The specs of the repository, handed to the engines. */
    private GeneratorSpecAccess mSpecs = null;

    /** The database connection of each thread. */
    private final ThreadLocal mDBConnection = new ThreadLocal();

    /** Every database connection made, so that all can be closed. */
    private final List mAllConnections = new ArrayList();

    public GeneratorEnvironment()
    {
    }

    /**
     * Connects to the local spec repository with the given login.
     * @return false if the specs cannot be opened.
     */
    public boolean connectToData(UserLoginInfo userInfo)
    {
        try
        {
            // connected always returns true; false only comes from failed.
            return connected(userInfo, null, JDESpecManager.getSingleton().connectToLocal(userInfo));
        }
        catch (JDESpecException e)
        {
            return failed("local specs", e);
        }
    }

    /**
     * Connects to the central objects of the given path code.
     * @return false if the specs cannot be opened.
     */
    public boolean connectToData(UserLoginInfo userInfo, String pathCode)
    {
        try
        {
            return connected(userInfo, null, JDESpecManager.getSingleton().connectToCentral(userInfo, pathCode));
        }
        catch (JDESpecException e)
        {
            return failed("central objects " + pathCode, e);
        }
    }

    /**
     * Connects to the specs of the given package.
     * @return false if the specs cannot be opened.
     */
    public boolean connectToData(UserLoginInfo userInfo, JDEPackageInfo packageInfo)
    {
        try
        {
            return connected(userInfo, null, JDESpecManager.getSingleton().connectToRemote(userInfo, packageInfo));
        }
        catch (JDESpecException e)
        {
            return failed("package " + packageInfo, e);
        }
    }

    /**
     * Connects to the specs in the given ZIP file (or spec folder).
     * @return false if the specs cannot be opened.
     */
    public boolean connectToData(UserLoginInfo userInfo, String zipFileName, JDESpecManager.AccessMode mode)
    {
        try
        {
            return connected(userInfo, null, JDESpecManager.getSingleton().connectToRemoteFile(zipFileName, mode));
        }
        catch (JDESpecException e)
        {
            return failed("spec file " + zipFileName, e);
        }
    }

    /**
     * Connects to the local spec repository through a session of the web server.
     * @return false if the specs cannot be opened.
     */
    public boolean connectToData(Session session)
    {
        try
        {
            return connected(null, session, JDESpecManager.getSingleton().connectToLocal(session));
        }
        catch (JDESpecException e)
        {
            return failed("local specs of the session of " + session.getUser(), e);
        }
    }

    /**
     * Closes the previous repository first, so reconnecting releases it. Synchronized so that
     * getSpecs and connectDatabase never see the login, session and specs of two different
     * connections.
     */
    private synchronized boolean connected(UserLoginInfo userInfo, Session session, JDESpecRepository repository)
    {
        closeRepository();
        mUserInfo = userInfo;
        mSession = session;
        mRepository = repository;
        mSpecs = new GeneratorSpecAccess(repository);
        return true;
    }

    private boolean failed(String what, Exception e)
    {
        Logger.writeErrorLog("Could not open the " + what + ": " + e.getMessage(), e);
        return false;
    }

    /** @return the specs of the connected repository, or null when not connected. */
    public synchronized GeneratorSpecAccess getSpecs()
    {
        return mSpecs;
    }

    /**
     * @return the current thread's database connection, made with the login of connectToData on
     *         first use; null when it cannot be made.
     */
    public JDBDatabaseAccess getDBConnection()
    {
        JDBDatabaseAccess access = (JDBDatabaseAccess) mDBConnection.get();
        if (null != access)
        {
            // closeConnections on another thread can only clear that thread's ThreadLocal entry. A
            // connection still held here but gone from the list is already closed, so it is
            // dropped and a new one is made.
            synchronized (mAllConnections)
            {
                if (!mAllConnections.contains(access))
                {
                    access = null;
                }
            }
        }
        if (null == access)
        {
            try
            {
                access = connectDatabase();
            }
            catch (Exception e)
            {
                Logger.writeErrorLog("Could not connect to the database: " + e.getMessage(), e);
                return null;
            }
            // Stored only after a successful connect, so a failed call leaves nothing behind and
            // the next call tries again.
            mDBConnection.set(access);
            synchronized (mAllConnections)
            {
                mAllConnections.add(access);
            }
        }
        return access;
    }

    private JDBDatabaseAccess connectDatabase() throws JDBException, SecurityServerException
    {
        UserLoginInfo userInfo;
        Session session;
        // Copied under the lock so the connect, which can be slow, runs without holding it and
        // still sees one consistent login and session.
        synchronized (this)
        {
            userInfo = mUserInfo;
            session = mSession;
        }
        // A session takes precedence over a login.
        if (null != session)
        {
            return JDB.connect(session.getToken(), session.getEnvironment(), session.getRole());
        }
        if (null == userInfo)
        {
            // getDBConnection catches this like any connect failure, logs it and returns null.
            throw new IllegalStateException("The Generator is not connected to its data.");
        }
        if (userInfo.usingToken())
        {
            return JDB.connect(userInfo.getToken(), userInfo.getEnvironment(), userInfo.getRole());
        }
        return JDB.connect(userInfo.getUser(), userInfo.getPassword(), userInfo.getEnvironment(), userInfo.getRole());
    }

    /** Closes and forgets the current thread's database connection. */
    public void clearThreadLocalStorage()
    {
        JDBDatabaseAccess access = (JDBDatabaseAccess) mDBConnection.get();
        // Removed before closing, so this thread never gets back a closed connection.
        mDBConnection.remove();
        if (null != access)
        {
            synchronized (mAllConnections)
            {
                mAllConnections.remove(access);
            }
            close(access);
        }
    }

    /** Closes the database connections of all threads. */
    public void closeConnections()
    {
        List all;
        synchronized (mAllConnections)
        {
            // Copied and cleared under the lock and closed outside it, so a slow close does not
            // block other threads' getDBConnection. Their ThreadLocal entries remain, but
            // getDBConnection discards them because they are no longer in the list.
            all = new ArrayList(mAllConnections);
            mAllConnections.clear();
        }
        // Only the calling thread's entry can be removed here.
        mDBConnection.remove();
        for (Iterator it = all.iterator(); it.hasNext();)
        {
            close((JDBDatabaseAccess) it.next());
        }
    }

    /** Closes the connections and the spec repository. */
    public void logout()
    {
        closeConnections();
        synchronized (this)
        {
            // Also clears mSpecs, so getSpecs returns null after logout.
            closeRepository();
            mUserInfo = null;
            mSession = null;
        }
    }

    /**
     * The caller must hold the lock on this.
     */
    private void closeRepository()
    {
        if (null != mRepository)
        {
            try
            {
                mRepository.close();
            }
            catch (JDESpecException e)
            {
                Logger.writeErrorLog("Error closing the spec repository: " + e.getMessage());
            }
            // Cleared even when close fails, so a later connect does not close it again.
            mRepository = null;
            mSpecs = null;
        }
    }

    private static void close(JDBDatabaseAccess access)
    {
        try
        {
            access.close();
        }
        catch (JDBException e)
        {
            Logger.writeErrorLog("Error closing a database connection: " + e.getMessage());
        }
    }
}
