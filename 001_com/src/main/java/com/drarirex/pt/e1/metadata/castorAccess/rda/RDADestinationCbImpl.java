package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDADestination;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDADestOperationType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 ***********************************************************************************************
 * Castor bean wrapper implementation of the <code>IRDADestination</code> interface.
 * 
 ***********************************************************************************************
 */
public class RDADestinationCbImpl implements IRDADestination, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDADestinationCbImpl.class.getName());
	
	/**
	 * The defaults are read once from freshly built Castor beans, so they always match whatever
	 * the generated class declares; setters compare against them to decide whether a value needs
	 * storing at all.
	 */
	private final static UnsignedInt default_objectID = new UnsignedInt((new RDADest()).getObjectID());
	private final static boolean     default_flatFileFlag = (new RDADest()).getFlatFileFlag();
	/**
	 * Kept as the label string rather than the enum so it can be compared with RDAOperation labels
	 * in both directions.
	 */
	private final static String      default_operation = (new RDADest()).getOperation().toString();
	
	/**
	 * The wrapped Castor bean; every accessor reads and writes it directly, so changes made here
	 * are visible to anyone holding the same bean through getCastorObject().
	 */
	private RDADest thisRDADestination;
	
///////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////
	public RDADestinationCbImpl() {
		this(new RDADest());
	}
	
	/**
	 * Wraps the given bean without copying it, so this wrapper and the caller share one instance.
	 */
	public RDADestinationCbImpl(RDADest rdaDestination) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new RDADestinationCbImpl(RDADest)", null, null, null);
		}
		this.thisRDADestination = rdaDestination;
	}

///////////////////////////////////////////////////
// IRDADestination Implementation
///////////////////////////////////////////////////
	/**
	 *******************************************************************************************
	 * Returns an <code>UnsignedInt</code> containing the section ID of the report.
	 * 
	 * @return an <code>UnsignedInt</code> containing the section ID of the report.
	 *******************************************************************************************
	 */
	public UnsignedInt getSectionID() {
		return new UnsignedInt(thisRDADestination.getSectionID());
	}
	
	/**
	 *******************************************************************************************
	 * Sets the section ID of the report.
	 * 
	 * @param ui <code>UnsignedInt</code> containing the section ID of the report.
	 *******************************************************************************************
	 */
	public void setSectionID(UnsignedInt ui) {
		thisRDADestination.setSectionID(ui.toLong());
	}
	
	/**
	 *******************************************************************************************
	 * Returns an UnsignedInt containing the object ID.
	 * 
	 * @return an <code>UnsignedInt</code> containing the object ID.
	 *******************************************************************************************
	 */
	public UnsignedInt getObjectID() {
		return new UnsignedInt(thisRDADestination.getObjectID());
	}
	
	/**
	 *******************************************************************************************
	 * Sets an UnsignedInt containing the object ID.
	 * 
	 * @param ui an <code>UnsignedInt</code> containing the object ID.
	 *******************************************************************************************
	 */
	public void setObjectID(UnsignedInt ui) {
		// The value is set first and then cleared when it equals the bean's default, so a default
		// object ID is left out of the stored form instead of being written explicitly.
		thisRDADestination.setObjectID(ui.toLong());
		if (default_objectID.equals(ui)) {
			thisRDADestination.deleteObjectID();
		}
	}

	/**
	 *******************************************************************************************
	 * Returns a boolean indicating whether the destination writes to a flat file.
	 * 
	 * @return true if the destination is a flat file.
	 *******************************************************************************************
	 */
	public boolean isFlatFile() {
		return thisRDADestination.getFlatFileFlag();
	}

	/**
	 *******************************************************************************************
	 * Sets the boolean indicating whether the destination writes to a flat file.
	 * 
	 * @param flatFile set to true if the destination is a flat file.
	 *******************************************************************************************
	 */
	public void setFlatFile(boolean flatFile) {
		// Same pattern as setObjectID: a flag equal to the bean default is removed, leaving
		// isFlatFile to report the default through the bean getter.
		thisRDADestination.setFlatFileFlag(flatFile);
		if (default_flatFileFlag == flatFile) {
			thisRDADestination.deleteFlatFileFlag();
		}
	}
	
	/**
	 *******************************************************************************************
	 * Returns the name of the specification associated to the destination.  Null if not 
	 * associated or not a datalogger specification.
	 * 
	 * @return the name of the specification associated with the destination.
	 *******************************************************************************************
	 */
	public NID getTableName() {
		// A missing table name stays null instead of becoming an NID, which keeps "no
		// specification" distinct from a named one.
		if (null == thisRDADestination.getTableName()) {
			return null;
		} else {
		    return NID.createNIDNoThrow(thisRDADestination.getTableName());
		}
	}
	
	/**
	 *******************************************************************************************
	 * Sets the name of the specification associated with the destination.  Should be null if no
	 * specification is associated.
	 * 
	 * @param nid the name of the specification associated with the destination.
	 *******************************************************************************************
	 */
	public void setTableName(NID nid) {
		// Null and all-blank names are both stored as null, so getTableName returns null for
		// either input; a name of spaces is never stored.
		if (null == nid || nid.toString().trim().length() == 0) {
			thisRDADestination.setTableName(null);
		} else {
			thisRDADestination.setTableName(nid.toString());
		}
	}
	
	/**
	 *******************************************************************************************
	 * Returns the last database operation performed for the destination used in the 
	 * datalogger specification.  Null if not associated or not a datalogger specification.
	 * 
	 * @return the last database operation performed for the destination.
	 *******************************************************************************************
	 */
	public RDAOperation getOperationID() {
		// An unset operation reads back as the default label, so callers never get null here,
		// unlike getTableName.
		if (null == thisRDADestination.getOperation()) {
			return RDAOperation.getEnumFromLabel(default_operation);
		} else {
			return RDAOperation.getEnumFromLabel(thisRDADestination.getOperation().toString());
		}
	}

	/**
	 *******************************************************************************************
	 * Sets the last database operation performed for the destination.  Should be null if not
	 * associated to a datalogger specification.
	 * 
	 * @param  operation the last database operation performed for the destination.
	 *******************************************************************************************
	 */
	public void setOperationID(RDAOperation operation) {
		// Storing null for the default keeps it out of the bean; getOperationID maps that null
		// back to the same default. A null argument throws NullPointerException.
		if (default_operation.equals(operation.toString())) {
			thisRDADestination.setOperation(null);
		} else {
		    thisRDADestination.setOperation(RDADestOperationType.fromValue(operation.toString()));
		}
	}

	/**
	 *******************************************************************************************
	 * Returns the full path of the flat file associated with the destination.  Null if not
	 * associated to a flatfile.
	 * 
	 * @return the full path of the flat file of the destination.
	 *******************************************************************************************
	 */
	public String getFlatFilePath() {
		return thisRDADestination.getFlatFilePath();
	}

	/**
	 *******************************************************************************************
	 * Sets the full path of the flat file for the destination.  Should be null if not associated
	 * to a flat file.
	 * 
	 * @param path full path of the flat file for the destination.
	 *******************************************************************************************
	 */
	public void setFlatFilePath(String path) {
		// Null and blank paths are stored as null, so getFlatFilePath returns null for both, never
		// an empty string.
		if (null == path || path.toString().trim().length() == 0) {
			thisRDADestination.setFlatFilePath(null);
		} else {
			thisRDADestination.setFlatFilePath(path);
		}
	}

	/**
	 *******************************************************************************************
	 * Returns the IRDARecord.RDARecordType
	 * 
	 * @return the IRDARecord.RDARecordType
	 *******************************************************************************************
	 */
	public IRDARecord.RDARecordType getRecordType() {
		return IRDARecord.RDARecordType.RDADEST;
	}

	/**
	 *******************************************************************************************
	 * Returns an instance of IRDARecordKey encapculating this records key information
	 * 
	 * @return an instance of IRDARecordKey encapculating this records key information
	 *******************************************************************************************
	 */
	public IRDARecordKey getKeyInfo() {
		// Key elements are read live at each call, so the key follows later setSectionID or
		// setObjectID changes. Elements 3 and 4 are always zero for a destination record.
		return new IRDARecordKey() {
			public UnsignedInt getKeyElement1() {
				return getSectionID();
			}
			public UnsignedInt getKeyElement2() {
				return getObjectID();
			}
			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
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
		return thisRDADestination;
	}

///////////////////////////////////////////////////
// Object Overrides
///////////////////////////////////////////////////
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDADestination", this);
	
	}
}
