package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A column of a table spec: its data dictionary item, SQL name and position.
 */
public interface ITableColumn extends IDDCLMN
{
   public String getColumnName();
   /**
    * This overload is bounded to 30 characters by SQLColumnName. The String overload below carries
    * no bound in its type.
    */
   public void setColumnName(SQLColumnName sqlColName);
   public boolean isSpecial();
   public void setSpecial(boolean special);
   public boolean hasSecurity();
   public void setSecurity(boolean security);
   public IDDictSetter getDDict();
   public String getColumnAlias();
   public void setColumnAlias(NID alias);
   public String getTableName();
   public void setTableName(NID tableName);
   /**
    * The number is read as int but set as short, so values above 32767 cannot be set.
    */
   public int getSequenceNumber();
   public void setColumnName(String columnName);
   public void setSequenceNumber(short sequenceNumber);

   /**
    * The name of the column in the database, up to 30 characters.
    */
   public static final class SQLColumnName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 30;

      public SQLColumnName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
