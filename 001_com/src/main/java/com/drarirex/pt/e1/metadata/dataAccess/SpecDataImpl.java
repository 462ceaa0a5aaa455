package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.database.base.JDBFieldMap;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;

/**
 * A spec read from a repository, with the database row it was read from (null for specs not read
 * from a database).
 */
public class SpecDataImpl implements JDESpecData
{
    private final IMetaDataObject mSpec;

    private final JDBFieldMap mRow;

    /**
     * Neither argument is checked; row is null for specs not read from a database.
     */
    public SpecDataImpl(IMetaDataObject spec, JDBFieldMap row)
    {
        mSpec = spec;
        mRow = row;
    }

    public IMetaDataObject getMetaDataObject()
    {
        return mSpec;
    }

    /**
     * @return the database row the spec was read from, or null.
     */
    public JDBFieldMap getRow()
    {
        return mRow;
    }

    public String toString()
    {
        // The row is left out of the text.
        return "SpecData[" + mSpec + "]";
    }
}
