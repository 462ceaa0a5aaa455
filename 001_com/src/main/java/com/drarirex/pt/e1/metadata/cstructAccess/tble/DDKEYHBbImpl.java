/*
 * Exposes one index-header record held in a ByteBuffer through typed accessors backed by field
 * wrappers over the shared buffer. Construction mirrors the other table records: wrap existing
 * bytes, or take a zeroed buffer sized for this class. MY_FACTORY offers both routes plus a
 * builder. Primary and unique flags are stored as numbers in unsigned-short fields and turned into
 * booleans. Headers compare by index identifier.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DDKEYHBbImpl extends MDObjBbImpl implements IDDKEYH, IMetaDataObject {

    /**
     * Lets generic loading code create this wrapper over existing bytes, or a DDKEYHBuilderBbImpl
     * over a buffer source, without naming the class.
     */
    public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory() {
        public IMetaDataObject createMetadataObject(ByteBuffer data) {
            return new DDKEYHBbImpl(data);
        }

        public Builder createMetadataBuilder(ByteBufferAccess access) {
            return new DDKEYHBuilderBbImpl(access);
        }
    };

    private SpecFieldNID mSzTable;

    private SpecFieldUInt mIdIndex;

    private SpecFieldString30 mSzName;

    private SpecFieldUShort mNPrimary;

    private SpecFieldUShort mUnique;

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(DDKEYHBbImpl.class.getName());

    public DDKEYHBbImpl(ByteBuffer data) {
        super(data);
        setupStructureAttributes();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new DDKEYHBbImpl(ByteBuffer data) is called", null, null, null);
        }
    }

    public DDKEYHBbImpl(ByteBufferAccess dataAccess) {
        // Requests a buffer sized for this class and zeroes it, so a new header starts with both
        // flags false and every other field empty.
        super(dataAccess.getByteBuffer(MDObjBbImpl.getNeededBufferSize(DDKEYHBbImpl.class)));
        clearBuffer();
        setupStructureAttributes();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new DDKEYHBbImpl(ByteBufferAccess dataAccess) is called", null, null,
                    null);
        }
    }

    protected void setupStructureAttributes() {
        // All wrappers receive the same buffer and no offset, so only the construction order below
        // separates them; keep it matching the record layout.
        ByteBuffer data = getSpecData();
        mSzTable = new SpecFieldNID(data);
        mIdIndex = new SpecFieldUInt(data);
        mSzName = new SpecFieldString30(data);
        mNPrimary = new SpecFieldUShort(data);
        mUnique = new SpecFieldUShort(data);
    }

    /**
     * Performs the reflective read inside this class, where Java permits access to its private
     * fields.
     */
    protected Object getFieldValue(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    public JdeSpecType getSpecType() {
        return JdeSpecType.DDKEYH;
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
        mIdIndex.setValue(indexIdentifier.toLong());
    }

    public String getDescription() {
        return mSzName.toString();
    }

    public void setDescription(IndexDescription description) {
        // Writes description.toString() into the name field, so a null argument throws
        // NullPointerException before anything is written.
        mSzName.setString(description.toString());
    }

    public boolean isPrimary() {
        // Only a stored 1 counts as true; 0 or any other value, such as 2, reads as false.
        int primary = mNPrimary.getValue();
        return (primary == 1) ? true : false;
    }

    public void setPrimary(boolean primary) {
        // Writes 1 or 0, the two values the getter tells apart.
        mNPrimary.setValue(primary ? 1 : 0);
    }

    public boolean isUnique() {
        int unique = mUnique.getValue();
        return (unique == 1) ? true : false;
    }

    public void setUnique(boolean unique) {
        mUnique.setValue(unique ? 1 : 0);
    }

    /**
     * Orders by index identifier: 2 against 7 gives -5, so lower identifiers sort first. Unlike
     * the other two records, the argument is cast to this class, so any other IDDKEYH
     * implementation throws ClassCastException.
     */
    public int compareTo(Object otherObj) {
        DDKEYHBbImpl other = (DDKEYHBbImpl) otherObj;
        long compareResult = other.getIndexIdentifier();
        return (int) (this.getIndexIdentifier() - compareResult);
    }
}
