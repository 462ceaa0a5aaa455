/*
 * Checks a proposed new password against policy limits read from the database. It returns a
 * response carrying either success or the error code and message of the first rule that failed,
 * plus the daily change counter. Each validatePassword call first reloads the limits into instance
 * fields: from the *POLICY row of F98OWSEC when an enabled *LPENABLE row exists, otherwise from
 * the processing-option blob of P98OWSEC version ZJDE0001 in F983051. It then loads the user's
 * change counter, daily limit and last-change date from that user's F98OWSEC row. The checks run
 * in a fixed order and read only those fields, while the static updateDailyChangeCounter writes a
 * counter and timestamps back to a user's row without using instance state.
 */
package com.brivoza.jas.security;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.Errors;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.jas.UserSession;
import com.brivoza.system.security.PasswordPolicyValidator;
import com.brivoza.system.security.PasswordPolicyValidatorResponse;

import java.util.StringTokenizer;

/**
 * Holds the loaded limits between the load and check steps of one validatePassword call, so an
 * instance carries state from one call to the next.
 */
public class E1PasswordPolicyValidator implements PasswordPolicyValidator {
  private static E1Logger sE1Logger = JdeLog.getE1Logger(E1PasswordPolicyValidator.class);
  private static final JDBTable F983051_TABLE = new JDBTable("F983051");
  private static final JDBTable F98OWSEC_TABLE = new JDBTable("F98OWSEC");
  /**
   * Program id and version that select the processing-option row in F983051 when the database
   * policy is not enabled.
   */
  private static final String POAPP_NAME = "P98OWSEC";
  private static final String POAPP_VERSION = "ZJDE0001";
  /**
   * Byte orders for decoding the *POLICY blob; which one applies is chosen from the blob's first
   * byte.
   */
  private static final String UNICODE_ENCODING_LE = "UTF-16LE"; // Little Endian
                                                                // Unicode
  // encoding
  private static final String UNICODE_ENCODING_BE = "UTF-16BE"; // Big Endian
                                                                // Unicode
  // encoding

  private static final int ERROR_MIN_PWD_LENGTH = 360;
  /**
   * These codes, like ERROR_MIN_PWD_LENGTH above, are returned in the response and passed to
   * Errors.get for its message text.
   */
  private static final int ERROR_MIN_ALPHA_CHAR = 361;
  private static final int ERROR_MIN_NUMERIC_CHAR = 362;
  private static final int ERROR_MIN_SPECIAL_CHAR = 363;
  private static final int ERROR_MIN_CONSEC_CHAR = 364;
  private static final int ERROR_CHG_PWD_LIMIT = 365;
  



  private UserSession mUserSession = null;
  /**
   * Policy limits; a value of 0 (the default, and what a blank field parses to) turns the matching
   * check off. They are not reset between loads, so a missing source row leaves earlier values in
   * place.
   */
  private int mMinPasswordLength = 0;
  private int mMinNumberOfAlphaChar = 0;
  private int mMinNumberOfNumeric = 0;
  private int mMinNumberOfConsecutiveChar = 0;
  private int mMinNumberOfSpecialChar = 0;
  private int mDailyChangePasswordLimit = 0;
  /**
   * Changes already counted today, read from SECV2; validateDailyChangePasswordLimit resets and
   * increments it, and the result goes back in the response.
   */
  private int mDailyPwdChangeCounter = 0;
  /**
   * Null until a user row supplies SECLST.
   */
  private SqlDate mPwdLastChangeDate = null;
  private JDBDatabaseAccess mConnection = null;
  
  /**
   * Takes the session's database access once; every query made by this instance goes through it.
   */
  public E1PasswordPolicyValidator(UserSession aUserSession) {
    mUserSession = aUserSession;
    mConnection = mUserSession.getDatabaseAccess();
  }

  /**
   * Validate the supplied new password's compliance with the configured policies. 
   */
  @Override
  public PasswordPolicyValidatorResponse validatePassword(String aUserId, String aOldPassword, String aNewPassword) throws Exception {
    PasswordPolicyValidatorResponse response = null;
    int errorCode = 0;

    //Read the password policies from the configuration
    loadPasswordPolicies(aUserId);
    

    // Each check runs only while errorCode is still 0, so the response reports the first failure
    // in this order: length, letters, digits, special characters, repeated runs, daily limit.
    if (!validatePasswordLength(aNewPassword)) {
      errorCode = ERROR_MIN_PWD_LENGTH;
    }
    if (errorCode == 0) {
      if (!validateAlphaCharacters(aNewPassword)) {
        errorCode = ERROR_MIN_ALPHA_CHAR;
      }
    }

    if (errorCode == 0) {
      if (!validateNumericCharacters(aNewPassword)) {
        errorCode = ERROR_MIN_NUMERIC_CHAR;
      }
    }

    if (errorCode == 0) {
      if (!validateSpecialCharacters(aNewPassword)) {
        errorCode = ERROR_MIN_SPECIAL_CHAR;
      }
    }

    if (errorCode == 0) {
      if (!validateConsecutiveCharacters(aNewPassword)) {
        errorCode = ERROR_MIN_CONSEC_CHAR;
      }
    }

    if (errorCode == 0) {
      // Runs last because it changes mDailyPwdChangeCounter; when an earlier check fails, the
      // counter returned is the one loaded from the user row.
      if (!validateDailyChangePasswordLimit()) {
        errorCode = ERROR_CHG_PWD_LIMIT;
      }
    }

    if (errorCode == 0) {
      response = new PasswordPolicyValidatorResponse();
      // Success carries no error code, only the counter as info.
      response.setInfo(new Integer(mDailyPwdChangeCounter));
    } else {
      response = new PasswordPolicyValidatorResponse(errorCode, Errors.get(errorCode),new Integer(mDailyPwdChangeCounter));
    }

    return response;
  }


  private void loadPasswordPolicies(String aUserId) throws Exception {
    // Check whether OW User password policies are enabled
    JDBCompositeSelection selection = new JDBCompositeSelection();
    // Database policies apply only when a row with USER *LPENABLE has SECF1 set to EN; otherwise
    // the processing-option blob is read.
    selection.addSelection(new JDBFieldComparison("USER", JDBComparisonOp.EQ, "*LPENABLE"));
    selection.addSelection(JDBConjunctionOp.AND, new JDBFieldComparison("SECF1", JDBComparisonOp.EQ, "EN"));
    JDBFieldMap lRow = mConnection.selectSingleRow(F98OWSEC_TABLE,  selection, null);
    if(lRow != null)
    {
      loadDBPasswordPolicies();
    }else
    {
      loadPOPasswordPolicies();
    }
    
    // Read after either policy source, so the per-user values are refreshed whichever source
    // supplied the limits.
    loadF98OWSECPasswordPolicies(aUserId);
  }

  private void loadF98OWSECPasswordPolicies(String aUserId) throws Exception {
      
      JDBResultSet resultSet = null;
      JDBFieldMap map = null;
      JDBFieldComparison lOOWebUserSelection =null;
      
       lOOWebUserSelection = new JDBFieldComparison("USER", JDBComparisonOp.EQ, aUserId);
       resultSet = mConnection.select(F98OWSEC_TABLE, lOOWebUserSelection, null);
       map = resultSet.fetchNext();
       if(map != null)
       {
         // SECV2 and SECV1 are stored as text; blank or null parse to 0, which for the limit means
         // no daily limit.
         mDailyPwdChangeCounter = parseStringToInt((String)map.getValue("SECV2"));
         mDailyChangePasswordLimit = parseStringToInt((String)map.getValue("SECV1"));
         mPwdLastChangeDate = (SqlDate)map.getValue("SECLST");
       }else
       {
         // With no user row, the counter, limit and date keep their previous values.
         sE1Logger.warn(7, "E1PasswordPolicyValidator.loadF98OWSECPasswordPolicies(): There are no password policy record in F98OWSEC table for user :"+aUserId, null, null, null);
       }
       resultSet.close();
  }
    
  
  private void loadPOPasswordPolicies() throws Exception {    
      
    JDBResultSet resultSet = null;
    JDBFieldMap map = null;
    byte[] lAppBlob = null;
    String lBigString = "";
    String lLELabel = null;
    int lLELabelLength = 0;
    int lEndOfString = 0;
    
     
    JDBFieldComparison comparison1 = new JDBFieldComparison("PID", JDBComparisonOp.EQ, POAPP_NAME);
    JDBFieldComparison comparison2 = new JDBFieldComparison("VERS", JDBComparisonOp.EQ, POAPP_VERSION);
    JDBCompositeSelection selection = new JDBCompositeSelection(comparison1, JDBConjunctionOp.AND, comparison2);
    resultSet = mConnection.select(F983051_TABLE, selection, null);

    map = resultSet.fetchNext();
    if(map != null)
    {
      lAppBlob = (byte[]) map.getValue("PODATA");
      if(lAppBlob != null)
      {
        lBigString = new String(lAppBlob, "UTF-16LE");
        
        if (sE1Logger.isDebug()) {
          StringBuffer lLogMessageText = new StringBuffer(286).append("Processing Option BLOB column value for ChangePassword (");
          lLogMessageText.append(POAPP_NAME).append(") ");lLogMessageText.append("Application : ");
          lLogMessageText.append(lBigString);
          sE1Logger.debug(7, lLogMessageText.toString(), null, null, null);
        }
        
        boolean eos = false;
        // Finds the first NUL; lEndOfString points one past it and stays 0 if none is found, which
        // makes the substring below empty so it fails the token count.
        for (int ichar = 0, length = lBigString.length(); eos == false && ichar < length; ++ichar) {
            if (lBigString.charAt(ichar) == '\0') {
                lEndOfString = ichar + 1; // Adding 1 will point right past the end of string.
                eos = true;
            }
        }// for
       
        // A NUL in the last position makes lEndOfString equal the length, and the blob is rejected
        // as corrupt.
        if( lEndOfString >= lBigString.length() )
        {
          StringBuffer output = new StringBuffer(160);
          output.append("E1PasswordPolicyValidator.loadPOPasswordPolicies(): ")
          .append("Processing Option BLOB column for ChangePassword (")
          .append(POAPP_NAME).append(")")
          .append(" Application is Corrupt");
          sE1Logger.warn(7, output.toString(), null, null, null);
          throw new Exception("Processing Option BLOB column for ChangePassword ("+POAPP_NAME+") "+ " Application is Corrupt");
        }
       
        // The kept text includes the NUL itself; the trim in parseStringToInt removes it from the
        // last field, since trim drops every character up to the space.
        String lBLOB = lBigString.substring(0, lEndOfString);
       
        
        // StringTokenizer skips empty fields, so exactly 11 non-empty pipe-separated values are
        // needed; fields 7 to 11 hold length, digits, runs, letters and special characters, in
        // that order.
        StringTokenizer lTok = new StringTokenizer(lBLOB, "|");
        if(lTok.countTokens() == 11)
        {
          // Skip the unsupported leading fields
          for (int ix = 0; lTok.hasMoreTokens() && (ix < 5); ix++) {
              lTok.nextToken();
          }
          
          // The sixth field is not used either
          lTok.nextToken();
          
          mMinPasswordLength = parseStringToInt(lTok.nextToken());
          mMinNumberOfNumeric = parseStringToInt(lTok.nextToken());
          mMinNumberOfConsecutiveChar = parseStringToInt(lTok.nextToken());
          mMinNumberOfAlphaChar = parseStringToInt(lTok.nextToken());
          mMinNumberOfSpecialChar = parseStringToInt(lTok.nextToken());
        }else
        {
          sE1Logger.warn(7, "E1PasswordPolicyValidator.loadPOPasswordPolicies(): Password policies are not supported, incorrect version of P98OWSEC", null, null, null);
          throw new Exception("Password policies are not supported, incorrect version of "+POAPP_NAME);
        }
        
      }else
      {
        StringBuffer output = new StringBuffer(160);
        output.append("E1PasswordPolicyValidator.loadPOPasswordPolicies(): ")
        .append("Processing Option BLOB column for ChangePassword (")
        .append(POAPP_NAME).append(")")
        .append(" Application is NULL");
        sE1Logger.warn(7, output.toString(), null, null, null);
      }
    }else
    {
      StringBuffer lMessage = new StringBuffer(160);
      lMessage.append("E1PasswordPolicyValidator.loadPOPasswordPolicies(): ")
              .append("Processing Option BLOB column for ChangePassword (")
              .append(POAPP_NAME).append(")").append(" Application is NULL");
      sE1Logger.warn(7, lMessage.toString(), null, null, null);
    }
    resultSet.close();
  }

  private void loadDBPasswordPolicies() throws Exception {    
    
    JDBResultSet resultSet = null;
    JDBFieldMap map = null;
    JDBFieldComparison lAppSelection = null;
    byte[] lAppBlob = null;
    String lBigString = "";
    int lLELabelLength = 0;
    JDBKeySelection lDbKeySelectionObj = null;
    
     
    lAppSelection = new JDBFieldComparison("USER", JDBComparisonOp.EQ, "*POLICY");
    resultSet = mConnection.select(F98OWSEC_TABLE, lAppSelection, null);
    String lPidValue =  null;
    String lValue=null;
    map = resultSet.fetchNext();
    if(map != null)
    {
      lAppBlob = (byte[]) map.getValue("SRVBLOBA");
      if(lAppBlob != null)
      {
        // A zero first byte selects big-endian: the digit 8 encodes as 00 38 in UTF-16BE but 38 00
        // in UTF-16LE.
        if( lAppBlob[0] == (byte)0)
        {
          lBigString = new String(lAppBlob, UNICODE_ENCODING_BE);
        }else
        {
          lBigString = new String(lAppBlob, UNICODE_ENCODING_LE);
        }
        
        if (sE1Logger.isDebug()) {
          StringBuffer lLogMessageText = new StringBuffer(286).append("Policy BLOB column value for ChangePassword (");
          lLogMessageText.append(POAPP_NAME).append(") ");lLogMessageText.append("Application : ");
          lLogMessageText.append(lBigString);
          sE1Logger.debug(7, lLogMessageText.toString(), null, null, null);
        }
       
        StringTokenizer lTok = new StringTokenizer(lBigString, "|");
        // The *POLICY text must hold exactly five non-empty fields, in the same order as fields 7
        // to 11 of the processing-option blob.
        if(lTok.countTokens() == 5)
        {
          mMinPasswordLength = parseStringToInt(lTok.nextToken().trim());
          mMinNumberOfNumeric = parseStringToInt(lTok.nextToken());
          mMinNumberOfConsecutiveChar = parseStringToInt(lTok.nextToken());
          mMinNumberOfAlphaChar = parseStringToInt(lTok.nextToken());
          mMinNumberOfSpecialChar = parseStringToInt(lTok.nextToken());
          
          if (sE1Logger.isDebug()) 
          {
            StringBuffer lLogMessageText = new StringBuffer(160);
            lLogMessageText.append("E1PasswordPolicyValidator.loadDBPasswordPolicies(): ");
            lLogMessageText.append("mMinPasswordLength:"+mMinPasswordLength);
            lLogMessageText.append(" mMinNumberOfNumeric:"+mMinNumberOfNumeric);
            lLogMessageText.append(" mMinNumberOfConsecutiveChar:"+mMinNumberOfConsecutiveChar);
            lLogMessageText.append(" mMinNumberOfAlphaChar:"+mMinNumberOfAlphaChar);
            lLogMessageText.append(" mMinNumberOfSpecialChar:"+mMinNumberOfSpecialChar);
            sE1Logger.debug(3, lLogMessageText.toString(), null, null, null);
          }

        }else
        {
          // Closed here because the throw skips the close at the end of the method.
          resultSet.close();
          sE1Logger.warn(7, "E1PasswordPolicyValidator.loadDBPasswordPolicies(): Password policies are not supported, incorrect *POLICY recorod in F98OWSEC", null, null, null);
          throw new Exception("Password policies are not supported, incorrect *POLICY recorod in F98OWSEC");
        }
        
      }else
      {
        StringBuffer output = new StringBuffer(160);
        output.append("E1PasswordPolicyValidator.loadDBPasswordPolicies(): ")
        .append("Policy BLOB column for ChangePassword (")
        .append("P98OWSEC|P98LPSEC").append(")")
        .append(" Application is NULL");
        sE1Logger.warn(7, output.toString(), null, null, null);
      }
    }else
    {
      StringBuffer output = new StringBuffer(160);
      output.append("E1PasswordPolicyValidator.loadDBPasswordPolicies(): ")
      .append("DB policy row for ChangePassword (")
      .append("P98OWSEC|P98LPSEC").append(")")
      .append(" Application is NULL");
      sE1Logger.warn(7, output.toString(), null, null, null);
    }
    resultSet.close();
  }
  private int parseStringToInt(String aString)
  {
    int value = 0;
    // Null or blank gives 0; otherwise the trimmed text is parsed, so " 8 " gives 8 and
    // non-numeric text throws NumberFormatException.
    if( aString == null || aString.trim().length() == 0)
    {
      value = 0;
    }else
    {
      value = new Integer(aString.trim());
    }
    return value;
  }
  private boolean validatePasswordLength(String aNewPassword) {
    boolean result = true;
    if (mMinPasswordLength > 0) // No restriction if value is 0
    {
      // Leading and trailing whitespace does not count: with a minimum of 8, "  abcd1234  " passes
      // but " abc123 " fails.
      if (aNewPassword.trim().length() < mMinPasswordLength) {
        result = false;
      }
    }
    return result;
  }

  private boolean validateConsecutiveCharacters(String aNewPassword) {
    boolean result = true;
    // The setting is the longest allowed run of one repeated character: with 2, "aab1" passes and
    // "aaab1" fails. lCount tracks the current run, and the check after the loop covers a run that
    // ends the password.
    if (mMinNumberOfConsecutiveChar > 0)// No restriction if value is 0
    {
      int lCount = 1;
      for (int i = 1; i < aNewPassword.length(); i++) {
        if (aNewPassword.charAt(i) == aNewPassword.charAt(i - 1)) {
          lCount++;
        } else {
          if (lCount > mMinNumberOfConsecutiveChar) {
            return false;
          }
          lCount = 1;
        }
      }
      if (lCount > mMinNumberOfConsecutiveChar) {
        return false;
      }
    }
    return result;
  }

  private boolean validateNumericCharacters(String aNewPassword) {

    return validateMinimumPolicy(getNumericCharacters(aNewPassword), mMinNumberOfNumeric);
  }

  private int getNumericCharacters(String aNewPassword) {
    int result = 0;
    for (int i = 0; i < aNewPassword.length(); i++) {
      if (Character.isDigit(aNewPassword.charAt(i))) {
        result++;
      }
    }
    return result;
  }

  /**
   * A policy count of 0 or less means no requirement; otherwise the actual count must reach it.
   */
  private boolean validateMinimumPolicy(int aActualCount, int aPolicyCount) {
    boolean result = true;

    // no check if value is set as 0
    if (aPolicyCount > 0) // No restriction if value is 0
    {
      if (aActualCount < aPolicyCount) {
        result = false;
      }
    }
    return result;
  }

  private boolean validateAlphaCharacters(String aNewPassword) {
    return validateMinimumPolicy(getAlphaCharacters(aNewPassword), mMinNumberOfAlphaChar);
  }

  private int getAlphaCharacters(String aNewPassword) {
    int result = 0;
    for (int i = 0; i < aNewPassword.length(); i++) {
      // Character.isLetter accepts letters of any script, not only A to Z.
      if (Character.isLetter(aNewPassword.charAt(i))) {
        result++;
      }
    }
    return result;
  }

  private boolean validateSpecialCharacters(String aNewPassword) {
    return validateMinimumPolicy(getSpecialCharacters(aNewPassword), mMinNumberOfSpecialChar);
  }

  private int getSpecialCharacters(String aNewPassword) {
    int result = 0;
    for (int i = 0; i < aNewPassword.length(); i++) {
      // Any character that is neither a letter nor a digit counts, including spaces and
      // punctuation.
      if (!Character.isLetterOrDigit(aNewPassword.charAt(i))) {
        result++;
      }
    }
    return result;
  }

  private boolean validateDailyChangePasswordLimit() {
    boolean result = true;
    // Compared with the stored last-change date; when they differ, this change is treated as the
    // first one today.
    SqlDate pwdChgDateTime = new SqlDate(System.currentTimeMillis());
    if (pwdChgDateTime.equals(mPwdLastChangeDate) == false) {
      // It means it is the first change in this day.
      mDailyPwdChangeCounter = 0;
    } else {
      if (mDailyChangePasswordLimit > 0) // No restriction if value is 0
      {
        // Fails once today's count has reached the limit: with a limit of 3 and a stored counter
        // of 3, the check fails.
        if (mDailyPwdChangeCounter >= mDailyChangePasswordLimit) {
          result = false;
        }
      }
    }
    // Incremented in every case, so the counter includes this attempt: in the example above it
    // becomes 4, and on a new day it becomes 1.
    mDailyPwdChangeCounter++;

    return result;
  }

  /**
   * Records a completed change for one user: stores aCounter in SECV2, clears SECF3, sets the
   * change and modification dates to today, and writes the modifying user, program and job.
   */
  public static void updateDailyChangeCounter(JDBDatabaseAccess aConnection, String aUserName, int aCounter, String aProgramName,String aUserEnvironment)
  throws Exception {
    final int HHMMSS_MULTIPLIER = 10000;
    final int MMSS_MULTIPLIER = 100;
    JDBKeySelection lDbKeySelectionObj = null;
    JDBFieldAssignment lDbFieldAssignmentListObj = null;
    JDBFieldAssignment lFieldAssignment = null;
    SqlDate lDate = new SqlDate(System.currentTimeMillis());
    
    lDbFieldAssignmentListObj = new JDBFieldAssignment();
    lDbFieldAssignmentListObj.addField("SECV2", String.valueOf(aCounter));
    lDbFieldAssignmentListObj.addField("SECF3", "0");//Reset the first attempt counter
    lDbFieldAssignmentListObj.addField("SECLST", lDate);// Update the Password Change Date
    lDbFieldAssignmentListObj.addField("UPMJ", lDate);// Update the Date that record was modified
    
    java.util.Calendar lCal = java.util.Calendar.getInstance(); 
    // UPMT holds the time as an HHMMSS integer: 14:05:09 gives 14*10000 + 5*100 + 9 = 140509.
    int now = lCal.get(java.util.Calendar.HOUR_OF_DAY) * HHMMSS_MULTIPLIER + lCal.get(java.util.Calendar.MINUTE) * MMSS_MULTIPLIER + lCal.get(java.util.Calendar.SECOND);
    lDbFieldAssignmentListObj.addField("UPMT",new Integer(now));// Update the Time that record was modified
    
    lDbFieldAssignmentListObj.addField("MUSE",aUserName);// Update the User that modified this record
    
    String appName = aProgramName;
    // Names longer than 10 characters are cut to their first 9; a name of exactly 10 is kept
    // whole.
    if (aProgramName.length() > 10) {
      appName = aProgramName.substring(0, 9);
    }
    lDbFieldAssignmentListObj.addField("PID", appName);// Update the Program name
    // that
    // modified this record
    lDbFieldAssignmentListObj.addField("JOBN", aUserEnvironment);// Update the JobName that modified this record
    lFieldAssignment = new JDBFieldAssignment();
    lFieldAssignment.addField("USER", aUserName);
    // The update targets the row whose USER equals aUserName.
    lDbKeySelectionObj = new JDBKeySelection(1, lFieldAssignment);
    aConnection.update(F98OWSEC_TABLE, lDbKeySelectionObj, lDbFieldAssignmentListObj);
    
  }
}
