package com.brivoza.jas.services.userpref;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F0092;
import com.brivoza.database.services.serviceobj.F00921;
import com.brivoza.database.services.serviceobj.F00922;
import com.brivoza.jas.services.TableValueKey;
import com.brivoza.services.objectlookup.ObjectLookupService;

import java.math.BigDecimal;

/**
 * Cached lookup of a user's settings: the user profile (F0092), the display preferences (F00921)
 * and the display tag file (F00922), each keyed by the user ID. A user without a row gets null.
 */
public class UserPrefLookup
{
   private final JDBBaseLookupService mUserService;
   private final JDBBaseLookupService mDisplayPrefService;
   private final JDBBaseLookupService mTagFileService;

   public UserPrefLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                         JDBServiceCache serviceCache)
   {
      // The three services share one cache. Each key carries its table's name as well as the user,
      // so the same user gives a different key for each table.
      mUserService = new JDBBaseLookupService(databaseAccess, "User profile lookup", serviceCache,
         F0092.getInstance(), new UserSelectionFactory(F0092.USER_FIELD), null,
         new UserDataFactory(F0092.FIELDS, UserInfo.class), null, objectLookupService, true);
      mDisplayPrefService = new JDBBaseLookupService(databaseAccess, "User display preference lookup",
         serviceCache, F00921.getInstance(), new UserSelectionFactory(F00921.USER_FIELD), null,
         new UserDataFactory(F00921.FIELDS, UserDisplayPrefInfo.class), null, objectLookupService, true);
      mTagFileService = new JDBBaseLookupService(databaseAccess, "User display preference tag file lookup",
         serviceCache, F00922.getInstance(), new UserSelectionFactory(F00922.USER_FIELD), null,
         new UserDataFactory(F00922.FIELDS, UserDisplayPrefTagFileInfo.class), null, objectLookupService, true);
   }

   /**
    * @return the user's profile, or null when the user has none
    */
   public UserInfo getUserInfo(String user) throws JDBException
   {
      return (UserInfo) find(mUserService, F0092.getInstance(), user);
   }

   /**
    * @return the user's display preferences, or null when the user has none
    */
   public UserDisplayPrefInfo getUserDisplayPrefInfo(String user) throws JDBException
   {
      return (UserDisplayPrefInfo) find(mDisplayPrefService, F00921.getInstance(), user);
   }

   /**
    * @return the user's display tag file, or null when the user has none
    */
   public UserDisplayPrefTagFileInfo getUserDisplayPrefTagFileInfo(String user) throws JDBException
   {
      return (UserDisplayPrefTagFileInfo) find(mTagFileService, F00922.getInstance(), user);
   }

   /**
    * A null user finds nothing and no lookup is made.
    */
   private static Object find(JDBBaseLookupService service, JDBTable table, String user) throws JDBException
   {
      if (user == null)
      {
         return null;
      }
      // The user ID is trimmed before it becomes the key, so "ABC " and "ABC" give the same cached
      // entry.
      return service.getSingle(new TableValueKey(table.getName(), user.trim()));
   }

   /**
    * @return the trimmed text of the column, or null when it has no value
    */
   static String value(JDBFieldMap row, JDBField field) throws JDBException
   {
      // A column holding only blanks gives an empty string, not null.
      String value = row.getString(field);
      return value == null ? null : value.trim();
   }

   /**
    * @return the column as a number, or 0 when it has no value
    */
   static int intValue(JDBFieldMap row, JDBField field) throws JDBException
   {
      Object value = row.getValue(field);
      if (value == null)
      {
         return 0;
      }
      // A Number is narrowed: fractions are cut toward zero, and a value beyond the int range
      // keeps only its low 32 bits, so it wraps rather than clamps.
      if (value instanceof Number)
      {
         return ((Number) value).intValue();
      }
      String text = value.toString().trim();
      // Text is read as a decimal, so "12.7" gives 12. Text that is not a number throws
      // NumberFormatException.
      return text.length() == 0 ? 0 : new BigDecimal(text).intValue();
   }

   /**
    * Selects the rows of one user.
    */
   private static class UserSelectionFactory implements JDBServiceSelectionFactory
   {
      private final JDBField mUserField;

      UserSelectionFactory(JDBField userField)
      {
         mUserField = userField;
      }

      public JDBSelection newSelection(JDBServiceKey key)
      {
         // find builds every key these services look up as a TableValueKey, and its value is the
         // trimmed user ID.
         return new JDBFieldComparison(mUserField, JDBComparisonOp.EQ, ((TableValueKey) key).getValue());
      }
   }

   /**
    * Makes the information object of a row through its constructor that takes the row.
    */
   private static class UserDataFactory implements JDBServiceDataFactory
   {
      private final JDBField[] mFields;
      private final Class mType;

      UserDataFactory(JDBField[] fields, Class type)
      {
         mFields = fields;
         mType = type;
      }

      public JDBField[] getFields()
      {
         return mFields;
      }

      public Class getType()
      {
         return mType;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         // The object type is chosen by class identity. Any type other than the first two builds a
         // tag file object, so each type must stay paired with its FIELDS in the constructor.
         if (mType == UserInfo.class)
         {
            return new UserInfo(map);
         }
         if (mType == UserDisplayPrefInfo.class)
         {
            return new UserDisplayPrefInfo(map);
         }
         return new UserDisplayPrefTagFileInfo(map);
      }
   }
}
