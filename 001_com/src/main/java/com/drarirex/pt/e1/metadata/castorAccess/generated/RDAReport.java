package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class RDAReport.
 */
public class RDAReport implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * 0x00008000 Pass incoming query records to output
     * 0x00002000 (Intermediate requires this bit set) , for this
     * Intermediate, set the bit to
     * 0x00000800 Maximum efficiency
     * 0x00000400 Print a banner page for this Unified Design Report
     * 0x00000200 Spool the output for the server print queue
     * 0x00000100 If there are TBLRs, execute them between Custom and
     * Page Styles
     * for the current Unified Design Report?
     * 0x00000080 Enable Pivot mode when Unified Design Report is run
     * 0x00000040 Keep empty sheets [PRV_EMPTY_SHEETS_KEEP]
     * 0x00000010 Is this Unified Design the Default Cover Page?
     * 0x00000008 Scale columns to fit the page width
     * 0x00000004 Simulate the Page Width Exactly
     * 0x00000002 Cluster Columns into pages
     * 0x00000001 Show summary statistic only
     *
     */
    private long propertyFlags;

    /**
     * keeps track of state for field: propertyFlags
     */
    private boolean _haspropertyFlags;

    /**
     * 0x00000010 Last Un-Ordered ER is query DS
     * 0x00000008 Provides source scrolling view
     * 0x00000004 Provides target scrolling view
     * 0x00000002 Create Default Paper Types?
     * 0x00000001 Has Sub Reports?
     *
     */
    private long reportFlags;

    /**
     * keeps track of state for field: reportFlags
     */
    private boolean _hasreportFlags;

    /**
     * Paper Type Template (Social Sec Forms Only)
     * 
     */
    private java.lang.String POTemplate;

    /**
     * Name of Query Data Structure
     * (Dictionary Context Format) : ENT|ENT_1|[NAME]
     * 
     */
    private java.lang.String DSName;

    /**
     * Source Report Text ID
     * 
     */
    private long sourceTextID;

    /**
     * keeps track of state for field: sourceTextID
     */
    private boolean _hassourceTextID;

    /**
     * Target Report Text ID (Not Used)
     * 
     */
    private long targetTextID;

    /**
     * keeps track of state for field: targetTextID
     */
    private boolean _hastargetTextID;

    /**
     * Source Style Scrolling Window Flags
     * 
     * Allowable Values:
     * 
     *     PRV_SCROLL_BINARY
     * 
     *     PRV_NO_SCROLL
     * 
     *     PRV_SCROLL_BOTH_WAYS
     * 
     *     PRV_SCROLL_VERTICAL
     * 
     *     PRV_SCROLL_HORIZONTAL
     */
    private short sourceStyleFlags;

    /**
     * keeps track of state for field: sourceStyleFlags
     */
    private boolean _hassourceStyleFlags;

    /**
     * Row # To Stop Query At
     * 
     */
    private long limitRowsValue;

    /**
     * keeps track of state for field: limitRowsValue
     */
    private boolean _haslimitRowsValue;

    /**
     * Point Size for Logical Font
     * ** this value should be divided by 10 to return the actual
     * point value
     *
     */
    private int pointSize = 70;

    /**
     * keeps track of state for field: pointSize
     */
    private boolean _haspointSize;

    /**
     * Default Report color
     * 
     */
    private long RGBColorRef;

    /**
     * keeps track of state for field: RGBColorRef
     */
    private boolean _hasRGBColorRef;

    /**
     * Scale-Shrink/Expand - Factor in (%)
     * 
     */
    private long scaleFactor = 1L;

    /**
     * keeps track of state for field: scaleFactor
     */
    private boolean _hasscaleFactor;

    /**
     * Actual value Next Text ID
     * 
     */
    private long nextTextID;

    /**
     * keeps track of state for field: nextTextID
     */
    private boolean _hasnextTextID;

    /**
     * Wait time when executing subsystem in seconds
     * 
     */
    private long subSysWaitTime;

    /**
     * keeps track of state for field: subSysWaitTime
     */
    private boolean _hassubSysWaitTime;

    /**
     * The cover page ID to use with this report
     *
     */
    private long coverPageFlags;

    /**
     * keeps track of state for field: coverPageFlags
     */
    private boolean _hascoverPageFlags;

    /**
     * Paper type string
     *
     */
    private java.lang.String paperType;

    /**
     * Initialized by the metadata lib - does not persist with the RDA
     *
     */
    private RDAPrintInfo RDAPrintInfo;

    /**
     * Initialized by the metadata lib - does not persist with the RDA
     *
     */
    private JdeLogFont jdeLogFont;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAReport() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCoverPageFlags()
    {
        // Clears only the presence flag; coverPageFlags keeps its stored value.
        this._hascoverPageFlags= false;
    }

    public void deleteLimitRowsValue()
    {
        this._haslimitRowsValue= false;
    }

    public void deleteNextTextID()
    {
        this._hasnextTextID= false;
    }

    /**
     * The flag is cleared, but pointSize keeps its value, which is 70 (7 points) if it was never
     * set, so the getter still returns a usable size.
     */
    public void deletePointSize()
    {
        this._haspointSize= false;
    }

    public void deletePropertyFlags()
    {
        this._haspropertyFlags= false;
    }

    public void deleteRGBColorRef()
    {
        this._hasRGBColorRef= false;
    }

    public void deleteReportFlags()
    {
        this._hasreportFlags= false;
    }

    /**
     * The flag is cleared, but scaleFactor keeps its value, which is 1 if it was never set.
     */
    public void deleteScaleFactor()
    {
        this._hasscaleFactor= false;
    }

    /**
     * Clears only the presence flag; the short value is left in place.
     */
    public void deleteSourceStyleFlags()
    {
        this._hassourceStyleFlags= false;
    }

    public void deleteSourceTextID()
    {
        this._hassourceTextID= false;
    }

    public void deleteSubSysWaitTime()
    {
        this._hassubSysWaitTime= false;
    }

    public void deleteTargetTextID()
    {
        this._hastargetTextID= false;
    }

    /**
     * Returns the value of field 'coverPageFlags'. The field
     * 'coverPageFlags' has the following description: The cover
     * page ID to use with this report
     * 
     * 
     * @return the value of field 'coverPageFlags'.
     */
    public long getCoverPageFlags()
    {
        // Reads 0 when unset; hasCoverPageFlags tells unset from an explicit zero.
        return this.coverPageFlags;
    }

    /**
     * Returns the value of field 'DSName'. The field 'DSName' has
     * the following description: Name of Query Data Structure
     * (Dictionary Context Format) : ENT|ENT_1|[NAME]
     * 
     * 
     * @return the value of field 'DSName'.
     */
    public java.lang.String getDSName()
    {
        return this.DSName;
    }

    /**
     * Returns the value of field 'jdeLogFont'. The field 'jdeLogFont'
     * has the following description: Initialized by the metadata lib -
     * does not persist with the RDA
     *
     * @return the value of field 'jdeLogFont'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont()
    {
        return this.jdeLogFont;
    }

    /**
     * Returns the value of field 'limitRowsValue'. The field
     * 'limitRowsValue' has the following description: Row # To Stop
     * Query At
     * 
     * 
     * @return the value of field 'limitRowsValue'.
     */
    public long getLimitRowsValue()
    {
        // Reads 0 when unset; whether 0 means no limit is not decided here, so check
        // hasLimitRowsValue.
        return this.limitRowsValue;
    }

    /**
     * Returns the value of field 'nextTextID'. The field
     * 'nextTextID' has the following description: Actual value
     * Next Text ID
     * 
     * 
     * @return the value of field 'nextTextID'.
     */
    public long getNextTextID()
    {
        return this.nextTextID;
    }

    /**
     * Returns the value of field 'POTemplate'. The field 'POTemplate'
     * has the following description: Paper Type Template (Social Sec
     * Forms Only)
     * 
     * 
     * @return the value of field 'POTemplate'.
     */
    public java.lang.String getPOTemplate()
    {
        return this.POTemplate;
    }

    /**
     * Returns the value of field 'paperType'. The field 'paperType'
     * has the following description: Paper type string
     *
     * @return the value of field 'paperType'.
     */
    public java.lang.String getPaperType()
    {
        return this.paperType;
    }

    /**
     * Returns the value of field 'pointSize'. The field 'pointSize'
     * has the following description: Point Size for Logical Font **
     * this value should be divided by 10 to return the actual point
     * value
     * 
     * 
     * @return the value of field 'pointSize'.
     */
    public int getPointSize()
    {
        // Stored in tenths of a point: the default 70 means 7.0 points and 105 means 10.5. Returns
        // 70 even when hasPointSize is false.
        return this.pointSize;
    }

    /**
     * Returns the value of field 'propertyFlags'. The field
     * 'propertyFlags' has the following description: 0x00008000 Pass
     * incoming query records to output 0x00002000 (Intermediate
     * requires this bit set) , for this Intermediate, set the bit to
     * 0x00000800 Maximum efficiency 0x00000400 Print a banner page
     * for this Unified Design Report 0x00000200 Spool the output for
     * the server print queue 0x00000100 If there are TBLRs, execute
     * them between Custom and Page Styles for the current Unified
     * Design Report? 0x00000080 Enable Pivot mode when Unified Design
     * Report is run 0x00000040 Keep empty sheets
     * [PRV_EMPTY_SHEETS_KEEP] 0x00000010 Is this Unified Design the
     * Default Cover Page? 0x00000008 Scale columns to fit the page
     * width 0x00000004 Simulate the Page Width Exactly 0x00000002
     * Cluster Columns into pages 0x00000001 Show summary statistic
     * only
     * 
     * 
     * @return the value of field 'propertyFlags'.
     */
    public long getPropertyFlags()
    {
        // A bit mask. Test a bit with a mask, for example (getPropertyFlags() & 0x00000008) != 0
        // for scale to fit. Reads 0 when unset.
        return this.propertyFlags;
    }

    /**
     * Returns the value of field 'RDAPrintInfo'. The field
     * 'RDAPrintInfo' has the following description: Initialized by
     * the metadata lib - does not persist with the RDA
     *
     * @return the value of field 'RDAPrintInfo'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo getRDAPrintInfo()
    {
        // May be null; the metadata lib fills this field, and the XML does not carry it.
        return this.RDAPrintInfo;
    }

    /**
     * Returns the value of field 'RGBColorRef'. The field 'RGBColorRef'
     * has the following description: Default Report color
     * 
     * 
     * @return the value of field 'RGBColorRef'.
     */
    public long getRGBColorRef()
    {
        return this.RGBColorRef;
    }

    /**
     * Returns the value of field 'reportFlags'. The field
     * 'reportFlags' has the following description: 0x00000010 Last
     * Un-Ordered ER is query DS 0x00000008 Provides source scrolling
     * view 0x00000004 Provides target scrolling view 0x00000002
     * Create Default Paper Types? 0x00000001 Has Sub Reports?
     * 
     * 
     * @return the value of field 'reportFlags'.
     */
    public long getReportFlags()
    {
        // A bit mask read the same way as propertyFlags. Reads 0 when unset.
        return this.reportFlags;
    }

    /**
     * Returns the value of field 'scaleFactor'. The field
     * 'scaleFactor' has the following description: Scale-Shrink/Expand
     * - Factor in (%)
     * 
     * 
     * @return the value of field 'scaleFactor'.
     */
    public long getScaleFactor()
    {
        // Returns 1 when never set, so a percentage scale of 1 comes back even when hasScaleFactor
        // is false.
        return this.scaleFactor;
    }

    /**
     * Returns the value of field 'sourceStyleFlags'. The field
     * 'sourceStyleFlags' has the following description: Source
     * Style Scrolling Window Flags
     * <p />
     * Allowable Values: <br>
     *     PRV_SCROLL_BINARY <br>
     *     PRV_NO_SCROLL <br>
     *     PRV_SCROLL_BOTH_WAYS <br>
     *     PRV_SCROLL_VERTICAL <br>
     *     PRV_SCROLL_HORIZONTAL
     *
     * @return the value of field 'sourceStyleFlags'.
     */
    public short getSourceStyleFlags()
    {
        // Reads 0 when unset; hasSourceStyleFlags tells unset from an explicit zero.
        return this.sourceStyleFlags;
    }

    /**
     * Returns the value of field 'sourceTextID'. The field
     * 'sourceTextID' has the following description: Source Report
     * Text ID
     * 
     * 
     * @return the value of field 'sourceTextID'.
     */
    public long getSourceTextID()
    {
        return this.sourceTextID;
    }

    /**
     * Returns the value of field 'subSysWaitTime'. The field
     * 'subSysWaitTime' has the following description: Wait time when
     * executing subsystem in seconds
     * 
     * 
     * @return the value of field 'subSysWaitTime'.
     */
    public long getSubSysWaitTime()
    {
        return this.subSysWaitTime;
    }

    /**
     * Returns the value of field 'targetTextID'. The field
     * 'targetTextID' has the following description: Target Report
     * Text ID (Not Used)
     * 
     * 
     * @return the value of field 'targetTextID'.
     */
    public long getTargetTextID()
    {
        return this.targetTextID;
    }

    /**
     * Method hasCoverPageFlags
     * 
     * 
     * 
     * @return true if the field 'coverPageFlags' has been set
     */
    public boolean hasCoverPageFlags()
    {
        return this._hascoverPageFlags;
    }

    /**
     * Method hasLimitRowsValue
     * 
     * 
     * 
     * @return true if the field 'limitRowsValue' has been set
     */
    public boolean hasLimitRowsValue()
    {
        return this._haslimitRowsValue;
    }

    /**
     * Method hasNextTextID
     * 
     * 
     * 
     * @return true if the field 'nextTextID' has been set
     */
    public boolean hasNextTextID()
    {
        return this._hasnextTextID;
    }

    /**
     * Method hasPointSize
     * 
     * 
     * 
     * @return true if the field 'pointSize' has been set
     */
    public boolean hasPointSize()
    {
        // Can be false while getPointSize returns 70, because the default is set in the field
        // initializer and not through the setter.
        return this._haspointSize;
    }

    /**
     * Method hasPropertyFlags
     * 
     * 
     * 
     * @return true if the field 'propertyFlags' has been set
     */
    public boolean hasPropertyFlags()
    {
        return this._haspropertyFlags;
    }

    /**
     * Method hasRGBColorRef
     * 
     * 
     * 
     * @return true if the field 'RGBColorRef' has been set
     */
    public boolean hasRGBColorRef()
    {
        return this._hasRGBColorRef;
    }

    /**
     * Method hasReportFlags
     * 
     * 
     * 
     * @return true if the field 'reportFlags' has been set
     */
    public boolean hasReportFlags()
    {
        return this._hasreportFlags;
    }

    /**
     * Method hasScaleFactor
     * 
     * 
     * 
     * @return true if the field 'scaleFactor' has been set
     */
    public boolean hasScaleFactor()
    {
        // Can be false while getScaleFactor returns 1, because the default comes from the field
        // initializer.
        return this._hasscaleFactor;
    }

    /**
     * Method hasSourceStyleFlags
     * 
     * 
     * 
     * @return true if the field 'sourceStyleFlags' has been set
     */
    public boolean hasSourceStyleFlags()
    {
        return this._hassourceStyleFlags;
    }

    /**
     * Method hasSourceTextID
     * 
     * 
     * 
     * @return true if the field 'sourceTextID' has been set
     */
    public boolean hasSourceTextID()
    {
        return this._hassourceTextID;
    }

    /**
     * Method hasSubSysWaitTime
     * 
     * 
     * 
     * @return true if the field 'subSysWaitTime' has been set
     */
    public boolean hasSubSysWaitTime()
    {
        return this._hassubSysWaitTime;
    }

    /**
     * Method hasTargetTextID
     * 
     * 
     * 
     * @return true if the field 'targetTextID' has been set
     */
    public boolean hasTargetTextID()
    {
        return this._hastargetTextID;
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
            // Validation failure becomes false; the exception detail is dropped.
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
        // Throws ValidationException when the report does not validate.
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
     * Sets the value of field 'coverPageFlags'. The field
     * 'coverPageFlags' has the following description: The cover
     * page ID to use with this report
     * 
     * 
     * @param coverPageFlags the value of field 'coverPageFlags'.
     */
    public void setCoverPageFlags(long coverPageFlags)
    {
        this.coverPageFlags = coverPageFlags;
        this._hascoverPageFlags = true;
    }

    /**
     * Sets the value of field 'DSName'. The field 'DSName' has the
     * following description: Name of Query Data Structure (Dictionary
     * Context Format) : ENT|ENT_1|[NAME]
     * 
     * 
     * @param DSName the value of field 'DSName'.
     */
    public void setDSName(java.lang.String DSName)
    {
        this.DSName = DSName;
    }

    /**
     * Sets the value of field 'jdeLogFont'. The field 'jdeLogFont' has
     * the following description: Initialized by the metadata lib - does
     * not persist with the RDA
     *
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont jdeLogFont)
    {
        // Stored as given and can be null; this field does not persist with the report.
        this.jdeLogFont = jdeLogFont;
    }

    /**
     * Sets the value of field 'limitRowsValue'. The field
     * 'limitRowsValue' has the following description: Row # To Stop
     * Query At
     * 
     * 
     * @param limitRowsValue the value of field 'limitRowsValue'.
     */
    public void setLimitRowsValue(long limitRowsValue)
    {
        this.limitRowsValue = limitRowsValue;
        this._haslimitRowsValue = true;
    }

    /**
     * Sets the value of field 'nextTextID'. The field 'nextTextID' has
     * the following description: Actual value Next Text ID
     * 
     * 
     * @param nextTextID the value of field 'nextTextID'.
     */
    public void setNextTextID(long nextTextID)
    {
        this.nextTextID = nextTextID;
        this._hasnextTextID = true;
    }

    /**
     * Sets the value of field 'POTemplate'. The field 'POTemplate' has
     * the following description: Paper Type Template (Social Sec Forms
     * Only)
     * 
     * 
     * @param POTemplate the value of field 'POTemplate'.
     */
    public void setPOTemplate(java.lang.String POTemplate)
    {
        this.POTemplate = POTemplate;
    }

    /**
     * Sets the value of field 'paperType'. The field 'paperType' has
     * the following description: Paper type string
     *
     * @param paperType the value of field 'paperType'.
     */
    public void setPaperType(java.lang.String paperType)
    {
        this.paperType = paperType;
    }

    /**
     * Sets the value of field 'pointSize'. The field 'pointSize' has
     * the following description: Point Size for Logical Font ** this
     * value should be divided by 10 to return the actual point value
     * 
     * 
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(int pointSize)
    {
        this.pointSize = pointSize;
        // Takes tenths of a point; to get 9 points, pass 90.
        this._haspointSize = true;
    }

    /**
     * Sets the value of field 'propertyFlags'. The field 'propertyFlags'
     * has the following description: 0x00008000 Pass incoming query
     * records to output 0x00002000 (Intermediate requires this bit set)
     * , for this Intermediate, set the bit to 0x00000800 Maximum efficiency
     *  0x00000400 Print a banner page for this Unified Design Report
     * 0x00000200 Spool the output for the server print queue 0x00000100
     * If there are TBLRs, execute them between Custom and Page Styles
     * for the current Unified Design Report? 0x00000080 Enable Pivot mode
     * when Unified Design Report is run 0x00000040 Keep empty sheets
     * [PRV_EMPTY_SHEETS_KEEP] 0x00000010 Is this Unified Design the Default
     * Cover Page? 0x00000008 Scale columns to fit the page width 0x00000004
     * Simulate the Page Width Exactly 0x00000002 Cluster Columns into pages
     * 0x00000001 Show summary statistic only
     * 
     * 
     * @param propertyFlags the value of field 'propertyFlags'.
     */
    public void setPropertyFlags(long propertyFlags)
    {
        this.propertyFlags = propertyFlags;
        // Replaces the whole mask. To change one bit, read the current value and OR or AND-NOT the
        // bit into it before calling this.
        this._haspropertyFlags = true;
    }

    /**
     * Sets the value of field 'RDAPrintInfo'. The field 'RDAPrintInfo'
     * has the following description: Initialized by the metadata lib -
     * does not persist with the RDA
     *
     * @param RDAPrintInfo the value of field 'RDAPrintInfo'.
     */
    public void setRDAPrintInfo(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo RDAPrintInfo)
    {
        // Stored as given; this field does not persist with the report.
        this.RDAPrintInfo = RDAPrintInfo;
    }

    /**
     * Sets the value of field 'RGBColorRef'. The field
     * 'RGBColorRef' has the following description: Default Report
     * color
     * 
     * 
     * @param RGBColorRef the value of field 'RGBColorRef'.
     */
    public void setRGBColorRef(long RGBColorRef)
    {
        this.RGBColorRef = RGBColorRef;
        this._hasRGBColorRef = true;
    }

    /**
     * Sets the value of field 'reportFlags'. The field 'reportFlags'
     * has the following description: 0x00000010 Last Un-Ordered ER
     * is query DS 0x00000008 Provides source scrolling view
     * 0x00000004 Provides target scrolling view 0x00000002 Create
     * Default Paper Types? 0x00000001 Has Sub Reports?
     * 
     * 
     * @param reportFlags the value of field 'reportFlags'.
     */
    public void setReportFlags(long reportFlags)
    {
        this.reportFlags = reportFlags;
        // Replaces the whole mask, so earlier bits are lost unless they are merged in first.
        this._hasreportFlags = true;
    }

    /**
     * Sets the value of field 'scaleFactor'. The field 'scaleFactor'
     * has the following description: Scale-Shrink/Expand - Factor in
     * (%)
     * 
     * 
     * @param scaleFactor the value of field 'scaleFactor'.
     */
    public void setScaleFactor(long scaleFactor)
    {
        this.scaleFactor = scaleFactor;
        // Marks the factor as present even when it equals the default of 1.
        this._hasscaleFactor = true;
    }

    /**
     * Sets the value of field 'sourceStyleFlags'. The field
     * 'sourceStyleFlags' has the following description: Source Style
     * Scrolling Window Flags
     * <p />
     * Allowable Values: <br>
     *     PRV_SCROLL_BINARY <br>
     *     PRV_NO_SCROLL <br>
     *     PRV_SCROLL_BOTH_WAYS <br>
     *     PRV_SCROLL_VERTICAL <br>
     *     PRV_SCROLL_HORIZONTAL
     *
     * @param sourceStyleFlags the value of field 'sourceStyleFlags'.
     */
    public void setSourceStyleFlags(short sourceStyleFlags)
    {
        this.sourceStyleFlags = sourceStyleFlags;
        // Nothing checks that the value is one of the allowed scroll values; any short is
        // accepted.
        this._hassourceStyleFlags = true;
    }

    /**
     * Sets the value of field 'sourceTextID'. The field
     * 'sourceTextID' has the following description: Source Report
     * Text ID
     * 
     * 
     * @param sourceTextID the value of field 'sourceTextID'.
     */
    public void setSourceTextID(long sourceTextID)
    {
        this.sourceTextID = sourceTextID;
        this._hassourceTextID = true;
    }

    /**
     * Sets the value of field 'subSysWaitTime'. The field
     * 'subSysWaitTime' has the following description: Wait time when
     * executing subsystem in seconds
     * 
     * 
     * @param subSysWaitTime the value of field 'subSysWaitTime'.
     */
    public void setSubSysWaitTime(long subSysWaitTime)
    {
        this.subSysWaitTime = subSysWaitTime;
        this._hassubSysWaitTime = true;
    }

    /**
     * Sets the value of field 'targetTextID'. The field
     * 'targetTextID' has the following description: Target Report
     * Text ID (Not Used)
     * 
     * 
     * @param targetTextID the value of field 'targetTextID'.
     */
    public void setTargetTextID(long targetTextID)
    {
        this.targetTextID = targetTextID;
        this._hastargetTextID = true;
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
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast assumes the unmarshaller returns a RDAReport; it throws if the XML does not
        // validate.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport.class, reader);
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
