/*
 * Describes a table index header: the owning table, the index identifier, a description, and
 * whether the index is primary and whether it is unique.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDDKEYH extends Comparable
{
    
    
    public String getTableName();
    public void setTableName(NID tableName);
    public long getIndexIdentifier();
    public void setIndexIdentifier(UnsignedInt indexIdentifier);
    public String getDescription();
    public void setDescription(IndexDescription description);
    public boolean isPrimary();
    public void setPrimary(boolean primary);
    public boolean isUnique();
    public void setUnique(boolean unique);
    
    
    public static class IndexDescription extends FixedLengthString
    {
        /**
         * The length limit passed to FixedLengthString for every index description. How values
         * longer than this are handled depends on that base class.
         */
        public final static int MAX_LENGTH = 30;

        public IndexDescription(String value)
        {
            super(MAX_LENGTH, value);
        }

    }

    

}
