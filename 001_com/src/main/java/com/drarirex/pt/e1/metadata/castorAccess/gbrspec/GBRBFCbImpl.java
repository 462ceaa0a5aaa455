/*
 * Implements the business-function kind of GBR record on top of GBRRecordCbImpl, backed by a
 * generated GBRBF held in the record. Both constructors set thisGBRBF first and then call
 * initialize. initialize builds an AggregateCollection over the GBRBF's ERPARAM list and adds an
 * ERParamCbImpl wrapper for each ERPARAM already in it. Function name, template ID and flags
 * convert between domain types and the generated fields; flags equal to the value of a fresh GBRBF
 * are deleted rather than stored. myFactory gives generic code the create, wrap and builder paths.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Wrapper around the Castor Universal Builder object for Business Function.
 */
public class GBRBFCbImpl extends GBRRecordCbImpl implements IGBRBF {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRBFCbImpl.class.getName());

	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRBFCbImpl();
		}

		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord record) {
			return new GBRBFCbImpl(record);
		}

		public GBRRecordBuilder createMetadataBuilder() {
			return new GBRBFBuilderCbImpl();
		}
	};

	private GBRBF thisGBRBF;
	
	private static final long default_flags;
	
	static {
		// The default flags come from a fresh GBRBF once at class load and are compared in
		// setFlags.
		default_flags = new GBRBF().getDwFlags();
	}

	protected GBRBFCbImpl() {
		super();
		thisGBRBF = new GBRBF();
		// setting the saved GBRBF in the super class so that super class methods can access
		// the GBRBF.
		getRecord().setGBRBF(thisGBRBF);
		// initialize reads thisGBRBF, so it must run after the GBRBF is created and attached.
		initialize();
	}

	private GBRBFCbImpl(GBRRecord record) {
		super(record);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new GBRBFCbImpl(GBRBF)", null, null, null);
		}
		// The GBRBF must already be inside the record, because initialize reads its ERPARAM list.
		thisGBRBF = record.getGBRBF();
		initialize();
	}

	private void initialize() {
		ArrayList col = new ArrayList();
		// The field has no initializer, so it is null on the call from either constructor and the
		// collection is built once per instance.
		if ( null == aggregateERParams) {
			// The collection starts from an empty ArrayList and is tied to the GBRBF's ERPARAM
			// list by reference.
			aggregateERParams = new AggregateCollection(ERParamCbImpl.class, col, thisGBRBF.getERPARAMAsReference());
		}
		List erpList = thisGBRBF.getERPARAMAsReference();
		
		if( null != erpList) {
			if(sE1Logger.isDebug()) {
				sE1Logger.debug(25,"populating erparams in wrapper classes", null, null, null);
			}
			// wrap each existing ERPARAM and add the wrapper to the params collection
			for (Iterator iter = erpList.iterator(); iter.hasNext();) {
				// Each existing ERPARAM is wrapped, so a GBRBF with three parameters yields three
				// ERParamCbImpl entries in getParams.
				getParams().add(new ERParamCbImpl((ERPARAM)iter.next()));            
			}
		}
		
	}
	
	public FunctionName getFunctionName() {
		return new FunctionName(this.thisGBRBF.getSzFuncName());
	}
	public void setFunctionName(FunctionName functionName) {
		// functionName must be non-null, since its string form is stored.
		this.thisGBRBF.setSzFuncName(functionName.toString());
	}

	public NID getTmplName() {
		// An unset template name returns null instead of an NID.
		if (null == this.thisGBRBF.getSzTmplName()) {
			return null;
		}
		return NID.createNIDNoThrow(this.thisGBRBF.getSzTmplName());
	}
	public void setTmplName(NID szTmplName) {
		// The setter rejects null even though the getter can return null for an unset template.
		if (szTmplName == null) {
			throw new IllegalArgumentException(
					"Business function data structure template ID must be set with a non-null value.");
		}
		this.thisGBRBF.setSzTmplName(szTmplName.toString());
	}

	public UnsignedInt getFlags() {
		return new UnsignedInt(this.thisGBRBF.getDwFlags());
	}

	public void setFlags(UnsignedInt flags) {
		// The value is stored first and then deleted if it matches the default; passing the
		// default removes the field, while any other value stays set.
		this.thisGBRBF.setDwFlags(flags.toLong());
		
		if(default_flags == flags.toLong()) {
			this.thisGBRBF.deleteDwFlags();
		}
	}
	
	private AggregateCollection aggregateERParams;
	/**
	 * This method returns a collection of all ERParam objects from the GBRBF. Any changes
	 * made to this collection are written through to the underlying XML document.
	 */
	public Collection getParams() {
		// Returns the single collection built in initialize, not a copy.
		return aggregateERParams;
	}

  public IGBRRecord.GBRRecordType getRecordType() { return IGBRRecord.GBRRecordType.GBRBF; }

  /* ************** diagnostic support ************* */
  
  public String toString() {
  	return ReflectionBasedToStringHelper.toString("IGBRBF",this);
  }
	protected GBRRecordBase getRecordBase() {
		return this.thisGBRBF;
	}
}
