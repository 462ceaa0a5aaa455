package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the special value DSOBJ C structure: the kind of special value (blank, zero, current date, ...) and its text.
 */
public class DSOSpecialValueBbImpl extends MDObjBbImpl implements DSOSpecialValue {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOSpecialValueBbImpl(headerData);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOSpecialValueBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldShort nType;
    private SpecFieldNID szData;

    public DSOSpecialValueBbImpl(final ByteBuffer data) {
        super(data);
        // Must run after super(data), since the fields are mapped onto the buffer that
        // getSpecData() returns.
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        nType = new SpecFieldShort(data);
        szData = new SpecFieldNID(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // The read runs from this class, so reflection can reach its private fields.
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.SPCLVAL;
    }

    public DSOSpecialValue.SpecialValueType getType() {
        // A stored 0 is handed to getEnumFromNum like any other number.
        return DSOSpecialValue.SpecialValueType.getEnumFromNum(nType.getValue());
    }

    public void setType(final DSOSpecialValue.SpecialValueType type) {
        // A null type is stored as 0.
        nType.setValue((null == type) ? 0 : type.toShort());
    }

    public SpecialValueData getData() {
        return new SpecialValueData(szData.toString());
    }

    public void setData(final SpecialValueData data) {
        // A null data is stored as an empty string; getData() never returns null, as it always
        // builds a new SpecialValueData.
        szData.setString((null == data) ? "" : data.toString());
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Any DSOSpecialValue implementation is accepted, since its values are read through the
        // getters; the type is copied before the data.
        if (template instanceof DSOSpecialValue) {
            final DSOSpecialValue other = (DSOSpecialValue) template;
            setType(other.getType());
            setData(other.getData());
        }
    }
}
