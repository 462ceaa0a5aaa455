package com.brivoza.database.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The JDBDatabaseObject interface supports typed object identifiers for
 * server and database objects, including Business Views, tables, views,
 * compound objects, and compound object indirect identifiers.
 */
public interface JDBDatabaseObject extends Serializable {
   /**
    * Gets an object name.
    * The object name can be a table name, view name, Business View name,
    * compound object name, or compound object indirect identifier such as
    * "CUSTOMERS.movecode."
    * @return Object name.
    */
   public String getName();
   
   /**
    * Sets the AExtUnionCols
    * @param aExtUnionCols
    */
   public void setAExtUnionCols(ArrayList<String> aExtUnionCols);
   
   /**
    * Gets the AExt union columns
    * @return ArrayList<String>
    */
   public ArrayList<String> getAExtUnionCols();   
}
