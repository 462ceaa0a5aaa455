package com.brivoza.database.impl.trigger;

/**
 * The table events a trigger can run on. Each has a bit in the trigger option of the table spec
 * (TableInfo.getTriggerOption); the currency trigger is bit 1 (TableInfo.TRIGGER_CURRENCY).
 */
final class JDBTriggerOption
{
   /**
    * The flags are distinct bits, so one trigger option can enable several events.
    */
   static final JDBTriggerOption CURRENCY = new JDBTriggerOption("Currency", 0x0001);
   static final JDBTriggerOption PRE_INSERT = new JDBTriggerOption("BeforeInsert", 0x0002);
   static final JDBTriggerOption POST_INSERT = new JDBTriggerOption("AfterInsert", 0x0004);
   static final JDBTriggerOption PRE_UPDATE = new JDBTriggerOption("BeforeUpdate", 0x0008);
   static final JDBTriggerOption POST_UPDATE = new JDBTriggerOption("AfterUpdate", 0x0010);
   static final JDBTriggerOption PRE_DELETE = new JDBTriggerOption("BeforeDelete", 0x0020);
   static final JDBTriggerOption POST_DELETE = new JDBTriggerOption("AfterDelete", 0x0040);
   static final JDBTriggerOption POST_FETCH = new JDBTriggerOption("AfterFetch", 0x0080);

   /**
    * The name is part of the function name, so renaming an event changes which function is called.
    */
   private final String mName;
   private final int mFlag;

   /**
    * Only these eight instances exist, so options can be compared with ==.
    */
   private JDBTriggerOption(String name, int flag)
   {
      mName = name;
      mFlag = flag;
   }

   /**
    * The bit of the event in the table's trigger option.
    */
   int getFlag()
   {
      return mFlag;
   }

   /**
    * The name of the event, which ends the name of the table's trigger function (F0911_AfterInsert).
    */
   String getName()
   {
      return mName;
   }

   public String toString()
   {
      return mName;
   }
}
