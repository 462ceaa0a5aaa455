/*
 * Maps one table-conversion property C structure onto a shared byte buffer. It either reads an
 * existing property from the buffer or lays out a new one from a source ITCProperty.
 * setupStructureAttributes creates the fixed fields (name, type code, length and two pointer
 * slots) in buffer order. It then chooses the value that follows them by type code: an int, a
 * string, a nested criteria header or a nested table. calcNeededBufferSize predicts the bytes that
 * same layout will take, so the buffer can be sized before building, and the typed getters and
 * setters check the stored type code first.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.TableBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.TypeUtilities;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the TC property C structure.
 * 
 */
public class TCPropertyBbImpl extends MDObjBbImpl implements ITCProperty {

  /**
   * Used only to log the AssertionError raised when the szName field cannot be found by
   * reflection.
   */
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCPropertyBbImpl.class
      .getName());

  /**
   * Name field created with 25 characters; getUnknownFieldSize reports its buffer size as 52
   * bytes.
   */
  private SpecFieldString szName;
  /**
   * Type code of the property; the switches accept 1 (int), 2 (string), 3 (criteria header) and 4
   * (table cache), and the code decides which propValue member gets filled.
   */
  private SpecFieldInt ePropType;
  /**
   * Byte count of the value that follows the fixed fields: measured from the buffer when building,
   * and used to pick the string field kind when parsing.
   */
  private SpecFieldInt nLength;
  private SpecFieldLPVOID pszBlobFmt;
  private SpecFieldLPVOID pValue;

  /**
   * Holds the typed value placed after the fixed fields; setupStructureAttributes fills only the
   * member matching ePropType.
   */
  private TCPropValue propValue;

  /**
   * This constructor is used when instantiating an object from an existing byte buffer.
   * 
   * @param pByteBuffer
   */
  TCPropertyBbImpl(ByteBuffer pByteBuffer) throws SerializationException {
    super(pByteBuffer);
    // propValue must exist before setupStructureAttributes assigns one of its members.
    propValue = new TCPropValue();
    // A null source selects the parsing branch, so the type code and length are taken from the
    // buffer itself.
    setupStructureAttributes(null);
  }

  /**
   * This constructor is used when instantiating an empty object from scratch. The default values
   * will be instantiated in the fields from the buffer.
   * 
   * @param pByteBuffer
   * @param pSrcProperty
   */
  TCPropertyBbImpl(ByteBuffer pByteBuffer, ITCProperty pSrcProperty) throws SerializationException {
    super(pByteBuffer);
    propValue = new TCPropValue();
    // The source's type code is written into ePropType inside setupStructureAttributes before the
    // value is laid out.
    setupStructureAttributes(pSrcProperty);
    // Runs after setup because szName only exists once setupStructureAttributes has created it; a
    // null source name leaves the name field as the buffer holds it.
    if (null != pSrcProperty.getName()) setName(pSrcProperty.getName());
  }

  /**
   * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
   */
  protected Object getFieldValue(Field fld) throws IllegalAccessException {
    return fld.get(this);
  }

  /**
   * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
   */
  protected void setupStructureAttributes() {
    // Both constructors need the ITCProperty overload, because the value layout depends on the
    // source property or on the type code read from the buffer.
    throw new Error("Do not call this method.  Call the overloaded version instead.");
  }

  /**
   * Class attributes need to be instantiated from the specData buffer.
   * 
   * @throws SerializationException
   */
  protected void setupStructureAttributes(ITCProperty pSrcProperty) throws SerializationException {

    ByteBuffer byteBuffer = getSpecData();

    // Start of this structure, passed to calc64BitStructureAlignment as the reference point for
    // padding.
    int structStartPos = byteBuffer.position();

    szName = new SpecFieldString(25, byteBuffer);

    ePropType = new SpecFieldInt(byteBuffer);

    // Adjusts the buffer position for alignment relative to structStartPos before the length and
    // the two pointer slots are read or written.
    calc64BitStructureAlignment(byteBuffer, structStartPos);

    nLength = new SpecFieldInt(byteBuffer);
    pszBlobFmt = new SpecFieldLPVOID(byteBuffer);
    pValue = new SpecFieldLPVOID(byteBuffer);

    //
    // Instantiate property value attribute -- type and data.
    //
    if (pSrcProperty != null) {
      // Written first so that getType in the switch below reports the source's type code rather
      // than whatever the buffer held.
      ePropType.setValue(pSrcProperty.getType().toInt());

      // figure out property type and create appropriate class attributes.
      int valueStartPos;
      switch (getType().toInt()) {
      // Nested objects keep their own start position, and that position is taken as the value
      // start for nLength.
      case 3: // eTCPropCritObj
        propValue.critProp = new CriteriaHeaderBbImpl(byteBuffer, pSrcProperty
            .getCriteriaHeaderPropertyValue());
        valueStartPos = propValue.critProp.getByteBufferStartPos();
        break;
      case 1: // eTCPropInt
        valueStartPos = byteBuffer.position();
        propValue.intProp = new SpecFieldInt(byteBuffer);
        break;
      case 2: // eTCPropString
        // Alignment is applied before valueStartPos is taken, so padding bytes are not counted in
        // nLength.
        TypeUtilities.adjustForByteAlignment(byteBuffer, SpecFieldString.BYTE_ALIGNMENT_SIZE);
        valueStartPos = byteBuffer.position();
        // Sized by the source string's character count; no text is written here,
        // setPropertyValue(String) writes it.
        propValue.strProp = new SpecFieldString(pSrcProperty.getStringPropertyValue().length(),
            byteBuffer);
        break;
      case 4: // eTCPropTableCache
        propValue.tableProp = new TableBbImpl(byteBuffer, pSrcProperty.getTablePropertyValue());
        valueStartPos = propValue.tableProp.getByteBufferStartPos();
        break;
      default:
        throw new Error("Unsupported property type : " + pSrcProperty.getType());
      }
      // nLength is the number of bytes the value took, from its start to the current position; an
      // int value starting at 100 and ending at 104 gives 4.
      nLength.setValue(byteBuffer.position() - valueStartPos);
    }
    // The source property is null -- must be parsing incoming buffer.
    else {
      // figure out property type and create appropriate class attributes.
      switch (getType().toInt()) {
      // Here getType reports the type code parsed from the buffer a few lines above.
      case 3: // eTCPropCritObj
        propValue.critProp = new CriteriaHeaderBbImpl(byteBuffer);
        break;
      case 1: // eTCPropInt
        propValue.intProp = new SpecFieldInt(byteBuffer);
        break;
      case 2: // eTCPropString
        // A length above 1 is read as a null-terminated string and exactly 1 as a single
        // character; 0 or less leaves strProp null.
        if (nLength.getValue() > 1) {
          propValue.strProp = new SpecFieldNullTermString(byteBuffer);
        } else if (nLength.getValue() == 1) {
          propValue.strProp = new SpecFieldChar(byteBuffer);
        }
        break;
      case 4: // eTCPropTableCache
        propValue.tableProp = new TableBbImpl(byteBuffer);
        break;
      default:
        // Unknown type codes raise an Error, not a SerializationException.
        throw new Error("Unsupported property type : " + getType());
      }
    }
  }

  /**
   * Calculate the number of bytes needed in the byte buffer to represent an object of this type.
   * 
   * @param pSrcProperty
   * @param pCurrentBufferPosition
   * @return The number of bytes
   */
  public static int calcNeededBufferSize(ITCProperty pSrcProperty, int pCurrentBufferPosition) {
    // Size of the fixed fields at the current position; the value is then sized at the position
    // just past them, so its own alignment is counted.
    int numOfBytes = MDObjBbImpl.getNeededBufferSize(TCPropertyBbImpl.class,
        pCurrentBufferPosition);
    int valueSize = 0;
    switch (pSrcProperty.getType().toInt()) {
    case 3: // eTCPropCritObj
      valueSize = CriteriaHeaderBbImpl.calcNeededBufferSize(pSrcProperty
          .getCriteriaHeaderPropertyValue(), pCurrentBufferPosition + numOfBytes);
      break;
    case 1: // eTCPropInt
      // Four bytes, aligned with SpecFieldInt's alignment from the position after the fixed
      // fields.
      valueSize = MDObjBbImpl.calcAlignedSize(pCurrentBufferPosition + numOfBytes, 4,
          SpecFieldInt.BYTE_ALIGNMENT_SIZE);
      break;
    // For the string "abc" this requests (3 + 1) * 2 = 8 bytes, aligned with SpecFieldString's
    // alignment.
    case 2: // eTCPropString
      // two bytes per character plus the terminating null
      valueSize = MDObjBbImpl.calcAlignedSize(pCurrentBufferPosition + numOfBytes, (pSrcProperty
          .getStringPropertyValue().length() + 1) * 2,
          SpecFieldString.BYTE_ALIGNMENT_SIZE);
      break;
    case 4: // eTCPropTableCache
      valueSize = TableBbImpl.calcNeededBufferSize(pSrcProperty.getTablePropertyValue(),
          pCurrentBufferPosition + numOfBytes);
      break;
    default:
      throw new Error("Unsupported property type : " + pSrcProperty.getType());
    }
    // Total is fixed fields plus value, both measured from pCurrentBufferPosition.
    numOfBytes += valueSize;

    return numOfBytes;
  }

  /**
   * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getUnknownFieldSize(java.lang.reflect.Field)
   */
  public static int getUnknownFieldSize(Field attribute) {
    try {
      int size = 0;

      // Matched by reflection against the declared field named szName; any other field raises
      // AssertionError, and a missing szName is logged and rethrown.
      if (attribute.equals(TCPropertyBbImpl.class.getDeclaredField("szName"))) {
        size = 52;
      } else {
        throw new AssertionError(attribute.getName()
            + " attribute needs to be supported by getUnknownFieldSize().");
      }

      return size;
    } catch (NoSuchFieldException nfe) {
      AssertionError ae = new AssertionError(
          "Could not find known attribute name!  Name of attribute could have changed.");
      sE1Logger.severe(25, null, null, null, ae);
      throw ae;
    }
  }

  /**
   * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getComplexTypeFieldAndAlignmentSize(java.lang.reflect.Field)
   */
  public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
    // Returns null for every field of this class, unlike TCTableBbImpl, which returns sizes for
    // its two array header fields.
    return null;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#getName()
   */
  public PropertyName getName() {
    // Builds a new PropertyName from the current field text on each call.
    return new PropertyName(szName.toString());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#setName(com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty.PropertyName)
   */
  public void setName(PropertyName name) {
    if (null == name) {
      throw new IllegalArgumentException("name cannot be null");
    }
    szName.setString(name.toString());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#getType()
   */
  public TCPropertyType getType() {
    // The stored int is narrowed to short before the enum lookup.
    return TCPropertyType.getEnumFromNum((short) ePropType.getValue());
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#getStringPropertyValue()
   */
  public String getStringPropertyValue() {
    // Each typed accessor checks the type code first, so asking for a value of another kind throws
    // IllegalStateException.
    if (getType() != TCPropertyType.eTCPropString) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropString.  It is of type : " + getType());
    }
    // For a parsed string property whose nLength was 0 or less, strProp is null at this point.
    return propValue.strProp.toString();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#setPropertyValue(java.lang.String)
   */
  public void setPropertyValue(String value) {
    if (getType() != TCPropertyType.eTCPropString) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropString.  It is of type : " + getType());
    }
    propValue.strProp.setString(value);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#getIntPropertyValue()
   */
  public int getIntPropertyValue() {
    if (getType() != TCPropertyType.eTCPropInt) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropInt.  It is of type : " + getType());
    }
    return propValue.intProp.getValue();
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#setPropertyValue(int)
   */
  public void setPropertyValue(int value) {
    if (getType() != TCPropertyType.eTCPropInt) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropInt.  It is of type : " + getType());
    }
    propValue.intProp.setValue(value);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#getCriteriaHeaderPropertyValue()
   */
  public ICriteriaHeader getCriteriaHeaderPropertyValue() {
    if (getType() != TCPropertyType.eTCPropCritObj) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropCritObj.  It is of type : " + getType());
    }
    // Returns the nested object created in setupStructureAttributes, the same one on every call.
    return propValue.critProp;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#createCriteriaHeaderAsPropertyValue()
   */
  public void createCriteriaHeaderAsPropertyValue() {
    // Only the type check is done; the criteria header itself is created in
    // setupStructureAttributes.
    if (getType() != TCPropertyType.eTCPropCritObj) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropCritObj.  It is of type : " + getType());
    }

  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#getTablePropertyValue()
   */
  public ITable getTablePropertyValue() {
    if (getType() != TCPropertyType.eTCPropTableCache) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropTableCache.  It is of type : " + getType());
    }
    return propValue.tableProp;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty#createTableAsPropertyValue()
   */
  public void createTableAsPropertyValue() {
    // Only the type check is done; the nested table is created in setupStructureAttributes.
    if (getType() != TCPropertyType.eTCPropTableCache) {
      throw new IllegalStateException(
          "Property object is not of type eTCPropTableCache.  It is of type : " + getType());
    }

  }

  /**
   * Private class to hold one of several types of property values.
   */
  private static class TCPropValue {
    /**
     * At most one of these members is set for a given property, matching its type code.
     */
    SpecFieldString strProp;
    SpecFieldInt intProp;
    TableBbImpl tableProp;
    CriteriaHeaderBbImpl critProp;
  }
}
