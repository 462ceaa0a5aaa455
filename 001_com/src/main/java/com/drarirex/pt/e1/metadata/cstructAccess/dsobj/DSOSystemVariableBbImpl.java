package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the system variable DSOBJ C structure: the ID and data type of the variable.
 */
public class DSOSystemVariableBbImpl extends MDObjBbImpl implements DSOSystemVariable {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOSystemVariableBbImpl(headerData);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOSystemVariableBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldShort idVariable;
    private SpecFieldUInt idEVDT;

    public DSOSystemVariableBbImpl(final ByteBuffer data) {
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
        idVariable = new SpecFieldShort(data);
        idEVDT = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // The read runs from this class, so reflection can reach its private fields.
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.SYSTEMVARIABLE;
    }

    public DSOSystemVariable.SystemVariableID getVariableID() {
        // A stored 0 stands for no variable and gives null; setVariableID(null) writes that 0, so
        // null round-trips.
        return (0 == idVariable.getValue()) ? null : DSOSystemVariable.SystemVariableID.getEnumFromNum(idVariable.getValue());
    }

    public void setVariableID(final DSOSystemVariable.SystemVariableID variableID) {
        idVariable.setValue((null == variableID) ? 0 : variableID.toShort());
    }

    public JdeEVDT getEverestDataTypeID() {
        // The type is written through toShort() into an unsigned int field and is read back here
        // as an int.
        return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
    }

    public void setEverestDataTypeID(final JdeEVDT everestDataTypeID) {
        // A null data type is stored as 0.
        idEVDT.setValue((null == everestDataTypeID) ? 0 : everestDataTypeID.toShort());
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Any DSOSystemVariable implementation is accepted, since its values are read through the
        // getters; the variable ID is copied before the data type.
        if (template instanceof DSOSystemVariable) {
            final DSOSystemVariable other = (DSOSystemVariable) template;
            setVariableID(other.getVariableID());
            setEverestDataTypeID(other.getEverestDataTypeID());
        }
    }
}
