/*
 * Serves as the base for objects that view a native C structure inside a ByteBuffer, and holds
 * static helpers that compute a structure's byte size and alignment by reflecting over the
 * declared fields of a class. A field whose type lies in the cstructAccess types package
 * contributes its type's public static SIZE_BYTES and BYTE_ALIGNMENT_SIZE. Other non-static,
 * non-final object fields are sized by a static getComplexTypeFieldAndAlignmentSize on the
 * structure class, and arrays, or types lacking SIZE_BYTES, by a static getUnknownFieldSize.
 * Results are cached per class and start position. The constructor aligns the buffer to the
 * computed alignment before the subclass builds its fields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.TypeUtilities;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public abstract class MDObjBbImpl implements ByteBufferInfo {
  /**
   * Cached sizes are keyed by class and startPos. A result computed for one startPos is reused
   * only for that same startPos.
   */
  private static Map neededBuffSizeMap = Collections.synchronizedMap(new HashMap());
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(MDObjBbImpl.class.getName());
  /**
   * These are positions in the two-element int arrays built here: [0] holds the byte size and [1]
   * the alignment. The methods below index those arrays with the literals 0 and 1.
   */
  public static final int BYTE_SIZE_INDEX = 0;
  public static final int ALIGNMENT_SIZE_INDEX = 1;
  private static final int FIELD_BYTE_SIZE_INDEX = 0;
  private static final int FIELD_ALIGNMENT_SIZE_INDEX = 1;
  /**
   * Subclasses reach this buffer through getSpecData and pass it to their spec-field constructors.
   */
  private ByteBuffer specData = null;
  /**
   * This is the buffer position after the constructor's alignment, which is where the structure
   * begins.
   */
  private int alignedStartPos;
  /**
   * This flag is read once at class load from a boolean system property. When set, it also
   * switches toString to a full field dump.
   */
  private static final boolean DETAIL_LOGGING = Boolean.getBoolean("com.oracle.jde.e1.metadata.DETAIL_LOGGING");

  protected MDObjBbImpl(ByteBuffer aByteBufferWrapper) {
    // A null buffer is rejected before any alignment or field setup runs.
    if (null == aByteBufferWrapper) {
      throw new IllegalArgumentException("Byte Buffer wrapper cannot wrap a null byte butter.");
    }

    if (sE1Logger.isDebug() && DETAIL_LOGGING) {
      sE1Logger.debug(25, "new MDObjBbImpl. ByteBuffer = " + aByteBufferWrapper, null, null, null);
    }

    specData = aByteBufferWrapper;
    // Because this runs inside the base constructor, any override of getMainWrapperClass executes
    // before the subclass's own field initializers and constructor body.
    alignByteBuffer();
    alignedStartPos = specData.position();
  }

  public ByteBuffer getSpecData() {
    return specData;
  }

  public String toString() {
    String lineSep = System.getProperty("line.separator");
    StringBuffer wrappedObjBBMsg = null;
    // Without detail logging only an identifying line is produced, and no reflection over fields
    // is done.
    if (!DETAIL_LOGGING) {
      if (this instanceof IMetaDataObject) {
        wrappedObjBBMsg = new StringBuffer("CStructAccess impl for spec Obj ID : " + ((IMetaDataObject) this).getID());
      } else {
        wrappedObjBBMsg = new StringBuffer("Instance of CStructAccess impl class : " + getClass().getName());
      }
    } else {
      // Only fields declared by the runtime class are listed; fields inherited from intermediate
      // superclasses are left out.
      Field[] fieldArray = getClass().getDeclaredFields();
      wrappedObjBBMsg = new StringBuffer(lineSep);
      wrappedObjBBMsg.append("Outputting values for object, " + getClass().getName() + lineSep);

      for (int i = 0; i < fieldArray.length; ++i) {
        // Values are fetched through the subclass's getFieldValue because Field.get called from
        // this class could not read the subclass's private fields.
        if (isFieldByteBufferBacked(fieldArray[i])) {
          try {
            wrappedObjBBMsg.append(fieldArray[i].getName() + " = " + getFieldValue(fieldArray[i]) + lineSep);
          } catch (IllegalAccessException iae) {
            AssertionError ae = new AssertionError("IllegalAccessException thrown while dumping fields for " + this);
            sE1Logger.severe(25, iae.getMessage(), null, null, iae);
            sE1Logger.severe(25, ae.getMessage(), null, null, ae);
            throw ae;
          }
        }
      }
    }

    return wrappedObjBBMsg.toString();
  }

  protected void alignByteBuffer() {
    // The alignment used is the largest field alignment of the wrapper class at start position 0.
    // With a 32-bit ESU the code passes 1 instead.
    int[] alignments = getStructureSizes(getMainWrapperClass());
    if (Platforms.isUsing32BitESU()) {
      alignBufferPosition(specData, 1);
    } else {
      alignBufferPosition(specData, alignments[1]);
    }
  }

  /**
   * Subclasses may override this to size and align the buffer by a class other than their runtime
   * class. Both alignByteBuffer and getDataSize go through it.
   */
  public Class getMainWrapperClass() {
    return getClass();
  }

  public static void alignBufferPosition(ByteBuffer aByteBuffer, int aByteAlignmentSize) {
    TypeUtilities.adjustForByteAlignment(aByteBuffer, aByteAlignmentSize);
  }

  /**
   * Each concrete class implements this so that the reflective read runs with that class's access
   * to its own private fields.
   */
  protected abstract Object getFieldValue(Field field) throws IllegalAccessException;

  /**
   * The toString text, which may involve reflection, is built only when debug logging is on.
   */
  protected void dumpFieldValues() {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, toString(), null, null, null);
  }

  /**
   * DBREFBbImpl calls this from its own constructor, after the base constructor has aligned the
   * buffer.
   */
  protected abstract void setupStructureAttributes();

  public static int getNeededBufferSizeForArray(int numInstances, Class elementClass, int startPos) {
    return getNeededBufferSizeForArray(numInstances, getStructureSizes(elementClass), startPos);
  }

  /**
   * Each element is padded to the element alignment from the running position, and the position
   * then advances by that padded size. For example, with size 6, alignment 4 and startPos 2, the
   * first element takes 2 padding plus 6, which is 8, leaving the position at 10. The second also
   * takes 8, for a total of 16. A zero or negative numInstances returns 0.
   */
  protected static int getNeededBufferSizeForArray(int numInstances, int[] elementClassLengthAndAlignmentSize, int startPos) {
    int cumulativeNeededBuffSize = 0;
    int eleSize = 0;

    for (int i = 0; i < numInstances; ++i) {
      eleSize = calcAlignedSize(startPos, elementClassLengthAndAlignmentSize[0], elementClassLengthAndAlignmentSize[1]);
      cumulativeNeededBuffSize += eleSize;
      startPos += eleSize;
    }

    return cumulativeNeededBuffSize;
  }

  protected static int getNeededBufferSize(Class aClass) {
    return getNeededBufferSize(aClass, 0);
  }

  public static int getNeededBufferSize(Class aClass, int startPos) {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Entering getNeededBufferSize()", null, null, null);
    // The size comes from the layout computed at start position 0; only the leading padding for
    // startPos is added here. For example, size 16, alignment 8 and startPos 4 return 4 + 16 = 20.
    int[] neededBuffSize = getStructureSizes(aClass);
    int alignedSize = calcAlignedSize(startPos, neededBuffSize[0], neededBuffSize[1]);
    if (sE1Logger.isDebug()) {
      StringBuffer sb = new StringBuffer(286);
      sb.append(alignedSize);
      sb.append(" bytes returned for class ");
      sb.append(aClass);

      sE1Logger.debug(25, sb.toString(), null, null, null);
      sE1Logger.debug(25, "Exiting getNeededBufferSize()", null, null, null);
    }

    return alignedSize;
  }

  /**
   * Uses the caller's alignment instead of the structure's own alignment. The size may come from
   * the cache, filled for an earlier call with the same startPos.
   */
  public static int getNeededBufferSizeForPartOfStruct(Class aClass, int startPos, int alignmentSize) {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Entering getNeededBufferSize()", null, null, null);

    // Unlike getNeededBufferSize, the inner layout here is computed at startPos itself, so padding
    // between fields reflects the real offset.
    int[] neededBuffSize = getStructureSizes(aClass, startPos);
    int alignedSize = calcAlignedSize(startPos, neededBuffSize[0], alignmentSize);

    if (sE1Logger.isDebug()) {
      StringBuffer sb = new StringBuffer(286);
      sb.append(alignedSize);
      sb.append(" bytes returned for class ");
      sb.append(aClass);

      sE1Logger.debug(25, sb.toString(), null, null, null);
      sE1Logger.debug(25, "Exiting getNeededBufferSize()", null, null, null);
    }

    return alignedSize;
  }

  /**
   * This returns the cached array itself. Callers must not modify it, because any change would
   * alter every later result for that class.
   */
  public static int[] getStructureSizes(Class aClass) {
    return getStructureSizes(aClass, 0);
  }

  private static int[] getStructureSizes(Class aClass, int startPos) {
    // A List key compares by its contents, so an equal class and position always map to the same
    // entry.
    Object cacheKey = Arrays.asList(new Object[] { aClass, Integer.valueOf(startPos) });
    Object neededBuffSize = neededBuffSizeMap.get(cacheKey);

    int[] ret = null;
    // On a miss the layout is computed and stored, and later calls with the same key reuse it.
    if (null == neededBuffSize) {
      ret = calcFieldLengths(aClass, startPos);
      neededBuffSizeMap.put(cacheKey, ret);

      if (sE1Logger.isDebug() && DETAIL_LOGGING) {
        // output which class it was and how many bytes are needed.
        StringBuffer sb = new StringBuffer(286);
        sb.append(ret[0]);
        sb.append(" bytes needed for class ");
        sb.append(aClass);
        sE1Logger.debug(25, sb.toString(), null, null, null);

        sb = new StringBuffer(286);
        sb.append("The alignment size is ");
        sb.append(ret[1]);
        sb.append(" for class ");
        sb.append(aClass);
        sE1Logger.debug(25, sb.toString(), null, null, null);
      }

    } else {
      ret = (int[]) neededBuffSize;
    }

    return ret;
  }

  /**
   * This matches non-primitive, non-static, non-final fields. calcFieldLengths sends such fields
   * to getComplexTypeFieldAndAlignmentSize when they are not of a spec-field type.
   */
  private static boolean isFieldAModifiableInstanceAttribute(Field aField) {
    boolean ret = false;

    if (!aField.getType().isPrimitive()) {
      int fieldModifers = aField.getModifiers();
      if (!Modifier.isFinal(fieldModifers) && !Modifier.isStatic(fieldModifers)) {
        ret = true;
      }
    }

    return ret;
  }

  /**
   * A field counts as buffer-backed when its type, or an array's component type, lies in the
   * cstructAccess types package. Primitive fields never count.
   */
  private static boolean isFieldByteBufferBacked(Field aField) {
    boolean ret = false;

    if (!aField.getType().isPrimitive()) {
      Class fieldClass = null;
      String fieldPkgName = null;

      fieldClass = aField.getType();
      if (aField.getType().isArray()) {
        fieldClass = aField.getType().getComponentType();
      }

      // getPackage can return null for some classes, so the package name is cut from the class
      // name at the last dot.
      if (null == fieldClass.getPackage()) {
        if (sE1Logger.isDebug() && DETAIL_LOGGING) {
          StringBuffer logMsg = new StringBuffer(286);
          logMsg.append("The field, ");
          logMsg.append(aField.getName());
          logMsg.append(", is not primitive (type = ");
          logMsg.append(fieldClass.getName());
          logMsg.append(") but its package (.getPackage()) is null! ");
          logMsg.append(" Attempting to determine package name.");
          sE1Logger.debug(25, logMsg.toString(), null, null, null);
        }
        String fName = fieldClass.getName();
        fieldPkgName = fName.substring(0, fName.lastIndexOf('.'));
      } else {
        fieldPkgName = fieldClass.getPackage().getName();
      }

      if (sE1Logger.isDebug() && DETAIL_LOGGING) {
        StringBuffer logMsg = new StringBuffer(286);
        logMsg.append("The field, ");
        logMsg.append(aField.getName());
        logMsg.append(", is of package, ");
        logMsg.append(fieldPkgName);
        sE1Logger.debug(25, logMsg.toString(), null, null, null);
      }

      // Only an exact match counts, so classes in subpackages of the types package are not treated
      // as buffer-backed.
      ret = "com.drarirex.pt.e1.metadata.cstructAccess.types".equals(fieldPkgName);
    }

    return ret;
  }

  /**
   * This walks the declared fields and builds a list of {size, alignment} pairs. Padding is summed
   * in the order getDeclaredFields returns the fields, so that order shapes the computed layout.
   */
  private static int[] calcFieldLengths(Class aClass, int startPos) {
    if (sE1Logger.isDebug() && DETAIL_LOGGING)
      sE1Logger.debug(25, "Entering calcFieldLengths()", null, null, null);
    Field[] attrib = aClass.getDeclaredFields();

    Vector fieldLengths = new Vector();
    for (int i = 0; i < attrib.length; ++i) {
      if (isFieldByteBufferBacked(attrib[i])) {
        try {
          // Size and alignment are looked up on the field's type. Arrays, and types without
          // SIZE_BYTES, are sized by the structure class instead.
          fieldLengths.add(new int[] { getFieldByteSize(attrib[i], aClass), getAlignmentSize(attrib[i].getType()) });

          if (sE1Logger.isDebug() && DETAIL_LOGGING) {
            StringBuffer sb = new StringBuffer(286);
            sb.append(((int[]) fieldLengths.lastElement())[0]);
            sb.append(" bytes needed for field, ");
            sb.append(attrib[i].getName());
            sb.append(" (class ");
            sb.append(attrib[i].getType());
            sb.append(")");
            sE1Logger.debug(25, sb.toString(), null, null, null);

            sb = new StringBuffer(286);
            sb.append("The alignment size is ");
            sb.append(((int[]) fieldLengths.lastElement())[1]);
            sb.append(" byte(s) for field, ");
            sb.append(attrib[i].getName());
            sb.append(" (class ");
            sb.append(attrib[i].getType());
            sb.append(")");
            sE1Logger.debug(25, sb.toString(), null, null, null);
          }

        } catch (IllegalAccessException iae) {
          AssertionError ae = new AssertionError("Unable to access the SIZE_BYTES or BYTE_ALIGNMENT_SIZE static attribute of " + attrib[i].getClass().getName());
          sE1Logger.severe(25, iae.getMessage(), null, null, iae);
          sE1Logger.severe(25, ae.getMessage(), null, null, ae);
          throw ae;
        }
      } else if (isFieldAModifiableInstanceAttribute(attrib[i])) {
        // A null result leaves the field out of the layout entirely.
        int[] structAlignmentAndSize = calcComplexTypeFieldLengthAndAlignment(aClass, attrib[i]);
        if (null != structAlignmentAndSize) {
          fieldLengths.add(structAlignmentAndSize);
          // A zero alignment is rejected because calcAlignedSize takes the position modulo the
          // alignment, which would throw ArithmeticException.
          if (structAlignmentAndSize[1] == 0) {
            throw new AssertionError("structAlignmentAndSize[MDObjBbImpl.FIELD_ALIGNMENT_SIZE_INDEX] > 0");
          }
        }
      }
    }

    int[] sizeAndAlignment = calcSizeAndAlignmentFromStructFields(fieldLengths, startPos);

    if (sE1Logger.isDebug() && DETAIL_LOGGING)
      sE1Logger.debug(25, "Exiting calcFieldLengths()", null, null, null);
    return sizeAndAlignment;
  }

  /**
   * Each field is padded to its own alignment from the running offset, and the struct alignment is
   * the largest field alignment. The total is then padded to that alignment. At startPos 0, the
   * fields {4,4},{1,1},{8,8} give 4, then 5, then 5 + 3 padding + 8 = 16, with alignment 8, for a
   * final size of 16. The fields {4,4},{1,1} give 5, which is padded to 8.
   */
  public static int[] calcSizeAndAlignmentFromStructFields(Vector fieldLengths, int startPos) {
    int[] sizeAndAlignment = new int[2];

    for (int[] fieldSizeAndAlignment : (Vector<int[]>) fieldLengths) {
      sizeAndAlignment[1] = Math.max(fieldSizeAndAlignment[1], sizeAndAlignment[1]);

      int currStartPos = startPos + sizeAndAlignment[0];
      int thisSize = calcAlignedSize(currStartPos, fieldSizeAndAlignment[0], fieldSizeAndAlignment[1]);
      sizeAndAlignment[0] += thisSize;
    }

    // Trailing padding is measured from startPos plus the size, so it is the end of the struct,
    // not its length, that lands on the alignment boundary.
    sizeAndAlignment[0] = calcAlignedSize(startPos + sizeAndAlignment[0], sizeAndAlignment[0], sizeAndAlignment[1]);

    return sizeAndAlignment;
  }

  /**
   * This returns aLength plus the bytes needed to move currStartPos up to the next multiple of
   * aAlignmentSize. For example, position 5, length 8 and alignment 8 give 3 + 8 = 11, while
   * position 16 gives just 8. A negative currStartPos yields a non-positive remainder and so no
   * padding.
   */
  public static int calcAlignedSize(int currStartPos, int aLength, int aAlignmentSize) {
    int padding = 0;
    int bytesIntoAlignmentChunk = currStartPos % aAlignmentSize;
    if (bytesIntoAlignmentChunk > 0) {
      padding = aAlignmentSize - bytesIntoAlignmentChunk;
    }

    return padding + aLength;
  }

  /**
   * This advances the buffer so that its offset from startPos is a multiple of
   * JdeNativeAlignmentMember.BYTE_ALIGNMENT_SIZE, but only on a 64-bit platform other than AS400.
   * Passing length 0 to calcAlignedSize yields just the padding. The resulting position is
   * returned whether or not it moved.
   */
  public static int calc64BitStructureAlignment(ByteBuffer anSpecData, int startPos) {
    int currentBufPos = anSpecData.position();
    if (Platforms.is64BitPlatform() && Platforms.AS400 != Platforms.getCurrentPlatform()) {
      currentBufPos += calcAlignedSize(currentBufPos - startPos, 0, JdeNativeAlignmentMember.BYTE_ALIGNMENT_SIZE);
      anSpecData.position(currentBufPos);
    }
    return currentBufPos;
  }

  /**
   * Arrays are always sized by the structure class. Other types use their public static
   * SIZE_BYTES, and fall back to the structure class when that field is missing.
   */
  private static int getFieldByteSize(Field aField, Class aClass)
    throws IllegalAccessException {
    int retVal = 0;
    try {
      if (aField.getType().isArray()) {
        if (sE1Logger.isDebug() && DETAIL_LOGGING) {
          StringBuffer sb = new StringBuffer(286);
          sb.append(aField.getName());
          sb.append(" (");
          sb.append(aField.getType());
          sb.append(") is an array.  Will call derived class to calculate size.");
          sE1Logger.debug(25, sb.toString(), null, null, null);
        }
        retVal = calcUnknownLengthField(aClass, aField);
      } else {
        retVal = aField.getType().getField("SIZE_BYTES").getInt(null);
      }
 
    } catch (NoSuchFieldException nsfe) {
      if (sE1Logger.isDebug() && DETAIL_LOGGING) {
        StringBuffer sb = new StringBuffer(286);
        sb.append("SIZE_BYTES static field does not exist for field, ");
        sb.append(aField.getName());
        sb.append(" (");
        sb.append(aField.getType());
        sb.append(")");
        sE1Logger.debug(25, sb.toString(), null, null, nsfe);
      }
      retVal = calcUnknownLengthField(aClass, aField);
    }
 

    return retVal;
  }

  /**
   * With a 32-bit ESU the alignment is 1 and BYTE_ALIGNMENT_SIZE is never read, so a type lacking
   * it fails only on other runtimes.
   */
  private static int getAlignmentSize(Class aClass)
    throws IllegalAccessException
  {
    int retVal = 0;
    try
    {
      Class theClassToGetSpecFieldsFrom = null;
      if (aClass.isArray())
        theClassToGetSpecFieldsFrom = aClass.getComponentType();
      else {
        theClassToGetSpecFieldsFrom = aClass;
      }
      if (Platforms.isUsing32BitESU())
        retVal = 1;
      else {
        retVal = theClassToGetSpecFieldsFrom.getField("BYTE_ALIGNMENT_SIZE").getInt(null);
      }

    }
    catch (NoSuchFieldException nsfe)
    {
      AssertionError ae = new AssertionError("BYTE_ALIGNMENT_SIZE static attribute not defined in " + aClass.getName());
      sE1Logger.severe(25, ae.getMessage(), null, null, ae);
      throw ae;
    }
    return retVal;
  }

  /**
   * This invokes a public static getUnknownFieldSize(Field) on the structure class with a null
   * receiver and unboxes its Integer result; getMethod also finds inherited versions. Any
   * reflective failure, including an exception thrown by that method, is logged and rethrown as
   * AssertionError.
   */
  private static int calcUnknownLengthField(Class aClass, Field aField) {
    if (sE1Logger.isDebug() && DETAIL_LOGGING) {
      sE1Logger.debug(25, "Entering calcUnknownLengthField()", null, null, null);
    }
    int returnedLength = 0;
    try {
      if (sE1Logger.isDebug() && DETAIL_LOGGING) {
        StringBuffer sb = new StringBuffer(286);
        sb.append("Calling the static method, getUnknownFieldSize(), on ");
        sb.append(aClass);
        sb.append(" to determine the size of the attribute,  ");
        sb.append(aField.getName());
        sE1Logger.debug(25, sb.toString(), null, null, null);
      }

      Class[] paramArr = new Class[] { aField.getClass() };
      Method pkgFindMethod = aClass.getMethod("getUnknownFieldSize", paramArr);

      returnedLength = ((Integer) pkgFindMethod.invoke(null, new Object[] { aField })).intValue();
    }
    catch (NoSuchMethodException nsme) {
      AssertionError ae = new AssertionError("Class, " + aClass.getName() + ", must support the static method, getUnknownFieldSize(), " + " to handle the field, " + aField.getName());

      sE1Logger.severe(25, nsme.getMessage(), null, null, nsme);
      sE1Logger.severe(25, ae.getMessage(), null, null, ae);
      throw ae;
    } catch (IllegalAccessException iae) {
      AssertionError ae = new AssertionError("Do not have access to invoke getUnknownFieldSize() on " + aClass.getName());

      sE1Logger.severe(25, iae.getMessage(), null, null, iae);
      sE1Logger.severe(25, ae.getMessage(), null, null, ae);
      throw ae;
    } catch (InvocationTargetException ite) {
      AssertionError ae = new AssertionError("Exception thrown during call to getUnknownFieldSize().  Exception : " + ite.getCause());

      sE1Logger.severe(25, ite.getMessage(), null, null, ite);
      sE1Logger.severe(25, ae.getMessage(), null, null, ae);
      throw ae;
    }

    if (sE1Logger.isDebug() && DETAIL_LOGGING) {
      sE1Logger.debug(25, "Exiting calcUnknownLengthField()", null, null, null);
    }
    return returnedLength;
  }

  /**
   * This uses the same reflective pattern to call getComplexTypeFieldAndAlignmentSize(Field),
   * which must return {size, alignment} or null.
   */
  private static int[] calcComplexTypeFieldLengthAndAlignment(Class aClass, Field aField) {
    if (sE1Logger.isDebug() && DETAIL_LOGGING) {
      sE1Logger.debug(25, "Entering calcComplexTypeFieldLength()", null, null, null);
    }
    int[] returnVal = null;
    try {
      if (sE1Logger.isDebug() && DETAIL_LOGGING) {
        StringBuffer sb = new StringBuffer(286);
        sb.append("Calling the static method, ");
        sb.append("getComplexTypeFieldAndAlignmentSize(), on ");
        sb.append(aClass);
        sb.append(" to determine the size of the attribute,  ");
        sb.append(aField.getName());
        sE1Logger.debug(25, sb.toString(), null, null, null);
      }

      Class[] paramArr = new Class[] { aField.getClass() };
      Method pkgFindMethod = aClass.getMethod("getComplexTypeFieldAndAlignmentSize", paramArr);

      returnVal = (int[]) pkgFindMethod.invoke(null, new Object[] { aField });
    }
    catch (NoSuchMethodException nsme) {
      AssertionError ae = new AssertionError("Class, " + aClass.getName() + ", must support the static method, getComplexTypeFieldAndAlignmentSize(), " + " to handle the field, " + aField.getName());

      sE1Logger.severe(25, nsme.getMessage(), null, null, nsme);
      sE1Logger.severe(25, ae.getMessage(), null, null, ae);
      throw ae;
    } catch (IllegalAccessException iae) {
      AssertionError ae = new AssertionError("Do not have access to invoke getComplexTypeFieldAndAlignmentSize() on " + aClass.getName());

      sE1Logger.severe(25, iae.getMessage(), null, null, iae);
      sE1Logger.severe(25, ae.getMessage(), null, null, ae);
      throw ae;
    } catch (InvocationTargetException ite) {
      AssertionError ae = new AssertionError("Exception thrown during call to getComplexTypeFieldAndAlignmentSize().  Exception : " + ite.getCause());

      sE1Logger.severe(25, ite.getMessage(), null, null, ite);
      sE1Logger.severe(25, ae.getMessage(), null, null, ae);
      throw ae;
    }

    if (sE1Logger.isDebug() && DETAIL_LOGGING) {
      sE1Logger.debug(25, "Exiting calcComplexTypeFieldLength()", null, null, null);
    }

    return returnVal;
  }

  protected void clearBuffer()
  {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Clearing buffer of size, " + specData.limit(), null, null, null);
    // This zeroes limit() bytes with relative puts from the current position, so the position must
    // be 0 or put throws BufferOverflowException. rewind then returns the position to 0.
    int bufSize = specData.limit();
    for (int i = 0; i < bufSize; ++i)
      specData.put((byte)0);
    specData.rewind();
  }

  public int getByteBufferStartPos()
  {
    return this.alignedStartPos;
  }

  /**
   * This gives the size of the main wrapper class at start position 0, including trailing padding.
   */
  public int getDataSize() {
    return getNeededBufferSize(getMainWrapperClass());
  }
}
