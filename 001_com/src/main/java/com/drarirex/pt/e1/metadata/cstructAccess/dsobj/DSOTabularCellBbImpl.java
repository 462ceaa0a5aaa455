package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the tabular cell DSOBJ C structure: the IDs of the row and the column of the cell.
 */
public class DSOTabularCellBbImpl extends MDObjBbImpl implements DataStructObject {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOTabularCellBbImpl(headerData);
        }

        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOTabularCellBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldUInt idRow;
    private SpecFieldUInt idColumn;

    public DSOTabularCellBbImpl(final ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        // Row comes before column, as in the native structure. Each reads the next unsigned int,
        // so swapping these lines swaps the two IDs.
        idRow = new SpecFieldUInt(data);
        idColumn = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // This is read from inside this class, where reflection may reach its private fields.
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.TABULARCELL;
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // A template of another kind is ignored, and the cell keeps both IDs as they are.
        if (template instanceof DSOTabularCellBbImpl) {
            final DSOTabularCellBbImpl other = (DSOTabularCellBbImpl) template;
            idRow.setValue(other.idRow.getValue());
            idColumn.setValue(other.idColumn.getValue());
        }
    }
}
