package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builds a POTEXT spec in its bean form: the IPOTEXT setters of the object it returns fill it.
 */
public class POTEXTBuilderImpl implements Builder
{
    /**
     * One spec per builder: getMetadataObject always returns this same object.
     */
    private final POTEXTImpl mSpec = new POTEXTImpl();

    public IMetaDataObject getMetadataObject()
    {
        return mSpec;
    }
}
