/*
 * Holds one user's profile values, each read from a field map row in the package-private
 * constructor and kept in a final field. Nothing is parsed: priorities, masks and the address
 * number stay strings as read. Each getter returns its field unchanged, so callers must do any
 * conversion they need.
 */
package com.brivoza.jas.services.userpref;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.serviceobj.F0092;

import java.io.Serializable;

/**
 * A user's profile, one row of F0092: menu, queues and priorities, logging, masks, address number,
 * user type and the start-up settings, each trimmed.
 */
public class UserInfo implements Serializable
{
   /**
    * With the serial version fixed, Java serialization judges compatibility by the fields: adding
    * one is tolerated, but removing or retyping one can break reading older serialized forms.
    */
   private static final long serialVersionUID = 1L;

   private final String mMenuID;
   private final String mOutQueue;
   private final String mBatchQueue;
   /**
    * Priorities are held as text, not numbers, so they can only be compared as numbers after
    * parsing.
    */
   private final String mJobPriority;
   private final String mOutputPriority;
   private final String mLoggingLevel;
   private final String mLoggingSeverity;
   private final String mLoggingMsg;
   private final String mPrintFileLib;
   /**
    * The four masks are kept as raw strings; nothing here splits or checks them.
    */
   private final String mAuthMask;
   private final String mJobMask;
   private final String mKnowlMask;
   private final String mDeptMask;
   /**
    * The address number keeps whatever form the row gave, with no conversion to a number.
    */
   private final String mAddrNum;
   private final String mUserType;
   private final String mProgID;
   private final String mMenuTravel;
   private final String mComEntry;
   private final String mCurLib;
   private final String mIniProgram;
   private final String mLevelDisplay;
   private final String mFastPath;

   /**
    * Only classes of this package can call this. Every column goes through UserPrefLookup.value,
    * so all fields are read the same way as in the other preference holders of this package.
    */
   UserInfo(JDBFieldMap row) throws JDBException
   {
      mMenuID = UserPrefLookup.value(row, F0092.MENU_ID_FIELD);
      mOutQueue = UserPrefLookup.value(row, F0092.OUT_QUEUE_FIELD);
      mBatchQueue = UserPrefLookup.value(row, F0092.BATCH_QUEUE_FIELD);
      mJobPriority = UserPrefLookup.value(row, F0092.JOB_PRIORITY_FIELD);
      mOutputPriority = UserPrefLookup.value(row, F0092.OUTPUT_PRIORITY_FIELD);
      mLoggingLevel = UserPrefLookup.value(row, F0092.LOGGING_LEVEL_FIELD);
      mLoggingSeverity = UserPrefLookup.value(row, F0092.LOGGING_SEVERITY_FIELD);
      mLoggingMsg = UserPrefLookup.value(row, F0092.LOGGING_MSG_FIELD);
      mPrintFileLib = UserPrefLookup.value(row, F0092.PRINT_FILE_LIB_FIELD);
      mAuthMask = UserPrefLookup.value(row, F0092.AUTH_MASK_FIELD);
      mJobMask = UserPrefLookup.value(row, F0092.JOB_MASK_FIELD);
      mKnowlMask = UserPrefLookup.value(row, F0092.KNOWL_MASK_FIELD);
      mDeptMask = UserPrefLookup.value(row, F0092.DEPT_MASK_FIELD);
      mAddrNum = UserPrefLookup.value(row, F0092.ADDR_NUM_FIELD);
      mUserType = UserPrefLookup.value(row, F0092.USER_TYPE_FIELD);
      mProgID = UserPrefLookup.value(row, F0092.PROG_ID_FIELD);
      mMenuTravel = UserPrefLookup.value(row, F0092.MENU_TRAVEL_FIELD);
      mComEntry = UserPrefLookup.value(row, F0092.COM_ENTRY_FIELD);
      mCurLib = UserPrefLookup.value(row, F0092.CUR_LIB_FIELD);
      mIniProgram = UserPrefLookup.value(row, F0092.INI_PROGRAM_FIELD);
      mLevelDisplay = UserPrefLookup.value(row, F0092.LEVEL_DISPLAY_FIELD);
      mFastPath = UserPrefLookup.value(row, F0092.FAST_PATH_FIELD);
   }

   /**
    * None of these getters substitutes a default, unlike getLanguage in UserDisplayPrefInfo; each
    * returns exactly the value read at construction.
    */
   public String getMenuID() { return mMenuID; }
   public String getOutQueue() { return mOutQueue; }
   public String getBatchQueue() { return mBatchQueue; }
   public String getJobPriority() { return mJobPriority; }
   public String getOutputPriority() { return mOutputPriority; }
   public String getLoggingLevel() { return mLoggingLevel; }
   public String getLoggingSeverity() { return mLoggingSeverity; }
   public String getLoggingMsg() { return mLoggingMsg; }
   public String getPrintFileLib() { return mPrintFileLib; }
   public String getAuthMask() { return mAuthMask; }
   public String getJobMask() { return mJobMask; }
   public String getKnowlMask() { return mKnowlMask; }
   public String getDeptMask() { return mDeptMask; }
   public String getAddrNum() { return mAddrNum; }
   public String getUserType() { return mUserType; }
   public String getProgID() { return mProgID; }
   public String getMenuTravel() { return mMenuTravel; }
   public String getComEntry() { return mComEntry; }
   public String getCurLib() { return mCurLib; }
   public String getIniProgram() { return mIniProgram; }
   public String getLevelDisplay() { return mLevelDisplay; }
   public String getFastPath() { return mFastPath; }
}
