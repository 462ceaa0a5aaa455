/*
 * Lays a template page's number and its page title and short title text IDs over the spec data of
 * a ByteBuffer, with getters and setters working through the field objects.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The title of a page of a data structure template as a C structure.
 */
public class DSPageTitleBbImpl extends MDObjBbImpl implements IDSPageTitle {

    // The declaration order is the layout of the C structure.
    private SpecFieldShort nPageNumber;
    private SpecFieldUInt idPageTitleText;
    private SpecFieldUInt idShortTitleText;

    public DSPageTitleBbImpl(ByteBuffer data) {
        super(data);
        // The fields are made from getSpecData(), so this runs only after the base constructor has
        // taken the buffer.
        setupStructureAttributes();
    }

    protected void setupStructureAttributes() {
        ByteBuffer data = getSpecData();
        // The page number comes first in this structure, so it is made first; reordering these
        // lines would shift both IDs.
        nPageNumber = new SpecFieldShort(data);
        idPageTitleText = new SpecFieldUInt(data);
        idShortTitleText = new SpecFieldUInt(data);
    }

    /**
     * The reflective get runs in this class's own code, so Java's access check lets it reach the
     * private fields.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public short getPageNumber() {
        return nPageNumber.getValue();
    }

    public void setPageNumber(short pageNumber) {
        nPageNumber.setValue(pageNumber);
    }

    public long getPageTitleTextID() {
        // Both title IDs pass through as plain long values, not wrapped in UnsignedInt.
        return idPageTitleText.getValue();
    }

    public void setPageTitleTextID(long pageTitleTextID) {
        idPageTitleText.setValue(pageTitleTextID);
    }

    public long getShortTitleTextID() {
        return idShortTitleText.getValue();
    }

    public void setShortTitleTextID(long shortTitleTextID) {
        idShortTitleText.setValue(shortTitleTextID);
    }
}
