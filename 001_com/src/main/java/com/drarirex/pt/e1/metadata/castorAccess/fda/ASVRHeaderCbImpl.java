/*
 * Exposes an SVRHDR spec record stored as a Castor ASVRHeader element that holds an application
 * name and a processing option template name. Both names are strings in the element: they become
 * NID values on read and are stored by toString on write, and null passes through unchanged in
 * both directions. The shared factory unmarshals a header from a Reader or supplies a Builder with
 * a new empty header. marshal serializes the element through MarshallingUtility.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRHeader;

import java.io.Reader;
import java.io.Writer;

/**
 * IASVRHeader (SVRHDR) over a Castor ASVRHeader.
 */
public class ASVRHeaderCbImpl implements IASVRHeader, IMarshaler, ICastorWrapper
{
	/**
	 * This stateless factory is shared. Every createMetadataBuilder call returns a new Builder
	 * owning a separate empty header.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader source) throws SerializationException
		{
			return new ASVRHeaderCbImpl(source);
		}

		public Builder createMetadataBuilder()
		{
			return new Builder()
			{
				// Created together with the builder and returned as the same instance each time.
				private ASVRHeaderCbImpl header = new ASVRHeaderCbImpl();

				public IMetaDataObject getMetadataObject()
				{
					return header;
				}
			};
		}
	};

	private final ASVRHeader theHeader;

	public ASVRHeaderCbImpl()
	{
		theHeader = new ASVRHeader();
	}

	public ASVRHeaderCbImpl(Reader reader) throws SerializationException
	{
		// Unmarshal failures surface as SerializationException. The cast depends on the requested
		// class being ASVRHeader.
		theHeader = (ASVRHeader) MarshallingUtility.unmarshalObject(reader, ASVRHeader.class);
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(theHeader, MarshallingUtility.getMarshaller(writer));
	}

	public NID getApplicationName()
	{
		// Returns null when the name is absent and does not pass null to createNIDNoThrow.
		return null == theHeader.getApplicationName() ? null : NID.createNIDNoThrow(theHeader.getApplicationName());
	}

	public void setApplicationName(NID applicationName)
	{
		theHeader.setApplicationName(null == applicationName ? null : applicationName.toString());
	}

	public NID getProcessingOptionTemplateName()
	{
		return null == theHeader.getProcessingOptionTemplateName() ? null
		       : NID.createNIDNoThrow(theHeader.getProcessingOptionTemplateName());
	}

	public void setProcessingOptionTemplateName(NID templateName)
	{
		// A null template name removes the stored value. Otherwise the NID's string form is kept.
		theHeader.setProcessingOptionTemplateName(null == templateName ? null : templateName.toString());
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.SVRHDR;
	}

	public String getID()
	{
		// The ID is derived by TypeUtils from this object. toString prints it.
		return TypeUtils.getObjectID(this);
	}

	public Object getCastorObject()
	{
		return theHeader;
	}

	public String toString()
	{
		return "IASVRHeader[" + getID() + "]";
	}
}
