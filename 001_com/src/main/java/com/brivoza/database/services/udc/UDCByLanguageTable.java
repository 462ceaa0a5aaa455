/*
 * Looks up one value of a user defined code list in F0005 through the cached lookup service. One
 * select reads the rows of the table's language and of the blank base language, and pick then
 * chooses among them. The language is fixed per instance. UDCByLanguageTableValue reuses
 * BASE_LANGUAGE, DATA_FACTORY and pick to build whole lists.
 */
package com.brivoza.database.services.udc;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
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
import com.brivoza.database.services.serviceobj.F0005;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Finds a value of a user defined code list in a language: the row of the language, else the row
 * of the base language (blank language code).
 */
class UDCByLanguageTable extends JDBBaseLookupService implements UDCLookupService
{
   private static final String SERVICE_NAME = "UDC table by language";

   /**
    * This is a single blank, the stored language code of the base language rows; pick treats any
    * code that trims to empty as base.
    */
   static final String BASE_LANGUAGE = " ";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         UDCKey udcKey = (UDCKey) key;
         // Matches rows of the key's language or of the base language; both kinds come back so
         // pick can fall back to the base row.
         JDBCompositeSelection languages = new JDBCompositeSelection(
            new JDBFieldComparison(F0005.LANGUAGE_CODE_FIELD, JDBComparisonOp.EQ, udcKey.getLanguage()),
            JDBConjunctionOp.OR,
            new JDBFieldComparison(F0005.LANGUAGE_CODE_FIELD, JDBComparisonOp.EQ, BASE_LANGUAGE));
         JDBCompositeSelection selection = new JDBCompositeSelection();
         selection.addSelection(new JDBFieldComparison(F0005.SYSTEM_CODE_FIELD, JDBComparisonOp.EQ,
                                                       udcKey.getSystemCode()));
         selection.addSelection(new JDBFieldComparison(F0005.USER_CODE_FIELD, JDBComparisonOp.EQ,
                                                       udcKey.getUserCode()));
         // With a null value the value test is left out and every value of the list is read.
         if (udcKey.getValue() != null)
         {
            selection.addSelection(new JDBFieldComparison(F0005.VALUE_FIELD, JDBComparisonOp.EQ, udcKey.getValue()));
         }
         selection.addSelection(languages);
         return selection;
      }
   };

   static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      private JDBField[] mFields = { F0005.DESCRIPTION_FIELD, F0005.LANGUAGE_CODE_FIELD, F0005.VALUE_FIELD,
                                     F0005.SPECIAL_HANDLING_CODE_FIELD, F0005.UDC_OWNERSHIP_CODE_FIELD,
                                     F0005.HARDCODED_FLAG_FIELD };

      public JDBField[] getFields()
      {
         return mFields;
      }

      public Class getType()
      {
         return UDCInformation.class;
      }

      public Object newObject(JDBFieldMap fieldMap) throws JDBException
      {
         // The hardcoded flag is true only for exactly y or Y; any other text, a blank or null
         // gives false.
         String hardcoded = fieldMap.getString(F0005.HARDCODED_FLAG_FIELD);
         return new UDCInformation(fieldMap.getString(F0005.DESCRIPTION_FIELD),
                                   fieldMap.getString(F0005.LANGUAGE_CODE_FIELD),
                                   fieldMap.getString(F0005.VALUE_FIELD),
                                   fieldMap.getString(F0005.SPECIAL_HANDLING_CODE_FIELD),
                                   fieldMap.getString(F0005.UDC_OWNERSHIP_CODE_FIELD),
                                   hardcoded != null && hardcoded.toLowerCase().equals("y"));
      }
   };

   private final String mLanguage;

   UDCByLanguageTable(JDBDatabaseAccess dbAccess, JDBServiceCache cache, ObjectLookupService objectLookupService,
                      String language)
   {
      super(dbAccess, SERVICE_NAME, cache, F0005.getInstance(), SELECTION_FACTORY, null, DATA_FACTORY, null,
            objectLookupService, true);
      mLanguage = language;
   }

   /**
    * Returns the row of the language among the rows read, else the base language row.
    */
   static UDCInformation pick(Object[] rows, String language)
   {
      // Holds the last blank row seen; it is returned only when no row matches the language.
      UDCInformation base = null;
      for (int i = 0; i < rows.length; i++)
      {
         UDCInformation row = (UDCInformation) rows[i];
         // Null codes count as blank and both sides are trimmed, so a stored code 'E ' matches the
         // language 'E'.
         String code = row.getLanguageCode() == null ? "" : row.getLanguageCode().trim();
         // For example, with rows coded 'E' and ' ', language 'E' returns the first row and
         // language 'F' returns the blank row. A null or blank language matches the first blank
         // row directly.
         if (code.equals(language == null ? "" : language.trim()))
         {
            return row;
         }
         if (code.length() == 0)
         {
            base = row;
         }
      }
      // Null when no row matches the language and none is blank, which includes an empty array.
      return base;
   }

   public UDCInformation getUDCInformation(String systemCode, String userCode, String value) throws JDBException
   {
      // The key carries the table's own language, so a caller cannot ask for another language
      // through this method.
      return pick(get(new UDCKey(systemCode, userCode, value, mLanguage)), mLanguage);
   }
}
