/*
 * Builds the selection of F989998 rows that belong to one spec. The instance method takes a
 * SerializedSpecKey handed in by the service layer, while the static newSelection takes a
 * SpecReference and is used directly by CrossRefTable.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F989998;

/**
 * Selects the cross references (F989998) of the spec of a SerializedSpecKey by its name (which may
 * hold %) and type.
 */
final class CrossRefSelectByOIDSelectionFactory implements JDBServiceSelectionFactory
{
   static final CrossRefSelectByOIDSelectionFactory INSTANCE = new CrossRefSelectByOIDSelectionFactory();

   private CrossRefSelectByOIDSelectionFactory()
   {
   }

   public JDBSelection newSelection(JDBServiceKey key)
   {
      // Only a SerializedSpecKey works here; any other key fails the cast.
      return newSelection(((SerializedSpecKey)key).getSpecReference());
   }

   static JDBSelection newSelection(SpecReference specReference)
   {
      String name = specReference.getName();
      JDBCompositeSelection selection = new JDBCompositeSelection();
      // A name holding % is matched with LIKE and any other name with EQ. For example, "F01%"
      // selects every spec whose name starts with F01, while "F0101" selects only that name.
      selection.addSelection(new JDBFieldComparison(F989998.OBJECT_NAME_FIELD,
         name.indexOf('%') >= 0 ? JDBComparisonOp.LIKE : JDBComparisonOp.EQ, name));
      selection.addSelection(new JDBFieldComparison(F989998.OBJECT_TYPE_FIELD, JDBComparisonOp.EQ,
                                                    specReference.getType().toString()));
      return selection;
   }
}
