/*
 * Adapts the GBRSLBF inside a GBRRecord to IGBRSystemLevelBSFN: summary text and function type
 * pass straight through, and its DSOBJ entries appear as DataStructObject wrappers. myFactory
 * creates empty records, wrappers over parsed records, and the matching builder. Neither
 * constructor builds the parameter aggregate; getParameters builds it lazily and, on its first
 * call, installs a new DSOBJCollection on the GBRSLBF.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GBRSystemLevelBSFNCbImpl extends GBRRecordCbImpl implements IGBRSystemLevelBSFN 
{
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		public GBRRecordCbImpl createGBRRecordCbImpl() 
		{
			return new GBRSystemLevelBSFNCbImpl();
		}
		public GBRRecordCbImpl wrapGBRRecordCbImpl( GBRRecord castorObject )
		{
			return new GBRSystemLevelBSFNCbImpl( castorObject );
		}
		public GBRRecordBuilder createMetadataBuilder ()
		{
			return new GBRSystemLevelBSFNBuilderCbImpl();
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRSpecCbImpl.class.getName());

    // java representation of the metadata entity (Castor-generated class)
    private GBRSLBF mCastorObject = null;
	// collection of wrapped objects (our implementations of IDataStructObject)
	private AggregateCollection mAggregatedDataStructObjects = null;

    protected GBRSystemLevelBSFNCbImpl()
    {
        // No DSOBJCollection is created here; one appears only when getParameters is first called.
        this.mCastorObject = new GBRSLBF();
        this.getRecord().setGBRSLBF(this.mCastorObject);
    }

    private GBRSystemLevelBSFNCbImpl( GBRRecord record )
    {
        super( record );

        this.mCastorObject = record.getGBRSLBF();

        /*
         * Create wrapper objects for all contained member objects.
         */
        if (null != this.mCastorObject && null != this.mCastorObject.getDSOBJCollection())
        {
            if( sE1Logger.isDebug() )
                    sE1Logger.debug(
                            25,
                            "populating DataStructObject parameters in wrapper classes",
                            null, null, null);

            // The iterator is taken on the parsed list before the first getParameters call inside
            // the loop. That call replaces the GBRSLBF's DSOBJCollection, but this iterator still
            // walks the original entries.
            Iterator iter = this.mCastorObject.getDSOBJCollection().getDSOBJAsReference().iterator();

            while( iter.hasNext() )
            {
                DSOBJ                           castorDataStructObject   = (DSOBJ)iter.next();
                DataStructObject dataStructObject =
                    DataStructObjectCbFactory.wrapDataStructObjectCBImpl(castorDataStructObject);

                // Each parsed DSOBJ becomes one DataStructObject wrapper in the aggregate, in list
                // order.
                getParameters().add(dataStructObject);
            }
        }
    }

	public Collection getParameters() 
	{		
		// The aggregate is built once. The first call replaces any DSOBJCollection already on the
		// GBRSLBF with an empty one and ties the aggregate to that new list; later calls return
		// the same aggregate. If mCastorObject is null, this throws NullPointerException.
		if (null == this.mAggregatedDataStructObjects)
		{
			ArrayList										aggregatedElements			= new ArrayList();
			DSOBJCollection dsobjcol = new DSOBJCollection();
			this.mCastorObject.setDSOBJCollection(dsobjcol);
			List											castorDataStructObjects	= dsobjcol.getDSOBJAsReference();

			this.mAggregatedDataStructObjects =
				new AggregateCollection(
					DataStructObject.class,
					aggregatedElements,
					castorDataStructObjects );
		}
		return this.mAggregatedDataStructObjects;
	}

	public String getSummaryText() 
	{
		return this.mCastorObject.getSummary_text();		
	}

	public void setSummaryText(String summaryText) 
	{
		this.mCastorObject.setSummary_text( summaryText );		
	}

	public short getFunctionType() 
	{		
		return this.mCastorObject.getEFuncType();
	}

	public void setFunctionType(short functionType) 
	{
		this.mCastorObject.setEFuncType( functionType );
	}
	
	public GBRRecordType getRecordType()
	{
		return GBRRecordType.SystemLevelBSFN;
	}
		
	/**
	 * Supplies the GBRSLBF, the object every accessor above reads and writes, as this record's
	 * GBRRecordBase.
	 */
	protected GBRRecordBase getRecordBase()
	{
		return this.mCastorObject;
	}
}
