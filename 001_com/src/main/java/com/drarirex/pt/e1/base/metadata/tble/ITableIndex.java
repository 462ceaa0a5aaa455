/*
 * Describes one table index as an extension of IDDKEYH with an identifier, a description, primary
 * and unique flags, its columns and the owning table name.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

/**
 * An index of a table spec: its id, description, kind and columns.
 */
public interface ITableIndex extends IDDKEYH
{
   /**
    * Returned as long although set as UnsignedInt, the same widening
    * DataTypeUtilities.unsignedIntToLong applies.
    */
   public long getIndexIdentifier();
   public void setIndexIdentifier(UnsignedInt indexIdentifier);
   public String getDescription();
   public void setDescription(IDDKEYH.IndexDescription desc);
   public boolean isPrimary();
   public void setPrimary(boolean primary);
   public boolean isUnique();
   public void setUnique(boolean unique);
   public Collection getColumns();
   public String getTableName();
   public void setTableName(NID tableName);
}
