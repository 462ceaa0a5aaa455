/*
 * Session contract that exposes who is signed on and what that user can work with: identity and
 * credentials, a database sign-on for each data source, the user environment, a remote transaction
 * context and the security token. It also holds shared default names and users for database
 * connections.
 */
package com.brivoza.system.security;

import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;

/**
 *
 * Interface for retrieving session information
 *
 */
public interface Session
{
    // Default User and Password for connection to MSDE
    static final String MSDE_USER       = "JDE";
    static final String MSDE_PWD        = "JDE";


    /**
     * User that UserOCMContextSession applies to data sources whose type reports isMSDE or isSSE,
     * unless the client is mobile.
     */
    static final String MOBILE_MSDE_USER   = "sa";

    /**
     * User that UserOCMContextSession applies to data sources whose type reports isE1Oracle,
     * unless the client is mobile.
     */
    static final String E1ORACLE_UID    = "SYSTEM";

    /**
     * Application name that UserOCMContextSession passes when it builds its automatic
     * RemoteTranContext.
     */
    public static final String DEFAULT_APPLICATION_NAME = "DEFAULT";


    public String getEnvironment();
    public String getRole();
    public String getUser();
    public String getCredentials();
    public boolean isSignedOn();

    public void signoff();

    public DatabaseSignon getDatabaseSignon(DatabaseDataSource dds);

    public UserEnv getUserEnv();

    public RemoteTranContext getAutoRemoteTranContext();

    /**
     * Declared to throw SecurityServerException, although UserOCMContextSession's override
     * declares no exception.
     */
    public SecurityToken getToken() throws SecurityServerException;
}
