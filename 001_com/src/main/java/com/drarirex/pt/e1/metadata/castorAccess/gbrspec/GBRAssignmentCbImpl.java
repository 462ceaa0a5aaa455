/*
 * Implements the assignment kind of GBR record on top of GBRRecordCbImpl, backed by a generated
 * GBRASSIGN held inside the record. The protected constructor creates a GBRASSIGN and attaches it
 * to the new record. The private constructor, reached through myFactory.wrapGBRRecordCbImpl, reads
 * the existing GBRASSIGN and wraps its destination and source DSOBJ entries. Destination and
 * source are kept twice, as generated ObjTo/ObjFrom entries and as cached DataStructObject
 * wrappers, and the setters update both.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjFrom;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjTo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The GBRAssignmentCbImpl entity of the GBRSpec MetaData object. Use this
 * object with the interface to avoid compile-time dependency on the 
 * underlying implementation.
 */
public class GBRAssignmentCbImpl extends GBRRecordCbImpl implements IGBRAssignment {

  private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRAssignmentCbImpl.class.getName());
  
  private GBRASSIGN thisGBRAssignment;

	/**
	 * Each factory method maps to one path: a new empty assignment, a wrapper over an existing
	 * GBRRecord, or a builder.
	 */
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRAssignmentCbImpl();
		}
		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord record) {
			return new GBRAssignmentCbImpl(record);
		}
		public GBRRecordBuilder createMetadataBuilder() {
			return new GBRAssignmentBuilderCbImpl();
		}
	};

	protected GBRAssignmentCbImpl () {
  	super();
  	thisGBRAssignment = new GBRASSIGN();
  	// Attaching the GBRASSIGN to the record returned by getRecord() makes later setter changes
  	// part of that record.
  	getRecord().setGBRASSIGN(thisGBRAssignment);
  }
  private GBRAssignmentCbImpl(GBRRecord record) {
  	super(record);
  	if(sE1Logger.isDebug()) {
  		sE1Logger.debug(25,"new GBRAssignmentCbImpl(GBRASSIGN)", null, null, null);
  	}
  	thisGBRAssignment = record.getGBRASSIGN();
  	// Both ObjTo and ObjFrom must be present in the wrapped assignment; a missing one causes a
  	// NullPointerException here.
  	destinationObj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(
  			thisGBRAssignment.getObjTo().getDSOBJ());
  	sourceObj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(
  			thisGBRAssignment.getObjFrom().getDSOBJ());
  }

  public JdeEVDT getEVDTType() {  	
    // Converts the generated EVDT to JdeEVDT through its string label.
    return JdeEVDT.getEnumFromLabel(this.thisGBRAssignment.getTypeEVDT().toString());
  }

  public void setEVDTType(JdeEVDT typeEVDT){	
		// typeEVDT must be non-null, since its string form is passed to EVDT.fromValue.
		this.thisGBRAssignment.setTypeEVDT(EVDT.fromValue(typeEVDT.toString()));
  }

  public String getTextString() {return this.thisGBRAssignment.getTextString(); }

  public void setTextString (String d) {
  	this.thisGBRAssignment.setTextString(d);
  }

 // The destination of the assignment (the object to get the value).
  private DataStructObject destinationObj;
  public DataStructObject getDestinationObject() {return destinationObj;}
  public void setDestinationObject(DataStructObject dstObj) {
		if( null == dstObj) {
  		throw new IllegalArgumentException("dstObj cannot be null");
  	}
		// A new ObjTo is built on every call, replacing the previous destination entry rather than
		// editing it.
		ObjTo to = new ObjTo();
		to.setDSOBJ((DSOBJ)((ICastorWrapper)dstObj).getCastorObject());
		this.thisGBRAssignment.setObjTo(to);
  	// The wrapper is cached after the generated entry is set, so getDestinationObject returns the
  	// same object the caller passed.
  	this.destinationObj = dstObj;
  }

  // The source of the assignment (the object to put the value).
  private DataStructObject sourceObj;
  public DataStructObject getSourceObject() { return sourceObj; }
  public void setSourceObject(DataStructObject srcObj) {
		if( null == srcObj) {
  		throw new IllegalArgumentException("srcObj cannot be null");
  	}
		// As with the destination, a fresh ObjFrom replaces any earlier source entry.
		ObjFrom to = new ObjFrom();
		to.setDSOBJ((DSOBJ)((ICastorWrapper)srcObj).getCastorObject());
		this.thisGBRAssignment.setObjFrom(to);
  	this.sourceObj = srcObj;
  }

  public IGBRRecord.GBRRecordType getRecordType() {return IGBRRecord.GBRRecordType.GBRASSIGN; }

  /* ************** diagnostic support ************* */
  
  public String toString() {
  	return ReflectionBasedToStringHelper.toString("IGBRAssignment",this);
  }
	/**
	 * Returns the assignment-specific generated object typed as its GBRRecordBase.
	 */
	protected GBRRecordBase getRecordBase() {
		return this.thisGBRAssignment;
	}
  
}
