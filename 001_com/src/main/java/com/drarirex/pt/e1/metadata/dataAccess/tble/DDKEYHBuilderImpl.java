package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builds a DDKEYH spec in its bean form: the IDDKEYH setters of the object it returns fill it.
 */
public class DDKEYHBuilderImpl implements Builder
{
    private final DDKEYHImpl mSpec = new DDKEYHImpl();

    public IMetaDataObject getMetadataObject()
    {
        return mSpec;
    }
}
