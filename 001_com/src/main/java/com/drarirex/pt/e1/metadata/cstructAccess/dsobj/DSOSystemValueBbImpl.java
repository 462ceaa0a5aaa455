package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the system value DSOBJ C structure: the ID and data type of the value.
 */
public class DSOSystemValueBbImpl extends MDObjBbImpl implements DSOSystemValue {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOSystemValueBbImpl(headerData);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOSystemValueBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldUInt idValue;
    private SpecFieldUInt idEVDT;

    public DSOSystemValueBbImpl(final ByteBuffer data) {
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
        idValue = new SpecFieldUInt(data);
        idEVDT = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // The read runs from this class, so reflection can reach its private fields.
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.SYSTEMVALUE;
    }

    public JdeEVDT getEverestDataTypeID() {
        // The stored unsigned value is cast to int before the lookup.
        return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
    }

    public void setEverestDataTypeID(final JdeEVDT dataType) {
        // A null data type is stored as 0; other types are written through toShort().
        idEVDT.setValue((null == dataType) ? 0 : dataType.toShort());
    }

    public UnsignedInt getValueID() {
        return new UnsignedInt(idValue.getValue());
    }

    public void setValueID(final UnsignedInt valueID) {
        // valueID must not be null, as toLong() is called on it directly.
        idValue.setValue(valueID.toLong());
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Any DSOSystemValue implementation is accepted, since its values are read through the
        // getters.
        if (template instanceof DSOSystemValue) {
            final DSOSystemValue other = (DSOSystemValue) template;
            setValueID(other.getValueID());
            setEverestDataTypeID(other.getEverestDataTypeID());
        }
    }
}
