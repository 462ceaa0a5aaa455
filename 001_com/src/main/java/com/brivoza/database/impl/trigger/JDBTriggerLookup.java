package com.brivoza.database.impl.trigger;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the trigger of a table for an event: a table has one when the bit of the event is set in
 * the trigger option of its spec. The triggers found are kept.
 */
class JDBTriggerLookup
{
   private final SpecMap mSpecMap;
   private final boolean mCurrency;
   private final JDBTriggerContext mContext;
   private final DatabaseDataSource mDataSource;
   /**
    * Keys are "table.event", for example "F0911.AfterInsert". Triggers are cached per lookup
    * object, and synchronized lookup guards the map.
    */
   private final Map mTriggers = new HashMap();

   JDBTriggerLookup(SpecMap specMap, boolean currency, JDBTriggerContext context, DatabaseDataSource dataSource)
   {
      mSpecMap = specMap;
      mCurrency = currency;
      mContext = context;
      mDataSource = dataSource;
   }

   JDBTrigger lookup(JDBTable table, JDBTriggerOption option, JDBCompositeTableDDInfo spec) throws JDBException
   {
      return lookup(table, option, spec, mDataSource);
   }

   /**
    * The trigger of the table for the event, or null. The currency trigger runs only in a currency
    * environment.
    */
   synchronized JDBTrigger lookup(JDBTable table, JDBTriggerOption option, JDBCompositeTableDDInfo spec,
                                  DatabaseDataSource dataSource)
      throws JDBException
   {
      // With no bit set for the event, the table has no trigger for it.
      if ((spec.getTableInfo().getTriggerOption() & option.getFlag()) == 0)
      {
         return null;
      }
      // The currency bit alone is not enough; the connection must also be in a currency
      // environment.
      if (option == JDBTriggerOption.CURRENCY && !mCurrency)
      {
         return null;
      }
      // The key leaves out the spec, so the trigger keeps the spec it was first made with.
      String key = table.getName() + '.' + option.getName();
      JDBTrigger trigger = (JDBTrigger)mTriggers.get(key);
      if (trigger == null)
      {
         trigger = new JDBTrigger(table.getName(), option, spec, mCurrency, mContext);
         mTriggers.put(key, trigger);
      }
      return trigger;
   }
}
