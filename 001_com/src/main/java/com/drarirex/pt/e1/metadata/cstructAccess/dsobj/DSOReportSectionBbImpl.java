package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the report section DSOBJ C structure: the ID of the section.
 */
public class DSOReportSectionBbImpl extends MDObjBbImpl implements DataStructObject {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOReportSectionBbImpl(headerData);
        }

        // bodyData is not used: the section ID is kept in the header buffer.
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOReportSectionBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldUInt idSection;

    public DSOReportSectionBbImpl(final ByteBuffer data) {
        super(data);
        // Must run after super(data), since idSection is mapped onto the buffer that getSpecData()
        // returns.
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        idSection = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // The read runs from this class, so reflection can reach its private fields.
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.REPORTSECTION;
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Only a DSOReportSectionBbImpl template is copied; any other DataStructObject leaves
        // idSection as it is.
        if (template instanceof DSOReportSectionBbImpl) {
            final DSOReportSectionBbImpl other = (DSOReportSectionBbImpl) template;
            idSection.setValue(other.idSection.getValue());
        }
    }
}
