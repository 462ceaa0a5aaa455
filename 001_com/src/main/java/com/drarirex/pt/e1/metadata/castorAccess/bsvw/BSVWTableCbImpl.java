/*
 * Adapts a Castor Bob_Table element to IBSVWTable, reading and writing three fields directly on
 * the wrapped element: the table alias as a NID, the primary index id as an unsigned int and the
 * number of instances as an unsigned short.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IBSVWTable over a Castor Bob_Table.
 */
public class BSVWTableCbImpl implements IBSVWTable, ICastorWrapper {

    private final Bob_Table theTable;

    public BSVWTableCbImpl() {
        this(new Bob_Table());
    }

    public BSVWTableCbImpl(Bob_Table table) {
        if (null == table) {
            throw new IllegalArgumentException("The Castor Bob_Table cannot be null");
        }
        theTable = table;
    }

    public NID getSzTable() {
        return NID.createNIDNoThrow(theTable.getSzTable());
    }

    public void setSzTable(NID table) {
        // A null NID stores null, which clears the alias.
        theTable.setSzTable(null == table ? null : table.toString());
    }

    public long getIdPrimaryIndex() {
        return theTable.getIdPrimaryIndex();
    }

    public void setIdPrimaryIndex(UnsignedInt idPrimaryIndex) {
        // toLong widens the value to a long; a null argument fails there.
        theTable.setIdPrimaryIndex(idPrimaryIndex.toLong());
    }

    public int getNNumInstances() {
        // The count is returned as a plain int, although it is set through an UnsignedShort.
        return theTable.getNNumInstances();
    }

    public void setNNumInstances(UnsignedShort numInstances) {
        theTable.setNNumInstances(numInstances.toInt());
    }

    public Object getCastorObject() {
        return theTable;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IBSVWTable", this);
    }
}
