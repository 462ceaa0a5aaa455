package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Makes new system function call records in their Castor form.
 */
public class GBRSystemLevelBSFNBuilderCbImpl implements GBRRecordBuilder
{
	/**
	 * Each call makes a new system function call record; none is kept.
	 */
	public IGBRRecord buildGBRRecord()
	{
		return new GBRSystemLevelBSFNCbImpl();
	}
}
