package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the TC array header C structure: the number of items of an array and the
 * pointer to them. The items themselves follow the owning structure in the buffer.
 */
public class TCArrayBbImpl extends MDObjBbImpl {

    private SpecFieldInt nNumOfItems;
    private SpecFieldLPVOID pItems;

    /**
     * Maps the array header at the buffer's position.
     * @param pByteBuffer
     */
    public TCArrayBbImpl(ByteBuffer pByteBuffer) {
        super(pByteBuffer);
        // The fields are mapped at construction, so the buffer's position must be at the start of
        // the array header.
        setupStructureAttributes();
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
     */
    protected Object getFieldValue(Field fld) throws IllegalAccessException {
        // The read runs in the declaring class, so the access check on these private fields passes
        // without setAccessible.
        return fld.get(this);
    }

    /**
     * Class attributes need to be instantiated from the specData buffer.
     */
    protected void setupStructureAttributes() {
        ByteBuffer byteBuffer = getSpecData();
        // The start is kept so the padding is worked out from the start of the structure, not of
        // the buffer.
        int structStartPos = byteBuffer.position();

        nNumOfItems = new SpecFieldInt(byteBuffer);

        // Pads after the int so that the pointer starts at the offset a 64-bit build expects.
        calc64BitStructureAlignment(byteBuffer, structStartPos);

        // The pointer is mapped so the header keeps the full size of the C structure, including
        // the pointer.
        pItems = new SpecFieldLPVOID(byteBuffer);
    }

    /**
     * @return the number of items of the array.
     */
    int getNumOfItems() {
        return nNumOfItems.getValue();
    }

    /**
     * Sets the number of items of the array.
     */
    void setNumOfItems(int numOfItems) {
        nNumOfItems.setValue(numOfItems);
    }
}
