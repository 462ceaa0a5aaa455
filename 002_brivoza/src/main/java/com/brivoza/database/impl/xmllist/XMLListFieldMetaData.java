/*
 * Describes the fields of an XML list as parallel arrays of field, type and length, built once
 * from the column definitions in column order. For a full-text search two fields follow the
 * columns: the score as tagMathNumeric of length 8 and the summary as String of length 255.
 * Indexed getters reject out-of-range positions with IllegalArgumentException.
 */
package com.brivoza.database.impl.xmllist;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.system.xml.beans.Column;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class XMLListFieldMetaData implements JDBFieldMetaData {

  private JDBField[] mFields;

  private List mFieldsAsList;

  private Class[] mFieldTypes;

  private int[] mFieldLengths;

  XMLListFieldMetaData(Collection pColumns, boolean pIsFTS) {

    int fieldCount = pColumns.size();

    if (pIsFTS == true) {
      // With three columns and search on, fieldCount becomes 5, so the score sits at index 3 and
      // the summary at index 4.
      fieldCount += 2; // two more columns: SCORE and SUMMARY.
    }
    mFields = new JDBField[fieldCount];
    mFieldsAsList = new ArrayList(fieldCount);
    mFieldTypes = new Class[fieldCount];
    mFieldLengths = new int[fieldCount];
    int i = 0;
    for (Iterator iter = pColumns.iterator(); iter.hasNext();) {
      Column col = (Column) iter.next();
      mFields[i] = XMLListUtils.mapColumnToField(col);
      mFieldsAsList.add(mFields[i]);
      mFieldTypes[i] = XMLListUtils.mapColumnTypeToFieldType(col.getType());
      // A column length that is not integer text throws NumberFormatException.
      mFieldLengths[i] = Integer.parseInt(col.getLength());
      i++;
    }
    if (pIsFTS == true) { // add the two more fields: SCORE and SUMMARY:
      mFields[i] = XMLListUtils.TEXT_SEARCH_SCORE_FIELD;
      mFieldsAsList.add(mFields[i]);
      mFieldTypes[i] = tagMathNumeric.class;
      mFieldLengths[i] = 8;
      i++;
      mFields[i] = XMLListUtils.TEXT_SEARCH_SUMMARY_FIELD;
      mFieldsAsList.add(mFields[i]);
      mFieldTypes[i] = String.class;
      mFieldLengths[i] = 255;
      i++;
    }
  }

  private void checkFieldIndex(int fieldIndex) {
    if ((fieldIndex < 0) || (fieldIndex >= mFields.length)) {
      throw new IllegalArgumentException("fieldIndex");
    }
  }

  /**
   * Tries an exact match first; if that fails and the field names a database object, it retries
   * with a field built from the name alone, so a qualified field can still match an unqualified
   * column.
   */
  int getFieldIndex(JDBField field) throws IllegalArgumentException {
    int retval = findField(field);
    if (retval < 0) {
      if (field.getDatabaseObject() != null) {
        retval = findField(new JDBField(field.getField()));
      }
    }
    if (retval < 0) {
      throw new IllegalArgumentException("field");
    }
    return retval;
  }

  public int findField(JDBField field) {
    // Matches by equals on the list and returns -1 when absent; if equal fields repeat, the first
    // one wins.
    return mFieldsAsList.indexOf(field);
  }

  public JDBField getField(int fieldIndex) {
    checkFieldIndex(fieldIndex);
    return mFields[fieldIndex];
  }

  public int getFieldCount() {
    return mFields.length;
  }

  public int getFieldLength(int fieldIndex) {
    checkFieldIndex(fieldIndex);
    return mFieldLengths[fieldIndex];
  }

  public Class getFieldType(int fieldIndex) {
    checkFieldIndex(fieldIndex);
    return mFieldTypes[fieldIndex];
  }

  public ResultSetMetaData getResultSetMetaData() throws JDBException {
    // Always fails, because no JDBC result set metadata exists for an XML list.
    throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED,
        "indexInfo in conjunction with XML List");
  }
}
