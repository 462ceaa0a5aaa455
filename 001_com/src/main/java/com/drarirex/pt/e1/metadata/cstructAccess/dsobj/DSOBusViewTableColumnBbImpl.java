package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the business view column DSOBJ C structure: the view and the dbref of the column. Business view columns and previous business view columns share it.
 */
public class DSOBusViewTableColumnBbImpl extends MDObjBbImpl implements DSOBusViewTableColumn {

    /**
     * Wraps and creates this structure for one record type; the same layout serves several
     * record types.
     */
    public static class DSOBusViewTableColBbFactory extends DSOBbFactory {
        /**
         * Passed to each wrapped object and returned by its getDSOType.
         */
        private final DataStructObject.DataStructObjectRecordType mType;

        public DSOBusViewTableColBbFactory(final DataStructObject.DataStructObjectRecordType type) {
            mType = type;
        }

        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOBusViewTableColumnBbImpl(headerData, mType);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOBusViewTableColumnBbImpl) created).copyFrom(template);
        }
    }

    private final DataStructObject.DataStructObjectRecordType mType;

    private SpecFieldNID szView;
    private DBREFBbImpl zDbRef;

    /**
     * The record type is kept in this object only and is not written to the buffer.
     */
    public DSOBusViewTableColumnBbImpl(final ByteBuffer data, final DataStructObject.DataStructObjectRecordType type) {
        super(data);
        mType = type;
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        szView = new SpecFieldNID(data);
        // The dbref structure follows the view name in place, and its size comes from DBREFBbImpl.
        zDbRef = new DBREFBbImpl(data);
    }

    /**
     * The dbref is a nested structure; its sizes come from DBREFBbImpl.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(final Field field) {
        // Returns null for every other field type, so the dbref is the only nested structure.
        return DBREFBbImpl.class == field.getType() ? getStructureSizes(DBREFBbImpl.class) : null;
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return mType;
    }

    public IDBREF getDbref() {
        return zDbRef;
    }

    public NID getView() {
        return NID.createNIDNoThrow(szView.toString());
    }

    public void setView(final NID viewName) {
        szView.setNID(viewName);
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // A template of another kind is ignored, and the new structure keeps whatever its buffer
        // holds.
        if (template instanceof DSOBusViewTableColumn) {
            final DSOBusViewTableColumn other = (DSOBusViewTableColumn) template;
            setView(other.getView());
            // A template without a dbref leaves this dbref unchanged.
            DSOBbFactory.copyDbref(other.getDbref(), zDbRef);
        }
    }
}
