package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBasePushButtonAutoBehaviorType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDAControlBase.
 */
@SuppressWarnings("serial")
public class FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String formName;

    /**
     * Primitive field paired with a _has flag, as for every primitive below. An unset value reads
     * as 0, not as absent.
     */
    private long tabOrderIndex;

    /**
     * keeps track of state for field: tabOrderIndex
     */
    private boolean _hastabOrderIndex;

    /**
     * Reference-typed, with no _has flag. Null means not set.
     */
    private FDAControlBasePushButtonAutoBehaviorType pushButtonAutoBehavior;

    /**
     * Starts as false, while _hasisValueRequired also starts false. So a false reading does not by
     * itself mean the value was set.
     */
    private boolean isValueRequired = false;

    /**
     * keeps track of state for field: isValueRequired
     */
    private boolean _hasisValueRequired;

    /**
     * A short value has the range -32768 to 32767. A wider number must be narrowed by the caller
     * before setDBGroupID.
     */
    private short DBGroupID;

    /**
     * keeps track of state for field: DBGroupID
     */
    private boolean _hasDBGroupID;

    private long leftCoordinate;

    /**
     * keeps track of state for field: leftCoordinate
     */
    private boolean _hasleftCoordinate;

    private long topCoordinate;

    /**
     * keeps track of state for field: topCoordinate
     */
    private boolean _hastopCoordinate;

    private long width;

    /**
     * keeps track of state for field: width
     */
    private boolean _haswidth;

    private long height;

    /**
     * keeps track of state for field: height
     */
    private boolean _hasheight;

    private long winStyleFlag;

    /**
     * keeps track of state for field: winStyleFlag
     */
    private boolean _haswinStyleFlag;

    /**
     * Defaults to false, and its flag stays false until setOverrideTextFlag runs.
     */
    private boolean overrideTextFlag = false;

    /**
     * keeps track of state for field: overrideTextFlag
     */
    private boolean _hasoverrideTextFlag;

    private long textId;

    /**
     * keeps track of state for field: textId
     */
    private boolean _hastextId;

    private long toolTipTextId;

    /**
     * keeps track of state for field: toolTipTextId
     */
    private boolean _hastoolTipTextId;

    private long objectId;

    /**
     * keeps track of state for field: objectId
     */
    private boolean _hasobjectId;

    private long windowItemId;

    /**
     * keeps track of state for field: windowItemId
     */
    private boolean _haswindowItemId;

    private long standardFlags;

    /**
     * keeps track of state for field: standardFlags
     */
    private boolean _hasstandardFlags;

    private long exWindowsStyleFlag;

    /**
     * keeps track of state for field: exWindowsStyleFlag
     */
    private boolean _hasexWindowsStyleFlag;

    private long CGStyle;

    /**
     * keeps track of state for field: CGStyle
     */
    private boolean _hasCGStyle;

    /**
     * Child objects are held by reference and have no _has flag. Null means absent.
     */
    private Dbref dbref;

    private DdOverrides ddOverrides;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAControlBase() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCGStyle(
    ) {
        // Every delete method below clears only the presence flag. The stored value survives, and
        // its getter still returns it.
        this._hasCGStyle= false;
    }

    public void deleteDBGroupID(
    ) {
        this._hasDBGroupID= false;
    }

    public void deleteExWindowsStyleFlag(
    ) {
        this._hasexWindowsStyleFlag= false;
    }

    public void deleteHeight(
    ) {
        this._hasheight= false;
    }

    /**
     * isValueRequired keeps its last value. Only hasIsValueRequired drops to false.
     */
    public void deleteIsValueRequired(
    ) {
        this._hasisValueRequired= false;
    }

    public void deleteLeftCoordinate(
    ) {
        this._hasleftCoordinate= false;
    }

    public void deleteObjectId(
    ) {
        this._hasobjectId= false;
    }

    public void deleteOverrideTextFlag(
    ) {
        this._hasoverrideTextFlag= false;
    }

    public void deleteStandardFlags(
    ) {
        this._hasstandardFlags= false;
    }

    public void deleteTabOrderIndex(
    ) {
        this._hastabOrderIndex= false;
    }

    public void deleteTextId(
    ) {
        this._hastextId= false;
    }

    public void deleteToolTipTextId(
    ) {
        this._hastoolTipTextId= false;
    }

    public void deleteTopCoordinate(
    ) {
        this._hastopCoordinate= false;
    }

    public void deleteWidth(
    ) {
        this._haswidth= false;
    }

    public void deleteWinStyleFlag(
    ) {
        this._haswinStyleFlag= false;
    }

    public void deleteWindowItemId(
    ) {
        this._haswindowItemId= false;
    }

    /**
     * Returns the value of field 'CGStyle'.
     * 
     * @return the value of field 'CGStyle'.
     */
    public long getCGStyle(
    ) {
        return this.CGStyle;
    }

    /**
     * Returns the value of field 'DBGroupID'.
     * 
     * @return the value of field 'DBGroupID'.
     */
    public short getDBGroupID(
    ) {
        // Returns 0 before any set. hasDBGroupID is the only way to tell.
        return this.DBGroupID;
    }

    /**
     * Returns the value of field 'dbref'.
     * 
     * @return the value of field 'dbref'.
     */
    public Dbref getDbref(
    ) {
        return this.dbref;
    }

    /**
     * Returns the value of field 'ddOverrides'.
     * 
     * @return the value of field 'ddOverrides'.
     */
    public DdOverrides getDdOverrides(
    ) {
        return this.ddOverrides;
    }

    /**
     * Returns the value of field 'exWindowsStyleFlag'.
     * 
     * @return the value of field 'exWindowsStyleFlag'.
     */
    public long getExWindowsStyleFlag(
    ) {
        return this.exWindowsStyleFlag;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'formName'.
     */
    public String getFormName(
    ) {
        return this.formName;
    }

    /**
     * Returns the value of field 'height'.
     * 
     * @return the value of field 'height'.
     */
    public long getHeight(
    ) {
        return this.height;
    }

    /**
     * Returns the value of field 'isValueRequired'.
     * 
     * @return the value of field 'isValueRequired'.
     */
    public boolean getIsValueRequired(
    ) {
        // Reads the same field as isIsValueRequired. The two accessors always agree.
        return this.isValueRequired;
    }

    /**
     * Returns the value of field 'leftCoordinate'.
     * 
     * @return the value of field 'leftCoordinate'.
     */
    public long getLeftCoordinate(
    ) {
        return this.leftCoordinate;
    }

    /**
     * Returns the value of field 'objectId'.
     * 
     * @return the value of field 'objectId'.
     */
    public long getObjectId(
    ) {
        return this.objectId;
    }

    /**
     * Returns the value of field 'overrideTextFlag'.
     * 
     * @return the value of field 'overrideTextFlag'.
     */
    public boolean getOverrideTextFlag(
    ) {
        // Reads the same field as isOverrideTextFlag.
        return this.overrideTextFlag;
    }

    /**
     * Returns the value of field 'pushButtonAutoBehavior'.
     * 
     * @return the value of field 'pushButtonAutoBehavior'.
     */
    public FDAControlBasePushButtonAutoBehaviorType getPushButtonAutoBehavior(
    ) {
        return this.pushButtonAutoBehavior;
    }

    /**
     * Returns the value of field 'standardFlags'.
     * 
     * @return the value of field 'standardFlags'.
     */
    public long getStandardFlags(
    ) {
        return this.standardFlags;
    }

    /**
     * Returns the value of field 'tabOrderIndex'.
     * 
     * @return the value of field 'tabOrderIndex'.
     */
    public long getTabOrderIndex(
    ) {
        return this.tabOrderIndex;
    }

    /**
     * Returns the value of field 'textId'.
     * 
     * @return the value of field 'textId'.
     */
    public long getTextId(
    ) {
        return this.textId;
    }

    /**
     * Returns the value of field 'toolTipTextId'.
     * 
     * @return the value of field 'toolTipTextId'.
     */
    public long getToolTipTextId(
    ) {
        return this.toolTipTextId;
    }

    /**
     * Returns the value of field 'topCoordinate'.
     * 
     * @return the value of field 'topCoordinate'.
     */
    public long getTopCoordinate(
    ) {
        return this.topCoordinate;
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return the value of field 'width'.
     */
    public long getWidth(
    ) {
        return this.width;
    }

    /**
     * Returns the value of field 'winStyleFlag'.
     * 
     * @return the value of field 'winStyleFlag'.
     */
    public long getWinStyleFlag(
    ) {
        return this.winStyleFlag;
    }

    /**
     * Returns the value of field 'windowItemId'.
     * 
     * @return the value of field 'windowItemId'.
     */
    public long getWindowItemId(
    ) {
        return this.windowItemId;
    }

    /**
     * Method hasCGStyle.
     * 
     * @return true if at least one CGStyle has been added
     */
    public boolean hasCGStyle(
    ) {
        return this._hasCGStyle;
    }

    /**
     * Method hasDBGroupID.
     * 
     * @return true if at least one DBGroupID has been added
     */
    public boolean hasDBGroupID(
    ) {
        return this._hasDBGroupID;
    }

    /**
     * Method hasExWindowsStyleFlag.
     * 
     * @return true if at least one ExWindowsStyleFlag has been added
     */
    public boolean hasExWindowsStyleFlag(
    ) {
        return this._hasexWindowsStyleFlag;
    }

    /**
     * Method hasHeight.
     * 
     * @return true if at least one Height has been added
     */
    public boolean hasHeight(
    ) {
        return this._hasheight;
    }

    /**
     * Method hasIsValueRequired.
     * 
     * @return true if at least one IsValueRequired has been added
     */
    public boolean hasIsValueRequired(
    ) {
        return this._hasisValueRequired;
    }

    /**
     * Method hasLeftCoordinate.
     * 
     * @return true if at least one LeftCoordinate has been added
     */
    public boolean hasLeftCoordinate(
    ) {
        return this._hasleftCoordinate;
    }

    /**
     * Method hasObjectId.
     * 
     * @return true if at least one ObjectId has been added
     */
    public boolean hasObjectId(
    ) {
        return this._hasobjectId;
    }

    /**
     * Method hasOverrideTextFlag.
     * 
     * @return true if at least one OverrideTextFlag has been added
     */
    public boolean hasOverrideTextFlag(
    ) {
        return this._hasoverrideTextFlag;
    }

    /**
     * Method hasStandardFlags.
     * 
     * @return true if at least one StandardFlags has been added
     */
    public boolean hasStandardFlags(
    ) {
        return this._hasstandardFlags;
    }

    /**
     * Method hasTabOrderIndex.
     * 
     * @return true if at least one TabOrderIndex has been added
     */
    public boolean hasTabOrderIndex(
    ) {
        return this._hastabOrderIndex;
    }

    /**
     * Method hasTextId.
     * 
     * @return true if at least one TextId has been added
     */
    public boolean hasTextId(
    ) {
        return this._hastextId;
    }

    /**
     * Method hasToolTipTextId.
     * 
     * @return true if at least one ToolTipTextId has been added
     */
    public boolean hasToolTipTextId(
    ) {
        return this._hastoolTipTextId;
    }

    /**
     * Method hasTopCoordinate.
     * 
     * @return true if at least one TopCoordinate has been added
     */
    public boolean hasTopCoordinate(
    ) {
        return this._hastopCoordinate;
    }

    /**
     * Method hasWidth.
     * 
     * @return true if at least one Width has been added
     */
    public boolean hasWidth(
    ) {
        return this._haswidth;
    }

    /**
     * Method hasWinStyleFlag.
     * 
     * @return true if at least one WinStyleFlag has been added
     */
    public boolean hasWinStyleFlag(
    ) {
        return this._haswinStyleFlag;
    }

    /**
     * Method hasWindowItemId.
     * 
     * @return true if at least one WindowItemId has been added
     */
    public boolean hasWindowItemId(
    ) {
        return this._haswindowItemId;
    }

    /**
     * Returns the value of field 'isValueRequired'.
     * 
     * @return the value of field 'isValueRequired'.
     */
    public boolean isIsValueRequired(
    ) {
        // Second getter for isValueRequired, identical to getIsValueRequired.
        return this.isValueRequired;
    }

    /**
     * Returns the value of field 'overrideTextFlag'.
     * 
     * @return the value of field 'overrideTextFlag'.
     */
    public boolean isOverrideTextFlag(
    ) {
        // Second getter for overrideTextFlag, identical to getOverrideTextFlag.
        return this.overrideTextFlag;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A failed validation becomes false and the exception detail is dropped.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this object to the writer as XML. A ValidationException can surface here
        // as well as a MarshalException.
        Marshaller.marshal(this, out);
    }

    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'CGStyle'.
     * 
     * @param CGStyle the value of field 'CGStyle'.
     */
    public void setCGStyle(
            final long CGStyle) {
        this.CGStyle = CGStyle;
        // The flag is raised after the value is stored. The same order holds in every primitive
        // setter below.
        this._hasCGStyle = true;
    }

    /**
     * Sets the value of field 'DBGroupID'.
     * 
     * @param DBGroupID the value of field 'DBGroupID'.
     */
    public void setDBGroupID(
            final short DBGroupID) {
        this.DBGroupID = DBGroupID;
        this._hasDBGroupID = true;
    }

    /**
     * Sets the value of field 'dbref'.
     * 
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final Dbref dbref) {
        this.dbref = dbref;
    }

    /**
     * Sets the value of field 'ddOverrides'.
     * 
     * @param ddOverrides the value of field 'ddOverrides'.
     */
    public void setDdOverrides(
            final DdOverrides ddOverrides) {
        this.ddOverrides = ddOverrides;
    }

    /**
     * Sets the value of field 'exWindowsStyleFlag'.
     * 
     * @param exWindowsStyleFlag the value of field
     * 'exWindowsStyleFlag'.
     */
    public void setExWindowsStyleFlag(
            final long exWindowsStyleFlag) {
        this.exWindowsStyleFlag = exWindowsStyleFlag;
        this._hasexWindowsStyleFlag = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        this.formName = formName;
    }

    /**
     * Sets the value of field 'height'.
     * 
     * @param height the value of field 'height'.
     */
    public void setHeight(
            final long height) {
        this.height = height;
        this._hasheight = true;
    }

    /**
     * Sets the value of field 'isValueRequired'.
     * 
     * @param isValueRequired the value of field 'isValueRequired'.
     */
    public void setIsValueRequired(
            final boolean isValueRequired) {
        this.isValueRequired = isValueRequired;
        // Setting false still counts as set: hasIsValueRequired becomes true even though the value
        // equals the default.
        this._hasisValueRequired = true;
    }

    /**
     * Sets the value of field 'leftCoordinate'.
     * 
     * @param leftCoordinate the value of field 'leftCoordinate'.
     */
    public void setLeftCoordinate(
            final long leftCoordinate) {
        this.leftCoordinate = leftCoordinate;
        this._hasleftCoordinate = true;
    }

    /**
     * Sets the value of field 'objectId'.
     * 
     * @param objectId the value of field 'objectId'.
     */
    public void setObjectId(
            final long objectId) {
        this.objectId = objectId;
        this._hasobjectId = true;
    }

    /**
     * Sets the value of field 'overrideTextFlag'.
     * 
     * @param overrideTextFlag the value of field 'overrideTextFlag'
     */
    public void setOverrideTextFlag(
            final boolean overrideTextFlag) {
        this.overrideTextFlag = overrideTextFlag;
        // As with isValueRequired, an explicit false marks the field present.
        this._hasoverrideTextFlag = true;
    }

    /**
     * Sets the value of field 'pushButtonAutoBehavior'.
     * 
     * @param pushButtonAutoBehavior the value of field
     * 'pushButtonAutoBehavior'.
     */
    public void setPushButtonAutoBehavior(
            final FDAControlBasePushButtonAutoBehaviorType pushButtonAutoBehavior) {
        this.pushButtonAutoBehavior = pushButtonAutoBehavior;
    }

    /**
     * Sets the value of field 'standardFlags'.
     * 
     * @param standardFlags the value of field 'standardFlags'.
     */
    public void setStandardFlags(
            final long standardFlags) {
        this.standardFlags = standardFlags;
        this._hasstandardFlags = true;
    }

    /**
     * Sets the value of field 'tabOrderIndex'.
     * 
     * @param tabOrderIndex the value of field 'tabOrderIndex'.
     */
    public void setTabOrderIndex(
            final long tabOrderIndex) {
        this.tabOrderIndex = tabOrderIndex;
        this._hastabOrderIndex = true;
    }

    /**
     * Sets the value of field 'textId'.
     * 
     * @param textId the value of field 'textId'.
     */
    public void setTextId(
            final long textId) {
        this.textId = textId;
        this._hastextId = true;
    }

    /**
     * Sets the value of field 'toolTipTextId'.
     * 
     * @param toolTipTextId the value of field 'toolTipTextId'.
     */
    public void setToolTipTextId(
            final long toolTipTextId) {
        this.toolTipTextId = toolTipTextId;
        this._hastoolTipTextId = true;
    }

    /**
     * Sets the value of field 'topCoordinate'.
     * 
     * @param topCoordinate the value of field 'topCoordinate'.
     */
    public void setTopCoordinate(
            final long topCoordinate) {
        this.topCoordinate = topCoordinate;
        this._hastopCoordinate = true;
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     */
    public void setWidth(
            final long width) {
        this.width = width;
        this._haswidth = true;
    }

    /**
     * Sets the value of field 'winStyleFlag'.
     * 
     * @param winStyleFlag the value of field 'winStyleFlag'.
     */
    public void setWinStyleFlag(
            final long winStyleFlag) {
        this.winStyleFlag = winStyleFlag;
        this._haswinStyleFlag = true;
    }

    /**
     * Sets the value of field 'windowItemId'.
     * 
     * @param windowItemId the value of field 'windowItemId'.
     */
    public void setWindowItemId(
            final long windowItemId) {
        this.windowItemId = windowItemId;
        this._haswindowItemId = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds an FDAControlBase from the reader. The cast is needed because unmarshal
        // returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        final Validator validator = new Validator();
        // A new Validator is made per call, so no state is kept between validations.
        validator.validate(this);
    }

}
