/*
 * Reads all values of a user defined code list from F0005 for the table's language and the base
 * language, and keeps for each value the row that pick chooses. It also stores built lists in the
 * service cache under UDCKeySort keys. getUDCInformation builds the list from the rows read. The
 * get and set cache methods let callers keep an unsorted list (null sort order) and sorted lists
 * side by side. These lists are keyed by system code, user code, this table's language and sort
 * order.
 */
package com.brivoza.database.services.udc;

import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F0005;
import com.brivoza.services.objectlookup.ObjectLookupService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the values of a user defined code list in a language (each value in the language, else in
 * the base language), and keeps lists already built, also in sorted order, in the service cache.
 */
class UDCByLanguageTableValue extends JDBBaseLookupService implements UDCValueLookupService
{
   private static final String SERVICE_NAME = "UDC table values by language";

   /**
    * Shares the key pool of UDCLookup; each key is borrowed, filled and given back within one
    * call.
    */
   private static ObjectDispenser sKeySortDispenser = UDCLookup.sUdcKeySortDispenser;

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         UDCKey udcKey = (UDCKey) key;
         JDBCompositeSelection selection = new JDBCompositeSelection();
         selection.addSelection(new JDBFieldComparison(F0005.SYSTEM_CODE_FIELD, JDBComparisonOp.EQ,
                                                       udcKey.getSystemCode()));
         selection.addSelection(new JDBFieldComparison(F0005.USER_CODE_FIELD, JDBComparisonOp.EQ,
                                                       udcKey.getUserCode()));
         // There is no value test, so every value of the list is read, both in the language and in
         // the base language.
         selection.addSelection(new JDBCompositeSelection(
            new JDBFieldComparison(F0005.LANGUAGE_CODE_FIELD, JDBComparisonOp.EQ, udcKey.getLanguage()),
            JDBConjunctionOp.OR,
            new JDBFieldComparison(F0005.LANGUAGE_CODE_FIELD, JDBComparisonOp.EQ, UDCByLanguageTable.BASE_LANGUAGE)));
         return selection;
      }
   };

   private final String mLanguage;

   UDCByLanguageTableValue(JDBDatabaseAccess dbAccess, JDBServiceCache cache, ObjectLookupService objectLookupService,
                           String language)
   {
      super(dbAccess, SERVICE_NAME, cache, F0005.getInstance(), SELECTION_FACTORY, null,
            UDCByLanguageTable.DATA_FACTORY, null, objectLookupService, true);
      mLanguage = language;
   }

   public UDCInformation[] getUDCInformation(String systemCode, String userCode) throws JDBException
   {
      Object[] rows = get(new UDCKey(systemCode, userCode, null, mLanguage));
      // LinkedHashMap keeps values in the order their first row was read, so the result follows
      // that order.
      Map byValue = new LinkedHashMap();
      for (int i = 0; i < rows.length; i++)
      {
         UDCInformation row = (UDCInformation) rows[i];
         String value = row.getValue();
         // Rows with a null value are grouped together under the null key.
         List candidates = (List) byValue.get(value);
         if (candidates == null)
         {
            candidates = new ArrayList();
            byValue.put(value, candidates);
         }
         candidates.add(row);
      }
      List result = new ArrayList();
      for (java.util.Iterator i = byValue.values().iterator(); i.hasNext();)
      {
         // For example, with language E, rows (A,'E'), (A,' ') and (B,' ') give A in E and B in
         // the base language.
         UDCInformation row = UDCByLanguageTable.pick(((List) i.next()).toArray(), mLanguage);
         // A value whose rows match neither the language nor the base language is left out.
         if (row != null)
         {
            result.add(row);
         }
      }
      return (UDCInformation[]) result.toArray(new UDCInformation[result.size()]);
   }

   /**
    * Returns the list cached for the language, or null.
    */
   UDCInformation[] getUDCInformationCache(String systemCode, String userCode) throws JDBException
   {
      // A null sort order marks the unsorted list, so it is never mixed up with a sorted one.
      return getCached(systemCode, userCode, null);
   }

   void setUDCInformationToCache(String systemCode, String userCode, UDCInformation[] values) throws JDBException
   {
      setCached(systemCode, userCode, null, values);
   }

   /**
    * Returns the list cached for the language in a sort order, or null.
    */
   UDCInformation[] getUDCSortInformationCache(String systemCode, String userCode, String sortOrder)
      throws JDBException
   {
      return getCached(systemCode, userCode, sortOrder);
   }

   void setUDCSortedInformationToCache(String systemCode, String userCode, String sortOrder, UDCInformation[] values)
      throws JDBException
   {
      setCached(systemCode, userCode, sortOrder, values);
   }

   private UDCInformation[] getCached(String systemCode, String userCode, String sortOrder) throws JDBException
   {
      UDCKeySort key = null;
      try
      {
         key = (UDCKeySort) sKeySortDispenser.getObject();
         key.set(systemCode, userCode, mLanguage, sortOrder);
         // The key comes from the pool, so it must not be kept past the finally block that
         // releases it.
         Object[] data = getDataFromServiceCache(key);
         // An empty cached array counts as a miss, the same as nothing cached.
         if (data == null || data.length == 0)
         {
            return null;
         }
         UDCInformation[] values = new UDCInformation[data.length];
         // The data is copied into a typed array because the cache returns Object[].
         System.arraycopy(data, 0, values, 0, data.length);
         return values;
      }
      finally
      {
         sKeySortDispenser.releaseObject(key);
      }
   }

   private void setCached(String systemCode, String userCode, String sortOrder, UDCInformation[] values)
      throws JDBException
   {
      // A null list is not stored, and any cache entry already there stays as it is.
      if (values == null)
      {
         return;
      }
      UDCKeySort key = null;
      try
      {
         key = (UDCKeySort) sKeySortDispenser.getObject();
         key.set(systemCode, userCode, mLanguage, sortOrder);
         setDataInServiceCache(key, values);
      }
      finally
      {
         sKeySortDispenser.releaseObject(key);
      }
   }
}
