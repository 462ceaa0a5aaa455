/*
 * Maps one business view join onto its bytes in a spec buffer: two table, data item and instance
 * triples, followed by the operator and the join type. The constructor passes the buffer to the
 * base class and maps the eight fields in layout order. Instance values go in as UnsignedInt and
 * come out as long, and the operator and type are kept as shorts and turned into enum values on
 * every read.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A join of a business view as a C structure.
 */
public class BSVWJoinBbImpl extends MDObjBbImpl implements IBSVWJoin {

    // The declaration order is the layout of the C structure.
    private SpecFieldNID szFTable;
    private SpecFieldNID szFDict;
    private SpecFieldUInt idFInstance;
    private SpecFieldNID szPTable;
    private SpecFieldNID szPDict;
    private SpecFieldUInt idPInstance;
    private SpecFieldShort chOperator;
    private SpecFieldShort chType;

    public BSVWJoinBbImpl(ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes() {
        ByteBuffer data = getSpecData();
        // All eight fields are built on the same buffer in turn, so the call order sets their
        // offsets and has to match the declarations.
        szFTable = new SpecFieldNID(data);
        szFDict = new SpecFieldNID(data);
        idFInstance = new SpecFieldUInt(data);
        szPTable = new SpecFieldNID(data);
        szPDict = new SpecFieldNID(data);
        idPInstance = new SpecFieldUInt(data);
        chOperator = new SpecFieldShort(data);
        chType = new SpecFieldShort(data);
    }

    /**
     * This is kept in this class so that Field.get, which checks access from its caller, can read
     * these private fields.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public NID getSzFTable() {
        return szFTable.getNID();
    }

    public void setSzFTable(NID value) {
        szFTable.setNID(value);
    }

    public NID getSzFDict() {
        return szFDict.getNID();
    }

    public void setSzFDict(NID value) {
        szFDict.setNID(value);
    }

    public NID getSzPTable() {
        return szPTable.getNID();
    }

    public void setSzPTable(NID value) {
        szPTable.setNID(value);
    }

    public NID getSzPDict() {
        return szPDict.getNID();
    }

    public void setSzPDict(NID value) {
        szPDict.setNID(value);
    }

    public long getIdFInstance() {
        return idFInstance.getValue();
    }

    public void setIdFInstance(UnsignedInt value) {
        idFInstance.setValue(value.toLong());
    }

    public long getIdPInstance() {
        return idPInstance.getValue();
    }

    public void setIdPInstance(UnsignedInt value) {
        idPInstance.setValue(value.toLong());
    }

    public Operators getChOperator() {
        // Each read decodes the stored short through Operators.getEnumFromNum, and this class
        // keeps no enum copy, so a write through setChOperator shows on the next read.
        return Operators.getEnumFromNum(chOperator.getValue());
    }

    public void setChOperator(Operators value) {
        // The enum's toShort form is stored, and a null value throws NullPointerException before
        // the field is set.
        chOperator.setValue(value.toShort());
    }

    public Types getChType() {
        return Types.getEnumFromNum(chType.getValue());
    }

    public void setChType(Types value) {
        chType.setValue(value.toShort());
    }
}
