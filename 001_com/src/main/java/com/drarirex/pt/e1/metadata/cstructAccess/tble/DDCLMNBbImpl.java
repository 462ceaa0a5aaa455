/*
 * Presents one table-column metadata record stored in a ByteBuffer as typed getters and setters,
 * each delegating to a field wrapper laid over the shared buffer. Instances come either from
 * existing bytes (first constructor) or from a freshly obtained, zeroed buffer (second
 * constructor). MY_FACTORY exposes both paths, plus a builder, to generic code that works from a
 * buffer or a buffer source. setupStructureAttributes must run after the superclass holds the
 * buffer and before any accessor is used. Records order by their sequence number.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DDCLMNBbImpl extends MDObjBbImpl implements IDDCLMN, IMetaDataObject {

    /**
     * Lets generic loading code create this wrapper over existing bytes, or a DDCLMNBuilderBbImpl
     * over a buffer source, without naming the class.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory() {
        public IMetaDataObject createMetadataObject(ByteBuffer data) {
            return new DDCLMNBbImpl(data);
        }

        public Builder createMetadataBuilder(ByteBufferAccess access) {
            return new DDCLMNBuilderBbImpl(access);
        }
    };

    private SpecFieldLVARLEN mLVarLen;

    private SpecFieldUInt mIdFormatNum;

    private SpecFieldNID mSzTable;

    private SpecFieldNID mSzDict;

    private SpecFieldShort mNSeq;

    private SpecFieldString30 mSzSQLColumnName;

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(DDCLMNBbImpl.class.getName());

    public DDCLMNBbImpl(ByteBuffer data) {
        super(data);
        // Binds the field wrappers to the bytes already present; nothing is cleared or rewritten,
        // so existing values are read exactly as stored.
        setupStructureAttributes();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new DDCLMNBbImpl(ByteBuffer data) is called", null, null, null);
        }
    }

    public DDCLMNBbImpl(ByteBufferAccess dataAccess) {
        // Requests a buffer sized for this class, then zeroes it so a new record starts with every
        // field empty.
        super(dataAccess.getByteBuffer(MDObjBbImpl.getNeededBufferSize(DDCLMNBbImpl.class)));
        clearBuffer();
        setupStructureAttributes();
        // Stores the buffer's limit in the length field so a new record carries its own size; this
        // must follow setupStructureAttributes, which creates mLVarLen.
        mLVarLen.setValue(getSpecData().limit());

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new DDCLMNBbImpl(ByteBufferAccess dataAccess) is called", null, null,
                    null);
        }
    }

    protected void setupStructureAttributes() {
        // All wrappers receive the same buffer and no offset, so only the construction order below
        // separates them; keep it matching the record layout.
        ByteBuffer data = getSpecData();
        mLVarLen = new SpecFieldLVARLEN(data);
        mIdFormatNum = new SpecFieldUInt(data);
        mSzTable = new SpecFieldNID(data);
        mSzDict = new SpecFieldNID(data);
        mNSeq = new SpecFieldShort(data);
        mSzSQLColumnName = new SpecFieldString30(data);
    }

    /**
     * Performs the reflective read inside this class, where Java permits access to its private
     * fields.
     */
    protected Object getFieldValue(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    public JdeSpecType getSpecType() {
        return JdeSpecType.DDCLMN;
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

    public String getColumnAlias() {
        return mSzDict.toString();
    }

    public void setColumnAlias(NID columnAlias) {
        mSzDict.setNID(columnAlias);
    }

    public String getColumnName() {
        return mSzSQLColumnName.toString();
    }

    public void setColumnName(String name) {
        mSzSQLColumnName.setString(name);
    }

    public int getSequenceNumber() {
        return (int) mNSeq.getValue();
    }

    public void setSequenceNumber(short seq) {
        mNSeq.setValue(seq);
    }

    /**
     * Orders by sequence number: 3 against 5 gives -2, so lower sequences sort first. An argument
     * that is not an IDDCLMN throws ClassCastException.
     */
    public int compareTo(Object otherObj) {
        IDDCLMN other = (IDDCLMN) otherObj;
        long compareResult = other.getSequenceNumber();
        return (int) (this.getSequenceNumber() - compareResult);
    }
}
