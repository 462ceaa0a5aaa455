/*
 * Adapts a Castor GBRRI record to IGBRReportInterConnect, so callers read and write NID,
 * UnsignedInt and VersionDesc values that are stored in the GBRRI. myFactory creates records in
 * two ways: the protected constructor makes an empty one, and the private constructor wraps an
 * already parsed GBRRecord. Both constructors pair an internal list of ERParamCbImpl wrappers with
 * the GBRRI's ERPARAM list in one AggregateCollection, which getParams returns. The version object
 * is held twice, as the Castor VersionObj and as a cached DataStructObject wrapper, and
 * setVersionObject updates both.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GBRReportInterConnectCbImpl extends GBRRecordCbImpl implements IGBRReportInterConnect
{

	/**
	 * Lets generic record code create an empty record of this kind, wrap an existing GBRRecord, or
	 * obtain the matching GBRRIBuilderCbImpl.
	 */
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		public GBRRecordCbImpl createGBRRecordCbImpl() 
		{
			return new GBRReportInterConnectCbImpl();
		}
		public GBRRecordCbImpl wrapGBRRecordCbImpl( GBRRecord castorObject )
		{
			return new GBRReportInterConnectCbImpl( castorObject );
		}
		public GBRRecordBuilder createMetadataBuilder ()
		{
			return new GBRRIBuilderCbImpl();
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRReportInterConnectCbImpl.class.getName());

	private GBRRI thisGBRRI = null;	
	
	private AggregateCollection aggregateERParams = null;
	
	// *******************************************************************
	//	Constructors
	// *******************************************************************

	/**
	 * Constructs an empty, but valid report interconnect record.
	 */	
	protected GBRReportInterConnectCbImpl() 
	{
		// The implicit superclass constructor has already run, so getRecord() returns the record
		// that the new GBRRI is attached to here.
		this.thisGBRRI = new GBRRI();
		this.getRecord().setGBRRI(thisGBRRI);
		if (null == aggregateERParams) {
			ArrayList internalCollection = new ArrayList();
			List castorAdapterCollection = thisGBRRI.getERPARAMAsReference();
			
			this.aggregateERParams = 
				new AggregateCollection(
						ERParamCbImpl.class,
						internalCollection,
						castorAdapterCollection );
		}
		
	}

	/**
	 * Wraps a report interconnect record.
	 * 
	 * @param record the wrapped record (not null)
	 * 
	 * @exception NullPointerException if record is null
	 */	
	private GBRReportInterConnectCbImpl( GBRRecord record )
	{
		super( record );
		
		if( sE1Logger.isDebug() )
			sE1Logger.debug(25, "new GBRFormInterConnectCbImpl(GBRRI)", null, null, null);		
	
		
		this.thisGBRRI = record.getGBRRI();

		// The parsed GBRRI must carry a VersionObj, because its DSOBJ is dereferenced directly;
		// the wrapper made here is what getVersionObject returns.
		this.versionObject = 
			DataStructObjectCbFactory.wrapDataStructObjectCBImpl(
					this.thisGBRRI.getVersionObj().getDSOBJ());
		
	
		
		if (null == this.aggregateERParams) 
		{

			ArrayList internalCollection = new ArrayList();

			List castorAdapterCollection = thisGBRRI.getERPARAMAsReference();
			
			this.aggregateERParams = new AggregateCollection(ERParamCbImpl.class,
															 internalCollection,
															 castorAdapterCollection );
		}

		/*
		 * Create wrapper objects for all contained ERPARAM member objects.
		 */
		List erparamList = this.thisGBRRI.getERPARAMAsReference();
		
		if (null != erparamList) 
		{
			if( sE1Logger.isDebug() )
				sE1Logger.debug(
						25, 
						"populating erparams in wrapper classes", 
						null, null, null);					

			// Each parsed ERPARAM gets one ERParamCbImpl wrapper, added through getParams in list
			// order, so three ERPARAMs give three wrappers.
			Iterator iter = erparamList.iterator();

			while( iter.hasNext() )
			{
				ERPARAM castorERParam = (ERPARAM) iter.next();

				ERParamCbImpl onewrap = null;

				onewrap = new ERParamCbImpl(castorERParam);

				getParams().add(onewrap);
			}
		}		
		
	}
	
	public NID getReportName() 
	{				
		return NID.createNIDNoThrow( this.thisGBRRI.getReportName() );
	}

	public void setReportName(NID reportName) 
	{
		// Unlike setTmplName, a null reportName is not turned into null and throws
		// NullPointerException at toString().
		this.thisGBRRI.setReportName( reportName.toString() );
	}

	public NID getTmplName() 
	{		
		return NID.createNIDNoThrow( this.thisGBRRI.getTmplName() );
	}

	public void setTmplName(NID templateName) 
	{
		if (templateName != null)
			this.thisGBRRI.setTmplName( templateName.toString() );
		else
			this.thisGBRRI.setTmplName(null);
	}

	public UnsignedInt getToSectionID() 
	{
		return new UnsignedInt( this.thisGBRRI.getToSectionID() );
	}

	public void setToSectionID(UnsignedInt toSectionID) 
	{
		
		this.thisGBRRI.setToSectionID( toSectionID.toLong() );
	}

	public VersionDesc getVersionDesc() 
	{		
		return new VersionDesc( this.thisGBRRI.getVersionDesc() );
	}

	public void setVersionDesc(VersionDesc version) 
	{
		// Null and an empty description are treated alike: both store null in the GBRRI.
		if( version != null && version.toString().length() > 0 )
			this.thisGBRRI.setVersionDesc( version.toString() );
		else
			this.thisGBRRI.setVersionDesc(null);
	}

	private DataStructObject versionObject = null;
	
	public DataStructObject getVersionObject() 
	{		
		return this.versionObject;
	}

	public void setVersionObject(DataStructObject verObj) 
	{
		if( verObj == null ) throw new IllegalArgumentException( "verObj cannot be null" );
		
		// verObj must be an ICastorWrapper holding a DSOBJ, or the casts throw ClassCastException.
		// A new VersionObj replaces the old one, and caching verObj makes later getVersionObject
		// calls return this same instance.
		VersionObj castorVersion = new VersionObj();
		castorVersion.setDSOBJ( (DSOBJ) ((ICastorWrapper)verObj).getCastorObject() );
		
		this.thisGBRRI.setVersionObj( castorVersion );
		this.versionObject = verObj;
	}

	public UnsignedInt getFlagWord() 
	{
		long longFlagWord = this.thisGBRRI.getFlags();

		UnsignedInt flags = UnsignedInt.ZERO_VALUE;

		// Stored values of zero or less give the shared ZERO_VALUE. For example, a stored 5 gives
		// new UnsignedInt(5) and a stored 0 gives ZERO_VALUE.
		if( longFlagWord > 0 )
			flags = new UnsignedInt( longFlagWord );
		
		return flags;
	}

	public void setFlagWord(UnsignedInt flags) 
	{
		// flags must not be null. The value is read back after it is written, so the zero check
		// tests what was actually stored.
		this.thisGBRRI.setFlags( flags.toLong() );

		// if the UnsignedInt value is zero, then delete the field to 
		// prevent it from being marshalled
		

		if( this.thisGBRRI.getFlags() == 0 )
			this.thisGBRRI.deleteFlags();
	}
	
	public Collection getParams() 
	{ 
		return this.aggregateERParams; 
	}
	
	public GBRRecordType getRecordType()
	{
		return GBRRecordType.GBRRI;
	}
	
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString( "IGBRReportInterConnect", this );
	}
		
	protected GBRRecordBase getRecordBase()
	{
		return this.thisGBRRI;
	}
	
}
