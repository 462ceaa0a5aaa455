package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the dictionary default DSOBJ C structure: the data item whose default value is meant.
 */
public class DSODictionaryDefaultBbImpl extends MDObjBbImpl implements DataStructObject {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSODictionaryDefaultBbImpl(headerData);
        }

        // The cast holds because wrap above always makes this class.
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSODictionaryDefaultBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldNID szDict;

    public DSODictionaryDefaultBbImpl(final ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        // The whole structure is this one data item name.
        szDict = new SpecFieldNID(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.DDEFAULT;
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Only this class is accepted as a template, and other kinds are ignored.
        if (template instanceof DSODictionaryDefaultBbImpl) {
            final DSODictionaryDefaultBbImpl other = (DSODictionaryDefaultBbImpl) template;
            // The name is copied as text through setString rather than through an NID.
            szDict.setString(other.szDict.toString());
        }
    }
}
