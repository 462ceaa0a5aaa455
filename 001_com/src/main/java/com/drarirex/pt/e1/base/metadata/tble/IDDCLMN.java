/*
 * Describes one table column: its table name, column alias, column name and sequence number. The
 * setters take typed values such as NID and short, while the getters return plain String and int.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.NID;

public interface IDDCLMN extends Comparable
{
    
    
    public String getTableName();
    public void setTableName(NID tableName);
    public String getColumnAlias();
    public void setColumnAlias(NID alias);
    public String getColumnName();
    public void setColumnName(String columnName);
    public int getSequenceNumber();
    public void setSequenceNumber(short sequenceNumber);

}
