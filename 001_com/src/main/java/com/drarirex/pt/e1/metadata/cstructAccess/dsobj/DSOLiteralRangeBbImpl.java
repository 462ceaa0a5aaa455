package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange;

import java.nio.ByteBuffer;

/**
 * A literal of a range of values (from and to). The spec model gives a range literal no values of its own, so only its header is
 * kept: a created one holds no values.
 */
public class DSOLiteralRangeBbImpl extends DSOHeaderOnlyLiteralBbImpl implements DSOLiteralRange
{
    /**
     * Wraps an existing literal.
     */
    public DSOLiteralRangeBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart)
    {
        // Keeps only the header; nothing of this literal lives in a body buffer.
        super(structureData, context, offsetstart);
    }

    /**
     * Creates a literal of the template's kind, without values.
     */
    DSOLiteralRangeBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart,
                         final DSOLiteral template)
    {
        // The header-only base writes just the header of the template's kind, so no body data is
        // written for a range.
        super(structureData, context, offsetstart, template);
    }

    /**
     * @return the body bytes of howMany literals like the template: none, as they hold no values.
     */
    public static int calcNeededBufferSizeForBody(final DSOLiteralRange template, final int howMany)
    {
        // The result is 0 for every howMany, so callers reserve no body space for ranges and the
        // template is never read.
        return 0;
    }
}
