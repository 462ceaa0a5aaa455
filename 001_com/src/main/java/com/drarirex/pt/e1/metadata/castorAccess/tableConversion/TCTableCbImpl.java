/*
 * Wraps a generated TCTable for the ITCTable interface and keeps two pieces of state beside it.
 * One is an AggregateCollection of TCPropertyCbImpl wrappers over the table's properties. The
 * other is refTableFormats, the TCFormatCbImpl objects the table references. In the generated
 * table each format reference is a RefTableFormat holding an index into the parent header's format
 * list, myParentsFormats, so that list's order decides what each stored index means. When an
 * existing table is wrapped, resolveFormatReferences turns each stored index into the format at
 * that position. addTCFormatRef and removeTCFormatRef keep the index entries and the wrapper list
 * in step.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RefTableFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCTableTypeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

public class TCTableCbImpl implements ITCTable, ICastorWrapper {
    
    /**
     * The parent passed in must be a TCHeaderCbImpl, because its getTableFormats list is what the
     * table's stored format indexes point into.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {
        public Object wrapObject(Object castorParent, Object castorObject) throws SerializationException {
            return new TCTableCbImpl((TCTable)castorObject, ((TCHeaderCbImpl)castorParent).getTableFormats());
        }

        public String getTypeForInfo() {
            return "TC Table";
        }
    };
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCTableCbImpl.class.getName());
    
    /**
     * The generated table, the single store for name, sequence, type, properties and the
     * RefTableFormat index entries.
     */
    private TCTable castorTCTable = null;
    private AggregateCollection aggregateProperties;
    /**
     * Wrapper objects for the referenced formats, kept in the same order as the RefTableFormat
     * entries in castorTCTable.
     */
    private ArrayList refTableFormats = new ArrayList();
    /**
     * The header's own format list, held by reference; format indexes are positions in this list.
     */
    private List myParentsFormats = null;
    
    public TCTableCbImpl(List tcFormats) {
        castorTCTable = new TCTable();
        this.myParentsFormats = tcFormats;
        initialize();
    }

    public TCTableCbImpl(TCTable tcTable, List tcFormats) throws SerializationException {
        this.castorTCTable = tcTable;
        this.myParentsFormats = tcFormats;
        initialize();
        // Properties are wrapped first, then the stored format indexes are resolved against the
        // header's list.
        AggrCollUtil.wrapCastorCollection(castorTCTable.getTCPropertyAsReference(), getProperties(), TCPropertyCbImpl.wrapperFactory);
        resolveFormatReferences(tcFormats);
    }
    
    private void resolveFormatReferences(List formatSubSet) throws SerializationException {
    	// Walks the stored references in order; for example, stored indexes 2 then 0 give
    	// refTableFormats the header's third and then first format.
    	Enumeration enumeration = this.castorTCTable.enumerateRefTableFormat();
		while (enumeration.hasMoreElements()) {
			RefTableFormat refFormat = (RefTableFormat)enumeration.nextElement();
			
			try {
			    // The header list is expected to hold TCFormatCbImpl objects, and an index past
			    // its end raises IndexOutOfBoundsException, which is caught below.
			    TCFormatCbImpl format = (TCFormatCbImpl)formatSubSet.get(refFormat.getFormatRef());
				this.refTableFormats.add(format);
			} catch (IndexOutOfBoundsException ex) {
				
				StringBuffer buff = new StringBuffer(286);
				buff.append("Table Conversion Load -- The TC Format with sequence, ");
				buff.append(refFormat.getFormatRef());
				buff.append(", Could not be found.");
				sE1Logger.severe(25, buff.toString(), null, null, ex);
							
				// The failure is logged at severe level and rethrown as UNKNOWN_TC_REF, so a table
				// cannot be wrapped while it points at a missing format.
				throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF, ex);
			}
		}
    }
    
    private void initialize() {
        aggregateProperties 
        = new AggregateCollection(TCPropertyCbImpl.class, new ArrayList(),
                castorTCTable.getTCPropertyAsReference());
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableName()
     */
    public TableName getTableName() {
       return new TableName(this.castorTCTable.getName());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#setTableName(com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable.TableName)
     */
    public void setTableName(TableName name) {
        if (name == null) {
           throw new IllegalArgumentException("name cannot be null.");
        }
	    this.castorTCTable.setName(name.toString());
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getSequence()
     */
    public int getSequence() {
       return this.castorTCTable.getSequence();
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#setSequence(int)
     */
    public void setSequence(int sequence) {
       this.castorTCTable.setSequence(sequence);
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableFormats()
     */
    public ITCFormat[] getTableFormats() {
    	// Returns a new array in reference order each time; changing the array does not change
    	// refTableFormats.
    	return (ITCFormat[])this.refTableFormats.toArray(TCUtil.TC_FRMT_ARRAY_TYPE);
    }

    /**
     * A helper method for searching for a castor TC format in the table format collection that matches a given
     * reference to the parent's format (in the TC header).	
     * 
     * @param formatRef The reference number to the TCFormat in the header's collection.
     * @return The castor format object that the input reference represents, or null if it could not be found.
     */
    private RefTableFormat findFormat(int formatRef) {
    	// A linear search that stops at the first RefTableFormat whose index matches, or leaves
    	// null when none does.
    	RefTableFormat result = null;
    	
        Enumeration enumeration = this.castorTCTable.enumerateRefTableFormat();
        while (enumeration.hasMoreElements()) {
            RefTableFormat format = (RefTableFormat) enumeration.nextElement();
            if (formatRef == format.getFormatRef()) {
            	result = format;
            	break;
            }
         }
        
        // A missing reference is logged only when debug is on; callers treat the null result as
        // "not referenced".
        if (sE1Logger.isDebug() && (null == result)) {
        	StringBuffer buff = new StringBuffer(286);
        	buff.append("findFormat() - Could not find the Castor Format ref, ");
        	buff.append(formatRef);
        	buff.append(".  Returning null.");
            sE1Logger.debug(25, buff.toString(), null, null, null);
        }
        
        return result;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#addTCFormatRef(com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat)
     */
    public void addTCFormatRef(ITCFormat tcFormat) {
    	 if (tcFormat == null) {
             throw new IllegalArgumentException("tcFormat cannot be null.");
          }
    	 
    	 // Only TCFormatCbImpl instances are accepted, matching the cast resolveFormatReferences
    	 // applies on load.
    	 if (!(tcFormat instanceof TCFormatCbImpl)) {
    		 throw new IllegalArgumentException("tcFormat must be of type TCFormatCbImpl to be set in this object.");
    	 }
	     
	     
	     // indexOf finds the format's position in the header list; for example, the header's third
	     // format gives 2, and that number is what gets stored.
	     int indexOfFormatToAdd = this.myParentsFormats.indexOf(tcFormat);
	     if (indexOfFormatToAdd < 0) {
	         throw new IllegalArgumentException("tcFormat must be in the header's format list to be referenced.");
	     }
	     
	     // A format already referenced is skipped, so each header index appears in the table at
	     // most once.
	     if (null == findFormat(indexOfFormatToAdd)) {
	        addCastorTCFormatRef(tcFormat, indexOfFormatToAdd);
	     }
	     else {
	        if (sE1Logger.isDebug()) {
	        	StringBuffer buff = new StringBuffer(286);
	        	buff.append("Reference to TC Format, ");
	        	buff.append(tcFormat);
	        	buff.append(", already in TCTable - nothing added.");
	            sE1Logger.debug(25, buff.toString(), null, null, null);
	        }
	     }
    }
    
    /**
     * Helper method to set the castor table object's reference to the TC format.
     * 
     * @param tcFormat The TC format reference we are actually adding.
     * @param indexOfFormatToAdd The index of this format as it is listed in the header's format collection.
     */
    private void addCastorTCFormatRef(ITCFormat tcFormat, int indexOfFormatToAdd) {
        // The wrapper is appended before the RefTableFormat entry, and both are appended at the
        // end, so the two lists stay in the same order.
        refTableFormats.add(tcFormat);
	     
	     RefTableFormat refTableFormatToAdd = new RefTableFormat();
	     refTableFormatToAdd.setFormatRef(indexOfFormatToAdd);
	     this.castorTCTable.addRefTableFormat(refTableFormatToAdd);
	     if (sE1Logger.isDebug()) {
	    	 StringBuffer buff = new StringBuffer(286);
		 	 buff.append("Reference to TC Format, ");
		 	 buff.append(tcFormat);
		 	 buff.append(", added to TCTable.");
	         sE1Logger.debug(25, buff.toString(), null, null, null);
	     }
    }
    
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#removeTCFormatRef(com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat)
     */
    public void removeTCFormatRef(ITCFormat tcFormat) {
        if (tcFormat == null) {
            throw new IllegalArgumentException("tcFormat cannot be null.");
        }
        
        if (!(tcFormat instanceof TCFormatCbImpl)) {
              throw new IllegalArgumentException("tcFormat must be of type TCFormatCbImpl to be removed from this object.");
        }
        
        // A format absent from the header gives index -1, and findFormat(-1) matches nothing, so
        // such a format is reported as not found.
        RefTableFormat formatToRemove = findFormat(this.myParentsFormats.indexOf(tcFormat));
        
        // The wrapper is removed only after the generated entry is removed successfully, keeping
        // the two lists in step.
        if ((null != formatToRemove) && this.castorTCTable.removeRefTableFormat(formatToRemove)) {
        	if (sE1Logger.isDebug()) {
                sE1Logger.debug(25,
                        "Removed format ref from Castor object.  Now attempting to remove from wrapper collection." , null, null, null);
            }
        	// remove(Object) drops the first element equal to tcFormat, the same one indexOf
        	// picked in the header list.
        	this.refTableFormats.remove(tcFormat);
            if (sE1Logger.isDebug()) {
                StringBuffer buff = new StringBuffer(286);
                buff.append("Reference to TC Format, ");
                buff.append(tcFormat);
                buff.append(", removed from TCTable.");
                sE1Logger.debug(25, buff.toString(), null, null, null);
            }
        }
        else {
            if (sE1Logger.isDebug()) {
                StringBuffer buff = new StringBuffer(286);
                buff.append("Reference to TC Format, ");
                buff.append(tcFormat);
                buff.append(", not found in TCTable - Nothing removed.");
                sE1Logger.debug(25, buff.toString(), null, null, null);
            }
        }
    }
    
    /**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableType()
	 */
	public TCTableType getTableType() {
	    // The generated table type is mapped to TCTableType through its string label.
	    return TCTableType.getEnumFromLabel(this.castorTCTable.getType().toString());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#setTableType(com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable.TCTableType)
	 */
	public void setTableType(TCTableType type) {
	    if (type == null) {
	        throw new IllegalArgumentException("type cannot be null.");
	    }
	    // The enum is converted by its string label into the generated TCTableTypeType, with null
	    // rejected above.
	    this.castorTCTable.setType(TCTableTypeType.fromValue(type.toString()));
	}


    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getProperties()
     */
    public Collection getProperties() {
        // The same AggregateCollection instance is returned on each call, filled from stored
        // properties by the loading constructor.
        return aggregateProperties;
    }
    
    /**
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject() {
        // Returns the live generated table, including every RefTableFormat index entry added or
        // removed through this wrapper.
        return castorTCTable;
    }
}
