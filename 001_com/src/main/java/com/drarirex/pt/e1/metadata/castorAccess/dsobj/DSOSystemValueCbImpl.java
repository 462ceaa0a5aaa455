/*
 * Wraps a generated DSOBJ that carries a DSOBJSystemValue and exposes its two attributes, an EVDT
 * data type and a numeric value ID. The data type crosses between the generated EVDT and JdeEVDT
 * by label text in both directions. The value ID is stored as a long and handed out as a new
 * UnsignedInt on each read, so edits to the result are stored only by passing it to setValueID.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * CB implementation of DSOSystemValue
 */
public class DSOSystemValueCbImpl implements DSOSystemValue, ICastorWrapper {

    /**
     * The wrapped tree; every accessor reads or writes its DSOBJSystemValue child.
     */
    private DSOBJ mCastorObject; // base object

    /**
     * Constructor used for create new DSOBJSystemValue.
     */
    public DSOSystemValueCbImpl() {
        // Creates the system value child with no data type or value ID set.
        mCastorObject = new DSOBJ();
        DSOBJSystemValue svalue = new DSOBJSystemValue();
        mCastorObject.setDSOBJSystemValue(svalue);
    }

    /**
     * Constructor used for with existing DSOBJ DSOBJSystemValue.
     */
    public DSOSystemValueCbImpl(DSOBJ dsobj) {
	// Rejects a DSOBJ without a system value child, so later chained getters cannot hit a missing
	// child.
	if (dsobj == null || dsobj.getDSOBJSystemValue() == null) {
	    throw new IllegalArgumentException("DSOBJ must contain DSOBJSystemValue");
	}
	mCastorObject = dsobj;
    }

    /*****************************************************************************************
     * DSOSystemValue interface methods
     *****************************************************************************************/
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue#getEverestDataTypeID()
     */
    @Override
    public JdeEVDT getEverestDataTypeID() {
        // Maps the generated EVDT to JdeEVDT by its label text; this requires a data type to have
        // been stored, since the call chain reads it with toString.
        return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJSystemValue().getIdEVDT().toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue#setEverestDataTypeID(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
     */
    @Override
    public void setEverestDataTypeID(JdeEVDT dataType) {
	// Reverse of getEverestDataTypeID: the JdeEVDT label is looked up in the generated EVDT.
	mCastorObject.getDSOBJSystemValue().setIdEVDT(EVDT.fromValue(dataType.toString()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue#getValueID()
     */
    @Override
    public UnsignedInt getValueID() {
	// The stored long is wrapped in a new UnsignedInt on every call.
	return new UnsignedInt(mCastorObject.getDSOBJSystemValue().getIdValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue#setValueID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setValueID(UnsignedInt valueID) {
	// Stores the UnsignedInt as its long value; a null argument throws NullPointerException.
	mCastorObject.getDSOBJSystemValue().setIdValue(valueID.toLong());
    }

    /*****************************************************************************************
     * DataStructObject interface methods
     *****************************************************************************************/

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType() {
	// The record type is fixed as SYSTEMVALUE for every instance.
	return DataStructObject.DataStructObjectRecordType.SYSTEMVALUE;
    }

    /*****************************************************************************************
     * ICastorWrapper interface methods
     *****************************************************************************************/
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject() {
	// Returns the live DSOBJ, so changes made through this wrapper show in it.
	return mCastorObject;
    }

    /*****************************************************************************************
     * Overridden Object methods
     *****************************************************************************************/
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	return ReflectionBasedToStringHelper.toString("DSOSystemValue", this);
    }

}
