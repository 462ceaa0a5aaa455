package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDACell.
 * 
 */
public class RDACell implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field sectionID
     */
    private long sectionID;

    /**
     * keeps track of state for field: sectionID
     */
    private boolean _hassectionID;

    /**
     * Field rowID
     */
    private long rowID;

    /**
     * keeps track of state for field: rowID
     */
    private boolean _hasrowID;

    /**
     * Field columnID
     */
    private long columnID;

    /**
     * keeps track of state for field: columnID
     */
    private boolean _hascolumnID;

    /**
     * Field textID
     */
    private long textID;

    /**
     * keeps track of state for field: textID
     */
    private boolean _hastextID;

    /**
     * Field cellTextID
     */
    private long cellTextID;

    /**
     * keeps track of state for field: cellTextID
     */
    private boolean _hascellTextID;

    /**
     * Field colObjectID
     */
    private long colObjectID = 1;

    /**
     * keeps track of state for field: colObjectID
     */
    private boolean _hascolObjectID;

    /**
     * Field type
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType type = com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType.fromValue("TEXT");

    /**
     * Field propertyFlags
     */
    private long propertyFlags = 1;

    /**
     * keeps track of state for field: propertyFlags
     */
    private boolean _haspropertyFlags;

    /**
     * Field ULineThickness
     */
    private int ULineThickness;

    /**
     * keeps track of state for field: ULineThickness
     */
    private boolean _hasULineThickness;

    /**
     * Field ULineMargin
     */
    private int ULineMargin;

    /**
     * keeps track of state for field: ULineMargin
     */
    private boolean _hasULineMargin;

    /**
     * Field dispLength
     */
    private int dispLength;

    /**
     * keeps track of state for field: dispLength
     */
    private boolean _hasdispLength;

    /**
     * Field dispDecimals
     */
    private int dispDecimals;

    /**
     * keeps track of state for field: dispDecimals
     */
    private boolean _hasdispDecimals;

    /**
     * Field editCode
     */
    private java.lang.String editCode = " ";

    /**
     * Field pointSize
     */
    private int pointSize = 70;

    /**
     * keeps track of state for field: pointSize
     */
    private boolean _haspointSize;

    /**
     * Field RGBColorRef
     */
    private long RGBColorRef;

    /**
     * keeps track of state for field: RGBColorRef
     */
    private boolean _hasRGBColorRef;

    /**
     * Field justify
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify justify = com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify.fromValue("RIGHT");

    /**
     * Field dispStyle
     */
    private short dispStyle;

    /**
     * keeps track of state for field: dispStyle
     */
    private boolean _hasdispStyle;

    /**
     * Field jdeLogFont
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont jdeLogFont;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDACell() {
        // The field initializers already hold these same defaults, so these setter calls only
        // repeat them; setType, setEditCode and setJustify touch no has-flag, so a fresh cell
        // still reports every primitive field as unset.
        super();
        // RDAType.fromValue resolves the text "TEXT" to a type constant, so a rename of that value
        // in the types class would break construction of every cell.
        setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType.fromValue("TEXT"));
        setEditCode(" ");
        // Justify defaults to "RIGHT" here; changing it alters every cell built without an
        // explicit justify.
        setJustify(com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify.fromValue("RIGHT"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteCellTextID
     * 
     * 
     * 
     */
    public void deleteCellTextID()
    {
        // Only the has-flag is cleared; the old cellTextID value stays in the field and
        // getCellTextID still returns it.
        this._hascellTextID= false;
    } //-- void deleteCellTextID() 

    /**
     * Method deleteColObjectID
     * 
     * 
     * 
     */
    public void deleteColObjectID()
    {
        // Clearing the flag leaves colObjectID at its last value, which is 1 if it was never set,
        // not 0.
        this._hascolObjectID= false;
    } //-- void deleteColObjectID() 

    /**
     * Method deleteColumnID
     * 
     * 
     * 
     */
    public void deleteColumnID()
    {
        // The columnID value is kept; only hasColumnID changes to false.
        this._hascolumnID= false;
    } //-- void deleteColumnID() 

    /**
     * Method deleteDispDecimals
     * 
     * 
     * 
     */
    public void deleteDispDecimals()
    {
        // dispDecimals keeps its value after this call; callers must check hasDispDecimals rather
        // than test for zero.
        this._hasdispDecimals= false;
    } //-- void deleteDispDecimals() 

    /**
     * Method deleteDispLength
     * 
     * 
     * 
     */
    public void deleteDispLength()
    {
        // dispLength keeps its value; only the presence flag is reset.
        this._hasdispLength= false;
    } //-- void deleteDispLength() 

    /**
     * Method deleteDispStyle
     * 
     * 
     * 
     */
    public void deleteDispStyle()
    {
        // dispStyle keeps its value; only the presence flag is reset.
        this._hasdispStyle= false;
    } //-- void deleteDispStyle() 

    /**
     * Method deletePointSize
     * 
     * 
     * 
     */
    public void deletePointSize()
    {
        // pointSize keeps its last value, which is 70 when it was never set, so a reader must use
        // hasPointSize to tell absent from 70.
        this._haspointSize= false;
    } //-- void deletePointSize() 

    /**
     * Method deletePropertyFlags
     * 
     * 
     * 
     */
    public void deletePropertyFlags()
    {
        // propertyFlags keeps its last value, 1 by default, after the flag is cleared.
        this._haspropertyFlags= false;
    } //-- void deletePropertyFlags() 

    /**
     * Method deleteRGBColorRef
     * 
     * 
     * 
     */
    public void deleteRGBColorRef()
    {
        // RGBColorRef keeps its value; only the presence flag is reset.
        this._hasRGBColorRef= false;
    } //-- void deleteRGBColorRef() 

    /**
     * Method deleteRowID
     * 
     * 
     * 
     */
    public void deleteRowID()
    {
        // rowID keeps its value; only the presence flag is reset.
        this._hasrowID= false;
    } //-- void deleteRowID() 

    /**
     * Method deleteSectionID
     * 
     * 
     * 
     */
    public void deleteSectionID()
    {
        // sectionID keeps its value; only the presence flag is reset.
        this._hassectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Method deleteTextID
     * 
     * 
     * 
     */
    public void deleteTextID()
    {
        // textID keeps its value; only the presence flag is reset.
        this._hastextID= false;
    } //-- void deleteTextID() 

    /**
     * Method deleteULineMargin
     * 
     * 
     * 
     */
    public void deleteULineMargin()
    {
        // ULineMargin keeps its value; only the presence flag is reset.
        this._hasULineMargin= false;
    } //-- void deleteULineMargin() 

    /**
     * Method deleteULineThickness
     * 
     * 
     * 
     */
    public void deleteULineThickness()
    {
        // ULineThickness keeps its value; only the presence flag is reset.
        this._hasULineThickness= false;
    } //-- void deleteULineThickness() 

    /**
     * Returns the value of field 'cellTextID'.
     * 
     * @return the value of field 'cellTextID'.
     */
    public long getCellTextID()
    {
        return this.cellTextID;
    } //-- long getCellTextID() 

    /**
     * Returns the value of field 'colObjectID'.
     * 
     * @return the value of field 'colObjectID'.
     */
    public long getColObjectID()
    {
        // Returns 1 before any set, because of the field initializer, even though hasColObjectID
        // is then false.
        return this.colObjectID;
    } //-- long getColObjectID() 

    /**
     * Returns the value of field 'columnID'.
     * 
     * @return the value of field 'columnID'.
     */
    public long getColumnID()
    {
        return this.columnID;
    } //-- long getColumnID() 

    /**
     * Returns the value of field 'dispDecimals'.
     * 
     * @return the value of field 'dispDecimals'.
     */
    public int getDispDecimals()
    {
        return this.dispDecimals;
    } //-- int getDispDecimals() 

    /**
     * Returns the value of field 'dispLength'.
     * 
     * @return the value of field 'dispLength'.
     */
    public int getDispLength()
    {
        return this.dispLength;
    } //-- int getDispLength() 

    /**
     * Returns the value of field 'dispStyle'.
     * 
     * @return the value of field 'dispStyle'.
     */
    public short getDispStyle()
    {
        return this.dispStyle;
    } //-- short getDispStyle() 

    /**
     * Returns the value of field 'editCode'.
     * 
     * @return the value of field 'editCode'.
     */
    public java.lang.String getEditCode()
    {
        return this.editCode;
    } //-- java.lang.String getEditCode() 

    /**
     * Returns the value of field 'jdeLogFont'.
     * 
     * @return the value of field 'jdeLogFont'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont()
    {
        return this.jdeLogFont;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont() 

    /**
     * Returns the value of field 'justify'.
     * 
     * @return the value of field 'justify'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify getJustify()
    {
        return this.justify;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify getJustify() 

    /**
     * Returns the value of field 'pointSize'.
     * 
     * @return the value of field 'pointSize'.
     */
    public int getPointSize()
    {
        // Returns 70 before any set, even though hasPointSize is then false.
        return this.pointSize;
    } //-- int getPointSize() 

    /**
     * Returns the value of field 'propertyFlags'.
     * 
     * @return the value of field 'propertyFlags'.
     */
    public long getPropertyFlags()
    {
        // Returns 1 before any set, even though hasPropertyFlags is then false.
        return this.propertyFlags;
    } //-- long getPropertyFlags() 

    /**
     * Returns the value of field 'RGBColorRef'.
     * 
     * @return the value of field 'RGBColorRef'.
     */
    public long getRGBColorRef()
    {
        return this.RGBColorRef;
    } //-- long getRGBColorRef() 

    /**
     * Returns the value of field 'rowID'.
     * 
     * @return the value of field 'rowID'.
     */
    public long getRowID()
    {
        return this.rowID;
    } //-- long getRowID() 

    /**
     * Returns the value of field 'sectionID'.
     * 
     * @return the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this.sectionID;
    } //-- long getSectionID() 

    /**
     * Returns the value of field 'textID'.
     * 
     * @return the value of field 'textID'.
     */
    public long getTextID()
    {
        return this.textID;
    } //-- long getTextID() 

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'type'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType getType()
    {
        return this.type;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType getType() 

    /**
     * Returns the value of field 'ULineMargin'.
     * 
     * @return the value of field 'ULineMargin'.
     */
    public int getULineMargin()
    {
        return this.ULineMargin;
    } //-- int getULineMargin() 

    /**
     * Returns the value of field 'ULineThickness'.
     * 
     * @return the value of field 'ULineThickness'.
     */
    public int getULineThickness()
    {
        return this.ULineThickness;
    } //-- int getULineThickness() 

    /**
     * Method hasCellTextID
     * 
     * 
     * 
     * @return true if at least one CellTextID has been added
     */
    public boolean hasCellTextID()
    {
        // Reflects only whether setCellTextID ran since the last delete; a value of 0 set
        // explicitly still counts as present.
        return this._hascellTextID;
    } //-- boolean hasCellTextID() 

    /**
     * Method hasColObjectID
     * 
     * 
     * 
     * @return true if at least one ColObjectID has been added
     */
    public boolean hasColObjectID()
    {
        return this._hascolObjectID;
    } //-- boolean hasColObjectID() 

    /**
     * Method hasColumnID
     * 
     * 
     * 
     * @return true if at least one ColumnID has been added
     */
    public boolean hasColumnID()
    {
        return this._hascolumnID;
    } //-- boolean hasColumnID() 

    /**
     * Method hasDispDecimals
     * 
     * 
     * 
     * @return true if at least one DispDecimals has been added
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
     * @return true if at least one DispLength has been added
     */
    public boolean hasDispLength()
    {
        return this._hasdispLength;
    } //-- boolean hasDispLength() 

    /**
     * Method hasDispStyle
     * 
     * 
     * 
     * @return true if at least one DispStyle has been added
     */
    public boolean hasDispStyle()
    {
        return this._hasdispStyle;
    } //-- boolean hasDispStyle() 

    /**
     * Method hasPointSize
     * 
     * 
     * 
     * @return true if at least one PointSize has been added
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
     * @return true if at least one PropertyFlags has been added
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
     * @return true if at least one RGBColorRef has been added
     */
    public boolean hasRGBColorRef()
    {
        return this._hasRGBColorRef;
    } //-- boolean hasRGBColorRef() 

    /**
     * Method hasRowID
     * 
     * 
     * 
     * @return true if at least one RowID has been added
     */
    public boolean hasRowID()
    {
        return this._hasrowID;
    } //-- boolean hasRowID() 

    /**
     * Method hasSectionID
     * 
     * 
     * 
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID()
    {
        return this._hassectionID;
    } //-- boolean hasSectionID() 

    /**
     * Method hasTextID
     * 
     * 
     * 
     * @return true if at least one TextID has been added
     */
    public boolean hasTextID()
    {
        return this._hastextID;
    } //-- boolean hasTextID() 

    /**
     * Method hasULineMargin
     * 
     * 
     * 
     * @return true if at least one ULineMargin has been added
     */
    public boolean hasULineMargin()
    {
        return this._hasULineMargin;
    } //-- boolean hasULineMargin() 

    /**
     * Method hasULineThickness
     * 
     * 
     * 
     * @return true if at least one ULineThickness has been added
     */
    public boolean hasULineThickness()
    {
        return this._hasULineThickness;
    } //-- boolean hasULineThickness() 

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
            // Any ValidationException from validate is turned into false; other runtime exceptions
            // still propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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
        // Castor's static marshal may validate the object first, so an invalid cell can fail here
        // with ValidationException.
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
     * Sets the value of field 'cellTextID'.
     * 
     * @param cellTextID the value of field 'cellTextID'.
     */
    public void setCellTextID(long cellTextID)
    {
        // Setting a primitive field also marks it present, which is what the has- methods report.
        this.cellTextID = cellTextID;
        this._hascellTextID = true;
    } //-- void setCellTextID(long) 

    /**
     * Sets the value of field 'colObjectID'.
     * 
     * @param colObjectID the value of field 'colObjectID'.
     */
    public void setColObjectID(long colObjectID)
    {
        this.colObjectID = colObjectID;
        this._hascolObjectID = true;
    } //-- void setColObjectID(long) 

    /**
     * Sets the value of field 'columnID'.
     * 
     * @param columnID the value of field 'columnID'.
     */
    public void setColumnID(long columnID)
    {
        this.columnID = columnID;
        this._hascolumnID = true;
    } //-- void setColumnID(long) 

    /**
     * Sets the value of field 'dispDecimals'.
     * 
     * @param dispDecimals the value of field 'dispDecimals'.
     */
    public void setDispDecimals(int dispDecimals)
    {
        this.dispDecimals = dispDecimals;
        this._hasdispDecimals = true;
    } //-- void setDispDecimals(int) 

    /**
     * Sets the value of field 'dispLength'.
     * 
     * @param dispLength the value of field 'dispLength'.
     */
    public void setDispLength(int dispLength)
    {
        this.dispLength = dispLength;
        this._hasdispLength = true;
    } //-- void setDispLength(int) 

    /**
     * Sets the value of field 'dispStyle'.
     * 
     * @param dispStyle the value of field 'dispStyle'.
     */
    public void setDispStyle(short dispStyle)
    {
        this.dispStyle = dispStyle;
        this._hasdispStyle = true;
    } //-- void setDispStyle(short) 

    /**
     * Sets the value of field 'editCode'.
     * 
     * @param editCode the value of field 'editCode'.
     */
    public void setEditCode(java.lang.String editCode)
    {
        // Unlike the numeric setters, there is no has-flag; a null here is how editCode becomes
        // absent.
        this.editCode = editCode;
    } //-- void setEditCode(java.lang.String) 

    /**
     * Sets the value of field 'jdeLogFont'.
     * 
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont jdeLogFont)
    {
        // No has-flag; null means no font.
        this.jdeLogFont = jdeLogFont;
    } //-- void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont) 

    /**
     * Sets the value of field 'justify'.
     * 
     * @param justify the value of field 'justify'.
     */
    public void setJustify(com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify justify)
    {
        this.justify = justify;
    } //-- void setJustify(com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify) 

    /**
     * Sets the value of field 'pointSize'.
     * 
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(int pointSize)
    {
        this.pointSize = pointSize;
        this._haspointSize = true;
    } //-- void setPointSize(int) 

    /**
     * Sets the value of field 'propertyFlags'.
     * 
     * @param propertyFlags the value of field 'propertyFlags'.
     */
    public void setPropertyFlags(long propertyFlags)
    {
        this.propertyFlags = propertyFlags;
        this._haspropertyFlags = true;
    } //-- void setPropertyFlags(long) 

    /**
     * Sets the value of field 'RGBColorRef'.
     * 
     * @param RGBColorRef the value of field 'RGBColorRef'.
     */
    public void setRGBColorRef(long RGBColorRef)
    {
        this.RGBColorRef = RGBColorRef;
        this._hasRGBColorRef = true;
    } //-- void setRGBColorRef(long) 

    /**
     * Sets the value of field 'rowID'.
     * 
     * @param rowID the value of field 'rowID'.
     */
    public void setRowID(long rowID)
    {
        this.rowID = rowID;
        this._hasrowID = true;
    } //-- void setRowID(long) 

    /**
     * Sets the value of field 'sectionID'.
     * 
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this.sectionID = sectionID;
        this._hassectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Sets the value of field 'textID'.
     * 
     * @param textID the value of field 'textID'.
     */
    public void setTextID(long textID)
    {
        this.textID = textID;
        this._hastextID = true;
    } //-- void setTextID(long) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType type)
    {
        this.type = type;
    } //-- void setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType) 

    /**
     * Sets the value of field 'ULineMargin'.
     * 
     * @param ULineMargin the value of field 'ULineMargin'.
     */
    public void setULineMargin(int ULineMargin)
    {
        this.ULineMargin = ULineMargin;
        this._hasULineMargin = true;
    } //-- void setULineMargin(int) 

    /**
     * Sets the value of field 'ULineThickness'.
     * 
     * @param ULineThickness the value of field 'ULineThickness'.
     */
    public void setULineThickness(int ULineThickness)
    {
        this.ULineThickness = ULineThickness;
        this._hasULineThickness = true;
    } //-- void setULineThickness(int) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because the target class passed to Castor is RDACell itself.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
