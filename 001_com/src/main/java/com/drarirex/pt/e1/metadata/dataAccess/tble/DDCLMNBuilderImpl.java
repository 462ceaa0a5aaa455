package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builds a DDCLMN spec in its bean form: the IDDCLMN setters of the object it returns fill it.
 */
public class DDCLMNBuilderImpl implements Builder
{
    private final DDCLMNImpl mSpec = new DDCLMNImpl();

    public IMetaDataObject getMetadataObject()
    {
        return mSpec;
    }
}
