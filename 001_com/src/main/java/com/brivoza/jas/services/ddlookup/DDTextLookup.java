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
import com.brivoza.database.services.serviceobj.F9203;
import com.brivoza.jas.services.TableValueKey;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Cached lookup of the alpha descriptions of data items (F9203): the description template of an
 * item for a language, product (system) code and screen.
 */
public class DDTextLookup extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Data dictionary alpha description lookup";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         // This selects every F9203 row of the data item. Language, product code and screen are
         // chosen later, in getAlphaDescriptionTemplate.
         return new JDBFieldComparison(F9203.DTAI_FIELD, JDBComparisonOp.EQ, ((TableValueKey) key).getValue());
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F9203.FIELDS;
      }

      public Class getType()
      {
         // Each cached row is a String array of language, product code, screen and description, in
         // that order.
         return String[].class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         String description = map.getString(F9203.DESCRIPTION_FIELD);
         // The three keys are trimmed, with null becoming an empty text, so that they compare
         // exactly with trimmed inputs. The description keeps its spaces, and only null is turned
         // into an empty text.
         return new String[] { TableValueKey.trim(map.getString(F9203.LANGUAGE_FIELD)),
            TableValueKey.trim(map.getString(F9203.SYR_FIELD)), TableValueKey.trim(map.getString(F9203.SCRN_FIELD)),
            description == null ? "" : description };
      }
   };

   public DDTextLookup(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache,
                       ObjectLookupService objectLookupService)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F9203.getInstance(), SELECTION_FACTORY, null,
            DATA_FACTORY, null, objectLookupService, true);
   }

   /**
    * Returns the alpha description template of the item: of the language, else of the base
    * language (blank); within one language the row of the product code and screen is preferred,
    * then the row of the screen, then of the product code, then the row of neither. Null when the
    * item has no description.
    */
   public Object getAlphaDescriptionTemplate(String dataItem, String systemCode, String menuCode, String language)
      throws JDBException
   {
      // The cache key is the table name plus the trimmed item, so " AB" and "AB" share one cache
      // entry.
      Object[] rows = get(new TableValueKey("F9203", TableValueKey.trim(dataItem)));
      String system = TableValueKey.trim(systemCode);
      String screen = TableValueKey.trim(menuCode);
      // A blank language searches only the base language. Otherwise the given language is searched
      // first and the base language second.
      String[] languages = TableValueKey.trim(language).length() == 0
         ? new String[] { "" } : new String[] { TableValueKey.trim(language), "" };
      // Preference order within a language is product code and screen, then screen only, then
      // product code only, then neither. With product code 01 and screen P01, a row of 01 with a
      // blank screen is taken only if no row has screen P01 with product code 01 or blank.
      String[][] preferences = { { system, screen }, { "", screen }, { system, "" }, { "", "" } };
      // Language is the outer loop, so any row in the requested language beats every base language
      // row, however exactly that row matches product code and screen.
      for (int l = 0; l < languages.length; l++)
      {
         for (int p = 0; p < preferences.length; p++)
         {
            for (int r = 0; r < rows.length; r++)
            {
               String[] row = (String[]) rows[r];
               // Plain equals is enough here, since both the cached keys and the inputs are
               // trimmed.
               if (row[0].equals(languages[l]) && row[1].equals(preferences[p][0]) && row[2].equals(preferences[p][1]))
               {
                  return row[3];
               }
            }
         }
      }
      // Reached when the item has no rows, or none in the requested or base language with a
      // matching product code and screen.
      return null;
   }
}
