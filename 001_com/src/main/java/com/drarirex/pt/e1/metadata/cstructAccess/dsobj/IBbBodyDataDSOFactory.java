package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.nio.ByteBuffer;

/**
 * A factory whose DSOBJs are created from a template, with any variable-length data of the
 * template written to the body buffer.
 */
public interface IBbBodyDataDSOFactory extends IByteBufferDSOFactory
{
    /**
     * Wraps the existing DSOBJ structure at the header buffer's position.
     */
    public DataStructObject wrapOnlyDataStructObjectBbImpl(ByteBuffer headerData) throws SerializationException;

    /**
     * Creates a DSOBJ at the header buffer's position with the template's values; variable-length
     * data goes to the body buffer at its position, which is advanced past it.
     */
    public DataStructObject createDSOBbImpl(ByteBuffer headerData, ByteBuffer bodyData, DataStructObject template)
        throws SerializationException;
}
