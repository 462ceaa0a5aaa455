package com.drarirex.pt.e1.metadata.cstructAccess.gbrlink;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrlink.GBRLinkBuilder;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Builds a new event rule link spec in the C structure form, in the buffer of a ByteBufferAccess.
 */
public class GBRLinkBuilderBbImpl implements GBRLinkBuilder
{
	private final ByteBufferAccess dataAccess;

	private GBRLinkBbImpl link;

	public GBRLinkBuilderBbImpl(ByteBufferAccess dataAccess)
	{
		this.dataAccess = dataAccess;
	}

	/**
	 * Each call lays out a new link. getMetadataObject returns the last one, or null before the
	 * first call.
	 */
	public IGBRLink buildGBRLink()
	{
		link = new GBRLinkBbImpl(dataAccess);
		return link;
	}

	public IMetaDataObject getMetadataObject()
	{
		return link;
	}
}
