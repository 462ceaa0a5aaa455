/*
 * Adapts a Castor Bob_Column element to IBSVWColumn. It maps the dictionary and table aliases to
 * NID values and takes the instance id and sequence through the unsigned wrappers. Every accessor
 * reads or writes the wrapped element directly, and getCastorObject exposes that element for
 * linking into a view.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IBSVWColumn over a Castor Bob_Column.
 */
public class BSVWColumnCbImpl implements IBSVWColumn, ICastorWrapper {

    private final Bob_Column theColumn;

    public BSVWColumnCbImpl() {
        this(new Bob_Column());
    }

    public BSVWColumnCbImpl(Bob_Column column) {
        if (null == column) {
            throw new IllegalArgumentException("The Castor Bob_Column cannot be null");
        }
        theColumn = column;
    }

    public NID getSzDict() {
        // The stored text goes to createNIDNoThrow as it is, null included; unlike DbrefCbImpl,
        // there is no mapping of null to "" and no character scrubbing.
        return NID.createNIDNoThrow(theColumn.getSzDict());
    }

    public void setSzDict(NID dict) {
        // A null NID clears the field by storing null.
        theColumn.setSzDict(null == dict ? null : dict.toString());
    }

    public NID getSzTable() {
        return NID.createNIDNoThrow(theColumn.getSzTable());
    }

    public void setSzTable(NID table) {
        theColumn.setSzTable(null == table ? null : table.toString());
    }

    public long getIdInstance() {
        return theColumn.getIdInstance();
    }

    public void setIdInstance(UnsignedInt idInstance) {
        // Unlike DbrefCbImpl.setIdInstance, a zero id is stored and not removed, and a null
        // argument fails at toLong.
        theColumn.setIdInstance(idInstance.toLong());
    }

    public int getNSeq() {
        return theColumn.getNSeq();
    }

    public void setNSeq(UnsignedShort seq) {
        // The sequence is set through an UnsignedShort but read back as a plain int.
        theColumn.setNSeq(seq.toInt());
    }

    public int getBRequired() {
        // The required value and the flags are plain ints, stored and returned with no conversion
        // or range check.
        return theColumn.getBRequired();
    }

    public void setBRequired(int required) {
        theColumn.setBRequired(required);
    }

    public int getIFlags() {
        return theColumn.getIFlags();
    }

    public void setIFlags(int flags) {
        theColumn.setIFlags(flags);
    }

    public Object getCastorObject() {
        return theColumn;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IBSVWColumn", this);
    }
}
