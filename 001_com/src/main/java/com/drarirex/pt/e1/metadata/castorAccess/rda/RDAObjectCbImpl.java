package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDAObject;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAObjectObjectTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 ***********************************************************************************************
 * Castor bean wrapper implementation of the <code>IRDAObject</code> interface.
 * 
 ***********************************************************************************************
 */
public class RDAObjectCbImpl implements IRDAObject, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAObjectCbImpl.class.getName());
	
	/**
	 * Defaults read once from a fresh RDAObject; setters compare against them and drop matching
	 * values from the bean so only non-default attributes are stored.
	 */
	private final static char   	 default_editCode = (new RDAObject()).getEditCode().charAt(0);
	private final static UnsignedShort default_pointSize = new UnsignedShort((new RDAObject()).getPointSize());
	private final static String      default_justify = (new RDAObject()).getJustify().toString();
	
	/**
	 * The wrapped bean. logFont and dbref wrap child beans of it and must stay in step: each is
	 * null exactly when the matching child is absent.
	 */
	private RDAObject thisRDAObject;
	private IJdeLogFont logFont;
	private IDBREF dbref;
	
///////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////
	public RDAObjectCbImpl()	{
        // Builds a bean with no JdeLogFont or Dbref, so logFont and dbref start null until
        // createLogFont or createDbRef is called.
        thisRDAObject = new RDAObject();
	}
	
	/**
	 ****************************************************************************************
	 * Constructor
	 * 
	 * @param rdaObject the native representation for this wrapper.
	 ****************************************************************************************
	 */
	public RDAObjectCbImpl(RDAObject rdaObject) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new RDAObjectCbImpl(RDAObject)", null, null, null);
		}
		this.thisRDAObject = rdaObject;
		
		// Child wrappers are built only for children already present in the bean, keeping the
		// getters' null in step with the bean contents.
		if ( null != thisRDAObject.getJdeLogFont() ) {
			logFont = new JdeLogFontCbImpl(thisRDAObject.getJdeLogFont());
		}
		if ( null != thisRDAObject.getDbref() ) {
			dbref = new DbrefCbImpl(thisRDAObject.getDbref());
		}
	}

///////////////////////////////////////////////////
// IRDAObject Implementation
///////////////////////////////////////////////////
	/**
	 *******************************************************************************************
	 * Returns an <code>UnsignedInt</code> containing the section ID of the object.
	 * 
	 * @return an <code>UnsignedInt</code> containing the section ID of the object.
	 *******************************************************************************************
	 */
	public UnsignedInt getSectionID() {
		return new UnsignedInt(thisRDAObject.getSectionID());
	}
	
	/**
	 *******************************************************************************************
	 * Sets the section ID of the object.
	 * 
	 * @param ui <code>UnsignedInt</code> containing the section ID of the object.
	 *******************************************************************************************
	 */
	public void setSectionID(UnsignedInt ui) {
		thisRDAObject.setSectionID(ui.toLong());
	}
	
	/**
	 *******************************************************************************************
	 * Returns an <code>UnsignedInt</code> containing the sequence ID of the object.
	 * 
	 * @return an <code>UnsignedInt</code> containing the sequence ID of the object.
	 *******************************************************************************************
	 */
	public UnsignedInt getSequenceID() {
		return new UnsignedInt(thisRDAObject.getSequenceID());
	}
	
	/**
	 *******************************************************************************************
	 * Sets the sequence ID of the object.
	 * 
	 * @param ui <code>UnsignedInt</code> containing the sequence ID of the object.
	 *******************************************************************************************
	 */
	public void setSequenceID(UnsignedInt ui) {
		thisRDAObject.setSequenceID(ui.toLong());
	}
	
	/**
	 **********************************************************************************************
	 * Returns the object sequence number of the object, used to create associations between 
	 * objects within the same section. Identity value = 0
	 * <br><br>
	 * Max value: 65535
	 * 
	 * @return the object sequence number of the object.
	 **********************************************************************************************
	 */
	public UnsignedShort getObjectSequence() {
		// An absent sequence reads as zero, matching setObjectSequence, which deletes the field
		// when zero is written.
		if (thisRDAObject.hasObjectSequence()) {
			return new UnsignedShort(thisRDAObject.getObjectSequence());
		} else {
			return UnsignedShort.ZERO_VALUE;
		}
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the object sequence number of the object, used to create associations between 
	 * objects within the same section. Identity value = 0
	 * <br><br>
	 * Max value: 65535 
	 * 
	 * @param us <code>UnsignedShort</code> containing the object sequence number of the 
	 * 	      object.
	 ************************************************************************************************
	 */
	public void setObjectSequence(UnsignedShort us) {
		// Zero is the identity value, so after setting it is deleted; a stored zero and a missing
		// field read back the same.
		thisRDAObject.setObjectSequence(us.toInt());
		if (0 == us.toInt()) {
			thisRDAObject.deleteObjectSequence();
		}
	}
	
	/**
	 *******************************************************************************************
	 * Returns an <code>UnsignedInt</code> containing the object's property flags, see 
	 * constraints:
	 * <br>
	 * <br><b>Design time flag constraints</b>
	 * <ul>
	 * <li>VISIBLE: mandatory
	 * <li>READ_ONLY: optional
	 * <li>TAB_LOCK: mandatory for DynamicText
	 * <li>TAB_SEQUENCE: optional
	 * <li>TAB_STOP: mandatory
	 * </ul>
	 * 
	 * <br><b>Run time flag constraints</b>
	 * <ul>
	 * <li>FORMULA_ASSOC: Set when an object has the <code>Formula Style</code> property set 
	 * to <code>Associated</code> in the <code>Formula Configuration</code> parameters.
	 * <li>FORMULA_DISABLED: Set when an object has the <code>Formula Style</code> property set 
	 * to <code>User-writable</code> or <code>Associated</code> in the <code>Formula 
	 * Configuration</code> parameters. <b>Warning!</b> This run time flag should not be set 
	 * by a designer.
	 * <li>FORMULA_EVENT: Set when an object has the <code>Formula Style</code> property set 
	 * to <code>User-writable</code> in the <code>Formula Configuration</code> parameters.
	 * <li>FORMULA_WRAPPER: Set when an object has the <code>Formula Style</code> property set 
	 * to <code>Wrapper</code> in the <code>Formula Configuration</code> parameters.
	 * <li>GLOBAL_SUPPRESS: optional
	 * <li>VISIBLE: optional, mandatory for DynamicText, CompositeText, &amp; ColumnHeaderText
	 * </ul>
	 * 
	 * @return an <code>UnsignedInt</code> containing the object's property flags.
	 *******************************************************************************************
	 */
	public UnsignedInt getObjectPropertyFlags() {
		return new UnsignedInt(thisRDAObject.getPropertyFlags());
	}
	
	/**
	 *******************************************************************************************
	 * Sets the object's property flags.  These flags are for the object, not the section, e.g. 
	 * section visibility flag is a RDASEC property.
	 * <br>
	 * <br><b>For constraints, See</b>
	 *    {@link #getObjectPropertyFlags() object property flag constraints}.
	 * 
	 * @param ui <code>UnsignedInt</code> containing the object's property flags
	 *******************************************************************************************
	 */
	public void setObjectPropertyFlags(UnsignedInt ui) {
		thisRDAObject.setPropertyFlags(ui.toLong());
	}
	
	/**
	 *******************************************************************************************
	 * Returns the <code>RDAObjectType</code> object associated with this object
	 * 
	 * @return the <code>RDAObjectType</code> object associated with this object
	 *******************************************************************************************
	 */
	public RDAObjectType getObjectType() {
		// Unlike the optional fields, object type has no null guard, so a bean without one fails
		// here.
		return RDAObjectType.getEnumFromLabel(thisRDAObject.getObjectType().toString());
	}
	
	/**
	 *******************************************************************************************
	 * Sets the <code>RDAObjectType</code> object associated with this object
	 * 
	 * @param type the <code>RDAObjectType</code> object associated with this object
	 *******************************************************************************************
	 */
	public void setObjectType(RDAObjectType type) {
		thisRDAObject.setObjectType(RDAObjectObjectTypeType.fromValue(type.toString()));
	}
	
	/**
	 *******************************************************************************************
	 * Returns an <code>UnsignedInt</code> containing the object's style flags.
	 * 
	 * @return an <code>UnsignedInt</code> containing the object's style flags.
	 *******************************************************************************************
	 */
	public UnsignedInt getObjectStyleFlags() {
		if (thisRDAObject.hasStyleFlags()) {
			return new UnsignedInt(thisRDAObject.getStyleFlags());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}
	
	/**
	 *******************************************************************************************
	 * Sets the object's style flags.  ONLY 
	 * <code>RFS_RIGHT_JUSTIFY_RIGHTHAND_OBJECT_TEXT</code> and
	 * <code>RFS_CENTER_JUSTIFY_RIGHTHAND_OBJECT_TEXT</code> have any effect when used in 
	 * association from @Run Time@
	 *******************************************************************************************
	 */
	public void setObjectStyleFlags(UnsignedInt ui) {
		// Zero style flags are deleted rather than stored; getObjectStyleFlags reports the missing
		// field as zero.
		thisRDAObject.setStyleFlags(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDAObject.deleteStyleFlags();
		}
	}

	/**
	 ***********************************************************************************************
	 * Returns the database assignment.
	 * 
	 * @return the database assignment.
	 ***********************************************************************************************
	 */
	public short getDBGroup() {
		return thisRDAObject.getDBGroup();
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the database assignment.  A value of 0 removes the stored assignment.
	 * 
	 * @param dbGroup the database assignment.
	 ***********************************************************************************************
	 */
	public void setDBGroup(short dbGroup) {
		// Only the explicit zero check decides deletion; the getter returns the bean value
		// directly with no presence check.
		thisRDAObject.setDBGroup(dbGroup);
		if (0 == dbGroup) {
			thisRDAObject.deleteDBGroup();
		}
	}
	
	/**
	 ***********************************************************************************************
	 * The left, or 'x', coordinate (in device units) of the object's bounding rectangle.
	 * 
	 * @return The left, or 'x', coordinate (in device units) of the object's bounding rectangle.
	 ***********************************************************************************************
	 */
	public UnsignedShort getLeftCoordinate() {
		return new UnsignedShort(thisRDAObject.getLeftCoordinate());
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the left, or 'x', coordinate (in device units) of the object's bounding rectangle.
	 * 
	 * @param us The left, or 'x', coordinate (in device units) of the object's bounding rectangle.
	 ***********************************************************************************************
	 */
	public void setLeftCoordinate(UnsignedShort us) {
		thisRDAObject.setLeftCoordinate(us.toInt());
	}
	
	/**
	 ***********************************************************************************************
	 * The top, or 'y', coordinate (in device units) of the object's bounding rectangle.
	 * 
	 * @return The top, or 'y', coordinate (in device units) of the object's bounding rectangle.
	 ***********************************************************************************************
	 */
	public UnsignedShort getTopCoordinate() {
		return new UnsignedShort(thisRDAObject.getTopCoordinate());
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the top, or 'y', coordinate (in device units) of the object's bounding rectangle.
	 * 
	 * @param us The top, or 'y', coordinate (in device units) of the object's bounding rectangle.
	 ***********************************************************************************************
	 */
	public void setTopCoordinate(UnsignedShort us) {
		thisRDAObject.setTopCoordinate(us.toInt());
	}
	
	/**
	 *******************************************************************************************
	 * Returns an <code>UnsignedShort</code> containing the width (in device units) of the 
	 * object's bounding rectangle.
	 * 
	 * @return an <code>UnsignedShort</code> containing the width of the object's bounding 
	 *         rectangle.
	 *******************************************************************************************
	 */
	public UnsignedShort getObjectWidth() {
		return new UnsignedShort(thisRDAObject.getWidth());
	}
	
	/**
	 *******************************************************************************************
	 * Sets the width (in device units) of the object's bounding rectangle.
	 * 
	 * @param us <code>UnsignedShort</code> containing the width (in device units) of the object's
	 * 	          bounding rectangle
	 *******************************************************************************************
	 */
	public void setObjectWidth(UnsignedShort us) {
		thisRDAObject.setWidth(us.toInt());
	}
	
	/**
	 *******************************************************************************************
	 * Returns an <code>UnsignedShort</code> containing the height (in device units) of the 
	 * object's bounding rectangle.
	 * 
	 * @return an <code>UnsignedShort</code> containing the height of the object's bounding 
	 *         rectangle.
	 *******************************************************************************************
	 */
	public UnsignedShort getObjectHeight() {
		return new UnsignedShort(thisRDAObject.getHeight());
	}
	
	/**
	 *******************************************************************************************
	 * Sets the height (in device units) of the object's bounding rectangle.
	 * 
	 * @param us <code>UnsignedShort</code> containing the height (in device units) of the object's
	 * 	          bounding rectangle
	 *******************************************************************************************
	 */
	public void setObjectHeight(UnsignedShort us) {
		thisRDAObject.setHeight(us.toInt());
	}
	
	/**
	 ***********************************************************************************************
	 * The data type as of the object's creation.
	 * 
	 * @return JdeEVDT of the datatype.
	 ***********************************************************************************************
	 */
	public JdeEVDT getDataType() {
		return JdeEVDT.getEnumFromLabel(thisRDAObject.getDataType().toString());
	}
	
	/**
	 ***********************************************************************************************
	 * The data type as of the object's creation.
	 * 
	 * @param evdt the datatype.
	 ***********************************************************************************************
	 */
	public void setDataType(JdeEVDT evdt) {
		thisRDAObject.setDataType(EVDT.fromValue(evdt.toString()));
	}

	/**
	 **********************************************************************************************
	 * For DynamicTextObjects.  Determines the number of display characters to be associated with
	 * a text object linked to a DD item/UDC, or in the case of a non-variable binding, 
	 * the number of characters to be displayed in the bounding box inclusive of field 
	 * delimiter marks.
	 * 
	 * @return the display length of the object.
	 ***********************************************************************************************
	 */
	public UnsignedShort getDispLength() {
		if (thisRDAObject.hasDispLength()) {
			return new UnsignedShort(thisRDAObject.getDispLength());
		} else {
			return UnsignedShort.ZERO_VALUE;
		}
	}
	
	/**
	 **********************************************************************************************
	 * For DynamicTextObjects.  Determines the number of display characters to be associated with
	 * a text object linked to a DD item/UDC, or in the case of a non-variable binding, 
	 * the number of characters to be displayed in the bounding box inclusive of field 
	 * delimiter marks.
	 * 
	 * @param us the new display length of the object.
	 ***********************************************************************************************
	 */
	public void setDispLength(UnsignedShort us) {
		thisRDAObject.setDispLength(us.toInt());
		if (0 == us.toInt()) {
			thisRDAObject.deleteDispLength();
		}
	}
	
	/**
	 **********************************************************************************************
	 * UnsignedShort object containing the number of displayed floating point digits.
	 * 
	 * @return the number of display floating point digits.
	 ***********************************************************************************************
	 */
	public UnsignedShort getDispDecimals() {
		if (thisRDAObject.hasDispDecimals()) {
			return new UnsignedShort(thisRDAObject.getDispDecimals());
		} else {
			return UnsignedShort.ZERO_VALUE;
		}
	}
	
	/**
	 **********************************************************************************************
	 * UnsignedShort object containing the number of displayed floating point digits.
	 * 
	 * @param us UnsignedShort object containing the number of displayed floating point digits.
	 ***********************************************************************************************
	 */
	public void setDispDecimals(UnsignedShort us) {
		thisRDAObject.setDispDecimals(us.toInt());
		if (0 == us.toInt()) {
			thisRDAObject.deleteDispDecimals();
		}
	}
	
	/**
	 **********************************************************************************************
	 * Returns an UnsignedByte containing the display style, or 0 if none is set.
	 * 
	 * @return the display style.
	 * 
	 **********************************************************************************************/
	public UnsignedByte getDisplayStyle() {
		if (thisRDAObject.hasDisplayStyle()) {
			return new UnsignedByte(thisRDAObject.getDisplayStyle());
		} else {
			// Zero is returned when absent, mirroring setDisplayStyle, which deletes the field on
			// zero.
			return new UnsignedByte((short)0);
		}
	}
	
	/**
	 **********************************************************************************************
	 * Sets the display style.  A value of 0 removes the stored display style.
	 * 
	 * @param ub the display style.
	 * 
	 **********************************************************************************************/
	public void setDisplayStyle(UnsignedByte ub) {
		thisRDAObject.setDisplayStyle(ub.toShort());
		if (0 == ub.toShort()) {
			thisRDAObject.deleteDisplayStyle();
		}
	}
	
	/**
	 ***********************************************************************************************
	 * Returns the edit code character.
	 * 
	 * @return the edit code character.
	 ***********************************************************************************************
	 */
	public char getEditCode() {
		// The stored edit code is a one-character string; only its first character is used.
		if (null != thisRDAObject.getEditCode()) {
			return thisRDAObject.getEditCode().charAt(0);
		} else {
			return default_editCode;
		}
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the edit code character.  The default or a NUL character clears the stored value.
	 * 
	 * @param editCode the edit code character.
	 ***********************************************************************************************
	 */
	public void setEditCode(char editCode) {
		// Both the bean default and NUL store null, so either reads back as the default from
		// getEditCode. Example: setEditCode('\0') then getEditCode() returns default_editCode.
		if (default_editCode == editCode || 0 == editCode) {
			thisRDAObject.setEditCode(null); // reset to null
		} else {
			// Concatenation turns the char into a one-character string for the bean.
			thisRDAObject.setEditCode(editCode + "");
		}
	}
	
	/**
	 ***********************************************************************************************
	 * If the object is to perform implied decimal shifting for input or output, this number 
	 * indicates the number of decimal
	 * places to be shifted. If zero, object will not perform shifting.
	 * 
	 * @return the number of decimal places to be shifted.
	 ***********************************************************************************************
	 */
	public int getScaleFactor() {
		// The long value is narrowed to int; values outside int range would wrap.
		return (new Long(thisRDAObject.getScaleFactor())).intValue();
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the number of decimals to shift when scaling is performed
	 * 
	 * @param scaleFactor the number of decimal places to be shifted.
	 ***********************************************************************************************
	 */
	public void setScaleFactor(int scaleFactor) {
		// Zero means no shifting and is removed from the bean rather than stored.
		thisRDAObject.setScaleFactor(scaleFactor);
		if (0 == scaleFactor) {
			thisRDAObject.deleteScaleFactor();
		}
	}
	
	/**
	 * An absent text ID reads as zero, the same value setTextID deletes.
	 */
	public UnsignedInt getTextID() {
		if (thisRDAObject.hasTextID()) {
			return new UnsignedInt(thisRDAObject.getTextID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}
	
	/**
	 * Zero clears the stored text ID, so zero and absent are not told apart.
	 */
	public void setTextID(UnsignedInt ui) {
		thisRDAObject.setTextID(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDAObject.deleteTextID();
		}
	}
	
	/**
	 * An absent column header text ID reads as zero, the same value the setter deletes.
	 */
	public UnsignedInt getColumnHeaderTextID() {
		if (thisRDAObject.hasColumnHeaderTextID()) {
			return new UnsignedInt(thisRDAObject.getColumnHeaderTextID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}
	
	/**
	 * Zero clears the stored column header text ID.
	 */
	public void setColumnHeaderTextID(UnsignedInt ui) {
		thisRDAObject.setColumnHeaderTextID(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDAObject.deleteColumnHeaderTextID();
		}
	}
	
	/**
	 ***********************************************************************************************
	 * Returns the ID used (at run time only) to code the specific graphic image for a graphic 
	 * object of the overlay reference variety.
	 * 
	 * @return the ID used (at run time only) to code the specific graphic image for a graphic 
	 *         object of the overlay reference variety.
	 ***********************************************************************************************
	 */
	public UnsignedInt getObjectID() {
		return new UnsignedInt(thisRDAObject.getObjectID());
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the ID used (at run time only) to code the specific graphic image for a graphic 
	 * object of the overlay reference variety.
	 * 
	 * @param ui the ID used (at run time only) to code the specific graphic image for a graphic 
	 *            object of the overlay reference variety.
	 ***********************************************************************************************
	 */
	public void setObjectID(UnsignedInt ui) {
		thisRDAObject.setObjectID(ui.toLong());
	}
	
	/**
	 ***********************************************************************************************
	 * Returns the cosmetic attribute:point size of the object's font.
	 * 
	 * @return the cosmetic attribute:point size of the object's font.
	 ***********************************************************************************************
	 */
	public UnsignedShort getPointSize() {
		// An absent point size reads as the bean's default, not zero, matching setPointSize, which
		// deletes the default.
		if (thisRDAObject.hasPointSize()) {
			return new UnsignedShort(thisRDAObject.getPointSize());
		} else {
			return default_pointSize;
		}
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the cosmetic attribute:point size of the object's font.
	 * 
	 * @param us the cosmetic attribute:point size of the object's font.
	 ***********************************************************************************************
	 */
	public void setPointSize(UnsignedShort us) {
		thisRDAObject.setPointSize(us.toInt());
		// Compared by equals against the cached default, so a point size equal to the default is
		// dropped after being set.
		if (default_pointSize.equals(us)) {
			thisRDAObject.deletePointSize();
		}
	}
	
	/**
	 ***********************************************************************************************
	 * Returns the RGB color reference:forecolor attribute.
	 * 
	 * @return the RGB color reference:text forecolor.
	 ***********************************************************************************************
	 */
	public UnsignedInt getRGBColorRef() {
		if (thisRDAObject.hasRGBColorRef()) {
			return new UnsignedInt(thisRDAObject.getRGBColorRef());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}
	
	/**
	 ***********************************************************************************************
	 * Sets the RGB color reference:forecolor attribute.
	 * 
	 * @param ui the RGB color reference:forecolor.
	 ***********************************************************************************************
	 */
	public void setRGBColorRef(UnsignedInt ui) {
		thisRDAObject.setRGBColorRef(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDAObject.deleteRGBColorRef();
		}
	}
	
	/**
	 **********************************************************************************************
	 * Returns the <code>JDEJustify</code> justification.  Configures justification
	 * of alphanumeric data when an object is linked to a DD item or UDC.
	 * 
	 * @return the justification
	 **********************************************************************************************
	 */	
	public JDEJustify getJustify() {
        // A missing justification reads as the default label, mirroring setJustify, which stores
        // null for the default.
        if (null == thisRDAObject.getJustify()) {
        	return JDEJustify.getEnumFromLabel(default_justify);
        } else {
		    return JDEJustify.getEnumFromLabel(thisRDAObject.getJustify().toString());
        }
	}
	
	/**
	 **********************************************************************************************
	 * Sets the justification attribute.
	 * 
	 * @param justify the justification value.
	 **********************************************************************************************
	 */
	public void setJustify(JDEJustify justify) {
        // The default is stored as null; a null argument throws NullPointerException.
        if (default_justify.equals(justify.toString())) {
		    thisRDAObject.setJustify(null);
        } else {
		    thisRDAObject.setJustify(Justify.fromValue(justify.toString()));
        }
	}
	
	/**
	 **********************************************************************************************
	 * Returns the total type, or null if none is set.
	 * 
	 * @return the total type.
	 **********************************************************************************************
	 */
	public RDATotalType getTotalType() {
		// Unlike justification, a missing total type reads back as null rather than a default.
		if (null == thisRDAObject.getTotalType()) {
			return null;
		} else {
		    return RDATotalType.getEnumFromLabel(thisRDAObject.getTotalType().toString());
		}
	}
	
	/**
	 **********************************************************************************************
	 * Sets the total type.  A null or blank value clears it.
	 * 
	 * @param type the totalType to be set.
	 **********************************************************************************************
	 */
	public void setTotalType(RDATotalType type) {
		// Null and blank labels both clear the total type, so getTotalType returns null for
		// either.
		if (null == type || type.toString().trim().length() == 0) {
			this.thisRDAObject.setTotalType(null); 	
		} else {
		    this.thisRDAObject.setTotalType(TotalType.fromValue(type.toString()));
		}
	}
	
	/**
	 **********************************************************************************************
	 * Returns the sectionID the total object was built from.
	 * 
	 * @return the sectionID the total object was built from.
	 **********************************************************************************************
	 */
	public UnsignedInt getSourceSectionID() {
		if (thisRDAObject.hasSourceSectionID()) {
			return new UnsignedInt(thisRDAObject.getSourceSectionID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}
	
	/**
	 **********************************************************************************************
	 * Sets the sectionID the total object was built from.
	 * 
	 * @param ui the sectionID the object was built from.
	 **********************************************************************************************
	 */
	public void setSourceSectionID(UnsignedInt ui) {
		thisRDAObject.setSourceSectionID(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDAObject.deleteSourceSectionID();
		}
	}
	
	/**
	 **********************************************************************************************
	 * Returns the objectID the total object was built from.
	 * 
	 * @return the objectID the total object was built from.
	 **********************************************************************************************
	 */
	public UnsignedInt getSourceObjectID() {
		if (thisRDAObject.hasSourceObjectID()) {
			return new UnsignedInt(thisRDAObject.getSourceObjectID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}
	
	/**
	 **********************************************************************************************
	 * Sets the object ID the total object was built from.
	 * 
	 * @param ui the objectID the object was built from.
	 **********************************************************************************************
	 */
	public void setSourceObjectID(UnsignedInt ui) {
		thisRDAObject.setSourceObjectID(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDAObject.deleteSourceObjectID();
		}
	}
	
	/**
	 **********************************************************************************************
	 * Returns the associate object's ID.
	 * 
	 * @return the object id the totalObject is associated to.
	 **********************************************************************************************
	 */
	public UnsignedInt getAssociateObjectID() {
		if (thisRDAObject.hasAssociateObjectID()) {
			return new UnsignedInt(thisRDAObject.getAssociateObjectID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}
	
	/**
	 **********************************************************************************************
	 * Sets the associate object's ID.
	 * 
	 * @param ui the object id the totalObject is associated to.
	 **********************************************************************************************
	 */
	public void setAssociateObjectID(UnsignedInt ui) {
		thisRDAObject.setAssociateObjectID(ui.toLong());
		if (0 == ui.toLong()) {
			thisRDAObject.deleteAssociateObjectID();
		}
	}

	/**
	 **********************************************************************************************
	 * Returns the IDBREF object that defines this object in relation to the underlying database.
	 * 
	 * @return the IDBREF object that defines this object in relation to the underlying database.
	 **********************************************************************************************
	 */
	public IDBREF getDBRef() {
		return dbref;
	}
	
	/**
	 **********************************************************************************************
	 * Creates a new IDBREF object that defines this object in relation to the underlying database.
	 **********************************************************************************************
	 */
	public void createDbRef() {
		// Idempotent: a second call keeps the existing Dbref and its wrapper, so values already
		// set on it survive.
		if (null == dbref) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Creating IDBREF object.", null, null, null);
			}
			// The bean child is installed first and then wrapped, so the wrapper and the bean
			// share the same Dbref.
			thisRDAObject.setDbref(new Dbref());
			dbref = new DbrefCbImpl(thisRDAObject.getDbref());
		}
	}
	
	/**
	 **********************************************************************************************
	 * Removes the IDBREF object that defines this object in relation to the underlying database.
	 **********************************************************************************************
	 */
	public void removeDbRef() {
		// Clears both the bean child and the wrapper together to keep getDBRef null exactly when
		// the bean has no Dbref.
		if (null != dbref) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Removing IDBREF object.", null, null, null);
			}	
			thisRDAObject.setDbref(null);
			dbref = null;
		}
	}
	
	/**
	 **********************************************************************************************
	 * Returns the IJdeLogFont object that defines the logfont for this object.
	 * 
	 * @return the IJdeLogFont object that defines the logfont for this object.
	 **********************************************************************************************
	 */
	public IJdeLogFont getLogFont() {
		return logFont;
	}
	
	/**
	 **********************************************************************************************
	 * Creates a new IJdeLogFont object that defines the logfont for this object.
	 **********************************************************************************************
	 */
	public void createLogFont() {
		// Idempotent like createDbRef: an existing font and its settings are kept.
		if (null == logFont) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Creating LogFont object.", null, null, null);
			}	
			thisRDAObject.setJdeLogFont(new JdeLogFont());
			logFont = new JdeLogFontCbImpl(thisRDAObject.getJdeLogFont());
		}
	}
	
	/**
	 **********************************************************************************************
	 * Removes the IJdeLogFont object that defines the logfont for this object.
	 **********************************************************************************************
	 */
	public void removeLogFont() {
		// Bean child and wrapper are cleared together so getLogFont matches the bean.
		if (null != logFont) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Removing LogFont object.", null, null, null);
			}
			thisRDAObject.setJdeLogFont(null);
			logFont = null;
		}
	}

	/**
	 **********************************************************************************************
	 * Returns the IRDARecord.RDARecordType
	 * 
	 * @return the IRDARecord.RDARecordType
	 **********************************************************************************************
	 */
	public IRDARecord.RDARecordType getRecordType() { 
		return IRDARecord.RDARecordType.RDAOBJECT; 
	}
		
	/**
	 **********************************************************************************************
	 * Returns an instance of IRDARecordKey encapculating this records key information
	 * 
	 * @return an instance of IRDARecordKey encapculating this records key information
	 **********************************************************************************************
	 */
	public IRDARecordKey getKeyInfo() {
		// Key is section, sequence and object sequence, read live at each call; element 4 is
		// always zero for object records.
		return new IRDARecordKey() {
			public UnsignedInt getKeyElement1() {
				return getSectionID();
			}
			public UnsignedInt getKeyElement2() {
				return getSequenceID();
			}
			public UnsignedShort getKeyElement3() {
				return getObjectSequence();
			}
			public UnsignedInt getKeyElement4() {
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}
	
	///////////////////////////////////////////////////
	// ICastorWrapper Implementation
	///////////////////////////////////////////////////
		/**
		 *******************************************************************************************
		 * Returns an object which is of the type for the 
		 * Castor mapping files.
		 * 
		 * @return an object which is of the type for the Castor mapping files.
		 *******************************************************************************************
		 */
		public Object getCastorObject() {
			return thisRDAObject;
		}
		
	///////////////////////////////////////////////////
	// Object Overrides
	///////////////////////////////////////////////////
		public String toString() {
			return ReflectionBasedToStringHelper.toString("IRDAObject", this);
		}
}
