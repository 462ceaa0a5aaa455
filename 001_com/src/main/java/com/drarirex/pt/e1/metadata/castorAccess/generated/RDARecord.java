package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class RDARecord.
 */
public class RDARecord implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * the choice value
     */
    private java.lang.Object _choiceValue;

    private RDAReport RDAReport;

    private RDASection RDASection;

    /**
     * Rows are referenced within ranges of columns
     *
     */
    private RDARow RDARow;

    private RDACell RDACell;

    private RDAObject RDAObject;

    private RDASelect RDASelect;

    private RDAJoin RDAJoin;

    private RDACalc RDACalc;

    private RDADest RDADest;

    private RDAMap RDAMap;

    private RDASort RDASort;

    private RDASectionOverride RDASectionOverride;

    private RDAEROverride RDAEROverride;

    private RDAMapOverride RDAMapOverride;

    private RDARowCriterion RDARowCriterion;

    private RDAColumnCriterion RDAColumnCriterion;

    private RDACellCriterion RDACellCriterion;

    private TCHeader TCHeader;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDARecord() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'choiceValue'. The field
     * 'choiceValue' has the following description: internal value
     * of the choice object
     * 
     * @return the value of field 'choiceValue'.
     */
    public java.lang.Object getChoiceValue()
    {
        // Holds whichever branch of the choice was set last; it is null until any setter runs.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'RDACalc'.
     * 
     * @return the value of field 'RDACalc'.
     */
    public RDACalc getRDACalc()
    {
        return this.RDACalc;
    }

    /**
     * Returns the value of field 'RDACell'.
     * 
     * @return the value of field 'RDACell'.
     */
    public RDACell getRDACell()
    {
        return this.RDACell;
    }

    /**
     * Returns the value of field 'RDACellCriterion'.
     * 
     * @return the value of field 'RDACellCriterion'.
     */
    public RDACellCriterion getRDACellCriterion()
    {
        return this.RDACellCriterion;
    }

    /**
     * Returns the value of field 'RDAColumnCriterion'.
     * 
     * @return the value of field 'RDAColumnCriterion'.
     */
    public RDAColumnCriterion getRDAColumnCriterion()
    {
        return this.RDAColumnCriterion;
    }

    /**
     * Returns the value of field 'RDADest'.
     * 
     * @return the value of field 'RDADest'.
     */
    public RDADest getRDADest()
    {
        return this.RDADest;
    }

    /**
     * Returns the value of field 'RDAEROverride'.
     * 
     * @return the value of field 'RDAEROverride'.
     */
    public RDAEROverride getRDAEROverride()
    {
        return this.RDAEROverride;
    }

    /**
     * Returns the value of field 'RDAJoin'.
     * 
     * @return the value of field 'RDAJoin'.
     */
    public RDAJoin getRDAJoin()
    {
        return this.RDAJoin;
    }

    /**
     * Returns the value of field 'RDAMap'.
     * 
     * @return the value of field 'RDAMap'.
     */
    public RDAMap getRDAMap()
    {
        return this.RDAMap;
    }

    /**
     * Returns the value of field 'RDAMapOverride'.
     * 
     * @return the value of field 'RDAMapOverride'.
     */
    public RDAMapOverride getRDAMapOverride()
    {
        return this.RDAMapOverride;
    }

    /**
     * Returns the value of field 'RDAObject'.
     * 
     * @return the value of field 'RDAObject'.
     */
    public RDAObject getRDAObject()
    {
        return this.RDAObject;
    }

    /**
     * Returns the value of field 'RDAReport'.
     * 
     * @return the value of field 'RDAReport'.
     */
    public RDAReport getRDAReport()
    {
        return this.RDAReport;
    }

    /**
     * Returns the value of field 'RDARow'. The field 'RDARow' has
     * the following description: Rows are referenced within ranges
     * of columns
     * 
     * 
     * @return the value of field 'RDARow'.
     */
    public RDARow getRDARow()
    {
        return this.RDARow;
    }

    /**
     * Returns the value of field 'RDARowCriterion'.
     * 
     * @return the value of field 'RDARowCriterion'.
     */
    public RDARowCriterion getRDARowCriterion()
    {
        return this.RDARowCriterion;
    }

    /**
     * Returns the value of field 'RDASection'.
     * 
     * @return the value of field 'RDASection'.
     */
    public RDASection getRDASection()
    {
        return this.RDASection;
    }

    /**
     * Returns the value of field 'RDASectionOverride'.
     * 
     * @return the value of field 'RDASectionOverride'.
     */
    public RDASectionOverride getRDASectionOverride()
    {
        return this.RDASectionOverride;
    }

    /**
     * Returns the value of field 'RDASelect'.
     * 
     * @return the value of field 'RDASelect'.
     */
    public RDASelect getRDASelect()
    {
        return this.RDASelect;
    }

    /**
     * Returns the value of field 'RDASort'.
     * 
     * @return the value of field 'RDASort'.
     */
    public RDASort getRDASort()
    {
        return this.RDASort;
    }

    /**
     * Returns the value of field 'TCHeader'.
     * 
     * @return the value of field 'TCHeader'.
     */
    public TCHeader getTCHeader()
    {
        return this.TCHeader;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Validation failure becomes false; the exception detail is dropped.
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
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Throws ValidationException when the record does not validate, for example when no choice
        // branch is set.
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
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'RDACalc'.
     * 
     * @param RDACalc the value of field 'RDACalc'.
     */
    public void setRDACalc(RDACalc RDACalc)
    {
        this.RDACalc = RDACalc;
        // The last setter called wins _choiceValue, but the field set by an earlier setter is not
        // cleared. After setRDAJoin and then setRDACalc, both getters return objects while
        // _choiceValue holds only the RDACalc.
        this._choiceValue = RDACalc;
    }

    /**
     * Sets the value of field 'RDACell'.
     * 
     * @param RDACell the value of field 'RDACell'.
     */
    public void setRDACell(RDACell RDACell)
    {
        this.RDACell = RDACell;
        // Passing null stores null in both this field and _choiceValue, even if a different branch
        // was set earlier.
        this._choiceValue = RDACell;
    }

    /**
     * Sets the value of field 'RDACellCriterion'.
     * 
     * @param RDACellCriterion the value of field 'RDACellCriterion'
     */
    public void setRDACellCriterion(RDACellCriterion RDACellCriterion)
    {
        this.RDACellCriterion = RDACellCriterion;
        this._choiceValue = RDACellCriterion;
    }

    /**
     * Sets the value of field 'RDAColumnCriterion'.
     * 
     * @param RDAColumnCriterion the value of field
     * 'RDAColumnCriterion'.
     */
    public void setRDAColumnCriterion(RDAColumnCriterion RDAColumnCriterion)
    {
        this.RDAColumnCriterion = RDAColumnCriterion;
        this._choiceValue = RDAColumnCriterion;
    }

    /**
     * Sets the value of field 'RDADest'.
     * 
     * @param RDADest the value of field 'RDADest'.
     */
    public void setRDADest(RDADest RDADest)
    {
        this.RDADest = RDADest;
        this._choiceValue = RDADest;
    }

    /**
     * Sets the value of field 'RDAEROverride'.
     * 
     * @param RDAEROverride the value of field 'RDAEROverride'.
     */
    public void setRDAEROverride(RDAEROverride RDAEROverride)
    {
        this.RDAEROverride = RDAEROverride;
        this._choiceValue = RDAEROverride;
    }

    /**
     * Sets the value of field 'RDAJoin'.
     * 
     * @param RDAJoin the value of field 'RDAJoin'.
     */
    public void setRDAJoin(RDAJoin RDAJoin)
    {
        this.RDAJoin = RDAJoin;
        this._choiceValue = RDAJoin;
    }

    /**
     * Sets the value of field 'RDAMap'.
     * 
     * @param RDAMap the value of field 'RDAMap'.
     */
    public void setRDAMap(RDAMap RDAMap)
    {
        this.RDAMap = RDAMap;
        this._choiceValue = RDAMap;
    }

    /**
     * Sets the value of field 'RDAMapOverride'.
     * 
     * @param RDAMapOverride the value of field 'RDAMapOverride'.
     */
    public void setRDAMapOverride(RDAMapOverride RDAMapOverride)
    {
        this.RDAMapOverride = RDAMapOverride;
        this._choiceValue = RDAMapOverride;
    }

    /**
     * Sets the value of field 'RDAObject'.
     * 
     * @param RDAObject the value of field 'RDAObject'.
     */
    public void setRDAObject(RDAObject RDAObject)
    {
        this.RDAObject = RDAObject;
        // Like every other setter here, this replaces _choiceValue and leaves the other branch
        // fields as they were.
        this._choiceValue = RDAObject;
    }

    /**
     * Sets the value of field 'RDAReport'.
     * 
     * @param RDAReport the value of field 'RDAReport'.
     */
    public void setRDAReport(RDAReport RDAReport)
    {
        this.RDAReport = RDAReport;
        this._choiceValue = RDAReport;
    }

    /**
     * Sets the value of field 'RDARow'. The field 'RDARow' has the
     * following description: Rows are referenced within ranges of
     * columns
     * 
     * 
     * @param RDARow the value of field 'RDARow'.
     */
    public void setRDARow(RDARow RDARow)
    {
        this.RDARow = RDARow;
        this._choiceValue = RDARow;
    }

    /**
     * Sets the value of field 'RDARowCriterion'.
     * 
     * @param RDARowCriterion the value of field 'RDARowCriterion'.
     */
    public void setRDARowCriterion(RDARowCriterion RDARowCriterion)
    {
        this.RDARowCriterion = RDARowCriterion;
        this._choiceValue = RDARowCriterion;
    }

    /**
     * Sets the value of field 'RDASection'.
     * 
     * @param RDASection the value of field 'RDASection'.
     */
    public void setRDASection(RDASection RDASection)
    {
        this.RDASection = RDASection;
        this._choiceValue = RDASection;
    }

    /**
     * Sets the value of field 'RDASectionOverride'.
     * 
     * @param RDASectionOverride the value of field
     * 'RDASectionOverride'.
     */
    public void setRDASectionOverride(RDASectionOverride RDASectionOverride)
    {
        this.RDASectionOverride = RDASectionOverride;
        this._choiceValue = RDASectionOverride;
    }

    /**
     * Sets the value of field 'RDASelect'.
     * 
     * @param RDASelect the value of field 'RDASelect'.
     */
    public void setRDASelect(RDASelect RDASelect)
    {
        this.RDASelect = RDASelect;
        this._choiceValue = RDASelect;
    }

    /**
     * Sets the value of field 'RDASort'.
     * 
     * @param RDASort the value of field 'RDASort'.
     */
    public void setRDASort(RDASort RDASort)
    {
        this.RDASort = RDASort;
        this._choiceValue = RDASort;
    }

    /**
     * Sets the value of field 'TCHeader'.
     * 
     * @param TCHeader the value of field 'TCHeader'.
     */
    public void setTCHeader(TCHeader TCHeader)
    {
        this.TCHeader = TCHeader;
        // TCHeader is one of the choice branches too, so setting it replaces the choice value just
        // like the RDA setters do.
        this._choiceValue = TCHeader;
    }

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast assumes the unmarshaller returns a RDARecord; it throws if the XML does not
        // validate.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is built on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
