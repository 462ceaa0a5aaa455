package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F989998;

/**
 * The cross references of the serialized specs (F989998): which specs a spec is built from (a
 * table from itself and the data dictionary items of its columns).
 */
class CrossRefTable
{
   private final JDBDatabaseAccess mDatabaseAccess;
   private final JDBServiceCache mServiceCache;

   CrossRefTable(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
   {
      mDatabaseAccess = databaseAccess;
      mServiceCache = serviceCache;
   }

   /**
    * Deletes the cross references of the spec (its name may hold %).
    */
   void deleteSpec(SpecReference specReference) throws JDBException
   {
      // Removes only the rows where this spec is the referencing one; rows where other specs
      // reference it stay.
      mDatabaseAccess.delete(F989998.getInstance(), CrossRefSelectByOIDSelectionFactory.newSelection(specReference));
   }

   /**
    * Records that the spec references the other spec.
    *
    * @param useCompleteKey an existing record of the same two specs is replaced
    */
   void putSpec(SpecReference specReference, SpecReference referencedSpec, boolean useCompleteKey)
      throws JDBException
   {
      // The delete comes before the insert, so the pair is left with only the new row.
      if (useCompleteKey)
      {
         JDBCompositeSelection selection = new JDBCompositeSelection();
         selection.addSelection(CrossRefSelectByOIDSelectionFactory.newSelection(specReference));
         // The referenced name is always compared with EQ, so a % in it is taken literally.
         selection.addSelection(new JDBFieldComparison(F989998.REFERENCED_OBJECT_NAME_FIELD, JDBComparisonOp.EQ,
                                                       referencedSpec.getName()));
         selection.addSelection(new JDBFieldComparison(F989998.REFERENCED_OBJECT_TYPE_FIELD, JDBComparisonOp.EQ,
                                                       referencedSpec.getType().toString()));
         mDatabaseAccess.delete(F989998.getInstance(), selection);
      }
      // Without useCompleteKey nothing is deleted first, so a pair that is already stored may get
      // a second row.
      JDBFieldAssignment row = new JDBFieldAssignment();
      row.addField(F989998.OBJECT_NAME_FIELD, specReference.getName());
      // Both types must be set; calling toString on a null type throws NullPointerException.
      row.addField(F989998.OBJECT_TYPE_FIELD, specReference.getType().toString());
      row.addField(F989998.REFERENCED_OBJECT_NAME_FIELD, referencedSpec.getName());
      row.addField(F989998.REFERENCED_OBJECT_TYPE_FIELD, referencedSpec.getType().toString());
      mDatabaseAccess.insert(F989998.getInstance(), row);
   }
}
