package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Makes new assignment records in their Castor form.
 */
public class GBRAssignmentBuilderCbImpl implements GBRRecordBuilder
{
	/**
	 * Each call makes a new assignment record; none is kept here.
	 */
	public IGBRRecord buildGBRRecord()
	{
		return new GBRAssignmentCbImpl();
	}
}
