/*
 * Builds a calculation record by copying an existing one into a new buffer, sized by
 * RDACalculationBbImpl.calcNeededBufferSize for a record that starts at offset 0.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds the ByteBuffer form of a report calculation record like an existing one, in a new
 * buffer (native byte order) sized for it.
 */
public class RDACalculationBuilderBbImpl implements RDARecordBuilder
{
    /**
     * Kept as given; each buildRDARecord call lays out a new record from it in a buffer of its
     * own.
     */
    private final IRDACalculation mExistingSpecObject;

    public RDACalculationBuilderBbImpl(final IRDACalculation existingSpecObject)
    {
        mExistingSpecObject = existingSpecObject;
    }

    public IRDARecord buildRDARecord()
    {
        try
        {
            // allocate gives a zero-filled heap buffer, and order returns that same buffer set to
            // the platform's byte order.
            final ByteBuffer data = ByteBuffer.allocate(RDACalculationBbImpl.calcNeededBufferSize(mExistingSpecObject, 0))
                .order(ByteOrder.nativeOrder());
            return new RDACalculationBbImpl(data, mExistingSpecObject);
        }
        catch (SerializationException e)
        {
            // SerializationException is checked, so it is rethrown unchecked with its message and
            // cause kept.
            throw new IllegalStateException("The calculation record cannot be laid out: " + e.getMessage(), e);
        }
    }
}
