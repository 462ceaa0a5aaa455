package com.drarirex.e1.appsdk.bsfn;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;

/**
 * The generic form of a business function data structure: one property slot per member, starting
 * at the member defaults of its metadata.
 */
public abstract class CanonicalDataStructure extends CanonicalDataObject implements DataStructure
{
    private static final long serialVersionUID = 1L;

    private final CanonicalDataStructureMetadata metadata;

    protected CanonicalDataStructure(CanonicalDataStructureMetadata metadata, DataObjectFactory factory)
    {
        // Starts from a copy of the defaults, so setting a member never changes the metadata's
        // defaults.
        super(metadata.getDefaultValues(), factory);
        this.metadata = metadata;
    }

    public DataStructureMetadata getDataStructureMetadata()
    {
        return metadata;
    }

    /**
     * Returns the same object as getDataStructureMetadata.
     */
    public DataStructureMetadata getMetadata()
    {
        return metadata;
    }
}
