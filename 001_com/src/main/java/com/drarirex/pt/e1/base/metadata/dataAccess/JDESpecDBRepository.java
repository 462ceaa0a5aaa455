package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.database.base.JDBDatabaseAccess;

/**
 * A spec repository held in database tables; the table services read child specs through it.
 */
public interface JDESpecDBRepository extends JDESpecRepository
{
   /**
    * The connection this repository's spec tables are read through.
    */
   public JDBDatabaseAccess getDatabaseAccess();
}
