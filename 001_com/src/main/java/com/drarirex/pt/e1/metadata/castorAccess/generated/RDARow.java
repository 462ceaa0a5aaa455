/*
 * Holds one report row's layout and display settings as a bean that Castor writes to and reads
 * from XML. Most primitive fields are paired with a boolean flag. The setter stores the value and
 * raises the flag. The delete method lowers the flag without touching the value. The has method
 * reports the flag, so a zero or default value can be told apart from one never set. Object fields
 * such as the type, total type, justification, edit code and font have no flag and rely on null
 * for absence, while marshal, unmarshal and validate hand the whole object to Castor's Marshaller,
 * Unmarshaller and Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType;

public class RDARow implements java.io.Serializable {
	private long sectionID;

	/**
	 * Presence flag for sectionID; the long reads 0 until set, so callers check hasSectionID
	 * before trusting the value.
	 */
	private boolean _hassectionID;

	private long rowID;

	private boolean _hasrowID;

	/**
	 * No presence flag: stays null until setType is called, and getType returns that null.
	 */
	private RDAType type;

	private long propertyFlags;

	private boolean _haspropertyFlags;

	private long leftCoordinate;

	private boolean _hasleftCoordinate;

	private long topCoordinate;

	private boolean _hastopCoordinate;

	private int width;

	private boolean _haswidth;

	private int height;

	private boolean _hasheight;

	private int ULineThickness;

	private boolean _hasULineThickness;

	private int ULineMargin;

	private boolean _hasULineMargin;

	private int dispLength;

	private boolean _hasdispLength;

	private int dispDecimals;

	private boolean _hasdispDecimals;

	/**
	 * Starts as a single space rather than null, and has no flag of its own.
	 */
	private java.lang.String editCode = " ";

	/**
	 * Defaults to 1 while _hasscaleFactor starts false, so a fresh row gives getScaleFactor() 1
	 * but hasScaleFactor() false.
	 */
	private long scaleFactor = 1;

	private boolean _hasscaleFactor;

	private long textID;

	private boolean _hastextID;

	private long rowTextID;

	private boolean _hasrowTextID;

	private long objectID;

	private boolean _hasobjectID;

	/**
	 * Defaults to 70 with _haspointSize false; a new row reports getPointSize() 70 and
	 * hasPointSize() false until setPointSize runs.
	 */
	private int pointSize = 70;

	private boolean _haspointSize;

	private long RGBColorRef;

	private boolean _hasRGBColorRef;

	/**
	 * Resolved through Justify.fromValue with "RIGHT", so a row starts right-justified unless
	 * setJustify replaces it.
	 */
	private Justify justify = Justify.fromValue("RIGHT");

	private short dispStyle;

	private boolean _hasdispStyle;

	/**
	 * No presence flag; null until setTotalType is called.
	 */
	private TotalType totalType;

	private long objectIDFromRow;

	private boolean _hasobjectIDFromRow;

	private long objectIDThruRow;

	private boolean _hasobjectIDThruRow;

	/**
	 * Nested font object, null until setJdeLogFont supplies one.
	 */
	private JdeLogFont jdeLogFont;

	/**
	 * Reapplies the edit code and justification defaults through their setters; both match the
	 * field initializers, so a new row carries " " and RIGHT either way.
	 */
	public RDARow() {
		super();
		setEditCode(" ");
		setJustify(Justify.fromValue("RIGHT"));
	}

	/**
	 * Each delete method only clears its flag and leaves the stored value, so after
	 * setDispDecimals(2) then deleteDispDecimals(), getDispDecimals() still returns 2 while
	 * hasDispDecimals() is false.
	 */
	public void deleteDispDecimals() {
		this._hasdispDecimals = false;
	}

	public void deleteDispLength() {
		this._hasdispLength = false;
	}

	public void deleteDispStyle() {
		this._hasdispStyle = false;
	}

	public void deleteHeight() {
		this._hasheight = false;
	}

	public void deleteLeftCoordinate() {
		this._hasleftCoordinate = false;
	}

	public void deleteObjectID() {
		this._hasobjectID = false;
	}

	public void deleteObjectIDFromRow() {
		this._hasobjectIDFromRow = false;
	}

	public void deleteObjectIDThruRow() {
		this._hasobjectIDThruRow = false;
	}

	public void deletePointSize() {
		this._haspointSize = false;
	}

	public void deletePropertyFlags() {
		this._haspropertyFlags = false;
	}

	public void deleteRGBColorRef() {
		this._hasRGBColorRef = false;
	}

	public void deleteRowID() {
		this._hasrowID = false;
	}

	public void deleteRowTextID() {
		this._hasrowTextID = false;
	}

	/**
	 * Clearing the flag keeps the last scale set, not the default 1, in the field.
	 */
	public void deleteScaleFactor() {
		this._hasscaleFactor = false;
	}

	public void deleteSectionID() {
		this._hassectionID = false;
	}

	public void deleteTextID() {
		this._hastextID = false;
	}

	public void deleteTopCoordinate() {
		this._hastopCoordinate = false;
	}

	public void deleteULineMargin() {
		this._hasULineMargin = false;
	}

	public void deleteULineThickness() {
		this._hasULineThickness = false;
	}

	public void deleteWidth() {
		this._haswidth = false;
	}


	/**
	 * Getters return the stored field whatever its flag says; a dispDecimals never set reads 0, so
	 * pair these with the has methods.
	 */
	public int getDispDecimals() {
		return this.dispDecimals;
	}

	public int getDispLength() {
		return this.dispLength;
	}

	public short getDispStyle() {
		return this.dispStyle;
	}

	public java.lang.String getEditCode() {
		return this.editCode;
	}

	public int getHeight() {
		return this.height;
	}

	public JdeLogFont getJdeLogFont() {
		return this.jdeLogFont;
	}

	public Justify getJustify() {
		return this.justify;
	}

	public long getLeftCoordinate() {
		return this.leftCoordinate;
	}

	public long getObjectID() {
		return this.objectID;
	}

	public long getObjectIDFromRow() {
		return this.objectIDFromRow;
	}

	public long getObjectIDThruRow() {
		return this.objectIDThruRow;
	}

	public int getPointSize() {
		return this.pointSize;
	}

	public long getPropertyFlags() {
		return this.propertyFlags;
	}

	public long getRGBColorRef() {
		return this.RGBColorRef;
	}

	public long getRowID() {
		return this.rowID;
	}

	public long getRowTextID() {
		return this.rowTextID;
	}

	public long getScaleFactor() {
		return this.scaleFactor;
	}

	public long getSectionID() {
		return this.sectionID;
	}

	public long getTextID() {
		return this.textID;
	}

	public long getTopCoordinate() {
		return this.topCoordinate;
	}

	public TotalType getTotalType() {
		return this.totalType;
	}

	public RDAType getType() {
		return this.type;
	}

	public int getULineMargin() {
		return this.ULineMargin;
	}

	public int getULineThickness() {
		return this.ULineThickness;
	}

	public int getWidth() {
		return this.width;
	}

	/**
	 * Has methods only report the flag that the setters raise and the delete methods clear.
	 */
	public boolean hasDispDecimals() {
		return this._hasdispDecimals;
	}

	public boolean hasDispLength() {
		return this._hasdispLength;
	}

	public boolean hasDispStyle() {
		return this._hasdispStyle;
	}

	public boolean hasHeight() {
		return this._hasheight;
	}

	public boolean hasLeftCoordinate() {
		return this._hasleftCoordinate;
	}

	public boolean hasObjectID() {
		return this._hasobjectID;
	}

	public boolean hasObjectIDFromRow() {
		return this._hasobjectIDFromRow;
	}

	public boolean hasObjectIDThruRow() {
		return this._hasobjectIDThruRow;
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

	public boolean hasRowID() {
		return this._hasrowID;
	}

	public boolean hasRowTextID() {
		return this._hasrowTextID;
	}

	public boolean hasScaleFactor() {
		return this._hasscaleFactor;
	}

	public boolean hasSectionID() {
		return this._hassectionID;
	}

	public boolean hasTextID() {
		return this._hastextID;
	}

	public boolean hasTopCoordinate() {
		return this._hastopCoordinate;
	}

	public boolean hasULineMargin() {
		return this._hasULineMargin;
	}

	public boolean hasULineThickness() {
		return this._hasULineThickness;
	}

	public boolean hasWidth() {
		return this._haswidth;
	}

	/**
	 * Runs validate and turns a ValidationException into false; other runtime exceptions from
	 * validation still propagate.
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
	 * Castor serialises this row as XML text to the writer, throwing on marshalling or validation
	 * failure.
	 */
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * Same as the writer variant but emits SAX events to the handler, which is why IOException
	 * also appears here.
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
	org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Each primitive setter stores the value and raises its flag together, so hasDispDecimals()
	 * becomes true even when 0 is set.
	 */
	public void setDispDecimals(int dispDecimals) {
		this.dispDecimals = dispDecimals;
		this._hasdispDecimals = true;
	}

	public void setDispLength(int dispLength) {
		this.dispLength = dispLength;
		this._hasdispLength = true;
	}

	public void setDispStyle(short dispStyle) {
		this.dispStyle = dispStyle;
		this._hasdispStyle = true;
	}

	/**
	 * Stores the argument as given, including null, since no flag tracks this field.
	 */
	public void setEditCode(java.lang.String editCode) {
		this.editCode = editCode;
	}

	public void setHeight(int height) {
		this.height = height;
		this._hasheight = true;
	}

	public void setJdeLogFont(JdeLogFont jdeLogFont) {
		this.jdeLogFont = jdeLogFont;
	}

	public void setJustify(Justify justify) {
		this.justify = justify;
	}

	public void setLeftCoordinate(long leftCoordinate) {
		this.leftCoordinate = leftCoordinate;
		this._hasleftCoordinate = true;
	}

	public void setObjectID(long objectID) {
		this.objectID = objectID;
		this._hasobjectID = true;
	}

	public void setObjectIDFromRow(long objectIDFromRow) {
		this.objectIDFromRow = objectIDFromRow;
		this._hasobjectIDFromRow = true;
	}

	public void setObjectIDThruRow(long objectIDThruRow) {
		this.objectIDThruRow = objectIDThruRow;
		this._hasobjectIDThruRow = true;
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
		this._haspointSize = true;
	}

	public void setPropertyFlags(long propertyFlags) {
		this.propertyFlags = propertyFlags;
		this._haspropertyFlags = true;
	}

	public void setRGBColorRef(long RGBColorRef) {
		this.RGBColorRef = RGBColorRef;
		this._hasRGBColorRef = true;
	}

	public void setRowID(long rowID) {
		this.rowID = rowID;
		this._hasrowID = true;
	}

	public void setRowTextID(long rowTextID) {
		this.rowTextID = rowTextID;
		this._hasrowTextID = true;
	}

	/**
	 * Replacing the default 1 also marks the scale as set, so setScaleFactor(1) changes
	 * hasScaleFactor() from false to true.
	 */
	public void setScaleFactor(long scaleFactor) {
		this.scaleFactor = scaleFactor;
		this._hasscaleFactor = true;
	}

	public void setSectionID(long sectionID) {
		this.sectionID = sectionID;
		this._hassectionID = true;
	}

	public void setTextID(long textID) {
		this.textID = textID;
		this._hastextID = true;
	}

	public void setTopCoordinate(long topCoordinate) {
		this.topCoordinate = topCoordinate;
		this._hastopCoordinate = true;
	}

	public void setTotalType(TotalType totalType) {
		this.totalType = totalType;
	}

	public void setType(RDAType type) {
		this.type = type;
	}

	public void setULineMargin(int ULineMargin) {
		this.ULineMargin = ULineMargin;
		this._hasULineMargin = true;
	}

	public void setULineThickness(int ULineThickness) {
		this.ULineThickness = ULineThickness;
		this._hasULineThickness = true;
	}

	public void setWidth(int width) {
		this.width = width;
		this._haswidth = true;
	}

	/**
	 * Castor builds a row from the XML in the reader; the cast matches the class passed in.
	 */
	public static RDARow unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		return (RDARow) org.exolab.castor.xml.Unmarshaller.unmarshal(RDARow.class, reader);
	}

	/**
	 * A new Validator is made on each call and checks this row, throwing ValidationException when
	 * a check fails.
	 */
	public void validate()
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
