package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the table column DSOBJ C structure: the dbref of the column.
 */
public class DSOTableColumnBbImpl extends MDObjBbImpl implements DSOTableColumn {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOTableColumnBbImpl(headerData);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOTableColumnBbImpl) created).copyFrom(template);
        }
    };

    private DBREFBbImpl zDbRef;

    public DSOTableColumnBbImpl(final ByteBuffer data) {
        super(data);
        // The fields are mapped only after the base constructor has taken the buffer, because they
        // are read from its spec data.
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        // The dbref's own fields are read from the same buffer in order, so any field added after
        // it must be mapped after this line.
        zDbRef = new DBREFBbImpl(data);
    }

    /**
     * The dbref is a nested structure; its sizes come from DBREFBbImpl.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(final Field field) {
        // Any other field type gets null, so only the dbref is sized as a nested structure.
        return DBREFBbImpl.class == field.getType() ? getStructureSizes(DBREFBbImpl.class) : null;
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.TABLECOLUMN;
    }

    public IDBREF getDBREF() {
        return zDbRef;
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // A template of another kind is ignored, and the created structure keeps its values.
        if (template instanceof DSOTableColumnBbImpl) {
            final DSOTableColumnBbImpl other = (DSOTableColumnBbImpl) template;
            DSOBbFactory.copyDbref(other.zDbRef, zDbRef);
        }
    }
}
