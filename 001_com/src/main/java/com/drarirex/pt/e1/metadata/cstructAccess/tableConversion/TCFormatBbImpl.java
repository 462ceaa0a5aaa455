package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class maps to the native table conversion buffer structure.  It represents a buffer and its associated 
 * column sequences in a table conversion Buffer.
 *
 *
 */
public class TCFormatBbImpl extends MDObjBbImpl implements ITCFormat { 
   
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCFormatBbImpl.class.getName());
   
   // C-struct instance variable objects   
   private SpecFieldString szName;
   private SpecFieldInt nFormatSeq;
   private SpecFieldLPVOID pCritObj;
   private TCRefBbImpl zBasedData;   
   private TCArrayBbImpl aDataDef;
   private TCArrayBbImpl aProps;
   private SpecFieldLPVOID pRT;
   private CriteriaHeaderBbImpl criteria;
   
   // Arbitrary internal storage objects
   private TCRefBbImpl[] columnSeqIDRefs;
   private ArrayList columnRefs;
   private TCColumnBbImpl columnRef;   
   private TCPropertyBbImpl[] tcProperties;
   private List myParentsColumns; 
   
    /**
     * Default constructor.
     *
     * @param buf the ByteBuffer this object encapsulates.
     * @param columnRefArray the potential array of ITCColumn objects (TCColumnBbImpl impl) candidates this TCBuffer impl object can reference.
     * @throws SerializationException
     */
   TCFormatBbImpl(ByteBuffer buf
                , TCColumnBbImpl[] columnRefArray) 
                                     throws SerializationException {      
      super(buf);
      columnRefs = new ArrayList();
      myParentsColumns = Arrays.asList(columnRefArray);
      setupStructureAttributes(null);
      resolveColumnReferences(columnRefArray);      
   }
   
   /**
    * Overloaded constructor.
    *
    * @param buf the ByteBuffer this object encapsulates.
    * @param tcFormat the portable ITCFormat object this object will represent in native form (ByteBuffer).
    * @param columnRefArray the array of ITCColumn objects (TCColumnBbImpl impl) this TCBuffer impl object can reference.
    * @throws SerializationException
    */
   TCFormatBbImpl(ByteBuffer buf, ITCFormat tcFormat, TCColumnBbImpl[] columnRefArray) 
                                     throws SerializationException {      
      super(buf);
      columnRefs = new ArrayList();
      myParentsColumns = Arrays.asList(columnRefArray);
      setupStructureAttributes(tcFormat);
      if (null != tcFormat.getName()) setName(tcFormat.getName());
      setSequence(tcFormat.getSequence());            
      setBasedDataColumn(null);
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
    * Setup all the inherent Objects that make up this TCFormat object.
    *
    * @param tcFormat the ITCFormat object this TCFormatBbImpl object will represent in native form.
    * @throws SerializationException
    */
   protected void setupStructureAttributes(ITCFormat tcFormat) throws SerializationException {
      
      // The field order below must match the native format structure, with alignment padding
      // measured from initPos.
      ByteBuffer bb = getSpecData();
      int initPos = bb.position();
      
      // getUnknownFieldSize reports 62 bytes for this name field.
      szName = new SpecFieldString(30, bb);
      
      // Structure will align next element on 8-byte boundary on a 64-bit system
      // and 0-byte boundary on a 32-bit system.
      calc64BitStructureAlignment(bb, initPos);
      
      nFormatSeq = new SpecFieldInt(bb);
      
      // Structure will align next element on 8-byte boundary on a 64-bit system
      // and 0-byte boundary on a 32-bit system.
      calc64BitStructureAlignment(bb, initPos);
      
      // On load, only the pointer's value matters: a value above zero means a criteria header
      // follows in the buffer.
      pCritObj = new SpecFieldLPVOID(bb);
      zBasedData = new TCRefBbImpl(bb);
      
      // Structure will align next element on 8-byte boundary on a 64-bit system
      // and 0-byte boundary on a 32-bit system.
      calc64BitStructureAlignment(bb, initPos);
      
      aDataDef = new TCArrayBbImpl(bb);
      aProps = new TCArrayBbImpl(bb);
      pRT = new SpecFieldLPVOID(bb);      
      
      // If called with populated object to bufferize...
      if (null != tcFormat) {
         ICriteriaHeader crObj = tcFormat.getCriteriaHeader();
         if (null != crObj) {
            criteria = new CriteriaHeaderBbImpl(bb, crObj);
            // Marks that a criteria header is present; 1 is only a flag that the loader tests as
            // greater than zero, not an address.
            pCritObj.setValue(1L);
         }
      }
      
      // If called without a populated object to bufferize...
      else {
         // The criteria header, when present, comes before the column reference array, matching
         // the order calcNeededBufferSize uses.
         if (pCritObj.getValue() > 0L) {
            criteria = new CriteriaHeaderBbImpl(bb);
         }  
      }
      
      // Setup the column reference array
      int columnRefArraySize;
      
      // If called with populated object to bufferize...
      if (null != tcFormat) {
         // Every slot is reserved up front; addBufferColumnRef can fill only these slots and never
         // grows the array.
         columnRefArraySize = tcFormat.getBufferColumns().length;
         aDataDef.setNumOfItems(columnRefArraySize);
      }
      // If called without a populated object to bufferize...
      else {
         columnRefArraySize = aDataDef.getNumOfItems();      
      }

      columnSeqIDRefs = new TCRefBbImpl[columnRefArraySize];

      for (int i=0; i < columnSeqIDRefs.length; i++) {
         columnSeqIDRefs[i] = new TCRefBbImpl(bb);

         // Initializing to invalid reference, if this is a bufferize call.
         if (null != tcFormat) {
            // When building from a portable object, every slot starts empty (-1) and is filled
            // later through addBufferColumnRef.
            columnSeqIDRefs[i].setReference(-1);
         }
      }
      
      // If called with populated object to bufferize...
      if (null != tcFormat) {
         tcProperties = new TCPropertyBbImpl[tcFormat.getProperties().size()];
         aProps.setNumOfItems(tcProperties.length);  // Set the 'numOfProps' field.
            
         Iterator tcpropItr = tcFormat.getProperties().iterator();
         for (int i=0; i < tcProperties.length; i++) {
            tcProperties[i] = new TCPropertyBbImpl(bb, (ITCProperty) tcpropItr.next());
         }   
      }
      
      // If called without a populated object to bufferize...
      else {
         tcProperties = new TCPropertyBbImpl[aProps.getNumOfItems()];
         for (int i=0; i < tcProperties.length; i++) {
            tcProperties[i] = new TCPropertyBbImpl(bb);
         }  
      }
   }     
   
   /**
    * Turns the stored reference indexes into column objects, using positions in the parent's
    * column array.
    */
   private void resolveColumnReferences(TCColumnBbImpl[] sourceColumnsArray) throws SerializationException {
       
       // Resolve the column references
       int seqIDRef;
       
       for (int i=0; i < columnSeqIDRefs.length; i++) {
          try {
             seqIDRef = columnSeqIDRefs[i].getReference();
             // The stored reference is an index into the parent's columns. A -1 or out-of-range
             // index throws and ends up as UNKNOWN_TC_REF.
             columnRefs.add(sourceColumnsArray[seqIDRef]);
          }
          catch (ArrayIndexOutOfBoundsException aoobe) {
             StringBuffer msgBuffer = new StringBuffer(286);
             msgBuffer.append("Table Conversion Load -- The TC Column with sequence, ");
             msgBuffer.append(columnSeqIDRefs[i].getReference()).append(", Could not be found.");
             sE1Logger.severe(25, msgBuffer.toString(), null, null, aoobe);
             throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF);
          }
       }
       
       // Resolve the based columns reference
       int colRef = this.zBasedData.getReference();
       
       // -1 means no based column. Any other value is used directly as an index, and only -1 is
       // checked.
       if (-1 != colRef) {
          columnRef = sourceColumnsArray[colRef];
       }
       else {
          columnRef = null;
       }
      
       if (sE1Logger.isDebug()) {
          StringBuffer msgBuffer = new StringBuffer(286);
          msgBuffer.append("TCFormat load : Reference to TC Column, ");
          msgBuffer.append(columnRef).append(", loaded.");
          sE1Logger.debug(25, msgBuffer.toString(), null, null, null);
       }
    }
   
   /**
    * Return the required number of bytes to represent this object and all
    * of its properties by recursively summing sizes of all internals.
    *
    * @param tcFormat the ITCFormat object this TCFormatBbImpl object will represent in a byte buffer.
    * @param derivedFrom the value to use as a start calculation point that this object is derived from.
    * @return the size if bytes representing this object..
    */
   public static int calcNeededBufferSize(ITCFormat tcFormat, int derivedFrom) {
      
      final Class<TCFormatBbImpl> CLASS_TYPE = TCFormatBbImpl.class;      
      // The order of the size parts must follow the write order in setupStructureAttributes: fixed
      // fields, then criteria, then references, then properties.
      int size = MDObjBbImpl.getNeededBufferSize(CLASS_TYPE, derivedFrom);
            
      if (null != tcFormat.getCriteriaHeader()) {
         size += CriteriaHeaderBbImpl.calcNeededBufferSize(tcFormat.getCriteriaHeader(), (size + derivedFrom));
      }
      
      // Figure out the needed buffer size for each column reference in the array
      size += MDObjBbImpl.getNeededBufferSizeForArray(tcFormat.getBufferColumns().length
                                      , TCRefBbImpl.class, (size + derivedFrom));
      
      // Figure out the needed buffer size for each Property.
      for (Iterator iter = tcFormat.getProperties().iterator(); iter.hasNext(); ) {
         ITCProperty tcProperty = (ITCProperty) iter.next();
         size += TCPropertyBbImpl.calcNeededBufferSize(tcProperty, (size + derivedFrom));  
      }
           
      return size;
   }
   
   /**
    * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getUnknownFieldSize(java.lang.reflect.Field)
    */
   public static int getUnknownFieldSize(Field field) {
      
      try {
         if (field.equals(TCFormatBbImpl.class.getDeclaredField("szName"))) {
            return 62;
         }
         else {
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
         if (field.equals(TCFormatBbImpl.class.getDeclaredField("zBasedData"))) {
            return MDObjBbImpl.getStructureSizes(TCRefBbImpl.class);
         }
         else if (field.equals(TCFormatBbImpl.class.getDeclaredField("aProps")) ||
                  field.equals(TCFormatBbImpl.class.getDeclaredField("aDataDef"))) {
            return MDObjBbImpl.getStructureSizes(TCArrayBbImpl.class);
         }
      }
      catch (NoSuchFieldException nsfe) {
         throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
      }
      
      return null;  // Not a complex type field.
   }
   
   /**
    * Return the name of this TCFormat object.
    *
    * @return the name of this TCFormat object.
    */  
   public FormatName getName() {
      return new FormatName(szName.toString());
   }
   
   /**
    * Set the name to <code>name</code>.
    *
    * @param name the name for this TCFormat object.  Must not be null.
    * @throws IllegalArgumentExeception if <code>name</code> is null.
    */  
   public void setName(FormatName name) {
      if (null == name) {
         throw new IllegalArgumentException("name cannot be null");   
      }      
      szName.setString(name.toString());
   }
   
   /**
    * Return the sequence ID of this TCFormat object.
    *
    * @return the sequence ID of this TCFormat object.
    */  
   public int getSequence() {
      return nFormatSeq.getValue();
   }
   
   /**
    * Set the sequence ID of this TCFormat object.
    *
    * @param seq the sequence ID of this TCFormat object.
    */  
   public void setSequence(int seq) {
      nFormatSeq.setValue(seq);
   }
   
   /**
    * Does nothing in this implementation.
    */
   public void createCriteriaHeader() {
   }
   
   /**
    * Does nothing in this implementation.
    */
   public void removeCriteriaHeader() {
   }
   
   /**
    * Returns this object's TC Column criteria header, if it exists.
    *
    * @return this object's TC Column criteria header, if it exists or null otherwise.
    */
   public ICriteriaHeader getCriteriaHeader() {
      return criteria;
   }

    /**
     * Get the ITCColumn object this TCFormat object is based on or referencing.
     *
     * @return the ITCColumn object this TCFormat object is based on or referencing.
     */
   public ITCColumn getBasedDataColumn() {
      return this.columnRef;
   }
   
    /**
     * Set the argument TCColumn object to be the object this TCFormat object is based on or referencing.
     *
     * @param dataColumn the target ITCColumn object instance this TCFormat object is based on or referencing.  The
     *                   target object must be of type TCColumnBbImpl.  Can be null.
     * @throws IllegalArgumentException If the <code>dataColumn</code> param is not of type TCColumnBbImpl.
     */
   public void setBasedDataColumn(ITCColumn dataColumn) {
      
      try {
         columnRef = (TCColumnBbImpl) dataColumn;
         
         if (null != dataColumn) {
            // The position in the parent's column list is stored. indexOf gives -1 if the column
            // is not in that list, which reads back as no based column.
            this.zBasedData.setReference(this.myParentsColumns.indexOf(columnRef));
         }
         else {
            this.zBasedData.setReference(-1);
         }
      }
      catch (ClassCastException cce) {
         throw new IllegalArgumentException("dataColumn must be of type TCColumnBbImpl to be set in this object.");
      }
   }
      
   /**
    * Returns all the TC Columns this object references for being part of the target Buffer file laid out by this
    * object's internals.
    *
    * @return all the TC Columns this object references for being part of the target Buffer file laid out by this
    * object's internals.
    */
   public ITCColumn[] getBufferColumns() {
      // Only the resolved references are returned, not the empty slots.
      return (ITCColumn[]) columnRefs.toArray(TCUtil.TC_CLMN_ARRAY_TYPE);
   }
   
    /**
     * Add the argument ITCColumn object to be one of the columns represented in this TCFormat object's array of columns.
     *
     * @param tcColumn the TC column to add.  The target object must be of type TCColumnBbImpl.
     * @throws IllegalArgumentException if <code>tcColumn</code> is null or not of type TCColumnBbImpl.
     * @throws IllegalStateException If all spots within the ITCColumn[] array this TCFormat object manages are occupied.
     */
   public void addBufferColumnRef(ITCColumn tcColumn) {
      
      if (tcColumn == null) {
         throw new IllegalArgumentException("tcColumn cannot be null.");
      }
      else if (tcColumn instanceof TCColumnBbImpl) {
         final int SEQNUM = tcColumn.getSequence();
         boolean reference_added = false;
         
         // Columns are matched by sequence number, so a second column with the same sequence is
         // silently ignored.
         if (null == TCUtil.findColumn(this.columnRefs, SEQNUM)) {
                        
            for (int i=0; i < this.columnSeqIDRefs.length && !reference_added; i++) {
               
               if (-1 == this.columnSeqIDRefs[i].getReference()) {
                  // The stored value is the parent-list position, not the sequence; a column
                  // outside the parent's list would store -1 and leave the slot looking empty.
                  columnSeqIDRefs[i].setReference(this.myParentsColumns.indexOf(tcColumn));
                  columnRefs.add(tcColumn);
                  reference_added = true;
               }
            }

            // Reached when all slots from setup are taken; the slot contents are logged before the
            // exception.
            if (!reference_added) {
               StringBuffer arrayDumpBuf = new StringBuffer("TCFormat Column Ref array contents : [ ");
               for (int i=0; i < this.columnSeqIDRefs.length; i++) {
                  arrayDumpBuf.append(columnSeqIDRefs[i].getReference()).append(" "); 
               }
               arrayDumpBuf.append("]");
               
               sE1Logger.severe(25, arrayDumpBuf.toString(), null, null, null);
               throw new IllegalStateException("Not enough space in TCFormat column ref array for, " + tcColumn + 
                                               ".  Column Ref array has " + this.columnSeqIDRefs.length + " elements.");               
            }
         }
         else if (sE1Logger.isDebug()) {
            StringBuffer msgBuffer = new StringBuffer(286);
            msgBuffer.append("Reference to TC Column, ").append(tcColumn).append(", already in TCFormat - nothing added.");
            sE1Logger.debug(25, msgBuffer.toString(), null, null, null);
         }
      }
      else {
         throw new IllegalArgumentException("tcColumn must be of type TCColumnBbImpl to be set in this object.");
      }
   }
   
   /**
    * Remove the specified TCColumn object to one of the columns represented in this TCFormat object's array of TCColumns.
    *
    * @param tcColumn the TC column to remove from this TCFormat object's array of TCColumns.
    * @throws IllegalArgumentException if <code>tcColumn</code> is null or not of type TCColumnBbImpl.
    */
   public void removeBufferColumnRef(ITCColumn tcColumn) {
      
      if (tcColumn == null) {
         throw new IllegalArgumentException("tcColumn cannot be null.");
      }
      else if (tcColumn instanceof TCColumnBbImpl) {
         
         final int SEQNUM = tcColumn.getSequence();
         TCColumnBbImpl columnFound = (TCColumnBbImpl) TCUtil.findColumn(this.columnRefs, SEQNUM);
         boolean ref_deleted = false;
         
         if (null != columnFound) {

            // Removal works on the parent-list position of the matched column. If no slot holds
            // that index, nothing is removed, yet the debug message below still says it was
            // removed.
            final int COL_REF_ARRAY_INDEX = this.myParentsColumns.indexOf(columnFound);
            
            // Scan for the column reference in the array of references
            for (int i=0; i < this.columnSeqIDRefs.length && !ref_deleted; i++) {

               if (COL_REF_ARRAY_INDEX == this.columnSeqIDRefs[i].getReference()) {
                  // Freeing the slot lets a later addBufferColumnRef reuse it.
                  this.columnSeqIDRefs[i].setReference(-1);  // Set contents to invalid value reference
                  this.columnRefs.remove(columnFound);
                  ref_deleted = true;
               }
            }            

            if (sE1Logger.isDebug()) {
               StringBuffer msgBuffer = new StringBuffer(286);
               msgBuffer.append("Reference to TC Column, ").append(tcColumn).append(", removed from TCColumn.");
               sE1Logger.debug(25, msgBuffer.toString(), null, null, null);
            }            
         }
         else if (sE1Logger.isDebug()) {
            StringBuffer msgBuffer = new StringBuffer(286);
            msgBuffer.append("Reference to TC Column, ").append(tcColumn).append(", not found in TCColumn - Nothing removed.");
            sE1Logger.debug(25, msgBuffer.toString(), null, null, null);
         }
      }
      else {
         throw new IllegalArgumentException("tcColumn must be of type TCColumnBbImpl to be removed from this object.");
      }
      
   }   
   
   /**
    * Return a java.util.Collection containing this attribute's properties.
    *
    * @return a java.util.Collection containing this attribute's properties, represented as ITCProperty objects.
    */
   public Collection getProperties() {
      return (Arrays.asList(tcProperties));
   }  
}
