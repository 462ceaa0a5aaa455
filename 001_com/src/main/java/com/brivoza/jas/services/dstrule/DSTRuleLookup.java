/*
 * Reads one daylight saving rule per name from F00085 and builds it with newRule, which also
 * serves DSTEffectiveRuleLookup for F00085A. newRule takes the column for each part, so both
 * tables map onto the same ten DSTRule arguments. number converts each numeric column to an int
 * whatever type the field map returns. getDSTRule never returns null: a missing name or rule gives
 * a default DSTRule.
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
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00085;
import com.brivoza.jas.services.TableValueKey;
import com.brivoza.services.objectlookup.ObjectLookupService;

import java.math.BigDecimal;

/**
 * Cached lookup of the daylight saving time rules of F00085 by rule name.
 */
public class DSTRuleLookup extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "DST rule lookup";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         // Selects on the rule name alone; the key value is the name as trimmed in getDSTRule.
         return new JDBFieldComparison(F00085.RULE_NAME_FIELD, JDBComparisonOp.EQ, ((TableValueKey) key).getValue());
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F00085.FIELDS;
      }

      public Class getType()
      {
         return DSTRule.class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         return newRule(map, F00085.RULE_NAME_FIELD, F00085.START_MONTH_FIELD, F00085.START_WEEK_FIELD,
            F00085.START_DAY_OF_WEEK_FIELD, F00085.START_MINUTES_FIELD, F00085.END_MONTH_FIELD,
            F00085.END_WEEK_FIELD, F00085.END_DAY_OF_WEEK_FIELD, F00085.END_MINUTES_FIELD,
            F00085.SAVINGS_MINUTES_FIELD);
      }
   };

   public DSTRuleLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                        JDBServiceCache serviceCache)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F00085.getInstance(), SELECTION_FACTORY, null,
            DATA_FACTORY, null, objectLookupService, true);
   }

   /**
    * @return the rule, or a rule without daylight saving when there is none of that name
    */
   public DSTRule getDSTRule(String ruleName) throws JDBException
   {
      DSTRule rule = (ruleName == null) ? null : (DSTRule) getSingle(new TableValueKey("F00085", ruleName.trim()));
      // A default DSTRule stands in when there is no row, so callers need no null check. A null
      // name gets the same default without a query.
      return (rule == null) ? new DSTRule() : rule;
   }

   /**
    * Makes the rule of a row of F00085 or F00085A from its columns.
    */
   static DSTRule newRule(JDBFieldMap map, JDBField name, JDBField startMonth, JDBField startWeek,
                          JDBField startDay, JDBField startMinutes, JDBField endMonth, JDBField endWeek,
                          JDBField endDay, JDBField endMinutes, JDBField savings) throws JDBException
   {
      String ruleName = map.getString(name);
      // The arguments go in a fixed order: name, then start month, week, day of week and minutes,
      // then end month, week, day of week and minutes, then savings minutes. Both callers pass
      // their fields in this order.
      return new DSTRule(ruleName == null ? "" : ruleName.trim(), number(map, startMonth), number(map, startWeek),
         number(map, startDay), number(map, startMinutes), number(map, endMonth), number(map, endWeek),
         number(map, endDay), number(map, endMinutes), number(map, savings));
   }

   private static int number(JDBFieldMap map, JDBField field) throws JDBException
   {
      // A column may come back as null, a Number or text; each case is handled, so a missing
      // column counts as zero.
      Object value = map.getValue(field);
      if (value == null)
      {
         return 0;
      }
      if (value instanceof Number)
      {
         // Fractions are truncated: 2.9 gives 2.
         return ((Number) value).intValue();
      }
      String text = value.toString().trim();
      // Text is parsed as a decimal: " 120 " gives 120 and "7.5" gives 7. Blank text gives 0, and
      // non-numeric text makes the BigDecimal constructor throw NumberFormatException.
      return text.length() == 0 ? 0 : new BigDecimal(text).intValue();
   }
}
