package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Makes new radio button controls in their Castor form.
 */
public class FDARadioButtonControlBuilderCbImpl implements FDARecordBuilder
{
	/**
	 * Each call returns a new, empty radio button control.
	 */
	public IFDARecord buildFDARecord()
	{
		return new FDARadioButtonControlCbImpl();
	}
}
