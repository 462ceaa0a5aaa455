package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the TC reference C structure.
 *
 */
public class TCRefBbImpl extends MDObjBbImpl {

    private SpecFieldInt nIdx;
    private SpecFieldLPVOID pData;

    /**
     * Constructor is used when parsing the incoming buffer.
     * @param pByteBuffer
     */
    public TCRefBbImpl(ByteBuffer pByteBuffer) {
        super(pByteBuffer);
        setupStructureAttributes();
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
     */
    protected Object getFieldValue(Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    /**
     * Class attributes need to be instantiated from the specData buffer.
     */
    protected void setupStructureAttributes() {

        ByteBuffer byteBuffer = getSpecData();

        // set the starting point...
        int structStartPos = byteBuffer.position();

        nIdx = new SpecFieldInt(byteBuffer);

        // Pads after the int so that pData starts at the offset a 64-bit build expects.
        calc64BitStructureAlignment(byteBuffer, structStartPos);

        pData = new SpecFieldLPVOID(byteBuffer);
    }

    /**
     * Obtains the reference used to indicate this TCRef object.
     * @return The reference.
     */
    int getReference() {
        // nIdx is an index into the parent's format array; -1 marks an unused slot.
        return nIdx.getValue();
    }

    /**
     * Sets the reference which is used to indicate this TCRef object.
     * @param reference The reference value.
     */
    void setReference(int reference) {
        nIdx.setValue(reference);
    }

}
