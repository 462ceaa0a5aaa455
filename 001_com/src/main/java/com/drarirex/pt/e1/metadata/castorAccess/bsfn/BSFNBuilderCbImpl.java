package com.drarirex.pt.e1.metadata.castorAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.factory.bsfn.BSFNBuilder;

/**
 * Builds a new business function spec in the Castor form.
 */
public class BSFNBuilderCbImpl implements BSFNBuilder
{
	private BSFNCbImpl bsfn;

	/**
	 * Every call starts a new spec. getMetadataObject gives the latest one, or null before the
	 * first call.
	 */
	public IBSFN buildBSFN()
	{
		bsfn = new BSFNCbImpl();
		return bsfn;
	}

	public IMetaDataObject getMetadataObject()
	{
		return bsfn;
	}
}
