package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSONID;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the NID DSOBJ C structure: the name.
 */
public class DSONIDBbImpl extends MDObjBbImpl implements DSONID {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSONIDBbImpl(headerData);
        }

        // bodyData is not used: the name is kept in the header buffer.
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSONIDBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldNID szName;

    public DSONIDBbImpl(final ByteBuffer data) {
        super(data);
        // Must run after super(data), since szName is mapped onto the buffer that getSpecData()
        // returns.
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        szName = new SpecFieldNID(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // The read runs from this class, so reflection can reach its private fields.
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.NID;
    }

    public NID getName() {
        return NID.createNIDNoThrow(szName.toString());
    }

    public void setName(final NID name) {
        szName.setNID(name);
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Any DSONID implementation is accepted, since the name is read through getName(); other
        // kinds leave the name as it is.
        if (template instanceof DSONID) {
            setName(((DSONID) template).getName());
        }
    }
}
