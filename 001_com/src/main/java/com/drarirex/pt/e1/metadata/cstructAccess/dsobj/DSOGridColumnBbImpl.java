package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOGridColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the grid column DSOBJ C structure: the ID of the column. Grid, grid buffer and QBE columns share it.
 */
public class DSOGridColumnBbImpl extends MDObjBbImpl implements DSOGridColumn {

    /**
     * Wraps and creates this structure for one record type; the same layout serves several
     * record types.
     */
    public static class DSOBGridBbFactory extends DSOBbFactory {
        /**
         * The record type is not in the buffer; it is kept here and handed to every object this
         * factory makes.
         */
        private final DataStructObject.DataStructObjectRecordType mType;

        public DSOBGridBbFactory(final DataStructObject.DataStructObjectRecordType type) {
            mType = type;
        }

        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOGridColumnBbImpl(headerData, mType);
        }

        /**
         * The structure has no body part, so bodyData is not used.
         */
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOGridColumnBbImpl) created).copyFrom(template);
        }
    }

    private final DataStructObject.DataStructObjectRecordType mType;

    private SpecFieldUInt idObject;

    public DSOGridColumnBbImpl(final ByteBuffer data, final DataStructObject.DataStructObjectRecordType type) {
        super(data);
        // The record type is set before the fields are mapped; it is held only in this object.
        mType = type;
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        idObject = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        // Comes from the factory, not from the buffer, so one layout reports grid, grid buffer or
        // QBE.
        return mType;
    }

    public UnsignedInt getGridColumnID() {
        // A new UnsignedInt is made on each call.
        return new UnsignedInt(idObject.getValue());
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Only the ID is copied; a template of another record type but the same class is still
        // accepted.
        if (template instanceof DSOGridColumnBbImpl) {
            final DSOGridColumnBbImpl other = (DSOGridColumnBbImpl) template;
            idObject.setValue(other.idObject.getValue());
        }
    }
}
