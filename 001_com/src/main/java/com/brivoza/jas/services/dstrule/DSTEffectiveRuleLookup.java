/*
 * Fetches all rows of F00085A for one rule name, sorted ascending by effective date through the
 * sort field given to the base service. Each row becomes a DSTRule through the row builder shared
 * with DSTRuleLookup. getDSTRules trims the name to form the key and returns the rules as an
 * array.
 */
package com.brivoza.jas.services.dstrule;

import com.brivoza.base.DSTRule;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00085A;
import com.brivoza.jas.services.TableValueKey;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Cached lookup of the effective daylight saving time rules of F00085A: all the rules of a name,
 * each in force from its effective date on, oldest first.
 */
public class DSTEffectiveRuleLookup extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "DST effective rule lookup";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         return new JDBFieldComparison(F00085A.RULE_NAME_FIELD, JDBComparisonOp.EQ,
            ((TableValueKey) key).getValue());
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F00085A.FIELDS;
      }

      public Class getType()
      {
         return DSTRule.class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         // The effective date is not among the columns passed, so the built rules do not carry it.
         // Their place in the sorted array is the only sign of when each one takes effect.
         return DSTRuleLookup.newRule(map, F00085A.RULE_NAME_FIELD, F00085A.START_MONTH_FIELD,
            F00085A.START_WEEK_FIELD, F00085A.START_DAY_OF_WEEK_FIELD, F00085A.START_MINUTES_FIELD,
            F00085A.END_MONTH_FIELD, F00085A.END_WEEK_FIELD, F00085A.END_DAY_OF_WEEK_FIELD,
            F00085A.END_MINUTES_FIELD, F00085A.SAVINGS_MINUTES_FIELD);
      }
   };

   /**
    * The parameters come in a different order from the super constructor, which takes the cache
    * third and the object lookup service ninth; callers must follow this order.
    */
   public DSTEffectiveRuleLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                                 JDBServiceCache serviceCache)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F00085A.getInstance(), SELECTION_FACTORY,
            new JDBSortField(F00085A.EFFECTIVE_DATE_FIELD, JDBSortDirection.ASCENDING), DATA_FACTORY, null,
            objectLookupService, true);
   }

   /**
    * @return the rules of the name, oldest effective date first; none when there is no such rule
    */
   public DSTRule[] getDSTRules(String ruleName) throws JDBException
   {
      // A null name gives an empty array without a query.
      if (ruleName == null)
      {
         return new DSTRule[0];
      }
      // Trimming makes " X " and "X" share one key. The cast holds only if get returns an array
      // whose component type is DSTRule, as the data factory's getType names.
      return (DSTRule[]) get(new TableValueKey("F00085A", ruleName.trim()));
   }
}
