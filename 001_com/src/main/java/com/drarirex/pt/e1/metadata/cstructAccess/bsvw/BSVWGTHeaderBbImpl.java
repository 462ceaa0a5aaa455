package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The global table data structures of a business view as a C structure: their count followed by
 * the slots of their names. A slot with an empty name is unused.
 */
public class BSVWGTHeaderBbImpl extends MDObjBbImpl {

    private SpecFieldUShort nNumOfGTs;

    private BSVWGTBbImpl[] gtWrappers;

    /**
     * Reads the structure at the buffer's position.
     */
    public BSVWGTHeaderBbImpl(ByteBuffer data) {
        super(data);
        setupStructureAttributes();
        // The count read from the buffer decides how many name slots are mapped after it.
        setupCollection(nNumOfGTs.getValue());
    }

    /**
     * Lays out a new structure of gtCount empty slots at the buffer's position.
     */
    public BSVWGTHeaderBbImpl(ByteBuffer data, int gtCount) {
        super(data);
        setupStructureAttributes();
        // The count is stored so that reading the structure back maps the same number of slots.
        // gtCount must fit an unsigned short.
        nNumOfGTs.setValue(gtCount);
        setupCollection(gtCount);
    }

    protected void setupStructureAttributes() {
        nNumOfGTs = new SpecFieldUShort(getSpecData());
    }

    private void setupCollection(int count) {
        gtWrappers = new BSVWGTBbImpl[count];
        for (int i = 0; i < count; i++) {
            // Each slot is mapped after the previous one in the shared buffer, so the slots lie
            // one after another behind the count.
            gtWrappers[i] = new BSVWGTBbImpl(getSpecData());
        }
    }

    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public int getNumOfGTs() {
        return nNumOfGTs.getValue();
    }

    /**
     * @return the names in the used slots, in slot order.
     */
    public String[] getGTDataStructures() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < gtWrappers.length; i++) {
            String name = gtWrappers[i].getName();
            // Blank names are skipped, so the result can be shorter than getNumOfGTs().
            if (name.trim().length() > 0) {
                names.add(name);
            }
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Puts the name in the first unused slot.
     *
     * @throws IllegalStateException if every slot is used.
     */
    public void addGTDataStructure(NID name) {
        for (int i = 0; i < gtWrappers.length; i++) {
            // A blank name counts as unused, so a name of only spaces would be overwritten by the
            // next add.
            if (gtWrappers[i].getName().trim().length() == 0) {
                gtWrappers[i].setName(name);
                return;
            }
        }
        throw new IllegalStateException("The business view has no room for more global table data structures");
    }
}
