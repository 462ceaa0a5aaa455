package com.drarirex.pt.e1.metadata.cstructAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.factory.bsfn.BSFNBuilder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Builds a new business function spec as a C structure in the buffer of a ByteBufferAccess.
 */
public class BSFNBuilderBbImpl implements BSFNBuilder
{
	private final ByteBufferAccess dataAccess;

	private BSFNBbImpl bsfn;

	public BSFNBuilderBbImpl(ByteBufferAccess dataAccess)
	{
		this.dataAccess = dataAccess;
	}

	public IBSFN buildBSFN()
	{
		// Each call makes a new BSFNBbImpl, and only the last one is kept for getMetadataObject.
		bsfn = new BSFNBbImpl(dataAccess);
		return bsfn;
	}

	/**
	 * Null until buildBSFN has been called.
	 */
	public IMetaDataObject getMetadataObject()
	{
		return bsfn;
	}
}
