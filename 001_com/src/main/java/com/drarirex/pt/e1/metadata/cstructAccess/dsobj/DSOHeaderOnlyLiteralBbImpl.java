package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.nio.ByteBuffer;

/**
 * A literal whose values the spec model does not give (a list or a range literal): only its header is
 * kept, and a created one holds no values.
 */
abstract class DSOHeaderOnlyLiteralBbImpl extends DSOLiteralBbImplBase
{
    /**
     * Wraps an existing literal.
     */
    DSOHeaderOnlyLiteralBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart)
    {
        // Wrapping does not read any values.
        super(structureData, context, offsetstart);
    }

    /**
     * Creates a literal of the template's kind, without values.
     */
    DSOHeaderOnlyLiteralBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart,
                               final DSOLiteral template)
    {
        super(structureData, context, offsetstart);
        // A count of 0 and a length of 0 mean no value bytes take body space and readers find no
        // values.
        setELitType(template);
        setNCount((short) 0);
        setUlLen(0);
    }

    /**
     * The values of the literal are not read.
     */
    protected void setupLiteralValue(final ByteBuffer buf, final DSOLiteral literal) throws SerializationException
    {
    }
}
