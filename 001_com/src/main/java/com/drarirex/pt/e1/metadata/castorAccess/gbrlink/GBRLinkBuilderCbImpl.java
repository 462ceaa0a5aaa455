package com.drarirex.pt.e1.metadata.castorAccess.gbrlink;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrlink.GBRLinkBuilder;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;

/**
 * Builds a new event rule link spec in the Castor form.
 */
public class GBRLinkBuilderCbImpl implements GBRLinkBuilder
{
	private GBRLinkCbImpl link;

	public IGBRLink buildGBRLink()
	{
		link = new GBRLinkCbImpl();
		return link;
	}

	/**
	 * Null until buildGBRLink runs; after that, the link from its latest call.
	 */
	public IMetaDataObject getMetadataObject()
	{
		return link;
	}
}
