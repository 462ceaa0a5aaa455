/*
 * Wraps a generated DSOBJ that carries a DSOBJSystemVariable and exposes two enum attributes, the
 * variable ID and the EVDT data type. The variable ID crosses between the generated
 * SystemVariableIDs enum and DSOSystemVariable.SystemVariableID through the text of its short
 * number. The data type crosses between the generated EVDT and JdeEVDT by label text. Reads go
 * straight to the child, so nothing is cached in the wrapper.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * CB implementation of DSOSystemVariable
 */
public class DSOSystemVariableCbImpl implements DSOSystemVariable, ICastorWrapper {

    /**
     * The wrapped tree; every accessor reads or writes its DSOBJSystemVariable child.
     */
    private DSOBJ mCastorObject; // base object

    /**
     * Constructor used for create new DSOBJSystemVariable.
     */
    public DSOSystemVariableCbImpl() {
        // Creates the system variable child with no variable ID or data type set.
        mCastorObject = new DSOBJ();
        DSOBJSystemVariable svar = new DSOBJSystemVariable();
        mCastorObject.setDSOBJSystemVariable(svar);
    }

    /**
     * Constructor used for with existing DSOBJ DSOBJSystemVariable.
     */
    public DSOSystemVariableCbImpl(DSOBJ dsobj) {
	// Rejects a DSOBJ without a system variable child, so later chained getters cannot hit a
	// missing child.
	if (dsobj == null || dsobj.getDSOBJSystemVariable() == null) {
	    throw new IllegalArgumentException("DSOBJ must contain DSOBJSystemVariable");
	}
	mCastorObject = dsobj;
    }

    /*****************************************************************************************
     * DSOSystemVariable interface methods
     *****************************************************************************************/   
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable#getVariableID()
     */
    @Override
    public DSOSystemVariable.SystemVariableID getVariableID() {
        // Reads the generated enum's text, parses it as a short and maps it by number; for
        // example, text "12" becomes getEnumFromNum(12). Text that is not a number throws
        // NumberFormatException.
        return DSOSystemVariable.SystemVariableID.getEnumFromNum(Short.parseShort(mCastorObject.getDSOBJSystemVariable().getIdVariable().toString()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable#setVariableID()
     */
    @Override
    public void setVariableID(DSOSystemVariable.SystemVariableID value) {
        // Reverse of getVariableID: the enum's short is turned into text, such as 12 into "12",
        // and looked up in SystemVariableIDs.
        mCastorObject.getDSOBJSystemVariable().setIdVariable(SystemVariableIDs.fromValue(value.toShort() + ""));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable#getEverestDataTypeID()
     */
    @Override
    public JdeEVDT getEverestDataTypeID() {
        // Maps the generated EVDT to JdeEVDT by label text, so both enums must use the same
        // labels.
        return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJSystemVariable().getIdEVDT().toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable#setEverestDataTypeID(JdeEVDT)
     */
    @Override
    public void setEverestDataTypeID(JdeEVDT value) {
	// Reverse of getEverestDataTypeID: the JdeEVDT label is looked up in the generated EVDT.
	mCastorObject.getDSOBJSystemVariable().setIdEVDT(EVDT.fromValue(value.toString()));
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
	// The record type is fixed as SYSTEMVARIABLE for every instance.
	return DataStructObject.DataStructObjectRecordType.SYSTEMVARIABLE;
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
	return ReflectionBasedToStringHelper.toString("DSOSystemVariable", this);
    }    
}
