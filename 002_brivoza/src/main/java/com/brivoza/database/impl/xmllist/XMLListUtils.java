package com.brivoza.database.impl.xmllist;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.database.base.JDBBusinessView;
import com.brivoza.database.base.JDBBusinessViewSource;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.xml.beans.Column;
import com.brivoza.system.xml.beans.Operator;

import java.util.Date;

/**
 * Maps between JDBj and the XML list requests of the enterprise server: fields and columns,
 * column types and field types, comparison operators, values and the table and list types of a
 * database object. A text search list adds the score and summary of each row, which have no
 * column on the server.
 */
final class XMLListUtils
{
   /** The relevance score of a text search row. */
   static final JDBField TEXT_SEARCH_SCORE_FIELD = new JDBField("TEXTSEARCHSCORE");

   /** The summary of a text search row. */
   static final JDBField TEXT_SEARCH_SUMMARY_FIELD = new JDBField("TEXTSEARCHSUMMARY");

   private XMLListUtils()
   {
   }

   static boolean isSpecialTextSearchField(JDBField field)
   {
      // A null field, or a field without a name, is not special.
      String name = field == null ? null : field.getField();
      return TEXT_SEARCH_SCORE_FIELD.getField().equals(name) || TEXT_SEARCH_SUMMARY_FIELD.getField().equals(name);
   }

   /**
    * The field of a column: its name, table and instance.
    */
   static JDBField mapColumnToField(Column column)
   {
      String table = column.getTable();
      // A blank table gives a field without a table, and any instance is then ignored.
      if (table == null || table.trim().length() == 0)
      {
         return new JDBField(column.getName());
      }
      String instance = column.getInstance();
      if (instance != null && instance.trim().length() > 0)
      {
         // The instance must be a whole number, or Integer.parseInt throws NumberFormatException.
         return new JDBField(new JDBTable(table.trim()), column.getName(), Integer.parseInt(instance.trim()));
      }
      return new JDBField(new JDBTable(table.trim()), column.getName());
   }

   /**
    * The column of a field.
    */
   static Column mapFieldToColumn(JDBField field)
   {
      Column column = new Column();
      column.setName(field.getField());
      JDBDatabaseObject table = field.getDatabaseObject();
      if (table != null)
      {
         column.setTable(table.getName());
         // An instance of 0 or less is not written, so mapColumnToField reads the column back as a
         // field without an instance.
         if (field.getInstance() > 0)
         {
            column.setInstance(String.valueOf(field.getInstance()));
         }
      }
      return column;
   }

   /**
    * The class of the values of a column of the type.
    */
   static Class mapColumnTypeToFieldType(String type)
   {
      // Case and surrounding blanks are ignored, so " date " maps to SqlDate. A null or unknown
      // type maps to String.
      String t = type == null ? "" : type.trim().toUpperCase();
      if (t.equals("MATHNUMERIC") || t.equals("NUMERIC") || t.equals("NUMBER"))
      {
         return tagMathNumeric.class;
      }
      if (t.equals("DATE") || t.equals("JDEDATE"))
      {
         return SqlDate.class;
      }
      if (t.equals("BOOLEAN"))
      {
         return boolean.class;
      }
      if (t.equals("INTEGER") || t.equals("INT") || t.equals("SHORT") || t.equals("LONG") || t.equals("ID"))
      {
         // Every integer kind, LONG included, maps to int.
         return int.class;
      }
      if (t.equals("DOUBLE") || t.equals("FLOAT"))
      {
         return double.class;
      }
      if (t.equals("BINARY") || t.equals("BLOB"))
      {
         return byte[].class;
      }
      return String.class;
   }

   /**
    * The table type of the object: TABLE or BSVW.
    */
   static String mapDatabaseObjectToTableType(JDBDatabaseObject object)
   {
      // Anything that is not a business view, null included, is TABLE.
      return object instanceof JDBBusinessView ? "BSVW" : "TABLE";
   }

   /**
    * The list type of the object: TEXTSEARCH for a text search business view, else JDB.
    */
   static String mapDatabaseObjectToListType(JDBDatabaseObject object)
   {
      // Only a business view whose source is TEXT_SEARCH gets TEXTSEARCH, the list that carries
      // the score and summary fields.
      if (object instanceof JDBBusinessView
          && ((JDBBusinessView)object).getSource() == JDBBusinessViewSource.TEXT_SEARCH)
      {
         return "TEXTSEARCH";
      }
      return "JDB";
   }

   /**
    * The operator of the comparison: its name (EQ, NE, LT, GT, LE, GE, LIKE ...).
    */
   static Operator mapComparisonOpToOperator(JDBComparisonOp op)
   {
      // Only the name of the comparison is passed, so the server must know that name.
      return new Operator(op.getName());
   }

   /**
    * The text of a value as the server reads it: numbers in plain notation, dates as yyyy-MM-dd.
    */
   static String mapObjectToLiteral(Object value)
   {
      if (value == null)
      {
         // null stays null rather than becoming the text "null".
         return null;
      }
      if (value instanceof tagMathNumeric)
      {
         // toPlainString avoids exponent notation: 1E+3 is written "1000".
         return ((tagMathNumeric)value).asBigDecimal().toPlainString();
      }
      if (value instanceof MathNumeric)
      {
         return ((MathNumeric)value).asBigDecimal().toPlainString();
      }
      if (value instanceof java.math.BigDecimal)
      {
         return ((java.math.BigDecimal)value).toPlainString();
      }
      if (value instanceof Date)
      {
         // A new formatter is made on each call, because SimpleDateFormat keeps state and cannot
         // be shared between threads. The date is formatted in the default time zone.
         return new java.text.SimpleDateFormat("yyyy-MM-dd").format((Date)value);
      }
      return value.toString();
   }
}
