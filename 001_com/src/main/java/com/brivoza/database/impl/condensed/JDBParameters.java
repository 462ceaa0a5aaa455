package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBDatabaseObject;

/**
 * The parameters of one database operation, as passed down a chain of condensed accesses.
 */
public interface JDBParameters
{
   /**
    * Returns the database object the operation works on (the first one for a multi-object select).
    */
   public JDBDatabaseObject getDatabaseObject();

   /**
    * Returns the SQL verb of the operation, for example SELECT.
    */
   public String getOperationName();

   /**
    * Returns how the operation is audited: 1 for the table itself, 2 for its _ADT audit table.
    */
   public int getAuditStatus();

   /**
    * Set by a layer before the call goes down; JDBAuditStatusAccess sets it on every insert,
    * update and delete.
    */
   public void setAuditStatus(int status);
}
