package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

/**
 * Class CRE_NODE.
 */
@SuppressWarnings("serial")
public class CRE_NODE implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _logicOp.
     */
    private CRE_NODELogicOpType _logicOp = CRE_NODELogicOpType.fromValue("AND");

    /**
     * Field _eCompType.
     */
    private CRE_NODEECompTypeType _eCompType = CRE_NODEECompTypeType.fromValue("UNDEFINED");

    /**
     * Field _bProtected.
     */
    private boolean _bProtected = false;

    /**
     * Keeps track of state for field: _bProtected
     */
    private boolean _has_bProtected;

    /**
     * Field _idEVDT.
     */
    private EVDT _idEVDT;

    /**
     * Field _zSubject.
     */
    private ZSubject _zSubject;

    /**
     * Field _zPredicate.
     */
    private ZPredicate _zPredicate;


      //----------------/
     //- Constructors -/
    //----------------/

    public CRE_NODE() {
        // A new node starts with logic op AND, comparison type UNDEFINED and bProtected false, not
        // marked present.
        super();
        setLogicOp(CRE_NODELogicOpType.fromValue("AND"));
        setECompType(CRE_NODEECompTypeType.fromValue("UNDEFINED"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteBProtected(
    ) {
        // Only the presence flag is cleared; _bProtected keeps its value, so getBProtected can
        // return true while hasBProtected is false.
        this._has_bProtected= false;
    }

    /**
     * Returns the value of field 'bProtected'.
     * 
     * @return the value of field 'BProtected'.
     */
    public boolean getBProtected(
    ) {
        // Returns the field whether or not it was set; hasBProtected tells a set false from the
        // default.
        return this._bProtected;
    }

    /**
     * Returns the value of field 'eCompType'.
     * 
     * @return the value of field 'ECompType'.
     */
    public CRE_NODEECompTypeType getECompType(
    ) {
        return this._eCompType;
    }

    /**
     * Returns the value of field 'idEVDT'.
     * 
     * @return the value of field 'IdEVDT'.
     */
    public EVDT getIdEVDT(
    ) {
        return this._idEVDT;
    }

    /**
     * Returns the value of field 'logicOp'.
     * 
     * @return the value of field 'LogicOp'.
     */
    public CRE_NODELogicOpType getLogicOp(
    ) {
        return this._logicOp;
    }

    /**
     * Returns the value of field 'zPredicate'.
     * 
     * @return the value of field 'ZPredicate'.
     */
    public ZPredicate getZPredicate(
    ) {
        return this._zPredicate;
    }

    /**
     * Returns the value of field 'zSubject'.
     * 
     * @return the value of field 'ZSubject'.
     */
    public ZSubject getZSubject(
    ) {
        return this._zSubject;
    }

    /**
     * Method hasBProtected.
     * 
     * @return true if at least one BProtected has been added
     */
    public boolean hasBProtected(
    ) {
        // For a new node, true only after setBProtected and until deleteBProtected.
        return this._has_bProtected;
    }

    /**
     * Returns the value of field 'bProtected'.
     * 
     * @return the value of field 'BProtected'.
     */
    public boolean isBProtected(
    ) {
        // Same field as getBProtected.
        return this._bProtected;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // A failed validation becomes false and its message is dropped; call validate to see why.
        // Runtime exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'bProtected'.
     * 
     * @param bProtected the value of field 'bProtected'.
     */
    public void setBProtected(
            final boolean bProtected) {
        this._bProtected = bProtected;
        // Any value, false included, marks the field as present.
        this._has_bProtected = true;
    }

    /**
     * Sets the value of field 'eCompType'.
     * 
     * @param eCompType the value of field 'eCompType'.
     */
    public void setECompType(
            final CRE_NODEECompTypeType eCompType) {
        // Null is stored as is and replaces the UNDEFINED default.
        this._eCompType = eCompType;
    }

    /**
     * Sets the value of field 'idEVDT'.
     * 
     * @param idEVDT the value of field 'idEVDT'.
     */
    public void setIdEVDT(
            final EVDT idEVDT) {
        // Null is stored as is.
        this._idEVDT = idEVDT;
    }

    /**
     * Sets the value of field 'logicOp'.
     * 
     * @param logicOp the value of field 'logicOp'.
     */
    public void setLogicOp(
            final CRE_NODELogicOpType logicOp) {
        // Null is stored as is and replaces the AND default.
        this._logicOp = logicOp;
    }

    /**
     * Sets the value of field 'zPredicate'.
     * 
     * @param zPredicate the value of field 'zPredicate'.
     */
    public void setZPredicate(
            final ZPredicate zPredicate) {
        // Null is stored as is.
        this._zPredicate = zPredicate;
    }

    /**
     * Sets the value of field 'zSubject'.
     * 
     * @param zSubject the value of field 'zSubject'.
     */
    public void setZSubject(
            final ZSubject zSubject) {
        // Null is stored as is.
        this._zSubject = zSubject;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * CRE_NODE
     */
    public static CRE_NODE unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because CRE_NODE.class is the type asked for.
        return (CRE_NODE) org.exolab.castor.xml.Unmarshaller.unmarshal(CRE_NODE.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator each call, so nothing is kept between nodes.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
