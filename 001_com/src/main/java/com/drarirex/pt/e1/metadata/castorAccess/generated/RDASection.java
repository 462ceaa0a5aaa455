/*
 * Holds one section's settings in memory and converts them to and from XML through Castor's
 * Marshaller, Unmarshaller and Validator. Each numeric field is a primitive paired with a boolean
 * flag. The setter stores the value and raises the flag, the delete method lowers it, and the has
 * method reports it, so callers can tell an explicit value from an untouched default. The
 * object-typed fields (view name, section type, font and the two enumerated settings) have no flag
 * and count as absent when null. A typical use is to unmarshal from a Reader, read or change
 * fields through the accessors, then validate or marshal back out.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class RDASection implements java.io.Serializable {

    /**
     * A primitive cannot be null, so an unset section number reads as 0. The flag below is the
     * only way to tell that 0 from an explicit 0.
     */
    private long sectionID;

    /**
     * Starts false; setSectionID raises it and deleteSectionID lowers it, and nothing else in the
     * class touches it.
     */
    private boolean _hassectionID;

    /**
     * Has no presence flag; null means no view name was given.
     */
    private java.lang.String viewName;

    private long propertyFlags;

    private boolean _haspropertyFlags;

    private long tabularPropertyFlags;

    private boolean _hastabularPropertyFlags;

    /**
     * Has no presence flag and stays null until setSectionType is called.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType sectionType;

    private long styleFlags;

    private boolean _hasstyleFlags;

    /**
     * Held as an int, while topCoordinate below is a long, so a left coordinate outside the int
     * range cannot be stored here.
     */
    private int leftCoordinate;

    private boolean _hasleftCoordinate;

    private long topCoordinate;

    private boolean _hastopCoordinate;

    private int width;

    private boolean _haswidth;

    private int height;

    private boolean _hasheight;

    private long textID;

    private boolean _hastextID;

    private long objectID;

    private boolean _hasobjectID;

    private long nextObjectID;

    private boolean _hasnextObjectID;

    /**
     * Starts at 70 while _haspointSize is still false, so a new object returns 70 from
     * getPointSize but false from hasPointSize.
     */
    private int pointSize = 70;

    private boolean _haspointSize;

    private long RGBColorRef;

    private boolean _hasRGBColorRef;

    /**
     * Starts at 1 with its flag false, the same split as pointSize: the getter gives 1 and
     * hasScaleFactor gives false until setScaleFactor is called.
     */
    private long scaleFactor = 1L;

    private boolean _hasscaleFactor;

    private long parentSectionID;

    private boolean _hasparentSectionID;

    private long triggerSectionID;

    private boolean _hastriggerSectionID;

    private long triggerObjectID;

    private boolean _hastriggerObjectID;

    /**
     * A short holds only -32768 to 32767, so a caller passing a wider value must cast it. For
     * example, (short) 40000 stores -25536.
     */
    private short maxColumnHeaderLines;

    private boolean _hasmaxColumnHeaderLines;

    private short numOfRowItems;

    private boolean _hasnumOfRowItems;

    private long rowDescColObjectID;

    private boolean _hasrowDescColObjectID;

    private short spaceStyleFlag;

    private boolean _hasspaceStyleFlag;

    private int levelOfDetail;

    private boolean _haslevelOfDetail;

    /**
     * Initialised from the enumerated type's lookup of "OFF". The constructor then assigns the
     * result of the same lookup again through setRevSign.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType revSign = com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType.fromValue("OFF");

    /**
     * Initialised from the lookup of "Y" and, like revSign, set once more by the constructor.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType printZeroRows = com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType.fromValue("Y");

    private long wizardTmplD;

    private boolean _haswizardTmplD;

    /**
     * Nested font element with no flag; null when the section has none.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont jdeLogFont;

    /**
     * Field initialisers run first, then the two setters for revSign and printZeroRows. Neither
     * setter touches a _has flag, so every has method returns false on a new object.
     */
    public RDASection() {
        super();
        setRevSign(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType.fromValue("OFF"));
        setPrintZeroRows(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType.fromValue("Y"));
    }

    /**
     * Only lowers the flag. height keeps its value, so getHeight still returns the last value set
     * after this call.
     */
    public void deleteHeight() {
        this._hasheight = false;
    }

    public void deleteLeftCoordinate() {
        this._hasleftCoordinate = false;
    }

    public void deleteLevelOfDetail() {
        this._haslevelOfDetail = false;
    }

    public void deleteMaxColumnHeaderLines() {
        this._hasmaxColumnHeaderLines = false;
    }

    public void deleteNextObjectID() {
        this._hasnextObjectID = false;
    }

    public void deleteNumOfRowItems() {
        this._hasnumOfRowItems = false;
    }

    public void deleteObjectID() {
        this._hasobjectID = false;
    }

    public void deleteParentSectionID() {
        this._hasparentSectionID = false;
    }

    /**
     * After this call, getPointSize returns the last value set, not the initial 70; only
     * hasPointSize shows the value is now unset.
     */
    public void deletePointSize() {
        this._haspointSize = false;
    }

    public void deletePropertyFlags() {
        this._haspropertyFlags = false;
    }

    public void deleteRGBColorRef() {
        this._hasRGBColorRef = false;
    }

    public void deleteRowDescColObjectID() {
        this._hasrowDescColObjectID = false;
    }

    /**
     * Does not put scaleFactor back to 1. The stored number stays, and only hasScaleFactor changes
     * to false.
     */
    public void deleteScaleFactor() {
        this._hasscaleFactor = false;
    }

    public void deleteSectionID() {
        this._hassectionID = false;
    }

    public void deleteSpaceStyleFlag() {
        this._hasspaceStyleFlag = false;
    }

    public void deleteStyleFlags() {
        this._hasstyleFlags = false;
    }

    public void deleteTabularPropertyFlags() {
        this._hastabularPropertyFlags = false;
    }

    public void deleteTextID() {
        this._hastextID = false;
    }

    public void deleteTopCoordinate() {
        this._hastopCoordinate = false;
    }

    public void deleteTriggerObjectID() {
        this._hastriggerObjectID = false;
    }

    public void deleteTriggerSectionID() {
        this._hastriggerSectionID = false;
    }

    public void deleteWidth() {
        this._haswidth = false;
    }

    public void deleteWizardTmplD() {
        this._haswizardTmplD = false;
    }

    /**
     * Returns the stored int whether or not the flag is set, which is 0 on a new object, so check
     * hasHeight to tell 0 from unset.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Returns the held reference itself, so changes made through it show up in this section.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont() {
        return this.jdeLogFont;
    }

    public int getLeftCoordinate() {
        return this.leftCoordinate;
    }

    public int getLevelOfDetail() {
        return this.levelOfDetail;
    }

    public short getMaxColumnHeaderLines() {
        return this.maxColumnHeaderLines;
    }

    public long getNextObjectID() {
        return this.nextObjectID;
    }

    public short getNumOfRowItems() {
        return this.numOfRowItems;
    }

    public long getObjectID() {
        return this.objectID;
    }

    public long getParentSectionID() {
        return this.parentSectionID;
    }

    public int getPointSize() {
        return this.pointSize;
    }

    /**
     * Returns whatever the constructor or setPrintZeroRows last stored, including null if null was
     * passed to the setter.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType getPrintZeroRows() {
        return this.printZeroRows;
    }

    public long getPropertyFlags() {
        return this.propertyFlags;
    }

    public long getRGBColorRef() {
        return this.RGBColorRef;
    }

    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType getRevSign() {
        return this.revSign;
    }

    public long getRowDescColObjectID() {
        return this.rowDescColObjectID;
    }

    public long getScaleFactor() {
        return this.scaleFactor;
    }

    public long getSectionID() {
        return this.sectionID;
    }

    /**
     * There is no hasSectionType, so null is the only sign that no type was set.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType getSectionType() {
        return this.sectionType;
    }

    public short getSpaceStyleFlag() {
        return this.spaceStyleFlag;
    }

    public long getStyleFlags() {
        return this.styleFlags;
    }

    public long getTabularPropertyFlags() {
        return this.tabularPropertyFlags;
    }

    public long getTextID() {
        return this.textID;
    }

    public long getTopCoordinate() {
        return this.topCoordinate;
    }

    public long getTriggerObjectID() {
        return this.triggerObjectID;
    }

    public long getTriggerSectionID() {
        return this.triggerSectionID;
    }

    public java.lang.String getViewName() {
        return this.viewName;
    }

    public int getWidth() {
        return this.width;
    }

    public long getWizardTmplD() {
        return this.wizardTmplD;
    }

    /**
     * True only after a setHeight call that has not been followed by deleteHeight.
     */
    public boolean hasHeight() {
        return this._hasheight;
    }

    public boolean hasLeftCoordinate() {
        return this._hasleftCoordinate;
    }

    public boolean hasLevelOfDetail() {
        return this._haslevelOfDetail;
    }

    public boolean hasMaxColumnHeaderLines() {
        return this._hasmaxColumnHeaderLines;
    }

    public boolean hasNextObjectID() {
        return this._hasnextObjectID;
    }

    public boolean hasNumOfRowItems() {
        return this._hasnumOfRowItems;
    }

    public boolean hasObjectID() {
        return this._hasobjectID;
    }

    public boolean hasParentSectionID() {
        return this._hasparentSectionID;
    }

    public boolean hasPointSize() {
        return this._haspointSize;
    }

    public boolean hasPropertyFlags() {
        return this._haspropertyFlags;
    }

    public boolean hasRGBColorRef() {
        return this._hasRGBColorRef;
    }

    public boolean hasRowDescColObjectID() {
        return this._hasrowDescColObjectID;
    }

    public boolean hasScaleFactor() {
        return this._hasscaleFactor;
    }

    public boolean hasSectionID() {
        return this._hassectionID;
    }

    public boolean hasSpaceStyleFlag() {
        return this._hasspaceStyleFlag;
    }

    public boolean hasStyleFlags() {
        return this._hasstyleFlags;
    }

    public boolean hasTabularPropertyFlags() {
        return this._hastabularPropertyFlags;
    }

    public boolean hasTextID() {
        return this._hastextID;
    }

    public boolean hasTopCoordinate() {
        return this._hastopCoordinate;
    }

    public boolean hasTriggerObjectID() {
        return this._hastriggerObjectID;
    }

    public boolean hasTriggerSectionID() {
        return this._hastriggerSectionID;
    }

    public boolean hasWidth() {
        return this._haswidth;
    }

    public boolean hasWizardTmplD() {
        return this._haswizardTmplD;
    }

    /**
     * Turns validate into a boolean: a ValidationException gives false and a normal return gives
     * true. Any other exception thrown by the validator is not caught and still propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Writes this object as XML to the Writer through Castor's static Marshaller; failures come
     * back as the declared Castor exceptions.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Same as the Writer form, but sends SAX events to the handler so the output can feed another
     * SAX consumer; IOException is declared as well.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Stores the value and raises the flag in one step, so hasHeight is true afterwards even when
     * the value is 0.
     */
    public void setHeight(int height) {
        this.height = height;
        this._hasheight = true;
    }

    /**
     * Keeps the passed reference as is, and passing null removes the font.
     */
    public void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont jdeLogFont) {
        this.jdeLogFont = jdeLogFont;
    }

    public void setLeftCoordinate(int leftCoordinate) {
        this.leftCoordinate = leftCoordinate;
        this._hasleftCoordinate = true;
    }

    public void setLevelOfDetail(int levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
        this._haslevelOfDetail = true;
    }

    public void setMaxColumnHeaderLines(short maxColumnHeaderLines) {
        this.maxColumnHeaderLines = maxColumnHeaderLines;
        this._hasmaxColumnHeaderLines = true;
    }

    public void setNextObjectID(long nextObjectID) {
        this.nextObjectID = nextObjectID;
        this._hasnextObjectID = true;
    }

    public void setNumOfRowItems(short numOfRowItems) {
        this.numOfRowItems = numOfRowItems;
        this._hasnumOfRowItems = true;
    }

    public void setObjectID(long objectID) {
        this.objectID = objectID;
        this._hasobjectID = true;
    }

    public void setParentSectionID(long parentSectionID) {
        this.parentSectionID = parentSectionID;
        this._hasparentSectionID = true;
    }

    /**
     * Setting 70 explicitly still raises _haspointSize. That is how an explicit 70 differs from
     * the initial one.
     */
    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
        this._haspointSize = true;
    }

    /**
     * Has no flag to raise; null is accepted and later returned by getPrintZeroRows.
     */
    public void setPrintZeroRows(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType printZeroRows) {
        this.printZeroRows = printZeroRows;
    }

    public void setPropertyFlags(long propertyFlags) {
        this.propertyFlags = propertyFlags;
        this._haspropertyFlags = true;
    }

    public void setRGBColorRef(long RGBColorRef) {
        this.RGBColorRef = RGBColorRef;
        this._hasRGBColorRef = true;
    }

    public void setRevSign(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType revSign) {
        this.revSign = revSign;
    }

    public void setRowDescColObjectID(long rowDescColObjectID) {
        this.rowDescColObjectID = rowDescColObjectID;
        this._hasrowDescColObjectID = true;
    }

    public void setScaleFactor(long scaleFactor) {
        this.scaleFactor = scaleFactor;
        this._hasscaleFactor = true;
    }

    public void setSectionID(long sectionID) {
        this.sectionID = sectionID;
        this._hassectionID = true;
    }

    /**
     * Accepts null, which puts the section back to having no type.
     */
    public void setSectionType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType sectionType) {
        this.sectionType = sectionType;
    }

    public void setSpaceStyleFlag(short spaceStyleFlag) {
        this.spaceStyleFlag = spaceStyleFlag;
        this._hasspaceStyleFlag = true;
    }

    public void setStyleFlags(long styleFlags) {
        this.styleFlags = styleFlags;
        this._hasstyleFlags = true;
    }

    public void setTabularPropertyFlags(long tabularPropertyFlags) {
        this.tabularPropertyFlags = tabularPropertyFlags;
        this._hastabularPropertyFlags = true;
    }

    public void setTextID(long textID) {
        this.textID = textID;
        this._hastextID = true;
    }

    public void setTopCoordinate(long topCoordinate) {
        this.topCoordinate = topCoordinate;
        this._hastopCoordinate = true;
    }

    public void setTriggerObjectID(long triggerObjectID) {
        this.triggerObjectID = triggerObjectID;
        this._hastriggerObjectID = true;
    }

    public void setTriggerSectionID(long triggerSectionID) {
        this.triggerSectionID = triggerSectionID;
        this._hastriggerSectionID = true;
    }

    /**
     * Null is stored as given and means no view name.
     */
    public void setViewName(java.lang.String viewName) {
        this.viewName = viewName;
    }

    public void setWidth(int width) {
        this.width = width;
        this._haswidth = true;
    }

    public void setWizardTmplD(long wizardTmplD) {
        this.wizardTmplD = wizardTmplD;
        this._haswizardTmplD = true;
    }

    /**
     * Builds a new RDASection from XML read off the Reader. It passes this class so Castor knows
     * what to create, then casts the Object returned.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection.class, reader);
    }

    /**
     * Creates a new Castor Validator on each call and checks this object, throwing
     * ValidationException when a rule is broken.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
