package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAObjectObjectTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDAObject.
 * 
 */
@SuppressWarnings("serial")
public class RDAObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Section id of the Form owner
     */
    private long sectionID;

    /**
     * keeps track of state for field: sectionID
     */
    private boolean _hassectionID;

    /**
     * Sequence of object (number by 0000)
     */
    private long sequenceID;

    /**
     * keeps track of state for field: sequenceID
     */
    private boolean _hassequenceID;

    /**
     * Sequencing used for drawing and creation of object.
     */
    private int objectSequence;

    /**
     * keeps track of state for field: objectSequence
     */
    private boolean _hasobjectSequence;

    /**
     * Property Flags - see FORMClient and FORMServer header files
     * for values
     */
    private long propertyFlags;

    /**
     * keeps track of state for field: propertyFlags
     */
    private boolean _haspropertyFlags;

    /**
     * See RD interface header file for ObjectType Values
     */
    private RDAObjectObjectTypeType objectType;

    /**
     * Flags - see FORMClient and FORMServer header files for
     * values
     */
    private long styleFlags;

    /**
     * keeps track of state for field: styleFlags
     */
    private boolean _hasstyleFlags;

    /**
     * Name of switch for visibility (1-8), same as databrowse
     */
    private short DBGroup;

    /**
     * keeps track of state for field: DBGroup
     */
    private boolean _hasDBGroup;

    /**
     * Pixel coordinate of left side (based on ruler)
     */
    private int leftCoordinate;

    /**
     * keeps track of state for field: leftCoordinate
     */
    private boolean _hasleftCoordinate;

    /**
     * Pixel coordinate of top side (based on ruler)
     */
    private int topCoordinate;

    /**
     * keeps track of state for field: topCoordinate
     */
    private boolean _hastopCoordinate;

    /**
     * Pixel width (based on ruler)
     */
    private int width;

    /**
     * keeps track of state for field: width
     */
    private boolean _haswidth;

    /**
     * Pixel height (based on ruler)
     */
    private int height;

    /**
     * keeps track of state for field: height
     */
    private boolean _hasheight;

    /**
     * Data Type (see EDBT interface header)
     */
    private EVDT dataType;

    /**
     * Length of field for display
     */
    private int dispLength;

    /**
     * keeps track of state for field: dispLength
     */
    private boolean _hasdispLength;

    /**
     * Decimals for display
     */
    private int dispDecimals;

    /**
     * keeps track of state for field: dispDecimals
     */
    private boolean _hasdispDecimals;

    /**
     * Display style (decimal, time of day, etc)
     */
    private short displayStyle;

    /**
     * keeps track of state for field: displayStyle
     */
    private boolean _hasdisplayStyle;

    /**
     * Edit code for display (AttributeEditCode)
     */
    private String editCode = " ";

    /**
     * scaleFactor, textID and columnHeaderTextID follow the same rule: 0 until set, with presence
     * kept in its _has flag.
     */
    private long scaleFactor;

    /**
     * keeps track of state for field: scaleFactor
     */
    private boolean _hasscaleFactor;

    /**
     * Returns 0 when absent, so a text ID of 0 needs hasTextID() to show whether it was set.
     */
    private long textID;

    /**
     * keeps track of state for field: textID
     */
    private boolean _hastextID;

    /**
     * Independent of textID; either one may be present without the other.
     */
    private long columnHeaderTextID;

    /**
     * keeps track of state for field: columnHeaderTextID
     */
    private boolean _hascolumnHeaderTextID;

    /**
     * ObjectID of this object
     */
    private long objectID;

    /**
     * keeps track of state for field: objectID
     */
    private boolean _hasobjectID;

    /**
     * Point Size (nnn)
     */
    private int pointSize = 70;

    /**
     * keeps track of state for field: pointSize
     */
    private boolean _haspointSize;

    /**
     * Color value used for drawing (0x00RRGGBB)
     */
    private long RGBColorRef;

    /**
     * keeps track of state for field: RGBColorRef
     */
    private boolean _hasRGBColorRef;

    /**
     * Justify (Right, Left, Center)
     */
    private Justify justify = Justify.fromValue("RIGHT");

    /**
     * Total Type (see RD.h header file)
     */
    private TotalType totalType;

    /**
     * Section id of source for REF object
     */
    private long sourceSectionID;

    /**
     * keeps track of state for field: sourceSectionID
     */
    private boolean _hassourceSectionID;

    /**
     * Source object id for REF object
     */
    private long sourceObjectID;

    /**
     * keeps track of state for field: sourceObjectID
     */
    private boolean _hassourceObjectID;

    /**
     * Associated Object ID for Button associations
     */
    private long associateObjectID;

    /**
     * keeps track of state for field: associateObjectID
     */
    private boolean _hasassociateObjectID;

    /**
     * Property of type DDREF
     */
    private Dbref dbref;

    /**
     * Property for font
     */
    private JdeLogFont jdeLogFont;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAObject() {
        // The constructor sets editCode and justify again through their setters, so both defaults
        // hold even if the field initialisers change.
        super();
        // editCode defaults to a single space, not null or "", so callers can rely on a non-null
        // value at first.
        setEditCode(" ");
        // justify defaults to the RIGHT value; fromValue throws if that name is not a Justify
        // value.
        setJustify(Justify.fromValue("RIGHT"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteAssociateObjectID
     * 
     */
    public void deleteAssociateObjectID()
    {
        // Presence flags are cleared but values stay; a later setter call restores presence.
        this._hasassociateObjectID= false;
    } //-- void deleteAssociateObjectID() 

    /**
     * Method deleteColumnHeaderTextID
     * 
     */
    public void deleteColumnHeaderTextID()
    {
        // Clears only the flag; getColumnHeaderTextID() keeps returning the old value.
        this._hascolumnHeaderTextID= false;
    } //-- void deleteColumnHeaderTextID() 

    /**
     * Method deleteDBGroup
     * 
     */
    public void deleteDBGroup()
    {
        // DBGroup keeps its stored short; the field comment gives 1 to 8 as the range, but nothing
        // here enforces it.
        this._hasDBGroup= false;
    } //-- void deleteDBGroup() 

    /**
     * Method deleteDispDecimals
     * 
     */
    public void deleteDispDecimals()
    {
        this._hasdispDecimals= false;
    } //-- void deleteDispDecimals() 

    /**
     * Method deleteDispLength
     * 
     */
    public void deleteDispLength()
    {
        this._hasdispLength= false;
    } //-- void deleteDispLength() 

    /**
     * Method deleteDisplayStyle
     * 
     */
    public void deleteDisplayStyle()
    {
        this._hasdisplayStyle= false;
    } //-- void deleteDisplayStyle() 

    /**
     * Method deleteHeight
     * 
     */
    public void deleteHeight()
    {
        this._hasheight= false;
    } //-- void deleteHeight() 

    /**
     * Method deleteLeftCoordinate
     * 
     */
    public void deleteLeftCoordinate()
    {
        this._hasleftCoordinate= false;
    } //-- void deleteLeftCoordinate() 

    /**
     * Method deleteObjectID
     * 
     */
    public void deleteObjectID()
    {
        this._hasobjectID= false;
    } //-- void deleteObjectID() 

    /**
     * Method deleteObjectSequence
     * 
     */
    public void deleteObjectSequence()
    {
        this._hasobjectSequence= false;
    } //-- void deleteObjectSequence() 

    /**
     * Method deletePointSize
     * 
     */
    public void deletePointSize()
    {
        // pointSize keeps its value, 70 if never set, yet hasPointSize() then reports false.
        this._haspointSize= false;
    } //-- void deletePointSize() 

    /**
     * Method deletePropertyFlags
     * 
     */
    public void deletePropertyFlags()
    {
        this._haspropertyFlags= false;
    } //-- void deletePropertyFlags() 

    /**
     * Method deleteRGBColorRef
     * 
     */
    public void deleteRGBColorRef()
    {
        // Clears presence only; the colour value stays in RGBColorRef.
        this._hasRGBColorRef= false;
    } //-- void deleteRGBColorRef() 

    /**
     * Method deleteScaleFactor
     * 
     */
    public void deleteScaleFactor()
    {
        this._hasscaleFactor= false;
    } //-- void deleteScaleFactor() 

    /**
     * Method deleteSectionID
     * 
     */
    public void deleteSectionID()
    {
        this._hassectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Method deleteSequenceID
     * 
     */
    public void deleteSequenceID()
    {
        this._hassequenceID= false;
    } //-- void deleteSequenceID() 

    /**
     * Method deleteSourceObjectID
     * 
     */
    public void deleteSourceObjectID()
    {
        this._hassourceObjectID= false;
    } //-- void deleteSourceObjectID() 

    /**
     * Method deleteSourceSectionID
     * 
     */
    public void deleteSourceSectionID()
    {
        this._hassourceSectionID= false;
    } //-- void deleteSourceSectionID() 

    /**
     * Method deleteStyleFlags
     * 
     */
    public void deleteStyleFlags()
    {
        this._hasstyleFlags= false;
    } //-- void deleteStyleFlags() 

    /**
     * Method deleteTextID
     * 
     */
    public void deleteTextID()
    {
        this._hastextID= false;
    } //-- void deleteTextID() 

    /**
     * Method deleteTopCoordinate
     * 
     */
    public void deleteTopCoordinate()
    {
        this._hastopCoordinate= false;
    } //-- void deleteTopCoordinate() 

    /**
     * Method deleteWidth
     * 
     */
    public void deleteWidth()
    {
        this._haswidth= false;
    } //-- void deleteWidth() 

    /**
     * Returns the value of field 'associateObjectID'. The field
     * 'associateObjectID' has the following description:
     * Associated Object ID for Button associations
     * 
     * @return long
     * @return   the value of field 'associateObjectID'.
     */
    public long getAssociateObjectID()
    {
        return this.associateObjectID;
    } //-- long getAssociateObjectID() 

    /**
     * Returns the value of field 'columnHeaderTextID'.
     * 
     * @return long
     * @return   the value of field 'columnHeaderTextID'.
     */
    public long getColumnHeaderTextID()
    {
        return this.columnHeaderTextID;
    } //-- long getColumnHeaderTextID() 

    /**
     * Returns the value of field 'DBGroup'. The field 'DBGroup'
     * has the following description: Name of switch for
     * visibility (1-8), same as databrowse
     * 
     * @return short
     * @return   the value of field 'DBGroup'.
     */
    public short getDBGroup()
    {
        // A short with no range check; values outside 1 to 8 are stored as given.
        return this.DBGroup;
    } //-- short getDBGroup() 

    /**
     * Returns the value of field 'dataType'. The field 'dataType'
     * has the following description: Data Type (see EDBT
     * interface header)
     * 
     * @return EVDT
     * @return   the value of field 'dataType'.
     */
    public EVDT getDataType()
    {
        return this.dataType;
    } //-- EVDT getDataType() 

    /**
     * Returns the value of field 'dbref'. The field 'dbref' has
     * the following description: Property of type DDREF
     * 
     * @return Dbref
     * @return   the value of field 'dbref'.
     */
    public Dbref getDbref()
    {
        return this.dbref;
    } //-- Dbref getDbref() 

    /**
     * Returns the value of field 'dispDecimals'. The field
     * 'dispDecimals' has the following description: Decimals for
     * display
     * 
     * @return int
     * @return   the value of field 'dispDecimals'.
     */
    public int getDispDecimals()
    {
        return this.dispDecimals;
    } //-- int getDispDecimals() 

    /**
     * Returns the value of field 'dispLength'. The field
     * 'dispLength' has the following description: Length of field
     * for display
     * 
     * @return int
     * @return   the value of field 'dispLength'.
     */
    public int getDispLength()
    {
        return this.dispLength;
    } //-- int getDispLength() 

    /**
     * Returns the value of field 'displayStyle'. The field
     * 'displayStyle' has the following description: Display style
     * (decimal, time of day, etc)
     * 
     * @return short
     * @return   the value of field 'displayStyle'.
     */
    public short getDisplayStyle()
    {
        return this.displayStyle;
    } //-- short getDisplayStyle() 

    /**
     * Returns the value of field 'editCode'. The field 'editCode'
     * has the following description: Edit code for display
     * (AttributeEditCode)
     * 
     * @return String
     * @return   the value of field 'editCode'.
     */
    public String getEditCode()
    {
        // Starts as a single space; setEditCode can later make it null.
        return this.editCode;
    } //-- String getEditCode() 

    /**
     * Returns the value of field 'height'. The field 'height' has
     * the following description: Pixel height (based on ruler)
     * 
     * @return int
     * @return   the value of field 'height'.
     */
    public int getHeight()
    {
        return this.height;
    } //-- int getHeight() 

    /**
     * Returns the value of field 'jdeLogFont'. The field
     * 'jdeLogFont' has the following description: Property for
     * font
     * 
     * @return JdeLogFont
     * @return   the value of field 'jdeLogFont'.
     */
    public JdeLogFont getJdeLogFont()
    {
        return this.jdeLogFont;
    } //-- JdeLogFont getJdeLogFont() 

    /**
     * Returns the value of field 'justify'. The field 'justify'
     * has the following description: Justify (Right, Left,
     * Center)
     * 
     * @return Justify
     * @return   the value of field 'justify'.
     */
    public Justify getJustify()
    {
        // Starts as RIGHT; setJustify can later make it null.
        return this.justify;
    } //-- Justify getJustify() 

    /**
     * Returns the value of field 'leftCoordinate'. The field
     * 'leftCoordinate' has the following description: Pixel
     * coordinate of left side (based on ruler)
     * 
     * @return int
     * @return   the value of field 'leftCoordinate'.
     */
    public int getLeftCoordinate()
    {
        return this.leftCoordinate;
    } //-- int getLeftCoordinate() 

    /**
     * Returns the value of field 'objectID'. The field 'objectID'
     * has the following description: ObjectID of this object
     * 
     * @return long
     * @return   the value of field 'objectID'.
     */
    public long getObjectID()
    {
        return this.objectID;
    } //-- long getObjectID() 

    /**
     * Returns the value of field 'objectSequence'. The field
     * 'objectSequence' has the following description: Sequencing
     * used for drawing and creation of object.
     * 
     * @return int
     * @return   the value of field 'objectSequence'.
     */
    public int getObjectSequence()
    {
        return this.objectSequence;
    } //-- int getObjectSequence() 

    /**
     * Returns the value of field 'objectType'. The field
     * 'objectType' has the following description: see RD
     * interface header file for ObjectType Values
     * 
     * @return RDAObjectObjectTypeType
     * @return   the value of field 'objectType'.
     */
    public RDAObjectObjectTypeType getObjectType()
    {
        return this.objectType;
    } //-- RDAObjectObjectTypeType getObjectType() 

    /**
     * Returns the value of field 'pointSize'. The field
     * 'pointSize' has the following description: Point Size (nnn)
     * 
     * @return int
     * @return   the value of field 'pointSize'.
     */
    public int getPointSize()
    {
        // Returns 70 when never set, even though hasPointSize() is false then.
        return this.pointSize;
    } //-- int getPointSize() 

    /**
     * Returns the value of field 'propertyFlags'. The field
     * 'propertyFlags' has the following description: Property
     * Flags - see FORMClient and FORMServer header files for
     * values
     * 
     * @return long
     * @return   the value of field 'propertyFlags'.
     */
    public long getPropertyFlags()
    {
        return this.propertyFlags;
    } //-- long getPropertyFlags() 

    /**
     * Returns the value of field 'RGBColorRef'. The field
     * 'RGBColorRef' has the following description: Color value
     * used for drawing (0x00RRGGBB)
     * 
     * @return long
     * @return   the value of field 'RGBColorRef'.
     */
    public long getRGBColorRef()
    {
        // A long holds the 0x00RRGGBB value; for example red 0x12, green 0x34 and blue 0x56 give
        // 0x00123456, which is 1193046.
        return this.RGBColorRef;
    } //-- long getRGBColorRef() 

    /**
     * Returns the value of field 'scaleFactor'.
     * 
     * @return long
     * @return   the value of field 'scaleFactor'.
     */
    public long getScaleFactor()
    {
        // Returns 0 when absent; hasScaleFactor() tells an unset factor from a real 0.
        return this.scaleFactor;
    } //-- long getScaleFactor() 

    /**
     * Returns the value of field 'sectionID'. The field
     * 'sectionID' has the following description: Section id of
     * the Form owner
     * 
     * @return long
     * @return   the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this.sectionID;
    } //-- long getSectionID() 

    /**
     * Returns the value of field 'sequenceID'. The field
     * 'sequenceID' has the following description: Sequence of
     * object (number by 0000)
     * 
     * @return long
     * @return   the value of field 'sequenceID'.
     */
    public long getSequenceID()
    {
        return this.sequenceID;
    } //-- long getSequenceID() 

    /**
     * Returns the value of field 'sourceObjectID'. The field
     * 'sourceObjectID' has the following description: Source
     * object id for REF object
     * 
     * @return long
     * @return   the value of field 'sourceObjectID'.
     */
    public long getSourceObjectID()
    {
        return this.sourceObjectID;
    } //-- long getSourceObjectID() 

    /**
     * Returns the value of field 'sourceSectionID'. The field
     * 'sourceSectionID' has the following description: Section id
     * of source for REF object
     * 
     * @return long
     * @return   the value of field 'sourceSectionID'.
     */
    public long getSourceSectionID()
    {
        return this.sourceSectionID;
    } //-- long getSourceSectionID() 

    /**
     * Returns the value of field 'styleFlags'. The field
     * 'styleFlags' has the following description: Flags - see
     * FORMClient and FORMServer header files for values
     * 
     * @return long
     * @return   the value of field 'styleFlags'.
     */
    public long getStyleFlags()
    {
        return this.styleFlags;
    } //-- long getStyleFlags() 

    /**
     * Returns the value of field 'textID'.
     * 
     * @return long
     * @return   the value of field 'textID'.
     */
    public long getTextID()
    {
        return this.textID;
    } //-- long getTextID() 

    /**
     * Returns the value of field 'topCoordinate'. The field
     * 'topCoordinate' has the following description: Pixel
     * coordinate of top side (based on ruler)
     * 
     * @return int
     * @return   the value of field 'topCoordinate'.
     */
    public int getTopCoordinate()
    {
        return this.topCoordinate;
    } //-- int getTopCoordinate() 

    /**
     * Returns the value of field 'totalType'. The field
     * 'totalType' has the following description: Total Type (see
     * RD.h header file)
     * 
     * @return TotalType
     * @return   the value of field 'totalType'.
     */
    public TotalType getTotalType()
    {
        // Null when never set; there is no default, unlike justify.
        return this.totalType;
    } //-- TotalType getTotalType() 

    /**
     * Returns the value of field 'width'. The field 'width' has
     * the following description: Pixel width (based on ruler)
     * 
     * @return int
     * @return   the value of field 'width'.
     */
    public int getWidth()
    {
        return this.width;
    } //-- int getWidth() 

    /**
     * Method hasAssociateObjectID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasAssociateObjectID()
    {
        return this._hasassociateObjectID;
    } //-- boolean hasAssociateObjectID() 

    /**
     * Method hasColumnHeaderTextID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasColumnHeaderTextID()
    {
        return this._hascolumnHeaderTextID;
    } //-- boolean hasColumnHeaderTextID() 

    /**
     * Method hasDBGroup
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasDBGroup()
    {
        return this._hasDBGroup;
    } //-- boolean hasDBGroup() 

    /**
     * Method hasDispDecimals
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasDispDecimals()
    {
        return this._hasdispDecimals;
    } //-- boolean hasDispDecimals() 

    /**
     * Method hasDispLength
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasDispLength()
    {
        return this._hasdispLength;
    } //-- boolean hasDispLength() 

    /**
     * Method hasDisplayStyle
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasDisplayStyle()
    {
        return this._hasdisplayStyle;
    } //-- boolean hasDisplayStyle() 

    /**
     * Method hasHeight
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHeight()
    {
        return this._hasheight;
    } //-- boolean hasHeight() 

    /**
     * Method hasLeftCoordinate
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasLeftCoordinate()
    {
        return this._hasleftCoordinate;
    } //-- boolean hasLeftCoordinate() 

    /**
     * Method hasObjectID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasObjectID()
    {
        return this._hasobjectID;
    } //-- boolean hasObjectID() 

    /**
     * Method hasObjectSequence
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasObjectSequence()
    {
        return this._hasobjectSequence;
    } //-- boolean hasObjectSequence() 

    /**
     * Method hasPointSize
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasPointSize()
    {
        return this._haspointSize;
    } //-- boolean hasPointSize() 

    /**
     * Method hasPropertyFlags
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasPropertyFlags()
    {
        return this._haspropertyFlags;
    } //-- boolean hasPropertyFlags() 

    /**
     * Method hasRGBColorRef
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasRGBColorRef()
    {
        return this._hasRGBColorRef;
    } //-- boolean hasRGBColorRef() 

    /**
     * Method hasScaleFactor
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasScaleFactor()
    {
        return this._hasscaleFactor;
    } //-- boolean hasScaleFactor() 

    /**
     * Method hasSectionID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSectionID()
    {
        return this._hassectionID;
    } //-- boolean hasSectionID() 

    /**
     * Method hasSequenceID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSequenceID()
    {
        return this._hassequenceID;
    } //-- boolean hasSequenceID() 

    /**
     * Method hasSourceObjectID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSourceObjectID()
    {
        return this._hassourceObjectID;
    } //-- boolean hasSourceObjectID() 

    /**
     * Method hasSourceSectionID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasSourceSectionID()
    {
        return this._hassourceSectionID;
    } //-- boolean hasSourceSectionID() 

    /**
     * Method hasStyleFlags
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasStyleFlags()
    {
        return this._hasstyleFlags;
    } //-- boolean hasStyleFlags() 

    /**
     * Method hasTextID
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasTextID()
    {
        return this._hastextID;
    } //-- boolean hasTextID() 

    /**
     * Method hasTopCoordinate
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasTopCoordinate()
    {
        return this._hastopCoordinate;
    } //-- boolean hasTopCoordinate() 

    /**
     * Method hasWidth
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasWidth()
    {
        return this._haswidth;
    } //-- boolean hasWidth() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Returns false on any Castor validation failure in this object.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The marshaller may validate first, so an unset required value can make this throw.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'associateObjectID'. The field
     * 'associateObjectID' has the following description:
     * Associated Object ID for Button associations
     * 
     * @param associateObjectID
     * @param associateObjectID the value of field 'associateObjectID'.
     */
    public void setAssociateObjectID(long associateObjectID)
    {
        this.associateObjectID = associateObjectID;
        this._hasassociateObjectID = true;
    } //-- void setAssociateObjectID(long) 

    /**
     * Sets the value of field 'columnHeaderTextID'.
     * 
     * @param columnHeaderTextID
     * @param columnHeaderTextID the value of field
     * 'columnHeaderTextID'.
     */
    public void setColumnHeaderTextID(long columnHeaderTextID)
    {
        this.columnHeaderTextID = columnHeaderTextID;
        this._hascolumnHeaderTextID = true;
    } //-- void setColumnHeaderTextID(long) 

    /**
     * Sets the value of field 'DBGroup'. The field 'DBGroup' has
     * the following description: Name of switch for visibility
     * (1-8), same as databrowse
     * 
     * @param DBGroup
     * @param DBGroup the value of field 'DBGroup'.
     */
    public void setDBGroup(short DBGroup)
    {
        this.DBGroup = DBGroup;
        // Setting any short, even 0, marks DBGroup present.
        this._hasDBGroup = true;
    } //-- void setDBGroup(short) 

    /**
     * Sets the value of field 'dataType'. The field 'dataType' has
     * the following description: Data Type (see EDBT interface
     * header)
     * 
     * @param dataType
     * @param dataType the value of field 'dataType'.
     */
    public void setDataType(EVDT dataType)
    {
        // dataType has no presence flag; null stands for absent.
        this.dataType = dataType;
    } //-- void setDataType(EVDT) 

    /**
     * Sets the value of field 'dbref'. The field 'dbref' has the
     * following description: Property of type DDREF
     * 
     * @param dbref
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(Dbref dbref)
    {
        this.dbref = dbref;
    } //-- void setDbref(Dbref) 

    /**
     * Sets the value of field 'dispDecimals'. The field
     * 'dispDecimals' has the following description: Decimals for
     * display
     * 
     * @param dispDecimals
     * @param dispDecimals the value of field 'dispDecimals'.
     */
    public void setDispDecimals(int dispDecimals)
    {
        this.dispDecimals = dispDecimals;
        this._hasdispDecimals = true;
    } //-- void setDispDecimals(int) 

    /**
     * Sets the value of field 'dispLength'. The field 'dispLength'
     * has the following description: Length of field for display
     * 
     * @param dispLength
     * @param dispLength the value of field 'dispLength'.
     */
    public void setDispLength(int dispLength)
    {
        this.dispLength = dispLength;
        this._hasdispLength = true;
    } //-- void setDispLength(int) 

    /**
     * Sets the value of field 'displayStyle'. The field
     * 'displayStyle' has the following description: Display style
     * (decimal, time of day, etc)
     * 
     * @param displayStyle
     * @param displayStyle the value of field 'displayStyle'.
     */
    public void setDisplayStyle(short displayStyle)
    {
        this.displayStyle = displayStyle;
        this._hasdisplayStyle = true;
    } //-- void setDisplayStyle(short) 

    /**
     * Sets the value of field 'editCode'. The field 'editCode' has
     * the following description: Edit code for display
     * (AttributeEditCode)
     * 
     * @param editCode
     * @param editCode the value of field 'editCode'.
     */
    public void setEditCode(String editCode)
    {
        // Null is accepted, which replaces the single-space default.
        this.editCode = editCode;
    } //-- void setEditCode(String) 

    /**
     * Sets the value of field 'height'. The field 'height' has the
     * following description: Pixel height (based on ruler)
     * 
     * @param height
     * @param height the value of field 'height'.
     */
    public void setHeight(int height)
    {
        this.height = height;
        this._hasheight = true;
    } //-- void setHeight(int) 

    /**
     * Sets the value of field 'jdeLogFont'. The field
     * 'jdeLogFont' has the following description: Property for
     * font
     * 
     * @param jdeLogFont
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(JdeLogFont jdeLogFont)
    {
        this.jdeLogFont = jdeLogFont;
    } //-- void setJdeLogFont(JdeLogFont) 

    /**
     * Sets the value of field 'justify'. The field 'justify' has
     * the following description: Justify (Right, Left, Center)
     * 
     * @param justify
     * @param justify the value of field 'justify'.
     */
    public void setJustify(Justify justify)
    {
        // Null is accepted, which replaces the RIGHT default.
        this.justify = justify;
    } //-- void setJustify(Justify) 

    /**
     * Sets the value of field 'leftCoordinate'. The field
     * 'leftCoordinate' has the following description: Pixel
     * coordinate of left side (based on ruler)
     * 
     * @param leftCoordinate
     * @param leftCoordinate the value of field 'leftCoordinate'.
     */
    public void setLeftCoordinate(int leftCoordinate)
    {
        this.leftCoordinate = leftCoordinate;
        this._hasleftCoordinate = true;
    } //-- void setLeftCoordinate(int) 

    /**
     * Sets the value of field 'objectID'. The field 'objectID' has
     * the following description: ObjectID of this object
     * 
     * @param objectID
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(long objectID)
    {
        this.objectID = objectID;
        this._hasobjectID = true;
    } //-- void setObjectID(long) 

    /**
     * Sets the value of field 'objectSequence'. The field
     * 'objectSequence' has the following description: Sequencing
     * used for drawing and creation of object.
     * 
     * @param objectSequence
     * @param objectSequence the value of field 'objectSequence'.
     */
    public void setObjectSequence(int objectSequence)
    {
        this.objectSequence = objectSequence;
        this._hasobjectSequence = true;
    } //-- void setObjectSequence(int) 

    /**
     * Sets the value of field 'objectType'. The field 'objectType'
     * has the following description: see RD interface header file
     * for ObjectType Values
     * 
     * @param objectType
     * @param objectType the value of field 'objectType'.
     */
    public void setObjectType(RDAObjectObjectTypeType objectType)
    {
        // objectType, like the other object fields, uses null, not a flag, to mean unset.
        this.objectType = objectType;
    } //-- void setObjectType(RDAObjectObjectTypeType) 

    /**
     * Sets the value of field 'pointSize'. The field 'pointSize'
     * has the following description: Point Size (nnn)
     * 
     * @param pointSize
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(int pointSize)
    {
        this.pointSize = pointSize;
        // Once set, hasPointSize() is true even if the value equals the default of 70.
        this._haspointSize = true;
    } //-- void setPointSize(int) 

    /**
     * Sets the value of field 'propertyFlags'. The field
     * 'propertyFlags' has the following description: Property
     * Flags - see FORMClient and FORMServer header files for
     * values
     * 
     * @param propertyFlags
     * @param propertyFlags the value of field 'propertyFlags'.
     */
    public void setPropertyFlags(long propertyFlags)
    {
        this.propertyFlags = propertyFlags;
        this._haspropertyFlags = true;
    } //-- void setPropertyFlags(long) 

    /**
     * Sets the value of field 'RGBColorRef'. The field
     * 'RGBColorRef' has the following description: Color value
     * used for drawing (0x00RRGGBB)
     * 
     * @param RGBColorRef
     * @param RGBColorRef the value of field 'RGBColorRef'.
     */
    public void setRGBColorRef(long RGBColorRef)
    {
        this.RGBColorRef = RGBColorRef;
        // The value is stored as given; nothing here keeps the top byte at 0.
        this._hasRGBColorRef = true;
    } //-- void setRGBColorRef(long) 

    /**
     * Sets the value of field 'scaleFactor'.
     * 
     * @param scaleFactor
     * @param scaleFactor the value of field 'scaleFactor'.
     */
    public void setScaleFactor(long scaleFactor)
    {
        this.scaleFactor = scaleFactor;
        this._hasscaleFactor = true;
    } //-- void setScaleFactor(long) 

    /**
     * Sets the value of field 'sectionID'. The field 'sectionID'
     * has the following description: Section id of the Form owner
     * 
     * @param sectionID
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this.sectionID = sectionID;
        this._hassectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Sets the value of field 'sequenceID'. The field
     * 'sequenceID' has the following description: Sequence of
     * object (number by 0000)
     * 
     * @param sequenceID
     * @param sequenceID the value of field 'sequenceID'.
     */
    public void setSequenceID(long sequenceID)
    {
        this.sequenceID = sequenceID;
        this._hassequenceID = true;
    } //-- void setSequenceID(long) 

    /**
     * Sets the value of field 'sourceObjectID'. The field
     * 'sourceObjectID' has the following description: Source
     * object id for REF object
     * 
     * @param sourceObjectID
     * @param sourceObjectID the value of field 'sourceObjectID'.
     */
    public void setSourceObjectID(long sourceObjectID)
    {
        this.sourceObjectID = sourceObjectID;
        this._hassourceObjectID = true;
    } //-- void setSourceObjectID(long) 

    /**
     * Sets the value of field 'sourceSectionID'. The field
     * 'sourceSectionID' has the following description: Section id
     * of source for REF object
     * 
     * @param sourceSectionID
     * @param sourceSectionID the value of field 'sourceSectionID'.
     */
    public void setSourceSectionID(long sourceSectionID)
    {
        this.sourceSectionID = sourceSectionID;
        this._hassourceSectionID = true;
    } //-- void setSourceSectionID(long) 

    /**
     * Sets the value of field 'styleFlags'. The field
     * 'styleFlags' has the following description: Flags - see
     * FORMClient and FORMServer header files for values
     * 
     * @param styleFlags
     * @param styleFlags the value of field 'styleFlags'.
     */
    public void setStyleFlags(long styleFlags)
    {
        this.styleFlags = styleFlags;
        this._hasstyleFlags = true;
    } //-- void setStyleFlags(long) 

    /**
     * Sets the value of field 'textID'.
     * 
     * @param textID
     * @param textID the value of field 'textID'.
     */
    public void setTextID(long textID)
    {
        this.textID = textID;
        this._hastextID = true;
    } //-- void setTextID(long) 

    /**
     * Sets the value of field 'topCoordinate'. The field
     * 'topCoordinate' has the following description: Pixel
     * coordinate of top side (based on ruler)
     * 
     * @param topCoordinate
     * @param topCoordinate the value of field 'topCoordinate'.
     */
    public void setTopCoordinate(int topCoordinate)
    {
        this.topCoordinate = topCoordinate;
        this._hastopCoordinate = true;
    } //-- void setTopCoordinate(int) 

    /**
     * Sets the value of field 'totalType'. The field 'totalType'
     * has the following description: Total Type (see RD.h header
     * file)
     * 
     * @param totalType
     * @param totalType the value of field 'totalType'.
     */
    public void setTotalType(TotalType totalType)
    {
        this.totalType = totalType;
    } //-- void setTotalType(TotalType) 

    /**
     * Sets the value of field 'width'. The field 'width' has the
     * following description: Pixel width (based on ruler)
     * 
     * @param width
     * @param width the value of field 'width'.
     */
    public void setWidth(int width)
    {
        this.width = width;
        this._haswidth = true;
    } //-- void setWidth(int) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return RDAObject
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast always holds, because the class token given is RDAObject.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Checks the current field values against the XML rules, each call with a new Validator.
        validator.validate(this);
    } //-- void validate() 

}
