package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Builds a DDKEYD spec in a ByteBuffer of fixed size: the setters of the object it returns fill
 * the buffer.
 */
public class DDKEYDBuilderBbImpl implements Builder
{
    private final DDKEYDBbImpl mSpec;

    public DDKEYDBuilderBbImpl(ByteBufferAccess access)
    {
        // The spec is laid out once, when the builder is made. Every call of getMetadataObject
        // returns that same object.
        mSpec = new DDKEYDBbImpl(access);
    }

    public IMetaDataObject getMetadataObject()
    {
        return mSpec;
    }
}
