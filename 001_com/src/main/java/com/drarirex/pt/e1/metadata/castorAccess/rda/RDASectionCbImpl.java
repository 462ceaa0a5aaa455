/*
 * Wraps a generated RDASection data object behind the IRDASection interface, converting its
 * primitive long, int and short fields to and from the UnsignedInt, UnsignedShort, UnsignedByte
 * and NID types. Each accessor reads or writes the wrapped object directly, and getCastorObject
 * hands back that same object, so it carries every change made here. Most optional fields share
 * one pattern: the getter returns zero, or a default read once from a fresh RDASection, when the
 * field is unset, and the setter stores the value and then unsets the field if the value is that
 * zero or default. A JdeLogFont wrapper is built in the constructor and kept alongside the
 * section; setLogFont replaces both together. The record key is built from the section ID alone.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASection;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionPrintZeroRowsType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionRevSignType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDASectionSectionTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDASectionCbImpl implements IRDASection, ICastorWrapper {
  // LOGGER
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDASectionCbImpl.class.getName());
  // default values
  private static final String default_printZeroRows;
  /**
   * Default point size, returned by getPointSize when unset and compared by setPointSize to decide
   * whether to unset the field.
   */
  private static final UnsignedShort default_pointSize;
  /**
   * Default scale factor, used the same way by getScaleFactor and setScaleFactor.
   */
  private static final int default_scaleFactor;
  private static final String default_revSign;

  static {
    // A throwaway RDASection is built only to read the defaults its constructor assigns. A fresh
    // object must return non-null print-zero-rows and rev-sign values, or the toString calls below
    // throw and the class fails to load.
    RDASection rdaSect = new RDASection();
    default_printZeroRows = rdaSect.getPrintZeroRows().toString();
    default_pointSize = new UnsignedShort(rdaSect.getPointSize());
    // The long default is narrowed with intValue, which keeps only its low 32 bits.
    default_scaleFactor = new Long(rdaSect.getScaleFactor()).intValue();
    default_revSign = rdaSect.getRevSign().toString();
  }

  /**
   * The wrapped object is held as passed, not copied, so whoever supplied it sees every setter's
   * effect.
   */
  private RDASection thisRDASection;
  /**
   * Wrapper around the section's JdeLogFont; the constructor and setLogFont keep it pointing at
   * the font stored in the section.
   */
  private IJdeLogFont logFont;

  public RDASectionCbImpl() {
    this(new RDASection());
  }

  /**
   * @param aRDASect The object that this class will wrap.
   */
  public RDASectionCbImpl(RDASection aRDASect) {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "new RDASectionCbImpl(RDASection)", null, null, null);
    }
    // A null argument is not checked here and throws NullPointerException at the getJdeLogFont
    // call just below.
    thisRDASection = aRDASect;

    // Guarantees a font exists before it is wrapped; the new empty JdeLogFont is attached to the
    // wrapped section itself, so constructing this wrapper can modify the object passed in.
    if (null == aRDASect.getJdeLogFont()) {
      aRDASect.setJdeLogFont(new JdeLogFont());
    }
    logFont = new JdeLogFontCbImpl(aRDASect.getJdeLogFont());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSectionID()
   */
  public UnsignedInt getSectionID() {
    // The stored long is wrapped anew on each call, so every call returns a separate UnsignedInt.
    return new UnsignedInt(thisRDASection.getSectionID());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setSectionID(UnsignedInt aId) {
    thisRDASection.setSectionID(aId.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getViewName()
   */
  public NID getViewName() {
    if(null == thisRDASection.getViewName()) {
      return null;
    }
    // The stored name string is turned back into an NID; an unset name is reported as null rather
    // than converted.
    return NID.createNIDNoThrow(thisRDASection.getViewName().toString());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setViewName(com.drarirex.pt.e1.base.metadata.types.NID)
   */
  public void setViewName(NID aNID) {
    // clear viewName if nid set to null, otherwise set it
    if(null == aNID) {
      // Passing null clears the name, so getViewName returns null again afterwards.
      thisRDASection.setViewName(null);
    } else {
      thisRDASection.setViewName(aNID.toString());
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSectionPropertyFlags()
   */
  public UnsignedInt getSectionPropertyFlags() {
    // An unset field reads as zero, and the setter unsets the field when zero is written, so zero
    // and unset cannot be told apart.
    if(thisRDASection.hasPropertyFlags()) {
      return new UnsignedInt(thisRDASection.getPropertyFlags());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSectionPropertyFlags(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setSectionPropertyFlags(UnsignedInt flag) {
    // The value is stored first, which marks the field as set, and is then removed for zero; for
    // example setSectionPropertyFlags with 0 leaves hasPropertyFlags false and the getter returns
    // ZERO_VALUE.
    thisRDASection.setPropertyFlags(flag.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == flag.toLong()) {
      thisRDASection.deletePropertyFlags();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getTabularPropertyFlags()
   */
  public UnsignedInt getTabularPropertyFlags() {
    if(thisRDASection.hasTabularPropertyFlags()) {
      return new UnsignedInt(thisRDASection.getTabularPropertyFlags());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setTabularPropertyFlags(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setTabularPropertyFlags(UnsignedInt flag) {
    // Same store-then-unset-on-zero rule as the section property flags.
    thisRDASection.setTabularPropertyFlags(flag.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == flag.toLong()) {
      thisRDASection.deleteTabularPropertyFlags();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSectionType()
   */
  public RDASectionType getSectionType() {
    // The generated enum is mapped to the interface enum by its text label, so both enum types
    // need matching labels for every value.
    return RDASectionType.getEnumFromLabel(thisRDASection.getSectionType().toString());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSectionType(com.drarirex.pt.e1.base.metadata.rda.IRDASection.RDASectionType)
   */
  public void setSectionType(RDASectionType aSectionType) {
    // Reverse mapping of getSectionType: the interface value's toString must be a label that
    // fromValue accepts.
    thisRDASection.setSectionType(RDASectionSectionTypeType.fromValue(aSectionType.toString()));
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSectionStyleFlags()
   */
  public int getSectionStyleFlags() {
    // Style flags have no unset handling: the stored long is narrowed to int with intValue, and
    // the setter always stores the value, including zero.
    return new Long(thisRDASection.getStyleFlags()).intValue();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSectionStyleFlags(int)
   */
  public void setSectionStyleFlags(int aFlag) {
    thisRDASection.setStyleFlags(aFlag);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getLeftCoordinate()
   */
  public UnsignedShort getLeftCoordinate() {
    return new UnsignedShort(thisRDASection.getLeftCoordinate());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setLeftCoordinate(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
   */
  public void setLeftCoordinate(UnsignedShort aCoord) {
    // The unsigned short is passed on as an int; the left coordinate is a 16-bit value while the
    // top coordinate below is a 32-bit UnsignedInt.
    thisRDASection.setLeftCoordinate(aCoord.toInt());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getTopCoordinate()
   */
  public UnsignedInt getTopCoordinate() {
    return new UnsignedInt(thisRDASection.getTopCoordinate());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setTopCoordinate(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setTopCoordinate(UnsignedInt aCoord) {
    thisRDASection.setTopCoordinate(aCoord.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSectionWidth()
   */
  public UnsignedShort getSectionWidth() {
    return new UnsignedShort(thisRDASection.getWidth());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSectionWidth(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
   */
  public void setSectionWidth(UnsignedShort aWidth) {
    // Width, like height below, is stored as a plain int with no unset handling.
    thisRDASection.setWidth(aWidth.toInt());

  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSectionHeight()
   */
  public UnsignedShort getSectionHeight() {
    return new UnsignedShort(thisRDASection.getHeight());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSectionHeight(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
   */
  public void setSectionHeight(UnsignedShort aHeight) {
    thisRDASection.setHeight(aHeight.toInt());

  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getTextID()
   */
  public UnsignedInt getTextID() {
    return new UnsignedInt(thisRDASection.getTextID());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setTextID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setTextID(UnsignedInt aId) {
    thisRDASection.setTextID(aId.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSectionObjectID()
   */
  public UnsignedInt getSectionObjectID() {
    return new UnsignedInt(thisRDASection.getObjectID());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSectionObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setSectionObjectID(UnsignedInt aId) {
    thisRDASection.setObjectID(aId.toLong());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getNextObjectID()
   */
  public UnsignedInt getNextObjectID() {
    // An unset next object ID reads as zero, matching the setter that unsets it on zero.
    if(thisRDASection.hasNextObjectID()) {
      return new UnsignedInt(thisRDASection.getNextObjectID());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setNextObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setNextObjectID(UnsignedInt id) {
    // Store then unset on zero, the same rule as the flag setters.
    thisRDASection.setNextObjectID(id.toLong());

    // set to unset value if 0 was set for value
    if(0 == id.toLong()) {
      thisRDASection.deleteNextObjectID();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getLogFont()
   */
  public IJdeLogFont getLogFont() {
    // Returns the wrapper cached by the constructor or by setLogFont, not a new one per call.
    return logFont;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getPointSize()
   */
  public UnsignedShort getPointSize() {
    if(thisRDASection.hasPointSize()) {
      return new UnsignedShort(thisRDASection.getPointSize());
    } else {
      // When unset, the shared default instance read at class load is returned.
      return default_pointSize;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setPointSize(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
   */
  public void setPointSize(UnsignedShort pointSize) {
    // The value is stored, then unset if it equals the default by UnsignedShort.equals; so writing
    // the default size leaves the field unset and the getter still returns default_pointSize.
    thisRDASection.setPointSize(pointSize.toInt());

    // set to unset value if default size was set for value
    if(default_pointSize.equals(pointSize)) {
      thisRDASection.deletePointSize();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getRGBColorRef()
   */
  public UnsignedInt getRGBColorRef() {
    // Unset colour reads as zero; writing zero unsets the field again.
    if(thisRDASection.hasRGBColorRef()) {
      return new UnsignedInt(thisRDASection.getRGBColorRef());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setRGBColorRef(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
   */
  public void setRGBColorRef(UnsignedInt colorRef) {
    thisRDASection.setRGBColorRef(colorRef.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == colorRef.toLong()) {
      thisRDASection.deleteRGBColorRef();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getScaleFactor()
   */
  public int getScaleFactor() {
    // Unlike most optional fields here, an unset scale factor falls back to the class-load default
    // rather than zero.
    if(thisRDASection.hasScaleFactor()) {
      return new Long(thisRDASection.getScaleFactor()).intValue();
    } else {
      return default_scaleFactor;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setScaleFactor(int)
   */
  public void setScaleFactor(int scaleFactor) {
    // The int widens to long on storage; when it equals default_scaleFactor the field is then
    // unset, so an explicit default is never stored as set.
    thisRDASection.setScaleFactor(scaleFactor);

    // reset field to UNSET if default value passed
    if(default_scaleFactor == scaleFactor) {
      thisRDASection.deleteScaleFactor();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getParentSectionID()
   */
  public UnsignedInt getParentSectionID() {
    // An unset parent section ID reads as zero.
    if(thisRDASection.hasParentSectionID()) {
      return new UnsignedInt(thisRDASection.getParentSectionID());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setParentSectionID(UnsignedInt)
   */
  public void setParentSectionID(UnsignedInt parentSectionID) {
    // Store then unset on zero, so a parent ID of zero means no parent value is kept.
    thisRDASection.setParentSectionID(parentSectionID.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == parentSectionID.toLong()) {
      thisRDASection.deleteParentSectionID();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getTriggerSectionID()
   */
  public UnsignedInt getTriggerSectionID() {
    // An unset trigger section ID reads as zero.
    if(thisRDASection.hasTriggerSectionID()) {
      return new UnsignedInt(thisRDASection.getTriggerSectionID());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setTriggerSectionID(UnsignedInt)
   */
  public void setTriggerSectionID(UnsignedInt triggerSectionID) {
    // Store then unset on zero.
    thisRDASection.setTriggerSectionID(triggerSectionID.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == triggerSectionID.toLong()) {
      thisRDASection.deleteTriggerSectionID();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getTriggerObjectID()
   */
  public UnsignedInt getTriggerObjectID() {
    // An unset trigger object ID reads as zero.
    if(thisRDASection.hasTriggerObjectID()) {
      return new UnsignedInt(thisRDASection.getTriggerObjectID());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setTriggerObjectID(UnsignedInt)
   */
  public void setTriggerObjectID(UnsignedInt triggerObjectID) {
    // Store then unset on zero.
    thisRDASection.setTriggerObjectID(triggerObjectID.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == triggerObjectID.toLong()) {
      thisRDASection.deleteTriggerObjectID();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getMaxColumnHeaderLines()
   */
  public short getMaxColumnHeaderLines() {
    // Returned raw, with no unset handling or conversion.
    return thisRDASection.getMaxColumnHeaderLines();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setMaxColumnHeaderLines(short)
   */
  public void setMaxColumnHeaderLines(short maxColumnHeaderLines) {
    thisRDASection.setMaxColumnHeaderLines(maxColumnHeaderLines);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getNumOfRowItems()
   */
  public short getNumOfRowItems() {
    // Returned raw, like the maximum column header lines.
    return thisRDASection.getNumOfRowItems();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setNumOfRowItems(short)
   */
  public void setNumOfRowItems(short numofrowitems) {
    thisRDASection.setNumOfRowItems(numofrowitems);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getRowDescColObjectID()
   */
  public UnsignedInt getRowDescColObjectID() {
    // An unset row description column object ID reads as zero.
    if(thisRDASection.hasRowDescColObjectID()) {
      return new UnsignedInt(thisRDASection.getRowDescColObjectID());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setRowDescColObjectID(UnsignedInt)
   */
  public void setRowDescColObjectID(UnsignedInt id) {
    // Store then unset on zero.
    thisRDASection.setRowDescColObjectID(id.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == id.toLong()) {
      thisRDASection.deleteRowDescColObjectID();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getSpaceStyleFlag()
   */
  public UnsignedByte getSpaceStyleFlag() {
    // The stored short is wrapped as an UnsignedByte.
    return new UnsignedByte(thisRDASection.getSpaceStyleFlag());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setSpaceStyleFlag(UnsignedByte)
   */
  public void setSpaceStyleFlag(UnsignedByte aFlags) {
    // The unsigned byte is stored as a short, with no unset handling.
    thisRDASection.setSpaceStyleFlag(aFlags.toShort());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getLevelOfDetail()
   */
  public UnsignedShort getLevelOfDetail() {
    // An unset level of detail reads as zero.
    if(thisRDASection.hasLevelOfDetail()) {
      return new UnsignedShort(thisRDASection.getLevelOfDetail());
    } else {
      return UnsignedShort.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setLevelOfdetail(UnsignedShort)
   */
  public void setLevelOfdetail(UnsignedShort aLod) {
    // The int form is stored, then the field is unset when it is zero.
    thisRDASection.setLevelOfDetail(aLod.toInt());

    // reset field to UNSET if 0 value passed
    if(0 == aLod.toInt()) {
      thisRDASection.deleteLevelOfDetail();
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getRevSign()
   */
  public RDARevSign getRevSign() {
    // A null stored sign is reported as the default label captured at class load, not as null.
    if(null == thisRDASection.getRevSign()) {
      return RDARevSign.getEnumFromLabel(default_revSign);
    } else {
      return RDARevSign.getEnumFromLabel(thisRDASection.getRevSign().toString());
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setRevSign(com.drarirex.pt.e1.base.metadata.rda.IRDASection.RDARevSign)
   */
  public void setRevSign(RDARevSign aSign) {
    // store null if default revSign was passed (sets unset value) - 
    //      else store incoming value
    if(default_revSign.equals(aSign.toString())) {
      // Storing null for the default makes an explicit default and an unset value the same. A null
      // aSign throws NullPointerException at the toString call in the condition.
      thisRDASection.setRevSign(null);
    } else {
      thisRDASection.setRevSign(RDASectionRevSignType.fromValue(aSign.toString()));
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getPrintZeroRows()
   */
  public RDAPrintZeroRows getPrintZeroRows() {
    // Same fallback as getRevSign: a null stored value maps to the class-load default.
    if(null == thisRDASection.getPrintZeroRows()) {
      return RDAPrintZeroRows.getEnumFromLabel(default_printZeroRows);
    } else {
      return RDAPrintZeroRows.getEnumFromLabel(thisRDASection.getPrintZeroRows().toString());
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setPrintZeroRows(com.drarirex.pt.e1.base.metadata.rda.IRDASection.RDAPrintZeroRows)
   */
  public void setPrintZeroRows(RDAPrintZeroRows aPzr) {
    // store null if null or default printZeroRows was passed (sets unset value) - 
    //      else store incoming value
    if(null == aPzr || default_printZeroRows.equals(aPzr.toString())) {
      // Unlike setRevSign, a null argument is accepted here and, like the default value, clears
      // the field.
      thisRDASection.setPrintZeroRows(null);
    } else {
      thisRDASection.setPrintZeroRows(RDASectionPrintZeroRowsType.fromValue(aPzr.toString()));
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#getWizardTemplateID()
   */
  public UnsignedInt getWizardTemplateID() {
    // The wizard template ID lives in the generated field named WizardTmplD; unset reads as zero.
    if(thisRDASection.hasWizardTmplD()) {
      return new UnsignedInt(thisRDASection.getWizardTmplD());
    } else {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDASection#setWizardTemplateID(UnsignedInt)
   */
  public void setWizardTemplateID(UnsignedInt id) {
    // Store then unset on zero.
    thisRDASection.setWizardTmplD(id.toLong());

    // reset field to UNSET if 0 value passed
    if(0 == id.toLong()) {
      thisRDASection.deleteWizardTmplD();
    }
  }

  /**
   * @param aLF JdeLogFont to utlize
   */
  public void setLogFont(JdeLogFontCbImpl aLF) {
    // A null argument is rejected before anything is changed, so the section and the cached
    // wrapper are never left out of step.
    if(aLF == null) {
      throw new IllegalArgumentException("JdeLogFont Row cannot be null");
    }
    // The font object stored in the section and the cached wrapper are replaced together; the cast
    // requires the wrapper's getCastorObject to return a JdeLogFont.
    this.thisRDASection.setJdeLogFont((JdeLogFont)aLF.getCastorObject());
    this.logFont = aLF;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
   */
  public IRDARecord.RDARecordType getRecordType() {
    // The record type is fixed for this class.
    return IRDARecord.RDARecordType.RDASECTION;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
   */
  public IRDARecordKey getKeyInfo() {
    // The key is read live from this wrapper: element 1 calls getSectionID on each use, so a later
    // setSectionID changes it, while the other three elements are always zero; for section ID 5
    // the key is 5, 0, 0, 0.
    return new IRDARecordKey() {
      public UnsignedInt getKeyElement1() {
        return RDASectionCbImpl.this.getSectionID();
      }

      public UnsignedInt getKeyElement2() {
        return UnsignedInt.ZERO_VALUE;
      }

      public UnsignedShort getKeyElement3() {
        return UnsignedShort.ZERO_VALUE;
      }

      public UnsignedInt getKeyElement4() {
        return UnsignedInt.ZERO_VALUE;
      }
    };
  }

  /**
   * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
   */
  public Object getCastorObject() {
    // Returns the wrapped object itself, the same one every setter modified.
    return this.thisRDASection;
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // The text is built by the reflection helper under the label IRDASection.
    return ReflectionBasedToStringHelper.toString("IRDASection", this);
  }
}
