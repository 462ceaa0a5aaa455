package com.brivoza.database.impl.condensed;

/**
 * The few calls, each taking a parameters object, that the layers of a database access chain
 * pass to each other. JDBCondensedAccessExpander maps the many JDBDatabaseAccess overloads onto
 * them.
 */
public interface JDBCondensedAccess extends JDBAccessLayer
{
   /**
    * Returns the handle holding the connection properties of the chain.
    */
   public JDBCondensedAccessHandle getHandle();
}
