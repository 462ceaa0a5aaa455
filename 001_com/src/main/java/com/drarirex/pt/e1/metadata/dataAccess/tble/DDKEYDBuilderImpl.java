package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builds a DDKEYD spec in its bean form: the IDDKEYD setters of the object it returns fill it.
 */
public class DDKEYDBuilderImpl implements Builder
{
    private final DDKEYDImpl mSpec = new DDKEYDImpl();

    public IMetaDataObject getMetadataObject()
    {
        return mSpec;
    }
}
