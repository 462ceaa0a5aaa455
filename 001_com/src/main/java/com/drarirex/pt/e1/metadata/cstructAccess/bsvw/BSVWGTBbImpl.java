/*
 * Maps the name of one global table data structure onto a spec buffer. The name is read back as a
 * String but written as an NID. The header structure treats a slot whose name trims to empty as
 * unused, so setName is what marks a slot as taken.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * One global table data structure of a business view as a C structure: its name.
 */
public class BSVWGTBbImpl extends MDObjBbImpl {

    private SpecFieldNID szDsTmplName;

    public BSVWGTBbImpl(ByteBuffer data) {
        super(data);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes() {
        szDsTmplName = new SpecFieldNID(getSpecData());
    }

    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public String getName() {
        return szDsTmplName.toString();
    }

    public void setName(NID name) {
        szDsTmplName.setNID(name);
    }
}
