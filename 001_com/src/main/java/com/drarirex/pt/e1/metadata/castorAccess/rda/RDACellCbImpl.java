package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDACell;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

//---------------------------------------------------------------------------

/*
 * JDE 1/2nd generation implementation of a document Cell object.
 * <p>
 */
public class RDACellCbImpl implements IRDACell, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACellCbImpl.class.getName());

    // default attribute values
    private static final UnsignedInt default_colObjectID;
    /**
     * The defaults are taken from a new RDACell, so they always match whatever defaults that
     * generated class gives.
     */
    private static final String default_type;
    private static final UnsignedInt default_propertyFlags;
    private static final char default_editCode;
    private static final UnsignedShort default_pointSize;
    private static final String default_justify;

    // initialize the default values for cell attributes
    static {

        // create an RDACell DTO object for reference
        RDACell tmp = new RDACell();

        // instantiate our default int values for cell elements
        default_colObjectID = new UnsignedInt(tmp.getColObjectID());
        
        // instantiate our default type values for cell elements
        default_type = tmp.getType().toString();
        
        // instantiate our default unsigned int values for cell elements
        default_propertyFlags = new UnsignedInt(tmp.getPropertyFlags());
        
        // instantiate our default EditCode for cell elements
        default_editCode = tmp.getEditCode().charAt(0);
        
        // instantiate our default unsigned short values for cell elements
        default_pointSize = new UnsignedShort(tmp.getPointSize());
        
        // instantiate our default justify values for cell elements
        default_justify = tmp.getJustify().toString();
    }

    // Castor eXML binded classes
    private RDACell thisRDACell;
    
    // other wrapper objects
    private IJdeLogFont logFont;

    /*
     * Constructor for RDACell object
     */
    public RDACellCbImpl() {
        // This delegates so the default constructor gets the same logical font setup as the other
        // one.
        this(new RDACell());
    }

    /*
     * Constructor for a RDACell object.
     *
     * @param  Castor DTO for a document cell
     */
    public RDACellCbImpl(RDACell rdaCell) {

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new RDACellCbImpl(RDACell)", null, null, null);

        // set the Castor impl member
        this.thisRDACell = rdaCell;
        
        // if no logical font exists, create a new one
        if (null == rdaCell.getJdeLogFont()) {
            // A cell with no logical font gets an empty one, so getLogFont never returns null and
            // the wrapper shares the cell's font object.
            rdaCell.setJdeLogFont(new JdeLogFont());
        }
        
        // create the logical font wrapper object
        logFont = new JdeLogFontCbImpl(rdaCell.getJdeLogFont());
    }

    // ICastorWrapper implementation
    /*
     * Return the class object implements the RDACell.
     */
    public Object getCastorObject() {
        return thisRDACell;
    }

    // ** IRDACell Methods **
    /*
     * {@inheritDoc}
     */
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDACell.getSectionID());
    }

    /*
     * {@inheritDoc}
     */
    public void setSectionID(UnsignedInt elemID) {
        this.thisRDACell.setSectionID(elemID.toLong());
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getRowID() {
        return new UnsignedInt(thisRDACell.getRowID());
    }

    /*
     * {@inheritDoc}
     */
    public void setRowID(UnsignedInt rowID) {
        this.thisRDACell.setRowID(rowID.toLong());
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getColumnID() {
        return new UnsignedInt(thisRDACell.getColumnID());
    }

    /*
     * {@inheritDoc}
     */
    public void setColumnID(UnsignedInt colID) {
        this.thisRDACell.setColumnID(colID.toLong());
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getTextID() {
        if (thisRDACell.hasTextID()) {
            return new UnsignedInt(thisRDACell.getTextID());
        } else {
            // A missing text ID reads as zero, which matches the setter dropping the element when
            // zero is given.
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setTextID(UnsignedInt textID) {
        this.thisRDACell.setTextID(textID.toLong());

        // remove the element if the ID is zero
        if (0 == textID.toLong()) {
            thisRDACell.deleteTextID();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getCellTextID() {
        if (thisRDACell.hasCellTextID()) {
            return new UnsignedInt(thisRDACell.getCellTextID());
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setCellTextID(UnsignedInt cellTextID) {
        this.thisRDACell.setCellTextID(cellTextID.toLong());

        // remove the element if the ID is zero
        if (0 == cellTextID.toLong()) {
            thisRDACell.deleteCellTextID();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getColObjectID() {
        if (thisRDACell.hasColObjectID()) {
            return new UnsignedInt(thisRDACell.getColObjectID());
        } else {
            // A missing column object ID reads as the default from RDACell, not as zero.
            return default_colObjectID;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setColObjectID(UnsignedInt colObjectID) {

        // Setting the default value removes the element, so it is left out of the XML and still
        // reads back as that default.
        if (default_colObjectID.equals(colObjectID)) {
            thisRDACell.deleteColObjectID();
        } else {
            this.thisRDACell.setColObjectID(colObjectID.toLong());
        }
    }

    /*
     * {@inheritDoc}
     */
    public JDERDAType getType() {

        // use the default label to get a type object if the Castor object has no type
        if (null == thisRDACell.getType()) {
            return JDERDAType.getEnumFromLabel(default_type);
        } else {
            return JDERDAType.getEnumFromLabel(thisRDACell.getType().toString());
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setType(JDERDAType type) {

        // A type equal to the default is stored as null and is read back through default_type.
        if (default_type.equals(type.toString())) {
            thisRDACell.setType(null);
        } else {
            thisRDACell.setType(RDAType.fromValue(type.toString()));
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getPropertyFlags() {
        if (thisRDACell.hasPropertyFlags()) {
            return new UnsignedInt(thisRDACell.getPropertyFlags());
        } else {
            return default_propertyFlags;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setPropertyFlags(UnsignedInt propertyFlags) {

        // The flags are written first and then removed if they equal the default, so the default
        // is never written out.
        this.thisRDACell.setPropertyFlags(propertyFlags.toLong());

        // remove the element if the flags match the default
        if (default_propertyFlags.equals(propertyFlags)) {
            thisRDACell.deletePropertyFlags();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedShort getUlineThickness() {
        if (thisRDACell.hasULineThickness()) {
            return new UnsignedShort(thisRDACell.getULineThickness());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setUlineThickness(UnsignedShort uline) {
        this.thisRDACell.setULineThickness(uline.toInt());

        // remove the element if the value is zero
        if (0 == uline.toInt()) {
            thisRDACell.deleteULineThickness();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedShort getUlineMargin() {
        if (thisRDACell.hasULineMargin()) {
            return new UnsignedShort(thisRDACell.getULineMargin());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setUlineMargin(UnsignedShort uline) {
        this.thisRDACell.setULineMargin(uline.toInt());

        // remove the element if the value is zero
        if (0 == uline.toInt()) {
            thisRDACell.deleteULineMargin();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedShort getDispLength() {
        if (thisRDACell.hasDispLength()) {
            return new UnsignedShort(thisRDACell.getDispLength());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setDispLength(UnsignedShort length) {
        this.thisRDACell.setDispLength(length.toInt());

        // remove the element if the value is zero
        if (0 == length.toInt()) {
            thisRDACell.deleteDispLength();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedShort getDispDecimals() {
        if (thisRDACell.hasDispDecimals()) {
            return new UnsignedShort(thisRDACell.getDispDecimals());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setDispDecimals(UnsignedShort decimals) {
        this.thisRDACell.setDispDecimals(decimals.toInt());

        // remove the element if the value is zero
        if (0 == decimals.toInt()) {
            thisRDACell.deleteDispDecimals();
        }
    }

    /*
     * {@inheritDoc}
     */
    public char getEditCode() {

        // A missing edit code falls back to the default; a present but empty string would throw on
        // charAt(0).
        if (null != thisRDACell.getEditCode()) {
            return thisRDACell.getEditCode().charAt(0);
        } else {
            // if the value is not specified, return the default value
            return default_editCode;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setEditCode(char editCode) {

        // if the edit code char matches the default char, null the string out
        if (default_editCode == editCode) {
            // The default edit code is stored as null so it is not written out.
            this.thisRDACell.setEditCode(null);
        } else {
            this.thisRDACell.setEditCode(editCode + "");
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedShort getPointSize() {
        if (thisRDACell.hasPointSize()) {
            return new UnsignedShort(thisRDACell.getPointSize());
        } else {
            return default_pointSize;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setPointSize(UnsignedShort pointSize) {
        // A point size equal to the default is removed after being written, and getPointSize then
        // returns the shared default object.
        this.thisRDACell.setPointSize(pointSize.toInt());

        // delete the element if the point size matches the default
        if (default_pointSize.equals(pointSize)) {
            thisRDACell.deletePointSize();
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedInt getRGBColorRef() {
        if (thisRDACell.hasRGBColorRef()) {
            return new UnsignedInt(thisRDACell.getRGBColorRef());
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setRGBColorRef(UnsignedInt cRef) {
        this.thisRDACell.setRGBColorRef(cRef.toLong());

        // remove the element if the value is zero
        if (0 == cRef.toLong()) {
            thisRDACell.deleteRGBColorRef();
        }
    }

    /*
     * {@inheritDoc}
     */
    public JDEJustify getJustify() {

        if (null == thisRDACell.getJustify()) {
            return JDEJustify.getEnumFromLabel(default_justify);
        } else {
            return JDEJustify.getEnumFromLabel(thisRDACell.getJustify().toString());
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setJustify(JDEJustify justify) {
        // A justification equal to the default is stored as null, the same way the type is
        // handled.
        if (default_justify.equals(justify.toString())) {
            thisRDACell.setJustify(null);
        } else {
            thisRDACell.setJustify(Justify.fromValue(justify.toString()));
        }
    }

    /*
     * {@inheritDoc}
     */
    public UnsignedByte getDisplayStyle() {
        if (thisRDACell.hasDispStyle()) {
            return new UnsignedByte(thisRDACell.getDispStyle());
        } else {
            // A missing display style reads as zero, which matches the setter removing the element
            // for zero.
            return new UnsignedByte((short)0);
        }
    }

    /*
     * {@inheritDoc}
     */
    public void setDisplayStyle(UnsignedByte style) {
        this.thisRDACell.setDispStyle(style.toShort());

        // remove the element if the value is zero
        if (0 == style.toShort()) {
            thisRDACell.deleteDispStyle();
        }
    }

    /*
     * {@inheritDoc}
     */
    public IJdeLogFont getLogFont() {
        return logFont;
    }

    /*
     * Set the logical font wrapper of this cell.
     *
     * @param httpLogFontCbImpl  the logical font wrapper, must not be null
     */
    public void setLogFont(JdeLogFontCbImpl httpLogFontCbImpl) {

        // throw an error if null is passed in
        if (httpLogFontCbImpl == null) {
            // Null is rejected before anything is written, so the cell and the cached wrapper
            // never get out of step.
            throw new IllegalArgumentException("JdeLogFont Object cannot be null");
        }

        // save the JdeLogFont castor DTO object
        thisRDACell.setJdeLogFont((JdeLogFont) httpLogFontCbImpl.getCastorObject());

        // cache the logical font object
        logFont = httpLogFontCbImpl;
    }

    /*
     * {@inheritDoc}
     */
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDACELL;
    }

    /*
     * {@inheritDoc}
     */
    public IRDARecordKey getKeyInfo() {
        // Cells have no event element, so key element 3 is always zero; row and column fill
        // elements 2 and 4.
        return new IRDARecordKey() {
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            public UnsignedInt getKeyElement2() {
                return getRowID();
            }

            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement4() {
                return getColumnID();
            }
        };
    }

    //---------------------------------------------------------------------------
    /*
     * {@inheritDoc}
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDACell", this);
    }
}
