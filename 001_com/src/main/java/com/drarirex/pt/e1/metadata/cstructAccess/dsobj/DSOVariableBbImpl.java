/*
 * Maps the variable DSOBJ union onto the spec part of a header buffer and exposes it through the
 * DSOVariable interface. The constructor lays out five fields in turn. Each getter wraps the raw
 * value in a typed object, and each setter unwraps one and writes it back into the buffer. The
 * static factory builds an instance over a header buffer, then fills it from a template through
 * copyFrom, which uses only interface getters and setters. Data dictionary details are looked up
 * separately, from the stored dictionary item text.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the variable DSOBJ C structure: the ID of the variable, its data item, style, size and data type.
 */
public class DSOVariableBbImpl extends MDObjBbImpl implements DSOVariable {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOVariableBbImpl(headerData);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOVariableBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldUInt idVariable;
    private SpecFieldNID szDict;
    private SpecFieldUShort wStyle;
    private SpecFieldUShort nSize;
    private SpecFieldUInt idEVDT;

    public DSOVariableBbImpl(final ByteBuffer data) {
        super(data);
        // The fields stay null until this runs, so no accessor works before it.
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        // Each field is created on the same buffer with no offset of its own, so moving one of
        // these lines shifts every field after it.
        idVariable = new SpecFieldUInt(data);
        szDict = new SpecFieldNID(data);
        wStyle = new SpecFieldUShort(data);
        nSize = new SpecFieldUShort(data);
        idEVDT = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.VARIABLE;
    }

    public UnsignedInt getVariableID() {
        return new UnsignedInt(idVariable.getValue());
    }

    public void setVariableID(final UnsignedInt aUnsignedInt) {
        idVariable.setValue(aUnsignedInt.toLong());
    }

    public NID getDictionaryItemID() {
        return NID.createNIDNoThrow(szDict.toString());
    }

    public void setDictionaryItemID(final NID aDictionaryItemID) {
        szDict.setNID(aDictionaryItemID);
    }

    public UnsignedShort getStyle() {
        return new UnsignedShort(wStyle.getValue());
    }

    public void setStyle(final UnsignedShort aStyle) {
        wStyle.setValue(aStyle.toInt());
    }

    public UnsignedShort getSerializedSize() {
        return new UnsignedShort(nSize.getValue());
    }

    public void setSerializedSize(final UnsignedShort aSize) {
        nSize.setValue(aSize.toInt());
    }

    public JdeEVDT getSerializedEverestDataTypeID() {
        // The stored unsigned value is narrowed to int before the JdeEVDT lookup.
        return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
    }

    public void setSerializedEverestDataTypeID(final JdeEVDT aSerializedEverestDataTypeID) {
        // A null data type is stored as 0; otherwise the enum's short form is written.
        idEVDT.setValue((null == aSerializedEverestDataTypeID) ? 0 : aSerializedEverestDataTypeID.toShort());
    }

    /**
     * The data dictionary information of the variable's data item, looked up for the user.
     */
    public DSOVariableDDInfo getDDInfo(final UserLoginInfo info) {
        // Uses the raw dictionary item text, not the NID that getDictionaryItemID builds from it.
        return DbAccessFactory.createDSOVariableDDInfo(szDict.toString(), info);
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Any DSOVariable implementation can serve as the template, not just this class, because
        // values move through the interface accessors. A template of another kind is ignored and
        // leaves every field unchanged.
        if (template instanceof DSOVariable) {
            final DSOVariable other = (DSOVariable) template;
            setVariableID(other.getVariableID());
            setDictionaryItemID(other.getDictionaryItemID());
            setStyle(other.getStyle());
            setSerializedSize(other.getSerializedSize());
            // Going through the setter means a null data type from the template is written as 0.
            setSerializedEverestDataTypeID(other.getSerializedEverestDataTypeID());
        }
    }
}
