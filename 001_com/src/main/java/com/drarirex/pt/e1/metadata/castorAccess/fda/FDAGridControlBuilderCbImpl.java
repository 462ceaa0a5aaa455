package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Makes new grid controls in their Castor form.
 */
public class FDAGridControlBuilderCbImpl implements FDARecordBuilder
{
	/**
	 * Each call returns a new, empty grid control.
	 */
	public IFDARecord buildFDARecord()
	{
		return new FDAGridControlCbImpl();
	}
}
