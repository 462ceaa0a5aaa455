/*
 * Wraps a generated TCColumn so table-conversion column metadata can be read and edited through
 * ITCColumn, with the generated object as the single store. Both constructors first make sure the
 * column has a Dbref, then call initialize, which builds a DbrefCbImpl over it and an
 * AggregateCollection of TCPropertyCbImpl over the column's property list. The constructor that
 * takes an existing column also runs AggrCollUtil.wrapCastorCollection to populate that collection
 * from properties already present. The static wrapperFactory lets a parent wrap its TCColumn
 * children the same way. The length, offset and driver-size setters store zero as an absent field.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType;

import java.util.ArrayList;
import java.util.Collection;

public class TCColumnCbImpl implements ITCColumn, ICastorWrapper {

    /**
     * Factory handed to AggrCollUtil so each generated TCColumn in a parent's list gets its own
     * wrapper; the castorParent argument is not used here.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {
        public Object wrapObject(Object castorParent, Object castorObject) throws SerializationException {
            return new TCColumnCbImpl((TCColumn)castorObject);
        }

        public String getTypeForInfo() {
            return "TC Column";
        }
    };
    
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCColumnCbImpl.class.getName());

   /**
    * The generated column that all getters and setters act on, returned unchanged by
    * getCastorObject.
    */
   private TCColumn castorTCColumn = null;
   private AggregateCollection aggregateProperties;
   private DbrefCbImpl dbref = null;
   
   
   public TCColumnCbImpl() {
       castorTCColumn = new TCColumn();
       // A new column gets an empty Dbref before initialize so the DbrefCbImpl wrapper always has
       // an object to wrap.
       castorTCColumn.setDbref(new Dbref());
       initialize();
   }

   public TCColumnCbImpl(TCColumn tcColumn) throws SerializationException {
       this.castorTCColumn = tcColumn;
       // A loaded column may carry no Dbref; one is attached here because initialize wraps
       // whatever getDbref returns.
       if (null == this.castorTCColumn.getDbref()) {
           this.castorTCColumn.setDbref(new Dbref());
       }
       initialize();
       // Must run after initialize, because getProperties returns aggregateProperties, which is
       // null until initialize assigns it.
       AggrCollUtil.wrapCastorCollection(castorTCColumn.getTCPropertyAsReference(), getProperties(), TCPropertyCbImpl.wrapperFactory);
   }
   
   
   private void initialize() {
       // Built from the wrapper class, a new empty ArrayList and the column's property list taken
       // by reference rather than copied.
       this.aggregateProperties =
               new AggregateCollection(TCPropertyCbImpl.class, new ArrayList(),
                       castorTCColumn.getTCPropertyAsReference());
       // The DBRef wrapper is created once here, so getDBRef returns the same DbrefCbImpl on every
       // call.
       this.dbref = new DbrefCbImpl(castorTCColumn.getDbref());
   }
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getName()
    */
   public ColumnName getName() {
      return new ColumnName(this.castorTCColumn.getName());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setName(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn.ColumnName)
    */
   public void setName(ColumnName name) {
      if (null == name) {
         throw new IllegalArgumentException("name cannot be null.");
      }
      
      this.castorTCColumn.setName(name.toString());
   }
   
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getSequence()
    */
   public int getSequence() {
      return this.castorTCColumn.getSequence();
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setSequence(int)
    */
   public void setSequence(int sequence) {
      this.castorTCColumn.setSequence(sequence);
   }

   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDBRef()
    */
   public IDBREF getDBRef() {
      return this.dbref;
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDataType()
    */
   public JdeEVDT getDataType() {
      // A missing type reads as JdeEVDT.NoType, and setDataType maps NoType back to null, so the
      // two round-trip.
      if (null != this.castorTCColumn.getEVDType()) {
         return JdeEVDT.getEnumFromLabel(this.castorTCColumn.getEVDType().toString());
      }
      else {
         return JdeEVDT.NoType;
      }
   }
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setDataType(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
    */
   public void setDataType(JdeEVDT type) {
      if (null == type) {
         throw new IllegalArgumentException("type cannot be null.");
      }
      
      if (JdeEVDT.NoType == type) {
          castorTCColumn.setEVDType(null);
      }
      else {
         this.castorTCColumn.setEVDType(EVDT.fromValue(type.toString()));
      }
   }
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDataItemLength()
    */
   public UnsignedInt getDataItemLength() {
      return new UnsignedInt(this.castorTCColumn.getDataItemLength());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setDataItemLength(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setDataItemLength(UnsignedInt length) {
	   // The value is written first and then removed when it is zero; for example, a length of 0
	   // leaves the field deleted rather than stored as 0.
	   this.castorTCColumn.setDataItemLength(length.toLong());
	   if (0 == length.toLong()) {
           this.castorTCColumn.deleteDataItemLength();
	   }
   }
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getOffset()
    */
   public UnsignedInt getOffset() {
      return new UnsignedInt(this.castorTCColumn.getOffset());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setOffset(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setOffset(UnsignedInt offset) {
	   // Same write-then-delete-on-zero rule as the data item length, so an offset of 0 is stored
	   // as absent.
	   this.castorTCColumn.setOffset(offset.toLong());
	   if (0 == offset.toLong()) {
           this.castorTCColumn.deleteOffset();
	   }
   }
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getCDriverType()
    */
   public JDEDB_C_TYPES getCDriverType() {
	   // Unlike getDataType, an unset driver type yields null rather than a placeholder enum
	   // value.
	   JDEDB_C_TYPES result = null;
	   TCColumnCDriverTypeType type = this.castorTCColumn.getCDriverType();
	   if (null != type) {
		   result = JDEDB_C_TYPES.getEnumFromLabel(type.toString());
	   }
	   return result;
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setCDriverType(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn.JDEDB_C_TYPES)
    */
   public void setCDriverType(JDEDB_C_TYPES type) {
	   // A null type clears the field; otherwise the enum is converted by its string label into
	   // the generated type.
	   this.castorTCColumn.setCDriverType(type != null ? TCColumnCDriverTypeType.fromValue(type.toString()) : null);	   
   }
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getCDriverTypeSize()
    */
   public UnsignedInt getCDriverTypeSize() {
      return new UnsignedInt(this.castorTCColumn.getCDriverTypeSize());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setCDriverTypeSize(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
    */
   public void setCDriverTypeSize(UnsignedInt size) {
      // Same zero-means-absent rule as the length and offset setters.
      this.castorTCColumn.setCDriverTypeSize(size.toLong());
      if (0 == size.toLong()) {
          this.castorTCColumn.deleteCDriverTypeSize();
	   }
   }
   
   
   /**
    * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getProperties()
    */
   public Collection getProperties() {
       // Returns the same live collection on each call, so changes to it go through the
       // AggregateCollection.
       return aggregateProperties;
   }
   
   /**
    * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
    */
   public Object getCastorObject() {
       return castorTCColumn;
   }
}
