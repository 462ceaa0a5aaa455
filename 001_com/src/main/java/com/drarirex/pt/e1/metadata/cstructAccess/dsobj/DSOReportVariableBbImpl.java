package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the report variable DSOBJ C structure: the ID of the variable. Report variables and previous report variables share it.
 */
public class DSOReportVariableBbImpl extends MDObjBbImpl implements DataStructObject {

    /**
     * Wraps and creates this structure for one record type; the same layout serves several
     * record types.
     */
    public static class DSOReportVariableBbFactory extends DSOBbFactory {
        private final DataStructObject.DataStructObjectRecordType mType;

        /**
         * Use one factory per record type; every object it wraps or creates reports this type from
         * getDSOType().
         */
        public DSOReportVariableBbFactory(final DataStructObject.DataStructObjectRecordType type) {
            mType = type;
        }

        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOReportVariableBbImpl(headerData, mType);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOReportVariableBbImpl) created).copyFrom(template);
        }
    }

    private final DataStructObject.DataStructObjectRecordType mType;

    private SpecFieldUInt idVariable;

    public DSOReportVariableBbImpl(final ByteBuffer data, final DataStructObject.DataStructObjectRecordType type) {
        super(data);
        // The record type is kept outside the buffer, as it is not part of the native structure.
        mType = type;
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        idVariable = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // The read runs from this class, so reflection can reach its private fields.
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return mType;
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Only idVariable is copied from a DSOReportVariableBbImpl template; the record type stays
        // the one the factory was given, even if the template's differs.
        if (template instanceof DSOReportVariableBbImpl) {
            final DSOReportVariableBbImpl other = (DSOReportVariableBbImpl) template;
            idVariable.setValue(other.idVariable.getValue());
        }
    }
}
