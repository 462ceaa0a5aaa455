package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the COM event parameter DSOBJ C structure: the parameter sequence and the object, event and types it belongs to.
 */
public class DSOCOMEventParameterBbImpl extends MDObjBbImpl implements DataStructObject {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one copies the template's
     * values into it.
     */
    public static final IByteBufferDSOFactory myFactory = new DSOBbFactory() {
        protected DataStructObject wrap(final ByteBuffer headerData) {
            return new DSOCOMEventParameterBbImpl(headerData);
        }

        // The cast holds because wrap above always makes this class.
        protected void copy(final DataStructObject created, final DataStructObject template, final ByteBuffer bodyData) {
            ((DSOCOMEventParameterBbImpl) created).copyFrom(template);
        }
    };

    private SpecFieldShort nSeq;
    private SpecFieldUInt idObject;
    private SpecFieldUShort wEvent;
    private SpecFieldUInt idOWType;
    private SpecFieldUInt idType;
    private SpecFieldInt typeKind;
    private SpecFieldUShort wCopyWord;

    public DSOCOMEventParameterBbImpl(final ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        // Mapped in sequence on the buffer. Changing the order or the type of a field shifts every
        // later field.
        final ByteBuffer data = getSpecData();
        nSeq = new SpecFieldShort(data);
        idObject = new SpecFieldUInt(data);
        wEvent = new SpecFieldUShort(data);
        idOWType = new SpecFieldUInt(data);
        idType = new SpecFieldUInt(data);
        typeKind = new SpecFieldInt(data);
        wCopyWord = new SpecFieldUShort(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        // The type is fixed here, unlike the business view column, because this layout serves one
        // record type.
        return DataStructObject.DataStructObjectRecordType.COMEVENTPARAM;
    }

    /**
     * Copies the values of a template DSOBJ of the same kind.
     */
    void copyFrom(final DataStructObject template) {
        // Only this class is accepted, because the copy reads the template's private fields
        // directly. Other DataStructObject implementations are ignored.
        if (template instanceof DSOCOMEventParameterBbImpl) {
            final DSOCOMEventParameterBbImpl other = (DSOCOMEventParameterBbImpl) template;
            // The raw field values are copied one by one, with no conversion or check.
            nSeq.setValue(other.nSeq.getValue());
            idObject.setValue(other.idObject.getValue());
            wEvent.setValue(other.wEvent.getValue());
            idOWType.setValue(other.idOWType.getValue());
            idType.setValue(other.idType.getValue());
            typeKind.setValue(other.typeKind.getValue());
            wCopyWord.setValue(other.wCopyWord.getValue());
        }
    }
}
