package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;

/**
 * Makes the objects a lookup service returns from the rows it reads.
 */
public interface JDBServiceDataFactory
{
   /**
    * Returns the class of the objects made.
    */
   public Class getType();

   /**
    * Returns the fields to read.
    */
   public JDBField[] getFields();

   /**
    * Makes one object from one row, read with the fields of getFields.
    */
   public Object newObject(JDBFieldMap row) throws JDBException;
}
