package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class RDAPrintInfo.
 */
public class RDAPrintInfo implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Paper size
     *
     */
    private int pageSize;

    //keep track of state for field: pageSize
    private boolean _haspageSize;

    /**
     * Paper Width
     *
     */
    private long pageWidth;

    //keep track of state for field: pageWidth
    private boolean _haspageWidth;

    /**
     * Paper Height
     *
     */
    private long pageHeight;

    //keep track of state for field: pageHeight
    private boolean _haspageHeight;

    /**
     * Paper Source
     *
     */
    private int pageSource;

    //keep track of state for field: pageSource
    private boolean _haspageSource;

    /**
     * Paper Orientation
     *
     */
    private int pageOrientation;

    //keep track of state for field: pageOrientation
    private boolean _haspageOrientation;

    /**
     * Font
     *
     */
    private java.lang.String RDAFont;

    /**
     * Character Set
     *
     */
    private java.lang.String RDACharacterSet;

    /**
     * Code Page
     *
     */
    private java.lang.String RDACodePage;

    /**
     * Server String 1 (Printer Model)
     *
     */
    private java.lang.String RDAServerString1;

    /**
     * Server String 2 (Paper Source When Override On)
     *
     */
    private java.lang.String RDAServerString2;

    /**
     * Printer Type
     *
     */
    private long RDAPrinterType;

    //keep track of state for field: RDAPrinterType
    private boolean _hasRDAPrinterType;

    /**
     * Queue Name
     *
     */
    private java.lang.String RDAQueueName;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAPrintInfo() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deletePageHeight()
    {
        // Clears only the presence flag; the stored height stays in the field, so getPageHeight
        // keeps returning the last value set. Callers must check hasPageHeight before trusting the
        // getter.
        this._haspageHeight= false;
    }

    /**
     * Like the other delete methods, this resets the presence flag and leaves pageOrientation
     * holding its old value.
     */
    public void deletePageOrientation()
    {
        this._haspageOrientation= false;
    }

    /**
     * After this call hasPageSize is false while getPageSize still returns whatever was set
     * before, or 0 if nothing was.
     */
    public void deletePageSize()
    {
        this._haspageSize= false;
    }

    /**
     * Marks pageSource as unset; the int itself is not reset.
     */
    public void deletePageSource()
    {
        this._haspageSource= false;
    }

    /**
     * Marks pageWidth as unset without zeroing it, so the width reads back unchanged.
     */
    public void deletePageWidth()
    {
        this._haspageWidth= false;
    }

    /**
     * Only the flag changes; RDAPrinterType keeps its last value until the next set call.
     */
    public void deleteRDAPrinterType()
    {
        this._hasRDAPrinterType= false;
    }

    /**
     * Returns the value of field 'pageHeight'. The field 'pageHeight'
     * has the following description: Paper Height
     * 
     * 
     * @return the value of field 'pageHeight'.
     */
    public long getPageHeight()
    {
        // Returns 0 when no height was ever set, the same as an explicit zero, so hasPageHeight is
        // the only way to tell the two apart.
        return this.pageHeight;
    }

    /**
     * Returns the value of field 'pageOrientation'. The field
     * 'pageOrientation' has the following description: Paper
     * Orientation
     * 
     * 
     * @return the value of field 'pageOrientation'.
     */
    public int getPageOrientation()
    {
        // The primitive default of 0 is returned when unset; check hasPageOrientation to tell
        // unset from zero.
        return this.pageOrientation;
    }

    /**
     * Returns the value of field 'pageSize'. The field 'pageSize'
     * has the following description: Paper size
     * 
     * 
     * @return the value of field 'pageSize'.
     */
    public int getPageSize()
    {
        // Unset and zero both read back as 0; hasPageSize is what tells them apart.
        return this.pageSize;
    }

    /**
     * Returns the value of field 'pageSource'. The field
     * 'pageSource' has the following description: Paper Source
     * 
     * 
     * @return the value of field 'pageSource'.
     */
    public int getPageSource()
    {
        // Reads 0 when unset; hasPageSource tells unset from an explicit zero.
        return this.pageSource;
    }

    /**
     * Returns the value of field 'pageWidth'. The field 'pageWidth'
     * has the following description: Paper Width
     * 
     * 
     * @return the value of field 'pageWidth'.
     */
    public long getPageWidth()
    {
        // Reads 0 when unset; hasPageWidth tells unset from an explicit zero.
        return this.pageWidth;
    }

    /**
     * Returns the value of field 'RDACharacterSet'. The field
     * 'RDACharacterSet' has the following description: Character
     * Set
     * 
     * 
     * @return the value of field 'RDACharacterSet'.
     */
    public java.lang.String getRDACharacterSet()
    {
        // May be null; string fields have no presence flag, so null is what marks them as absent.
        return this.RDACharacterSet;
    }

    /**
     * Returns the value of field 'RDACodePage'. The field
     * 'RDACodePage' has the following description: Code Page
     * 
     * 
     * @return the value of field 'RDACodePage'.
     */
    public java.lang.String getRDACodePage()
    {
        return this.RDACodePage;
    }

    /**
     * Returns the value of field 'RDAFont'. The field 'RDAFont' has
     * the following description: Font
     * 
     * 
     * @return the value of field 'RDAFont'.
     */
    public java.lang.String getRDAFont()
    {
        return this.RDAFont;
    }

    /**
     * Returns the value of field 'RDAPrinterType'. The field
     * 'RDAPrinterType' has the following description: Printer Type
     * 
     * 
     * @return the value of field 'RDAPrinterType'.
     */
    public long getRDAPrinterType()
    {
        // Reads 0 when unset; use hasRDAPrinterType to tell the two cases apart.
        return this.RDAPrinterType;
    }

    /**
     * Returns the value of field 'RDAQueueName'. The field
     * 'RDAQueueName' has the following description: Queue Name
     * 
     * 
     * @return the value of field 'RDAQueueName'.
     */
    public java.lang.String getRDAQueueName()
    {
        // Null when no queue name was set or when one was cleared by passing null.
        return this.RDAQueueName;
    }

    /**
     * Returns the value of field 'RDAServerString1'. The field
     * 'RDAServerString1' has the following description: Server
     * String 1 (Printer Model)
     * 
     * 
     * @return the value of field 'RDAServerString1'.
     */
    public java.lang.String getRDAServerString1()
    {
        return this.RDAServerString1;
    }

    /**
     * Returns the value of field 'RDAServerString2'. The field
     * 'RDAServerString2' has the following description: Server
     * String 2 (Paper Source When Override On)
     * 
     * 
     * @return the value of field 'RDAServerString2'.
     */
    public java.lang.String getRDAServerString2()
    {
        return this.RDAServerString2;
    }

    /**
     * Method hasPageHeight
     * 
     * 
     * 
     * @return true if the field 'pageHeight' has been set
     */
    public boolean hasPageHeight()
    {
        return this._haspageHeight;
    }

    /**
     * Method hasPageOrientation
     * 
     * 
     * 
     * @return true if the field 'pageOrientation' has been set
     */
    public boolean hasPageOrientation()
    {
        return this._haspageOrientation;
    }

    /**
     * Method hasPageSize
     * 
     * 
     * 
     * @return true if the field 'pageSize' has been set
     */
    public boolean hasPageSize()
    {
        return this._haspageSize;
    }

    /**
     * Method hasPageSource
     * 
     * 
     * 
     * @return true if the field 'pageSource' has been set
     */
    public boolean hasPageSource()
    {
        return this._haspageSource;
    }

    /**
     * Method hasPageWidth
     * 
     * 
     * 
     * @return true if the field 'pageWidth' has been set
     */
    public boolean hasPageWidth()
    {
        return this._haspageWidth;
    }

    /**
     * Method hasRDAPrinterType
     * 
     * 
     * 
     * @return true if the field 'RDAPrinterType' has been set
     */
    public boolean hasRDAPrinterType()
    {
        return this._hasRDAPrinterType;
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
        try {
            // Any ValidationException is turned into false below, so the reason for the failure is
            // lost; call validate directly when the message is needed.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is caught; any other runtime exception from the validator
            // still reaches the caller.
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
        // Validation failures surface here as ValidationException, so an object that fails isValid
        // cannot be written out.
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
        // The same marshaling path as the Writer overload, but it sends SAX events instead of
        // text, and I/O errors come out as IOException.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'pageHeight'. The field 'pageHeight'
     * has the following description: Paper Height
     * 
     * 
     * @param pageHeight the value of field 'pageHeight'.
     */
    public void setPageHeight(long pageHeight)
    {
        this.pageHeight = pageHeight;
        // The flag is set even when the value is 0, so a zero height written here counts as
        // present, unlike the default 0 of a new object.
        this._haspageHeight = true;
    }

    /**
     * Sets the value of field 'pageOrientation'. The field
     * 'pageOrientation' has the following description: Paper
     * Orientation
     * 
     * 
     * @param pageOrientation the value of field 'pageOrientation'.
     */
    public void setPageOrientation(int pageOrientation)
    {
        this.pageOrientation = pageOrientation;
        // Setting marks the field as present, which is what lets a zero orientation be told apart
        // from an unset one.
        this._haspageOrientation = true;
    }

    /**
     * Sets the value of field 'pageSize'. The field 'pageSize' has
     * the following description: Paper size
     * 
     * 
     * @param pageSize the value of field 'pageSize'.
     */
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
        // Presence is recorded on every set, whatever the value.
        this._haspageSize = true;
    }

    /**
     * Sets the value of field 'pageSource'. The field 'pageSource'
     * has the following description: Paper Source
     * 
     * 
     * @param pageSource the value of field 'pageSource'.
     */
    public void setPageSource(int pageSource)
    {
        this.pageSource = pageSource;
        // Presence is recorded on every set, whatever the value.
        this._haspageSource = true;
    }

    /**
     * Sets the value of field 'pageWidth'. The field 'pageWidth'
     * has the following description: Paper Width
     * 
     * 
     * @param pageWidth the value of field 'pageWidth'.
     */
    public void setPageWidth(long pageWidth)
    {
        this.pageWidth = pageWidth;
        // Presence is recorded on every set, whatever the value.
        this._haspageWidth = true;
    }

    /**
     * Sets the value of field 'RDACharacterSet'. The field
     * 'RDACharacterSet' has the following description: Character
     * Set
     * 
     * 
     * @param RDACharacterSet the value of field 'RDACharacterSet'.
     */
    public void setRDACharacterSet(java.lang.String RDACharacterSet)
    {
        // Null is stored as given; this field has no presence flag, so null marks it as absent.
        this.RDACharacterSet = RDACharacterSet;
    }

    /**
     * Sets the value of field 'RDACodePage'. The field
     * 'RDACodePage' has the following description: Code Page
     * 
     * 
     * @param RDACodePage the value of field 'RDACodePage'.
     */
    public void setRDACodePage(java.lang.String RDACodePage)
    {
        this.RDACodePage = RDACodePage;
    }

    /**
     * Sets the value of field 'RDAFont'. The field 'RDAFont' has
     * the following description: Font
     * 
     * 
     * @param RDAFont the value of field 'RDAFont'.
     */
    public void setRDAFont(java.lang.String RDAFont)
    {
        this.RDAFont = RDAFont;
    }

    /**
     * Sets the value of field 'RDAPrinterType'. The field
     * 'RDAPrinterType' has the following description: Printer Type
     * 
     * 
     * @param RDAPrinterType the value of field 'RDAPrinterType'.
     */
    public void setRDAPrinterType(long RDAPrinterType)
    {
        this.RDAPrinterType = RDAPrinterType;
        // Setting 0 still marks RDAPrinterType as present.
        this._hasRDAPrinterType = true;
    }

    /**
     * Sets the value of field 'RDAQueueName'. The field
     * 'RDAQueueName' has the following description: Queue Name
     * 
     * 
     * @param RDAQueueName the value of field 'RDAQueueName'.
     */
    public void setRDAQueueName(java.lang.String RDAQueueName)
    {
        this.RDAQueueName = RDAQueueName;
    }

    /**
     * Sets the value of field 'RDAServerString1'. The field
     * 'RDAServerString1' has the following description: Server
     * String 1 (Printer Model)
     * 
     * 
     * @param RDAServerString1 the value of field 'RDAServerString1'
     */
    public void setRDAServerString1(java.lang.String RDAServerString1)
    {
        this.RDAServerString1 = RDAServerString1;
    }

    /**
     * Sets the value of field 'RDAServerString2'. The field
     * 'RDAServerString2' has the following description: Server
     * String 2 (Paper Source When Override On)
     * 
     * 
     * @param RDAServerString2 the value of field 'RDAServerString2'
     */
    public void setRDAServerString2(java.lang.String RDAServerString2)
    {
        this.RDAServerString2 = RDAServerString2;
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
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast assumes the unmarshaller returns an instance of this class; it throws if the
        // XML does not validate against the descriptors.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo.class, reader);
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
        // A new Validator is built on every call, so calls share no state and may run side by side
        // on separate objects.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
