/*
 * Maps one business view table onto its bytes in a spec buffer: its name, its primary index ID and
 * its number of instances. The constructor passes the buffer to the base class and maps the three
 * fields in layout order. After that, the getters and setters work through those mapped fields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A table of a business view as a C structure.
 */
public class BSVWTableBbImpl extends MDObjBbImpl implements IBSVWTable {

    // The declaration order is the layout of the C structure.
    private SpecFieldNID szTable;
    private SpecFieldUInt idPrimaryIndex;
    private SpecFieldUShort nNumInstances;

    public BSVWTableBbImpl(ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes() {
        ByteBuffer data = getSpecData();
        // The three fields are built on one buffer in turn, so this order fixes their offsets and
        // must match the declarations.
        szTable = new SpecFieldNID(data);
        idPrimaryIndex = new SpecFieldUInt(data);
        nNumInstances = new SpecFieldUShort(data);
    }

    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public NID getSzTable() {
        return szTable.getNID();
    }

    public void setSzTable(NID value) {
        szTable.setNID(value);
    }

    public long getIdPrimaryIndex() {
        return idPrimaryIndex.getValue();
    }

    public void setIdPrimaryIndex(UnsignedInt value) {
        // UnsignedInt and UnsignedShort arguments are stored through toLong and toInt, and a null
        // argument throws NullPointerException.
        idPrimaryIndex.setValue(value.toLong());
    }

    public int getNNumInstances() {
        return nNumInstances.getValue();
    }

    public void setNNumInstances(UnsignedShort value) {
        nNumInstances.setValue(value.toInt());
    }
}
