package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A DSOBJ whose record type is not kept (undefined, or a kind this side does not support): its
 * union holds nothing that is read.
 */
public class DSOUndefinedBbImpl extends MDObjBbImpl implements DataStructObject
{
    /**
     * Wraps the header buffer as an undefined DSOBJ; creating one leaves the union as it is.
     */
    public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
    {
        public DataStructObject wrapDataStructObjectBbImpl(final ByteBuffer headerData)
        {
            // Any header can be wrapped this way, and its union is neither read nor written.
            return new DSOUndefinedBbImpl(headerData);
        }

        public int calcNeededBodyBufferSizeForDSOBJ(final DataStructObject template, final int addrOfDSOBJ)
        {
            // Nothing is copied from the template, so no body buffer is needed, whatever the
            // template or address.
            return 0;
        }
    };

    public DSOUndefinedBbImpl(final ByteBuffer data)
    {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The structure has no fields, so there is nothing to align to.
     */
    protected void alignByteBuffer()
    {
    }

    protected void setupStructureAttributes()
    {
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException
    {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.UNDEFINED;
    }
}
