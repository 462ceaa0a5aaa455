package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;

/**
 * Makes the rows an update service writes.
 */
public interface JDBServiceFieldAssignmentFactory
{
   /**
    * Returns the row to insert: the key's fields and the data's fields.
    */
   public JDBFieldMap newFieldAssignment(JDBServiceKey key, Object data) throws JDBException;

   /**
    * Returns the values to update: the data's fields.
    */
   public JDBFieldMap newFieldAssignment(Object data) throws JDBException;
}
