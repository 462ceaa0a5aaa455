/*
 * Holds one row of an XML list as values keyed by field, built once from a format's columns and
 * read back by index, field or name. The constructor converts each column's text to the type the
 * metadata gives for that field, and stores a type default when the text is null. It adds the
 * text-search score and summary only when the format carries them. Index lookups go through the
 * shared metadata, so the metadata and the map's keys must come from the same column mapping.
 */
package com.brivoza.database.impl.xmllist;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.system.xml.beans.Column;
import com.brivoza.system.xml.beans.Format;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class XMLListFieldMap implements JDBFieldMap {

  private static final tagMathNumeric ZERO_MATH_NUMERIC = new tagMathNumeric("0",
      1);

  private static final String EMPTY_STRING = "";

  private static final SqlDate ZERO_DATE = new SqlDate(0);

  private static final Integer ZERO_INTEGER = new Integer(0);

  private static final Double ZERO_DOUBLE = new Double(0);

  private static final byte[] ZERO_BYTES = new byte[0];

  private Map mContents = new HashMap();

  private XMLListFieldMetaData mFieldMetaData;

  XMLListFieldMap(XMLListFieldMetaData inFieldMetaData, Format inFormat) {
    mFieldMetaData = inFieldMetaData;

    // Fill in nulls with the default for the type
    for (Iterator iter = inFormat.getColumns().iterator(); iter.hasNext();) {
      Column col = (Column) iter.next();
      JDBField field = XMLListUtils.mapColumnToField(col);
      String value = col.getValue();
      // Throws IllegalArgumentException when the mapped field is not in the metadata, so every
      // column of the format must also appear there.
      int fieldIndex = inFieldMetaData.getFieldIndex(field);
      Class clazz = inFieldMetaData.getFieldType(fieldIndex);

      if (clazz == tagMathNumeric.class) {
        if (value != null) {
          mContents.put(field, new tagMathNumeric(value, 0));
        } else {
          mContents.put(field, ZERO_MATH_NUMERIC);
        }
      } else if (clazz == String.class) {
        if (value != null) {
          mContents.put(field, value);
        } else {
          mContents.put(field, EMPTY_STRING);
        }
      } else if (clazz == SqlDate.class) {
        if (value != null) {
          mContents.put(field, value);
        } else {
          mContents.put(field, ZERO_DATE);
        }
      } else if (clazz == boolean.class) {
        if (value != null) {
          // new Boolean(String) yields true only for "true" in any letter case, so "yes" or "1"
          // become false.
          mContents.put(field, new Boolean(value));
        } else {
          mContents.put(field, Boolean.FALSE);
        }
      } else if (clazz == int.class) {
        if (value != null) {
          // Non-numeric text throws NumberFormatException out of the constructor; "12" gives 12,
          // while "12.5" fails here.
          mContents.put(field, new Integer(value));
        } else {
          mContents.put(field, ZERO_INTEGER);
        }
      } else if (clazz == double.class) {
        if (value != null) {
          mContents.put(field, new Double(value));
        } else {
          mContents.put(field, ZERO_DOUBLE);
        }
      } else if (clazz == byte[].class) {
        if (value != null) {
          // The bytes use the platform's default charset.
          mContents.put(field, value.getBytes());
        } else {
          mContents.put(field, ZERO_BYTES);
        }
      } else {
        // Types outside the listed ones keep the raw text, null included.
        mContents.put(field, value);
      }
    }
    // When score or summary is null no entry is made, so reading that field later returns null.
    if (inFormat.getScore() != null) {
      mContents.put(XMLListUtils.TEXT_SEARCH_SCORE_FIELD, inFormat.getScore());
    }
    if (inFormat.getSummary() != null) {
      mContents.put(XMLListUtils.TEXT_SEARCH_SUMMARY_FIELD, inFormat.getSummary());
    }
  }

  public JDBFieldMetaData getFieldMetaData() {
    return mFieldMetaData;
  }

  public String getString(int index) throws JDBException {
    // An index outside the metadata's range throws IllegalArgumentException from getField, while a
    // field with no entry gives null.
    Object obj = mContents.get(mFieldMetaData.getField(index));
    if (obj != null) {
      return obj.toString();
    }
    return null;
  }

  public String getString(JDBField field) throws JDBException {
    Object obj = mContents.get(field);
    if (obj != null) {
      return obj.toString();
    }
    return null;
  }

  public String getString(String fieldName) throws JDBException {
    // The name lookup builds a new field from the name alone and finds a value only if that field
    // equals a stored key.
    Object obj = mContents.get(JDBField.newField(fieldName));
    if (obj != null) {
      return obj.toString();
    }
    return null;
  }

  public Object getValue(int index) throws JDBException {
    return mContents.get(mFieldMetaData.getField(index));
  }

  public Object getValue(JDBField field) throws JDBException {
    return mContents.get(field);
  }

  public Object getValue(String fieldName) throws JDBException {
    return mContents.get(JDBField.newField(fieldName));
  }
}
