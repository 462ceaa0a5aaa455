package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.nio.ByteBuffer;

/**
 * The factory of a DSOBJ kept in its header alone: wrapping maps the structure, creating maps it
 * and copies the template's values into it.
 */
abstract class DSOBbFactory implements IBbBodyDataDSOFactory
{
    public DataStructObject wrapDataStructObjectBbImpl(final ByteBuffer headerData)
        throws BaseImplementationNotSupported
    {
        // Header-only DSOBJs are wrapped through wrapOnlyDataStructObjectBbImpl, and this form
        // always throws.
        throw new BaseImplementationNotSupported();
    }

    public DataStructObject wrapOnlyDataStructObjectBbImpl(final ByteBuffer headerData) throws SerializationException
    {
        return wrap(headerData);
    }

    public DataStructObject createDSOBbImpl(final ByteBuffer headerData, final ByteBuffer bodyData,
                                            final DataStructObject template) throws SerializationException
    {
        // The header is mapped first and the template's values are then copied into it. bodyData
        // is passed on to copy.
        final DataStructObject created = wrap(headerData);
        copy(created, template, bodyData);
        return created;
    }

    public int calcNeededBodyBufferSizeForDSOBJ(final DataStructObject template, final int addrOfDSOBJ)
    {
        // A header-only DSOBJ needs no body bytes, wherever it lies.
        return 0;
    }

    /** Maps the structure at the buffer's position. */
    protected abstract DataStructObject wrap(ByteBuffer headerData) throws SerializationException;

    /** Copies the template's values into the created DSOBJ. */
    protected abstract void copy(DataStructObject created, DataStructObject template, ByteBuffer bodyData)
        throws SerializationException;

    /** Copies a dbref's table, data item and instance. */
    static void copyDbref(final IDBREF from, final IDBREF to)
    {
        // A null source leaves the target untouched.
        if (null == from)
        {
            return;
        }
        to.setSzTable(from.getSzTable());
        to.setSzDict(from.getSzDict());
        // The instance is wrapped in an UnsignedInt again because the setter takes that type.
        to.setIdInstance(new UnsignedInt(from.getIdInstance()));
    }
}
