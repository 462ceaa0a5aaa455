/*
 * Wraps a generated DSOBJ that carries a DSOBJSpecialValue and exposes its two attributes, a data
 * string and a numeric type. The data string is handed out as a new SpecialValueData on each read,
 * and on write a null or empty value removes the attribute. The type crosses between the generated
 * enum and DSOSpecialValue.SpecialValueType through the text of its short number.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJSpecialValueNTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * CB implementation of DSOSpecialValue
 */
public class DSOSpecialValueCbImpl implements DSOSpecialValue, ICastorWrapper {

    /**
     * The wrapped tree; every accessor reads or writes its DSOBJSpecialValue child.
     */
    private DSOBJ mCastorObject; // base object

    /**
     * Constructor used for create new DSOBJSpecialValue.
     */
    public DSOSpecialValueCbImpl() {
        // Creates the special value child with neither data nor type set.
        mCastorObject = new DSOBJ();
        DSOBJSpecialValue specialValue = new DSOBJSpecialValue();
        mCastorObject.setDSOBJSpecialValue(specialValue);
    }

    /**
     * Constructor used for with existing DSOBJ DSOBJSpecialValue.
     */
    public DSOSpecialValueCbImpl(DSOBJ dsobj) {
        // Rejects a DSOBJ without a special value child, so later chained getters cannot hit a
        // missing child.
        if (dsobj == null || dsobj.getDSOBJSpecialValue() == null) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJSpecialValue");
        }
        mCastorObject = dsobj;
    }

    /*****************************************************************************************
     * DSOSpecialValue interface methods
     */
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#getData()
     */
    @Override
    public SpecialValueData getData() {
        // Builds a new SpecialValueData from the stored string on every call, so edits to the
        // result are stored only by passing it to setData.
        return new SpecialValueData(mCastorObject.getDSOBJSpecialValue().getData());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#setData(com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData)
     */
    @Override
    public void setData(SpecialValueData value) {
        // if no special data, set the object to null (attribute does not exist) rather than empty string
        if ((value == null) || (value.toString().length() <= 0)) {
            // Null removes the attribute rather than storing an empty string; an empty value,
            // whose toString has length 0, takes this path too.
            mCastorObject.getDSOBJSpecialValue().setData(null);
        } else {
            mCastorObject.getDSOBJSpecialValue().setData(value.toString());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#getType()
     */
    @Override
    public DSOSpecialValue.SpecialValueType getType() {
        // Reads the generated enum's text, parses it as a short and maps it by number; for
        // example, text "3" becomes getEnumFromNum(3). Text that is not a number throws
        // NumberFormatException.
        return DSOSpecialValue.SpecialValueType.getEnumFromNum(Short.parseShort(mCastorObject.getDSOBJSpecialValue().getNType().toString()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue#setType(com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue.SpecialValueType)
     */
    @Override
    public void setType(DSOSpecialValue.SpecialValueType value) {
        // Reverse of getType: the enum's short is turned into text, such as 3 into "3", and looked
        // up in the generated enum.
        mCastorObject.getDSOBJSpecialValue().setNType(DSOBJSpecialValueNTypeType.fromValue(value.toShort() + ""));
    }

    /*****************************************************************************************
     * DataStructObject interface methods
     */
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.SPCLVAL;
    }

    /*****************************************************************************************
     * ICastorWrapper interface methods
     */
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject() {
        // Returns the live DSOBJ.
        return mCastorObject;
    }

    /*****************************************************************************************
     * Overridden Object methods
     */
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOSpecialValue", this);
    }

}
