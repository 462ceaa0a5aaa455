package com.brivoza.database.services.spec;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F989999;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The serialized specs table (F989999): reads (cached), stores and deletes the specs of a user
 * (DEFAULT for the shared specs) and language. The default language is stored as a blank.
 */
class SerializedSpecTable extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Serialized spec table";

   /** The user of the specs every user shares. */
   static final String DEFAULT_USER = "DEFAULT";

   /** How the default (empty) language is stored. */
   static final String BLANK_LANGUAGE = " ";

   /**
    * Passes the key's language unconverted; newSelection turns a non-null language into its stored
    * form and treats null as any language.
    */
   static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         SerializedSpecKey specKey = (SerializedSpecKey)key;
         return SerializedSpecTable.newSelection(specKey.getSpecReference(), specKey.getUser(), specKey.getLanguage());
      }
   };

   SerializedSpecTable(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
   {
      // The data factory also serves as the key factory, so cache keys are built from rows by
      // SerializedSpecDataFactory.newKey.
      super(databaseAccess, SERVICE_NAME, serviceCache, F989999.getInstance(), SELECTION_FACTORY, null,
            SerializedSpecDataFactory.INSTANCE, SerializedSpecDataFactory.INSTANCE, null, false);
   }

   /**
    * The selection of the rows of a spec (a name with % matches like LIKE); a null user or
    * language matches every user or language.
    */
   static JDBSelection newSelection(SpecReference specReference, String user, String language)
   {
      JDBCompositeSelection selection = new JDBCompositeSelection();
      // A null reference selects every spec; a reference without a type selects that name in every
      // type.
      if (specReference != null)
      {
         String name = specReference.getName();
         // A name holding % is matched with LIKE, so such a name cannot be matched literally.
         selection.addSelection(new JDBFieldComparison(F989999.OBJECT_NAME_FIELD,
            name.indexOf('%') >= 0 ? JDBComparisonOp.LIKE : JDBComparisonOp.EQ, name));
         if (specReference.getType() != null)
         {
            selection.addSelection(new JDBFieldComparison(F989999.OBJECT_TYPE_FIELD, JDBComparisonOp.EQ,
                                                          specReference.getType().toString()));
         }
      }
      if (user != null)
      {
         selection.addSelection(new JDBFieldComparison(F989999.USER_FIELD, JDBComparisonOp.EQ, user));
      }
      if (language != null)
      {
         // Applying toStoredLanguage to an already stored blank keeps " ", so callers may pass
         // either form.
         selection.addSelection(new JDBFieldComparison(F989999.LANGUAGE_FIELD, JDBComparisonOp.EQ,
                                                       toStoredLanguage(language)));
      }
      return selection;
   }

   static String toStoredLanguage(String language)
   {
      // Null or all-blank values become one blank; other values are kept untrimmed. For example,
      // "" and "   " both give " ", while "fr" stays "fr".
      return language == null || language.trim().length() == 0 ? BLANK_LANGUAGE : language;
   }

   static String fromStoredLanguage(String language)
   {
      // The reverse: null or blank gives "", and anything else is trimmed, so "" becomes " " and
      // then "" again.
      return language == null || language.trim().length() == 0 ? "" : language.trim();
   }

   PObject getSpec(SpecReference specReference, String user, String language) throws JDBException
   {
      return getSpec(specReference, user, language, false);
   }

   /**
    * Reads the spec of the user, or the shared one (of DEFAULT) when the user has none; from the
    * table, not from the cache, when fromTable (composite tables are rebuilt when their row changes).
    */
   PObject getSpec(SpecReference specReference, String user, String language, boolean fromTable)
      throws JDBException
   {
      PObject spec = read(specReference, user, language, fromTable);
      // The fallback runs only for a named user other than DEFAULT; a null user already matches
      // every user.
      if (spec == null && user != null && !DEFAULT_USER.equals(user))
      {
         spec = read(specReference, DEFAULT_USER, language, fromTable);
      }
      return spec;
   }

   private PObject read(SpecReference specReference, String user, String language, boolean fromTable)
      throws JDBException
   {
      if (!fromTable)
      {
         // The cache key uses the unstored form, matching the keys made by
         // SerializedSpecDataFactory.newKey, so "" and " " give the same key.
         return (PObject)getSingle(new SerializedSpecKey(specReference, user, fromStoredLanguage(language)));
      }
      // When several rows match (a null user, or a name holding %), the first one fetched is
      // returned.
      JDBResultSet rows = getDatabaseAccess().select(F989999.getInstance(), SerializedSpecDataFactory.INSTANCE.getFields(),
                                                     newSelection(specReference, user, toStoredLanguage(language)), null);
      try
      {
         JDBFieldMap row = rows.fetchNext();
         return row == null ? null : (PObject)SerializedSpecDataFactory.INSTANCE.newObject(row);
      }
      finally
      {
         // Closed even when building the PObject throws.
         rows.close();
      }
   }

   /**
    * The references of the stored specs that match the reference (its name may hold %).
    */
   SpecReference[] getSpecReferences(SpecReference specReference) throws JDBException
   {
      JDBResultSet rows = getDatabaseAccess().select(F989999.getInstance(),
         new JDBField[] { F989999.OBJECT_NAME_FIELD, F989999.OBJECT_TYPE_FIELD },
         newSelection(specReference, null, null), null);
      // A reference stored for several users or languages is kept once, in the order fetched.
      List references = new ArrayList();
      try
      {
         JDBFieldMap row;
         while ((row = rows.fetchNext()) != null)
         {
            SpecReference found = new SpecReference(row.getString(F989999.OBJECT_NAME_FIELD).trim(),
               SpecType.getSpecType(row.getString(F989999.OBJECT_TYPE_FIELD).trim()));
            // contains scans the list, so the work grows with the square of the number of
            // references found.
            if (!references.contains(found))
            {
               references.add(found);
            }
         }
      }
      finally
      {
         rows.close();
      }
      return (SpecReference[])references.toArray(new SpecReference[references.size()]);
   }

   /**
    * Stores the spec.
    *
    * @param useCompleteKey the row replaces the spec of this user and language only; otherwise
    * it replaces the spec of every user and language
    * @param replace the existing row is deleted first even when useCompleteKey is false
    * @param personalSpecs the spec is the user's own; otherwise it is stored for DEFAULT
    */
   void putSpec(SpecReference specReference, String user, String language, PObject spec, boolean useCompleteKey,
                boolean replace, boolean personalSpecs)
      throws JDBException
   {
      // A null user stores the spec for DEFAULT even when personalSpecs is set.
      String storedUser = personalSpecs && user != null ? user : DEFAULT_USER;
      String storedLanguage = toStoredLanguage(language);
      // The delete precedes the insert, so the key is left with only the new row.
      if (useCompleteKey || replace)
      {
         getDatabaseAccess().delete(F989999.getInstance(), newSelection(specReference, storedUser, storedLanguage));
      }
      else
      {
         // Without either flag, the rows of every user and language are deleted, personal copies
         // included, and only this one row is stored.
         getDatabaseAccess().delete(F989999.getInstance(), newSelection(specReference, null, null));
      }
      JDBFieldAssignment row = new JDBFieldAssignment();
      row.addField(F989999.OBJECT_NAME_FIELD, specReference.getName());
      // The reference must have a type; calling toString on a null type throws
      // NullPointerException.
      row.addField(F989999.OBJECT_TYPE_FIELD, specReference.getType().toString());
      row.addField(F989999.USER_FIELD, storedUser);
      row.addField(F989999.LANGUAGE_FIELD, storedLanguage);
      row.addField(F989999.SERIALIZED_OBJECT_FIELD, spec.getBytes());
      row.addField(F989999.DATE_UPDATED_FIELD, new SqlDate(new Date()));
      getDatabaseAccess().insert(F989999.getInstance(), row);
      // Forgets the cached spec for every user and language, since the delete may have removed
      // rows of any of them.
      refresh(specReference);
   }

   void deleteSpec(SpecReference specReference, String user, String language) throws JDBException
   {
      deleteSpec(specReference, user, language, false, false);
   }

   /**
    * @param allUsersAndLanguages the spec is deleted for every user and language
    */
   void deleteSpec(SpecReference specReference, String user, String language, boolean allUsersAndLanguages)
      throws JDBException
   {
      deleteSpec(specReference, user, language, allUsersAndLanguages, false);
   }

   /**
    * Deletes the spec (its name may hold %) of DEFAULT, or of the user when personalSpecs, in the
    * language; of every user and language when allUsersAndLanguages.
    */
   void deleteSpec(SpecReference specReference, String user, String language, boolean allUsersAndLanguages,
                   boolean personalSpecs)
      throws JDBException
   {
      JDBSelection selection;
      if (allUsersAndLanguages)
      {
         selection = newSelection(specReference, null, null);
      }
      else
      {
         // The user is used only with personalSpecs, otherwise DEFAULT. A null language deletes
         // every language; "" deletes only the stored blank.
         selection = newSelection(specReference, personalSpecs && user != null ? user : DEFAULT_USER,
                                  language == null ? null : toStoredLanguage(language));
      }
      getDatabaseAccess().delete(F989999.getInstance(), selection);
      refresh(specReference);
   }

   /**
    * Forgets what the cache holds of the spec (of every spec when its name holds %).
    */
   private void refresh(SpecReference specReference)
   {
      if (mServiceCache == null)
      {
         return;
      }
      // A pattern name cannot be turned into single keys, so the whole cache is cleared.
      if (specReference.getName().indexOf('%') >= 0)
      {
         mServiceCache.refresh();
      }
      else
      {
         // User and language are null, which isPartialOf treats as covering every user and
         // language of the spec.
         mServiceCache.refresh(new SerializedSpecKey(specReference, null, null));
      }
   }
}
