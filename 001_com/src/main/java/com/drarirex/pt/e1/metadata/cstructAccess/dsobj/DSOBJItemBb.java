package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.nio.ByteBuffer;

/**
 * A DSOBJ nested in the variable-length data of another structure: the position after it, then
 * its DSOBJ header, then its own body data. Literal values of nested DSOBJs are kept at offsets
 * from the start of the buffer (LIT_OFFSET_FROM_BLOB with base 0).
 */
final class DSOBJItemBb
{
    private DSOBJItemBb()
    {
    }

    /**
     * Writes the template at the buffer's position and advances the buffer past it.
     */
    static DataStructObject create(final ByteBuffer data, final DataStructObject template) throws SerializationException
    {
        // The next-position field is reserved first and filled only once the DSOBJ is written and
        // its end is known.
        final SpecFieldUInt ulNext = new SpecFieldUInt(data);
        final ByteBuffer header = ByteBuffUtilities.DuplicateBuffer(data);
        final ByteBuffer body = ByteBuffUtilities.DuplicateBuffer(data);
        // The header size is computed for this exact position, so the body starts after the header
        // and any padding it needs there.
        body.position(data.position() + DataStructObjectBbFactory.getInstance().calcNeededHeaderBufferSizeForDSOBJ(data.position()));
        final DataStructObject created = DataStructObjectBbFactory.getInstance().createDSOBbImpl(
            template.getDSOType(), template, header, body, LiteralContext.LIT_OFFSET_FROM_BLOB, 0);
        // Whichever of the header and the body ended later marks the end of the nested DSOBJ.
        data.position(Math.max(header.position(), body.position()));
        // Stores an absolute buffer position, which wrap later reads back to skip the whole item.
        ulNext.setValue(data.position());
        return created;
    }

    /**
     * Wraps the DSOBJ at the buffer's position and advances the buffer past it.
     */
    static DataStructObject wrap(final ByteBuffer data) throws SerializationException
    {
        final SpecFieldUInt ulNext = new SpecFieldUInt(data);
        final DataStructObject wrapped = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(
            ByteBuffUtilities.DuplicateBuffer(data), LiteralContext.LIT_OFFSET_FROM_BLOB, 0);
        // Jumps to the stored end rather than to where the wrapper stopped reading, so body data
        // is passed over as well.
        data.position((int) ulNext.getValue());
        return wrapped;
    }

    /**
     * @return the most bytes that a nested DSOBJ like the template takes.
     */
    static int calcNeededBufferSize(final DataStructObject template)
    {
        final int[] sizeAndAlignment = DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
        // This is an upper bound, not the exact size: each part is counted twice, and the body is
        // sized for address 0.
        return 2 * SpecFieldUInt.SIZE_BYTES + 2 * sizeAndAlignment[0] + 2 * sizeAndAlignment[1]
               + DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(template, 0);
    }
}
