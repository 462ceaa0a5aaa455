package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDAColumn.
 */
public class FDAColumn implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String formName;

    /**
     * The long, int and short fields below start at 0. Each has its own _has flag, which is the
     * only way to tell an explicit 0 from a value never set.
     */
    private long gridID;

    /**
     * keeps track of state for field: gridID
     */
    private boolean _hasgridID;

    private long sequenceNumber;

    /**
     * keeps track of state for field: sequenceNumber
     */
    private boolean _hassequenceNumber;

    private long objectID;

    /**
     * keeps track of state for field: objectID
     */
    private boolean _hasobjectID;

    /**
     * Defaults to false. Without _hasoverrideText, an explicit false could not be told apart from
     * a value never set.
     */
    private boolean overrideText = false;

    /**
     * keeps track of state for field: overrideText
     */
    private boolean _hasoverrideText;

    private long columnTitleId;

    /**
     * keeps track of state for field: columnTitleId
     */
    private boolean _hascolumnTitleId;

    /**
     * A short holds -32768 to 32767. Callers narrowing an int must cast, and out-of-range values
     * wrap: 40000 becomes -25536.
     */
    private short numberOfTextChar;

    /**
     * keeps track of state for field: numberOfTextChar
     */
    private boolean _hasnumberOfTextChar;

    private long windowStyle;

    /**
     * keeps track of state for field: windowStyle
     */
    private boolean _haswindowStyle;

    /**
     * Defaults to false. _hasvisible records whether false was set on purpose.
     */
    private boolean visible = false;

    /**
     * keeps track of state for field: visible
     */
    private boolean _hasvisible;

    /**
     * Defaults to false. _hasinputCapable records whether false was set on purpose.
     */
    private boolean inputCapable = false;

    /**
     * keeps track of state for field: inputCapable
     */
    private boolean _hasinputCapable;

    /**
     * sortSequence and sortOrder are stored separately, and nothing here keeps them consistent
     * with each other.
     */
    private int sortSequence;

    /**
     * keeps track of state for field: sortSequence
     */
    private boolean _hassortSequence;

    /**
     * This field has no presence flag, so null means no sort order.
     */
    private SortOrderType sortOrder;

    private long cgStyle;

    /**
     * keeps track of state for field: cgStyle
     */
    private boolean _hascgStyle;

    private int displayStyle;

    /**
     * keeps track of state for field: displayStyle
     */
    private boolean _hasdisplayStyle;

    private long objectAssocDesc;

    /**
     * keeps track of state for field: objectAssocDesc
     */
    private boolean _hasobjectAssocDesc;

    private long valueText;

    /**
     * keeps track of state for field: valueText
     */
    private boolean _hasvalueText;

    /**
     * flags and moreFlags are plain 64-bit values. This class stores them as given and does not
     * interpret individual bits.
     */
    private long flags;

    /**
     * keeps track of state for field: flags
     */
    private boolean _hasflags;

    private long moreFlags;

    /**
     * keeps track of state for field: moreFlags
     */
    private boolean _hasmoreFlags;

    /**
     * dbref and ddOverrides have no presence flag, and null means absent. The setters store the
     * passed object itself, not a copy, so later changes to it show through this column.
     */
    private Dbref dbref;

    private DdOverrides ddOverrides;


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCgStyle()
    {
        // Each delete method clears only its flag. The field keeps its last value, and its getter
        // still returns it.
        this._hascgStyle= false;
    } //-- void deleteCgStyle() 

    public void deleteColumnTitleId()
    {
        this._hascolumnTitleId= false;
    } //-- void deleteColumnTitleId() 

    public void deleteDisplayStyle()
    {
        this._hasdisplayStyle= false;
    } //-- void deleteDisplayStyle() 

    public void deleteFlags()
    {
        this._hasflags= false;
    } //-- void deleteFlags() 

    public void deleteGridID()
    {
        this._hasgridID= false;
    } //-- void deleteGridID() 

    public void deleteInputCapable()
    {
        this._hasinputCapable= false;
    } //-- void deleteInputCapable() 

    public void deleteMoreFlags()
    {
        this._hasmoreFlags= false;
    } //-- void deleteMoreFlags() 

    public void deleteNumberOfTextChar()
    {
        this._hasnumberOfTextChar= false;
    } //-- void deleteNumberOfTextChar() 

    public void deleteObjectAssocDesc()
    {
        this._hasobjectAssocDesc= false;
    } //-- void deleteObjectAssocDesc() 

    public void deleteObjectID()
    {
        this._hasobjectID= false;
    } //-- void deleteObjectID() 

    public void deleteOverrideText()
    {
        this._hasoverrideText= false;
    } //-- void deleteOverrideText() 

    public void deleteSequenceNumber()
    {
        this._hassequenceNumber= false;
    } //-- void deleteSequenceNumber() 

    public void deleteSortSequence()
    {
        this._hassortSequence= false;
    } //-- void deleteSortSequence() 

    public void deleteValueText()
    {
        this._hasvalueText= false;
    } //-- void deleteValueText() 

    public void deleteVisible()
    {
        this._hasvisible= false;
    } //-- void deleteVisible() 

    public void deleteWindowStyle()
    {
        this._haswindowStyle= false;
    } //-- void deleteWindowStyle() 

    /**
     * Returns the value of field 'cgStyle'.
     * 
     * @return the value of field 'cgStyle'.
     */
    public long getCgStyle()
    {
        return this.cgStyle;
    } //-- long getCgStyle() 

    /**
     * Returns the value of field 'columnTitleId'.
     * 
     * @return the value of field 'columnTitleId'.
     */
    public long getColumnTitleId()
    {
        return this.columnTitleId;
    } //-- long getColumnTitleId() 

    /**
     * Returns the value of field 'dbref'.
     * 
     * @return the value of field 'dbref'.
     */
    public Dbref getDbref()
    {
        // Returns the held object itself, so a caller changing it changes this column. Null if
        // never set.
        return this.dbref;
    } //-- Dbref getDbref() 

    /**
     * Returns the value of field 'ddOverrides'.
     * 
     * @return the value of field 'ddOverrides'.
     */
    public DdOverrides getDdOverrides()
    {
        // Returns the held object itself. Null if never set.
        return this.ddOverrides;
    } //-- DdOverrides getDdOverrides() 

    /**
     * Returns the value of field 'displayStyle'.
     * 
     * @return the value of field 'displayStyle'.
     */
    public int getDisplayStyle()
    {
        return this.displayStyle;
    } //-- int getDisplayStyle() 

    /**
     * Returns the value of field 'flags'.
     * 
     * @return the value of field 'flags'.
     */
    public long getFlags()
    {
        return this.flags;
    } //-- long getFlags() 

    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'formName'.
     */
    public java.lang.String getFormName()
    {
        // This field has no presence flag, so this may return null.
        return this.formName;
    } //-- java.lang.String getFormName() 

    /**
     * Returns the value of field 'gridID'.
     * 
     * @return the value of field 'gridID'.
     */
    public long getGridID()
    {
        return this.gridID;
    } //-- long getGridID() 

    /**
     * Returns the value of field 'inputCapable'.
     * 
     * @return the value of field 'inputCapable'.
     */
    public boolean getInputCapable()
    {
        // Reads the same field as isInputCapable. The two accessors must stay in step.
        return this.inputCapable;
    } //-- boolean getInputCapable() 

    /**
     * Returns the value of field 'moreFlags'.
     * 
     * @return the value of field 'moreFlags'.
     */
    public long getMoreFlags()
    {
        return this.moreFlags;
    } //-- long getMoreFlags() 

    /**
     * Returns the value of field 'numberOfTextChar'.
     * 
     * @return the value of field 'numberOfTextChar'.
     */
    public short getNumberOfTextChar()
    {
        // Reads 0 until set. Check hasNumberOfTextChar first.
        return this.numberOfTextChar;
    } //-- short getNumberOfTextChar() 

    /**
     * Returns the value of field 'objectAssocDesc'.
     * 
     * @return the value of field 'objectAssocDesc'.
     */
    public long getObjectAssocDesc()
    {
        return this.objectAssocDesc;
    } //-- long getObjectAssocDesc() 

    /**
     * Returns the value of field 'objectID'.
     * 
     * @return the value of field 'objectID'.
     */
    public long getObjectID()
    {
        return this.objectID;
    } //-- long getObjectID() 

    /**
     * Returns the value of field 'overrideText'.
     * 
     * @return the value of field 'overrideText'.
     */
    public boolean getOverrideText()
    {
        // Reads the same field as isOverrideText. false is returned both when unset and when set
        // to false.
        return this.overrideText;
    } //-- boolean getOverrideText() 

    /**
     * Returns the value of field 'sequenceNumber'.
     * 
     * @return the value of field 'sequenceNumber'.
     */
    public long getSequenceNumber()
    {
        return this.sequenceNumber;
    } //-- long getSequenceNumber() 

    /**
     * Returns the value of field 'sortOrder'.
     * 
     * @return the value of field 'sortOrder'.
     */
    public SortOrderType getSortOrder()
    {
        // May be null, since sortOrder has no presence flag.
        return this.sortOrder;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder() 

    /**
     * Returns the value of field 'sortSequence'.
     * 
     * @return the value of field 'sortSequence'.
     */
    public int getSortSequence()
    {
        // Reads 0 until set. Check hasSortSequence to tell an explicit 0 apart.
        return this.sortSequence;
    } //-- int getSortSequence() 

    /**
     * Returns the value of field 'valueText'.
     * 
     * @return the value of field 'valueText'.
     */
    public long getValueText()
    {
        return this.valueText;
    } //-- long getValueText() 

    /**
     * Returns the value of field 'visible'.
     * 
     * @return the value of field 'visible'.
     */
    public boolean getVisible()
    {
        // Reads the same field as isVisible. false is returned both when unset and when set to
        // false.
        return this.visible;
    } //-- boolean getVisible() 

    /**
     * Returns the value of field 'windowStyle'.
     * 
     * @return the value of field 'windowStyle'.
     */
    public long getWindowStyle()
    {
        return this.windowStyle;
    } //-- long getWindowStyle() 

    /**
     * Method hasCgStyle.
     * 
     * @return true if at least one CgStyle has been added
     */
    public boolean hasCgStyle()
    {
        return this._hascgStyle;
    } //-- boolean hasCgStyle() 

    /**
     * Method hasColumnTitleId.
     * 
     * @return true if at least one ColumnTitleId has been added
     */
    public boolean hasColumnTitleId()
    {
        return this._hascolumnTitleId;
    } //-- boolean hasColumnTitleId() 

    /**
     * Method hasDisplayStyle.
     * 
     * @return true if at least one DisplayStyle has been added
     */
    public boolean hasDisplayStyle()
    {
        return this._hasdisplayStyle;
    } //-- boolean hasDisplayStyle() 

    /**
     * Method hasFlags.
     * 
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags()
    {
        return this._hasflags;
    } //-- boolean hasFlags() 

    /**
     * Method hasGridID.
     * 
     * @return true if at least one GridID has been added
     */
    public boolean hasGridID()
    {
        return this._hasgridID;
    } //-- boolean hasGridID() 

    /**
     * Method hasInputCapable.
     * 
     * @return true if at least one InputCapable has been added
     */
    public boolean hasInputCapable()
    {
        return this._hasinputCapable;
    } //-- boolean hasInputCapable() 

    /**
     * Method hasMoreFlags.
     * 
     * @return true if at least one MoreFlags has been added
     */
    public boolean hasMoreFlags()
    {
        return this._hasmoreFlags;
    } //-- boolean hasMoreFlags() 

    /**
     * Method hasNumberOfTextChar.
     * 
     * @return true if at least one NumberOfTextChar has been added
     */
    public boolean hasNumberOfTextChar()
    {
        return this._hasnumberOfTextChar;
    } //-- boolean hasNumberOfTextChar() 

    /**
     * Method hasObjectAssocDesc.
     * 
     * @return true if at least one ObjectAssocDesc has been added
     */
    public boolean hasObjectAssocDesc()
    {
        return this._hasobjectAssocDesc;
    } //-- boolean hasObjectAssocDesc() 

    /**
     * Method hasObjectID.
     * 
     * @return true if at least one ObjectID has been added
     */
    public boolean hasObjectID()
    {
        return this._hasobjectID;
    } //-- boolean hasObjectID() 

    /**
     * Method hasOverrideText.
     * 
     * @return true if at least one OverrideText has been added
     */
    public boolean hasOverrideText()
    {
        // True once setOverrideText has run with either value, until deleteOverrideText clears it.
        return this._hasoverrideText;
    } //-- boolean hasOverrideText() 

    /**
     * Method hasSequenceNumber.
     * 
     * @return true if at least one SequenceNumber has been added
     */
    public boolean hasSequenceNumber()
    {
        return this._hassequenceNumber;
    } //-- boolean hasSequenceNumber() 

    /**
     * Method hasSortSequence.
     * 
     * @return true if at least one SortSequence has been added
     */
    public boolean hasSortSequence()
    {
        return this._hassortSequence;
    } //-- boolean hasSortSequence() 

    /**
     * Method hasValueText.
     * 
     * @return true if at least one ValueText has been added
     */
    public boolean hasValueText()
    {
        return this._hasvalueText;
    } //-- boolean hasValueText() 

    /**
     * Method hasVisible.
     * 
     * @return true if at least one Visible has been added
     */
    public boolean hasVisible()
    {
        // True once setVisible has run with either value, until deleteVisible clears it.
        return this._hasvisible;
    } //-- boolean hasVisible() 

    /**
     * Method hasWindowStyle.
     * 
     * @return true if at least one WindowStyle has been added
     */
    public boolean hasWindowStyle()
    {
        return this._haswindowStyle;
    } //-- boolean hasWindowStyle() 

    /**
     * Returns the value of field 'inputCapable'.
     * 
     * @return the value of field 'inputCapable'.
     */
    public boolean isInputCapable()
    {
        // Same field as getInputCapable. Use hasInputCapable to tell whether false was set on
        // purpose.
        return this.inputCapable;
    } //-- boolean isInputCapable() 

    /**
     * Returns the value of field 'overrideText'.
     * 
     * @return the value of field 'overrideText'.
     */
    public boolean isOverrideText()
    {
        // Same field as getOverrideText.
        return this.overrideText;
    } //-- boolean isOverrideText() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Any other exception reaches the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Returns the value of field 'visible'.
     * 
     * @return the value of field 'visible'.
     */
    public boolean isVisible()
    {
        // Same field as getVisible.
        return this.visible;
    } //-- boolean isVisible() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'cgStyle'.
     * 
     * @param cgStyle the value of field 'cgStyle'.
     */
    public void setCgStyle(long cgStyle)
    {
        this.cgStyle = cgStyle;
        this._hascgStyle = true;
    } //-- void setCgStyle(long) 

    /**
     * Sets the value of field 'columnTitleId'.
     * 
     * @param columnTitleId the value of field 'columnTitleId'.
     */
    public void setColumnTitleId(long columnTitleId)
    {
        this.columnTitleId = columnTitleId;
        this._hascolumnTitleId = true;
    } //-- void setColumnTitleId(long) 

    /**
     * Sets the value of field 'dbref'.
     * 
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(Dbref dbref)
    {
        // Stores the reference as given. Null is accepted and means absent.
        this.dbref = dbref;
    } //-- void setDbref(Dbref) 

    /**
     * Sets the value of field 'ddOverrides'.
     * 
     * @param ddOverrides the value of field 'ddOverrides'.
     */
    public void setDdOverrides(DdOverrides ddOverrides)
    {
        // Stores the reference as given. Null is accepted and means absent.
        this.ddOverrides = ddOverrides;
    } //-- void setDdOverrides(DdOverrides) 

    /**
     * Sets the value of field 'displayStyle'.
     * 
     * @param displayStyle the value of field 'displayStyle'.
     */
    public void setDisplayStyle(int displayStyle)
    {
        this.displayStyle = displayStyle;
        this._hasdisplayStyle = true;
    } //-- void setDisplayStyle(int) 

    /**
     * Sets the value of field 'flags'.
     * 
     * @param flags the value of field 'flags'.
     */
    public void setFlags(long flags)
    {
        this.flags = flags;
        this._hasflags = true;
    } //-- void setFlags(long) 

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     */
    public void setFormName(java.lang.String formName)
    {
        // Null is accepted, and there is no flag to record whether a name was set.
        this.formName = formName;
    } //-- void setFormName(java.lang.String) 

    /**
     * Sets the value of field 'gridID'.
     * 
     * @param gridID the value of field 'gridID'.
     */
    public void setGridID(long gridID)
    {
        this.gridID = gridID;
        this._hasgridID = true;
    } //-- void setGridID(long) 

    /**
     * Sets the value of field 'inputCapable'.
     * 
     * @param inputCapable the value of field 'inputCapable'.
     */
    public void setInputCapable(boolean inputCapable)
    {
        this.inputCapable = inputCapable;
        // The flag is set even for false, which is what separates an explicit false from the
        // default.
        this._hasinputCapable = true;
    } //-- void setInputCapable(boolean) 

    /**
     * Sets the value of field 'moreFlags'.
     * 
     * @param moreFlags the value of field 'moreFlags'.
     */
    public void setMoreFlags(long moreFlags)
    {
        this.moreFlags = moreFlags;
        this._hasmoreFlags = true;
    } //-- void setMoreFlags(long) 

    /**
     * Sets the value of field 'numberOfTextChar'.
     * 
     * @param numberOfTextChar the value of field 'numberOfTextChar'
     */
    public void setNumberOfTextChar(short numberOfTextChar)
    {
        // The parameter is already a short, so a caller passing an int must cast it, and
        // out-of-range values wrap silently.
        this.numberOfTextChar = numberOfTextChar;
        this._hasnumberOfTextChar = true;
    } //-- void setNumberOfTextChar(short) 

    /**
     * Sets the value of field 'objectAssocDesc'.
     * 
     * @param objectAssocDesc the value of field 'objectAssocDesc'.
     */
    public void setObjectAssocDesc(long objectAssocDesc)
    {
        this.objectAssocDesc = objectAssocDesc;
        this._hasobjectAssocDesc = true;
    } //-- void setObjectAssocDesc(long) 

    /**
     * Sets the value of field 'objectID'.
     * 
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(long objectID)
    {
        this.objectID = objectID;
        this._hasobjectID = true;
    } //-- void setObjectID(long) 

    /**
     * Sets the value of field 'overrideText'.
     * 
     * @param overrideText the value of field 'overrideText'.
     */
    public void setOverrideText(boolean overrideText)
    {
        this.overrideText = overrideText;
        // The flag is set even for false, which is what separates an explicit false from the
        // default.
        this._hasoverrideText = true;
    } //-- void setOverrideText(boolean) 

    /**
     * Sets the value of field 'sequenceNumber'.
     * 
     * @param sequenceNumber the value of field 'sequenceNumber'.
     */
    public void setSequenceNumber(long sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
        this._hassequenceNumber = true;
    } //-- void setSequenceNumber(long) 

    /**
     * Sets the value of field 'sortOrder'.
     * 
     * @param sortOrder the value of field 'sortOrder'.
     */
    public void setSortOrder(SortOrderType sortOrder)
    {
        // Null is accepted and clears the sort order. sortSequence is left unchanged.
        this.sortOrder = sortOrder;
    } //-- void setSortOrder(SortOrderType) 

    /**
     * Sets the value of field 'sortSequence'.
     * 
     * @param sortSequence the value of field 'sortSequence'.
     */
    public void setSortSequence(int sortSequence)
    {
        this.sortSequence = sortSequence;
        // Sets only sortSequence. sortOrder is left unchanged.
        this._hassortSequence = true;
    } //-- void setSortSequence(int) 

    /**
     * Sets the value of field 'valueText'.
     * 
     * @param valueText the value of field 'valueText'.
     */
    public void setValueText(long valueText)
    {
        this.valueText = valueText;
        this._hasvalueText = true;
    } //-- void setValueText(long) 

    /**
     * Sets the value of field 'visible'.
     * 
     * @param visible the value of field 'visible'.
     */
    public void setVisible(boolean visible)
    {
        this.visible = visible;
        // The flag is set even for false, which is what separates an explicit false from the
        // default.
        this._hasvisible = true;
    } //-- void setVisible(boolean) 

    /**
     * Sets the value of field 'windowStyle'.
     * 
     * @param windowStyle the value of field 'windowStyle'.
     */
    public void setWindowStyle(long windowStyle)
    {
        this.windowStyle = windowStyle;
        this._haswindowStyle = true;
    } //-- void setWindowStyle(long) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class argument tells Castor to build an FDAColumn, so the cast matches.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made per call, so no state carries between validations.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
