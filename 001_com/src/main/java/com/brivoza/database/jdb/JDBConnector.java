/*
 * Declares the ways to open a database access. Each connect signs on with a user and password or
 * with a security token, in an environment and with a spec map, and returns the access or throws
 * JDBException. The overloads add a role and then a data source, given by name or as an object.
 */
package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.SecurityToken;

/**
 * Makes the database accesses JDB.connect hands out. The implementation is loaded by name, so the
 * public JDB class does not depend on the implementation's classes.
 */
public interface JDBConnector
{
   /**
    * User and password only, with no role or data source given.
    */
   public JDBDatabaseAccess connect(String user, String password, String environment, SpecMap map)
      throws JDBException;

   public JDBDatabaseAccess connect(SecurityToken securityToken, String environment, SpecMap map)
      throws JDBException;

   public JDBDatabaseAccess connect(String user, String password, String environment, String role, SpecMap map)
      throws JDBException;

   public JDBDatabaseAccess connect(SecurityToken securityToken, String environment, String role, SpecMap map)
      throws JDBException;

   /**
    * The data source is given by name here; the overload taking a DatabaseDataSource takes the
    * object itself.
    */
   public JDBDatabaseAccess connect(String user, String password, String environment, String role,
                                    String dataSourceName, SpecMap map) throws JDBException;

   public JDBDatabaseAccess connect(SecurityToken securityToken, String environment, String role,
                                    String dataSourceName, SpecMap map) throws JDBException;

   public JDBDatabaseAccess connect(String user, String password, String environment, String role,
                                    DatabaseDataSource dataSource, SpecMap map) throws JDBException;

   public JDBDatabaseAccess connect(SecurityToken securityToken, String environment, String role,
                                    DatabaseDataSource dataSource, SpecMap map) throws JDBException;

   /**
    * Connects with an extended token, signing on through the security server's extended signon.
    */
   public JDBDatabaseAccess connectExtendedToken(String user, String password, String environment,
                                                 String extendedToken, SpecMap map) throws JDBException;
}
