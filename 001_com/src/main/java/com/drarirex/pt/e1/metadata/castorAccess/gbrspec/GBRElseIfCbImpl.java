/*
 * Sets the criteria element's type to ELSE_IF on new records and reports the ELSEIF record type.
 * Its factory overrides only creation, so wrapping and builders come from GBRCritRecordFactory.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;

/**
 * The criteria record of an else-if record.
 */
public class GBRElseIfCbImpl extends GBRCriteriaCbImpl
{
	public static final ICastorGBRRecordFactory myFactory = new GBRCritRecordFactory()
	{
		public GBRRecordCbImpl createGBRRecordCbImpl()
		{
			return new GBRElseIfCbImpl();
		}
	};

	protected GBRElseIfCbImpl()
	{
		super(GBRCRITTypeType.ELSE_IF);
	}

	/**
	 * Wraps an existing Castor record and leaves its criteria type as it was read.
	 */
	protected GBRElseIfCbImpl(GBRRecord record)
	{
		super(record);
	}

	public IGBRRecord.GBRRecordType getRecordType()
	{
		return IGBRRecord.GBRRecordType.ELSEIF;
	}
}
