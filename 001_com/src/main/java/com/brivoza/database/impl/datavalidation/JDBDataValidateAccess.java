/*
 * Sits in front of another physical access. Insert and update look up the table's composite spec
 * through the SpecMap given at construction, check each assigned row with validate, and only then
 * pass the same parameters to the delegate through the superclass. A failed check throws before
 * the delegate is called, so nothing of that call is written. Only insert and update are checked
 * in this class.
 */
package com.brivoza.database.impl.datavalidation;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessDelegate;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.lib.MathNumeric;

import java.math.BigDecimal;

/**
 * Checks the values of inserts and updates against the table spec before they reach the
 * database (connection property DATA_VERIFICATION): every field must be a column of the table,
 * a text value must fit the length of its data item and a number the digits of its data item.
 */
public class JDBDataValidateAccess extends JDBPhysicalAccessDelegate
{
   /** Data dictionary type of numbers. */
   private static final int TYPE_NUMERIC = 9;

   /** Data dictionary type of text. */
   private static final int TYPE_STRING = 2;

   private final SpecMap mSpecMap;

   public JDBDataValidateAccess(JDBCondensedAccessHandle handle, JDBPhysicalAccess delegate, SpecMap specMap)
   {
      super(handle, delegate);
      mSpecMap = specMap;
   }

   public long insert(JDBInsertParameters parameters) throws JDBException
   {
      // Every row is checked before any row is passed on, so a bad third row stops the whole
      // insert. A null array skips the checks.
      JDBFieldMap[] rows = parameters.getFieldAssignment();
      if (rows != null)
      {
         JDBCompositeTableDDInfo spec = parameters.getCompositeTableSpecs(mSpecMap);
         for (int i = 0; i < rows.length; i++)
         {
            validate(rows[i], spec, parameters.getDatabaseObject().getName(), false);
         }
      }
      return super.insert(parameters);
   }

   public long update(JDBUpdateParameters parameters) throws JDBException
   {
      JDBFieldMap row = parameters.getFieldAssignment();
      if (row != null)
      {
         validate(row, parameters.getCompositeTableSpecs(mSpecMap), parameters.getDatabaseObject().getName(), true);
      }
      return super.update(parameters);
   }

   /**
    * Walks the fields in the row's metadata, not the table's columns, so a column left out of the
    * row is not checked. A null value passes any column.
    */
   private void validate(JDBFieldMap row, JDBCompositeTableDDInfo spec, String tableName, boolean update)
      throws JDBException
   {
      JDBFieldMetaData metaData = row.getFieldMetaData();
      for (int i = 0; i < metaData.getFieldCount(); i++)
      {
         JDBField field = metaData.getField(i);
         DDInfo ddInfo = spec.getDDInfo(field.getField());
         // A field with no DDInfo in the spec is not a column of the table. The error names the
         // data source when there is one.
         if (ddInfo == null)
         {
            DatabaseDataSource dataSource = getDataSource();
            throw new JDBException(JDBErrorCode.FIELD_VALIDATION_FAILED, field,
                                   dataSource == null ? null : dataSource.getName(), tableName);
         }
         Object value = row.getValue(field);
         if (value != null && !fits(value, ddInfo))
         {
            // The update flag only picks which error code is used.
            throw new JDBException(update ? JDBErrorCode.UPDATE_VALUE_NOT_VALID_FOR_FIELD
                                          : JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD, value, field);
         }
      }
   }

   /**
    * A length of zero or less means no limit. Text is checked only when the item is text and the
    * value is a String. Numbers are checked only when the item is numeric and the value is one of
    * the four number types. Every other pairing is accepted.
    */
   private static boolean fits(Object value, DDInfo ddInfo)
   {
      int length = ddInfo.getLength();
      if (length <= 0)
      {
         return true;
      }
      if (ddInfo.getType() == TYPE_STRING && value instanceof String)
      {
         return ((String)value).length() <= length;
      }
      if (ddInfo.getType() == TYPE_NUMERIC)
      {
         BigDecimal number = null;
         if (value instanceof BigDecimal)
         {
            number = (BigDecimal)value;
         }
         else if (value instanceof Number)
         {
            number = new BigDecimal(value.toString());
         }
         else if (value instanceof tagMathNumeric)
         {
            number = ((tagMathNumeric)value).asBigDecimal();
         }
         else if (value instanceof MathNumeric)
         {
            number = ((MathNumeric)value).asBigDecimal();
         }
         if (number != null)
         {
            // Only whole digits count against length minus decimals. With length 7 and 2 decimals,
            // -12345.678 becomes 12345, which has 5 digits and fits, but 123456 does not. A zero
            // whole part counts as 0 digits, where precision would give 1, so 0.5 fits even when
            // length equals decimals.
            BigDecimal whole = number.abs().setScale(0, BigDecimal.ROUND_DOWN);
            int digits = whole.signum() == 0 ? 0 : whole.precision();
            return digits <= length - Math.max(ddInfo.getDecimals(), 0);
         }
      }
      return true;
   }
}
