package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the constant DSOBJ C structure: the ID and data type of the constant and the system variable it stands for.
 */
public class DSOConstantBbImpl extends MDObjBbImpl implements DSOConstant {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOConstantBbImpl(headerData);
        }

        // The cast holds because wrap above always makes this class.
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOConstantBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldUInt idConstant;
    private SpecFieldUInt idEVDT;
    private SpecFieldShort idVariable;

    public DSOConstantBbImpl(final ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        idConstant = new SpecFieldUInt(data);
        idEVDT = new SpecFieldUInt(data);
        idVariable = new SpecFieldShort(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.CONSTANT;
    }

    public DSOSystemVariable.SystemVariableID getVariableID() {
        // 0 means no system variable and reads as null. setVariableID writes 0 for null, so null
        // round-trips.
        return (0 == idVariable.getValue()) ? null : DSOSystemVariable.SystemVariableID.getEnumFromNum(idVariable.getValue());
    }

    public void setVariableID(final DSOSystemVariable.SystemVariableID variableID) {
        idVariable.setValue((null == variableID) ? 0 : variableID.toShort());
    }

    public JdeEVDT getEverestDataTypeID() {
        // The stored unsigned value is cast to an int before the lookup.
        return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
    }

    public void setEverestDataTypeID(final JdeEVDT everestDataTypeID) {
        // Null is stored as 0. Unlike the variable ID, the getter has no special case for 0.
        idEVDT.setValue((null == everestDataTypeID) ? 0 : everestDataTypeID.toShort());
    }

    public UnsignedInt getConstantID() {
        return new UnsignedInt(idConstant.getValue());
    }

    public void setConstantID(final UnsignedInt constantID) {
        // constantID must not be null. Its long value fills the unsigned field.
        idConstant.setValue(constantID.toLong());
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Any DSOConstant serves as a template, because the copy goes through its getters and not
        // through private fields.
        if (template instanceof DSOConstant) {
            final DSOConstant other = (DSOConstant) template;
            setConstantID(other.getConstantID());
            setEverestDataTypeID(other.getEverestDataTypeID());
            setVariableID(other.getVariableID());
        }
    }
}
