package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.Marshaller;

/**
 * Top-level GBR spec wrapper that unmarshals from and marshals to XML and mirrors the GBRRecord
 * list with typed wrappers.
 */
public class GBRSpecCbImpl implements IGBR, IMarshaler 
{
	/**
	 * Factory registered per spec type; it creates builders or reads a spec from XML.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		public Builder createMetadataBuilder () 
		{
			return new GBRSpecBuilderCbImpl();
		}
		
		public IMetaDataObject createMetadataObject( java.io.Reader reader )
			throws SerializationException 
		{
			return new GBRSpecCbImpl( reader );
		}
	};
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRSpecCbImpl.class.getName());

	private GBRSPEC castorObject = null;

	private AggregateCollection aggregateGBRRecords = null;

	// *******************************************************************
	//	Constructors
	// *******************************************************************

	/**
	 * Constructs an empty, but valid GBRSpec object.  All member containers
	 * exist and are empty, but certain required fields are empty, null, or '0'.
	 * This implementation wraps an instance of the Castor-generated class 
	 * 'com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC'.
	 */
	public GBRSpecCbImpl() 
	{
		this.castorObject = new GBRSPEC();

		// Runs after castorObject is set because initialize reads its GBRRecord list.
		this.initialize ();
	}

	/**
	 * This constructor supports the instantiation of a new GBRSpec object from a
	 * Reader object.  The stream is interpreted as XML.  
	 */
	public GBRSpecCbImpl( java.io.Reader reader ) throws SerializationException 
	{
		// A parse failure surfaces as SerializationException and no object is built.
		this.castorObject = this.unmarshal( reader );
		
		this.initialize ();
	}
	
	/**
	 * Builds the aggregate collection over the live Castor list, then wraps each existing record.
	 */
	private void initialize ()
	{
		// initialize our collections of wrapped objects
		if( null == this.aggregateGBRRecords )
        {
            // empty collection capable of storing our instances of GBRRecordCbImpl
            ArrayList                   internalCollection        = new ArrayList();

            // reference to the collection of GBRRecords in our underlying Castor type
            List                        castorAdapterCollection   = this.castorObject.getGBRRecordAsReference();
            
            this.aggregateGBRRecords =
                new AggregateCollection(
                        GBRRecordCbImpl.class,
                        internalCollection,
                        castorAdapterCollection );
        }
        /*
		 * Create wrapper objects for all contained member objects.
		 */
		List gbrRecordsList = this.castorObject.getGBRRecordAsReference();
		
		// Empty and null lists are skipped, leaving an empty collection.
		if( null != gbrRecordsList && gbrRecordsList.size() > 0)
		{
			if( sE1Logger.isDebug() )
				sE1Logger.debug(
						25, 
						"populating GBRRecords in wrapper classes", 
						null, null, null);					

			Iterator iter = gbrRecordsList.iterator();

			while( iter.hasNext() )
			{
				GBRRecord gbrRecord = (GBRRecord) iter.next();

				GBRRecordCbImpl anobject = null;
				// The factory picks the concrete wrapper class from the kind of record it holds.
				anobject = (GBRRecordCbImpl)GBRRecordCbFactory.wrapGBRRecordCbImpl(gbrRecord);

				// Adding through getGBRRecords() keeps the wrapper and Castor lists paired for
				// each element.
				getGBRRecords().add(anobject);
			}
		}		
	}
	
    protected GBRSPEC unmarshal( java.io.Reader reader ) throws SerializationException
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Entering GBRSpecCbImpl unmarshal", null, null, null);

        GBRSPEC toReturn = (GBRSPEC)
                MarshallingUtility.unmarshalObject(
                        reader,
                        GBRSPEC.class);
 
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Existing GBRSpecCbImpl unmarshal", null, null, null);
 
        return (toReturn);
    }

    public void marshal( java.io.Writer writer ) throws SerializationException
    {
    	if( sE1Logger.isDebug() )
    		sE1Logger.debug(25,"begin GBRSpecCbImpl marshal", null, null, null );
   
    	// The marshaller is bound to this writer; configure it before marshalObject is called.
    	Marshaller marshaller = MarshallingUtility.getMarshaller( writer );

    	// make sure that the marshalling engine writes out an XML declaration in 
    	// addition to the implicit XML document definition
   
    	marshaller.setMarshalAsDocument(true);

        // The XML Schema package associated with this namespace symbol must
        // be imported into the schema file that uses this metadata.
   
    	marshaller.setNamespaceMapping( 
    			"et",
    			"http://drarirex.com/e1/metadata/v1.0/erptypes");

    	MarshallingUtility.marshalObject(this.castorObject, marshaller);
	
    	if( sE1Logger.isDebug() )
    		sE1Logger.debug(25,"end GBRSpecCbImpl marshal", null, null, null );
    }
    
	public Collection getGBRRecords()
    {
        return this.aggregateGBRRecords;
    }
	
	public IGBRRecord [] getGBRRecordsAsArray() {
		// Typed array copy; fails if a stored element is not an IGBRRecord.
		return (IGBRRecord[]) this.aggregateGBRRecords.toArray(new IGBRRecord[0]);
	}
	
	public EventSpecKey getEventSpecKey()
    {
        return new EventSpecKey( castorObject.getSzEventSpecKey() );
    }

    public void setEventSpecKey( EventSpecKey eventSpecKey )
    {
        // A null key throws NullPointerException.
        castorObject.setSzEventSpecKey( eventSpecKey.toString() );
    }
     
    public JdeSpecType getSpecType()
    {
    	return JdeSpecType.GBRSPEC;
    }
    
    public String getID()
    {
        return TypeUtils.getObjectID( this );
    }
}
