package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;

import java.nio.ByteBuffer;

/**
 * A literal of a list of values (nCount of them). The spec model gives a list literal no values of its own, so only its header is
 * kept: a created one holds no values.
 */
public class DSOLiteralListBbImpl extends DSOHeaderOnlyLiteralBbImpl implements DSOLiteralList
{
    /**
     * Wraps an existing literal.
     */
    public DSOLiteralListBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart)
    {
        // Keeps only the header; nothing of this literal lives in a body buffer.
        super(structureData, context, offsetstart);
    }

    /**
     * Creates a literal of the template's kind, without values.
     */
    DSOLiteralListBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart,
                         final DSOLiteral template)
    {
        // The header-only base writes just the header of the template's kind, so no body data is
        // written for a list.
        super(structureData, context, offsetstart, template);
    }

    /**
     * @return the body bytes of howMany literals like the template: none, as they hold no values.
     */
    public static int calcNeededBufferSizeForBody(final DSOLiteralList template, final int howMany)
    {
        // The result is 0 for every howMany, so callers reserve no body space for lists and the
        // template is never read.
        return 0;
    }
}
