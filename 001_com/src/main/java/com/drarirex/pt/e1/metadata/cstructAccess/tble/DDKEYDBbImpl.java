/*
 * Exposes one index-key-column record held in a ByteBuffer through typed accessors backed by field
 * wrappers over the shared buffer. The first constructor reads existing bytes, while the second
 * takes a zeroed buffer sized for this class. MY_FACTORY offers both routes plus a builder. Unlike
 * the column record, no length field is written on creation. Sort order is stored as a number and
 * mapped to OrderBy, with ascending as the fallback when reading and when writing null, and
 * records compare by key column sequence.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DDKEYDBbImpl extends MDObjBbImpl implements IDDKEYD, IMetaDataObject {

    /**
     * Lets generic loading code create this wrapper over existing bytes, or a DDKEYDBuilderBbImpl
     * over a buffer source, without naming the class.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory() {
        public IMetaDataObject createMetadataObject(ByteBuffer data) {
            return new DDKEYDBbImpl(data);
        }

        public Builder createMetadataBuilder(ByteBufferAccess access) {
            return new DDKEYDBuilderBbImpl(access);
        }
    };

    private SpecFieldNID mSzTable;

    private SpecFieldUInt mIdIndex;

    private SpecFieldUShort mNKeySeq;

    private SpecFieldNID mSzDict;

    private SpecFieldUByte mCSortOrder;

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(DDKEYDBbImpl.class.getName());

    public DDKEYDBbImpl(ByteBuffer data) {
        super(data);
        setupStructureAttributes();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new DDKEYDBbImpl(ByteBuffer data) is called", null, null, null);
        }
    }

    public DDKEYDBbImpl(ByteBufferAccess dataAccess) {
        // Requests a buffer sized for this class and zeroes it, so a new key record starts with
        // every field empty before the wrappers are attached.
        super(dataAccess.getByteBuffer(MDObjBbImpl.getNeededBufferSize(DDKEYDBbImpl.class)));
        clearBuffer();
        setupStructureAttributes();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new DDKEYDBbImpl(ByteBufferAccess dataAccess) is called", null, null,
                    null);
        }
    }

    protected void setupStructureAttributes() {
        // All wrappers receive the same buffer and no offset, so only the construction order below
        // separates them; keep it matching the record layout.
        ByteBuffer data = getSpecData();
        mSzTable = new SpecFieldNID(data);
        mIdIndex = new SpecFieldUInt(data);
        mNKeySeq = new SpecFieldUShort(data);
        mSzDict = new SpecFieldNID(data);
        mCSortOrder = new SpecFieldUByte(data);
    }

    /**
     * Performs the reflective read inside this class, where Java permits access to its private
     * fields.
     */
    protected Object getFieldValue(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    public JdeSpecType getSpecType() {
        return JdeSpecType.DDKEYD;
    }

    public String getID() {
        return TypeUtils.getObjectID(this);
    }

    public String getTableName() {
        return mSzTable.toString();
    }

    public void setTableName(NID tableName) {
        mSzTable.setNID(tableName);
    }

    public long getIndexIdentifier() {
        return mIdIndex.getValue();
    }

    public void setIndexIdentifier(UnsignedInt indexIdentifier) {
        // Passes the value in its long form, matching the long that getIndexIdentifier returns.
        mIdIndex.setValue(indexIdentifier.toLong());
    }

    public int getColumnSequence() {
        return mNKeySeq.getValue();
    }

    public void setColumnSequence(int columnSequence) {
        mNKeySeq.setValue(columnSequence);
    }

    public String getColumnAlias() {
        return mSzDict.toString();
    }

    public void setColumnAlias(NID columnAlias) {
        mSzDict.setNID(columnAlias);
    }

    public OrderBy getOrderBy() {
        // If the stored number yields no OrderBy, ascending is returned instead, so callers never
        // receive null.
        OrderBy orderBy = OrderBy.getEnumFromNum(mCSortOrder.getValue());
        if (orderBy == null) {
            orderBy = OrderBy.ASCENDING;
        }
        return orderBy;
    }

    public void setOrderBy(OrderBy orderBy) {
        // A null argument writes the ascending code, matching the getter's fallback.
        if (orderBy != null) {
            mCSortOrder.setValue(orderBy.toShort());
        } else {
            mCSortOrder.setValue(OrderBy.ASCENDING.toShort());
        }
    }

    /**
     * Orders by key column sequence: 1 against 4 gives -3, so earlier key columns sort first. An
     * argument that is not an IDDKEYD throws ClassCastException.
     */
    public int compareTo(Object otherObj) {
        IDDKEYD other = (IDDKEYD) otherObj;
        long compareResult = other.getColumnSequence();
        return (int) (this.getColumnSequence() - compareResult);
    }
}
