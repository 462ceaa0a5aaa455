package com.brivoza.database.impl.trigger;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.MultiMap;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.resultset.JDBFilteredFieldMap;
import com.brivoza.database.impl.resultset.JDBFilteredFieldMetaData;
import com.brivoza.database.impl.resultset.JDBResultSetDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * calls post fetch trigger after the fetch if applicable, or throws
 * out rows when necessary
 */
class JDBTriggerResultSet extends JDBResultSetDelegate implements JDBResultSet {

  /**
   * Keyed by table; each value is a List of JDBTrigger objects called in list order for every
   * instance of that table.
   */
  private MultiMap mPostFetchTriggers;

  private JDBDatabaseObject[] mTables;

  // true when the result set covers a single table
  private boolean mIsSingleTableDatabaseObject = false;

  /**
   * Maps each JDBTable to the highest instance number seen in the fetched fields, so callPostFetch
   * visits instances 0 through that number.
   */
  private HashMap mTableInfo = new HashMap();

  private boolean mIsAggregateFunc = false;

  private SpecMap mSpecMap;

  private final static String EMPTY_STRING = "";

  JDBTriggerResultSet(JDBResultSet inResultSet, MultiMap inPostFetchTriggers,
      JDBDatabaseObject[] inTables, boolean inIsAggregateFunc,
      SpecMap inSpecMap) throws JDBException {
    super(inResultSet);
    mPostFetchTriggers = inPostFetchTriggers;
    mTables = inTables;
    mSpecMap = inSpecMap;

    if (mTables.length == 1) {
      mIsSingleTableDatabaseObject = true;
    }
    getTableInfo(super.getFieldMetaData());
    mIsAggregateFunc = inIsAggregateFunc;
  }

  /**
   * Runs the post fetch triggers for every table instance in one record and returns the record
   * rebuilt from their results, or null when any trigger returns null, which means the record is
   * to be dropped.
   */
  private JDBFieldMap callPostFetch(final JDBFieldMap inFieldMap)
      throws JDBException {

    if (inFieldMap == null) {
      return null;
    }

    boolean lPostFetchFailure = false;

    // HashMap for JDBField as key
    // Object as value
    final HashMap lHashMap = new HashMap();

    // given the tables, and the field map, determine the trigger to call
    // JDBTable ,value of integer is the largest no of instances
    final Iterator lmDBOIterator = mTableInfo.entrySet().iterator();
    while (lmDBOIterator.hasNext()) {

      final Map.Entry lEntry = (Map.Entry) lmDBOIterator.next();
      // the JDBTable object
      final Object lKey = lEntry.getKey();
      // This is the largest instance number, not a count, so the loop below includes it; a table
      // seen once has value 0 and runs one pass.
      final int lInstance = ((Integer) lEntry.getValue()).intValue();

      // a call is being made for each instance of each DBO
      for (int i = 0; i <= lInstance; i++) {
        // fields of this table instance
        final JDBFieldMap lJDBFieldMap = getJDBFieldMap(i,
            (JDBTable) lKey, inFieldMap);

        final List lListTriggers = mPostFetchTriggers.get(lKey);

        if (lListTriggers != null) {
          final Iterator lIter = lListTriggers.iterator();

          JDBFieldMap lFMap = lJDBFieldMap;
          // Both branches start from the same map; only aggregate queries need their function
          // columns removed before triggers see the row.
          if (mIsAggregateFunc == false) {
            lFMap = lJDBFieldMap;
          } else {
            // filter out the aggregate function columns.
            lFMap = getNonAggregateCols(lJDBFieldMap);
          }
          final JDBFieldMetaData lFieldMetaData = lFMap.getFieldMetaData();

          // The field list is taken from the possibly filtered map, so function columns are never
          // written back from trigger results.
          final JDBField[] lField = getJDBFieldArray(lFieldMetaData);

          // call post fetch trigger
          while (lIter.hasNext()) {
            final JDBTrigger lTrigger = (JDBTrigger) lIter.next();
            // Each trigger receives the map returned by the one before it, so trigger order in the
            // list matters.
            lFMap = lTrigger.call(lFMap, true, mSpecMap, lFieldMetaData,
                lField);
            // if there is a failing condition, throws out
            // the record.
            if (lFMap == null) {
              lPostFetchFailure = true;
              break;
            }
          }
          if (lPostFetchFailure) {
            // One failing trigger rejects the whole record, so the remaining instances and tables
            // are skipped.
            break;
          }

          // remember the values returned by the triggers
          addHashMapEntry(lHashMap, lFMap, lJDBFieldMap, lField);
        }
      }
    }
    // all the triggers have been called, and we have a hashmap
    // and now set the values in the record
    if (lPostFetchFailure == false) {
      return correctJDBFieldMap(inFieldMap, lHashMap);
    }

    return null;
  }

  public JDBFieldMap fetchAbsolute(int param) throws JDBException {
    return callPostFetch(super.fetchAbsolute(param));
  }

  /**
   * Rows rejected by the triggers come back as null entries, so the returned array keeps the same
   * length and positions as the fetched range.
   */
  public JDBFieldMap[] fetchAbsolute(int inStart, int inFetchCount)
      throws JDBException {
    JDBFieldMap[] lFieldArr;
    JDBFieldMap[] lFieldMapArr;

    lFieldMapArr = super.fetchAbsolute(inStart, inFetchCount);
    // check each of the records.
    lFieldArr = new JDBFieldMap[lFieldMapArr.length];
    for (int i = 0; i < lFieldMapArr.length; i++) {
      lFieldArr[i] = callPostFetch(lFieldMapArr[i]);
    }

    return lFieldArr;
  }

  /**
   * Skips rejected rows by fetching again, so the caller gets either the next accepted row or null
   * at end of data; the flag here means stop looping, not failure.
   */
  public JDBFieldMap fetchNext() throws JDBException {
    JDBFieldMap lFieldMap = super.fetchNext();
    boolean lPostFetchFailure = false;

    // have to repeat the fetch until the write one is found
    // or the end of data is reached.
    if (lFieldMap != null)
      do {
        lFieldMap = callPostFetch(lFieldMap);
        if (lFieldMap != null)
          lPostFetchFailure = true;
        else {
          lFieldMap = super.fetchNext();
          // EOF reached
          if (lFieldMap == null)
            lPostFetchFailure = true;
        }
      } while (lPostFetchFailure == false);

    return lFieldMap;
  }

  /**
   * An inFetchCount of -1 fetches every remaining row; otherwise rows are fetched in batches until
   * inFetchCount rows are accepted or a batch comes back empty.
   */
  public JDBFieldMap[] fetchNext(int inFetchCount) throws JDBException {
    final int cnt = -1 == inFetchCount ? 0 : inFetchCount;
    JDBFieldMap lFieldMap = null;
    int lRecordCount = 0;
    int i = 0;

    // fetch until the requested number of records is reached
    // or there is an end of file.
    JDBFieldMap[] lFieldMapArray;
    JDBFieldMap[] lFieldMapArrInter = null;
    
    if (-1 != inFetchCount) {
      lFieldMapArray = new JDBFieldMap[cnt];
      while ((lFieldMapArrInter == null || lFieldMapArrInter.length > 0)
          && lRecordCount < inFetchCount) {

        // Asks only for the rows still missing, so accepted rows never exceed the array size cnt.
        lFieldMapArrInter = super.fetchNext(cnt - lRecordCount);
        for (i = 0; i < lFieldMapArrInter.length; ) {
          // Advances past rejected rows; if the batch ends on a rejected row, lFieldMap stays null
          // and nothing is stored.
          do {
            lFieldMap = callPostFetch(lFieldMapArrInter[i++]);
          } while (lFieldMap == null && i < lFieldMapArrInter.length);

          if (lFieldMap != null) {
            lFieldMapArray[lRecordCount++] = lFieldMap;
          }
        }
      }
    } else { // fetch all records
      // The array is sized to all fetched rows; rejected ones leave trailing slots empty, which
      // are trimmed below.
      lFieldMapArrInter = super.fetchNext(-1);

      // check each of the records.
      lFieldMapArray = new JDBFieldMap[lFieldMapArrInter.length];
      i = 0;
      for (; i < lFieldMapArrInter.length; ) {
        do {
          lFieldMap = callPostFetch(lFieldMapArrInter[i++]);
        } while (lFieldMap == null && i < lFieldMapArrInter.length);

        if (lFieldMap != null) {
          lFieldMapArray[lRecordCount++] = lFieldMap;
        }
      }
    }
    // retrn variant size array
    final JDBFieldMap[] lArray = new JDBFieldMap[lRecordCount];
    for (i = 0; i < lRecordCount; i++) {
      lArray[i] = lFieldMapArray[i];
    }

    return lArray;
  }

  private void getTableInfo(final JDBFieldMetaData inFieldMetaData)
      throws JDBException {

    JDBField lField = null;

    // With one table no field is inspected; a single entry with instance 0 is enough because
    // getJDBFieldMap then passes the whole record through.
    if (mIsSingleTableDatabaseObject) {
      final JDBTable lTable = new JDBTable(mTables[0].getName());
      mTableInfo.put(lTable, new Integer(0));
    } else {
      for (int i = 0; i < inFieldMetaData.getFieldCount(); i++) {
        lField = inFieldMetaData.getField(i);
        final JDBTable lDBObj = (JDBTable) lField.getDatabaseObject();

        final int instanceNo = lField.getInstance();
        if (mTableInfo.get(lDBObj) == null) {
          // A table's first field records its own instance, and later fields raise the maximum.
          mTableInfo.put(lDBObj, new Integer(instanceNo));
        } else // need to test if the instance number is larger
        {
          final int lMaxInstance = Math.max(((Integer) mTableInfo.get(lDBObj))
              .intValue(), instanceNo);
          mTableInfo.put(lDBObj, new Integer(lMaxInstance));
        }
      }
    }
  }

  /**
   * Collects the fields of the given table instance.
   */
  private JDBFieldMap getJDBFieldMap(final int inInstance,
      final JDBTable inDBObj, JDBFieldMap inFieldMap) throws JDBException {

    if (mIsSingleTableDatabaseObject)
      return inFieldMap;

    // Only fields whose table and instance both match are kept, so a table joined twice gives each
    // trigger call its own columns.
    JDBFieldAssignment lReturnVal = new JDBFieldAssignment();

    final JDBFieldMetaData inFieldMetaData = inFieldMap.getFieldMetaData();

    for (int i = 0; i < inFieldMetaData.getFieldCount(); i++) {
      JDBField lField = inFieldMetaData.getField(i);
      final Object lValue = inFieldMap.getValue(i);
      final int lSize = inFieldMetaData.getFieldLength(i);

      final Class lFieldType = inFieldMetaData.getFieldType(i);
      final JDBTable lDBO = (JDBTable) lField.getDatabaseObject();
      final int lFieldInstance = lField.getInstance();
      if (lDBO.equals(inDBObj) && inInstance == lFieldInstance) {
        lReturnVal.addField(lField, lValue, lSize, lFieldType);
      }
    }

    return lReturnVal;
  }

  /**
   * Records each trigger result by field so correctJDBFieldMap can put it back into the full
   * record.
   */
  private void addHashMapEntry(final HashMap inHashMap,
      final JDBFieldMap lInternalFieldMap, final JDBFieldMap inExternalFieldMap,
      final JDBField[] inex) throws JDBException {
    for (int k = 0; k < inex.length; k++) {
      final JDBField lField = inex[k];
      Object lObject = lInternalFieldMap.getValue(lField);
      // mis-cast string, it should be null and not empty
      if (lObject != null && lObject instanceof String
          && lObject == EMPTY_STRING
          && inExternalFieldMap.getValue(lField) == null) {
        lObject = null;
      }
      inHashMap.put(lField, lObject);
    }

  }

  /**
   * Rebuilds the record in fetch order, taking trigger values where present and the fetched value
   * for function columns or untouched fields.
   */
  private JDBFieldMap correctJDBFieldMap(final JDBFieldMap inFieldMap,
      final HashMap inHashMap) throws JDBException {
    final JDBFieldMetaData lFetchFieldMetaData = inFieldMap.getFieldMetaData();
    final int lsize = lFetchFieldMetaData.getFieldCount();
    final JDBFieldAssignment lFieldAssign = new JDBFieldAssignment(lsize);
    for (int i = 0; i < lsize; i++) {
      final JDBField lDBField = lFetchFieldMetaData.getField(i);

      final int lFieldLength = lFetchFieldMetaData.getFieldLength(i);
      final Class lDataType = lFetchFieldMetaData.getFieldType(i);
      Object lValue = null;
      // function fields, should retain their original values.
      // the fields that are trigged should contain the value of
      // the return data.
      if (lDBField.getFieldFunction() != null)
        lValue = inFieldMap.getValue(i);
      else {
        if (inHashMap.containsKey(lDBField) == true) {
          lValue = inHashMap.get(lDBField);
        } else
          lValue = inFieldMap.getValue(i);
      }

      lFieldAssign.addField(lDBField, lValue, lFieldLength, lDataType);
    }

    return lFieldAssign;
  }

  /**
   * returns the field map without its aggregate function columns.
   */
  private JDBFieldMap getNonAggregateCols(final JDBFieldMap inFieldMap)
      throws JDBException {
    final JDBFieldMetaData inFieldMetaData = inFieldMap.getFieldMetaData();

    JDBField lJDBField = null;
    final ArrayList lField = new ArrayList();
    JDBFieldMetaData lFieldMetaData = null;

    for (int i = 0; i < inFieldMetaData.getFieldCount(); i++) {
      lJDBField = inFieldMetaData.getField(i);
      // Only fields that have a field function are collected; they are passed to
      // JDBFilteredFieldMetaData as the columns to leave out.
      if (lJDBField.getFieldFunction() != null) {
        lField.add(lJDBField);
      }
    }

    if (lField.size() > 0) {
      final JDBField[] lEx = (JDBField[]) lField.toArray(new JDBField[0]);
      lFieldMetaData = new JDBFilteredFieldMetaData(inFieldMetaData, lEx, false);
      return new JDBFilteredFieldMap(inFieldMap, lFieldMetaData);
    } else
      return inFieldMap;
  }

  private JDBField[] getJDBFieldArray(final JDBFieldMetaData inFieldMap)
      throws JDBException {
    int lNo = inFieldMap.getFieldCount();
    JDBField[] lArray = new JDBField[lNo];
    for (int i = 0; i < lNo; i++) {
      lArray[i] = inFieldMap.getField(i);
    }

    return lArray;
  }
}
