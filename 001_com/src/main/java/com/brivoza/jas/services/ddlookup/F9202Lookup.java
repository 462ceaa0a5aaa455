/*
 * Looks up data item descriptions. The selection fetches every F9202 row of one data item, and the
 * data factory turns each row into a five-string array: trimmed language, system code, row
 * description and two column-title lines. find then picks the one row that matches a language and
 * code. getRowDescription and getColumnDescription both go through find and differ only in which
 * slots of that array they read.
 */
package com.brivoza.jas.services.ddlookup;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F9202;
import com.brivoza.jas.services.TableValueKey;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Cached lookup of the row and column descriptions of data items (F9202) by language and product
 * (system) code.
 */
public class F9202Lookup extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Data dictionary row and column description lookup";

   /**
    * Selects on the data item alone, so one entry holds the rows of all languages and system codes
    * of that item, and find filters them in memory.
    */
   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         return new JDBFieldComparison(F9202.DTAI_FIELD, JDBComparisonOp.EQ, ((TableValueKey) key).getValue());
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F9202.FIELDS;
      }

      public Class getType()
      {
         return String[].class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         // The slot order is 0 language, 1 system code, 2 row description, 3 and 4 the column
         // title lines; find and both getters index by it. Trimming here lets find compare with
         // equals against its trimmed arguments.
         return new String[] { TableValueKey.trim(map.getString(F9202.LANGUAGE_FIELD)),
            TableValueKey.trim(map.getString(F9202.SYR_FIELD)),
            TableValueKey.trim(map.getString(F9202.ROW_DESCRIPTION_FIELD)),
            TableValueKey.trim(map.getString(F9202.COLUMN_TITLE1_DESCRIPTION_FIELD)),
            TableValueKey.trim(map.getString(F9202.COLUMN_TITLE2_DESCRIPTION_FIELD)) };
      }
   };

   public F9202Lookup(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache,
                      ObjectLookupService objectLookupService)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F9202.getInstance(), SELECTION_FACTORY, null,
            DATA_FACTORY, null, objectLookupService, true);
   }

   /**
    * The row description of the item in the language, of the product code or else of no product
    * code; null when there is none.
    */
   public Object getRowDescription(String dataItem, String systemCode, String language) throws JDBException
   {
      String[] row = find(dataItem, systemCode, language);
      return row == null ? null : row[2];
   }

   /**
    * The column title of the item (its two lines, joined by a space), found as the row
    * description is; null when there is none.
    */
   public Object getColumnDescription(String dataItem, String systemCode, String language) throws JDBException
   {
      String[] row = find(dataItem, systemCode, language);
      // The trim drops the joining space when a line is blank: "Order" and "" give "Order", and ""
      // and "" give "".
      return row == null ? null : (row[3] + " " + row[4]).trim();
   }

   private String[] find(String dataItem, String systemCode, String language) throws JDBException
   {
      Object[] rows = get(new TableValueKey("F9202", TableValueKey.trim(dataItem)));
      // The given system code is tried over all rows before any row of no code, so a code's own
      // row wins even when a generic row comes earlier. With a blank code, both passes look for
      // rows of no code.
      String[] systems = { TableValueKey.trim(systemCode), "" };
      for (int s = 0; s < systems.length; s++)
      {
         for (int r = 0; r < rows.length; r++)
         {
            String[] row = (String[]) rows[r];
            // The language must match exactly and there is no fallback to another language, so a
            // missing translation gives null.
            if (row[0].equals(TableValueKey.trim(language)) && row[1].equals(systems[s]))
            {
               return row;
            }
         }
      }
      return null;
   }
}
