/*
 * Adapts a UserOCMContext to the Session interface and passes identity, environment and token
 * queries straight through to it. A database sign-on is built the first time each data source name
 * is requested and is cached in signonMap under that map's lock. Credentials are chosen by client
 * type and then by database type. A RemoteTranContext is created on the first request and released
 * by signoff.
 */
package com.brivoza.system.security;

import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.db.SecurityMobile;
import com.brivoza.system.security.db.SecurityWIN32LocalDB;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Session backed by a UserOCMContext
 *
 */
public class UserOCMContextSession implements Session
{

    private UserOCMContext usersession;

    /**
     * Maps data source name to DatabaseSignon. The map is used only inside synchronized
     * (signonMap) in getDatabaseSignon. Nothing in this class removes entries, so a name keeps its
     * first sign-on for the life of the session.
     */
    private Map signonMap = new HashMap();

    private RemoteTranContext autoRTC = null;

    /**
     * Set once when the class loads, from the INSTALL ClientType property. A case-insensitive
     * "mobile" makes every sign-on use the mobile user and password, whatever the database type.
     */
    private static boolean mMobile = false;
    static
    {
        String clientType = JdeProperty.getProperty(
                        "INSTALL", "ClientType", "default");
        if ("mobile".equalsIgnoreCase(clientType))
        {
            mMobile = true;
        }
    }


    public UserOCMContextSession(UserOCMContext usersession)
    {
        this.usersession = usersession;
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#getEnvironment()
     */
    @Override
    public String getEnvironment()
    {
        return usersession.getUserEnvironment();
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#getRole()
     */
    @Override
    public String getRole()
    {
        return usersession.getUserRole();
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#getUser()
     */
    @Override
    public String getUser()
    {
        return usersession.getUserName();
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#getCredentials()
     */
    @Override
    public String getCredentials()
    {
        return usersession.getUserPassword();
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#isSignedOn()
     */
    @Override
    public boolean isSignedOn()
    {
        // Returns true for every instance, even after signoff.
        return true;
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#signoff()
     */
    @Override
    public void signoff()
    {
        // Sign-off frees only the remote transaction context. Cached sign-ons and the wrapped
        // context are kept, and a later getAutoRemoteTranContext call builds a new transaction
        // context.
        if (autoRTC != null) {
            autoRTC.free();
            autoRTC = null;
        }
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#getDatabaseSignon(com.brivoza.services.objectlookup.DatabaseDataSource)
     */
    @Override
    public DatabaseSignon getDatabaseSignon(DatabaseDataSource dds)
    {
        DatabaseSignon dSignon = null;
        SecurityEntry se = null;

        synchronized (signonMap) {

            String serverName = dds.getName();
            boolean isMSDE = dds.getDatabaseType().isMSDE();
            boolean isSSE = dds.getDatabaseType().isSSE();
            boolean isE1Oracle = dds.getDatabaseType().isE1Oracle();
            // A cached sign-on is returned first, so credentials are resolved only once per server
            // name.
            DatabaseSignon ds = (DatabaseSignon) signonMap.get(serverName);
            if (ds != null)
                return ds;

            se  = usersession.getSecurityEntry(serverName);
            // If there is no security entry for the name, null is returned and nothing is cached,
            // so the lookup runs again on the next call.
            if (se != null) {

                String dbUser = null;
                String dbPassword = null;

                // Credentials are chosen in this order: a mobile client first, then isE1Oracle,
                // then isMSDE or isSSE, and otherwise the user and password of the security entry.
                if (mMobile)
                {
                    dbUser = SecurityMobile.getMobileUser();
                    dbPassword = SecurityMobile.getMobilePassword();
                }
                else
                {
                    if (isE1Oracle)
                    {
                        dbUser = Session.E1ORACLE_UID;
                        dbPassword = SecurityWIN32LocalDB.getLocalWIN32OracleDBPwd();
                    }
                    else
                    {
                        dbUser = (isMSDE || isSSE) ? Session.MOBILE_MSDE_USER          // MSDE (LAN) or MOBILE
                                        : se.getSecurityUser();

                        dbPassword = (isMSDE || isSSE) ? SecurityWIN32LocalDB.getLocalWIN32DBPwd()   // MSDE (LAN) or MOBILE
                                        : se.getSecurityPassword();
                    }
                }

                dSignon = new DatabaseSignon(dbUser, dbPassword);
                signonMap.put(serverName, dSignon);
            }
            return dSignon;
        }
    }


    /**
     * @return Returns the userEnv.
     */
    @Override
    public UserEnv getUserEnv()
    {
        return usersession.getUserEnv();
    }

    @Override
    public String toString() {
        // Builds environment.user.role, for example "ENV.USER.ROLE". StringBuffer appends a null
        // part as the text "null".
        StringBuffer sb = new StringBuffer(30);
        sb.append(this.getEnvironment());
        sb.append('.');
        sb.append(this.getUser());
        sb.append('.');
        sb.append(this.getRole());
        return sb.toString();
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#getAutoRemoteTranContext()
     */
    @Override
    public RemoteTranContext getAutoRemoteTranContext()
    {
        // Created once and then reused until signoff clears it, using the user environment and the
        // default application name.
        if (autoRTC == null) {
            autoRTC = new RemoteTranContext(getUserEnv(), Session.DEFAULT_APPLICATION_NAME, false);
        }
        return autoRTC;
    }

    /* (non-Javadoc)
     * @see com.brivoza.system.security.Session#getToken()
     */
    @Override
    public SecurityToken getToken(){
        return usersession.getToken();
    }

    public UserOCMContext getUserSession()
    {
        return usersession;
    }
}
