package com.brivoza.database.impl.security;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.CachedArrayList;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBExistsSubquery;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBFieldSubquery;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.base.JDBSetSubquery;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBSubquery;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessDelegate;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.config.JDBPropertyChangeEvent;
import com.brivoza.database.impl.config.JDBPropertyChangeListener;
import com.brivoza.database.impl.resultset.JDBColumnMaskedResultSet;
import com.brivoza.database.impl.resultset.JDBFieldSet;
import com.brivoza.database.services.security.SecurityEntry;
import com.brivoza.database.services.security.SecurityEntryFlagType;
import com.brivoza.database.services.security.SecurityTableManager;
import com.brivoza.database.services.security.SecurityType;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.Session;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Security decorator for the JDBAccessLayer.  This class traps all the CRUD
 * operations to the database access layer and alters the supplied information
 * to account for the security in the security tables.  
 */
public class JDBSecurityAccess extends JDBCondensedAccessDelegate implements JDBCondensedAccess
{
  private static E1Logger     sE1Logger = JdeLog.getE1Logger(JDBSecurityAccess.class);
  private static boolean      bCacheRowSecurity = JdeProperty.getProperty("OWWEB", "CacheRowSecurity", true);
  
  private static final String NOT_SET = "not set";
  private static final String ENABLED = "enabled";

  private SecurityTableManager      mSecurityTableManager;
  private SpecMap                   mSpecMap;
  private String                    mUser;
  private String                    mEnvironment;
  private String                    mRole;
  private boolean                   mExclusiveRowSecurity;
  private boolean                   mExclusiveApplicationSecurity;
  private JDBCondensedAccessHandle  mHandle;
  private JDBConnectionProperty     mApplicationName;
  private JDBConnectionProperty     mExclusiveApplicationSecurityProperty;
  private JDBConnectionProperty     mJDBCColumnSecurityProperty;
  private JDBPropertyChangeListener mMyPropertyChangeListener;
  private JDBPropertyChangeListener mJDBCColumnSecurityChangeListener;
  // boolean used for the fast path for JDBColumnSecurity
  boolean                           mJDBCColumnSecurity = false;
  private Session                      mSession;
    
  /**
   * Constructor
   * 
   * @param aHandle Used to look up the exclusive application connection property.
   * @param anAccess The access layer being decorated.
   * @param aSecurityTableManager The security table manager that is used by this
   * security access layer to retrieve the security entries for the current 
   * user, environment and role.
   * @param aSpecMap Table specification map used to look up the composite table
   * info used to apply security to the select, delete, insert, and update statements.
   * @param aSession The current session, used to get the user, environment and role.
   */
  public JDBSecurityAccess(JDBCondensedAccessHandle aHandle, JDBCondensedAccess anAccess, SecurityTableManager aSecurityTableManager, SpecMap aSpecMap, Session aSession)
  throws JDBException
  {
    super(aHandle, anAccess);
    mSession                    = aSession;    
    mSecurityTableManager       = aSecurityTableManager;
    mSpecMap                    = aSpecMap;
    mUser                       = aSession.getUser();
    mEnvironment                = aSession.getEnvironment();
    mRole                       = aSession.getRole();
    mHandle                     = aHandle;
    SecurityEntry myEntry       = mSecurityTableManager.getExclusiveRowSecurityEntry();
    // If there is not entry, exclusive row security is on
    if (myEntry == null)
    {
      // With no entry at all, the stricter exclusive mode is the default.
      mExclusiveRowSecurity = true;
      if (sE1Logger.isApp())
      {
        StringBuffer myBuff = new StringBuffer(286);
        myBuff.append("No exclusive row security entries were found.  By default,");
        myBuff.append(" exclusive row security is in effect.");
        myBuff.append(", User = "); myBuff.append(mUser);
        myBuff.append(", Environment: "); myBuff.append(mEnvironment);
        myBuff.append(", Role:");myBuff.append(mRole);
        sE1Logger.app(23, myBuff.toString(), null, null, null);
      }
    }
    else
    {
      // The entry's EXCLUSIVE flag value "1" selects inclusive row security; any other value
      // leaves exclusive row security on.
      mExclusiveRowSecurity = !myEntry.getFlagValue(SecurityEntryFlagType.EXCLUSIVE).equals("1");
      if (sE1Logger.isApp())
      {
        StringBuffer myBuff = new StringBuffer(286);
        myBuff.append("An exclusive row security entry was found. ");
        myBuff.append(mExclusiveRowSecurity?"Exclusive":" Inclusive");
        myBuff.append(" row security is in effect.");
        myBuff.append(", User = "); myBuff.append(mUser);
        myBuff.append(", Environment: "); myBuff.append(mEnvironment);
        myBuff.append(", Role:");myBuff.append(mRole);
        sE1Logger.app(23, myBuff.toString(), null, null, null);
      }
    }
    // One listener serves both the application name and the override property, so a change to
    // either re-runs the exclusive application security check.
    mMyPropertyChangeListener = new JDBPropertyChangeListener() 
      {
        public void propertyChanged (JDBPropertyChangeEvent aJDBPropertyChangeEvent)
        throws JDBException
        {
          checkExclusiveApplicationSecurity();
        }
      };
    mApplicationName = aHandle.getConnectionProperty(JDBPropertyName.APPLICATION_NAME);
    mApplicationName.addPropertyChangeListener(mMyPropertyChangeListener);
    mExclusiveApplicationSecurityProperty = aHandle.getConnectionProperty(JDBPropertyName.EXCLUSIVE_APPLICATION_SECURITY);
    mExclusiveApplicationSecurityProperty.addPropertyChangeListener(mMyPropertyChangeListener);
    
    // install Listener for JDBColumnSecurity
    mJDBCColumnSecurityChangeListener = new JDBPropertyChangeListener() 
    {
      public void propertyChanged (JDBPropertyChangeEvent aJDBPropertyChangeEvent)
      throws JDBException
      {
        // Runs only when the property changes; until then mJDBCColumnSecurity keeps its initial
        // false.
        mJDBCColumnSecurity = mJDBCColumnSecurityProperty.getBoolean();
      }
    };
    mJDBCColumnSecurityProperty = aHandle.getConnectionProperty(JDBPropertyName.JDBC_COLUMN_SECURITY);
    mJDBCColumnSecurityProperty.addPropertyChangeListener(mJDBCColumnSecurityChangeListener);    
  }
  
    
  public void close()
  throws JDBException
  {
    // Each listener added in the constructor is removed here, before the delegate closes, so the
    // connection properties hold no reference to this layer after close.
    mApplicationName.removePropertyChangeListener(mMyPropertyChangeListener);
    mExclusiveApplicationSecurityProperty.removePropertyChangeListener(mMyPropertyChangeListener);
    mJDBCColumnSecurityProperty.removePropertyChangeListener(mJDBCColumnSecurityChangeListener);
    super.close();
  }

  /**
   * Adds security selection criteria to the request, then
   * calls the decorated access layer.
   */
  public long count(JDBSelectParameters aParameters)
  throws JDBException
  {
    // Column security is checked before row security is merged into the selection, so the WHERE
    // test sees only the caller's criteria, not the added security criteria.
    if (mJDBCColumnSecurity)
    {
      JDBField[] myJDBFields = null; 
      // fast path - first crack at column security
      myJDBFields = processJDBCColumnSecurity(aParameters.getDatabaseObjects(), aParameters.getCompositeTableSpecs(mSpecMap));
      if (myJDBFields != null && myJDBFields.length > 0)
      {
        // if Where containes JDBCColumnSecurity fields, report an error
        JDBFieldSet  myFieldSet          = new JDBFieldSet(myJDBFields,true);
        // A secured column may not appear in WHERE, ORDER BY or a join, because filtering or
        // sorting on it would expose its values even when the column itself is masked.
        if (aParameters.getSelection() != null && doesWhereClauseHaveColumnSecurity(aParameters.getSelection(), myFieldSet))
        {
         throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }
       
        // if order by containes JDBCColumnSecurity fields, report an error
        if (aParameters.getSort() != null && doesSortHaveColumnSecurity(aParameters.getSort(), myFieldSet))
        {
         throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }
       
        // if Join on containes JDBCColumnSecurity fields, report an error
        if (aParameters.getJoin() != null && doesJoinHaveColumnSecurity(aParameters.getJoin(), myFieldSet))
        {
         throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }
                 
        if (aParameters.getSimpleJoinSelection() != null && doesSimpleJoinHaveColumnSecurity(aParameters.getSimpleJoinSelection(),myFieldSet))
        {
          throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }       
      }
    }
    // Row security is applied with the VIEW flag, the same as select, so a count matches what a
    // select would return.
    JDBCompositeTableDDInfo[] myCompositeTableSpecs = aParameters.getCompositeTableSpecs(mSpecMap);
    aParameters.setSelection(processSelection(aParameters.getDatabaseObjects(), null, aParameters.getSelection(), SecurityEntryFlagType.VIEW, myCompositeTableSpecs));
    return super.count(aParameters);
  };
  /**
   * Adds security selection criteria to the request, then
   * calls the decorated access layer.
   */
  public long delete(JDBDeleteParameters aParameters)
  throws JDBException
  {
    JDBCompositeTableDDInfo myCompositeTableSpecs = aParameters.getCompositeTableSpecs(mSpecMap);
    // The delete is limited to rows the user may delete, by merging DELETE row security into the
    // caller's selection.
    aParameters.setSelection(processSelection(new JDBDatabaseObject[]{aParameters.getDatabaseObject()}, null, aParameters.getSelection(), SecurityEntryFlagType.DELETE, new JDBCompositeTableDDInfo[]{myCompositeTableSpecs}));
    return super.delete(aParameters);
  };
  /**
   * Checks the new data, or the subquery supplying it, against row security,
   * then calls the decorated access layer.
   */
  public long insert(JDBInsertParameters aParameters)
  throws JDBException
  {
    JDBDatabaseObject  myDatabaseObject           = aParameters.getDatabaseObject();
    JDBFieldMap[]      myFieldMaps                = aParameters.getFieldAssignment();
    // With explicit field values each row is checked directly; otherwise the insert copies rows
    // from a subquery, and security is added to that subquery instead.
    if (myFieldMaps != null )
    {
      JDBCompositeTableDDInfo myCompositeTableSpecs = aParameters.getCompositeTableSpecs(mSpecMap);
      processNewData(myDatabaseObject, myFieldMaps, SecurityEntryFlagType.ADD, myCompositeTableSpecs);
    }
    else
    {
      JDBSelectParameters aSubQuery = aParameters.getSubquery();
      JDBCompositeTableDDInfo myCompositeTableSpecs = aParameters.getCompositeTableSpecs(mSpecMap);
      // ADD security is built against the target table while leaving out the subquery's fields,
      // and VIEW security for the source table is then merged on top, so only rows the user may
      // both read and add are copied.
      JDBSelection mySelectionCriteria
        = processSelection(new JDBDatabaseObject[]{myDatabaseObject}, aSubQuery.getFields(),
          aSubQuery.getSelection(), SecurityEntryFlagType.ADD, new JDBCompositeTableDDInfo[]{myCompositeTableSpecs});
      // apply view security for the table the subquery reads from
      aSubQuery.setSelection(processSelection(new JDBDatabaseObject[]{aSubQuery.getDatabaseObject()}, null, mySelectionCriteria, SecurityEntryFlagType.VIEW, aSubQuery.getCompositeTableSpecs(mSpecMap)));
    }
    return super.insert(aParameters);
  };

  /**
   * Checks column security, adds security selection criteria to the request,
   * then calls the decorated access layer.  The result set masks the secured columns.
   */
  public JDBResultSet select(JDBSelectParameters aParameters)
  throws JDBException
  {
    // Kept outside the if block because the same field list is needed after the select to mask the
    // result set.
    JDBField[] myJDBFields1  = null;
    if (mJDBCColumnSecurity)
    {
      // fast path - first crack at column security
      myJDBFields1 = processJDBCColumnSecurity(aParameters.getDatabaseObjects(), aParameters.getCompositeTableSpecs(mSpecMap));
      
      if (myJDBFields1 != null && myJDBFields1.length > 0)
      {
        // if Where containes JDBCColumnSecurity fields, report an error
        JDBFieldSet  myFieldSet          = new JDBFieldSet(myJDBFields1,true);
        if (aParameters.getSelection() != null && doesWhereClauseHaveColumnSecurity(aParameters.getSelection(), myFieldSet))
        {
         throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }
       
        // if order by containes JDBCColumnSecurity fields, report an error
        if (aParameters.getSort() != null && doesSortHaveColumnSecurity(aParameters.getSort(), myFieldSet))
        {
         throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }
       
        // if Join on containes JDBCColumnSecurity fields, report an error
        if (aParameters.getJoin() != null && doesJoinHaveColumnSecurity(aParameters.getJoin(), myFieldSet))
        {
         throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }
                 
        if (aParameters.getSimpleJoinSelection() != null && doesSimpleJoinHaveColumnSecurity(aParameters.getSimpleJoinSelection(),myFieldSet))
        {
          throw new JDBException(JDBErrorCode.COLUMN_SECURITY_VIOLATION);
        }       
      }
    }
    aParameters.setSelection(processSelection(aParameters.getDatabaseObjects(), null, aParameters.getSelection(), SecurityEntryFlagType.VIEW, aParameters.getCompositeTableSpecs(mSpecMap)));
    JDBResultSet retval = super.select(aParameters);

    // The result set is wrapped only when secured columns were found, so the masking cost applies
    // only when column security is on and something is denied.
    if (mJDBCColumnSecurity && myJDBFields1 != null && myJDBFields1.length > 0)
    {
      // wrap result set
      retval = new JDBColumnMaskedResultSet(retval, myJDBFields1);
    } 
    return retval;
  };
  /**
   * Checks the new data against row security, adds security selection
   * criteria to the request, then calls the decorated access layer.
   */
  public long update(JDBUpdateParameters aParameters)
  throws JDBException
  {
    JDBDatabaseObject   myDatabaseObject           = aParameters.getDatabaseObject();
    JDBFieldMap         myFieldMap                 = aParameters.getFieldAssignment();
    // A null field assignment skips the new-value check, but the CHANGE selection below still
    // limits which rows are updated.
    if (myFieldMap != null )
    {
      JDBCompositeTableDDInfo myCompositeTableSpecs = aParameters.getCompositeTableSpecs(mSpecMap);
      processNewData(myDatabaseObject, myFieldMap, SecurityEntryFlagType.CHANGE, myCompositeTableSpecs);
    }
    // Applied after the new values pass, so an update must both target rows the user may change
    // and write values the user may set.
    JDBCompositeTableDDInfo myCompositeTableSpecs = aParameters.getCompositeTableSpecs(mSpecMap);
    aParameters.setSelection(processSelection(new JDBDatabaseObject[]{myDatabaseObject}, null,
        aParameters.getSelection(), SecurityEntryFlagType.CHANGE, new JDBCompositeTableDDInfo[]{myCompositeTableSpecs}));
    return super.update(aParameters);
  };
 
  /**
   * Determines whether exclusive application security is in effect, from the
   * override property or from the security table entry for the application.
   */
  private void checkExclusiveApplicationSecurity()
  throws JDBException
  {
    String myExclusiveApplicationSecurityProp = (String)mExclusiveApplicationSecurityProperty.get();
    String myApplicationName                  = (String)mApplicationName.get();
    if (NOT_SET.equals(myExclusiveApplicationSecurityProp))
    {
      if (sE1Logger.isApp())
      {
        StringBuffer myBuff = new StringBuffer(286);
        myBuff.append("Checking exclusive application security");
        myBuff.append(", User = "); myBuff.append(mUser);
        myBuff.append(", Environment: "); myBuff.append(mEnvironment);
        myBuff.append(", Role:");myBuff.append(mRole);
        sE1Logger.debug(23, myBuff.toString(), null, null, null);
      }
      // Without an application name no entry can be looked up, so exclusive application security
      // is off.
      if (myApplicationName != null)
      {
        SecurityEntry myExclusiveSecurityEntry =
          mSecurityTableManager.getExclusiveApplicationSecurityEntry(myApplicationName, mUser, mEnvironment, mRole);
        if (myExclusiveSecurityEntry != null)
        {
          // The RUN flag of the application's exclusive entry decides whether row security is
          // skipped for this application.
          mExclusiveApplicationSecurity = myExclusiveSecurityEntry.getFlag(SecurityEntryFlagType.RUN);
          if (sE1Logger.isApp())
          {
            StringBuffer myBuff = new StringBuffer(286);
            myBuff.append("Exclusive application security entry found ");
            myBuff.append(", User = "); myBuff.append(mUser);
            myBuff.append(", Environment: "); myBuff.append(mEnvironment);
            myBuff.append(", Role:");myBuff.append(mRole);
            myBuff.append(".  Exclusive application security is ");
            myBuff.append(mExclusiveApplicationSecurity?"in":"not in");
            myBuff.append(" effect.");
            sE1Logger.debug(23, myBuff.toString(), null, null, null);
          }
        }
        else
        {
          mExclusiveApplicationSecurity = false;
          if (sE1Logger.isApp())
          {
            StringBuffer myBuff = new StringBuffer(286);
            myBuff.append("No exclusive application security entry was found ");
            myBuff.append(", User = "); myBuff.append(mUser);
            myBuff.append(", Environment: "); myBuff.append(mEnvironment);
            myBuff.append(", Role:");myBuff.append(mRole);
            myBuff.append(".  Exclusive application security is not in effect.");
            sE1Logger.debug(23, myBuff.toString(), null, null, null);
          }
        }
      }
      else
      {
        mExclusiveApplicationSecurity = false;
        if (sE1Logger.isApp())
        {
          StringBuffer myBuff = new StringBuffer(286);
          myBuff.append("No application name is specified.  Exclusive application security is not in effect.");
          myBuff.append(", User = "); myBuff.append(mUser);
          myBuff.append(", Environment: "); myBuff.append(mEnvironment);
          myBuff.append(", Role:");myBuff.append(mRole);
          sE1Logger.debug(23, myBuff.toString(), null, null, null);
        }
      }
    }
    else if (ENABLED.equals(myExclusiveApplicationSecurityProp))
    {
      mExclusiveApplicationSecurity = true;
      if (sE1Logger.isApp())
      {
        StringBuffer myBuff = new StringBuffer(286);
        myBuff.append("Exclusive application security is in effect. ");
        myBuff.append("No security table check was done as the user supplied the override");
        myBuff.append(", User = "); myBuff.append(mUser);
        myBuff.append(", Environment: "); myBuff.append(mEnvironment);
        myBuff.append(", Role:");myBuff.append(mRole);
        sE1Logger.app(23, myBuff.toString(), null, null, null);
      }
      
    }
    else
    {
      mExclusiveApplicationSecurity = false;
      if (sE1Logger.isApp())
      {
        StringBuffer myBuff = new StringBuffer(286);
        myBuff.append("Exclusive application security is not in effect. ");
        myBuff.append("No security table check was done as the user supplied the override");
        myBuff.append(", User = "); myBuff.append(mUser);
        myBuff.append(", Environment: "); myBuff.append(mEnvironment);
        myBuff.append(", Role:");myBuff.append(mRole);
        sE1Logger.debug(23, myBuff.toString(), null, null, null);
      }
    }
  }
  /**
   * Returns an iterator that supplies every security column in the specified table
   */
  private Iterator fieldIterator(JDBCompositeTableDDInfo aTable)
  throws JDBException
  {
    // Only the columns listed as security columns are checked, so tables without them get no row
    // security criteria.
    return aTable.getTableInfo().getSecColumns().iterator();
  }
  /**
   * Returns the default value from the data dictionary.  If the default value
   * in the data dictionary is not defined, a blank string is returned.  
   */
  private String getDataDictionaryDefaultValue(JDBCompositeTableDDInfo aJDBCompositeTableDDInfo,
    JDBField aField)
  throws JDBException
  {
    String retval = aJDBCompositeTableDDInfo.getDDInfo(aField.getField()).getDfltValue();
    // A null or empty default becomes a single blank, the same substitution made for empty string
    // values, so range checks compare blanks the same way.
    if (retval == null || retval.length() == 0)
    {
      retval = " ";
    }
    return retval;
  }
  /**
   * Checks every supplied row against row security.
   */
  private void processNewData(JDBDatabaseObject aDatabaseObject, JDBFieldMap[] aJDBFieldMaps,
     SecurityEntryFlagType aFlag, JDBCompositeTableDDInfo aJDBCompositeTableDDInfo)
  throws JDBException
  {
    for (int i = 0; i < aJDBFieldMaps.length; i++)
    {
      processNewData(aDatabaseObject, aJDBFieldMaps[i], aFlag, aJDBCompositeTableDDInfo);
    }
  }
  /**
   * Verifies that every field that has row security defined (SECC) has
   * the field set to a value that is in range in the security table.
   * @param aDatabaseObject The table being updates
   * @param aField The data being inserted into the table.
   * @param aFlagType The access being granted (VIEW, CHANGE, ADD, DELETE)
   * @param aJDBCompositeTableDDInfo The information on the table being accessed.
   * @exception JDBException This error will be thrown if the security check
   * fails.
   */
  private void processNewData(JDBDatabaseObject aDatabaseObject, JDBFieldMap aField, SecurityEntryFlagType aFlagType, JDBCompositeTableDDInfo aJDBCompositeTableDDInfo)
  throws JDBException
  {
    // When exclusive application security is in effect, row security is skipped entirely.
    if (mExclusiveApplicationSecurity)
    {
      return;
    }
    boolean bFoundASuccessfulEntry     = false;
    boolean bSecurityTableHadAEntry    = false;
    boolean bUpdateOperation           = false;
    SecurityEntry[] myRowSecurityEntries;

    if (aFlagType == SecurityEntryFlagType.CHANGE)
    {
      bUpdateOperation = true;
    }
    // collect the fields supplied in the row so their values can be checked
    JDBFieldSet myFieldSet = new JDBFieldSet(true);
    JDBFieldMetaData fingFieldCol = aField.getFieldMetaData();
    int fInm = fingFieldCol.getFieldCount();
    for (int jj = 0; jj < fInm; jj++)
    {
      myFieldSet.addField(fingFieldCol.getField(jj));
    }
    Iterator myFields = fieldIterator(aJDBCompositeTableDDInfo);
    // For each field in the table, get the security table entries associated with the
    // current mode.  
    while (myFields.hasNext())
    {
      JDBField myField    = new JDBField((JDBTable)aDatabaseObject,(String)myFields.next());
      myRowSecurityEntries    = mSecurityTableManager.getRowSecurityEntries(aDatabaseObject,
          myField, mUser, mEnvironment, mRole);
      // Iterate through the entries to check the value of the field
      for (int i = 0; i < myRowSecurityEntries.length; i++)
      {
        bSecurityTableHadAEntry = true;
        // The entry is adjusted for the table before its flag or range is read; reading it first
        // would test the unadjusted values.
        myRowSecurityEntries[i].updateRowSecurityEntryForRAZRAB(aJDBCompositeTableDDInfo);
        myRowSecurityEntries[i].updateRowSecurityEntryForBLANKS(aJDBCompositeTableDDInfo);
        boolean bRetval = myRowSecurityEntries[i].getFlag(aFlagType);
        if (sE1Logger.isApp())
        {
          StringBuffer myBuff = new StringBuffer(286);
          myBuff.append("Found security entry for ");
          myBuff.append(myField); myBuff.append(", flag "); myBuff.append(aFlagType);
          myBuff.append(" = "); myBuff.append(bRetval); myBuff.append(".");
          myBuff.append(", User = "); myBuff.append(mUser);
          myBuff.append(", Environment: "); myBuff.append(mEnvironment);
          myBuff.append(", Role:");myBuff.append(mRole);
          sE1Logger.app(23, myBuff.toString(), null, null, null);
        }
        // If the row security is on and the current field is a business unit
        // security (*) field, then processing needs to continue as if
        // exclusive row security were turned off.
        boolean bIsBusinessUnitSecuirty = myRowSecurityEntries[i].isBusinessUnitSecurity();
        // Inclusive mode: a granting entry whose range covers the value ends the search for this
        // field. If the loop reaches the last entry without that break, the check below throws.
        if (bRetval)
        {
          // we found a flag that grants permission
          bFoundASuccessfulEntry = true;
          // With exclusive row security off, or a business unit security (*) encountered,
          // an entry that has the value in range grants the access
          if (!mExclusiveRowSecurity || bIsBusinessUnitSecuirty)
          {
            JDBField myField1 = myFieldSet.get(myField);
            // the row data is set.  Make sure it is in range
            if (myField1 != null)
            {
              // get the actual value in the insert statement
              Object myValue = aField.getValue(myField1);
              if (myValue instanceof String)
              {
                // An empty string is treated as a single blank so it matches blank ranges. For
                // example, "" is checked as " ".
                if (myValue.toString().length() == 0)
                {
                  myValue = " ";
                }
              }
              if (myRowSecurityEntries[i].isInRange(myValue))
              {
                // access granted, no need to check the remaining entries
                break;
              }
            }
            else
            {
              String myFieldronca = getDataDictionaryDefaultValue(aJDBCompositeTableDDInfo,myField);
              if (myRowSecurityEntries[i].isInRange(myFieldronca))
              {
                // access granted, no need to check the remaining entries
                break;
              }
            }
          }
        }
        // No inclusive row security value was found, exclusive row security is on
        // make sure that the value to be inserted is not in range according to any
        // security entry.
        else
        {
          // Exclusive mode: an entry that does not grant access marks its range as forbidden, so a
          // value inside it is rejected.
          if (mExclusiveRowSecurity)
          {
            // the only job left is to throw an invalid exception if
            // the field is considered exclusive.
            JDBField myField1 = myFieldSet.get(myField);
            if (myField1 != null)
            {
              // get the actual value in the insert statement
              Object myValue = aField.getValue(myField1);
              if (myValue instanceof String)
              {
                if (myValue.toString().length() == 0)
                {
                  myValue = " ";
                }
              }
              
              if (myValue != null)
              {
                if (myRowSecurityEntries[i].isInRange(myValue))
                {
                  if (bUpdateOperation)
                  {
                    throw new JDBException(JDBErrorCode.UPDATE_VALUE_NOT_VALID_FOR_FIELD, myValue, myField);
                  }
                  else
                  {
                    throw new JDBException(JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD, myValue, myField);
                  }
                }
              }
            }
            else
            {
              String myFieldronca = getDataDictionaryDefaultValue(aJDBCompositeTableDDInfo,myField);
              if (myRowSecurityEntries[i].isInRange(myFieldronca))
              {
                // A default value that falls in a forbidden range is rejected only on insert; an
                // update leaves unsupplied columns unchanged.
                if (!bUpdateOperation)
                {
                  throw new JDBException(JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD, myFieldronca, myField);
                }
              }
            }
          }
        }
        // the business unit security is present, or exclusive row security is off, and this is the last entry
        // throw an error for the user as a full scan of the entries has been done and this field can not be
        // set.
        if ((!mExclusiveRowSecurity || bIsBusinessUnitSecuirty) && i == (myRowSecurityEntries.length - 1))
        {
          JDBField myField1 = myFieldSet.get(myField);
          // the row data is set.  Make sure it is in range
          if (myField1 != null)
          {
            // get the actual value in the insert statement
            Object myValue = aField.getValue(myField1);
            if (bUpdateOperation)
            {
              throw new JDBException(JDBErrorCode.UPDATE_VALUE_NOT_VALID_FOR_FIELD, myValue, myField);
            }
            else
            {
              throw new JDBException(JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD, myValue, myField);
            }
          }
          else
          {
            String myFieldronca = getDataDictionaryDefaultValue(aJDBCompositeTableDDInfo,myField);
            if (!bUpdateOperation)
            {
              throw new JDBException(JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD, myFieldronca, myField);
            }
          }
        } 
      }
      // no security errors found, proceed to next field in the row checking
    }
    // exclusive row security is off, no successful entry was found, and
    // at least one entry was found in the security table, something is broke
    if (!mExclusiveRowSecurity && !bFoundASuccessfulEntry && bSecurityTableHadAEntry)
    {
      throw new JDBException(JDBErrorCode.NO_VALID_SECURITY_ENTRIES);
    }
  }
  /**
   * Adds the selection criteria of each field in the
   * specified table to the user supplied selection criteria.
   */
  private JDBSelection processSelection(JDBDatabaseObject[] aTables, JDBField[] aFieldsToExclude , JDBSelection aSelectionCriteria, SecurityEntryFlagType aSecurityFlag,
      JDBCompositeTableDDInfo[] aJDBCompositeTableDDInfo)
  throws JDBException
  {
    JDBSelection retval = aSelectionCriteria;
    if (mExclusiveApplicationSecurity)
    {
      return retval;
    }
    JDBSecuritySelection	mySecuritySelection;
    boolean bMergedSelections = false;
    mySecuritySelection = new JDBSecuritySelection();
    SecurityEntry[] myRowSecurityEntries;
    // For each table in the table array, get the security table entries
    // for each field in the table
    for (int jj = 0; jj < aTables.length; jj++)
    {
      Iterator myFields = fieldIterator(aJDBCompositeTableDDInfo[jj]);
      while (myFields.hasNext())
      {
        boolean bFoundASuccessfulFieldEntry = false ;
        boolean bFieldHadAEntry = false;
        JDBField myField    = new JDBField((JDBTable)aTables[jj],(String)myFields.next());
        IUserSession myUser =  mSession.getUserEnv().getSessionHandle();
        
        // If caching is turned on in the JdeProperty (Defaults to true)
        if (bCacheRowSecurity)
        {
          // check if the ConcurrentHashMap is available for this session in IUserSession
          ConcurrentHashMap myRowSecurityEntriesHashMap = null;
          if (myUser != null)
          {
            myRowSecurityEntriesHashMap = myUser.getRowSecurityEntries();
          }
          // if the ConcurrentHashMap is available for this session
          if (myRowSecurityEntriesHashMap != null)
          {
            // get RowSecurityKey from ConcurrentHashMap
            // the object key uniquily identifies this data constrainment - minimizing the number of objects in the cache
            // key is based on SecurityType, table, field, User, Environment, Role
            RowSecurityKey myRowSecurityKey = new RowSecurityKey(SecurityType.ROW_SECURITY,aTables[jj].getName(),myField.getField(),
              mUser, mEnvironment, mRole); 
            
            // get SecurityEntry[] from ConcurrentHashMap
            myRowSecurityEntries = (SecurityEntry[])myRowSecurityEntriesHashMap.get(myRowSecurityKey);
            
            // if the SecurityEntry[] is not in the ConcurrentHashMap
            if (myRowSecurityEntries == null)
            {
              // generate SecuirityEntry[] from SecuirityTable
              myRowSecurityEntries = mSecurityTableManager.getRowSecurityEntries(aTables[jj],myField, mUser, mEnvironment, mRole);
              // Put this SecurityEntry[] into ConcurrentHashMap
              myRowSecurityEntriesHashMap.put(myRowSecurityKey,myRowSecurityEntries);
            }
          }
          else
          {
            // if the ConcurrentHashMap is not available for this session generate SecuirityEntry[] from SecuirityTable
            myRowSecurityEntries = mSecurityTableManager.getRowSecurityEntries(aTables[jj],myField, mUser, mEnvironment, mRole);
          }
        }
        else
        {
          // generate SecuirityEntry[] from SecuirityTable
          myRowSecurityEntries = mSecurityTableManager.getRowSecurityEntries(aTables[jj],myField, mUser, mEnvironment, mRole);
        }
            
        // Interate through the security entries create inclusive security selections
        for (int i = 0; i < myRowSecurityEntries.length; i++)
        {
          bFieldHadAEntry = true;
          boolean bIsBusinessUnitSecuirty = myRowSecurityEntries[i].isBusinessUnitSecurity();
          // The entries may be the cached array, so these updates act on objects shared by later
          // requests in the session.
          myRowSecurityEntries[i].updateRowSecurityEntryForRAZRAB(aJDBCompositeTableDDInfo[jj]);
          myRowSecurityEntries[i].updateRowSecurityEntryForBLANKS(aJDBCompositeTableDDInfo[jj]);
          boolean bRetval = myRowSecurityEntries[i].getFlag(aSecurityFlag);
          if (sE1Logger.isApp())
          {
            StringBuffer myBuff = new StringBuffer(286);
            myBuff.append("Found security entry for ");
            myBuff.append(myField); myBuff.append(", flag "); myBuff.append(aSecurityFlag);
            myBuff.append(" = "); myBuff.append(bRetval); myBuff.append(".");
            myBuff.append(", User = "); myBuff.append(mUser);
            myBuff.append(", Environment: "); myBuff.append(mEnvironment);
            myBuff.append(", Role:");myBuff.append(mRole);
            sE1Logger.app(23, myBuff.toString(), null, null, null);
          }
          if (bRetval)
          {
            // we found a flag that grants permission
            bFoundASuccessfulFieldEntry = true;
            // With exclusive row security on and a business unit security (*) encountered,
            // continue to process with the understanding that exclusive security
            // is set to 0
            if (!mExclusiveRowSecurity || bIsBusinessUnitSecuirty )
            {
              mySecuritySelection.addInclusiveSelection(myField,myRowSecurityEntries[i] );
            }
          }
          // exclusive row security is on, add to selection criteria
          else
          {
            if (mExclusiveRowSecurity )
            {
              // In exclusive mode, denying entries are added with AND so rows in their ranges are
              // excluded.
              mySecuritySelection.addSelection(myField, myRowSecurityEntries[i],true, JDBConjunctionOp.AND);
            }
          }
          // Inclusive criteria are merged after each field's last entry, so each field's OR group
          // stays separate from the next field's.
          if ((!mExclusiveRowSecurity || bIsBusinessUnitSecuirty) && i == (myRowSecurityEntries.length - 1))
          {
            retval = mySecuritySelection.mergeSelection(retval);
            bMergedSelections = true;
          }
        } 
        // exclusive row security is off, no successful entry was found for the field, and
        // at least one entry was found in the security table, something is broke
        if (!mExclusiveRowSecurity && !bFoundASuccessfulFieldEntry && bFieldHadAEntry )
        {
          throw new JDBException(JDBErrorCode.NO_VALID_SECURITY_ENTRIES);
        }
      }
    }
    // If any field was already merged, the selection is returned as it is; otherwise the exclusive
    // criteria collected are merged here once.
    if (bMergedSelections)
    {
      return retval;
    }
    // merge the retval
    retval = mySecuritySelection.mergeSelection(retval);
    return retval;
  }
  
  // Returns the fields of the tables whose view is denied by JDBC column security
  // for the current user, or null if there are none.
  private JDBField[] processJDBCColumnSecurity(JDBDatabaseObject[] aTables, JDBCompositeTableDDInfo[] aJDBCompositeTableDDInfo)
   throws JDBException
  {    
    CachedArrayList tableSecurityFailures = null;
    CachedArrayList myTableSecurityFailure = null;
    for (int i = 0; i < aTables.length;i++)
    {
      SecurityEntry myTableEntries[] = mSecurityTableManager.getJDBCColumnSecurityEntries(aTables[i].getName(), mUser, mEnvironment, mRole);
      SecurityEntry myTableAllEntries[] = mSecurityTableManager.getJDBCColumnSecurityEntries("*ALL", mUser, mEnvironment, mRole);
      if (myTableEntries.length > 0 || myTableAllEntries.length > 0)
      {
        Iterator fieldNames = aJDBCompositeTableDDInfo[i].getTableInfo().getColumns().iterator();
        while (fieldNames.hasNext()) 
        {
          JDBField myField = new JDBField((JDBTable)aTables[i],(String)fieldNames.next());    
          myTableSecurityFailure = CheckJDBCColumnSecurity(myTableEntries,myTableAllEntries,myField);
          if (myTableSecurityFailure != null && myTableSecurityFailure.size() > 0)
          {
            if (tableSecurityFailures == null)
            {
              tableSecurityFailures = new CachedArrayList( JDBField.class ); 
            }
          
            tableSecurityFailures.addAll(myTableSecurityFailure);
          }
          // Cleared on each pass so a list from one column is never added again for the next
          // column.
          myTableSecurityFailure = null;
        }
      }
    }
    JDBField[] retval = null;
    if (tableSecurityFailures != null)
    {
      retval = (JDBField[])tableSecurityFailures.getCachedArray();
    }
    return retval;
  }  
  
 /**
  * The table's own entries are tested before the "*ALL" entries. Once a column is denied, later
  * entries are skipped, so a field appears at most once in the list. Column names match without
  * regard to case.
  */
 private CachedArrayList CheckJDBCColumnSecurity(SecurityEntry aEntries[], SecurityEntry aAllEntries[], JDBField aField) 
 throws JDBException  
 {
    // Returns a list holding the field if a table entry, or else an *ALL entry,
    // for the column denies view; otherwise returns null.

    boolean bColumnSecurityFailure = false;
    CachedArrayList tableSecurityFailures = null;
    SecurityEntry[] entries;
	for (int listToTest = 0; listToTest < 2; listToTest++)
	{
		if (listToTest == 0)
		{
			entries = aEntries;
		}
		else
		{
			entries = aAllEntries;
		}
		for (int i = 0; !bColumnSecurityFailure && i < entries.length; i++)
		{
			String myColumnName = aField.getField();
			if (myColumnName != null && myColumnName.equalsIgnoreCase(entries[i].getDataItem()))
			{
				boolean bIsAllowed = entries[i].getFlag(SecurityEntryFlagType.VIEW);
				if (sE1Logger.isApp())
				{
					StringBuffer myBuff = new StringBuffer(286);
					myBuff.append("Found Column Security entry for ");
					myBuff.append(aField); myBuff.append(", flag ");myBuff.append(SecurityEntryFlagType.VIEW);
					myBuff.append(" = "); myBuff.append(bIsAllowed); myBuff.append(".");
					myBuff.append(", User = "); myBuff.append(mUser);
					myBuff.append(", Environment: "); myBuff.append(mEnvironment);
					myBuff.append(", Role:");myBuff.append(mRole);
					sE1Logger.app(23, myBuff.toString(), null, null, null);
				}
				if (!bIsAllowed )
				{
					if (tableSecurityFailures == null)
					{
						tableSecurityFailures = new CachedArrayList( JDBField.class );
					}
					tableSecurityFailures.add(aField);
					bColumnSecurityFailure = true;
				}
			}
		}
	}
    return tableSecurityFailures; 
  }
  
  
  /**
   * Walks the selection tree, including subquery return columns and criteria, and returns true at
   * the first secured field found. Selection types it does not recognise cause an exception rather
   * than being let through.
   */
  private boolean doesWhereClauseHaveColumnSecurity(JDBSelection aSelection, JDBFieldSet aFieldSet)
  throws JDBException
  {
    boolean myRetval = false;
    if (aSelection == null || aFieldSet == null)
    {
      return myRetval;
    }
    if (aSelection instanceof JDBFieldComparison)
    {
      JDBFieldComparison myFieldComparison = (JDBFieldComparison)aSelection;
  
      // Check the field on the left
      myRetval = aFieldSet.contains(myFieldComparison.getField());
      
      // Check field on right, if applicable
      if (!myRetval)
      {
        // A literal right-hand side holds no column, so only a field on the right is checked.
        if (!myFieldComparison.rhsIsLiteral())
        {
          Object myRHSElement = myFieldComparison.getRHSElement();
          if (myRHSElement instanceof JDBField)
          {
            myRetval = aFieldSet.contains((JDBField)myRHSElement);
          }
        }
      }
    }
    else if (aSelection instanceof JDBCompositeSelection)
    {
      Iterator myIterator = ((JDBCompositeSelection)aSelection).selections();
      while (!myRetval && myIterator.hasNext())
      {
        myRetval = doesWhereClauseHaveColumnSecurity((JDBSelection)myIterator.next(), aFieldSet);      
      }
    }
    else if (aSelection instanceof JDBKeySelection)
    {
      JDBKeySelection myKeySelection = (JDBKeySelection)aSelection;
      JDBFieldMetaData myFieldMetaData = myKeySelection.getValues().getFieldMetaData();
      for (int j = 0; j < myFieldMetaData.getFieldCount() && !myRetval; j++)
      {
        myRetval = aFieldSet.contains(myFieldMetaData.getField(j));
      }
    }
    else if (aSelection instanceof JDBSetSelection)
    {
      JDBSetSelection mySetSelection = (JDBSetSelection)aSelection;
      myRetval = aFieldSet.contains(mySetSelection.getField());
    }
    else if (aSelection instanceof JDBRangeSelection)
    {
      JDBRangeSelection myRangeSelection = (JDBRangeSelection)aSelection;
      myRetval = aFieldSet.contains(myRangeSelection.getField());
    }
    else if (aSelection instanceof JDBExistsSubquery)
    {
      JDBExistsSubquery myEssSubquery = (JDBExistsSubquery)aSelection;
      JDBSubquery mySubquery = myEssSubquery.getSubquery();
      
      // Check return columns
      JDBField[] myFields = mySubquery.getFields();
      if (myFields != null)
      {
        for (int j = 0; !myRetval && j < myFields.length; j++)
        {
          myRetval = aFieldSet.contains(myFields[j]);
        }
      }
      
      // Check selection criteria
      if (!myRetval)
      {
        myRetval = doesWhereClauseHaveColumnSecurity(mySubquery.getSelection(), aFieldSet);
      }
    }
    else if (aSelection instanceof JDBFieldSubquery)
    {
      JDBFieldSubquery myFssSubquery = (JDBFieldSubquery)aSelection;
      
      // Check the outside column
      myRetval = aFieldSet.contains(myFssSubquery.getField());
      if (!myRetval)
      {
        JDBSubquery mySubquery = myFssSubquery.getSubquery();
        
        // Check return columns
        JDBField[] myFields = mySubquery.getFields();
        if (myFields != null)
        {
          for (int j = 0; !myRetval && j < myFields.length; j++)
          {
            myRetval = aFieldSet.contains(myFields[j]);
          }
        }
        
        // Check selection criteria
        if (!myRetval)
        {
          myRetval = doesWhereClauseHaveColumnSecurity(mySubquery.getSelection(), aFieldSet);
        }
      }
    }
    else if (aSelection instanceof JDBSetSubquery)
    {
      JDBSetSubquery mySetSubquery = (JDBSetSubquery)aSelection;
      
      // Check the outside column
      myRetval = aFieldSet.contains(mySetSubquery.getField());
      if (!myRetval)
      {
        JDBSubquery mySubquery = mySetSubquery.getSubquery();
        
        // Check return columns
        JDBField[] myFields = mySubquery.getFields();
        if (myFields != null)
        {
          for (int j = 0; !myRetval && j < myFields.length; j++)
          {
            myRetval = aFieldSet.contains(myFields[j]);
          }
        }
        
        // Check selection criteria
        if (!myRetval)
        {
          myRetval = doesWhereClauseHaveColumnSecurity(mySubquery.getSelection(), aFieldSet);
        }
      }
    }
    else
    {
      // Any new selection type must be added here; otherwise column-secured requests that use it
      // will fail.
      throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION, aSelection.getClass());
    }
	  return myRetval;
  }
  
  
  /**
   * Checks each sort field recursively through composite sorts; unknown sort types raise an
   * exception.
   */
  private boolean doesSortHaveColumnSecurity(JDBSort aSort, JDBFieldSet aFieldSet)
  throws JDBException
  {
    boolean myRetval = false;
    if (aSort == null)
    {
      return myRetval;
    }
    if (aSort instanceof JDBSortField)
    {
      JDBSortField mySortField = (JDBSortField)aSort;
      myRetval = aFieldSet.contains(mySortField.getField());
    }
    else if (aSort instanceof JDBCompositeSort)
    {
      Iterator myIterator = ((JDBCompositeSort)aSort).sorts();
      while (!myRetval && myIterator.hasNext())
      {
        myRetval = doesSortHaveColumnSecurity((JDBSort)myIterator.next(), aFieldSet);
      }
    }
    else
    {
      throw new JDBException(JDBErrorCode.INVALID_JDBSORT_IMPLEMENTATION, aSort.getClass());
    }
    return myRetval;
  }
  
  
  private boolean doesJoinHaveColumnSecurity(JDBJoin aJoin, JDBFieldSet aFieldSet)
  throws JDBException
  {
    boolean myRetval = false;
    if (aJoin == null)
    {
      return myRetval;
    }
    if (aJoin.getJoinSelections() != null)
    {
      myRetval = doesSimpleJoinHaveColumnSecurity(aJoin.getJoinSelections(), aFieldSet);
    }
    return myRetval;
  }
  
  
  /**
   * Both sides of each join condition are checked; a null field on either side is skipped.
   */
  private boolean doesSimpleJoinHaveColumnSecurity(JDBJoinSelection[] aJoinSelections, JDBFieldSet aFieldSet)
  throws JDBException
  {
    boolean myRetval = false;
    if (aJoinSelections == null)
    {
      return myRetval;
    }
    for (int j = 0; !myRetval && j < aJoinSelections.length; j++)
    {
      if (aJoinSelections[j].getField() != null)
      {
        myRetval = aFieldSet.contains(aJoinSelections[j].getField());
      }
      if (!myRetval && aJoinSelections[j].getRHSField() != null)
      {
        myRetval = aFieldSet.contains(aJoinSelections[j].getRHSField());
      }
    }
    return myRetval;
  }
}
