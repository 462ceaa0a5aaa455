package com.brivoza.database.impl.trigger;

import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectException;

/**
 * The trigger of a table for one event: the table's trigger business function
 * (table_event, for example F0911_AfterInsert, in the module of the table) called with the row
 * in the layout of the table's data structure. What the function changes in the row is what the
 * operation goes on with.
 */
class JDBTrigger
{
   /**
    * mCurrency and mSpec are handed on to the field map the function sees.
    */
   private final String mTableName;
   private final JDBTriggerOption mOption;
   private final JDBCompositeTableDDInfo mSpec;
   private final boolean mCurrency;
   private final JDBTriggerContext mContext;

   JDBTrigger(String tableName, JDBTriggerOption option, JDBCompositeTableDDInfo spec, boolean currency,
              JDBTriggerContext context)
   {
      mTableName = tableName;
      mOption = option;
      mSpec = spec;
      mCurrency = currency;
      mContext = context;
   }

   String getFunctionName()
   {
      // Table F0911 with the event BeforeUpdate gives F0911_BeforeUpdate.
      return mTableName + '_' + mOption.getName();
   }

   /**
    * Calls the trigger function with the row and returns the row as the function left it.
    *
    * @param row the row
    * @param fetch true when the row was fetched (after fetch and currency triggers of a select)
    * @param specMap the spec map that has the table's data structure
    * @param metaData the fields of the row
    * @param fields the fields the function may read and change
    */
   JDBFieldMap call(JDBFieldMap row, boolean fetch, SpecMap specMap, JDBFieldMetaData metaData, JDBField[] fields)
      throws JDBException
   {
      DSTemplate2 template;
      try
      {
         // A missing or unreadable data structure is reported as a call error of the function.
         template = (DSTemplate2)specMap.getSpec(new SpecReference(mTableName, SpecType.TABLE_DSTR));
      }
      catch (SpecException e)
      {
         throw new JDBException(JDBErrorCode.BSFN_CALLOBJECT_ERROR, getFunctionName(), e.toString());
      }
      // The function writes its changes into data, which is what call returns, not the row passed
      // in.
      JDBTriggerFieldMap data = new JDBTriggerFieldMap(template, row, mSpec, mCurrency, metaData, fields);
      // The function gets the context chosen by JDBTriggerContext and also the session's auto
      // commit context.
      CallObject callObject = new CallObject(mContext.getUserEnv(), mContext.getTranContext(), getFunctionName(),
                                             null, mTableName, data, mContext.getAutoTranContext());
      callObject.setSpecMap(specMap);
      CallObjectErrorList errors;
      try
      {
         errors = callObject.execute();
      }
      catch (CallObjectException e)
      {
         throw new JDBException(JDBErrorCode.BSFN_CALLOBJECT_ERROR, getFunctionName(), e.toString());
      }
      // A null error list counts as success.
      if (errors != null && errors.hasError())
      {
         throw new JDBException(JDBErrorCode.BSFN_CALLOBJECT_ERROR, getFunctionName(), errors.toString());
      }
      return data;
   }

   public String toString()
   {
      return "JDBTrigger[" + getFunctionName() + "]";
   }
}
