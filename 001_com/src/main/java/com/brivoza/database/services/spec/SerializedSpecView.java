/*
 * Reads, for one spec, the specs it references from F989998, then reads all of them plus the spec
 * itself from F989999 in one select and hands the rows to the lookup cache. prime builds a
 * ReferencedSpecsKey from the references. The selection factory turns that key into a test on the
 * set of names plus the user and language. isPartialOf lets a later lookup by a single
 * SerializedSpecKey be matched against the primed set. A spec with no references is not primed
 * here.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Prototype;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.database.services.serviceobj.F989999;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a spec together with every spec it references (its cross references in F989998, such as
 * the data dictionary items of a table) in one read of F989999, and puts them all in the cache
 * the serialized spec table reads from.
 */
class SerializedSpecView extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Serialized spec view";

   /**
    * Selects rows whose object name is any name of the key, for the key's user and for its
    * language converted by toStoredLanguage. The spec type is not part of the test, so each name
    * is read for every type stored under it.
    */
   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         ReferencedSpecsKey specsKey = (ReferencedSpecsKey)key;
         JDBCompositeSelection selection = new JDBCompositeSelection();
         selection.addSelection(new JDBSetSelection(F989999.OBJECT_NAME_FIELD, specsKey.getNames()));
         selection.addSelection(new JDBFieldComparison(F989999.USER_FIELD, JDBComparisonOp.EQ, specsKey.mUser));
         selection.addSelection(new JDBFieldComparison(F989999.LANGUAGE_FIELD, JDBComparisonOp.EQ,
                                                       SerializedSpecTable.toStoredLanguage(specsKey.mLanguage)));
         return selection;
      }
   };

   SerializedSpecView(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F989999.getInstance(), SELECTION_FACTORY, null,
            SerializedSpecDataFactory.INSTANCE, SerializedSpecDataFactory.INSTANCE, null, false);
   }

   /**
    * Puts the spec of the key and the specs it references in the cache.
    */
   void prime(SerializedSpecKey key) throws JDBException
   {
      SpecReference specReference = key.getSpecReference();
      // Reads only the referenced name and type columns of the cross reference rows that
      // CrossRefSelectByOIDSelectionFactory selects for this spec.
      JDBResultSet rows = getDatabaseAccess().select(F989998.getInstance(),
         new JDBField[] { F989998.REFERENCED_OBJECT_NAME_FIELD, F989998.REFERENCED_OBJECT_TYPE_FIELD },
         CrossRefSelectByOIDSelectionFactory.newSelection(specReference), null);
      List references = new ArrayList();
      // The finally block closes the result set even when fetching a row or building a reference
      // throws.
      try
      {
         JDBFieldMap row;
         while ((row = rows.fetchNext()) != null)
         {
            // Both columns are trimmed before the reference is built, so the name and type carry
            // no surrounding blanks.
            SpecReference referenced = new SpecReference(row.getString(F989998.REFERENCED_OBJECT_NAME_FIELD).trim(),
               SpecType.getSpecType(row.getString(F989998.REFERENCED_OBJECT_TYPE_FIELD).trim()));
            // Duplicates are dropped by equals, so a spec named by several cross reference rows is
            // listed once.
            if (!references.contains(referenced))
            {
               references.add(referenced);
            }
         }
      }
      finally
      {
         rows.close();
      }
      // With no references nothing is primed, not even the spec itself.
      if (references.isEmpty())
      {
         return;
      }
      // The spec itself is added last, unless it references itself, so one select brings in the
      // spec and everything it references.
      if (!references.contains(specReference))
      {
         references.add(specReference);
      }
      super.prime(new ReferencedSpecsKey(references, key.getUser(), key.getLanguage()));
   }

   /**
    * Key of a set of specs of one user and language.
    */
   static class ReferencedSpecsKey implements JDBServiceKey, Prototype
   {
      private final List mReferences;
      private final String mUser;
      private final String mLanguage;

      ReferencedSpecsKey(List references, String user, String language)
      {
         mReferences = references;
         mUser = user;
         mLanguage = language;
      }

      /**
       * Names are deduplicated because two references may share a name with different types; for
       * example, references (X, type 1) and (X, type 2) give the single name X.
       */
      Object[] getNames()
      {
         List names = new ArrayList();
         for (int i = 0; i < mReferences.size(); i++)
         {
            String name = ((SpecReference)mReferences.get(i)).getName();
            if (!names.contains(name))
            {
               names.add(name);
            }
         }
         return names.toArray();
      }

      /**
       * A spec of the set, of the same user and language.
       */
      public boolean isPartialOf(JDBServiceKey key)
      {
         // Another set key matches only when it is equal to this one.
         if (key instanceof ReferencedSpecsKey)
         {
            return equals(key);
         }
         if (!(key instanceof SerializedSpecKey))
         {
            return false;
         }
         SerializedSpecKey specKey = (SerializedSpecKey)key;
         // A single spec key matches when its reference is in the set, the users are equal (two
         // nulls count as equal) and both languages are equal after fromStoredLanguage.
         return mReferences.contains(specKey.getSpecReference()) && same(mUser, specKey.getUser())
            && same(SerializedSpecTable.fromStoredLanguage(mLanguage),
                    SerializedSpecTable.fromStoredLanguage(specKey.getLanguage()));
      }

      /**
       * Returns an empty array, so this key lists no partial keys.
       */
      public JDBServiceKey[] getPartials()
      {
         return new JDBServiceKey[0];
      }

      public Object newCopy()
      {
         // The list is copied so later changes to it do not reach this key; the references inside
         // are shared.
         return new ReferencedSpecsKey(new ArrayList(mReferences), mUser, mLanguage);
      }

      public boolean equals(Object obj)
      {
         if (!(obj instanceof ReferencedSpecsKey))
         {
            return false;
         }
         ReferencedSpecsKey other = (ReferencedSpecsKey)obj;
         // List equality is order sensitive: [A, B] and [B, A] with the same user and language are
         // different keys.
         return mReferences.equals(other.mReferences) && same(mUser, other.mUser) && same(mLanguage, other.mLanguage);
      }

      public int hashCode()
      {
         // The language is left out of the hash; this still holds for equal keys, since equal
         // lists and users give equal parts.
         return mReferences.hashCode() * 31 + (mUser == null ? 0 : mUser.hashCode());
      }

      private static boolean same(Object a, Object b)
      {
         return a == null ? b == null : a.equals(b);
      }

      public String toString()
      {
         return "ReferencedSpecs" + mReferences + "[" + mUser + ", " + mLanguage + "]";
      }
   }
}
