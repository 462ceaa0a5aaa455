package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class ERPDate.
 */
@SuppressWarnings("serial")
public class ERPDate implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _year.
     */
    private int _year;

    /**
     * Keeps track of state for field: _year
     */
    private boolean _has_year;

    /**
     * Field _month.
     */
    private int _month;

    /**
     * Keeps track of state for field: _month
     */
    private boolean _has_month;

    /**
     * Field _day.
     */
    private int _day;

    /**
     * Keeps track of state for field: _day
     */
    private boolean _has_day;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERPDate() {
        // Year, month and day each have their own presence flag. A partial date, such as year
        // alone, is representable and kept as is.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDay(
    ) {
        // Clears only the flag; _day keeps its value. getDay still returns it.
        this._has_day= false;
    }

    /**
     */
    public void deleteMonth(
    ) {
        // Clears only the flag; _month keeps its old value. getMonth still returns it.
        this._has_month= false;
    }

    /**
     */
    public void deleteYear(
    ) {
        // Clears only the flag; _year is left unchanged.
        this._has_year= false;
    }

    /**
     * Returns the value of field 'day'.
     * 
     * @return the value of field 'Day'.
     */
    public int getDay(
    ) {
        // 0 both when unset and when set to 0. Check hasDay.
        return this._day;
    }

    /**
     * Returns the value of field 'month'.
     * 
     * @return the value of field 'Month'.
     */
    public int getMonth(
    ) {
        // 0 both when unset and when set to 0. Check hasMonth.
        return this._month;
    }

    /**
     * Returns the value of field 'year'.
     * 
     * @return the value of field 'Year'.
     */
    public int getYear(
    ) {
        // 0 both when unset and when set to 0. Check hasYear.
        return this._year;
    }

    /**
     * Method hasDay.
     * 
     * @return true if at least one Day has been added
     */
    public boolean hasDay(
    ) {
        // True after any setDay call. The three flags never affect one another.
        return this._has_day;
    }

    /**
     * Method hasMonth.
     * 
     * @return true if at least one Month has been added
     */
    public boolean hasMonth(
    ) {
        return this._has_month;
    }

    /**
     * Method hasYear.
     * 
     * @return true if at least one Year has been added
     */
    public boolean hasYear(
    ) {
        return this._has_year;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException maps to false. Other exceptions propagate.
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
     * Sets the value of field 'day'.
     * 
     * @param day the value of field 'day'.
     */
    public void setDay(
            final int day) {
        // No range or calendar check here. setDay(31) after setMonth(2) stores both values and
        // flags both present.
        this._day = day;
        this._has_day = true;
    }

    /**
     * Sets the value of field 'month'.
     * 
     * @param month the value of field 'month'.
     */
    public void setMonth(
            final int month) {
        // Any int is stored. For example, setMonth(13) keeps 13 and sets hasMonth true.
        this._month = month;
        this._has_month = true;
    }

    /**
     * Sets the value of field 'year'.
     * 
     * @param year the value of field 'year'.
     */
    public void setYear(
            final int year) {
        // Any int is stored and flagged present, including 0 or negative years.
        this._year = year;
        this._has_year = true;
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
     * ERPDate
     */
    public static ERPDate unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (ERPDate) org.exolab.castor.xml.Unmarshaller.unmarshal(ERPDate.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Each call creates its own Validator, so calls share no state.
        validator.validate(this);
    }

}
