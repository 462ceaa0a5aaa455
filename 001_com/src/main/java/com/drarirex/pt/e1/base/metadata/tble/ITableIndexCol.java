/*
 * Describes one column of a table index as an extension of IDDKEYD: the column alias, its OrderBy
 * direction, its sequence within the index, and the table and index it belongs to.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A column of a table index: the column and its sort direction.
 */
public interface ITableIndexCol extends IDDKEYD
{
   public String getColumnAlias();
   public void setColumnAlias(NID columnDataItem);
   public IDDKEYD.OrderBy getOrderBy();
   public void setSortOrder(IDDKEYD.OrderBy sortOrder);
   public void setOrderBy(IDDKEYD.OrderBy orderBy);
   public int getColumnSequence();
   public String getTableName();
   public void setTableName(NID tableName);
   /**
    * Read as long while set as UnsignedInt, matching ITableIndex.
    */
   public long getIndexIdentifier();
   public void setIndexIdentifier(UnsignedInt indexIdentifier);
   public void setColumnSequence(int columnSequence);
}
