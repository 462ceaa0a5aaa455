/*
 * Maps one business view column onto its bytes in a spec buffer, so the getters and setters work
 * through those mapped fields. The constructor hands the buffer to the base class and then maps
 * the six fields from it in layout order. The unsigned setters take wrapper values and store their
 * long or int form.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A column of a business view as a C structure.
 */
public class BSVWColumnBbImpl extends MDObjBbImpl implements IBSVWColumn {

    // The declaration order is the layout of the C structure.
    private SpecFieldNID szDict;
    private SpecFieldNID szTable;
    private SpecFieldUInt idInstance;
    private SpecFieldUShort nSeq;
    private SpecFieldInt bRequired;
    private SpecFieldInt iFlags;

    public BSVWColumnBbImpl(ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes() {
        ByteBuffer data = getSpecData();
        // Each field is built on the same buffer, so the order of these calls sets each field's
        // offset and must follow the declarations.
        szDict = new SpecFieldNID(data);
        szTable = new SpecFieldNID(data);
        idInstance = new SpecFieldUInt(data);
        nSeq = new SpecFieldUShort(data);
        bRequired = new SpecFieldInt(data);
        iFlags = new SpecFieldInt(data);
    }

    /**
     * Field.get checks access from its caller, so reading a private field from inside this class
     * passes that check without setAccessible.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public NID getSzDict() {
        return szDict.getNID();
    }

    public void setSzDict(NID value) {
        szDict.setNID(value);
    }

    public NID getSzTable() {
        return szTable.getNID();
    }

    public void setSzTable(NID value) {
        szTable.setNID(value);
    }

    public long getIdInstance() {
        return idInstance.getValue();
    }

    public void setIdInstance(UnsignedInt value) {
        // A null value throws NullPointerException here before anything is written.
        idInstance.setValue(value.toLong());
    }

    public int getNSeq() {
        return nSeq.getValue();
    }

    public void setNSeq(UnsignedShort value) {
        nSeq.setValue(value.toInt());
    }

    public int getBRequired() {
        return bRequired.getValue();
    }

    public void setBRequired(int value) {
        bRequired.setValue(value);
    }

    public int getIFlags() {
        return iFlags.getValue();
    }

    public void setIFlags(int value) {
        iFlags.setValue(value);
    }
}
