/*
 * Adds database trigger handling in front of a delegated physical table access, running pre, post,
 * currency and post-fetch triggers that a trigger lookup finds for each table. For deletes and
 * updates it can first re-select the affected rows, as set by the trigger auto fetch property, so
 * that the triggers get real row values instead of an empty assignment. Rows go through the pre
 * and currency triggers, then the delegate call, then the post triggers. Selects add the table's
 * auto-requested columns when a currency trigger applies and wrap the delegate result in trigger,
 * filter and no-duplicate result sets. A shared trigger context and transaction follow the
 * auto-commit property through a listener that the constructor registers and close removes.
 */
package com.brivoza.database.impl.trigger;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.CachedArrayList;
import com.brivoza.base.util.HashMultiMap;
import com.brivoza.base.util.MultiMap;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessDelegate;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.config.JDBPropertyChangeEvent;
import com.brivoza.database.impl.config.JDBPropertyChangeListener;
import com.brivoza.database.impl.formatter.JDBDataFormatter;
import com.brivoza.database.impl.resultset.JDBFieldSet;
import com.brivoza.database.impl.resultset.JDBFilteredResultSet;
import com.brivoza.database.impl.resultset.JDBNoDuplicateResultSet;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.security.Session;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

/**
 * Each write runs the triggers on the caller's thread around the delegate call, so any exception
 * from a trigger stops the operation before or after the delegate has written.
 */
public class JDBTriggerAccess extends JDBPhysicalAccessDelegate implements JDBPhysicalAccess
{

	/**
	 * Auto fetch mode values compared with the TRIGGER_AUTO_FETCH property; any other value
	 * fetches every matching row.
	 */
	private static final String TRIGGER_AUTO_FETCH_NONE = "none";
	private static final String TRIGGER_AUTO_FETCH_SINGLE = "single";
	/**
	 * Deletes and updates on the table with this name also send a processing-option refresh
	 * message for the session user.
	 */
	private static final String F983051_TABLE = "F983051";
	
	
  static private E1Logger sE1Logger = JdeLog.getE1Logger(JDBTriggerAccess.class);
  /**
   * Read again on every delete and update, so a change to the property applies to the next
   * operation without rebuilding this object.
   */
  private JDBConnectionProperty   mTriggerAutoFetch;
  private JDBTriggerLookup  	  mTriggerLookup;
  private SpecMap				  mSpecMap;
  private Session                 mSession;
  private JDBTriggerTransaction   mTransaction;
  private JDBTriggerContext       mContext;
  private JDBConnectionProperty   mAutoCommit;
  private JDBPropertyChangeListener mAutoCommitListener;
  /**
   * Holds the external remote transaction context only while it is manual-commit and JDBj is not
   * in auto-commit mode; otherwise it is null.
   */
  private RemoteTranContext       mExternalManualRemoteTranContext;
  private JDBCondensedAccessHandle   mCondensedAccessHandle;
  /**
   * Indexed in parallel with the database objects of a select, so a select over N objects needs at
   * least N data sources.
   */
  private DatabaseDataSource[]		mDataSources;
  	/**
  	 * Taken from the first data source only; it decides whether math-numeric defaults are scaled
  	 * by their display decimals.
  	 */
  	private boolean 				mIsDecimalShift;
  
  
  /**
   * Needs a non-empty dataSources array, because element 0 is read at once for the decimal shift
   * flag and the trigger lookup.
   */
  public JDBTriggerAccess(JDBCondensedAccessHandle condensedAccessHandle, JDBPhysicalAccess delegate, 
                          boolean caseSensitive, SpecMap specMap, Session session, DatabaseDataSource[] dataSources)
         throws JDBException
  {
    super(condensedAccessHandle, delegate);
    // The context must exist before the transaction and lookup, as both are built over it.
    mIsDecimalShift = dataSources[0].isDecimalShift();
    mDataSources = dataSources;
    mCondensedAccessHandle = condensedAccessHandle;
    mContext = new JDBTriggerContext(session, condensedAccessHandle);
    mTransaction = new JDBTriggerTransaction(delegate.getTransaction(), mContext);
    mTriggerLookup = new JDBTriggerLookup(specMap, caseSensitive, mContext, mDataSources[0]);
    mSpecMap = specMap;
    mTriggerAutoFetch = condensedAccessHandle.getConnectionProperty(JDBPropertyName.TRIGGER_AUTO_FETCH);
    mSession = session;

    // The external context is read from the connection property and passed to the trigger context
    // before the check below, which may clear it again.
    mExternalManualRemoteTranContext = (RemoteTranContext)condensedAccessHandle.getConnectionProperty(JDBPropertyName.EXTERNAL_REMOTE_TRAN_CONTEXT).get();
    mContext.setExternalManualRTC (mExternalManualRemoteTranContext);
    
    // Runs on each change of the auto-commit property; it re-reads the external context and passes
    // the new commit mode to the trigger transaction, without the manual-commit check that the
    // constructor makes.
    mAutoCommitListener = new JDBPropertyChangeListener()
    {
        public void propertyChanged(JDBPropertyChangeEvent event)
               throws JDBException
        {
            mExternalManualRemoteTranContext = (RemoteTranContext)mCondensedAccessHandle.getConnectionProperty(JDBPropertyName.EXTERNAL_REMOTE_TRAN_CONTEXT).get();
            mContext.setExternalManualRTC (mExternalManualRemoteTranContext);
            mTransaction.setAutoCommit(event.getBoolean());
        }
    };

    mAutoCommit = condensedAccessHandle.getConnectionProperty(JDBPropertyName.AUTO_COMMIT);
    mAutoCommit.addPropertyChangeListener(mAutoCommitListener);
    
    // Example: an external context with manual commit while JDBj auto-commit is off is kept; if
    // the context is auto-commit, or auto-commit is on, it is dropped.
    if (mExternalManualRemoteTranContext != null && (!mExternalManualRemoteTranContext.getManualCommit() || mAutoCommit.getBoolean()))
    {
        if (sE1Logger.isDebug())
        {
            StringBuffer msg = new StringBuffer(286);

            msg.append("Ignoring external remote trancontext as either the context ");
            msg.append("is autocommit or the JDBj commit mode is auto.");

            sE1Logger.debug(23, msg.toString(), null, null, null);
        }

        // The context is also told, so it no longer uses the dropped remote transaction.
        mExternalManualRemoteTranContext = null;
        mContext.setExternalManualRTC (mExternalManualRemoteTranContext);
    }
  }


  /**
   * Removing the listener first stops later property changes from reaching a closed transaction;
   * the remote transaction context is freed before the delegate is closed.
   */
  public void close()
         throws JDBException
  {
      mAutoCommit.removePropertyChangeListener(mAutoCommitListener);
      mContext.freeRemoteTranContext();
      
      super.close();
  }


  /**
   * Returns the row count from the delegate delete; pre and currency triggers run before it and
   * post triggers after it.
   */
  public long delete(JDBDeleteParameters parameters)
         throws JDBException
  {
    JDBTable			  object          = (JDBTable) parameters.getDatabaseObject();
    JDBCompositeTableDDInfo spec          = parameters.getCompositeTableSpecs(mSpecMap);
    // All three lookups use the same composite spec, so one table may have any mix of the three
    // triggers.
    JDBTrigger            preTrigger      = mTriggerLookup.lookup(object, JDBTriggerOption.PRE_DELETE,  spec);
    JDBTrigger            postTrigger     = mTriggerLookup.lookup(object, JDBTriggerOption.POST_DELETE, spec);
	JDBTrigger			  currencyTrigger = mTriggerLookup.lookup(object, JDBTriggerOption.CURRENCY, spec);
    long returnValue = 0;

	
	JDBFieldMap oldRecords[] = null;

	// Rows are fetched only when some trigger exists; with auto fetch set to none this still
	// yields null.
	if((preTrigger != null) || (postTrigger != null) || (currencyTrigger != null))
	{
		oldRecords = performAutoFetch(parameters.getDatabaseObject(), parameters.getSelection());
	}

	// With no fetched rows the triggers get an empty field assignment and their results are
	// dropped; an empty fetched array instead skips the per-row loop, so no pre or currency
	// trigger runs.
	if (oldRecords == null)
	{
		JDBFieldMap newRecords = new JDBFieldAssignment();
		JDBFieldMetaData fmd = newRecords.getFieldMetaData();
		JDBField[] oldAsArray = getJDBFieldArray(fmd);

		if(preTrigger != null)
		{
	    	preTrigger.call(newRecords, false, mSpecMap, fmd, oldAsArray);
		} 

		if(currencyTrigger != null)
		{
	    	currencyTrigger.call(newRecords, false, mSpecMap, fmd, oldAsArray);
		}
	}
	else
	{

		// The pre trigger result is passed to the currency trigger, so the currency trigger sees
		// any values the pre trigger changed.
		for (int j=0; j<oldRecords.length; j++)
		{
			JDBFieldMetaData fmd = oldRecords[j].getFieldMetaData();
			JDBField[] oldAsArray = getJDBFieldArray(fmd);

			if(preTrigger != null)
			{
				oldRecords[j] = preTrigger.call(oldRecords[j],  false, mSpecMap, fmd, oldAsArray);
			}

			if(currencyTrigger != null)
			{
				oldRecords[j] = currencyTrigger.call(oldRecords[j], false, mSpecMap, fmd, oldAsArray);
			}
		}
	  
	} 

    // The delegate deletes with the original parameters; trigger changes to the fetched rows do
    // not alter which rows are deleted.
    returnValue = super.delete(parameters);
	
	// The refresh message goes out after the delete succeeds and before the post triggers.
	if (object.getName().equals(F983051_TABLE))
	{
		CallObject.sendProcOptRefreshMessage(mSession.getUserEnv(), mSession.getUser());
	}

	// Rows were fetched before the delete, so the post triggers get the deleted rows' former
	// values.
	if (oldRecords == null)
	{
		JDBFieldMap newRecords = new JDBFieldAssignment();
		JDBFieldMetaData fmd = newRecords.getFieldMetaData();
		JDBField[] oldAsArray = getJDBFieldArray(fmd);

		if(postTrigger != null)
		{
	    	postTrigger.call(newRecords, false, mSpecMap, fmd, oldAsArray);
		}
	}
	else
	{
		// Each post trigger gets the row as changed by the pre and currency triggers.
		for (int j=0; j<oldRecords.length; j++)
		{
			JDBFieldMetaData fmd = oldRecords[j].getFieldMetaData();
			JDBField[] oldAsArray = getJDBFieldArray(fmd);

			if(postTrigger != null)
			{
				oldRecords[j] = postTrigger.call(oldRecords[j], false, mSpecMap, fmd, oldAsArray);
			}
		}
	}
    
	return returnValue;
  }

  /**
   * Each assigned row goes through the pre and currency triggers before the delegate insert, and
   * through the post insert trigger afterwards.
   */
  public long insert(JDBInsertParameters parameters)
         throws JDBException
  {
	JDBTable object = (JDBTable)parameters.getDatabaseObject();
    JDBCompositeTableDDInfo 	spec            = parameters.getCompositeTableSpecs(mSpecMap);
	JDBFieldMap[] 				newRecord = parameters.getFieldAssignment();				
    // Inserts look up the currency trigger before the pre trigger, but still call the pre trigger
    // first for each row.
    JDBTrigger            		currencyTrigger = mTriggerLookup.lookup(object, JDBTriggerOption.CURRENCY,  spec);								  
    JDBTrigger            		preTrigger      = mTriggerLookup.lookup(object, JDBTriggerOption.PRE_INSERT,  spec);	
	JDBInsertParameters 		newParams;
	long 						returnValue;
	
	// Pre processing trigger
	JDBFieldMap untouchRecords[] = null;

	if (newRecord!=null)
	{
		JDBFieldMap mapRecord[] = parameters.getFieldAssignment();
		// Before insert may modify a row
		untouchRecords = new JDBFieldMap[mapRecord.length];		
		// The trigger results go into a new array, so the slots of the caller's field assignment
		// array are not replaced.
		for (int j=0; j<mapRecord.length; j++)
		{
			untouchRecords[j] = mapRecord[j];
			// Before Insert trigger
			JDBFieldMetaData fmd = untouchRecords[j].getFieldMetaData();
			JDBField[] oldAsArray = getJDBFieldArray(fmd);

			if(preTrigger != null)
			{
				untouchRecords[j] =	preTrigger.call(untouchRecords[j],  false, mSpecMap, fmd, oldAsArray);
			}
			
			if(currencyTrigger != null)
			{
				untouchRecords[j] =	currencyTrigger.call(untouchRecords[j],  false, mSpecMap, fmd, oldAsArray);
			}
		}
	}
	else
	{
		// With no field assignment the triggers get an empty assignment and their results are
		// dropped, and the insert below receives a null assignment.
		JDBFieldAssignment newRecords = new JDBFieldAssignment();
		JDBFieldMetaData fmd = newRecords.getFieldMetaData();
		JDBField[] oldAsArray = getJDBFieldArray(fmd);

		if(preTrigger != null)
		{
			preTrigger.call(newRecords,  false, mSpecMap, fmd, oldAsArray);
		}
		
		if(currencyTrigger != null)
		{
			currencyTrigger.call(newRecords,  false, mSpecMap, fmd, oldAsArray);
		}
	}


	// Delegate the insert with the new values
    newParams = parameters.newObject();
    // The copy gets the audit status and the trigger-adjusted rows in place of the caller's rows.
    newParams.setAuditStatus(parameters.getAuditStatus());
    newParams.setFieldAssignment(untouchRecords);
    // The post trigger is looked up only after this call returns, so a failed insert never looks
    // it up.
    returnValue = super.insert(newParams);
	// End of delegation


	// Post processing trigger
	JDBTrigger postTrigger = mTriggerLookup.lookup(object, JDBTriggerOption.POST_INSERT,  spec);

	// Post triggers get the same rows that were inserted, one call each.
	if(untouchRecords != null)
	{
	
		//  Process post trigger
		for (int j=0; j<untouchRecords.length; j++)
		{
			JDBFieldMetaData fmd = untouchRecords[j].getFieldMetaData();
			JDBField[] oldAsArray = getJDBFieldArray(fmd);

			if(postTrigger != null)
			{
				untouchRecords[j] = postTrigger.call(untouchRecords[j],  false, mSpecMap, fmd, oldAsArray);

				
			}
		  
		} 
	} 
	else 
	{
		// Without an assignment the post trigger runs once with an empty assignment.
		if(postTrigger != null)
		{
			JDBFieldAssignment newRecords = new JDBFieldAssignment();
			JDBFieldMetaData fmd = newRecords.getFieldMetaData();
			JDBField[] oldAsArray = getJDBFieldArray(fmd);

			postTrigger.call(newRecords, false, mSpecMap, fmd, oldAsArray);
		}
		
	}

    return returnValue;
  }


  /**
   * Returns null when the mode is none, a one-row array in single mode when any row matched, and
   * otherwise every row matching the selection.
   */
  private JDBFieldMap[] performAutoFetch(JDBDatabaseObject object, JDBSelection selection)
          throws JDBException
   {

    // The property value is cast to String, so the property must hold a string mode.
    String autoFetchMode = (String)mTriggerAutoFetch.get();
    if (autoFetchMode.equals(TRIGGER_AUTO_FETCH_NONE)) {
      return null;
    }

    if (sE1Logger.isDebug())
    {
        StringBuffer msg = new StringBuffer(100);

        msg.append("Auto fetching data to pass to trigger (");
        msg.append(autoFetchMode);
        msg.append(").");

        sE1Logger.debug(23, msg.toString(), null, null, null);
    }

    // The select goes through this class, so currency and post-fetch triggers also run on the rows
    // fetched for the write triggers.
    JDBSelectParameters sParam = new JDBSelectParameters(object);
    sParam.setSelection(selection);

    JDBResultSet rs = select(sParam);

    
    // A count of -1 is passed to fetchNext, and the result set is closed before any trigger runs
    // on the rows.
    JDBFieldMap[] data = rs.fetchNext(-1);
    rs.close();

    
    // An empty array is returned as is, even in single mode.
    if(data.length > 0) {
        if (autoFetchMode.equals(TRIGGER_AUTO_FETCH_SINGLE)) {

            if (data.length > 1) {
                if (sE1Logger.isDebug())
                {
                    StringBuffer msg = new StringBuffer(120);

                    msg.append("Auto fetched ");
                    msg.append(data.length);
                    msg.append(" rows, but paring down to 1 row because trigger auto ");
                    msg.append("fetch single is in effect.");

                    sE1Logger.debug(23, msg.toString(), null, null, null);
                }
            }
            // Example: three matching rows in single mode become a one-element array holding only
            // the first row.
            data = new JDBFieldMap[] { data[0] };
      }
    }

    if (sE1Logger.isDebug())
    {
        StringBuffer msg = new StringBuffer(50);

        msg.append("Auto fetched ");
        msg.append(data.length);
        msg.append(" rows of data to pass to trigger.");

        sE1Logger.debug(23, msg.toString(), null, null, null);
    }

    return data;
  }
  

  /**
   * The delegate result is returned unchanged when no table has a currency or post-fetch trigger,
   * or when a grouping aggregate is selected.
   */
  public JDBResultSet select(JDBSelectParameters parameters)
         throws JDBException
  {
    JDBDatabaseObject[] objects  = parameters.getDatabaseObjects();
    JDBField[] fields  = parameters.getFields();

    JDBCompositeTableDDInfo[] specs = parameters.getCompositeTableSpecs(mSpecMap);
    // The lookups are done again below, since this pass only decides whether any trigger exists.
    if(getCurrencyOrPostFetchTrigger(objects, specs, mDataSources).isEmpty())
    {
      return super.select(parameters);
    }

    //  If triggered table is in GROUP aggregate function (status 1), skip trigger
    if (parameters.getJDBFieldFunctionStatusInSelectClause()== 1)
    {
        return super.select(parameters);        
    }
    

    // Collects auto-requested columns from every table with a currency trigger, to be added to the
    // select in a single call.
    CachedArrayList autoRequestFields = new CachedArrayList(JDBField.class);
    boolean alreadyContainsCurrencyTrigger = false;
    // objects, specs and mDataSources are read at the same index j, so they must be in the same
    // table order.
    for (int j = 0; j < objects.length; j++)
    {
      TableInfo table = specs[j].getTableInfo();
      JDBTable  obj   = (JDBTable)objects[j];
	  JDBTrigger currTrig = mTriggerLookup.lookup(obj, JDBTriggerOption.CURRENCY,  specs[j], mDataSources[j]);
	  if (currTrig != null)
	  {
        boolean newCurrencyDataVotes = true;
        if (parameters.isDistinct())
        {
            //  If the request is a distinct, only add if we are selecting all fields
            //  from the table, or the FFC selected in the distinct is a currency.
            newCurrencyDataVotes = false;
            JDBField[] selectFields = parameters.getFields();
            if (selectFields == null)
            {
            	newCurrencyDataVotes = true;
            }
            	
            	
            else
            {
            	int i = 0;
            	DDInfo ddi;
            		
            	// Example: with selected fields A and B, where A's data dictionary item is math
            	// numeric with currency 1, the vote becomes true at A and B is not checked.
            	while (!newCurrencyDataVotes && (i < selectFields.length)) 
            	{
            		ddi = specs[j].getDDInfo(selectFields[i].getField());
            		// A field with no data dictionary item never votes for currency data.
            		newCurrencyDataVotes = (ddi != null && ddi.getType() == JDBDataFormatter.EVDT_MATH_NUMERIC && ddi.getCurrency() == 1); 
            		i++;
            	}
            }
        }
        //  The autoRequested columns are only added when there is no group by.
	     if (newCurrencyDataVotes && parameters.getGroupBy()==null) 
	     {
          // This flag records that auto-requested columns were added; with a currency trigger
          // found below, it decides the no-duplicate wrapping.
          alreadyContainsCurrencyTrigger = true;	
          Iterator autoRequestedColumnsIter = table.getAutoRequestedColumns().iterator();
  	      while(autoRequestedColumnsIter.hasNext())
  	      {
  	      	String autoRequestedColumn = (String)autoRequestedColumnsIter.next();     
  	      	autoRequestFields.add(new JDBField(obj, autoRequestedColumn));
  	      }      	
	     }	
	  }
    }
    // Adds the collected fields to the parameters; the returned array is logged here and used
    // later to filter the result set.
    fields = parameters.addFields((JDBField[])autoRequestFields.getCachedArray());
    if (sE1Logger.isDebug())
    {
        JDBField  field   = null;

        for (int j = 0; j < fields.length; j++)
        {
            field = fields[j];

            if (sE1Logger.isDebug())
            {
                StringBuffer msg = new StringBuffer(50);

                msg.append("Added auto requested field ");
                msg.append(field);
                msg.append(".");

                sE1Logger.debug(23, msg.toString(), null, null, null);
            }
        }
    }

    // The delegate select runs with the parameters including the added fields.
    JDBResultSet rs = super.select(parameters);
    MultiMap postFetchTriggers = new HashMultiMap();


    boolean alreadyContainsTrigger = false;
    boolean containsCurrencyTrigger = false;
    // Both post-fetch and currency triggers are stored under the table object, so a table with
    // both keeps two entries in the multimap.
    for (int j = 0; j < objects.length; j++)
    {
      JDBTable  obj   = (JDBTable)objects[j];
      JDBTrigger postTrig = mTriggerLookup.lookup(obj, JDBTriggerOption.POST_FETCH,  specs[j], mDataSources[j]);
      if (postTrig != null)
      {
        postFetchTriggers.put(obj, postTrig);
        alreadyContainsTrigger = true;
      }

      JDBTrigger currTrig = mTriggerLookup.lookup(obj, JDBTriggerOption.CURRENCY,   specs[j], mDataSources[j]);
      if (currTrig != null)
      {
        postFetchTriggers.put(obj, currTrig);
        containsCurrencyTrigger = true;
        alreadyContainsTrigger = true; 
      }
    }
    // Trigger wrapping is decided by the trigger lookups alone, whether or not auto-requested
    // columns were added.
    if(alreadyContainsTrigger) {
        
        boolean performFunctionRemoval   = false;


        //  If some function are specified in select clause (status 2) and
        // these function are not supported by trigger, skip the trigger

        if (parameters.getJDBFieldFunctionStatusInSelectClause()== 2)
        {
            performFunctionRemoval   = true;        
        }

        // The trigger result set wraps the delegate result and gets the multimap of triggers, the
        // objects and the function-removal flag.
        rs = new JDBTriggerResultSet(rs, postFetchTriggers, objects, performFunctionRemoval, mSpecMap);
    }

    // The filter is applied to every triggered result, outside the trigger wrapper, using the
    // field array returned when the auto-requested fields were added.
    rs = new JDBFilteredResultSet(rs, fields, false);
    //  We need to wrap the result set in the no duplicate result set if we came from a distinct, but didn't
    //  do a unionAll, we are triggered, and auto requested columns were wanted
    if (parameters.isDistinct() && !parameters.isUnionAll() && containsCurrencyTrigger && alreadyContainsCurrencyTrigger)
    {        
        rs = new JDBNoDuplicateResultSet(rs);
    }  
    return rs;
  }

  /**
   * Returns the delegate's update count; the field assignment sent to it may be replaced by
   * trigger results when exactly one row was auto-fetched.
   */
  public long update(JDBUpdateParameters parameters)
         throws JDBException
  {
    JDBTable            object          = (JDBTable)parameters.getDatabaseObject();
    JDBFieldMap         map             = parameters.getFieldAssignment();
    JDBCompositeTableDDInfo spec             = parameters.getCompositeTableSpecs(mSpecMap);
    JDBTrigger          preTrigger      = mTriggerLookup.lookup(object, JDBTriggerOption.PRE_UPDATE,  spec);
    JDBTrigger          postTrigger     = mTriggerLookup.lookup(object, JDBTriggerOption.POST_UPDATE, spec);
	JDBTrigger			currencyTrigger	= mTriggerLookup.lookup(object, JDBTriggerOption.CURRENCY, spec);
    long returnValue = 0;


	JDBFieldMap oldRecords[] = null;
	// As in delete, rows are fetched only when at least one of the three triggers exists.
	if((preTrigger != null) || (postTrigger != null) || (currencyTrigger != null))
	{
		oldRecords = performAutoFetch(parameters.getDatabaseObject(), parameters.getSelection());

		if (oldRecords != null)
		{
			// Each fetched row becomes a new assignment with its fields followed by the update's
			// assigned fields, so triggers see the row as it would be after the update.
			for (int j=0; j<oldRecords.length; j++)
			{
				JDBFieldAssignment oldRec = new JDBFieldAssignment();
				oldRec.addFields(oldRecords[j]);
				oldRec.addFields(map);  
				oldRecords[j] = oldRec;
			}
			
		}

	}

    
	// Without fetched rows the triggers run on the update assignment itself, and their results
	// become the assignment sent to the delegate.
	if (oldRecords == null)
	{
		JDBFieldMetaData fmd = map.getFieldMetaData();
		JDBField[] oldAsArray = getJDBFieldArray(fmd);

		if(preTrigger != null)
		{
	    	map = preTrigger.call(map, false, mSpecMap, fmd, oldAsArray);
		} 

		if(currencyTrigger != null)
		{
	    	map = currencyTrigger.call(map, false, mSpecMap, fmd, oldAsArray);
		}
	}
	else
	{

		for (int j=0; j<oldRecords.length; j++)
		{
			JDBFieldMetaData fmd = oldRecords[j].getFieldMetaData();
			JDBField[] oldAsArray = getJDBFieldArray(fmd);

			if(preTrigger != null)
			{
				oldRecords[j] = preTrigger.call(oldRecords[j],  false, mSpecMap, fmd, oldAsArray);
			}

			if(currencyTrigger != null)
			{
				oldRecords[j] = currencyTrigger.call(oldRecords[j], false, mSpecMap, fmd, oldAsArray);
			}
		}
		
		// With a single auto fetched row, carry the trigger-adjusted values
		// of the updated fields back into the assignment
		if (!((String)mTriggerAutoFetch.get()).equals(TRIGGER_AUTO_FETCH_NONE))
		{
			// Example: the update assigns field X and one row was fetched; after the triggers, X's
			// value from that row replaces the assigned value. With two or more rows the original
			// assignment is sent unchanged.
			if ((oldRecords.length == 1) && ((preTrigger != null) || (currencyTrigger != null)))
			{
				JDBFieldMetaData fmd = map.getFieldMetaData();
				int colCount = fmd.getFieldCount();
				JDBFieldAssignment newRecord = new JDBFieldAssignment();
				// Only fields named in the original assignment are copied, so fields that appear
				// only in the fetched row are not written.
				for (int k = 0; k<colCount; k++)
				{
					JDBField field = fmd.getField(k);
					newRecord.addField(field, oldRecords[0].getValue(field));
				}
				map = newRecord;	
			}
		}
	  
	} 

    // A fresh parameter object keeps the audit status and carries the possibly replaced
    // assignment.
    JDBUpdateParameters params = parameters.newObject();
    params.setAuditStatus(parameters.getAuditStatus());
    params.setFieldAssignment(map);
    returnValue = super.update(params);

		// The refresh message is sent after the delegate update and before the post triggers.
		if (object.getName().equals(F983051_TABLE))
		{
			CallObject.sendProcOptRefreshMessage(mSession.getUserEnv(), mSession.getUser());
		}
		
	// With no fetched rows the post trigger gets the assignment that was sent; otherwise it gets
	// each merged row after the pre and currency triggers.
	if (oldRecords == null)
	{
		JDBFieldMetaData fmd = map.getFieldMetaData();
		JDBField[] oldAsArray = getJDBFieldArray(fmd);

		if(postTrigger != null)
		{
	    	postTrigger.call(map, false, mSpecMap, fmd, oldAsArray);
		}
	}
	else
	{
		for (int j=0; j<oldRecords.length; j++)
		{
			JDBFieldMetaData fmd = oldRecords[j].getFieldMetaData();
			JDBField[] oldAsArray = getJDBFieldArray(fmd);

			if(postTrigger != null)
			{
				oldRecords[j] = postTrigger.call(oldRecords[j], false, mSpecMap, fmd, oldAsArray);
			}
		}
	}
    
	return returnValue;
  }
  
  /**
   * Returns the trigger transaction built over the delegate's transaction, not the delegate's own
   * transaction.
   */
  public JDBTransaction getTransaction ()
         throws JDBException
  {
    return (mTransaction);
  }


  //
  //  Utility methods
  //

  private MultiMap getCurrencyOrPostFetchTrigger(JDBDatabaseObject[] objects, JDBCompositeTableDDInfo[] specs, DatabaseDataSource[] sources)
                          throws JDBException
  {
    // Builds a multimap from each table object to its post-fetch and currency triggers; select
    // only checks whether it is empty.
    HashMultiMap postFetchTriggers = new HashMultiMap();

    for (int j = 0; j < objects.length; j++)
    {
      JDBTable  obj   = (JDBTable)objects[j];
      JDBTrigger postTrig = mTriggerLookup.lookup(obj, JDBTriggerOption.POST_FETCH,  specs[j], sources [j]);
      if (postTrig != null)
      {
        postFetchTriggers.put(obj, postTrig);
      }
      JDBTrigger currTrig = mTriggerLookup.lookup(obj, JDBTriggerOption.CURRENCY,   specs[j], sources[j]);
      if (currTrig != null)
      {
        postFetchTriggers.put(obj, currTrig);
      }
    }

    return (postFetchTriggers);
  }

  /**
   * Copies the field metadata into an array by index; metadata with no fields gives an empty
   * array.
   */
  private JDBField[] getJDBFieldArray(JDBFieldMetaData fmd)
                          throws JDBException
  {
    int size = fmd.getFieldCount();
    JDBField[] fields = new JDBField[size];

    for(int i=0; i<size;i++)
       fields[i] = fmd.getField(i);

    return fields;
 }

  /**
   * Builds new insert parameters whose rows list every table column in the table's column order.
   */
  private JDBInsertParameters prePopulateInsertBufferWithDefaultValues(JDBInsertParameters parameters)
                          throws JDBException
  {
    /*
      For each row, fill in every table column: use the assigned value when
      present, otherwise the column's converted default value, or "" when
      there is no default value.
    */

    JDBTable object              = (JDBTable)parameters.getDatabaseObject();
    JDBCompositeTableDDInfo spec = parameters.getCompositeTableSpecs(mSpecMap);
    TableInfo table              = spec.getTableInfo();
    JDBInsertParameters newParams;
    JDBFieldMap[]       map = parameters.getFieldAssignment();

    // The new parameters are built from the table object and the audit status only; other settings
    // of the given parameters are not copied.
    newParams = new JDBInsertParameters(object);
    newParams.setAuditStatus(parameters.getAuditStatus());
    JDBFieldAssignment newAssign[]            = new JDBFieldAssignment[map.length];

    // Example: table columns A, B and C, with a row assigning only B, gives A's default, B's
    // assigned value and C's default, with "" wherever the default converts to null.
    for (int x = 0; x < map.length; x++)
    {
      //
      // Create Field set array
      //
      JDBFieldMetaData randomOrderedFields = map[x].getFieldMetaData();
      // The field set is used to match each table column to the field as named in the row, and
      // findField returns -1 when the row lacks that column.
      JDBFieldSet columnCheckSet            = new JDBFieldSet(map[x], true);

      //
      // Add table columns back into the insert field map
      //
      Vector columns = table.getColumns();
      for (int k = 0; k < columns.size(); k++)
      {
        String columName    = (String)columns.elementAt(k);
        JDBField columnField = new JDBField(columName);
        DDInfo ddInfo = spec.getDDInfo(k);
        Object defaultValue = null;

        // The column index k is also used for the data dictionary lookup, so the spec's items must
        // follow the table's column order.
        int fieldLocation = randomOrderedFields.findField(columnCheckSet.get(columnField));
        if (fieldLocation != -1)
        {
          defaultValue = map[x].getValue(fieldLocation);
        }
        else
        {
          // Conversion errors from the default value propagate as a JDBException and stop building
          // the parameters.
          defaultValue = convertDefaultValues(ddInfo);
          if (defaultValue == null)
          {
            defaultValue = "";
          }
        }

        // A table with no columns leaves the row's assignment null.
        if (newAssign[x] == null)
        {
          newAssign[x] = new JDBFieldAssignment(columnField, defaultValue);
        }
        else
        {
          newAssign[x].addField(columnField, defaultValue);
        }
      }

    }

    newParams.setFieldAssignment(newAssign);
    return newParams;
  }

  /**
   * Converts a data dictionary default string to the Java type for its data type; a null item or
   * an unlisted type throws EVEREST_TYPE_NOT_SUPPORTED.
   */
  private Object convertDefaultValues(DDInfo ddInfo)
                 throws JDBException
  {
    // Any parse failure inside the switch, such as a non-numeric default for a numeric type, is
    // rethrown as an incorrect conversion error with the alias and type.
    if (ddInfo != null)
    {

      String defaultValue = ddInfo.getDfltValue ();
      int type = ddInfo.getType();

      try
      {
        switch (type)
        {
          case JDBDataFormatter.EVDT_CHAR:
          case JDBDataFormatter.EVDT_STRING:
          case 21:
          case 22:

            // Example: a field length of 3 with the default ABCDE returns ABC; a null default is
            // returned as null.
            if(defaultValue != null && defaultValue.length() > ddInfo.getLength()) {
              defaultValue = defaultValue.substring(0, ddInfo.getLength()); // Truncate to the field length
            }

            return (defaultValue); // No process needed

          case JDBDataFormatter.EVDT_SHORT:
          case JDBDataFormatter.EVDT_USHORT:
            // An empty or null default becomes zero here and in the other integer and numeric
            // cases.
            if((defaultValue == null) || (defaultValue.length() <= 0))
            {
              defaultValue = "0";
            }
            return (new Short(defaultValue));

          case JDBDataFormatter.EVDT_LONG:
          case JDBDataFormatter.EVDT_ULONG:
          case JDBDataFormatter.EVDT_ID:
          case JDBDataFormatter.EVDT_BYTE:
          case JDBDataFormatter.EVDT_BOOL:
          case JDBDataFormatter.EVDT_INT:
            if((defaultValue == null) || (defaultValue.length() <= 0))
            {
              defaultValue = "0";
            }
            return (new Long(defaultValue));
          case JDBDataFormatter.EVDT_MATH_NUMERIC:
    	        {
                if((defaultValue == null) || (defaultValue.length() <= 0))
                {
                  defaultValue = "0";
                }

                // Example: default 1234 with zero decimals, two display decimals and decimal shift
                // off gives 12.34; with decimal shift on it stays 1234.
                BigDecimal bd = new BigDecimal(defaultValue);
						  	// Scale down when only display decimals are defined and decimal shift is off
                if (ddInfo.getDecimals () == 0 && ddInfo.getDispDecimals() != 0 && !mIsDecimalShift)
                {
                	bd = bd.movePointLeft(ddInfo.getDispDecimals());
                }
                
                return (bd);
              }
          case JDBDataFormatter.EVDT_JDEDATE:
              {
                SqlDate sqlDate = null;

                // The default is read as two month digits, one separator, two day digits, another
                // separator, then the year; shorter strings give a null date.
                if (defaultValue != null && defaultValue.length() >= 8)
                {
                    int month       = new Integer(defaultValue.substring(0,2)).intValue();
                    int day         = new Integer(defaultValue.substring(3,5)).intValue();
                    int year        = new Integer(defaultValue.substring(6)).intValue();
                    sqlDate = new SqlDate(year, month, day);
                }

                return (sqlDate);
              }
          case 17:
          case JDBDataFormatter.EVDT_VARSTRING:
          case JDBDataFormatter.EVDT_NSTRING:
            {
              return (defaultValue);
            }

// Binary case
          case 18:
          case 19:
            {
            	byte[] defaultReturn = null;
            	
            	if (defaultValue != null)
            	{
            		// String.getBytes uses the platform's default charset, so the bytes can differ
            		// between machines.
            		defaultReturn = defaultValue.getBytes();
            	}
            	
              return (defaultReturn);
            }
          case JDBDataFormatter.EVDT_JDEUTIME:
          {
              if(defaultValue != null && defaultValue.length() > 0)
              {
                  // The default is taken as a millisecond count for the Timestamp; an empty
                  // default returns null.
                  long l = new Long(defaultValue).longValue();
                  return (new Timestamp(l));
              }
              return (null);
          }
        }                                   
      }
      catch (Exception ae)
      {
            throw new JDBException(JDBErrorCode.INCORRECT_CONVERSION_TO_DBFORMAT, ae, ddInfo.getAlias(), new Integer(ddInfo.getType()));
      }
    }

    // Reached both for a null data dictionary item and for types that no case handles.
    throw new JDBException(JDBErrorCode.EVEREST_TYPE_NOT_SUPPORTED);
  }

}
