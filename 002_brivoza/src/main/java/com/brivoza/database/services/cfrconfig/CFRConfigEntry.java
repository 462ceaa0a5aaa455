package com.brivoza.database.services.cfrconfig;

import java.io.Serializable;

/**
 * One row of the 21 CFR Part 11 configuration (F9500001). Its configuration code tells which
 * values it carries: the overall settings (codes 1, 2, 3, 4 and 7) are a toggle and a message,
 * the signature settings of an application (code 6) the number of signatures and how they are
 * given, and the audit settings of a table (code 5) its data source, shadow table and whether it
 * is audited.
 */
public class CFRConfigEntry implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String mConfigCode;
   /**
    * This field is set only by the overall-setting constructor and is 0 otherwise.
    */
   private int mToggle;
   private String mTextMessage;

   private int mNumberOfSignature;
   private boolean mPassThrough;
   private int mExcludeSignature;
   private int mReasonCode1;
   private int mReasonCode2;
   private int mPrepopulatedUser;
   private String mApproverRole1;
   private String mApproverRole2;
   private String mRealUser;

   private String mDataSource;
   private String mShadowTable;
   private int mAbilityFlag;

   /**
    * An overall setting.
    */
   public CFRConfigEntry(String configCode, int toggle, String textMessage)
   {
      // The code is kept exactly as given. The signature and audit values stay at their defaults
      // of 0, false and null.
      mConfigCode = configCode;
      mToggle = toggle;
      mTextMessage = textMessage;
   }

   /**
    * The signature settings of an application, form and event (code 6).
    */
   public CFRConfigEntry(int numberOfSignature, boolean passThrough, int excludeSignature, int reasonCode1,
                         int reasonCode2, String textMessage, int prepopulatedUser, String approverRole1,
                         String approverRole2, String realUser)
   {
      // The code is fixed at 6. The toggle and the audit values keep their defaults.
      mConfigCode = "6";
      mNumberOfSignature = numberOfSignature;
      mPassThrough = passThrough;
      mExcludeSignature = excludeSignature;
      mReasonCode1 = reasonCode1;
      mReasonCode2 = reasonCode2;
      mTextMessage = textMessage;
      mPrepopulatedUser = prepopulatedUser;
      mApproverRole1 = approverRole1;
      mApproverRole2 = approverRole2;
      mRealUser = realUser;
   }

   /**
    * The audit settings of a table (code 5).
    */
   public CFRConfigEntry(String dataSource, String shadowTable, int abilityFlag)
   {
      // The code is fixed at 5. The toggle, the text message and the signature values keep their
      // defaults, so getTextMessage gives null.
      mConfigCode = "5";
      mDataSource = dataSource;
      mShadowTable = shadowTable;
      mAbilityFlag = abilityFlag;
   }

   public String getConfigCode()
   {
      return mConfigCode;
   }

   /**
    * The value of an overall setting: 1 is on.
    */
   public int getToggle()
   {
      return mToggle;
   }

   public String getTextMessage()
   {
      return mTextMessage;
   }

   public int getNumberOfSignature()
   {
      return mNumberOfSignature;
   }

   public boolean getPassThroughStatus()
   {
      return mPassThrough;
   }

   public int getExcludeSignature()
   {
      return mExcludeSignature;
   }

   public int getReasonCode1()
   {
      return mReasonCode1;
   }

   public int getReasonCode2()
   {
      return mReasonCode2;
   }

   public int getPrepopulatedUserStatus()
   {
      return mPrepopulatedUser;
   }

   public String getApproverRole1()
   {
      return mApproverRole1;
   }

   public String getApproverRole2()
   {
      return mApproverRole2;
   }

   public String getRealUser()
   {
      return mRealUser;
   }

   public String getDataSource()
   {
      return mDataSource;
   }

   public String getShadowTable()
   {
      return mShadowTable;
   }

   /**
    * 1 when the table is audited.
    */
   public int getAbilityFlag()
   {
      return mAbilityFlag;
   }

   public String toString()
   {
      // Only the configuration code is shown, whatever kind of entry this is.
      return "CFRConfigEntry[" + mConfigCode + "]";
   }
}
