package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the table conversion format DSOBJ C structure: the sequence number of the format.
 */
public class DSOFormatBbImpl extends MDObjBbImpl implements DataStructObject {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOFormatBbImpl(headerData);
        }

        // The structure has no body part, so bodyData is not used.
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOFormatBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldInt nFormatSeqNo;

    public DSOFormatBbImpl(final ByteBuffer data) {
        super(data);
        // Runs after super(data) because the fields are mapped on the buffer that getSpecData
        // returns.
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        // The sequence number is signed, unlike the UInt IDs of the other DSOBJs.
        nFormatSeqNo = new SpecFieldInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.FORMAT;
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // A template of another class is ignored, and the created structure keeps the values it
        // already holds.
        if (template instanceof DSOFormatBbImpl) {
            final DSOFormatBbImpl other = (DSOFormatBbImpl) template;
            // The value is read from the template's own buffer field, so only a BB template can be
            // copied.
            nFormatSeqNo.setValue(other.nFormatSeqNo.getValue());
        }
    }
}
