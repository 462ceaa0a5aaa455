package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class maps to the native table conversion column structure.  It represents a column as defined in a table
 * conversion Columns structure.  Each such column object allows access to the following data :
 *
 * <ul>
 *    <li>The name of the column.</li>
 *    <li>The data item sequence of this column to Bufferize</li>
 *    <li>A reference to a dbref structure.</li>
 *    <li>The Everest Data Type of this column</li>
 *    <li>The data length of this column</li>
 *    <li>The offset of this column within the Columns (ITCColumn) array</li>
 *    <li>The data type enum, as it is defined by the JDEDB api.</li>
 *    <li>The size of this columns' actual data type.</li>
 *    <li>An array of ITCProperty objects</li>
 * </ul>
 *
 *
 */
public class TCColumnBbImpl extends MDObjBbImpl implements ITCColumn {

   private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCColumnBbImpl.class.getName());

   private static final int COL_PREFIX_LEN = 2;
   private static final int TC_COL_SYS_CODE_LEN = 40;

   // C-struct instance variable objects
   private SpecFieldString szName;
   private SpecFieldInt    nDataItemSeq;
   private DBREFBbImpl     zDbRef;
   private SpecFieldUInt   idEVDT;
   private SpecFieldUInt   nEverestLength;
   private SpecFieldUInt   nOffset;
   private SpecFieldInt    idCType;
   private SpecFieldUInt   nCLength;
   private TCArrayBbImpl   aProps;
   private SpecFieldLPVOID pRT;
   private SpecFieldString szColPrefix;
   private SpecFieldString szUDCCode;
   private SpecFieldString szUDCSystemCode;
   private SpecFieldString szUDCProductCode;
   private SpecFieldInt    bColSec;

   // Custom data for this object.
   private TCPropertyBbImpl[] tcProperties;

   /**
    * Default constructor.
    *
    * @param buf the ByteBuffer this object encapsulates.
    * @throws SerializationException
    */
   TCColumnBbImpl(ByteBuffer buf) throws SerializationException {
      super(buf);
      setupStructureAttributes(null);
   }

   /**
    * Overloaded constructor.
    *
    * @param buf the ByteBuffer this object encapsulates.
    * @param tcColumn the portable ITCColumn object this object will represent in native form (ByteBuffer).
    * @throws SerializationException
    */
   TCColumnBbImpl(ByteBuffer buf, ITCColumn tcColumn) throws SerializationException {
      super(buf);
      setupStructureAttributes(tcColumn);
      setSequence(tcColumn.getSequence());
   }

   /**
    * @see MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
    */
   protected Object getFieldValue(Field field) throws IllegalAccessException {
      return field.get(this);  // Just return the field's value.  No further processing required for this object.
   }

   /**
    * This method is not to be called.  Will cause an architecture error.
    */
   protected void setupStructureAttributes() {
      throw new Error("Do not call this method.  Call the overloaded version instead.");
   }

   /**
    * Setup all the inherent Objects that make up this TCColumn object.
    *
    * @param tcColumn the ITCColumn object this object will represent in native form.
    * @throws SerializationException
    */
   protected void setupStructureAttributes(ITCColumn tcColumn) throws SerializationException {

      // Fields are read from the buffer in declaration order, so this sequence must match the
      // native structure layout; moving or inserting a line shifts every later field.
      ByteBuffer bb = getSpecData();
      // Start of this structure in the buffer, used by the alignment calls to pad relative to it.
      int initPos = bb.position();

      // Reserved width for the name; getUnknownFieldSize reports 512 bytes for this field when
      // sizing the buffer.
      szName = new SpecFieldString(255, bb);
      nDataItemSeq = new SpecFieldInt(bb);

      // Structure will align next element on 8-byte boundary on a 64-bit system, and 0-byte boundary on a 32-bit system.
      calc64BitStructureAlignment(bb, initPos);

      zDbRef = new DBREFBbImpl(bb);

      idEVDT = new SpecFieldUInt(bb);
      nEverestLength = new SpecFieldUInt(bb);
      nOffset = new SpecFieldUInt(bb);
      // Read as an int, so getCDriverType narrows the value back to short before interpreting it.
      idCType = new SpecFieldInt(bb);  // Actual type defined as 'short' in cstruct
      nCLength = new SpecFieldUInt(bb);

      // Structure will align next element on 8-byte boundary on a 64-bit system, and 0-byte boundary on a 32-bit system.
      calc64BitStructureAlignment(bb, initPos);

      // The array header must come before the property records, because on load its item count
      // decides how many properties follow.
      aProps = new TCArrayBbImpl(bb);
      pRT = new SpecFieldLPVOID(bb);
      // COL_PREFIX_LEN is 2, while getUnknownFieldSize reports 6 bytes for this field; both must
      // change together with the native layout.
      szColPrefix = new SpecFieldString(COL_PREFIX_LEN, bb);
      szUDCCode = new SpecFieldString(6, bb);
      // The system and product code fields share TC_COL_SYS_CODE_LEN and the same 82-byte size in
      // getUnknownFieldSize.
      szUDCSystemCode = new SpecFieldString(TC_COL_SYS_CODE_LEN, bb);
      szUDCProductCode = new SpecFieldString(TC_COL_SYS_CODE_LEN, bb);
      bColSec = new SpecFieldInt(bb);

      // If called with populated object to bufferize...
      if (null != tcColumn) {
         // The properties are written straight after the fixed fields, one record per property, in
         // the collection's iteration order.
         tcProperties = new TCPropertyBbImpl[tcColumn.getProperties().size()];
         // The count is stored in the header first so that a later load of this buffer reads the
         // same number of records.
         aProps.setNumOfItems(tcProperties.length);  // Set the 'numOfProps' field.

         Iterator tcpropItr = tcColumn.getProperties().iterator();
         for (int i=0; i < tcProperties.length; i++) {
            tcProperties[i] = new TCPropertyBbImpl(bb, (ITCProperty) tcpropItr.next());
         }
      }

      // If called without a populated object to bufferize...
      else {
         // On load the stored count is trusted as is; each record is read in turn from the
         // buffer's current position.
         tcProperties = new TCPropertyBbImpl[aProps.getNumOfItems()];
         for (int i=0; i < tcProperties.length; i++) {
            tcProperties[i] = new TCPropertyBbImpl(bb);
         }
      }
   }

   /**
    * Return the required number of bytes to represent this object and all
    * of its properties by recursively summing sizes of all internals.
    *
    * @param tcColumn the ITCColumn object this TCColumnBbImpl object will represent in a byte buffer.
    * @param derivedFrom the value to use as a start calculation point that this object is derived from.
    * @return the size if bytes representing this object..
    */
   public static int calcNeededBufferSize(ITCColumn tcColumn, int derivedFrom) {

      // The fixed part is sized from this class's declared fields, then each property record is
      // added after it.
      final Class<TCColumnBbImpl> CLASS_TYPE = TCColumnBbImpl.class;
      int size = MDObjBbImpl.getNeededBufferSize(CLASS_TYPE, derivedFrom);

      // Figure out the needed buffer size for each Property.
      for (Iterator iter = tcColumn.getProperties().iterator(); iter.hasNext(); ) {
         ITCProperty tcProperty = (ITCProperty) iter.next();
         // Each property is sized from its absolute start (size plus derivedFrom), so any
         // alignment padding depends on where it lands in the whole buffer.
         size += TCPropertyBbImpl.calcNeededBufferSize(tcProperty, (size + derivedFrom));  
      }

      return size;
   }

   /**
    * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getUnknownFieldSize(java.lang.reflect.Field)
    */
   public static int getUnknownFieldSize(Field field) {

      try {
         if (field.equals(TCColumnBbImpl.class.getDeclaredField("szName"))) {
            return 512;
         }
         else if (field.equals(TCColumnBbImpl.class.getDeclaredField("szColPrefix"))) {
            return 6;
         }
         else if (field.equals(TCColumnBbImpl.class.getDeclaredField("szUDCCode"))) {
            return 14;
         }
         else if (field.equals(TCColumnBbImpl.class.getDeclaredField("szUDCSystemCode")) ||
                  field.equals(TCColumnBbImpl.class.getDeclaredField("szUDCProductCode"))) {
            return 82;
         }
         else {
            // Fails fast whenever a new field of unknown size is added here without a size entry.
            throw new AssertionError(field.getName() + " attribute needs to be supported by getUnknownFieldSize().");
         }
      }
      catch (NoSuchFieldException nsfe) {
         AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
         sE1Logger.severe(25, null, null, null, ae);
         throw ae;
      }
   }

   /**
    * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getComplexTypeFieldAndAlignmentSize(java.lang.reflect.Field)
    */
   public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {

      try {
         if (field.equals(TCColumnBbImpl.class.getDeclaredField("zDbRef"))) {
            return MDObjBbImpl.getStructureSizes(DBREFBbImpl.class);
         }
         else if (field.equals(TCColumnBbImpl.class.getDeclaredField("aProps"))) {
            return MDObjBbImpl.getStructureSizes(TCArrayBbImpl.class);
         }
      }
      catch (NoSuchFieldException nsfe) {
         throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
      }
      return null;  // Not a complex type field.
   }

   /**
    * Return the name of the column in this object.
    *
    * @return the column name.
    */
   public ColumnName getName() {
      return new ColumnName(szName.toString());
   }

   /**
    * Set the name of the column to <code>name</code>.
    *
    * @param name the name of this column.  Must not be null.
    * @throws IllegalArgumentExeception if <code>name</code> is null.
    */
   public void setName(ColumnName name) {
      if (null == name) {
         throw new IllegalArgumentException("name cannot be null");
      }
      szName.setString(name.toString());
   }

   /**
    * Return the sequence number of this column in this object.
    *
    * @return the sequence number of this column.
    */
   public int getSequence() {
      return nDataItemSeq.getValue();
   }

   /**
    * Set the sequence number of this column..
    *
    * @param sequence the sequence number of this column
    */
   public void setSequence(int sequence) {
      nDataItemSeq.setValue(sequence);
   }

   /**
    * Return the database reference object driving this column in this object.
    *
    * @return the database reference object driving this column in this object.
    */
   public IDBREF getDBRef() {
      return zDbRef;
   }

   /**
    * Return the Everest Data Type ID of this column in this object.
    *
    * @return the Everest Data Type ID of this column.
    */
   public JdeEVDT getDataType() {
      return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
   }

   /**
    * Assigns the provided data type identifier as the Everest Data Type for this column in this object.
    *
    * @param type the data type to set for this column.  Must not be null.
    * @throws IllegalArgumentExeception if <code>type</code> is null.
    */
   public void setDataType(JdeEVDT type) {
      if (null == type) {
         throw new IllegalArgumentException("type cannot be null");
      }
      idEVDT.setValue(type.toInt());
   }

   /**
    * Return the Data Item Length of this column in this object.
    *
    * @return the Data Item Length of this column
    */
   public UnsignedInt getDataItemLength() {
      return new UnsignedInt(nEverestLength.getValue());
   }

   /**
    * Set the Data Item Length of this column in this object.
    *
    * @param unsigned int representation of the Data Item Length of this column
    */
   public void setDataItemLength(UnsignedInt unsigned) {
      nEverestLength.setValue(unsigned.toLong());
   }

   /**
    * Return the offset of this column in this object.
    *
    * @return the offset of this column in this object.
    */
   public UnsignedInt getOffset() {
      return new UnsignedInt(nOffset.getValue());
   }

   /**
    * Set the offset from the beginning of the target Columns object to where this column's info begins.
    *
    * @param unsigned int representing the offset within the target Columns object to where this column's info begins.
    */   
   public void setOffset(UnsignedInt unsigned) {
      nOffset.setValue(unsigned.toLong());
   }

   /**
    * Returns the data type that represents this column object in native table format.
    *
    * @return the C data type that represents this object in native table format, or null if it is undetermined
    *         or invalid.
    */
   public JDEDB_C_TYPES getCDriverType() {

      // The native value is a short; -1 means undetermined, as written by setCDriverType.
      short cType = (short) idCType.getValue();
      // Negative values always map to null; an unknown non-negative value also yields null, logged
      // only at debug level.
      if (cType > -1) {
         try {
            return JDEDB_C_TYPES.getEnumFromNum(cType);
         }
         catch (IllegalArgumentException ee) {
            if (sE1Logger.isDebug()) {
               StringBuffer msgBuf = new StringBuffer(286);
               msgBuf.append("Table Conversion column ").append(szName.toString());
               msgBuf.append(" has an invalid enum. Returning null state ");
               msgBuf.append("(still a valid state).  Error: ").append(ee.getMessage());
               sE1Logger.warn(25, msgBuf.toString(), null, null, ee);
            }
            return null;
         }
      }
      else {
         return null;
      }
   }

   /**
    * Set the data type that represents this column object in native table format.  The C data type that
    * represents this object in native table format.
    *
    * @param type the JDEDB_C_TYPES enumeration representing this data type.  Can be null, meaning undetermined.
    */
   public void setCDriverType(JDEDB_C_TYPES type) {
      // A null type is stored as -1 so that getCDriverType returns null for it again.
      idCType.setValue((null != type) ? type.toInt() : -1);
   }

   /**
    * Return the size of this the data type that represents this column object in native table format.
    *
    * @return the size of this the data type that represents this column object in native table format.
    */
   public UnsignedInt getCDriverTypeSize() {
      return new UnsignedInt(nCLength.getValue());      
   }

   /**
    * Set the size of this the data type that represents this column object in native table format.
    *
    * @param size the size of this the data type that represents this column object in native table format.
    */
   public void setCDriverTypeSize(UnsignedInt size) {
      nCLength.setValue(size.toLong());
   }

   /**
    * Return a java.util.Collection containing this attribute's properties.
    *
    * @return a java.util.Collection containing this attribute's properties, represented as ITCProperty objects.
    */
   public Collection getProperties() {
      // This list is backed by the array, so its size is fixed; changing the property count
      // requires a rebuild.
      return (Arrays.asList(tcProperties));
   }
}
