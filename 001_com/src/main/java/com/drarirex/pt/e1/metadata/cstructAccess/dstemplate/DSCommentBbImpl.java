/*
 * Lays a template comment's text ID, display sequence and page number over the spec data of a
 * ByteBuffer, and reads and writes those values through the field objects instead of keeping Java
 * copies.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A comment of a data structure template as a C structure.
 */
public class DSCommentBbImpl extends MDObjBbImpl implements IDSComment {

    // The declaration order is the layout of the C structure.
    private SpecFieldUInt idCommentText;
    private SpecFieldShort nDisplaySeq;
    private SpecFieldShort nPageNumber;

    public DSCommentBbImpl(ByteBuffer data) {
        super(data);
        // The fields are made from getSpecData(), so this runs only after the base constructor has
        // taken the buffer.
        setupStructureAttributes();
    }

    protected void setupStructureAttributes() {
        ByteBuffer data = getSpecData();
        // Each field is made from the same buffer in turn, so moving these lines changes which
        // bytes each field reads.
        idCommentText = new SpecFieldUInt(data);
        nDisplaySeq = new SpecFieldShort(data);
        nPageNumber = new SpecFieldShort(data);
    }

    /**
     * The reflective get runs in this class's own code, so Java's access check lets it reach the
     * private fields.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public UnsignedInt getCommentTextID() {
        // The stored unsigned value comes back wrapped in a new UnsignedInt on each call, and the
        // setter stores its toLong() form.
        return new UnsignedInt(idCommentText.getValue());
    }

    public void setCommentTextID(UnsignedInt commentTextID) {
        idCommentText.setValue(commentTextID.toLong());
    }

    public short getDisplaySequence() {
        return nDisplaySeq.getValue();
    }

    public void setDisplaySequence(short displaySequence) {
        nDisplaySeq.setValue(displaySequence);
    }

    public short getPageNumber() {
        return nPageNumber.getValue();
    }

    public void setPageNumber(short pageNumber) {
        nPageNumber.setValue(pageNumber);
    }
}
