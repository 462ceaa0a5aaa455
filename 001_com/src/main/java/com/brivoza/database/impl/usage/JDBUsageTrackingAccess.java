/*
 * Wraps a condensed access and, while USAGE_TRACKING is on, times each count, delete, insert,
 * update and select, reporting those that take longer than the execution threshold. A select also
 * returns its result set wrapped, so its fetches and its closing are checked against their own
 * thresholds. Property values are read at each call, not at construction. A report goes to the
 * output picked from the current USAGE_TRACKING_OUTPUT value. With the exception output a report
 * throws, so the caller gets the exception instead of the result of an operation that has already
 * run.
 */
package com.brivoza.database.impl.usage;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessDelegate;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.resultset.JDBResultSetDelegate;

/**
 * Watches how the connection is used and reports, with the USAGE_TRACKING property on: operations
 * that ran longer than USAGE_EXECUTION_THRESHOLD, fetches of more rows at once than
 * USAGE_FETCH_SIZE_THRESHOLD, and result sets kept open longer than
 * USAGE_RESULT_SET_OPEN_THRESHOLD (all in milliseconds or rows).
 */
public class JDBUsageTrackingAccess extends JDBCondensedAccessDelegate
{
   /**
    * The property handles are fetched once; their values are read on each use.
    */
   private final JDBConnectionProperty mTracking;
   private final JDBConnectionProperty mOutput;
   private final JDBConnectionProperty mExecutionThreshold;
   private final JDBConnectionProperty mFetchSizeThreshold;
   private final JDBConnectionProperty mResultSetOpenThreshold;

   public JDBUsageTrackingAccess(JDBCondensedAccessHandle handle, JDBCondensedAccess delegate)
   {
      super(handle, delegate);
      mTracking = handle.getConnectionProperty(JDBPropertyName.USAGE_TRACKING);
      mOutput = handle.getConnectionProperty(JDBPropertyName.USAGE_TRACKING_OUTPUT);
      mExecutionThreshold = handle.getConnectionProperty(JDBPropertyName.USAGE_EXECUTION_THRESHOLD);
      mFetchSizeThreshold = handle.getConnectionProperty(JDBPropertyName.USAGE_FETCH_SIZE_THRESHOLD);
      mResultSetOpenThreshold = handle.getConnectionProperty(JDBPropertyName.USAGE_RESULT_SET_OPEN_THRESHOLD);
   }

   private void report(String msg) throws JDBException
   {
      // The output is chosen again for every report.
      JDBUsageTrackingOutput.getOutput((String) mOutput.get()).log(msg);
   }

   private void checkExecution(String operation, Object parameters, long start) throws JDBException
   {
      // Wall-clock milliseconds since the operation started.
      long elapsed = System.currentTimeMillis() - start;
      int threshold = mExecutionThreshold.getInt();
      // A negative threshold turns the check off; with a threshold of 500, an operation of 501 ms
      // is reported and one of 500 ms is not.
      if (threshold >= 0 && elapsed > threshold)
      {
         report(operation + " took " + elapsed + " ms, more than the threshold of " + threshold + " ms: " + parameters);
      }
   }

   public long count(JDBSelectParameters parameters) throws JDBException
   {
      // With tracking off the call only delegates, with no timing.
      if (!mTracking.getBoolean())
      {
         return super.count(parameters);
      }
      long start = System.currentTimeMillis();
      long result = super.count(parameters);
      // Count reports under the fixed name COUNT; the other operations use the name their
      // parameters give.
      checkExecution("COUNT", parameters, start);
      return result;
   }

   public long delete(JDBDeleteParameters parameters) throws JDBException
   {
      if (!mTracking.getBoolean())
      {
         return super.delete(parameters);
      }
      long start = System.currentTimeMillis();
      long result = super.delete(parameters);
      checkExecution(parameters.getOperationName(), parameters, start);
      return result;
   }

   public long insert(JDBInsertParameters parameters) throws JDBException
   {
      if (!mTracking.getBoolean())
      {
         return super.insert(parameters);
      }
      long start = System.currentTimeMillis();
      long result = super.insert(parameters);
      checkExecution(parameters.getOperationName(), parameters, start);
      return result;
   }

   public long update(JDBUpdateParameters parameters) throws JDBException
   {
      if (!mTracking.getBoolean())
      {
         return super.update(parameters);
      }
      long start = System.currentTimeMillis();
      long result = super.update(parameters);
      checkExecution(parameters.getOperationName(), parameters, start);
      return result;
   }

   public JDBResultSet select(final JDBSelectParameters parameters) throws JDBException
   {
      if (!mTracking.getBoolean())
      {
         return super.select(parameters);
      }
      long start = System.currentTimeMillis();
      JDBResultSet result = super.select(parameters);
      // The time covers opening the select, not fetching its rows.
      checkExecution(parameters.getOperationName(), parameters, start);
      // The open time is counted from here, after the execution check.
      final long opened = System.currentTimeMillis();
      return new JDBResultSetDelegate(result)
      {
         public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
         {
            int threshold = mFetchSizeThreshold.getInt();
            // A fetch size of -1 stands for all rows and is reported under any non-negative
            // threshold; with a threshold of 100, a fetch of 200 is reported and one of 100 is
            // not.
            if (threshold >= 0 && (fetchSize == -1 || fetchSize > threshold))
            {
               report("Fetch of " + (fetchSize == -1 ? "all" : String.valueOf(fetchSize))
                      + " rows at once, more than the threshold of " + threshold + ": " + parameters);
            }
            // The report comes before the fetch, so with the exception output no rows are fetched.
            return super.fetchNext(fetchSize);
         }

         public void close() throws JDBException
         {
            // The result set closes before the check, so a report that throws still leaves it
            // closed.
            super.close();
            long open = System.currentTimeMillis() - opened;
            int threshold = mResultSetOpenThreshold.getInt();
            if (threshold >= 0 && open > threshold)
            {
               report("Result set was open " + open + " ms, more than the threshold of " + threshold + " ms: "
                      + parameters);
            }
         }
      };
   }
}
