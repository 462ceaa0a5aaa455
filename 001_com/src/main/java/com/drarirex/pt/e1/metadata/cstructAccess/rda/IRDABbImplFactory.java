package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

import java.nio.ByteBuffer;

/**
 * Wraps and creates the report design records of one record type in a ByteBuffer.
 */
interface IRDABbImplFactory
{
    /**
     * Wraps the record at the buffer's position.
     */
    public IRDARecord wrapRDARecordBbImpl(ByteBuffer data) throws SerializationException;

    /**
     * Creates a record with the values of an existing one at the buffer's position.
     */
    public IRDARecord createRDARecordBbImpl(ByteBuffer data, IRDARecord existingSpecObject) throws SerializationException;

    /**
     * @return the bytes a record like the existing one needs when it starts at startingOffset.
     */
    public int calcNeededBufferSizeForRDARecord(IRDARecord existingSpecObject, int startingOffset);

    /**
     * @return a builder of a record like the existing one.
     */
    public RDARecordBuilder createMetadataBuilder(IRDARecord existingSpecObject);
}
