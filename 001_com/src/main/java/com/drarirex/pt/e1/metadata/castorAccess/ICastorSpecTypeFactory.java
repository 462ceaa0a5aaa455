package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

import java.io.Reader;

/**
 * Makes the Castor form of one spec type: reads an object from spec XML, or gives a builder for a
 * new one.
 */
public interface ICastorSpecTypeFactory
{
	/**
	 * Reads one spec object of this type from source. Read failures are reported as
	 * SerializationException.
	 */
	public IMetaDataObject createMetadataObject(Reader source) throws SerializationException;

	/**
	 * A builder for a new object of this type, not tied to any XML.
	 */
	public Builder createMetadataBuilder();
}
