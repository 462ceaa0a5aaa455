/*
 * Reads the bootstrap session settings once from the JDBj-BOOTSTRAP SESSION section of the
 * configuration and keeps them in a lazily created singleton. getInstance checks the section and
 * each required value in turn and throws on the first one missing. The getters then return the
 * stored values.
 */
package com.brivoza.database.services.bootstrap;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;

/**
 * The session the database layer signs on with for its own work, from the
 * [JDBj-BOOTSTRAP SESSION] section of jdbj.ini (user, password, environment, role).
 */
public final class JDBBootstrapSessionInfo
{
   private static final String SECTION = "JDBj-BOOTSTRAP SESSION";

   private static JDBBootstrapSessionInfo sInstance;

   private final String mUser;
   private final String mPassword;
   private final String mEnvironment;
   private final String mRole;

   private JDBBootstrapSessionInfo(String user, String password, String environment, String role)
   {
      mUser = user;
      mPassword = password;
      mEnvironment = environment;
      mRole = role;
   }

   /**
    * @throws JDBException MISSING_CONFIG_SECTION, or BOOTSTRAP_SESSION_USER_NOT_SPECIFIED,
    * ..._PASSWORD_... or ..._ENVIRONMENT_... for a missing value
    */
   public static synchronized JDBBootstrapSessionInfo getInstance() throws JDBException
   {
      // Creation is synchronized and happens once per class loader, so later changes to the
      // configuration are not seen. If a check throws, sInstance stays null and the next call
      // reads the configuration again.
      if (sInstance == null)
      {
         JDBConfig config = JDBConfig.getInstance();
         if (!config.ifSectionExists(SECTION))
         {
            throw new JDBException(JDBErrorCode.MISSING_CONFIG_SECTION, SECTION);
         }
         String user = config.getConfigValue(SECTION, "user");
         if (user == null || user.length() == 0)
         {
            throw new JDBException(JDBErrorCode.BOOTSTRAP_SESSION_USER_NOT_SPECIFIED);
         }
         String password = config.getConfigValue(SECTION, "password");
         // Only a null password is rejected, so an empty one is accepted, unlike the user and
         // environment, which must also be non-empty.
         if (password == null)
         {
            throw new JDBException(JDBErrorCode.BOOTSTRAP_SESSION_PASSWORD_NOT_SPECIFIED);
         }
         String environment = config.getConfigValue(SECTION, "environment");
         if (environment == null || environment.length() == 0)
         {
            throw new JDBException(JDBErrorCode.BOOTSTRAP_SESSION_ENVIRONMENT_NOT_SPECIFIED);
         }
         // The role has no check of its own and is read with "*ALL" as the third argument.
         String role = config.getConfigValue(SECTION, "role", "*ALL");
         sInstance = new JDBBootstrapSessionInfo(user, password, environment, role);
      }
      return sInstance;
   }

   public String getUser()
   {
      return mUser;
   }

   public String getPassword()
   {
      return mPassword;
   }

   public String getEnvironment()
   {
      return mEnvironment;
   }

   public String getRole()
   {
      return mRole;
   }
}
