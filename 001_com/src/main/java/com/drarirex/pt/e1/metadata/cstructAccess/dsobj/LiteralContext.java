package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.brivoza.base.util.EnumBase;

/**
 * What the offset of a literal's data is counted from: the literal's own header, the start of
 * the blob (the spec record) holding it, or the data structure object holding it.
 */
public final class LiteralContext extends EnumBase
{
    private static final long serialVersionUID = 1L;

    /**
     * Each constant registers with EnumBase under its name and this class. getEnumFromNum looks a
     * stored number up among these three.
     */
    public static final LiteralContext LIT_OFFSET_FROM_LIT = new LiteralContext("LIT_OFFSET_FROM_LIT");
    public static final LiteralContext LIT_OFFSET_FROM_BLOB = new LiteralContext("LIT_OFFSET_FROM_BLOB");
    public static final LiteralContext LIT_OFFSET_FROM_OBJ = new LiteralContext("LIT_OFFSET_FROM_OBJ");

    /**
     * Private, so these constants are the only values.
     */
    private LiteralContext(final String name)
    {
        super(name, LiteralContext.class);
    }

    public static LiteralContext getEnumFromNum(final short num)
    {
        return (LiteralContext) getEnumFromNum(LiteralContext.class, num);
    }
}
