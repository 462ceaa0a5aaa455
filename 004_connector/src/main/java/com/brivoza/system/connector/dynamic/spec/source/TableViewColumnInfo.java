/*
 * Value holder for one column of a table or business view, filled with dictionary data and a
 * primary-key flag. getDataTypeString turns the numeric type code into a display label. Several
 * codes share one label, and any code not listed falls back to Object. tableType has the only
 * setter; every other field is fixed at construction.
 */
package com.brivoza.system.connector.dynamic.spec.source;

public class TableViewColumnInfo
{
   private String alias;
   private String longDescription;
   private int dataType;
   private boolean primaryKey;
   private String tableName;
   private int length;
   /**
    * Holds TABLE or BUSINESSVIEW when built by the table/view spec source; setTableType can
    * replace it afterwards.
    */
   private String tableType;

   /**
    * Length is the fifth argument, after the primary-key flag and before the table name, which
    * differs from the order of the field declarations.
    */
   public TableViewColumnInfo(String alias, String longDesc, int dataType, boolean pk, int length, String tabName, String tableType)
   {
      super();

      this.alias = alias;
      this.longDescription = longDesc;
      this.dataType = dataType;
      this.primaryKey = pk;
      this.length = length;
      this.tableName = tabName;
      this.tableType = tableType;
   }

   public String getAlias()
   {
      return this.alias;
   }

   public String getLongDescription()
   {
      return this.longDescription;
   }

   public int getDataType()
   {
      return this.dataType;
   }

   public String getDataTypeString()
   {
      String dataTypeStr = null;
      // Codes are grouped by label. For example, 21 falls through the 2, 21, 22 and 54 cases to
      // String, 18 and 19 both give Binary (blob), and an unlisted code such as 8 reaches default
      // and gives Object, so the result is never null.
      switch(this.dataType)
      {
         case 2:
         case 21:
         case 22:
         case 54:
         {
            String str = "String";
            dataTypeStr = str;
            break;
         }
         case 13:
         {
            String str = "Byte";
            dataTypeStr = str;
            break;
         }
         case 14:
         {
            String str = "Boolean";
            dataTypeStr = str;
            break;
         }
         case 3:
         case 4:
         {
            String str = "Short";
            dataTypeStr = str;
            break;
         }
         case 5:
         case 6:
         {
            String str = "Long";
            dataTypeStr = str;
            break;
         }
         case 55:
         {
            String str = "JDE UTime";
            dataTypeStr = str;
            break;
         }
         case 15:
         {
            String str = "Integer";
            dataTypeStr = str;
            break;
         }
         case 1:
         {
            String str = "Character";
            dataTypeStr = str;
            break;
         }
         case 9:
         {
            String str = "Numeric";
            dataTypeStr = str;
            break;
         }
         case 11:
         {
            String str = "Date";
            dataTypeStr = str;
            break;
         }
         case 17:
         {
            String str = "Character (Blob)";
            dataTypeStr = str;
            break;
         }
         case 18:
         case 19:
         {
            String str = "Binary (blob)";
            dataTypeStr = str;
            break;
         }
         case 20:
         {
            String str = "Variable String";
            dataTypeStr = str;
            break;
         }
         case 7:
         {
            String str = "Identifier (ID)";
            dataTypeStr = str;
            break;
         }
         // Covers every code not listed above, including negative values.
         default:
         {
            String str = "Object";
            dataTypeStr = str;
            break;
         }
      }
      return dataTypeStr;
   }

   public boolean isPrimaryKey()
   {
      return this.primaryKey;
   }

   public String getTableName()
   {
      return this.tableName;
   }

   public int getLength()
   {
      return this.length;
   }

   public void setTableType(String str)
   {
      this.tableType = str;
   }

   public String getTableType()
   {
      return this.tableType;
   }
}
