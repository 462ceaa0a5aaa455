package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBException;

/**
 * A lookup service that also writes: put stores the data of a key, inserting or updating its row.
 */
public interface JDBUpdateService extends JDBLookupService
{
   public void put(JDBServiceKey key, Object data) throws JDBException;
}
