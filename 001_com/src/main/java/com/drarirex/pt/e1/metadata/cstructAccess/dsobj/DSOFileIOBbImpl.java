package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the file I/O DSOBJ C structure: the kind of file and its name.
 */
public class DSOFileIOBbImpl extends MDObjBbImpl implements DSOFileIO {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOFileIOBbImpl(headerData);
        }

        // The structure has no body part, so bodyData is not used.
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOFileIOBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldShort nType;
    private SpecFieldNID szName;

    public DSOFileIOBbImpl(final ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        nType = new SpecFieldShort(data);
        // The name follows the type, as in the native structure; swapping these lines shifts every
        // offset.
        szName = new SpecFieldNID(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.FILEIO;
    }

    public DSOFileIO.FileIOType getType() {
        // A stored 0 means no type and is returned as null, matching setType, which stores null as
        // 0.
        return (0 == nType.getValue()) ? null : DSOFileIO.FileIOType.getEnumFromNum(nType.getValue());
    }

    public void setType(final DSOFileIO.FileIOType type) {
        nType.setValue((null == type) ? 0 : type.toShort());
    }

    public NID getName() {
        // A new NID is built from the stored text on each call.
        return NID.createNIDNoThrow(szName.toString());
    }

    public void setName(final NID name) {
        szName.setNID(name);
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Unlike the other DSOBJs, any DSOFileIO is accepted and copied through its getters, so
        // templates of other implementations are copied too.
        if (template instanceof DSOFileIO) {
            final DSOFileIO other = (DSOFileIO) template;
            setType(other.getType());
            setName(other.getName());
        }
    }
}
