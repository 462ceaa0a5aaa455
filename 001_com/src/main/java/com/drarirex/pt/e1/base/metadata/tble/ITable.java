package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import java.util.Collection;

/**
 * A table spec (global table): its name, its columns and its indexes.
 */
public interface ITable extends IMetaDataObject
{
   /**
    * The name is set as an NID but read back as a String through getTableName.
    */
   public void setTableName(NID tblNm);
   public SQLTableName getSQLTableName();
   public void setSQLTableName(SQLTableName name);
   /**
    * Indices and columns come back as raw Collections, and the element types are not declared
    * here.
    */
   public Collection getTableIndices();
   public Collection getTableColumns();
   public String getTableName();
   public IDDTableOLInfo getOLInfo();
   public JdeSpecType getSpecType();
   public String getID();

   /**
    * The name of the table in the database, up to 30 characters.
    */
   public static final class SQLTableName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * Up to 30 characters, while a table conversion TableName allows 255.
       */
      public static final int MAX_LENGTH = 30;

      public SQLTableName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
