package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Gives the builder of the Castor form of a form design record like the given one.
 */
public interface ICastorFDARecordFactory
{
	/**
	 * The given record's type picks which builder comes back.
	 */
	public FDARecordBuilder createMetadataBuilder(IFDARecord theRecord);
}
