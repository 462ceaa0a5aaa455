/*
 * Wraps one FDA spec record: a Castor FDARecord holding an application name and a single choice
 * value, which is the form, column, control or other record. A spec can be unmarshalled from a
 * Reader, built empty through the factory's Builder, or assembled from an application name and an
 * already wrapped record. In the last case the record's Castor object is placed into the choice by
 * a reflective setter call. getFDARecord goes the other way: it picks the Castor implementation
 * class that matches the stored choice's runtime type. marshal writes the FDARecord back out.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy;

import java.io.Reader;
import java.io.Writer;

/**
 * IFDA over a Castor FDARecord: one record of an application's form design, with the name of the
 * application it belongs to.
 */
public class FDASpecCbImpl implements IFDA, IMarshaler, ICastorWrapper
{
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader source) throws SerializationException
		{
			return new FDASpecCbImpl(source);
		}

		public Builder createMetadataBuilder()
		{
			return new Builder()
			{
				// This record has no choice set, so getFDARecord on it throws
				// IllegalStateException until one is added.
				private FDASpecCbImpl spec = new FDASpecCbImpl(new FDARecord());

				public IMetaDataObject getMetadataObject()
				{
					return spec;
				}
			};
		}
	};

	private final FDARecord theRecord;

	/**
	 * Every construction path ends here, so theRecord is set exactly once.
	 */
	private FDASpecCbImpl(FDARecord record)
	{
		theRecord = record;
	}

	public FDASpecCbImpl(Reader reader) throws SerializationException
	{
		// The cast assumes unmarshalObject returns the FDARecord class it was asked for. Read
		// errors arrive as SerializationException.
		this((FDARecord) MarshallingUtility.unmarshalObject(reader, FDARecord.class));
	}

	/**
	 * @param record a record in its Castor form (an ICastorWrapper, such as FDAFormCbImpl).
	 */
	public FDASpecCbImpl(NID applicationName, IFDARecord record)
	{
		// Chaining first gives a non-null theRecord before the setters below run on it.
		this(new FDARecord());
		setApplicationName(applicationName);
		// A record that is not an ICastorWrapper fails here with ClassCastException, and a null
		// record fails with NullPointerException.
		Object castor = ((ICastorWrapper) record).getCastorObject();
		// For an FDAForm object the name built is setFDAForm with parameter FDAForm. getMethod
		// needs that exact parameter class, so a subclass finds no setter. A missing setter, or an
		// exception thrown inside the setter, arrives as a ReflectiveOperationException and
		// becomes an IllegalArgumentException.
		try
		{
			// FDARecord has one setter per record type, named after its Castor class
			FDARecord.class.getMethod("set" + castor.getClass().getSimpleName(), castor.getClass()).invoke(theRecord, castor);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("No FDA record of the Castor form " + castor.getClass().getName(), e);
		}
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(theRecord, MarshallingUtility.getMarshaller(writer));
	}

	public NID getApplicationName()
	{
		// The absent-name case returns null instead of passing null to createNIDNoThrow.
		return null == theRecord.getApplicationName() ? null : NID.createNIDNoThrow(theRecord.getApplicationName());
	}

	public void setApplicationName(NID applicationName)
	{
		// Null clears the name. Other values are stored in their toString form.
		theRecord.setApplicationName(null == applicationName ? null : applicationName.toString());
	}

	/**
	 * @return the record, wrapped in the Castor implementation of its type.
	 * @throws IllegalStateException for a record type that has no Castor implementation.
	 */
	public IFDARecord getFDARecord()
	{
		// The value is whichever record type was set in the choice, or null if none was.
		Object record = theRecord.getChoiceValue();
		if (record instanceof FDAForm)
		{
			// Each call builds a new wrapper object, so callers should not expect the same
			// instance back twice.
			return new FDAFormCbImpl((FDAForm) record);
		}
		if (record instanceof FDAColumn)
		{
			return new FDAColumnCbImpl((FDAColumn) record);
		}
		if (record instanceof FDAComObject)
		{
			return new FDAComObjectCbImpl((FDAComObject) record);
		}
		if (record instanceof FDAEditControl)
		{
			return new FDAEditControlCbImpl((FDAEditControl) record);
		}
		if (record instanceof FDACheckBoxControl)
		{
			return new FDACheckBoxControlCbImpl((FDACheckBoxControl) record);
		}
		if (record instanceof FDARadioButtonControl)
		{
			return new FDARadioButtonControlCbImpl((FDARadioButtonControl) record);
		}
		if (record instanceof FDAGridControl)
		{
			return new FDAGridControlCbImpl((FDAGridControl) record);
		}
		if (record instanceof FDAHyperButtonControl)
		{
			return new FDAHyperButtonControlCbImpl((FDAHyperButtonControl) record);
		}
		if (record instanceof FDASubFormProxy)
		{
			return new FDASubFormProxyCbImpl((FDASubFormProxy) record);
		}
		if (record instanceof FDABitmapControl)
		{
			return new FDABitmapControlCbImpl((FDABitmapControl) record);
		}
		if (record instanceof FDABIControl)
		{
			return new FDABIControlCbImpl((FDABIControl) record);
		}
		// FDAControlBase is tested last, so any more specific class above that is also an
		// FDAControlBase is matched first. If this test moved earlier, it would catch those
		// classes too.
		if (record instanceof FDAControlBase)
		{
			return new FDAControlCbImpl((FDAControlBase) record);
		}
		// Also reached when no record is set, because null matches none of the instanceof tests.
		throw new IllegalStateException("No Castor form for the FDA record " + record);
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.FDASPEC;
	}

	public String getID()
	{
		// The ID is computed by TypeUtils from this object.
		return TypeUtils.getObjectID(this);
	}

	public Object getCastorObject()
	{
		return theRecord;
	}

	public String toString()
	{
		// Uses the raw stored name and the Castor object's own toString, so a missing name or
		// choice prints as null.
		return "IFDA[" + theRecord.getApplicationName() + " " + theRecord.getChoiceValue() + "]";
	}
}
