package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOExpressionCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDACalcCalcTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

//---------------------------------------------------------------------------

/*
 * JDE 1/2nd generation CalcRec object.
 * <p>
 */
public class RDACalculationCbImpl implements IRDACalculation, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACalculationCbImpl.class.getName());

    // Castor eXML binded classes
    private RDACalc thisRDACalc;

    // other wrapper objects
    private DSOExpressionCbImpl dsoExpObj;

    /*
     * Constructor for a calculation object.
     *
     * @param type  represents whether or not this object is a Row or Cell calculation
     */
    public RDACalculationCbImpl(IRDARecord.RDARecordType type) {
        // The delegating constructor runs first, so the expression header already exists before
        // the calc type is set.
        this(new RDACalc());

        // calc types
        switch (type.toShort()) {
            // Record type 13 is stored as a ROW calculation and 14 as a CELL calculation;
            // getRecordType maps these back.
            case 13:
                // row calculation
                thisRDACalc.setCalcType(RDACalcCalcTypeType.ROW);
                break;
            case 14:
                // cell calculation
                thisRDACalc.setCalcType(RDACalcCalcTypeType.CELL);
                break;
            // A regular calculation leaves the type unset, and getRecordType reads a missing type
            // as RDACALC.
            case 4:
                // regular calculations do not have a type attribute
                thisRDACalc.setCalcType(null);
                break;
            default:
                // an unsupported calculation type has been passed in.
                throw new Error("The RDA Record type, " + type + ", is not supported.");
        }
    }

    /*
     * Constructor for a calculation object.
     *
     * @param  Castor DTO for a calculation object
     */
    public RDACalculationCbImpl(RDACalc rdaCalc) {

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new RDACalculationCbImpl(RDACalc)", null, null, null);

        // set the Castor impl member
        this.thisRDACalc = rdaCalc;

        // make sure a DSOBJ object already exists for the expression
        if (null == rdaCalc.getDSOBJExpression()) {
            // A missing expression is filled with an empty one and its header, so the expression
            // wrapper built below always has something to wrap.
            rdaCalc.setDSOBJExpression(new DSOBJExpression());
            rdaCalc.getDSOBJExpression().setDSOBJExpressionHeader(new DSOBJExpressionHeader());
        }

        // create the DSOBJExpressionCbImpl object. First, create a dummy DSOBJ object and set
        // its expression to the RDACalc's expression
        DSOBJ dsobj = new DSOBJ();
        // The holder DSOBJ shares the same expression instance as the calc, so edits made through
        // dsoExpObj show up in thisRDACalc.
        dsobj.setDSOBJExpression(rdaCalc.getDSOBJExpression());
        dsoExpObj = new DSOExpressionCbImpl(dsobj);
    }

    // ** ICastorWrapper Methods **
    /*
     * Return the class object implements the RDARecord.
     */
    public Object getCastorObject() {
        return thisRDACalc;
    }


    // ** IRDACalculation Methods **
    /*
     * {@inheritDoc}
     */
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDACalc.getSectionID());
    }

    /*
     * {@inheritDoc}
     */
    public void setSectionID(UnsignedInt elemID) {
        this.thisRDACalc.setSectionID(elemID.toLong());
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getObjectID() {
        return new UnsignedInt(thisRDACalc.getObjectID());
    }

    /*
     * {@inheritDoc}
     */
    public void setObjectID(UnsignedInt objID) {
        this.thisRDACalc.setObjectID(objID.toLong());
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedShort getEventID() {
        if (thisRDACalc.hasEventID()) {
            return new UnsignedShort(thisRDACalc.getEventID());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setEventID(UnsignedShort eventID) {
        // The value is written first and then removed if it is zero, so a zero event ID never
        // appears in the XML and reads back as ZERO_VALUE.
        this.thisRDACalc.setEventID(eventID.toInt());

        // zero is not set in the XML.
        if (eventID.toInt() == 0) {
            this.thisRDACalc.deleteEventID();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getSequenceID() {
        if (thisRDACalc.hasSequenceID()) {
            return new UnsignedInt(thisRDACalc.getSequenceID());
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setSequenceID(UnsignedInt seqID) {
        // A zero sequence ID is removed after it is set, so getSequenceID returns ZERO_VALUE for
        // it.
        this.thisRDACalc.setSequenceID(seqID.toLong());

        // remove the element if the ID is zero
        if (seqID.toLong() == 0) { 
            thisRDACalc.deleteSequenceID();
        }
    }

    /*
     * {@inheritDoc}
     */
    public DSOExpression getCalculationRecord() {
        return dsoExpObj;
    }

    /*
     * Set the expression wrapper holding the calculation record.
     *
     * @param dsoObj  the expression wrapper, must not be null
     */
    public void setCalculationRecord(DSOExpressionCbImpl dsoObj) {

        // throw an error if null is passed in
        if (null == dsoObj) {
            throw new IllegalArgumentException("Expression Object cannot be null");
        }

        // The calc takes the wrapper's expression instance, and the cached wrapper is swapped in
        // too, so the two stay the same object.
        thisRDACalc.setDSOBJExpression(((DSOBJ)dsoObj.getCastorObject()).getDSOBJExpression());
        dsoExpObj = dsoObj;
    }

    /*
     * {@inheritDoc}
     */
    public IRDARecord.RDARecordType getRecordType() {

        // determine the Calculation type - default case is Regular
        if (null == thisRDACalc.getCalcType()) {
            return IRDARecord.RDARecordType.RDACALC;
        } else if (thisRDACalc.getCalcType().value().equalsIgnoreCase(RDACalcCalcTypeType.REGULAR.name())) {
            return IRDARecord.RDARecordType.RDACALC;
        } else if (thisRDACalc.getCalcType().value().equalsIgnoreCase(RDACalcCalcTypeType.CELL.name())) {
            return IRDARecord.RDARecordType.RDACELLCALC;
        } else if (thisRDACalc.getCalcType().value().equalsIgnoreCase(RDACalcCalcTypeType.ROW.name())) {
            return IRDARecord.RDARecordType.RDAROWCALC;
        } else {
            // an unsupported calculation type has been encountered.
            throw new Error("The Calculation type, " + thisRDACalc.getCalcType() + ", is not supported.");
        }
    }

    /*
     * {@inheritDoc}
     */
    public IRDARecordKey getKeyInfo() {
        // The key reads the live values on each call, so it follows later setter changes and is
        // not a fixed snapshot.
        return new IRDARecordKey() {
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            public UnsignedInt getKeyElement2() {
                return getObjectID();
            }

            public UnsignedShort getKeyElement3() {
                return getEventID();
            }

            public UnsignedInt getKeyElement4() {
                return getSequenceID();
            }
        };
    }

    //---------------------------------------------------------------------------
    /*
     * {@inheritDoc}
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDACalculation", this);
    }
}
