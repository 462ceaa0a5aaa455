/*
 * Exposes an SVRDTL spec record stored as a Castor ASVRDetail element. Names are kept as strings
 * in the element. They become NID values on read and go back through toString on write, and a null
 * name stays null both ways. Instances come from the shared factory, which either unmarshals one
 * from a Reader or hands out a Builder holding a new empty detail. marshal writes the element back
 * out through MarshallingUtility.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail;

import java.io.Reader;
import java.io.Writer;

/**
 * IASVRDetail (SVRDTL) over a Castor ASVRDetail.
 */
public class ASVRDetailCbImpl implements IASVRDetail, IMarshaler, ICastorWrapper
{
	/**
	 * One factory instance is shared by all callers. Each createMetadataBuilder call makes a new
	 * Builder with its own empty detail.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader source) throws SerializationException
		{
			return new ASVRDetailCbImpl(source);
		}

		public Builder createMetadataBuilder()
		{
			return new Builder()
			{
				// The detail is created when the builder is created, and getMetadataObject returns
				// that same instance on every call.
				private ASVRDetailCbImpl detail = new ASVRDetailCbImpl();

				public IMetaDataObject getMetadataObject()
				{
					return detail;
				}
			};
		}
	};

	private final ASVRDetail theDetail;

	public ASVRDetailCbImpl()
	{
		theDetail = new ASVRDetail();
	}

	public ASVRDetailCbImpl(Reader reader) throws SerializationException
	{
		// The cast relies on unmarshalObject returning an ASVRDetail when asked for that class. A
		// SerializationException raised while reading passes on to the caller.
		theDetail = (ASVRDetail) MarshallingUtility.unmarshalObject(reader, ASVRDetail.class);
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(theDetail, MarshallingUtility.getMarshaller(writer));
	}

	public NID getApplicationName()
	{
		// The null check keeps createNIDNoThrow from ever receiving null. An absent name is
		// returned as null.
		return null == theDetail.getApplicationName() ? null : NID.createNIDNoThrow(theDetail.getApplicationName());
	}

	public void setApplicationName(NID applicationName)
	{
		// A null NID clears the stored name. Any other value is stored as its toString form.
		theDetail.setApplicationName(null == applicationName ? null : applicationName.toString());
	}

	public NID getFormName()
	{
		return null == theDetail.getFormName() ? null : NID.createNIDNoThrow(theDetail.getFormName());
	}

	public void setFormName(NID formName)
	{
		theDetail.setFormName(null == formName ? null : formName.toString());
	}

	public NID getFormInterconnectTemplateName()
	{
		// Uses the same null-preserving conversion as the application name.
		return null == theDetail.getFormInterconnectTemplateName() ? null
		       : NID.createNIDNoThrow(theDetail.getFormInterconnectTemplateName());
	}

	public void setFormInterconnectTemplateName(NID templateName)
	{
		theDetail.setFormInterconnectTemplateName(null == templateName ? null : templateName.toString());
	}

	public boolean getIsEntryPoint()
	{
		return theDetail.getIsEntryPoint();
	}

	/**
	 * Writes the IsEntryPoint value that getIsEntryPoint reads.
	 */
	public void setEntryPoint(boolean entryPoint)
	{
		theDetail.setIsEntryPoint(entryPoint);
	}

	public JdeSpecType getSpecType()
	{
		// The spec type is fixed and does not depend on the element's content.
		return JdeSpecType.SVRDTL;
	}

	public String getID()
	{
		// The ID comes from TypeUtils for this object, and toString embeds it.
		return TypeUtils.getObjectID(this);
	}

	public Object getCastorObject()
	{
		return theDetail;
	}

	public String toString()
	{
		return "IASVRDetail[" + getID() + "]";
	}
}
