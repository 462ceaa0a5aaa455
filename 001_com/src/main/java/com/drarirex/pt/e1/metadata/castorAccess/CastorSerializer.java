package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.Directors;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.Reader;
import java.io.Writer;

/**
 * The serializer of the Castor form: spec XML is read into Castor wrappers; objects of another
 * form are first copied into the Castor form by their director.
 */
public class CastorSerializer implements Serializer
{
	public CastorSerializer()
	{
	}

	public void getXMLFromInstance(Writer writer, IMetaDataObject instance) throws SerializationException
	{
		toCastor(instance).marshal(writer);
	}

	public IMetaDataObject getInstanceFromXML(Reader reader, JdeSpecType specType) throws SerializationException
	{
		try
		{
			return CastorMetadataFactory.getSpecTypeFactory(specType).createMetadataObject(reader);
		}
		catch (IllegalArgumentException e)
		{
			// Any IllegalArgumentException, including one thrown while reading in
			// createMetadataObject, is reported as UNSUPPORTED_SPEC_TYPE.
			throw new SerializationException(SerializationException.ErrorCode.UNSUPPORTED_SPEC_TYPE, e);
		}
	}

	/**
	 * @return instance itself if it is in the Castor form, else a Castor form copy.
	 */
	static IMarshaler toCastor(IMetaDataObject instance) throws SerializationException
	{
		// Objects already in the Castor form are marshalled as they are, without a copy.
		if (instance instanceof IMarshaler)
		{
			return (IMarshaler) instance;
		}
		try
		{
			Builder builder = CastorMetadataFactory.getSpecTypeFactory(instance.getSpecType()).createMetadataBuilder();
			Directors.getDirector(instance.getSpecType()).construct(builder, instance);
			// Relies on every Castor builder producing an IMarshaler; otherwise this throws
			// ClassCastException.
			return (IMarshaler) builder.getMetadataObject();
		}
		catch (IllegalArgumentException e)
		{
			throw new SerializationException(SerializationException.ErrorCode.UNSUPPORTED_SPEC_TYPE, e);
		}
	}
}
